/*
 * Lays out the fields the photoPermissions query reads back: for each permission entry, only the
 * viewer_profile summary with its uid, thumbnails, flags, age, four attributes and city. The lists
 * are built leaves first and joined through selections into the one public __root. Kotlin runs the
 * initializers in declaration order, so a list must stay below all the lists it nests.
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
import com.torrevel.seekingarrangement.type.IDValue
import com.torrevel.seekingarrangement.type.PhotoPermission
import com.torrevel.seekingarrangement.type.PhotoPermissionData
import com.torrevel.seekingarrangement.type.PrimaryLocation
import com.torrevel.seekingarrangement.type.Profile
import com.torrevel.seekingarrangement.type.ProfileAttributes
import com.torrevel.seekingarrangement.type.ProfilePic
import com.torrevel.seekingarrangement.type.Query

object GetPhotoPermissionsQuerySelections {
  /**
   * Both thumbnail sizes of the picture, each a nullable string.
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
   * One of four identical lists, one per attribute, each asking only for the value string of its
   * IDValue entries.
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
   * With IDValue.type.list() each attribute comes back as an array, such as sex as [{value: ...}],
   * rather than as a single value.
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
   * Only the city of the primary location is requested.
   */
  private val __primary_location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Uid, picture, five boolean flags, age, attributes and city: the same profile shape
   * GetMemberNotesQuerySelections uses for member, kept as a separate copy, so a field added to
   * one of them is not added to the other.
   */
  private val __viewer_profile: List<CompiledSelection> = listOf(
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
   * A permission entry yields only viewer_profile; none of the entry's own fields is selected.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewer_profile",
      type = Profile.type
    )
    .selections(__viewer_profile)
    .build()
  )

  /**
   * photoPermissions holds its entries in the data list.
   */
  private val __photoPermissions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "data",
      type = PhotoPermissionData.type.list()
    )
    .selections(__data)
    .build()
  )

  /**
   * Query.__photoPermissions_params receives the operation variable called params, so a caller
   * running the query has to supply it under that name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "photoPermissions",
      type = PhotoPermission.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__photoPermissions_params)
        .value(CompiledVariable("params"))
        .build()
    ))
    .selections(__photoPermissions)
    .build()
  )
}
