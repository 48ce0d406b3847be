/*
 * Describes, as Apollo compiled selections, the field tree of the getFavoritedMe query: one root
 * field taking the "params" variable, under it the viewer's verification flags, unread counters
 * and profile-completion steps, and a paginated list of users who favorited the viewer with each
 * user's profile, location and badge fields. Each private list is a building block that is nested
 * into the one declared after it, ending at __root, the only public member. Kotlin initializes
 * object properties in declaration order, so keep every list declared above any list that nests
 * it. The lists are built once and never modified afterwards.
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
import com.torrevel.seekingarrangement.type.FavoritedMe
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
import com.torrevel.seekingarrangement.type.ProfileNagStepStatus
import com.torrevel.seekingarrangement.type.ProfileNagSteps
import com.torrevel.seekingarrangement.type.ProfilePic
import com.torrevel.seekingarrangement.type.Query
import com.torrevel.seekingarrangement.type.SecondaryLocation
import com.torrevel.seekingarrangement.type.Selfie

/**
 * As a Kotlin object, all lists are built together the first time the object is accessed.
 */
object GetFavoritedMeQuerySelections {
  /**
   * Both counters use GraphQLInt without notNull, so either may be null in a response. This list
   * is nested under metadata.user.
   */
  private val __user = listOf(
      CompiledField.Builder(
          name = "unread_favorited_me_count",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "unread_viewed_me_count",
          type = GraphQLInt.type
      ).build()
  )

  /**
   * metadata holds only the user object. Its fields come from __user above.
   */
  private val __metadata = listOf(
      CompiledField.Builder(
          name = "user",
          type = InterestMetadataUser.type
      )
      .selections(__user)
      .build()
  )

  /**
   * Unlike most leaves in this tree, all six section values are notNull, so a response that
   * includes status must carry an Int for each one.
   */
  private val __status = listOf(
      CompiledField.Builder(
          name = "basic",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "appearance",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "personal",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "photos",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "location",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLInt.type.notNull()
      ).build()
  )

  /**
   * Pairs an overall non-null percentage with the per-section status object from __status. Both
   * fields are notNull, so neither may be absent when profile_nag_steps is present.
   */
  private val __profile_nag_steps = listOf(
      CompiledField.Builder(
          name = "percentage",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "status",
          type = ProfileNagStepStatus.type.notNull()
      )
      .selections(__status)
      .build()
  )

  /**
   * Two nullable String variants of the profile picture. A user without a picture can return null
   * for either.
   */
  private val __profile_pic = listOf(
      CompiledField.Builder(
          name = "thumb",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "thumb2x",
          type = GraphQLString.type
      ).build()
  )

  /**
   * is_unread is typed as a String, not a Boolean, so callers compare text rather than reading a
   * flag.
   */
  private val __pivot = listOf(
      CompiledField.Builder(
          name = "is_unread",
          type = GraphQLString.type
      ).build()
  )

