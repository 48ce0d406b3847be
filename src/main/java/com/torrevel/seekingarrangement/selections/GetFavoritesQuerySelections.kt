/*
 * Describes, as a tree of Apollo compiled selections, every field the getFavorites query asks for:
 * per-profile data, badges, locations, pivot flags and unread counters. Each private list is the
 * selection set of one nested object, and a parent field adopts it through `.selections(...)`.
 * Kotlin initialises object properties in textual order, so each child list is declared above the
 * parent that uses it. If a child moved below its parent, the parent would capture an
 * uninitialised (null) list. Only `__root` is public, and the rest of the tree is reached through
 * it.
 */
package com.torrevel.seekingarrangement.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.torrevel.seekingarrangement.type.BackgroundCheck
import com.torrevel.seekingarrangement.type.Badges
import com.torrevel.seekingarrangement.type.CollegeMember
import com.torrevel.seekingarrangement.type.Data
import com.torrevel.seekingarrangement.type.Diamond
import com.torrevel.seekingarrangement.type.Facebook
import com.torrevel.seekingarrangement.type.Favorites
import com.torrevel.seekingarrangement.type.Founder
import com.torrevel.seekingarrangement.type.GraphQLBoolean
import com.torrevel.seekingarrangement.type.GraphQLInt
import com.torrevel.seekingarrangement.type.GraphQLString
import com.torrevel.seekingarrangement.type.IDValue
import com.torrevel.seekingarrangement.type.Identification
import com.torrevel.seekingarrangement.type.Instagram
import com.torrevel.seekingarrangement.type.InterestMetadata
import com.torrevel.seekingarrangement.type.InterestMetadataUser
import com.torrevel.seekingarrangement.type.InterestPaginationData
import com.torrevel.seekingarrangement.type.Linkedin
import com.torrevel.seekingarrangement.type.Photo
import com.torrevel.seekingarrangement.type.Pivot
import com.torrevel.seekingarrangement.type.Premium
import com.torrevel.seekingarrangement.type.PrimaryLocation
import com.torrevel.seekingarrangement.type.ProfileAttributes
import com.torrevel.seekingarrangement.type.ProfilePic
import com.torrevel.seekingarrangement.type.Query
import com.torrevel.seekingarrangement.type.SecondaryLocation
import com.torrevel.seekingarrangement.type.Selfie

/**
 * Stateless holder: its lists are built once on first access to the object and then only read.
 */
object GetFavoritesQuerySelections {

