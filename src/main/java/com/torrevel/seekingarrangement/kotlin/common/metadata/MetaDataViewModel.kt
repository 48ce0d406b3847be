/*
 * Answers questions about the signed-in member and app switches from two sources. The first is
 * values stored through SAPreferences under fixed keys. The second is the MetaDataModel held by
 * the ModelManager singleton's cache manager. Nearly every metadata getter first calls
 * refreshMetaData, so it reads whatever model the cache holds at that moment. A missing model or
 * missing field falls back to a default: empty string, 0, false, true for a few flags, or the text
 * "null" for getters that call toString. forceHostContainer writes the preference flag that
 * isNewMessages reads. resetNagBarModel and setLastSearch change the model last fetched without
 * refreshing first.
 */
package com.torrevel.seekingarrangement.kotlin.common.metadata

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.kotlin.features.common.models.LimitedExposure
import com.torrevel.seekingarrangement.kotlin.features.common.models.MessageTouConfig
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.SearchableNagbarModel
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.models.LivenessData
import com.torrevel.seekingarrangement.models.IDVModel
import com.torrevel.seekingarrangement.models.MetaDataModel
import com.torrevel.seekingarrangement.models.NagBarModel
import com.torrevel.seekingarrangement.models.NjAndCtModel
import com.torrevel.seekingarrangement.models.OneClickRebuyModel
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.utils.Constants

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

