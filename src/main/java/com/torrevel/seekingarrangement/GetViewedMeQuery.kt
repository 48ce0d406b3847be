/*
 * Defines a GraphQL query that sends one InterestParams argument and describes the response as a
 * tree of nested data classes. The client identifies and sends the operation through id, document
 * and name. It writes the argument through serializeVariables and parses the JSON reply into Data
 * through the adapter returned by adapter. The class tree follows the selection set in
 * OPERATION_DOCUMENT field by field, so a field added to or removed from one has to be mirrored in
 * the other and in the adapters.
 */
package com.torrevel.seekingarrangement

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.adapter.GetViewedMeQuery_ResponseAdapter
import com.torrevel.seekingarrangement.adapter.GetViewedMeQuery_VariablesAdapter
import com.torrevel.seekingarrangement.selections.GetViewedMeQuerySelections
import com.torrevel.seekingarrangement.type.InterestParams

/**
 * The document declares params as InterestParams!, so the Kotlin property is non-null to match.
 */
data class GetViewedMeQuery(
	val params: InterestParams
) : Query<GetViewedMeQuery.Data> {

	override fun id(): String = OPERATION_ID

	override fun document(): String = OPERATION_DOCUMENT

	override fun name(): String = OPERATION_NAME

	/**
	 * Delegates to the variables adapter with this query instance, passing withDefaultValues
	 * through unchanged.
	 */
	override fun serializeVariables(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean
	) {
		GetViewedMeQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
	}

	/**
	 * obj() wraps the Data adapter as an object adapter, and all response parsing for this query
	 * goes through it.
	 */
	override fun adapter(): Adapter<Data> = GetViewedMeQuery_ResponseAdapter.Data.obj()

	/**
	 * Describes the root as a field named data of the schema's Query type, whose sub-selections
	 * come from GetViewedMeQuerySelections.__root.
	 */
	override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
			com.torrevel.seekingarrangement.type.Query.type)
			.selections(
					selections = GetViewedMeQuerySelections.__root
			)
			.build()

	val ignoreErrors: Boolean = false

	/**
	 * getViewedMe is nullable, so a reply whose root field is null still yields a Data instance.
	 */
	data class Data(
		val getViewedMe: GetViewedMe?
	) : Query.Data

	data class GetViewedMe(
		val has_verification_badge: Boolean?,
		val verification_phase: Int?,
		val metadata: Metadata?,
		val profile_nag_steps: Profile_nag_steps?,
		val profiles: Profiles?
	)

	data class Metadata(
		val user: User?
	)

	data class User(
		val unread_favorited_me_count: Int?,
		val unread_viewed_me_count: Int?
	)

	/**
	 * Unlike most types here, percentage and every Status counter are non-null Ints.
	 */
	data class Profile_nag_steps(
		val percentage: Int,
		val status: Status
	)

	data class Status(
		val basic: Int,
		val appearance: Int,
		val personal: Int,
		val photos: Int,
		val location: Int,
		val description: Int
	)

	/**
	 * The list itself is non-null, but any of its entries may be null.
	 */
	data class Profiles(
		val data: List<Data1?>
	)

	/**
	 * Flags such as is_approved, is_online and age are typed as String here, not Boolean or Int,
	 * and favorites holds Strings while favorited_by holds Ints.
	 */
	data class Data1(
		val uid: String?,
		val is_approved: String?,
		val is_premium_member: String?,
		val is_diamond_member: String?,
		val is_online: String?,
		val is_background_checked: String?,
		val age: String?,
		val conversation_uid: String?,
		val online_status: String?,
		val photos_count: Int?,
		val favorites: List<String?>?,
		val favorited_by: List<Int?>?,
		val is_interacted: Int?,
		val profile_pic: Profile_pic?,
		val profileviews_is_unread: String?,
		val pivot: Pivot?,
		val profile_attributes: Profile_attributes?,
		val secondary_location: Secondary_location?,
		val primary_location: Primary_location?,
		val badges: Badges?
	)

	data class Profile_pic(
		val thumb: String?,
		val thumb2x: String?
	)

	data class Pivot(
		val is_unread: String?
	)

	/**
	 * Each attribute is a nullable list of single-value wrappers, not a plain value.
	 */
	data class Profile_attributes(
		val sex: List<Sex?>?,
		val account_type: List<Account_type?>?,
		val username: List<Username?>?
	)

	data class Sex(
		val value: String?
	)

	data class Account_type(
		val value: String?
	)

	data class Username(
		val value: String?
	)

	data class Secondary_location(
		val is_primary: String?,
		val city: String?
	)

	data class Primary_location(
		val city: String?
	)

	/**
	 * Only Photo, Linkedin, Instagram and Facebook carry an enabled flag besides value.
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
		val diamond: Diamond?,
		val premium: Premium?
	)

	data class Selfie(
		val value: Boolean?
	)

	data class Identification(
		val value: Boolean?
	)

	data class Founder(
		val value: Boolean?
	)

	data class College_member(
		val value: Boolean?
	)

	data class Background_check(
		val value: Boolean?
	)

	data class Photo(
		val value: Boolean?,
		val enabled: Boolean?
	)

	data class Linkedin(
		val value: Boolean?,
		val enabled: Boolean?
	)

	data class Instagram(
		val value: Boolean?,
		val enabled: Boolean?
	)

	data class Facebook(
		val value: Boolean?,
		val enabled: Boolean?
	)

	data class Diamond(
		val value: Boolean?
	)

	data class Premium(
		val value: Boolean?
	)

	companion object {
		const val OPERATION_ID: String =
				"afb8952c48b80f57ff0dbfd9b66bca1b51e53658e8f17ccd652577c737a74d40"

		// ${'$'} emits a literal dollar sign, because a bare $ would start a Kotlin string
		// template.
		val OPERATION_DOCUMENT: String =
    "query GetViewedMe(${'$'}params: InterestParams!) { getViewedMe(params: ${'$'}params) { has_verification_badge verification_phase metadata { user { unread_favorited_me_count unread_viewed_me_count } } profile_nag_steps { percentage status { basic appearance personal photos location description } } profiles { data { uid is_approved is_premium_member is_diamond_member is_online is_background_checked age conversation_uid online_status photos_count favorites favorited_by is_interacted profile_pic { thumb thumb2x } profileviews_is_unread pivot { is_unread } profile_attributes { sex { value } account_type { value } username { value } } secondary_location { is_primary city } primary_location { city } badges { selfie { value } identification { value } founder { value } college_member { value } background_check { value } photo { value enabled } linkedin { value enabled } instagram { value enabled } facebook { value enabled } diamond { value } premium { value } } } } } }"

		// Must equal the operation name after the query keyword in OPERATION_DOCUMENT.
		const val OPERATION_NAME: String = "GetViewedMe"
	}
}
