/*
 * Describes, as a tree of Apollo compiled selections, which fields the getViewedMe query reads,
 * down to the leaves of each nested object. Each private list holds the child fields of one
 * object, and a parent field attaches that list through selections(), so the tree is assembled
 * bottom-up and only __root is public. __root binds the operation variable named params to the
 * getViewedMe argument. From there the path runs through profiles and data to per-profile objects
 * such as badges and locations. Type wrappers record nullability: notNull() marks values the
 * server promises, and every other field may come back null.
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
import com.torrevel.seekingarrangement.type.ViewedMe

/**
 * Holds only lists built once, when the object is first used. Kotlin initializes object properties
 * in declaration order, so each list is declared after every list it nests, and a new nested
 * selection must be placed above its parent.
 */
object GetViewedMeQuerySelections {
    /**
     * Two unread counters for the user inside metadata; both are nullable Int, so a missing count
     * reaches callers as null rather than as zero.
     */
    private val __user: List<CompiledSelection> = listOf(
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
     * Wraps __user under the user field of InterestMetadata; metadata is itself nullable in
     * __getViewedMe, so the path getViewedMe.metadata.user.unread_viewed_me_count can stop at null
     * on either of its two object levels.
     */
    private val __metadata: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "user",
            type = InterestMetadataUser.type
        ).selections(__user).build()
    )

    /**
     * Six completion scores, one per profile section; unlike most fields in this query each is
     * notNull, so a response that lacks any of them does not match this shape.
     */
    private val __status: List<CompiledSelection> = listOf(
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
     * percentage and status are both notNull, yet the profile_nag_steps field that holds them is
     * nullable, so the whole block may be absent, while a block that is present must carry all
     * seven Int values (percentage plus the six in __status).
     */
    private val __profile_nag_steps: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "percentage",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "status",
            type = ProfileNagStepStatus.type.notNull()
        ).selections(__status).build()
    )

    /**
     * Two nullable image strings per profile picture; thumb and thumb2x are read independently, so
     * either can be null while the other is set.
     */
    private val __profile_pic: List<CompiledSelection> = listOf(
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
     * is_unread is a String, not a Boolean, so callers see the raw text the server sends; the data
     * list also carries profileviews_is_unread as a separate String.
     */
    private val __pivot: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "is_unread",
            type = GraphQLString.type
        ).build()
    )

    /**
     * __sex, __account_type and __username select the same single value field but stay separate
     * lists, each handed to one field of __profile_attributes.
     */
    private val __sex: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build()
    )

    private val __account_type: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build()
    )

    private val __username: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Each attribute is IDValue.type.list(), a nullable list of nullable items; for example, sex
     * may arrive as null, as an empty list, or as a list whose entries each expose only a nullable
     * value.
     */
    private val __profile_attributes: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "sex",
            type = IDValue.type.list()
        ).selections(__sex).build(),
        CompiledField.Builder(
            name = "account_type",
            type = IDValue.type.list()
        ).selections(__account_type).build(),
        CompiledField.Builder(
            name = "username",
            type = IDValue.type.list()
        ).selections(__username).build()
    )

    /**
     * Secondary locations carry is_primary as a String alongside city, while __primary_location
     * selects city alone.
     */
    private val __secondary_location: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "is_primary",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "city",
            type = GraphQLString.type
        ).build()
    )

    private val __primary_location: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "city",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Each badge list from here on selects a nullable Boolean value; __photo, __linkedin,
     * __instagram and __facebook add an enabled Boolean, and the others select value only.
     */
    private val __selfie: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build()
    )

    private val __identification: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build()
    )

    private val __founder: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build()
    )

    private val __college_member: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build()
    )

    private val __background_check: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build()
    )

    private val __photo: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "enabled",
            type = GraphQLBoolean.type
        ).build()
    )

    private val __linkedin: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "enabled",
            type = GraphQLBoolean.type
        ).build()
    )

    private val __instagram: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "enabled",
            type = GraphQLBoolean.type
        ).build()
    )

    private val __facebook: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "enabled",
            type = GraphQLBoolean.type
        ).build()
    )

    private val __diamond: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build()
    )

    private val __premium: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build()
    )

    /**
     * Eleven badge fields, each a nullable object whose children come from the matching list
     * above; if a profile has no badges object, all eleven read as null at once.
     */
    private val __badges: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "selfie",
            type = Selfie.type
        ).selections(__selfie).build(),
        CompiledField.Builder(
            name = "identification",
            type = Identification.type
        ).selections(__identification).build(),
        CompiledField.Builder(
            name = "founder",
            type = Founder.type
        ).selections(__founder).build(),
        CompiledField.Builder(
            name = "college_member",
            type = CollegeMember.type
        ).selections(__college_member).build(),
        CompiledField.Builder(
            name = "background_check",
            type = BackgroundCheck.type
        ).selections(__background_check).build(),
        CompiledField.Builder(
            name = "photo",
            type = Photo.type
        ).selections(__photo).build(),
        CompiledField.Builder(
            name = "linkedin",
            type = Linkedin.type
        ).selections(__linkedin).build(),
        CompiledField.Builder(
            name = "instagram",
            type = Instagram.type
        ).selections(__instagram).build(),
        CompiledField.Builder(
            name = "facebook",
            type = Facebook.type
        ).selections(__facebook).build(),
        CompiledField.Builder(
            name = "diamond",
            type = Diamond.type
        ).selections(__diamond).build(),
        CompiledField.Builder(
            name = "premium",
            type = Premium.type
        ).selections(__premium).build()
    )

    /**
     * Fields of one profile entry in the data list. Flags such as is_approved and is_online, and
     * also age, are typed String, while photos_count and is_interacted are Int. favorites is a
     * list of nullable String and favorited_by a list of nullable Int. Six fields are objects:
     * profile_pic, pivot, profile_attributes, both locations and badges, whose children come from
     * the lists declared above.
     */
    private val __data: List<CompiledSelection> = listOf(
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
        ).selections(__profile_pic).build(),
        CompiledField.Builder(
            name = "profileviews_is_unread",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "pivot",
            type = Pivot.type
        ).selections(__pivot).build(),
        CompiledField.Builder(
            name = "profile_attributes",
            type = ProfileAttributes.type
        ).selections(__profile_attributes).build(),
        CompiledField.Builder(
            name = "secondary_location",
            type = SecondaryLocation.type
        ).selections(__secondary_location).build(),
        CompiledField.Builder(
            name = "primary_location",
            type = PrimaryLocation.type
        ).selections(__primary_location).build(),
        CompiledField.Builder(
            name = "badges",
            type = Badges.type
        ).selections(__badges).build()
    )

    /**
     * data is Data.type.list().notNull(), that is [Data]! in schema terms. The list itself must be
     * present, though it may be empty and any element in it may be null, because notNull applied
     * after list() covers the list, not its items.
     */
    private val __profiles: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "data",
            type = Data.type.list().notNull()
        ).selections(__data).build()
    )

    /**
     * Top-level fields of the getViewedMe result: two nullable scalars about verification, then
     * three nullable objects. Only profiles leads to the per-member data, so a null profiles means
     * no list at all rather than an empty one.
     */
    private val __getViewedMe: List<CompiledSelection> = listOf(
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
        ).selections(__metadata).build(),
        CompiledField.Builder(
            name = "profile_nag_steps",
            type = ProfileNagSteps.type
        ).selections(__profile_nag_steps).build(),
        CompiledField.Builder(
            name = "profiles",
            type = InterestPaginationData.type
        ).selections(__profiles).build()
    )

    /**
     * The argument is defined by Query.__getViewedMe_params, and its value is
     * CompiledVariable("params"). The value is therefore not fixed here but is looked up by that
     * name among the variables supplied with the operation.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "getViewedMe",
            type = ViewedMe.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(Query.__getViewedMe_params)
                    .value(CompiledVariable("params"))
                    .build()
            )
        ).selections(__getViewedMe).build()
    )
}
