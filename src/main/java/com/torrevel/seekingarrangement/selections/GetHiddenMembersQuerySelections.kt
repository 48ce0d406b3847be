/*
 * Describes, as Apollo compiled selections, the fields the hides query asks for: each hidden
 * profile's id, thumbnails, status flags, age, attributes and city. The private lists are nested
 * object selection sets, and each is declared above the parent that adopts it through
 * `.selections(...)`. This order is required because Kotlin initialises object properties in
 * textual order. `__root` is the only public member and the entry to the tree.
 */
package com.torrevel.seekingarrangement.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.torrevel.seekingarrangement.type.GraphQLBoolean
import com.torrevel.seekingarrangement.type.GraphQLInt
import com.torrevel.seekingarrangement.type.GraphQLString
import com.torrevel.seekingarrangement.type.Hide
import com.torrevel.seekingarrangement.type.IDValue
import com.torrevel.seekingarrangement.type.PrimaryLocation
import com.torrevel.seekingarrangement.type.Profile
import com.torrevel.seekingarrangement.type.ProfileAttributes
import com.torrevel.seekingarrangement.type.ProfilePic
import com.torrevel.seekingarrangement.type.Query

/**
 * Holds only read-only lists, built once on first access to the object.
 */
object GetHiddenMembersQuerySelections {

  /**
   * Same two thumbnail fields as elsewhere, listed here with `thumb2x` first.
   */
  private val __profile_pic: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "thumb2x",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "thumb",
      type = GraphQLString.type
    )
    .build()
  )

  private val __account_type: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    )
    .build()
  )

  private val __sex: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    )
    .build()
  )

  private val __username: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * `heading` appears only in this query's attribute set. It has the same one-String `value` shape
   * as the other attributes.
   */
  private val __heading: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Four attribute fields, each a nullable list of `IDValue` from which only `value` is read.
   */
  private val __profile_attributes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account_type",
      type = IDValue.type.list()
    )
    .selections(__account_type)
    .build(),
    CompiledField.Builder(
      name = "sex",
      type = IDValue.type.list()
    )
    .selections(__sex)
    .build(),
    CompiledField.Builder(
      name = "username",
      type = IDValue.type.list()
    )
    .selections(__username)
    .build(),
    CompiledField.Builder(
      name = "heading",
      type = IDValue.type.list()
    )
    .selections(__heading)
    .build()
  )

  private val __primary_location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Ten per-profile fields. Here the five status flags are Boolean and `age` is Int, so parsed
   * values come back typed, not as text.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uid",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "profile_pic",
      type = ProfilePic.type
    )
    .selections(__profile_pic)
    .build(),
    CompiledField.Builder(
      name = "is_approved",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "is_premium_member",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "is_diamond_member",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "is_online",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "is_background_checked",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "age",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "profile_attributes",
      type = ProfileAttributes.type
    )
    .selections(__profile_attributes)
    .build(),
    CompiledField.Builder(
      name = "primary_location",
      type = PrimaryLocation.type
    )
    .selections(__primary_location)
    .build()
  )

  /**
   * `data` is a plain nullable list of `Profile`, with no non-null wrapper. An absent or null list
   * is therefore accepted rather than rejected when parsing.
   */
  private val __hides: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "data",
      type = Profile.type.list()
    )
    .selections(__data)
    .build()
  )

  /**
   * One `hides` field whose argument, defined by `Query.__hides_params`, is bound to the operation
   * variable "params". The value is supplied per execution, not fixed here.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hides",
      type = Hide.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__hides_params)
        .value(CompiledVariable("params"))
        .build()
    ))
    .selections(__hides)
    .build()
  )
}
