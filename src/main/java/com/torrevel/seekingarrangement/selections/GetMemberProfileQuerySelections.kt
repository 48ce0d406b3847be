/*
 * Describes, as Apollo compiled selections, the shape of one member-profile query: a single root
 * field, profileView, that takes a params variable, with every nested object field beneath it.
 * Each private list is the selection set for one object field. A parent field attaches its child
 * list through selections(), so the lists form one tree whose only entry point is __root. Kotlin
 * initializes an object's properties in declaration order, so every child list sits above the
 * parent that uses it. Moving a parent above its child would leave a null list in the tree. No
 * list is changed after it is built, so all readers share the same tree.
 */
package com.torrevel.seekingarrangement.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.torrevel.seekingarrangement.type.BackgroundCheck
import com.torrevel.seekingarrangement.type.Badges
import com.torrevel.seekingarrangement.type.CollegeMember
import com.torrevel.seekingarrangement.type.Date
import com.torrevel.seekingarrangement.type.Diamond
import com.torrevel.seekingarrangement.type.Facebook
import com.torrevel.seekingarrangement.type.FavoritedByProfile
import com.torrevel.seekingarrangement.type.Founder
import com.torrevel.seekingarrangement.type.GraphQLBoolean
import com.torrevel.seekingarrangement.type.GraphQLInt
import com.torrevel.seekingarrangement.type.GraphQLString
import com.torrevel.seekingarrangement.type.IDValue
import com.torrevel.seekingarrangement.type.Identification
import com.torrevel.seekingarrangement.type.Instagram
import com.torrevel.seekingarrangement.type.LastActivity
import com.torrevel.seekingarrangement.type.Linkedin
import com.torrevel.seekingarrangement.type.Location
import com.torrevel.seekingarrangement.type.Photo
import com.torrevel.seekingarrangement.type.PhotoDataUrl
import com.torrevel.seekingarrangement.type.PhotoUrl
import com.torrevel.seekingarrangement.type.Photos
import com.torrevel.seekingarrangement.type.Premium
import com.torrevel.seekingarrangement.type.PrimaryLocation
import com.torrevel.seekingarrangement.type.ProfileAttributes
import com.torrevel.seekingarrangement.type.ProfileView
import com.torrevel.seekingarrangement.type.Query
import com.torrevel.seekingarrangement.type.Selfie
import com.torrevel.seekingarrangement.type.Url

/**
 * A singleton whose properties are all initialized, top to bottom, the first time the object is
 * touched. The JVM runs class initialization once, so the tree is built only once however many
 * callers read __root.
 */