  /**
   * Leaf of the path getFavorites.metadata.user: two Int counters and no nested objects.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unread_favorited_me_count",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "unread_viewed_me_count",
      type = GraphQLInt.type
    )
    .build()
  )

  /**
   * Wraps `__user` so that `metadata` asks only for the `user` object and nothing else of
   * `InterestMetadata`.
   */
  private val __metadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = InterestMetadataUser.type
    )
    .selections(__user)
    .build()
  )

  /**
   * Two String thumbnail fields under each profile's `profile_pic`, in this order.
   */
  private val __profile_pic: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "thumb",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "thumb2x",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * `is_unread` is typed as a String here, not a Boolean, so the parsed value arrives as text.
   */
  private val __pivot: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "is_unread",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * `__sex`, `__account_type` and `__username` have the same one-field shape, but each is a
   * separate list owned by its own parent field, so changing one does not change the others.
   */
  private val __sex: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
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

  private val __username: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Each attribute is a list of `IDValue` objects, and only `value` is read from each one. For
   * example, `username` parses as a list whose every element carries one String `value`.
   */
  private val __profile_attributes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sex",
      type = IDValue.type.list()
    )
    .selections(__sex)
    .build(),
    CompiledField.Builder(
      name = "account_type",
      type = IDValue.type.list()
    )
    .selections(__account_type)
    .build(),
    CompiledField.Builder(
      name = "username",
      type = IDValue.type.list()
    )
    .selections(__username)
    .build()
  )

  /**
   * The secondary location also asks for `is_primary` (as a String), while `__primary_location`
   * asks only for `city`.
   */
  private val __secondary_location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "is_primary",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    )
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
   * Selfie, identification, founder, college_member, diamond and premium each ask for a single
   * Boolean `value`. Background_check adds `eligible`, and photo and the three social badges add
   * `enabled`.
   */
  private val __selfie: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLBoolean.type
    )
    .build()
  )

  private val __identification: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLBoolean.type
    )
    .build()
  )

  private val __founder: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLBoolean.type
    )
    .build()
  )

  private val __college_member: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLBoolean.type
    )
    .build()
  )

  private val __background_check: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "eligible",
      type = GraphQLBoolean.type
    )
    .build()
  )

  private val __photo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type
    )
    .build()
  )

  private val __linkedin: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type
    )
    .build()
  )

  private val __instagram: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type
    )
    .build()
  )

  private val __facebook: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type
    )
    .build()
  )

  private val __diamond: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLBoolean.type
    )
    .build()
  )

  private val __premium: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLBoolean.type
    )
    .build()
  )

  /**
   * Eleven badge fields, each with its own object type and its own subtree declared above. Adding
   * a badge needs both a new subtree list and a new entry here.
   */
  private val __badges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "selfie",
      type = Selfie.type
    )
    .selections(__selfie)
    .build(),
    CompiledField.Builder(
      name = "identification",
      type = Identification.type
    )
    .selections(__identification)
    .build(),
    CompiledField.Builder(
      name = "founder",
      type = Founder.type
    )
    .selections(__founder)
    .build(),
    CompiledField.Builder(
      name = "college_member",
      type = CollegeMember.type
    )
    .selections(__college_member)
    .build(),
    CompiledField.Builder(
      name = "background_check",
      type = BackgroundCheck.type
    )
    .selections(__background_check)
    .build(),
    CompiledField.Builder(
      name = "photo",
      type = Photo.type
    )
    .selections(__photo)
    .build(),
    CompiledField.Builder(
      name = "linkedin",
      type = Linkedin.type
    )
    .selections(__linkedin)
    .build(),
    CompiledField.Builder(
      name = "instagram",
      type = Instagram.type
    )
    .selections(__instagram)
    .build(),
    CompiledField.Builder(
      name = "facebook",
      type = Facebook.type
    )
    .selections(__facebook)
    .build(),
    CompiledField.Builder(
      name = "diamond",
      type = Diamond.type
    )
    .selections(__diamond)
    .build(),
    CompiledField.Builder(
      name = "premium",
      type = Premium.type
    )
    .selections(__premium)
    .build()
  )

  /**
   * Twenty per-profile fields. Nine scalars, including `is_approved`, `is_online` and `age`, are
   * typed as String here. `photos_count` and `is_interacted` are Int, `favorited_by` is a list of
   * Int, and `favorites` is a list of String. The remaining fields are objects with the subtrees
   * above, so the parsed types follow these declarations, not the field names.
   */
  private val __data: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uid",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "is_approved",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "is_premium_member",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "is_diamond_member",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "is_online",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "is_background_checked",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "age",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "conversation_uid",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "online_status",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "photos_count",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "favorited_by",
      type = GraphQLInt.type.list()
    )
    .build(),
    CompiledField.Builder(
      name = "favorites",
      type = GraphQLString.type.list()
    )
    .build(),
    CompiledField.Builder(
      name = "is_interacted",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "profile_pic",
      type = ProfilePic.type
    )
    .selections(__profile_pic)
    .build(),
    CompiledField.Builder(
      name = "profileviews_is_unread",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "pivot",
      type = Pivot.type
    )
    .selections(__pivot)
    .build(),
    CompiledField.Builder(
      name = "profile_attributes",
      type = ProfileAttributes.type
    )
    .selections(__profile_attributes)
    .build(),
    CompiledField.Builder(
      name = "secondary_location",
      type = SecondaryLocation.type
    )
    .selections(__secondary_location)
    .build(),
    CompiledField.Builder(
      name = "primary_location",
      type = PrimaryLocation.type
    )
    .selections(__primary_location)
    .build(),
    CompiledField.Builder(
      name = "badges",
      type = Badges.type
    )
    .selections(__badges)
    .build()
  )

  /**
   * `Data.type.list().notNull()` makes the list itself non-null while its elements stay nullable.
   * This is the only non-null wrapper in this tree.
   */
  private val __favorites: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "data",
      type = Data.type.list().notNull()
    )
    .selections(__data)
    .build()
  )

  /**
   * Top-level fields of `getFavorites`: two scalars, plus the `metadata` and paginated `favorites`
   * objects.
   */
  private val __getFavorites: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "has_verification_badge",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "verification_phase",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "metadata",
      type = InterestMetadata.type
    )
    .selections(__metadata)
    .build(),
    CompiledField.Builder(
      name = "favorites",
      type = InterestPaginationData.type
    )
    .selections(__favorites)
    .build()
  )

  /**
   * The single public entry point. It is one `getFavorites` field whose argument, defined by
   * `Query.__getFavorites_params`, takes its value from the operation variable named "params" at
   * run time. Nothing here fixes the value, so the same tree serves every call.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getFavorites",
      type = Favorites.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__getFavorites_params)
        .value(CompiledVariable("params"))
        .build()
    ))
    .selections(__getFavorites)
    .build()
  )
}