@HiltViewModel
class MetaDataViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Captured once at construction, so it can be out of date by the time a getter runs; the
     * getters refresh it before reading.
     */
    private var metaDataModel: MetaDataModel? = ModelManager.getInstance().cacheManager.metaDataModel
    /**
     * Re-reads only the reference from the cache manager; fields are then read from whatever
     * object the cache returned.
     */
    private fun refreshMetaData() {
        metaDataModel = ModelManager.getInstance().cacheManager.metaDataModel
    }

    /**
     * The preference getters never touch metaDataModel, so they give the same answer whether or
     * not the cache holds metadata.
     */
    fun getUserUID(): String {
        return SAPreferences.readString(context, "uid")
    }

    fun getApiKey(): String {
        return SAPreferences.readString(context, "api_key")
    }

    fun getApiSecret(): String {
        return SAPreferences.readString(context, "api_secret")
    }

    fun isLoggedIn(): Boolean {
        // The login state is stored as an int, and only the exact value 1 counts as logged in.
        return SAPreferences.readInt(context, "is_logged") == 1
    }

    fun getCfCountry(): String {
        return SAPreferences.readString(context, "cfCountry")
    }

    fun isNewMessages(): Boolean {
        return SAPreferences.getBoolean(context, "new_messages")
    }

    fun isLocaleChina(): Boolean {
        // Uses contains on the full locale text, so values with a script or extension suffix such
        // as "zh_TW_#Hant" still match, while plain "zh" does not.
        return Locale.getDefault().toString().run {
            contains("zh_CN") || contains("zh_HK") || contains("zh_TW")
        }
    }

    fun forceHostContainer(old: Boolean) {
        // With old set to true, kotlin_host and new_profile are both turned off; with false, both
        // are turned on. In both branches new_messages is written as false, so isNewMessages
        // returns false after either call.
        if (old) {
            SAPreferences.putBoolean(
                context, "kotlin_host", false
            )
            SAPreferences.putBoolean(
                context, "new_profile", false
            )
            SAPreferences.putBoolean(
                context, "new_messages", false
            )
        } else {
            SAPreferences.putBoolean(
                context, "kotlin_host", true
            )
            SAPreferences.putBoolean(
                context, "new_profile", true
            )
            SAPreferences.putBoolean(
                context, "new_messages", false
            )
        }
    }

    fun isPasswordLoginEnabled(): Boolean {
        refreshMetaData()
        // Returns the stored flag whenever it is present, including false; only a missing model or
        // missing field falls through to true.
        metaDataModel?.isPasswordLoginEnabled?.let {
            return it
        }
        return true
    }

    fun getUserName(): String {
        refreshMetaData()
        return metaDataModel?.username ?: ""
    }

    fun isProfileHidden(): Boolean {
        refreshMetaData()
        return metaDataModel?.getis_hidden_profile() == 1
    }

    fun getBoostCredits(): Int {
        refreshMetaData()
        return metaDataModel?.getBoost_credits() ?: 0
    }

    fun getAccountType(): String {
        refreshMetaData()
        // Calling toString on a null value yields the text "null", not an empty string, so callers
        // see "null" when there is no model.
        return metaDataModel?.account_type.toString()
    }

    fun getAvailableBoostUid(): String {
        refreshMetaData()
        return metaDataModel?.getAvailable_boost_uid() ?: ""
    }

    fun isTouEnabled(): Boolean {
        refreshMetaData()
        return metaDataModel?.touConfig?.enableTou ?: false
    }

    fun getProfilePic(): String {
        refreshMetaData()
        return metaDataModel?.profile_picture ?: ""
    }

    fun isGenerousAccountType(): Boolean {
        refreshMetaData()
        return metaDataModel?.account_type == Constants.GENEROUS_TYPE
    }

    fun isAttractiveAccountType(): Boolean {
        refreshMetaData()
        return metaDataModel?.account_type == Constants.ATTRACTIVE_TYPE
    }

    fun isOnboardingRequired(): Boolean {
        refreshMetaData()
        return metaDataModel?.onboardingData?.required == true
    }

    fun isPremium(): Boolean {
        refreshMetaData()
        return metaDataModel?.is_premium == 1
    }

    private fun subscriptionStatus(): String {
        refreshMetaData()
        return metaDataModel?.getSubscription_status() ?: ""
    }

    fun isMale(): Boolean {
        refreshMetaData()
        // Case-insensitive, so "Male" or "MALE" both match; a null sex compared with the non-null
        // constant gives false.
        return Male.equals(metaDataModel?.sex, true)
    }

    fun saFounder(): Boolean {
        refreshMetaData()
        return metaDataModel?.isFounder ?: false
    }

    fun isDiamond(): Boolean {
        refreshMetaData()
        return metaDataModel?.is_diamond == 1
    }

    fun isApproved(): Boolean {
        refreshMetaData()
        return metaDataModel?.is_approved == 1
    }

    /**check if the subscription is expiring*/
    fun isExpiring(): Boolean {
        refreshMetaData()
        return metaDataModel?.is_expiring == 1
    }

    fun isBoosted(): Boolean {
        refreshMetaData()
        val isBoosted = metaDataModel?.is_boosted
        // Unlike the int flags, is_boosted is compared with the text "1".
        return isBoosted == "1"
    }

    fun boostEndedAt(): String {
        refreshMetaData()
        return metaDataModel?.getBoost_ended_at() ?: ""
    }

    fun isBoostTimerRemains(): Boolean {
        refreshMetaData()
        // boostEndedAt returns "" when there is no data, and "" is not "0". So missing data counts
        // as time remaining: "" gives true, while "0" gives false.
        return !boostEndedAt().equals("0", true)
    }

    /**check if the subscription
     * is set to renew automatically*/
    fun autoRenew(): Boolean {
        refreshMetaData()
        return metaDataModel?.is_auto_renew == 1
    }

    /**check if the current members
     * gender preference is male*/
    fun isGenderPrefMale(): Boolean {
        refreshMetaData()
        // A null gender_preference compared with the non-null constant gives false, so a missing
        // preference is neither male nor female.
        return metaDataModel?.gender_preference.equals(Male, true)
    }

    /**check if the current members
     * gender preference is female*/
    fun isGenderPrefFemale(): Boolean {
        refreshMetaData()
        return metaDataModel?.gender_preference.equals(Female, true)
    }

    fun getIdvStatus(): String {
        refreshMetaData()
        return metaDataModel?.idvModel?.status ?: ""
    }

    fun getIdvStatusValue(): Boolean {
        refreshMetaData()
        return metaDataModel?.idvModel?.isValue ?: false
    }

    fun isProfileFilledAllLessPublicPhoto(): Boolean {
        refreshMetaData()
        return metaDataModel?.profile_filled_all_less_public_photo?.equals("1", true) ?: false
    }

    fun isProfileActivated(): Boolean {
        refreshMetaData()
        return metaDataModel?.is_activated == 1
    }

    fun isMemberEtiquetteAgreed(): Boolean {
        return SAPreferences.getBoolean(
            context, "isAddedMEA"
        )
    }

    fun getOnClickRebuyModel(): OneClickRebuyModel? {
        refreshMetaData()
        return metaDataModel?.oneClickRebuyModel
    }

    fun anyMemberCanUpgrade(): Boolean {
        refreshMetaData()
        return metaDataModel?.isAny_member_can_upgrade ?: false
    }

    fun getEmailAddressMasked(): String {
        refreshMetaData()
        return metaDataModel?.emailMask ?: ""
    }

    fun getEmailAddress(): String {
        refreshMetaData()
        return metaDataModel?.email ?: ""
    }

    fun isForceVerifyEmail(): Boolean {
        refreshMetaData()
        return metaDataModel?.isForce_verify_email ?: false
    }

    fun isInvalidEmail(): Boolean {
        refreshMetaData()
        return metaDataModel?.isIs_invalid_email ?: false
    }

    fun isCaptchaEnabledForSettings(): Boolean {
        refreshMetaData()
        // Defaults to true, so captcha stays on for settings when the metadata does not say
        // otherwise.
        return metaDataModel?.isEnableCaptchaSettings ?: true
    }

    fun getGender(): String {
        refreshMetaData()
        return metaDataModel?.sex ?: ""
    }

    fun getNagBarModel(): NagBarModel? {
        refreshMetaData()
        return metaDataModel?.nagBarModel
    }

    fun resetNagBarModel() {
        // Does not refresh first, so it clears the nag bar only on the model object last fetched.
        // A model the cache swapped in later keeps its own nag bar.
        metaDataModel?.nagBarModel = null
    }

    fun getMobileProductID(): String {
        refreshMetaData()
        return metaDataModel?.mobile_product_id.toString()
    }

    /**get the current status of membership payment*/
    fun getCurrentStatus(): String {
        refreshMetaData()
        return metaDataModel?.current_status.toString()
    }

    fun getPreviousStatus(): String {
        refreshMetaData()
        return metaDataModel?.previous_status.toString()
    }

    fun getMessageTouConfig(): MessageTouConfig? {
        refreshMetaData()
        return metaDataModel?.messageTouConfig
    }

    fun shouldShowMessagePremiumUpgrade(): Boolean {
        refreshMetaData()
        // Both branches require is_activated == 1, so the result depends only on that flag. For
        // example, an activated member whose photo flag is "0" still gets true.
        return if (metaDataModel?.profile_filled_all_less_public_photo == "1" && metaDataModel?.is_activated == 1) {
            true
        } else {
            metaDataModel?.is_activated == 1
        }
    }

    fun isMetricUnitMeasurement(): Boolean {
        refreshMetaData()
        // getUnitMeasurement yields "null" when there is no model, which does not equal "metric",
        // so the result is false.
        return getUnitMeasurement().equals("metric", true)
    }

    fun isUgcPopupShow(): Boolean? {
        refreshMetaData()
        // Returns null when there is no model, otherwise the inverse of the UGC agreement flag, so
        // callers handle three outcomes.
        return metaDataModel?.let { !metaDataModel!!.isIs_ugc_agreed }
    }

    fun getUnitMeasurement(): String {
        refreshMetaData()
        return metaDataModel?.unit_measurement.toString()
    }

    fun isUnitMeasurement(): Boolean {
        // An empty value cannot equal "metric" either, so this returns the same answer as
        // isMetricUnitMeasurement.
        if (getUnitMeasurement().isNotEmpty()) {
            return getUnitMeasurement().equals("metric", true)
        }
        return false
    }

    fun shouldShowRestrictionInfo(): Boolean {
        refreshMetaData()
        // The upgrade flag wins on its own. Otherwise the member needs both activation (1) and the
        // photo flag "1".
        return if (metaDataModel?.isAny_member_can_upgrade == true) {
            true
        } else {
            metaDataModel?.is_activated == 1 && metaDataModel?.profile_filled_all_less_public_photo == "1"
        }
    }

    fun getGenderPreference(): String {
        refreshMetaData()
        return metaDataModel?.gender_preference.toString()
    }

    fun getIsFeatureRestricted(): Boolean {
        refreshMetaData()
        return metaDataModel?.is_feature_restricted == 1
    }

    fun getIPCountry(): String {
        refreshMetaData()
        return metaDataModel?.ip_country.toString()
    }

    private fun getLocationCountry(): String {
        refreshMetaData()
        return metaDataModel?.location_country.toString()
    }

    fun isAnyMemberCanUpgrade(): Boolean? {
        refreshMetaData()
        // Null when there is no model, unlike anyMemberCanUpgrade, which falls back to false.
        return metaDataModel?.let { metaDataModel!!.isAny_member_can_upgrade }
    }

    fun getProfilePercentage(): Int {
        refreshMetaData()
        return metaDataModel?.profile_percentage ?: 0
    }

    fun reqProfileCompletion(): Boolean {
        refreshMetaData()
        // The threshold is inclusive: 94 gives true, 93 gives false, and a missing percentage
        // gives false.
        return metaDataModel?.profile_percentage?.let { it >= 94 }
            ?: false
    }

    fun isCompleteProfile(): Boolean {
        refreshMetaData()
        // Only exactly 100 counts; 99 is not complete.
        return metaDataModel?.profile_percentage == 100
    }

    fun hasProfileMinFieldsCompleted(): Boolean {
        refreshMetaData()
        return metaDataModel?.profile_percentage_min?.let { it == 100 } ?: false
    }

    fun isChinaCountry() : Boolean {
        // Either the IP country or the location country matching "China" in any case is enough.
        // Missing values come back as "null" and never match.
        return getIPCountry().equals("China", true) ||
                getLocationCountry().equals("China", true)
    }

    fun isUnauthorizedAccess() : Boolean {
        refreshMetaData()
        return metaDataModel?.getnotify_unauthorized_access() ?: false
    }

    fun isRedirectToOnSite() : Boolean {
        refreshMetaData()
        return metaDataModel?.isIs_on_site_message ?: false
    }

    fun isRedirectToEUActivity() : Boolean {
        refreshMetaData()
        return metaDataModel?.isIs_new_tc ?: false
    }

    fun getLimitedExposureData() : LimitedExposure? {
        refreshMetaData()
        return metaDataModel?.limitedExposure
    }

    fun isLimitedExposureActive() : Boolean? {
        refreshMetaData()
        // Null when there is no model or no limited-exposure data, so absence can be told apart
        // from an inactive state.
        return getLimitedExposureData()?.let {
            it.is_active
        }
    }

    fun expiryLimitedExposure() : String? {
        refreshMetaData()
        return getLimitedExposureData()?.expire_at
    }

    fun isTwoRecoveryCodeNotified() : Boolean {
        refreshMetaData()
        return metaDataModel?.getis_2fa_recovery_code_notified() ?: false
    }

    fun isShowDisclaimerDialog(): Boolean {
        refreshMetaData()
        return metaDataModel?.njAndCtModel?.isShow_disclaimer_for_ct_and_nj_modal ?: false
    }

    fun getDisclaimerDataModel(): NjAndCtModel? {
        refreshMetaData()
        return metaDataModel?.njAndCtModel
    }

    fun isReactivated(): Boolean {
        refreshMetaData()
        return metaDataModel?.isReactivated == true
    }

    fun getLastSearch(): String {
        refreshMetaData()
        // Here a null lastSearch becomes "" rather than the "null" text other toString getters
        // produce.
        return metaDataModel?.lastSearch?.toString() ?: ""
    }

    fun setLastSearch() {
        // Does not refresh first, so it blanks the search on the model last fetched. getLastSearch
        // then returns "" until the cache holds a model with a value.
        metaDataModel?.lastSearch = ""
    }



    fun isCanRequestPhoto() : Boolean {
        refreshMetaData()
        return metaDataModel?.isCan_request_photo == true
    }

    fun getMemberPrivatePhotoCount() : Int {
        refreshMetaData()
        return metaDataModel?.private_photo_count ?: 0
    }

    fun getLivenessData(): LivenessData? {
        refreshMetaData()
        return metaDataModel?.livenessData
    }

    fun isBlockSmsVerification(): Boolean {
        refreshMetaData()
        return metaDataModel?.isBlockSmsVerification
            ?: false
    }

    fun getPhoneNumberMask(): String {
        refreshMetaData()
        return metaDataModel?.phone_number_mask ?: ""
    }

    fun hasPendingPayment(): Boolean {
        refreshMetaData()
        return metaDataModel?.isHas_pending_membership_payment ?: false
    }

    fun getIdvModel(): IDVModel? {
        refreshMetaData()
        return metaDataModel?.idvModel
    }

    /**
     * Each part refreshes and reads again. The status text is matched in any case: a generous,
     * non-premium member with status "expired" gets true, while a premium member gets false.
     */
    fun showMemberExpired(): Boolean = isGenerousAccountType()
            && subscriptionStatus().isNotEmpty()
            && !isPremium()
            && subscriptionStatus().equals("EXPIRED", true)

    fun isVideoCallEnable(): Boolean {
        refreshMetaData()
        return metaDataModel?.isVideoEnabled ?: false
    }

    fun videoCallUnableReasonCode(): Int {
        refreshMetaData()
        return metaDataModel?.codeUnableReason ?: 0
    }

    fun isFingerprintingEnabled(): Boolean {
        refreshMetaData()
        // A missing model, thanos config or flag at any step becomes false through orFalse.
        return metaDataModel?.thanosConfig?.isFingerPrintingEnabled.orFalse()
    }

    private fun Boolean?.orFalse(): Boolean {
        return this ?: false
    }

    /**
     * True only for a generous account that is not premium.
     */
    fun userIsStandardAndGenerous() = isGenerousAccountType() && !isPremium()

    fun getSearchableNagModel(): SearchableNagbarModel? {
        refreshMetaData()
        return metaDataModel?.searchableNagbarModel
    }

    fun isSearchable(): Boolean {
        refreshMetaData()
        // Same pattern as isPasswordLoginEnabled: with no searchable nag bar data the member is
        // treated as searchable.
        metaDataModel?.searchableNagbarModel?.let {
            return it.isSearchable
        }
        return true
    }

    fun isWeightVisible(): Boolean {
        refreshMetaData()
        // Reads a flag kept on the cache manager itself rather than on the metadata model, so the
        // refresh above has no effect on it. Each call logs the value at error level.
        val getIsWeightVisible = ModelManager.getInstance().cacheManager.isWeightVisible
        Timber.e("getIsWeightVisible=$getIsWeightVisible")
        return getIsWeightVisible
    }

    companion object {
        /**
         * Both constants are lowercase and are compared case-insensitively by the gender checks.
         */
        const val Male = "male"
        const val Female = "female"
    }
}