object GetMemberProfileQuerySelections {
    /**
     * Requests three string sizes of one image: thumb2x, original and thumb. Only __default uses
     * it. __url1 and __url2 hold the same three fields but are separate lists, so a size added
     * here appears only under photos.default until the other two copies are changed to match.
     */
    private val __url: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "thumb2x",
            type = GraphQLString.type
        ).build(),

        CompiledField.Builder(
            name = "original",
            type = GraphQLString.type
        ).build(),

        CompiledField.Builder(
            name = "thumb",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * The selection for photos.default is a single url object of type PhotoUrl that carries the
     * sizes in __url. The parent field is a plain Url type, not a list, so the response holds at
     * most one default photo, unlike the approved lists under public and private.
     */
    private val __default: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = PhotoUrl.type
        )
            .selections(__url)
            .build(),
    )

    /**
     * Same three size fields as __url, kept as its own list for the public photos branch through
     * __approved.
     */
    private val __url1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "thumb2x",
            type = GraphQLString.type
        ).build(),

        CompiledField.Builder(
            name = "original",
            type = GraphQLString.type
        ).build(),

        CompiledField.Builder(
            name = "thumb",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * Applied to each element of public.approved. The list wrapper is declared on the parent field
     * with Url.type.list(), so this selection describes one element. For example, three approved
     * photos give three url objects, each with thumb2x, original and thumb.
     */
    private val __approved: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = PhotoUrl.type
        )
            .selections(__url1)
            .build(),
    )

    /**
     * The public photo group holds the approved list plus an integer count. count is requested as
     * its own field and is not computed on the client from the list's size, so the two values are
     * parsed independently.
     */
    private val __public:List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "approved",
            type = Url.type.list()
        )
            .selections(__approved)
            .build(),

        CompiledField.Builder(
            name = "count",
            type = GraphQLInt.type
        ).build(),
    )

    /**
     * The third copy of the image size fields, used only by the private photos branch through
     * __approved1.
     */
    private val __url2: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "thumb2x",
            type = GraphQLString.type
        ).build(),

        CompiledField.Builder(
            name = "original",
            type = GraphQLString.type
        ).build(),

        CompiledField.Builder(
            name = "thumb",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * Mirrors __approved, but points at __url2, so the private branch can change its size fields
     * without affecting the public one.
     */
    private val __approved1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = PhotoUrl.type
        )
            .selections(__url2)
            .build(),
    )

    /**
     * Has the same shape as __public: an approved list of Url elements and a count. Both groups
     * are attached under photos with the PhotoDataUrl type, so the same parsing shape covers
     * public and private photos.
     */
    private val __private: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "approved",
            type = Url.type.list()
        )
            .selections(__approved1)
            .build(),

        CompiledField.Builder(
            name = "count",
            type = GraphQLInt.type
        ).build(),
    )

    /**
     * Groups the three photo sets under profileView.photos. A full path for one image size runs
     * photos, then public, then approved (a list), then url, then thumb. That makes four object
     * levels before a scalar is reached, which is why the size lists must be declared first.
     */
    private val __photos: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "default",
            type = Url.type
        )
            .selections(__default)
            .build(),

        CompiledField.Builder(
            name = "public",
            type = PhotoDataUrl.type
        )
            .selections(__public)
            .build(),

        CompiledField.Builder(
            name = "private",
            type = PhotoDataUrl.type
        )
            .selections(__private)
            .build(),
    )

    /**
     * Asks only for the integer profile_id of each entry in the favorited_by list. Any other data
     * about a favoriting profile would need another field added here.
     */
    private val __favorited_by: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "profile_id",
            type = GraphQLInt.type
        ).build(),
    )

    /**
     * Last activity is reduced to a country string and an updated_at value of the Date scalar
     * type.
     */
    private val __lastActivity: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "ipaddr_country",
            type = GraphQLString.type
        ).build(),

        CompiledField.Builder(
            name = "updated_at",
            type = Date.type
        ).build(),
    )

    /**
     * Applied to each element of the locations list and asks for five strings. name_alpha_2 is
     * requested here but not in __primary_location, so code that needs it must read it from this
     * list.
     */
    private val __locations: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "city",
            type = GraphQLString.type
        ).build(),

        CompiledField.Builder(
            name = "country",
            type = GraphQLString.type
        ).build(),

        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build(),

        CompiledField.Builder(
            name = "country_code",
            type = GraphQLString.type
        ).build(),

        CompiledField.Builder(
            name = "name_alpha_2",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * Holds only a value string. preferred_min_age, preferred_max_age, username, about_me,
     * looking_for and heading use the same one-field shape, each in its own list.
     */
    private val __account_type: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * The minimum preferred age comes back as a string value, not an integer, in the same way as
     * age on the profile itself.
     */
    private val __preferred_min_age: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * The maximum preferred age is also typed as a string value. The minimum and maximum are
     * separate fields, so either can be missing without the other.
     */
    private val __preferred_max_age: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * username is fetched through the attribute list, not as a direct scalar on profileView. It is
     * a list of IDValue elements, each with only a value.
     */
    private val __username: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * Free-text about_me, requested as value only and without the id that the choice-type
     * attributes below carry.
     */
    private val __about_me: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * Same value-only shape as about_me, for the looking_for text.
     */
    private val __looking_for: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
    )
    /**
     * The last of the seven value-only attributes. From industry on, each selection also asks for
     * an id.
     */
    private val __heading: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * Asks for id and value. The same pair is used by gender_preference, education, children,
     * relationship_status, smoking, drinking, ethnicity, height and weight. That is ten lists in
     * all that share this shape but are kept separate.
     */
    private val __industry: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),

        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * Same id and value pair as __industry, applied to each gender_preference element.
     */
    private val __gender_preference: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * Id and value pair for each education element. The lists share no objects, so editing one
     * leaves the others unchanged.
     */
    private val __education: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * Id and value pair for the children attribute.
     */
    private val __children: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * Id and value pair for relationship_status.
     */
    private val __relationship_status: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * Id and value pair for smoking, declared with the same fields as __drinking below.
     */
    private val __smoking: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
    )


    /**
     * Id and value pair for drinking.
     */
    private val __drinking: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * Id and value pair for each ethnicity element.
     */
    private val __ethnicity: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * Asks for id, value and description. It is the only IDValue selection with a third field, so
     * each seeking tag carries a description string alongside its id and value.
     */
    private val __seeking_tags: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * Height is requested as an id and value string pair, not as a number.
     */
    private val __height: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * Weight uses the same id and value string pair as height.
     */
    private val __weight: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * A single object with four of the location fields: city, country, name and country_code.
     * Unlike the locations list, it does not request name_alpha_2.
     */
    private val __primary_location: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "city",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "country",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "country_code",
            type = GraphQLString.type
        ).build(),
    )

    /**
     * The profile_attributes object has nineteen fields. Eighteen use the same IDValue.type.list()
     * type and one is a PrimaryLocation object. Because those eighteen share one schema type, the
     * attached lists, not the type, decide which subfields come back: seven ask for value, ten for
     * id and value, and seeking_tags adds description. Even single-valued attributes such as
     * username come back as lists. A new attribute needs both its own list declared above and an
     * entry here.
     */
    private val __profile_attributes: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "account_type",
            type = IDValue.type.list()
        )
            .selections(__account_type)
            .build(),
        CompiledField.Builder(
            name = "preferred_min_age",
            type = IDValue.type.list()
        )
            .selections(__preferred_min_age)
            .build(),
        CompiledField.Builder(
            name = "preferred_max_age",
            type = IDValue.type.list()
        )
            .selections(__preferred_max_age)
            .build(),
        CompiledField.Builder(
            name = "username",
            type = IDValue.type.list()
        )
            .selections(__username)
            .build(),
        CompiledField.Builder(
            name = "about_me",
            type = IDValue.type.list()
        )
            .selections(__about_me)
            .build(),
        CompiledField.Builder(
            name = "looking_for",
            type = IDValue.type.list()
        )
            .selections(__looking_for)
            .build(),
        CompiledField.Builder(
            name = "heading",
            type = IDValue.type.list()
        )
            .selections(__heading)
            .build(),
        CompiledField.Builder(
            name = "industry",
            type = IDValue.type.list()
        )
            .selections(__industry)
            .build(),
        CompiledField.Builder(
            name = "gender_preference",
            type = IDValue.type.list()
        )
            .selections(__gender_preference)
            .build(),
        CompiledField.Builder(
            name = "education",
            type = IDValue.type.list()
        )
            .selections(__education)
            .build(),
        CompiledField.Builder(
            name = "children",
            type = IDValue.type.list()
        )
            .selections(__children)
            .build(),
        CompiledField.Builder(
            name = "relationship_status",
            type = IDValue.type.list()
        )
            .selections(__relationship_status)
            .build(),
        CompiledField.Builder(
            name = "smoking",
            type = IDValue.type.list()
        )
            .selections(__smoking)
            .build(),
        CompiledField.Builder(
            name = "drinking",
            type = IDValue.type.list()
        )
            .selections(__drinking)
            .build(),
        CompiledField.Builder(
            name = "ethnicity",
            type = IDValue.type.list()
        )
            .selections(__ethnicity)
            .build(),
        CompiledField.Builder(
            name = "seeking_tags",
            type = IDValue.type.list()
        )
            .selections(__seeking_tags)
            .build(),
        CompiledField.Builder(
            name = "height",
            type = IDValue.type.list()
        )
            .selections(__height)
            .build(),
        CompiledField.Builder(
            name = "weight",
            type = IDValue.type.list()
        )
            .selections(__weight)
            .build(),
        CompiledField.Builder(
            name = "primary_location",
            type = PrimaryLocation.type
        )
            .selections(__primary_location)
            .build(),
    )

    /**
     * Holds one boolean value. identification, founder, college_member, premium and diamond use
     * the same one-field shape.
     */
    private val __selfie: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build(),
    )

    /**
     * Boolean value for the identification badge, in the same shape as selfie.
     */
    private val __identification: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build(),
    )

    /**
     * Boolean value for the founder badge.
     */
    private val __founder: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build(),
    )

    /**
     * Boolean value for the college_member badge.
     */
    private val __college_member: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build(),
    )

    /**
     * The largest badge selection, with eight fields. Six are booleans or strings, such as status,
     * eligible and has_expired. Two use the Date type: approved_at and expire_at. Because every
     * field is nullable here, any of the eight may be absent independently of the others.
     */
    private val __background_check: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "eligible",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "approved_at",
            type = Date.type
        ).build(),
        CompiledField.Builder(
            name = "show_reverify_background_check",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "status",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "supported",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "has_expired",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "expire_at",
            type = Date.type
        ).build(),
    )

    /**
     * Holds a boolean value plus an enabled flag. linkedin, instagram and facebook use the same
     * two-field shape, each in its own list.
     */
    private val __photo: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "enabled",
            type = GraphQLBoolean.type
        ).build(),
    )

    /**
     * The value and enabled pair for the linkedin badge.
     */
    private val __linkedin: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "enabled",
            type = GraphQLBoolean.type
        ).build(),
    )

    /**
     * The value and enabled pair for the instagram badge.
     */
    private val __instagram: List<CompiledSelection>  = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "enabled",
            type = GraphQLBoolean.type
        ).build(),
    )

    /**
     * The value and enabled pair for the facebook badge.
     */
    private val __facebook: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "enabled",
            type = GraphQLBoolean.type
        ).build(),
    )

    /**
     * Boolean value for the premium badge. This is separate from the is_premium_member field that
     * profileView also requests.
     */
    private val __premium: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build(),
    )

    /**
     * Boolean value for the diamond badge. This is separate from the is_diamond_member field on
     * profileView.
     */
    private val __diamond: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value",
            type = GraphQLBoolean.type
        ).build(),
    )

    /**
     * Eleven badge fields, each with its own schema type and selection list. Six ask for value
     * only, four ask for value and enabled, and background_check asks for eight fields. A new
     * badge needs its type imported and its list declared above this one.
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
            name = "premium",
            type = Premium.type
        )
            .selections(__premium)
            .build(),
        CompiledField.Builder(
            name = "diamond",
            type = Diamond.type
        )
            .selections(__diamond)
            .build(),
    )

    /**
     * The body of the profileView field mixes scalars with the nested photos, favorited_by,
     * lastActivity, locations, profile_attributes and badges selections. Several yes/no fields are
     * declared with GraphQLString rather than GraphQLBoolean: is_premium_member,
     * is_diamond_member, is_online and is_background_checked. Their values are therefore parsed as
     * strings, as are sex and age. Every nested list it refers to must be declared above it.
     */
    private val __profileView: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "uid",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "display_wishlist",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "photos",
            type = Photos.type
        )
            .selections(__photos)
            .build(),
        CompiledField.Builder(
            name = "sex",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "age",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "created_at",
            type = Date.type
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
            name = "has_user_requested_more_photo",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "is_bday_month",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "is_background_checked",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "last_viewed_member_at",
            type = Date.type
        ).build(),
        CompiledField.Builder(
            name = "last_viewed_user_at",
            type = Date.type
        ).build(),
        CompiledField.Builder(
            name = "favorite_member_at",
            type = Date.type
        ).build(),
        CompiledField.Builder(
            name = "favorite_user_at",
            type = Date.type
        ).build(),
        CompiledField.Builder(
            name = "last_approved_message_for_me_at",
            type = Date.type
        ).build(),
        CompiledField.Builder(
            name = "last_message_from_me_at",
            type = Date.type
        ).build(),
        CompiledField.Builder(
            name = "is_hidden",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "is_blocked",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "is_member_has_private_photo_permission",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "setting_hide_recent_location",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "setting_hide_registration_date",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "setting_hide_activity_online_status",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "favorited_by",
            type = FavoritedByProfile.type.list()
        )
            .selections(__favorited_by)
            .build(),
        CompiledField.Builder(
            name = "conversation_uid",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "lastActivity",
            type = LastActivity.type
        )
            .selections(__lastActivity)
            .build(),
        CompiledField.Builder(
            name = "setting_hide_registration_date",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "is_user_reported_already",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "has_requested_private_photo",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "has_user_requested_background_verification",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "market",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "locations",
            type = Location.type.list()
        )
            .selections(__locations)
            .build(),
        CompiledField.Builder(
            name = "profile_attributes",
            type = ProfileAttributes.type
        )
            .selections(__profile_attributes)
            .build(),
        CompiledField.Builder(
            name = "badges",
            type = Badges.type
        )
            .selections(__badges)
            .build(),
    )

    /**
     * The only public member and the root of the tree. Its one field, profileView, passes the
     * argument described by Query.__profileView_params. The value of that argument is bound to an
     * operation variable named params through CompiledVariable, so the operation must declare a
     * variable with that exact name. Because the variable is resolved only when the runtime reads
     * the argument, such as when it builds this field's cache key, one static tree serves every
     * params value.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "profileView",
            type = ProfileView.type
        )
            .arguments(listOf(
                CompiledArgument.Builder(Query.__profileView_params)
                    .value(CompiledVariable("params"))
                    .build()
            ))
            .selections(__profileView)
            .build(),
    )

}
