/*
 * Turns a fetched member profile (GetMemberProfileQuery.ProfileView) into the ordered list of
 * display models that a profile screen renders, and exposes the load as a cold flow through
 * invoke. memberProfileDtoToMemberProfileData drives the conversion. It first derives
 * MemberProfileAttributes into the memberAttributes field and then calls one builder per section,
 * several of which embed that field, so the assignment has to come first. The builders take every
 * label from the injected application Context's string resources and pick drawable ids from flags
 * in the profile. Missing values default to empty strings, false or fixed fallbacks. Private
 * helpers cover photo URLs, age ranges, message history and verification badges.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase

import android.content.Context

import androidx.core.content.ContextCompat

import com.torrevel.seekingarrangement.GetMemberProfileQuery
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.common.formattedDate
import com.torrevel.seekingarrangement.kotlin.common.getFormat
import com.torrevel.seekingarrangement.kotlin.common.getTime
import com.torrevel.seekingarrangement.kotlin.common.getUserUID
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase.toBooleanValue
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.AboutMeModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.HeaderAttributeModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.LastMessageInfo
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.LookingForModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberBasicAttributeInfo
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberHeader
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberHistoryDataModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberHistoryModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfileActionsNotesAndGiftListModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfileAttributes
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfileBasicInfo
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfilePhoto
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfilePhotoList
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberSocialMediaModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.SeekingTagModel
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.VerificationItem
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.repository.MemberProfileRepository
import com.torrevel.seekingarrangement.utils.CommonUtility
import com.torrevel.seekingarrangement.utils.Constants

import dagger.hilt.android.qualifiers.ApplicationContext

import java.text.ParseException
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Both constructor values are public properties; the Context is used for every string lookup, for
 * the signed-in uid check in setVisibleView and for the time formatting helpers.
 */
