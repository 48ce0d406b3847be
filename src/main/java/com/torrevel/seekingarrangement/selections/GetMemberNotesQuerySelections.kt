/*
 * Lays out, as nested CompiledSelection lists, the fields the memberNotes query asks for. Each
 * note entry brings its created and updated dates and a summary of the member it concerns, down to
 * picture thumbnails, four profile attributes and the city. Only __root is public; every other
 * list is a branch that __root reaches through selections. Kotlin runs these initializers top to
 * bottom, so each list has to stay below every list it nests, and the leaves come first.
 */
package com.torrevel.seekingarrangement.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.torrevel.seekingarrangement.type.Date
import com.torrevel.seekingarrangement.type.GraphQLBoolean
import com.torrevel.seekingarrangement.type.GraphQLInt
import com.torrevel.seekingarrangement.type.GraphQLString
import com.torrevel.seekingarrangement.type.IDValue
import com.torrevel.seekingarrangement.type.MemberNote
import com.torrevel.seekingarrangement.type.MemberNoteData
import com.torrevel.seekingarrangement.type.PrimaryLocation
import com.torrevel.seekingarrangement.type.Profile
import com.torrevel.seekingarrangement.type.ProfileAttributes
import com.torrevel.seekingarrangement.type.ProfilePic
import com.torrevel.seekingarrangement.type.Query

object GetMemberNotesQuerySelections {
  /**
   * Two thumbnail URLs of the profile picture, both read as nullable strings; no full-size image
   * is requested.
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

  /**
   * account_type, sex, username and heading each use an identical one-field list like this one,
   * reading only the value string of each IDValue entry.
   */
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

  private val __heading: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Every attribute is typed IDValue.type.list(), so each arrives as an array, e.g. username as
   * [{value: ...}], and the value field is read from its entries.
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

  /**
   * Of the primary location only the city is read.
   */
  private val __primary_location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * The member a note is about: uid, picture, five boolean flags, age, attributes and city, the
   * same profile shape GetPhotoPermissionsQuerySelections selects for viewer_profile.
   */
  private val __member: List<CompiledSelection> = listOf(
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
   * One note entry: two Date timestamps and the member; no note text is among the selected fields.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updated_at",
      type = Date.type
    )
    .build(),
    CompiledField.Builder(
      name = "created_at",
      type = Date.type
    )
    .build(),
    CompiledField.Builder(
      name = "member",
      type = Profile.type
    )
    .selections(__member)
    .build()
  )

  /**
   * memberNotes wraps its entries in the data list, one element per note.
   */
  private val __memberNotes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "data",
      type = MemberNoteData.type.list()
    )
    .selections(__data)
    .build()
  )

  /**
   * The single argument of memberNotes, Query.__memberNotes_params, takes the operation variable
   * named params, so whoever runs the query must supply a variable under exactly that name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "memberNotes",
      type = MemberNote.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__memberNotes_params)
        .value(CompiledVariable("params"))
        .build()
    ))
    .selections(__memberNotes)
    .build()
  )
}
