/*
 * Models the GetMemberProfile query: a ProfileViewParams value is sent as $params to profileView.
 * It returns one member's full profile, covering photos, status flags, interaction timestamps,
 * privacy settings, locations, profile attributes and badges.
 * GetMemberProfileQuery_VariablesAdapter writes the variables, and the Data adapter parses the
 * reply into ProfileView and the many small classes it nests. Here the classes are declared
 * leaf-first, with Data last. rootField supplies the same tree from
 * GetMemberProfileQuerySelections, so the document, these classes and the selections describe one
 * shape and change together.
 */
package com.torrevel.seekingarrangement

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.adapter.GetMemberProfileQuery_ResponseAdapter
import com.torrevel.seekingarrangement.adapter.GetMemberProfileQuery_VariablesAdapter
import com.torrevel.seekingarrangement.selections.GetMemberProfileQuerySelections
import com.torrevel.seekingarrangement.type.ProfileViewParams

data class GetMemberProfileQuery(
  val params: ProfileViewParams,
) : Query<GetMemberProfileQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes params through the variables adapter, passing withDefaultValues through unchanged.
    GetMemberProfileQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetMemberProfileQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.torrevel.seekingarrangement.type.Query.type
  )
  .selections(selections = GetMemberProfileQuerySelections.__root)
  .build()

  data class Account_type(
    val value: String?,
  )

  data class Preferred_min_age(
    val value: String?,
  )

  data class Preferred_max_age(
    val value: String?,
  )

  data class Username(
    val value: String?,
  )

  data class About_me(
    val value: String?,
  )

  data class Looking_for(
    val value: String?,
  )

  data class Heading(
    val value: String?,
  )

  /**
   * Industry and the attribute classes after it select id as well as value, so each entry carries
   * both.
   */
  data class Industry(
    val id: String?,
    val value: String?,
  )

  data class Gender_preference(
    val id: String?,
    val value: String?,
  )

  data class Education(
    val id: String?,
    val value: String?,
  )

  /**
   * Child is the item type of the children list; the class takes a singular name, while
   * Profile_attributes keeps the field name children.
   */
  data class Child(
    val id: String?,
    val value: String?,
  )

  data class Relationship_status(
    val id: String?,
    val value: String?,
  )

  data class Smoking(
    val id: String?,
    val value: String?,
  )

  data class Drinking(
    val id: String?,
    val value: String?,
  )

  data class Ethnicity(
    val id: String?,
    val value: String?,
  )

  data class Weight(
    val id: String?,
    val value: String?,
  )

  data class Height(
    val id: String?,
    val value: String?,
  )

  /**
   * Seeking_tag adds description, so each seeking_tags entry has id, value and description.
   */
  data class Seeking_tag(
    val id: String?,
    val value: String?,
    val description: String?,
  )

  /**
   * Primary_location sits inside Profile_attributes and lacks name_alpha_2, which only Location,
   * the item type of ProfileView.locations, carries.
   */
  data class Primary_location(
    val city: String?,
    val country: String?,
    val name: String?,
    val country_code: String?,
  )

  data class Location(
    val city: String?,
    val country: String?,
    val name: String?,
    val country_code: String?,
    val name_alpha_2: String?,
  )

  /**
   * Every attribute except primary_location is a nullable list of nullable entries; the first
   * username, for example, is username?.firstOrNull()?.value.
   */
  data class Profile_attributes(
    val account_type: List<Account_type?>?,
    val preferred_min_age: List<Preferred_min_age?>?,
    val preferred_max_age: List<Preferred_max_age?>?,
    val username: List<Username?>?,
    val about_me: List<About_me?>?,
    val looking_for: List<Looking_for?>?,
    val heading: List<Heading?>?,
    val industry: List<Industry?>?,
    val gender_preference: List<Gender_preference?>?,
    val education: List<Education?>?,
    val children: List<Child?>?,
    val relationship_status: List<Relationship_status?>?,
    val smoking: List<Smoking?>?,
    val drinking: List<Drinking?>?,
    val ethnicity: List<Ethnicity?>?,
    val seeking_tags: List<Seeking_tag?>?,
    val height: List<Height?>?,
    val weight: List<Weight?>?,
    val primary_location: Primary_location?,
  )

  data class Selfie(
    val value: Boolean?,
  )

  data class Identification(
    val value: Boolean?,
  )

  data class Founder(
    val value: Boolean?,
  )

  data class College_member(
    val value: Boolean?,
  )

  /**
   * approved_at and expire_at are Any?, with no concrete type fixed here, so callers must check
   * what they receive before treating either as a time.
   */
  data class Background_check(
    val value: Boolean?,
    val eligible: Boolean?,
    val approved_at: Any?,
    val show_reverify_background_check: Boolean?,
    val status: String?,
    val supported: Boolean?,
    val has_expired: Boolean?,
    val expire_at: Any?,
  )

  data class Photo(
    val value: Boolean?,
    val enabled: Boolean?,
  )

  data class Linkedin(
    val value: Boolean?,
    val enabled: Boolean?,
  )

  data class Instagram(
    val value: Boolean?,
    val enabled: Boolean?,
  )

  data class Facebook(
    val value: Boolean?,
    val enabled: Boolean?,
  )

  data class Premium(
    val value: Boolean?,
  )

  data class Diamond(
    val value: Boolean?,
  )

  /**
   * Url, Url1 and Url2 have identical fields but are distinct types, one per path: default.url,
   * public.approved.url and private.approved.url. A helper that takes one of them will not accept
   * the others.
   */
  data class Url(
    val thumb2x: String?,
    val original: String?,
    val thumb: String?,
  )

  data class Default(
    val url: Url?,
  )

  data class Url1(
    val thumb2x: String?,
    val original: String?,
    val thumb: String?,
  )

  data class Url2(
    val thumb2x: String?,
    val original: String?,
    val thumb: String?,
  )

  /**
   * Public and Private differ only in their item types, Approved and Approved1, so the two photo
   * lists cannot be merged into one list without mapping.
   */
  data class Public(
    val approved: List<Approved?>?,
    val count: Int?,
  )

  data class Private(
    val approved: List<Approved1?>?,
    val count: Int?,
  )

  /**
   * The full-size default photo is read as photos?.default?.url?.original, which is null if any
   * level is missing.
   */
  data class Photos(
    val default: Default?,
    val public: Public?,
    val private: Private?,
  )

  data class Approved(
    val url: Url1?,
  )

  data class Approved1(
    val url: Url2?,
  )

  /**
   * Unlike GetFavoritedMeQuery, favorited_by here is a list of objects, each holding a profile_id.
   */
  data class Favorited_by(
    val profile_id: Int?,
  )

  /**
   * updated_at is Any?, so its form is left to the caller to check.
   */
  data class LastActivity(
    val ipaddr_country: String?,
    val updated_at: Any?,
  )

  /**
   * Badges here lists premium before diamond, the reverse of GetFavoritedMeQuery, and its
   * Background_check carries six more fields than the badge there.
   */
  data class Badges(
    val selfie: Selfie?,
    val identification: Identification?,
    val founder: Founder?,
    val college_member: College_member?,
    val background_check: Background_check?,
    val photo: Photo?,
    val linkedin: Linkedin?,
    val instagram: Instagram?,
    val facebook: Facebook?,
    val premium: Premium?,
    val diamond: Diamond?,
  )

  /**
   * The document selects setting_hide_registration_date twice; identical selections merge into one
   * response field, so this class has one property for it. Flags such as is_premium_member and
   * is_online are String?, while is_hidden, is_blocked and the request flags are Boolean?. Every
   * *_at field is Any?.
   */
  data class ProfileView(
    val uid: String?,
    val display_wishlist: String?,
    val photos: Photos?,
    val sex: String?,
    val age: String?,
    val created_at: Any?,
    val is_premium_member: String?,
    val is_diamond_member: String?,
    val is_online: String?,
    val has_user_requested_more_photo: Boolean?,
    val is_bday_month: Boolean?,
    val is_background_checked: String?,
    val last_viewed_member_at: Any?,
    val last_viewed_user_at: Any?,
    val favorite_member_at: Any?,
    val favorite_user_at: Any?,
    val last_approved_message_for_me_at: Any?,
    val last_message_from_me_at: Any?,
    val is_hidden: Boolean?,
    val is_blocked: Boolean?,
    val is_member_has_private_photo_permission: Boolean?,
    val setting_hide_recent_location: String?,
    val setting_hide_registration_date: String?,
    val setting_hide_activity_online_status: String?,
    val favorited_by: List<Favorited_by?>?,
    val conversation_uid: String?,
    val lastActivity: LastActivity?,
    val is_user_reported_already: Boolean?,
    val has_requested_private_photo: Boolean?,
    val has_user_requested_background_verification: Boolean?,
    val market: String?,
    val locations: List<Location?>?,
    val profile_attributes: Profile_attributes?,
    val badges: Badges?,
  )

  /**
   * Root of the parsed reply; profileView is nullable, so callers check it before reading any
   * profile field.
   */
  data class Data(
    val profileView: ProfileView?,
  ) : Query.Data

  /**
   * ${'$'} in the document yields a literal dollar sign, giving $params rather than a Kotlin
   * template.
   */
  companion object {
    /**
     * Returned by id(); it is held apart from OPERATION_DOCUMENT, so editing the document leaves
     * it unchanged.
     */
    const val OPERATION_ID: String =
        "a21f567563f0f28736c79514c7a79a2e17a34da631bb8ac1afb8ce60ddf695c5"

    /**
     * The minimized GraphQL document sent to the server.
     */
    val OPERATION_DOCUMENT: String =
        "query GetMemberProfile(${'$'}params: ProfileViewParams!) { profileView(params: ${'$'}params) { uid display_wishlist photos { default { url { thumb2x original thumb } } public { approved { url { thumb2x original thumb } } count } private { approved { url { thumb2x original thumb } } count } } sex age created_at is_premium_member is_diamond_member is_online has_user_requested_more_photo is_bday_month is_background_checked last_viewed_member_at last_viewed_user_at favorite_member_at favorite_user_at last_approved_message_for_me_at last_message_from_me_at is_hidden is_blocked is_member_has_private_photo_permission setting_hide_recent_location setting_hide_registration_date setting_hide_activity_online_status favorited_by { profile_id } conversation_uid lastActivity { ipaddr_country updated_at } setting_hide_registration_date is_user_reported_already has_requested_private_photo has_user_requested_background_verification market locations { city country name country_code name_alpha_2 } profile_attributes { account_type { value } preferred_min_age { value } preferred_max_age { value } username { value } about_me { value } looking_for { value } heading { value } industry { id value } gender_preference { id value } education { id value } children { id value } relationship_status { id value } smoking { id value } drinking { id value } ethnicity { id value } seeking_tags { id value description } height { id value } weight { id value } primary_location { city country name country_code } } badges { selfie { value } identification { value } founder { value } college_member { value } background_check { value eligible approved_at show_reverify_background_check status supported has_expired expire_at } photo { value enabled } linkedin { value enabled } instagram { value enabled } facebook { value enabled } premium { value } diamond { value } } } }"

    /**
     * Matches the name after the query keyword in OPERATION_DOCUMENT and is what name() returns.
     */
    const val OPERATION_NAME: String = "GetMemberProfile"
  }
}