class MemberProfileUseCase @Inject constructor(
    val repository: MemberProfileRepository,
    @ApplicationContext
    val mContext: Context
) {
    /**
     * Cold flow: each collection loads the profile again (emitMemberProfile): Loading, then a
     * Success with the display list or an Error.
     */
    operator fun invoke(
        userUid: String,
        memberUid: String,
        isWeightVisible: Boolean = false
    ): Flow<NetworkResponse<List<Any>>> {

        // Passing this use case lets emitMemberProfile reach its public repository and conversion
        // methods; nothing runs until the flow is collected, and isWeightVisible defaults to false
        // so the weight chip stays hidden unless a caller opts in.
        return flow {
            emitMemberProfile(this@MemberProfileUseCase, userUid, memberUid, isWeightVisible)
        }
    }

    /**
     * Attributes of the profile being converted, replaced at the start of each
     * memberProfileDtoToMemberProfileData call and read by the basic info, about, looking-for and
     * attribute sections; because it lives on the instance, each conversion on this object
     * overwrites what the previous one left.
     */
    private var memberAttributes = MemberProfileAttributes()

    /**
     * Builds sections in display order: photos and basic info, header facts, about (only when
     * non-empty), looking-for, attribute chips, verification and member-since, history, then the
     * actions model, so the result holds 7 or 8 entries typed as Any for the caller to dispatch
     * on.
     */
    fun memberProfileDtoToMemberProfileData(
        memberProfileDto: GetMemberProfileQuery.ProfileView,
        isWeightVisible: Boolean
    ): List<Any> {

        val memberProfileDataModelList = mutableListOf<Any>()

        // Must run before the section builders below, which embed memberAttributes; moving it
        // later would attach the previous profile's attributes, or the empty default on first use.
        memberAttributes = memberProfileAttribute(memberProfileDto)

        memberProfileDataModelList.add(memberProfileBasicInfo(memberProfileDto))

        memberProfileDataModelList.add(memberHeaderBasicInfo(memberProfileDto))

        // The about model is always built but added only when its text is non-empty, so a profile
        // without about_me yields a list one entry shorter and every later section shifts up by
        // one index.
        memberAbout(memberProfileDto).apply {
            if (!aboutMe.isNullOrEmpty()) {
                memberProfileDataModelList.add(this)
            }
        }

        memberProfileDataModelList.add(memberLookingFor(memberProfileDto))

        memberProfileDataModelList.add(memberAttributeInfo(memberProfileDto, isWeightVisible))

        memberProfileDataModelList.add(memberSocialMedia(memberProfileDto))
        memberProfileDataModelList.add(memberHistory(memberProfileDto))
        memberProfileDataModelList.add(memberUserNote(memberProfileDto))

        return memberProfileDataModelList
    }

    /**
     * Wraps the five history rows from setMemberProfileHistoryData in the single model the history
     * section expects.
     */
    private fun memberHistory(memberProfileDto: GetMemberProfileQuery.ProfileView): MemberHistoryModel {

        return MemberHistoryModel(
            memberProfileHistoryList = setMemberProfileHistoryData(memberProfileDto)
        )
    }

    /**
     * Produces exactly five rows in a fixed order: last message, you viewed them, they viewed you,
     * you favorited them, they favorited you. Every row gets the same last flag, true only when
     * conversation_uid is non-empty.
     */
    private fun setMemberProfileHistoryData(memberProfileDto: GetMemberProfileQuery.ProfileView): MutableList<MemberHistoryDataModel> {

        val historyList = mutableListOf<MemberHistoryDataModel>()
        // Title and date both come from getLastMessageInfo, which chooses between the incoming and
        // outgoing message timestamps.
        historyList.add(
            MemberHistoryDataModel(
                R.drawable.ic_msg_profile,
                getLastMessageInfo(memberProfileDto, mContext).title,
                getLastMessageInfo(memberProfileDto, mContext).date,
                !CommonFunctions.isEmpty(memberProfileDto.conversation_uid)
            )
        )
        // The pronoun follows the member's sex, e.g. sex "Male" puts him_txt after
        // you_last_viewed_txt; an empty timestamp shows first_time_here_txt in place of a time.
        historyList.add(
            MemberHistoryDataModel(
                R.drawable.ic_mem_eyes, mContext.getString(R.string.you_last_viewed_txt) + " " +
                        oppSuffix(memberProfileDto), youLastViewTime(memberProfileDto),
                                !CommonFunctions.isEmpty(memberProfileDto.conversation_uid)
            )
        )
        // Here the pronoun leads the text: oppsitePrefix gives he_txt or she_txt, followed by
        // last_viewed_you_txt.
        historyList.add(
            MemberHistoryDataModel(
                R.drawable.ic_mem_eyes,
                oppsitePrefix(memberProfileDto) + " " + mContext.getString(R.string.last_viewed_you_txt),
                theyLastViewTime(memberProfileDto),
                                !CommonFunctions.isEmpty(memberProfileDto.conversation_uid)
            )
        )
        historyList.add(
            MemberHistoryDataModel(
                R.drawable.ic_mem_heart, mContext.getString(R.string.you_fav_txt) + " " + oppSuffix(
                    memberProfileDto
                ), youLastTimeFavorite(memberProfileDto),
                                !CommonFunctions.isEmpty(memberProfileDto.conversation_uid)
            )
        )
        historyList.add(
            MemberHistoryDataModel(
                R.drawable.ic_mem_heart, oppsitePrefix(
                    memberProfileDto
                ) + " " + mContext.getString(R.string.fav_you_txt), theyLastTimeFav(
                    memberProfileDto
                ),
                                !CommonFunctions.isEmpty(memberProfileDto.conversation_uid)
            )
        )

        return historyList
    }

    /**
     * Time at which the member favorited the user; empty text shows not_yet_txt, otherwise getTime
     * formats the value.
     */
    private fun theyLastTimeFav(memberProfileDto: GetMemberProfileQuery.ProfileView): String {
        return if (CommonFunctions.isEmpty(memberProfileDto.favorite_user_at.toString())) {
            mContext.getString(R.string.not_yet_txt)
        } else {
            getTime(mContext, memberProfileDto.favorite_user_at.toString())
        }
    }

    /**
     * Same rule as theyLastTimeFav, applied to the user's favoriting of the member.
     */
    private fun youLastTimeFavorite(memberProfileDto: GetMemberProfileQuery.ProfileView): String {
        return if (CommonFunctions.isEmpty(memberProfileDto.favorite_member_at.toString())) {
            mContext.getString(R.string.not_yet_txt)
        } else {
            getTime(mContext, memberProfileDto.favorite_member_at.toString())
        }
    }

    /**
     * Same rule, applied to the member's last view of the user.
     */
    private fun theyLastViewTime(memberProfileDto: GetMemberProfileQuery.ProfileView): String {
        return if (CommonFunctions.isEmpty(memberProfileDto.last_viewed_user_at.toString())) {
            mContext.getString(R.string.not_yet_txt)
        } else {
            getTime(mContext, memberProfileDto.last_viewed_user_at.toString())
        }
    }

    /**
     * Unlike the other three time helpers, an empty value yields first_time_here_txt rather than
     * not_yet_txt.
     */
    private fun youLastViewTime(memberProfileDto: GetMemberProfileQuery.ProfileView): String {
        return if (CommonFunctions.isEmpty(memberProfileDto.last_viewed_member_at.toString())) {
            mContext.getString(R.string.first_time_here_txt)
        } else {
            getTime(mContext, memberProfileDto.last_viewed_member_at.toString())
        }
    }

    /**
     * Only a sex equal to "male" ignoring case yields him_txt; null, empty or any other value
     * falls back to her_txt.
     */
    private fun oppSuffix(memberProfileDto: GetMemberProfileQuery.ProfileView): String {
        return if ((memberProfileDto.sex ?: "").equals("male", ignoreCase = true)) {
            mContext.getString(R.string.him_txt)
        } else {
            mContext.getString(R.string.her_txt)
        }
    }

    /**
     * Same rule as oppSuffix for the subject pronoun, e.g. "MALE" gives he_txt and null gives
     * she_txt.
     */
    private fun oppsitePrefix(memberProfileDto: GetMemberProfileQuery.ProfileView): String {
        return if ((memberProfileDto.sex ?: "").equals("male", ignoreCase = true)) {
            mContext.getString(R.string.he_txt)
        } else {
            mContext.getString(R.string.she_txt)
        }
    }

    /**
     * Chooses the message history title and date from last_message_from_me_at and
     * last_approved_message_for_me_at. With neither present it shows last_msgd and no_messages;
     * with one present it names that message's sender and time; with both it parses them and
     * reports the newer. The mContext parameter shadows the property of the same name.
     */
    private fun getLastMessageInfo(
        memberProfileDto: GetMemberProfileQuery.ProfileView, mContext: Context
    ): LastMessageInfo {
        var title = ""
        var date = ""
        var last_message_date_from_opposite: Date? = null
        var last_message_date: Date? = null
        val username = setUserName(memberProfileDto.profile_attributes?.username)
        var last_message_from_me_at: String? = null
        var last_message_for_me_at: String? = null

        // Both timestamps are read as text, so emptiness is decided by CommonFunctions.isEmpty on
        // that text.
        last_message_from_me_at = memberProfileDto.last_message_from_me_at.toString()
        last_message_for_me_at = memberProfileDto.last_approved_message_for_me_at.toString()

        if (CommonFunctions.isEmpty(last_message_for_me_at) && CommonFunctions.isEmpty(last_message_from_me_at)) {
            title = mContext.getString(R.string.last_msgd)
            date = mContext.getString(R.string.no_messages)
        } else if (!CommonFunctions.isEmpty(last_message_for_me_at) && CommonFunctions.isEmpty(last_message_from_me_at)) {
            title = username + " " + mContext.getString(R.string.msgd_you)
            date = getTime(mContext, last_message_for_me_at)
        } else if (CommonFunctions.isEmpty(last_message_for_me_at) && !CommonFunctions.isEmpty(last_message_from_me_at)) {
            title = mContext.getString(R.string.you_msgd) + " " + username
            date = getTime(mContext, last_message_from_me_at)
        } else {
            // Reached only when both timestamps are non-empty, so the inner isEmpty checks always
            // pass here; both are parsed with the pattern from getFormat.
            try {
                if (!CommonFunctions.isEmpty(last_message_for_me_at)) {
                    last_message_date_from_opposite =
                        getFormat().parse(last_message_for_me_at)
                }

                if (!CommonFunctions.isEmpty(last_message_from_me_at)) {
                    last_message_date =
                        getFormat().parse(last_message_from_me_at)
                }
                // Example: an incoming message at 10:00 and an outgoing one at 11:00 make the
                // incoming date compare lower, so the title is you_msgd plus the username with the
                // outgoing time; equal timestamps fall through to an empty title and date.
                if (last_message_date_from_opposite != null && last_message_date != null) {
                    if (last_message_date_from_opposite.compareTo(
                            last_message_date
                        ) < 0
                    ) {
                        title = mContext.getString(R.string.you_msgd) + " " + username
                        date =
                            CommonUtility.time(mContext, last_message_from_me_at)
                    } else if (last_message_date.compareTo(
                            last_message_date_from_opposite
                        ) < 0
                    ) {
                        title = username + " " + mContext.getString(R.string.msgd_you)
                        date =
                            CommonUtility.time(mContext, last_message_for_me_at)
                    } else {
                        title = ""
                        date = ""
                    }
                } else {
                    // Taken when either parsed date is null; the title credits the user with the
                    // last message and the date stays empty.
                    title = mContext.getString(R.string.you_msgd) + " " + username
                    date = ""
                }
            } catch (e: ParseException) {
                // A timestamp that does not match getFormat lands here and gets the same you_msgd
                // title with an empty date, so the history row is still built.
                e.printStackTrace()
                title = mContext.getString(R.string.you_msgd) + " " + username
                date = ""
            }
        }

        return LastMessageInfo(title, date)
    }

    /**
     * Builds the actions model: hide state, report and block flags, username, wishlist visibility,
     * birthday-month flag and the private photo sharing label, with each null flag read as false.
     */
    private fun memberUserNote(memberProfileDto: GetMemberProfileQuery.ProfileView): MemberProfileActionsNotesAndGiftListModel {

        // The hide label appears only when is_hidden is explicitly false; a null is_hidden gives
        // isHide false together with the unhide label.
        return MemberProfileActionsNotesAndGiftListModel(
            isHide = memberProfileDto.is_hidden ?: false,
            statesHideUnHide = if (memberProfileDto.is_hidden != null && !memberProfileDto.is_hidden) mContext.getString(
                R.string.hide
            ) else mContext.getString(
                R.string.unhide
            ),
            isMemberAlreadyReported = memberProfileDto.is_user_reported_already ?: false,
            isMemberBlockedAlready = memberProfileDto.is_blocked ?: false,
            userName = setUserName(memberProfileDto.profile_attributes?.username),
            displayWishlist = setDisplayWishlist(
                memberProfileDto.display_wishlist,
                memberProfileDto.profile_attributes
            ),
            isBdayMonth = memberProfileDto.is_bday_month ?: false,
            shareUnSharePrivatePermission = setPrivatePhotoPermission(
                memberProfileDto.is_member_has_private_photo_permission ?: false
            ),
            isMemberPrivatePhotoPermission = memberProfileDto.is_member_has_private_photo_permission
                ?: false
        )
    }

    /**
     * A member who already has private photo permission is offered unshare; otherwise share.
     */
    private fun setPrivatePhotoPermission(isPrivatePhotoPermission: Boolean): String {
        return if (isPrivatePhotoPermission) {
            mContext.getString(R.string.unshare_my_private_photos)
        } else {
            mContext.getString(R.string.share_my_private_photos)
        }
    }

    /**
     * Builds the badge list and member-since text. Badges go in order selfie, background check,
     * ID, Facebook, Instagram, LinkedIn. Selfie and ID always add an item, verified or not, while
     * background check and the social badges add an unverified item only when eligible or enabled.
     * With badges null the list stays empty.
     */
    private fun memberSocialMedia(memberProfileDto: GetMemberProfileQuery.ProfileView): MemberSocialMediaModel {

        val arrayList = mutableListOf<VerificationItem>()
        memberProfileDto.badges?.apply {

            // Selfie Badge
            if (selfie?.value == true) {
                mContext.getString(R.string.selfie_verified_message).apply {
                    arrayList.add(
                        VerificationItem(
                            R.drawable.ic_selfie_badge_selected, this, true
                        )
                    )
                }
            } else {
                mContext.getString(R.string.selfie_verification_label).apply {
                    arrayList.add(
                        VerificationItem(
                            R.drawable.ic_selfie_badge_unselected, this
                        )
                    )
                }
            }


            // Background Check Badge

            if (background_check?.value == true && background_check.eligible == true) {
                // Verified needs both value and eligible true; value true with eligible false adds
                // nothing, because the else branch also requires eligibility.
                mContext.getString(R.string.bg_check_verified_message).apply {
                    arrayList.add(
                        VerificationItem(
                            R.drawable.bg_check_badge_selected, this, true
                        )
                    )
                }
            } else {

                if (background_check?.eligible == true) {
                    mContext.getString(R.string.bg_verification).apply {
                        arrayList.add(
                            VerificationItem(
                                R.drawable.bg_check_badge, this
                            )
                        )
                    }
                }
            }

            // ID Check Badge

            if (identification?.value == true) {
                mContext.getString(R.string.id_verified_message).apply {
                    arrayList.add(
                        VerificationItem(
                            R.drawable.id_check_badge_selected, this, true
                        )
                    )
                }

            } else {
                mContext.getString(R.string.id_verification).apply {
                    arrayList.add(
                        VerificationItem(
                            R.drawable.id_check_badge, this
                        )
                    )
                }
            }

            // Facebook Badge

            if (facebook?.value == true && facebook.enabled == true) {

                // Each social badge follows the same pattern: verified needs both value and
                // enabled, and a badge that is not enabled is left out entirely.
                mContext.getString(R.string.facebook_verified_message).apply {
                    arrayList.add(
                        VerificationItem(
                            R.drawable.facebook_check_badge_selected, this, true
                        )
                    )
                }
            } else {
                if (facebook?.enabled == true) {
                    mContext.getString(R.string.fb_verification).apply {
                        arrayList.add(
                            VerificationItem(
                                R.drawable.facebook_check_badge,
                                this
                            )
                        )
                    }
                }
            }

            // Instagram Badge

            if (instagram?.value == true && instagram.enabled == true) {

                mContext.getString(R.string.insta_verified_message).apply {
                    arrayList.add(
                        VerificationItem(
                            R.drawable.insta_check_badge_selected, this, true
                        )
                    )
                }
            } else {
                if (instagram?.enabled == true) {
                    mContext.getString(R.string.insta_verification).apply {
                        arrayList.add(
                            VerificationItem(
                                R.drawable.insta_check_badge,
                                this
                            )
                        )
                    }
                }
            }

            // Linkedin Badge

            if (linkedin?.value == true && linkedin.enabled == true) {
                mContext.getString(R.string.linkedin_verified_message).apply {
                    arrayList.add(
                        VerificationItem(
                            R.drawable.linkedin_check_badge_selected, this, true
                        )
                    )
                }
            } else {
                if (linkedin?.enabled == true) {
                    mContext.getString(R.string.linkedin_verification).apply {
                        arrayList.add(
                            VerificationItem(
                                R.drawable.linkedin_check_badge,
                                this
                            )
                        )
                    }
                }
            }
        }

        // The registration date is shown only when setting_hide_registration_date is the string
        // "0"; any other value, including null, leaves memberSince empty.
        val setup = if (memberProfileDto.setting_hide_registration_date.equals("0", ignoreCase = true)) {
            formattedDate(memberProfileDto.created_at.toString())
        }else{
            ""
        }

        // True if any item carries the verified flag, e.g. a verified selfie alone is enough.
        val isVerified = arrayList.any { it.isVerified }

        val setBackgroundText = setBackGroundVerifiedLabel(memberProfileDto)
        val setVerifiedDateLabel = setBackgroundVerifiedDateLabel(memberProfileDto)
        val showBGVerificationContent = showBGVerificationContent(memberProfileDto)

        // The last four arguments are positional, so they must stay in the order of the
        // MemberSocialMediaModel constructor after memberSince and verification.
        return MemberSocialMediaModel(
            memberSince = setup,
            verification = arrayList,
            isVerified, setBackgroundText, setVerifiedDateLabel, showBGVerificationContent
        )
    }

    /**
     * Picks the background check call to action. The first case is tested before the reverify one.
     * Every combination outside the two listed cases, including a null
     * has_user_requested_background_verification or missing badges, falls through to
     * request_has_been_sent.
     */
    private fun setBackGroundVerifiedLabel(memberProfileDto: GetMemberProfileQuery.ProfileView): String {
        return if (memberProfileDto.is_background_checked == "0" &&
            memberProfileDto.has_user_requested_background_verification == false&&
                memberProfileDto.badges?.background_check?.eligible == true
            ) {
            /*
            Ask to Veify
            is_background_checked = 0
            has_user_requested_background_verification = false
            eligible = true
             */

            mContext.getString(R.string.ask_toverify)

        } else if (memberProfileDto.badges?.background_check?.show_reverify_background_check == true &&
            memberProfileDto.badges.background_check.has_expired == true &&
            memberProfileDto.badges.background_check.eligible == true) {

            /*
            Ask to Re-Verify
            has_expired = true
            show_reverify_background_check = true
            eligible = true
             */
            mContext.getString(R.string.ask_to_re_verify)

        }else{

            /*
            Background Verification Request has been sent
             */
            mContext.getString(R.string.request_has_been_sent)
        }
    }

    /**
     * An eligible check without approved_at shows not_verify; every other case sends approved_at
     * as text through formattedDate.
     */
    private fun setBackgroundVerifiedDateLabel(memberProfileDto: GetMemberProfileQuery.ProfileView): String {


        val  approved_at = memberProfileDto.badges?.background_check?.approved_at

        val eligible = memberProfileDto.badges?.background_check?.eligible

        return if (approved_at == null && eligible == true){

            /*
            Not Verified
             */
            mContext.getString(R.string.not_verify)
        }else{

            // Approval date, or "not verified" when it cannot be formatted
            formattedDate(
                approved_at.toString()
            ).ifEmpty {
                mContext.getString(R.string.not_verify)
            }
        }
    }

    /**
     * A null country or market compares unequal, so the content stays hidden unless
     * is_background_checked is "1".
     */
    private fun showBGVerificationContent(memberProfileDto: GetMemberProfileQuery.ProfileView): Boolean {

        return memberProfileDto.is_background_checked == "1" || (memberProfileDto.profile_attributes?.primary_location?.country.equals("United States", true) &&
                memberProfileDto.market.equals("Global", true))

        /*
         Show means that UI will update as per following BG Verified code.
         Show for
         1) If is_background_checked = 1
         2) or countary is United States and market is Global
         Hide
         1) if country is other then united state
         2) if market is other than Global.
         */

    }



    /**
     * Pairs the icon chips with the shared memberAttributes; isWeightVisible is passed through to
     * decide the weight chip.
     */
    private fun memberAttributeInfo(
        memberProfileDto: GetMemberProfileQuery.ProfileView,
        isWeightVisible: Boolean
    ): MemberBasicAttributeInfo {
        return MemberBasicAttributeInfo(
            memberHeaderBasicInfo = memberAttributeBasicInfo(memberProfileDto, isWeightVisible),
            memberAttributes
        )
    }

    /**
     * Adds one icon chip per present attribute in a fixed order: wants, education, drinking,
     * smoking, children, ethnicity, weight, industry. Each list attribute contributes only its
     * first value, and a null first value shows as empty text.
     */
    private fun memberAttributeBasicInfo(memberProfileDto: GetMemberProfileQuery.ProfileView, isWeightVisible: Boolean): MemberHeader {

        val modelArrayList = mutableListOf<HeaderAttributeModel>()


        // Wants

        val wants = memberProfileDto.profile_attributes?.gender_preference

        // The gender_preference list only gates this chip. Its text comes from the member's own
        // sex through setGenderPreference(String), e.g. sex "male" gives the male string and
        // anything else gives the female string.
        if (!wants.isNullOrEmpty()) {
            val wantedData = setGenderPreference(memberProfileDto.sex ?: "")
            val want = HeaderAttributeModel(
                value = wantedData,
                img = R.drawable.ic_user_people
            )
            modelArrayList.add(want)
        }


        // Highest Education

        if (!memberProfileDto.profile_attributes?.education.isNullOrEmpty()){

            val highestEducation = HeaderAttributeModel(
                value = memberProfileDto.profile_attributes?.education?.get(0)?.value ?: "",
                img = R.drawable.ic_education
            )
            modelArrayList.add(highestEducation)
        }

        // Alcohol Info

        val alcoholList = memberProfileDto.profile_attributes?.drinking

        if (!alcoholList.isNullOrEmpty()) {
            val drinkingData = memberProfileDto.profile_attributes?.drinking?.get(0)?.value ?: ""
            val drinking = HeaderAttributeModel(
                value = drinkingData,
                img = R.drawable.ic_drinking
            )
            modelArrayList.add(drinking)
        }

        // Smoking Info

        val smokingList = memberProfileDto.profile_attributes?.smoking

        if (!smokingList.isNullOrEmpty()) {
            val smokeData = memberProfileDto.profile_attributes?.smoking?.get(0)?.value ?: ""
            val smoking = HeaderAttributeModel(
                value = smokeData,
                img = R.drawable.ic_smoker
            )
            modelArrayList.add(smoking)
        }

        // Register Childern

        val registerChilderen = memberProfileDto.profile_attributes?.children

        if (!registerChilderen.isNullOrEmpty()) {
            val childData = memberProfileDto.profile_attributes?.children?.get(0)?.value ?: ""
            val childern = HeaderAttributeModel(
                value = childData,
                img = R.drawable.ic_has_childern
            )
            modelArrayList.add(childern)
        }

        // Ethencity Info

        val ethencityList = memberProfileDto.profile_attributes?.ethnicity

        if (!ethencityList.isNullOrEmpty()) {

            val ethencityData = memberProfileDto.profile_attributes?.ethnicity?.get(0)?.value ?: ""

            val ethencity = HeaderAttributeModel(
                value = ethencityData,
                img = R.drawable.ic_ethnicity
            )
            modelArrayList.add(ethencity)
        }

        // Weight Info

        val weigthInfo = memberProfileDto.profile_attributes?.weight

        // Weight appears only when the caller opted in and the value exists.
        if (isWeightVisible && !weigthInfo.isNullOrEmpty()) {
            val weigthData = memberProfileDto.profile_attributes?.weight?.get(0)?.value.orEmpty()

            val weight = HeaderAttributeModel(
                value = weigthData,
                img = R.drawable.ic_weight
            )
            modelArrayList.add(weight)
        }


        //Past Industry

        val industryList = memberProfileDto.profile_attributes?.industry

        if (!industryList.isNullOrEmpty()) {

            val pastIndustryData  = memberProfileDto.profile_attributes?.industry?.get(0)?.value.orEmpty()
            val pastIndustry = HeaderAttributeModel(value = pastIndustryData, img = R.drawable.ic_industry)
            modelArrayList.add(pastIndustry)
        }

        return MemberHeader(modelArrayList)
    }

    /**
     * Appends the net_worth label in parentheses after the localised value; a null amount is
     * localised as empty text.
     */
    private fun formatNetWorth(amountString: String?): String {
        return CommonFunctions.returnLocalisedAttributeValue(mContext, amountString ?: "") + " (${
            ContextCompat.getString(mContext, R.string.net_worth)})"
    }

    /**
     * Maps a currency code found anywhere in the input to an icon, testing USD, GBP, CNY, EUR,
     * JPY, MXN and then CAD, so the first match wins. isNetWorth picks the net-worth variant over
     * the income one, and input with no match returns 0.
     */
    private fun setCurrencyImage(input: String, isNetWorth: Boolean = false): Int {

        return when {
            input.contains("USD", ignoreCase = true) -> {
                if (isNetWorth) R.drawable.ic_currency_networth_usd else R.drawable.ic_currency_income_usd
            }

            input.contains("GBP", ignoreCase = true) -> {
                if (isNetWorth) R.drawable.ic_currency_networth_gbp else R.drawable.ic_currency_income_gbp
            }

            input.contains("CNY", ignoreCase = true) -> {
                if (isNetWorth) R.drawable.ic_currency_networth_cny else R.drawable.ic_currency_income_cny
            }

            input.contains("EUR", ignoreCase = true) -> {
                if (isNetWorth) R.drawable.ic_currency_networth_eur else R.drawable.ic_currency_income_eur
            }

            input.contains("JPY", ignoreCase = true) -> {
                if (isNetWorth) R.drawable.ic_currency_networth_jpy else R.drawable.ic_currency_income_jpy
            }

            input.contains("MXN", ignoreCase = true) -> {
                if (isNetWorth) R.drawable.ic_currency_networth_mxn else R.drawable.ic_currency_income_mxn
            }

            input.contains("CAD", ignoreCase = true) -> {
                if (isNetWorth) R.drawable.ic_currency_networth_cad else R.drawable.ic_currency_income_cad
            }

            else -> 0
        }
    }
    /**
     * Exactly two locations select ic_header_home_one; null, zero, one, or three or more use
     * ic_header_home.
     */
    private fun setHomeIcon(locations: List<GetMemberProfileQuery.Location?>?): Int {
        return if (locations?.size == 2){
            R.drawable.ic_header_home_one
        }else{
            R.drawable.ic_header_home
        }
    }

    /**
     * Any value other than male, ignoring case, yields the female string; this includes the empty
     * string passed for a null sex.
     */
    private fun setGenderPreference(gender: String): String {
        return if (gender.equals(other = "male", ignoreCase = true)) {
            ContextCompat.getString(mContext, R.string.male)
        } else {
            ContextCompat.getString(mContext, R.string.female)
        }
    }

    /**
     * About text is the first about_me value or empty; the caller drops this model when that text
     * is empty.
     */
    private fun memberAbout(memberProfileDto: GetMemberProfileQuery.ProfileView): AboutMeModel {

        return AboutMeModel(
            aboutMe = memberProfileDto.profile_attributes?.about_me?.getOrNull(0)?.value
                ?: "", profileAttributes = memberAttributes
        )
    }

    /**
     * Looking-for text is the first looking_for value or empty; unlike about, this section is
     * always added.
     */
    private fun memberLookingFor(memberProfileDto: GetMemberProfileQuery.ProfileView): LookingForModel {

        return LookingForModel(
            lookingFor = memberProfileDto.profile_attributes?.looking_for?.getOrNull(0)?.value ?: "",
            showMaleWoman = setMaleWomanTitle(memberProfileDto),
            profileAttributes = memberAttributes
        )
    }

    /**
     * Builds the wanted-gender title with an age range. Two preferences give men/women. Otherwise
     * a first value of exactly "male" (case-sensitive here) gives men, and anything else,
     * including no preference, gives women. Example: preference [male], min ["25"], max ["60"]
     * gives men, then msg_rest_age, then 25-60+.
     */
    private fun setMaleWomanTitle(memberProfileDto: GetMemberProfileQuery.ProfileView): String {

        return if (memberProfileDto.profile_attributes?.gender_preference?.size == 2) {
            val men = ContextCompat.getString(mContext, R.string.men)
            val women = ContextCompat.getString(mContext, R.string.women)
            val age = ContextCompat.getString(mContext, R.string.msg_rest_age)
            val minAge = setMinAge(memberProfileDto.profile_attributes?.preferred_min_age)
            val maxAge =
                setMaxAge(memberProfileDto.profile_attributes?.preferred_max_age ?: listOf())
            "$men/$women (${age} ${minAge}-${maxAge})"
        } else {
            if (memberProfileDto.profile_attributes?.gender_preference?.getOrNull(0)?.value == "male") {
                val men = ContextCompat.getString(mContext, R.string.men)
                val age = ContextCompat.getString(mContext, R.string.msg_rest_age)
                val minAge = setMinAge(memberProfileDto.profile_attributes?.preferred_min_age)
                val maxAge =
                    setMaxAge(memberProfileDto.profile_attributes?.preferred_max_age ?: listOf())
                "$men (${age} ${minAge}-${maxAge})"
            } else {
                val women = ContextCompat.getString(mContext, R.string.women)
                val age = ContextCompat.getString(mContext, R.string.msg_rest_age)
                val minAge = setMinAge(memberProfileDto.profile_attributes?.preferred_min_age)
                val maxAge =
                    setMaxAge(memberProfileDto.profile_attributes?.preferred_max_age ?: listOf())
                "$women (${age} ${minAge}-${maxAge})"
            }
        }
    }

    /**
     * An empty list means no upper bound and shows "60+", and a stored "60" is also shown as
     * "60+"; a null first entry gives empty text. Example: ["45"] gives "45".
     */
    private fun setMaxAge(model: List<GetMemberProfileQuery.Preferred_max_age?>): String {
        val data = if (model.isNotEmpty()) {
            model[0]?.value ?: ""
        } else {
            "60+"
        }

        return if (data == "60") "60+" else data
    }

    /**
     * A null or empty list defaults to "18"; otherwise the first value is used, or empty text if
     * that entry is null.
     */
    private fun setMinAge(model: List<GetMemberProfileQuery.Preferred_min_age?>?): String {
        return if (!model.isNullOrEmpty()) {
            model[0]?.value ?: ""
        } else {
            "18"
        }
    }

    /**
     * Builds header chips in order: current location, then recent location and last seen, then
     * height, up to two extra regions, and relationship status. Recent location and last seen
     * appear only when lastActivity exists and the matching hide setting is "0".
     */
    private fun memberHeaderBasicInfo(memberProfileDto: GetMemberProfileQuery.ProfileView): MemberHeader {

        val modelArrayList = mutableListOf<HeaderAttributeModel>()
        // Current Location

        if (!memberProfileDto.profile_attributes?.primary_location?.name.isNullOrEmpty()) {
            // Presence is tested on primary_location.name, but the chip shows "city, country",
            // with each part empty when missing.
            val city = memberProfileDto.profile_attributes?.primary_location?.city ?: ""
            val country = memberProfileDto.profile_attributes?.primary_location?.country ?: ""

            val currentLocation = HeaderAttributeModel(
                value = "$city, $country",
                img = setHomeIcon(memberProfileDto.locations)
            )
            modelArrayList.add(currentLocation)
        }

        memberProfileDto.lastActivity?.apply {

            // Location And Last Seen
            if (memberProfileDto.setting_hide_recent_location.equals("0",ignoreCase = true)){
                val lastLocation = HeaderAttributeModel(
                    value = "${ContextCompat.getString(mContext, R.string.now)}: ${this.ipaddr_country
                    }",
                    img = R.drawable.ic_header_location
                )
                modelArrayList.add(lastLocation)
            }

            if (memberProfileDto.setting_hide_activity_online_status.equals("0",ignoreCase = true)){
                // updated_at is turned into text and formatted by CommonUtility.time for the
                // last-seen chip.
                val last_login_date = CommonUtility.time(mContext, updated_at.toString())

                val lastActivity = HeaderAttributeModel(
                    value = last_login_date, img = R.drawable.ic_header_last_seen_ball
                )
                modelArrayList.add(lastActivity)
            }
        }

        // Height

        val height = memberProfileDto.profile_attributes?.height

        if (!height.isNullOrEmpty()) {
            val heightData = memberProfileDto.profile_attributes?.height?.get(0)?.value ?: ""

            val height = HeaderAttributeModel(
                value = heightData,
                img = R.drawable.ic_header_height
            )
            modelArrayList.add(height)
        }

        // Regions

        val locations = memberProfileDto.locations

        if (!locations.isNullOrEmpty()) {

            // Regions are read by index: two or three locations add the second entry's
            // name_alpha_2, and three also add the third. One location, or four or more, add no
            // region chip.
            if (memberProfileDto.locations?.size == 2 || memberProfileDto.locations?.size == 3){

                val regionData = memberProfileDto.locations?.get(1)?.name_alpha_2?: ""

                val regionalOne = HeaderAttributeModel(
                    value = regionData,
                    img = R.drawable.ic_header_home_two
                )
                modelArrayList.add(regionalOne)
            }


            if (memberProfileDto.locations?.size == 3){

                val regionData = memberProfileDto.locations?.get(2)?.name_alpha_2?: ""

                val regionalTwo = HeaderAttributeModel(
                    value = regionData,
                    img = R.drawable.ic_header_home_three
                )
                modelArrayList.add(regionalTwo)
            }

        }

        // Relationship Status

        val relationShipStatus = memberProfileDto.profile_attributes?.relationship_status

        if (!relationShipStatus.isNullOrEmpty()) {
            val relationShipStatusData =
                memberProfileDto.profile_attributes?.relationship_status?.get(0)?.value ?: ""

            val relationShip = HeaderAttributeModel(
                value = relationShipStatusData,
                img = R.drawable.ic_filled_black_heart
            )
            modelArrayList.add(relationShip)
        }

        return MemberHeader(modelArrayList)
    }

    /**
     * Assembles photos and counts. Each photo source is derived again for every argument from the
     * same DTO, so all arguments see identical lists. photoCountPrivate is the reported private
     * count, not the number of approved private URLs.
     */
    private fun memberProfileBasicInfo(memberProfileDto: GetMemberProfileQuery.ProfileView): MemberProfileBasicInfo {

        return MemberProfileBasicInfo(
            profileAttributes = memberAttributes,
            photoList = getPhotoList(
                memberProfileDto.photos?.default?.url?.let { getProfilePicUrl(it) } ?: "",
                memberProfileDto.photos?.public?.let { getPublicPhoto(it) } ?: MemberProfilePhotoList(),
                memberProfileDto.photos?.private?.let { getPrivatePhoto(it) } ?: MemberProfilePhotoList(),
            ),
            photoCountPrivate = memberProfileDto.photos?.private?.let { getPrivatePhoto(it) }?.count ?: 0,
            photosWithOrder = getPhotoListWithOrder(
                memberProfileDto.photos?.default?.url?.let { getProfilePicUrl(it) } ?: "",
                memberProfileDto.photos?.public?.let { getPublicPhoto(it) } ?: MemberProfilePhotoList(),
                memberProfileDto.photos?.private?.let { getPrivatePhoto(it) } ?: MemberProfilePhotoList(),
            ),
            isVisible = setVisibleView(memberProfileDto.uid ?: "", public = memberProfileDto.photos?.public?.let { getPublicPhoto(it) } ?: MemberProfilePhotoList(), private = memberProfileDto.photos?.private?.let { getPrivatePhoto(it) } ?: MemberProfilePhotoList()),
            hasMinOneApprovedPhoto = setHasMinOneApprovedPhoto(
                defaultUrl = memberProfileDto.photos?.default?.url?.let { getProfilePicUrl(it) } ?: "",
                publicPhotos = memberProfileDto.photos?.public?.let { getPublicPhoto(it) } ?: MemberProfilePhotoList(),
                privatePhotos = memberProfileDto.photos?.private?.let { getPrivatePhoto(it) } ?: MemberProfilePhotoList(),
                memberProfileDto.has_user_requested_more_photo ?: false
            )
        )
    }

    /**
     * Returns req_sent whenever a request is already out. Otherwise it returns
     * ask_them_to_upload_one when there is no default URL and the counts sum to zero or less, else
     * ask_them_to_upload_more_photos. Example: no default URL, counts 0 and 0, not requested gives
     * ask_them_to_upload_one.
     */
    private fun setHasMinOneApprovedPhoto(
        defaultUrl: String,
        publicPhotos: MemberProfilePhotoList,
        privatePhotos: MemberProfilePhotoList,
        requested_already: Boolean
    ): String {

        return if (publicPhotos.count + privatePhotos.count <= 0 && defaultUrl.isNullOrEmpty()) {
            if (requested_already) {
                mContext.getString(R.string.req_sent)
            } else {
                mContext.getString(R.string.ask_them_to_upload_one)
            }
        } else {
            if (requested_already) {
                mContext.getString(R.string.req_sent)
            } else {
                mContext.getString(R.string.ask_them_to_upload_more_photos)
            }
        }
    }

    /**
     * True only when the profile is not the signed-in user's own, per getUserUID on the Context,
     * and the public and private counts total at most one. Example: counts 1 and 0 give true,
     * while 1 and 1 give false.
     */
    private fun setVisibleView(
        memberUID: String,
        public: MemberProfilePhotoList,
        private: MemberProfilePhotoList
    ): Boolean {
        return !(memberUID == mContext.getUserUID() || public.count + private.count > 1)
    }

    /**
     * Same order as getPhotoList (default, approved public, approved private) but without the
     * private marker entry or the wrap-around copies, so positions map directly to photos.
     */
    private fun getPhotoListWithOrder(
        defaultPhotos: String,
        public: MemberProfilePhotoList,
        private: MemberProfilePhotoList
    ): List<MemberProfilePhoto> {
        val photoList = mutableListOf<MemberProfilePhoto>()
        photoList.add(
            MemberProfilePhoto(
                photolink = defaultPhotos
            )
        )

        public.approved.forEach {
            val photo = MemberProfilePhoto(
                photolink = it,
                photoCountPublic = public.count
            )
            photoList.add(photo)
        }

        private.approved.forEach {
            val photo = MemberProfilePhoto(
                photolink = it,
                photoCountPrivate = private.count
            )
            photoList.add(photo)
        }

        return photoList
    }

    /**
     * Public entries carry the public count and private ones the private count, while the default
     * entry carries neither.
     */
    private fun getPhotoList(
        defaultPhotos: String,
        public: MemberProfilePhotoList,
        private: MemberProfilePhotoList
    ): List<MemberProfilePhoto> {
        val photoList = mutableListOf<MemberProfilePhoto>()
        photoList.add(
            MemberProfilePhoto(
                photolink = defaultPhotos
            )
        )

        public.approved.forEach {
            val photo = MemberProfilePhoto(
                photolink = it,
                photoCountPublic = public.count
            )
            photoList.add(photo)
        }

        private.approved.forEach {
            val photo = MemberProfilePhoto(
                photolink = it,
                photoCountPrivate = private.count
            )
            photoList.add(photo)
        }
        // When the member reports private photos but none are approved, one entry with the literal
        // link PrivatePhotoView and the private count is appended; e.g. count 3 with no approved
        // URLs adds exactly one such entry.
        if (private.count != 0) {
            if (private.approved.isEmpty()) {
                photoList.add(
                    MemberProfilePhoto(
                        photolink = "PrivatePhotoView",
                        photoCountPrivate = private.count
                    )
                )
            }
        }
        // Wrap the list with its last item in front and its first item at the end
        return if (photoList.size == 1) {
            // Example: [default, public1, public2] becomes [public2, default, public1, public2,
            // default]; a list holding only the default entry comes back unchanged.
            photoList
        } else {
            listOf(photoList.last()).plus(photoList).plus(listOf(photoList.first()))
        }
    }

    /**
     * Derives the shared attributes. isOnline needs the hide setting "0" and is_online read
     * through toBooleanValue. isFavorited means favorited_by is non-empty, and favoritedMe follows
     * favorite_user_at. countryISOCode comes from the first location, and isGrantedPrivatePhotos
     * means the approved private list is non-empty.
     */
    private fun memberProfileAttribute(memberProfileDto: GetMemberProfileQuery.ProfileView): MemberProfileAttributes {
        return MemberProfileAttributes(
            username = setUserName(memberProfileDto.profile_attributes?.username),
            genderPreference = setGenderPreference(memberProfileDto.profile_attributes?.gender_preference),
            heading = setHeading(memberProfileDto.profile_attributes?.heading),
            userAge = memberProfileDto.age ?: "",
            isOnline = memberProfileDto.setting_hide_activity_online_status.equals("0",ignoreCase = true) && memberProfileDto.is_online?.let { toBooleanValue(it) } ?: false,
            isVerification = memberProfileDto.badges?.identification?.value ?: false,
            isDiamondUser = memberProfileDto.badges?.diamond?.value ?: false,
            isPremiumUser = memberProfileDto.badges?.premium?.value ?: false,
            displayWishlist = setDisplayWishlist(
                memberProfileDto.display_wishlist,
                memberProfileDto.profile_attributes
            ),
            isFavorited = (memberProfileDto.favorited_by?.size ?: 0) > 0,
            conversationUID = !CommonFunctions.isEmpty(memberProfileDto.conversation_uid ?: ""),
            sex = memberProfileDto.sex ?: "",
            profilePic = memberProfileDto.photos?.default?.url?.let { getProfilePicUrl(it) } ?: "",
            primaryLocation = memberProfileDto.profile_attributes?.primary_location?.name ?: "",
            hasRequestedPrivatePhoto = memberProfileDto.has_requested_private_photo ?: false,
            favoritedMe = !CommonFunctions.isEmpty(memberProfileDto.favorite_user_at.toString()),
            countryISOCode = memberProfileDto.locations?.getOrNull(0)?.country_code ?: "",
            isGrantedPrivatePhotos = memberProfileDto.photos?.private?.approved.isNullOrEmpty().not(),
            seekingTags = memberProfileDto.profile_attributes?.seeking_tags?.let { setSeekingTags(it) }
                ?: listOf(),
            isMemberAlreadyReported = memberProfileDto.is_user_reported_already ?: false,
            isMemberBlockedAlready = memberProfileDto.is_blocked ?: false,
            memberUID = memberProfileDto.uid ?: ""
        )
    }

    /**
     * True only when displayWishlist is the string "1" and the first account_type value equals
     * Constants.ATTRACTIVE_TYPE ignoring case; every other combination returns false.
     */
    private fun setDisplayWishlist(
        displayWishlist: String?,
        profileAttributes: GetMemberProfileQuery.Profile_attributes?
    ): Boolean {

        if (displayWishlist == "1"){
            val accountType = profileAttributes?.account_type?.get(0)?.value
            if (accountType.toString().equals(Constants.ATTRACTIVE_TYPE, ignoreCase = true)){
                return true
            }
        }
        return false

    }

    /**
     * Otherwise the first username entry, as text, goes through CommonFunctions.transformUsername.
     */
    private fun setUserName(username: List<GetMemberProfileQuery.Username?>?): String {
        // An empty or missing list gives the no-username label.
        return if (username.isNullOrEmpty()){
            mContext.getString(R.string.no_username)
        }else{
            CommonFunctions.transformUsername(
                mContext,
                username?.get(0)?.value.toString()
            )
        }

    }

    /**
     * First heading value as text, or empty when the list is null or empty.
     */
    private fun setHeading(heading: List<GetMemberProfileQuery.Heading?>?): String {
        return if (!heading.isNullOrEmpty()) {
            heading.get(0)?.value.toString()
        } else {
            ""
        }
    }

    /**
     * Copies every preference value as text, keeping order and duplicates; a null list gives an
     * empty list.
     */
    private fun setGenderPreference(genderPreference: List<GetMemberProfileQuery.Gender_preference?>?): List<String> {
        val gender = mutableListOf<String>()
        genderPreference?.forEach {
            gender.add(it?.value.toString())
        }
        return gender
    }

    /**
     * One SeekingTagModel per entry, carrying id, value and description as text, in input order.
     */
    private fun setSeekingTags(seekingTags: List<GetMemberProfileQuery.Seeking_tag?>): List<SeekingTagModel> {

        val tagList = mutableListOf<SeekingTagModel>()

        seekingTags.forEach {
            tagList.add(
                SeekingTagModel(
                    it?.id.toString(), it?.value.toString(), it?.description.toString()
                )
            )
        }
        return tagList
    }

    /**
     * Prefers thumb2x, then thumb, then original; when all three are null it returns a fixed
     * literal URL string.
     */
    private fun getProfilePicUrl(url: GetMemberProfileQuery.Url): String {
        return url.thumb2x ?: url.thumb ?: url.original ?: "https://empty"
    }

    /**
     * count comes from the server field and defaults to 0; it is not derived from the approved
     * list, so the two can disagree.
     */
    private fun getPublicPhoto(publicView: GetMemberProfileQuery.Public): MemberProfilePhotoList {
        return MemberProfilePhotoList(
            count = publicView.count ?: 0, approved = publicView.approved?.publicPhotoURL()
                ?: listOf()
        )
    }

    /**
     * Each entry with a url object adds one link by the same thumb2x, thumb, original preference
     * as getProfilePicUrl; entries with a null url are skipped.
     */
    private fun List<GetMemberProfileQuery.Approved?>.publicPhotoURL(): List<String> {
        val photoList = mutableListOf<String>()
        this.forEach {
            it?.url?.apply {
                val url = this.thumb2x ?: this.thumb ?: this.original ?: "https://empty"
                if (url != null) {
                    photoList.add(url)
                }
            }
        }
        return photoList
    }

    /**
     * Private counterpart of getPublicPhoto with the same defaults.
     */
    private fun getPrivatePhoto(privateView: GetMemberProfileQuery.Private): MemberProfilePhotoList {
        return MemberProfilePhotoList(
            count = privateView.count ?: 0, approved = privateView.approved?.privatePhotoURL()?: listOf()
        )
    }

    /**
     * Same selection rule as publicPhotoURL, applied to the private approved type.
     */
    private fun List<GetMemberProfileQuery.Approved1?>.privatePhotoURL(): List<String> {
        val photoList = mutableListOf<String>()
        this.forEach {
            it?.url?.apply {
                val url = this.thumb2x ?: this.thumb ?: this.original ?: "https://empty"
                if (url != null) {
                    photoList.add(url)
                }
            }
        }
        return photoList
    }
}