  /**
   * sex, account_type and username each select only value. They are separate lists, so editing one
   * does not change the others.
   */
  private val __sex = listOf(
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).build()
  )

  private val __account_type = listOf(
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).build()
  )

  private val __username = listOf(
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Each attribute is typed as a nullable list of IDValue, so the response gives an array per
   * attribute. The nested value selection applies to every element of that array.
   */
  private val __profile_attributes = listOf(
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
   * The secondary location also reports is_primary, a String, alongside city.
   */
  private val __secondary_location = listOf(
      CompiledField.Builder(
          name = "is_primary",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "city",
          type = GraphQLString.type
      ).build()
  )

  /**
   * The primary location selects only city.
   */
  private val __primary_location = listOf(
      CompiledField.Builder(
          name = "city",
          type = GraphQLString.type
      ).build()
  )

  /**
   * selfie, identification, founder, college_member, diamond and premium each read a single
   * nullable Boolean value.
   */
  private val __selfie = listOf(
      CompiledField.Builder(
          name = "value",
          type = GraphQLBoolean.type
      ).build()
  )

  private val __identification = listOf(
      CompiledField.Builder(
          name = "value",
          type = GraphQLBoolean.type
      ).build()
  )

  private val __founder = listOf(
      CompiledField.Builder(
          name = "value",
          type = GraphQLBoolean.type
      ).build()
  )

  private val __college_member = listOf(
      CompiledField.Builder(
          name = "value",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * The background check adds eligible beside value, so "not checked" and "not eligible" can be
   * told apart.
   */
  private val __background_check = listOf(
      CompiledField.Builder(
          name = "value",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "eligible",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * photo, linkedin, instagram and facebook each pair value with enabled. Both are nullable
   * Booleans.
   */
  private val __photo = listOf(
      CompiledField.Builder(
          name = "value",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "enabled",
          type = GraphQLBoolean.type
      ).build()
  )

  private val __linkedin = listOf(
      CompiledField.Builder(
          name = "value",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "enabled",
          type = GraphQLBoolean.type
      ).build()
  )

  private val __instagram = listOf(
      CompiledField.Builder(
          name = "value",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "enabled",
          type = GraphQLBoolean.type
      ).build()
  )

  private val __facebook = listOf(
      CompiledField.Builder(
          name = "value",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "enabled",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Same single-value shape as premium below. The two are kept as separate lists.
   */
  private val __diamond = listOf(
      CompiledField.Builder(
          name = "value",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Read by the premium badge field in __badges.
   */
  private val __premium = listOf(
      CompiledField.Builder(
          name = "value",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Eleven badge fields, each with its own object type and its own selection list declared above.
   * Every badge object is nullable, so any badge may be missing for a user.
   */
  private val __badges = listOf(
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
   * Selects the per-user fields. Several yes/no flags, such as is_online and is_premium_member,
   * are typed String, while is_interacted and photos_count are Int. favorites is a list of String,
   * but favorited_by is a list of Int. Both lists and their elements are nullable. The four object
   * fields at the end reuse the lists above.
   */
  private val __data = listOf(
      CompiledField.Builder(
          name = "uid",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "is_approved",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "is_premium_member",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "is_diamond_member",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "is_online",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "is_background_checked",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "age",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "conversation_uid",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "online_status",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "photos_count",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "favorites",
          type = GraphQLString.type.list()
      ).build(),
      CompiledField.Builder(
          name = "favorited_by",
          type = GraphQLInt.type.list()
      ).build(),
      CompiledField.Builder(
          name = "is_interacted",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "profile_pic",
          type = ProfilePic.type
      )
      .selections(__profile_pic)
      .build(),
      CompiledField.Builder(
          name = "profileviews_is_unread",
          type = GraphQLString.type
      ).build(),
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
   * data is notNull around a list of nullable Data. For example, [null, {uid: ...}] is valid, but
   * a null data field is not. An empty list is also valid.
   */
  private val __favorited_by = listOf(
      CompiledField.Builder(
          name = "data",
          type = Data.type.list().notNull()
      )
      .selections(__data)
      .build()
  )

  /**
   * Top-level fields of the FavoritedMe result. has_verification_badge and verification_phase are
   * scalars, while metadata, profile_nag_steps and favorited_by expand through the lists above.
   * Every field here is nullable.
   */
  private val __getFavoritedMe = listOf(
      CompiledField.Builder(
          name = "has_verification_badge",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "verification_phase",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "metadata",
          type = InterestMetadata.type
      )
      .selections(__metadata)
      .build(),
      CompiledField.Builder(
          name = "profile_nag_steps",
          type = ProfileNagSteps.type
      )
      .selections(__profile_nag_steps)
      .build(),
      CompiledField.Builder(
          name = "favorited_by",
          type = InterestPaginationData.type
      )
      .selections(__favorited_by)
      .build()
  )

  /**
   * getFavoritedMe takes the argument described by Query.__getFavoritedMe_params. Its value is not
   * fixed here: CompiledVariable("params") binds it to the operation variable named params, so
   * that name must match the variable the query declares. The result type FavoritedMe is nullable,
   * and its fields are expanded through __getFavoritedMe.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "getFavoritedMe",
          type = FavoritedMe.type
      )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__getFavoritedMe_params)
            .value(CompiledVariable("params"))
            .build()
      ))
      .selections(__getFavoritedMe)
      .build()
  )
}
