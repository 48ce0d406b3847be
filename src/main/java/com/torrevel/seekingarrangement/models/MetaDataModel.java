/*
 * Holds the signed-in user's metadata as one flat mutable bean, plus nested objects for grouped
 * settings. Every field has a getter and a setter that store and return the value unchanged, with
 * no checks and no field derived from another, so an update that sets only some fields leaves the
 * rest as they were. Field types differ by group: names and statuses are texts, counts and number
 * flags are ints, switches are booleans, and grouped settings are separate model objects that stay
 * null until set.
 */
package com.torrevel.seekingarrangement.models;

import com.torrevel.seekingarrangement.kotlin.common.touconfig.TouConfig;
import com.torrevel.seekingarrangement.kotlin.features.common.models.LimitedExposure;
import com.torrevel.seekingarrangement.kotlin.features.common.models.MessageTouConfig;
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.SearchableNagbarModel;
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.data.config.ThanosConfig;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.models.LivenessData;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.models.OnboardingData;

/**
 * The signed-in user's state from the "metadata.user" part of the server's answers (account,
 * status flags, counts, feature switches), kept in the cache manager and read through
 * MetaDataViewModel and the legacy screens. The metadata update manager fills it.
 */
public class MetaDataModel {
    /**
     * Username, null until set. Like every String field here, empty and null values are kept as
     * given.
     */
    private String username;
    /**
     * Three email fields are held apart: the address, a masked form and a temporary one. Each is
     * set separately, so changing one leaves the other two untouched.
     */
    private String email;
    private String emailMask;
    private String emailTmp;
    private String sex;
    private String account_type;
    private String gender_preference;
    private String profile_picture;
    /**
     * Three country texts (by IP, by location and cf_country) are stored side by side and never
     * merged, so each keeps the value it was last given.
     */
    private String ip_country;
    private String location_country;
    private String cf_country;
    /**
     * Unit text for distances, stored as received. This class does not check it against any set of
     * units.
     */
    private String unit_measurement;
    /**
     * Current and previous status are two independent fields. Nothing here copies the current
     * value into previous when it changes, so a caller that wants both kept must set both.
     */
    private String current_status;
    private String previous_status;
    private String subscription_status;
    private String mobile_product_id;
    /**
     * Only a masked phone number text is held; this model has no field for the unmasked number.
     */
    private String phone_number_mask;
    /**
     * Boost fields: the boost id and end time are texts, and is_boosted is a text flag, while
     * boost_credits below is an int count.
     */
    private String available_boost_uid;
    private String boost_ended_at;
    private String is_boosted;
    private String profile_filled_all_less_public_photo;
    /**
     * The last search is kept as one text, and this class does not parse or check its content.
     */
    private String lastSearch;
    /**
     * Boost credit count, 0 until set. There is no lower bound, so a negative value is stored as
     * given.
     */
    private int boost_credits;
    /**
     * Status flags are held as ints that start at 0, so a model that was never filled reads 0 for
     * activated, approved, premium and the other flags in this group.
     */
    private int is_activated;
    private int is_approved;
    private int is_premium;
    private int is_diamond;
    private int is_expiring;
    private int is_auto_renew;
    private int is_feature_restricted;
    private int is_gdpr_request_info;
    private int is_hidden_profile;
    /**
     * Profile completion and its minimum are two separate ints. Nothing here keeps
     * profile_percentage at or above profile_percentage_min, or within 0 to 100.
     */
    private int profile_percentage;
    private int profile_percentage_min;
    /**
     * Photo counts, 0 until set. Private and public counts are tracked apart and never summed
     * here.
     */
    private int private_photo_count;
    private int public_photo_count;
    /**
     * Numeric reason code, 0 until set. This class gives no meaning to its values.
     */
    private int codeUnableReason;
    /**
     * Feature switches and user flags are booleans that are false until set.
     */
    private boolean founder;
    private boolean any_member_can_upgrade;
    private boolean can_request_photo;
    private boolean force_verify_email;
    /**
     * These two start true, unlike every other boolean here. A model that was never filled
     * therefore reads captcha settings and password login as on until a setter turns them off.
     */
    private boolean enableCaptchaSettings = true;
    private boolean passwordLoginEnabled = true;
    private boolean blockSmsVerification;
    private boolean gp_payment_enabled;
    private boolean gp_app_direct_download_from_s3;
    /**
     * These flags are booleans, unlike the int flags above. Moving a flag between the two styles
     * means changing the field type and both of its accessors.
     */
    private boolean has_pending_membership_payment;
    private boolean is_eu_resident;
    private boolean is_invalid_email;
    private boolean is_mixpanel_eligible;
    private boolean is_new_tc;
    private boolean is_on_site_message;
    private boolean is_ugc_agreed;
    private boolean is_2fa_recovery_code_notified;
    private boolean notify_unauthorized_access;
    private boolean reactivated;
    private boolean videoEnabled;
    /**
     * Grouped settings are held as objects, and each is null until its setter is called. Code
     * reading a fresh model must check for null before using any of them.
     */
    private IDVModel idvModel;
    private NagBarModel nagBarModel;
    private NjAndCtModel njAndCtModel;
    private OneClickRebuyModel oneClickRebuyModel;
    private GraphQlModel graphQlModel;
    private BillingNotificationModel billingNotificationModel;
    private OnboardingData onboardingData;
    private LivenessData livenessData;
    private LimitedExposure limitedExposure;
    private MessageTouConfig messageTouConfig;
    private SearchableNagbarModel searchableNagbarModel;
    /**
     * ThanosConfig and TouConfig come from other packages; this class only stores and returns
     * them.
     */
    private ThanosConfig thanosConfig;
    private TouConfig touConfig;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailMask() {
        return emailMask;
    }

    public void setEmailMask(String emailMask) {
        this.emailMask = emailMask;
    }

    public String getEmailTmp() {
        return emailTmp;
    }

    public void setEmailTmp(String emailTmp) {
        this.emailTmp = emailTmp;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getGender_preference() {
        return gender_preference;
    }

    public void setGender_preference(String gender_preference) {
        this.gender_preference = gender_preference;
    }

    public String getProfile_picture() {
        return profile_picture;
    }

    public void setProfile_picture(String profile_picture) {
        this.profile_picture = profile_picture;
    }

    public String getIp_country() {
        return ip_country;
    }

    public void setIp_country(String ip_country) {
        this.ip_country = ip_country;
    }

    public String getLocation_country() {
        return location_country;
    }

    public void setLocation_country(String location_country) {
        this.location_country = location_country;
    }

    public String getCf_country() {
        return cf_country;
    }

    public void setCf_country(String cf_country) {
        this.cf_country = cf_country;
    }

    public String getUnit_measurement() {
        return unit_measurement;
    }

    public void setUnit_measurement(String unit_measurement) {
        this.unit_measurement = unit_measurement;
    }

    public String getCurrent_status() {
        return current_status;
    }

    /**
     * Overwrites only current_status; previous_status keeps its value.
     */
    public void setCurrent_status(String current_status) {
        this.current_status = current_status;
    }

    public String getPrevious_status() {
        return previous_status;
    }

    public void setPrevious_status(String previous_status) {
        this.previous_status = previous_status;
    }

    public String getSubscription_status() {
        return subscription_status;
    }

    public void setSubscription_status(String subscription_status) {
        this.subscription_status = subscription_status;
    }

    public String getMobile_product_id() {
        return mobile_product_id;
    }

    public void setMobile_product_id(String mobile_product_id) {
        this.mobile_product_id = mobile_product_id;
    }

    public String getPhone_number_mask() {
        return phone_number_mask;
    }

    public void setPhone_number_mask(String phone_number_mask) {
        this.phone_number_mask = phone_number_mask;
    }

    public String getAvailable_boost_uid() {
        return available_boost_uid;
    }

    public void setAvailable_boost_uid(String available_boost_uid) {
        this.available_boost_uid = available_boost_uid;
    }

    public String getBoost_ended_at() {
        return boost_ended_at;
    }

    public void setBoost_ended_at(String boost_ended_at) {
        this.boost_ended_at = boost_ended_at;
    }

    public String getIs_boosted() {
        return is_boosted;
    }

    public void setIs_boosted(String is_boosted) {
        this.is_boosted = is_boosted;
    }

    public String getProfile_filled_all_less_public_photo() {
        return profile_filled_all_less_public_photo;
    }

    public void setProfile_filled_all_less_public_photo(String profile_filled_all_less_public_photo) {
        this.profile_filled_all_less_public_photo = profile_filled_all_less_public_photo;
    }

    public String getLastSearch() {
        return lastSearch;
    }

    public void setLastSearch(String lastSearch) {
        this.lastSearch = lastSearch;
    }

    public int getBoost_credits() {
        return boost_credits;
    }

    public void setBoost_credits(int boost_credits) {
        this.boost_credits = boost_credits;
    }

    public int getIs_activated() {
        return is_activated;
    }

    public void setIs_activated(int is_activated) {
        this.is_activated = is_activated;
    }

    public int getIs_approved() {
        return is_approved;
    }

    /**
     * Takes an int, while the list row models keep is_approved as a text.
     */
    public void setIs_approved(int is_approved) {
        this.is_approved = is_approved;
    }

    public int getIs_premium() {
        return is_premium;
    }

    public void setIs_premium(int is_premium) {
        this.is_premium = is_premium;
    }

    public int getIs_diamond() {
        return is_diamond;
    }

    public void setIs_diamond(int is_diamond) {
        this.is_diamond = is_diamond;
    }

    public int getIs_expiring() {
        return is_expiring;
    }

    public void setIs_expiring(int is_expiring) {
        this.is_expiring = is_expiring;
    }

    public int getIs_auto_renew() {
        return is_auto_renew;
    }

    public void setIs_auto_renew(int is_auto_renew) {
        this.is_auto_renew = is_auto_renew;
    }

    public int getIs_feature_restricted() {
        return is_feature_restricted;
    }

    public void setIs_feature_restricted(int is_feature_restricted) {
        this.is_feature_restricted = is_feature_restricted;
    }

    public int getIs_gdpr_request_info() {
        return is_gdpr_request_info;
    }

    public void setIs_gdpr_request_info(int is_gdpr_request_info) {
        this.is_gdpr_request_info = is_gdpr_request_info;
    }

    /**
     * The getter is spelled getis_hidden_profile while its setter is setIs_hidden_profile, and
     * callers must use these exact names.
     */
    public int getis_hidden_profile() {
        return is_hidden_profile;
    }

    public void setIs_hidden_profile(int is_hidden_profile) {
        this.is_hidden_profile = is_hidden_profile;
    }

    public int getProfile_percentage() {
        return profile_percentage;
    }

    /**
     * Stores any int unchanged, such as 120 or -1.
     */
    public void setProfile_percentage(int profile_percentage) {
        this.profile_percentage = profile_percentage;
    }

    public int getProfile_percentage_min() {
        return profile_percentage_min;
    }

    public void setProfile_percentage_min(int profile_percentage_min) {
        this.profile_percentage_min = profile_percentage_min;
    }

    public int getPrivate_photo_count() {
        return private_photo_count;
    }

    public void setPrivate_photo_count(int private_photo_count) {
        this.private_photo_count = private_photo_count;
    }

    public int getPublic_photo_count() {
        return public_photo_count;
    }

    public void setPublic_photo_count(int public_photo_count) {
        this.public_photo_count = public_photo_count;
    }

    /**
     * Returns the raw code as stored. No mapping to text is done here.
     */
    public int getCodeUnableReason() {
        return codeUnableReason;
    }

    public void setCodeUnableReason(int codeUnableReason) {
        this.codeUnableReason = codeUnableReason;
    }

    public boolean isFounder() {
        return founder;
    }

    public void setFounder(boolean founder) {
        this.founder = founder;
    }

    public boolean isAny_member_can_upgrade() {
        return any_member_can_upgrade;
    }

    public void setAny_member_can_upgrade(boolean any_member_can_upgrade) {
        this.any_member_can_upgrade = any_member_can_upgrade;
    }

    public boolean isCan_request_photo() {
        return can_request_photo;
    }

    public void setCan_request_photo(boolean can_request_photo) {
        this.can_request_photo = can_request_photo;
    }

    public boolean isForce_verify_email() {
        return force_verify_email;
    }

    public void setForce_verify_email(boolean force_verify_email) {
        this.force_verify_email = force_verify_email;
    }

    /**
     * Reads true unless setEnableCaptchaSettings(false) has been called, because of the field's
     * default.
     */
    public boolean isEnableCaptchaSettings() {
        return enableCaptchaSettings;
    }

    public void setEnableCaptchaSettings(boolean enableCaptchaSettings) {
        this.enableCaptchaSettings = enableCaptchaSettings;
    }

    /**
     * Reads true unless setPasswordLoginEnabled(false) has been called.
     */
    public boolean isPasswordLoginEnabled() {
        return passwordLoginEnabled;
    }

    public void setPasswordLoginEnabled(boolean passwordLoginEnabled) {
        this.passwordLoginEnabled = passwordLoginEnabled;
    }

    public boolean isBlockSmsVerification() {
        return blockSmsVerification;
    }

    public void setBlockSmsVerification(boolean blockSmsVerification) {
        this.blockSmsVerification = blockSmsVerification;
    }

    public boolean isGp_payment_enabled() {
        return gp_payment_enabled;
    }

    public void setGp_payment_enabled(boolean gp_payment_enabled) {
        this.gp_payment_enabled = gp_payment_enabled;
    }

    public boolean isGp_app_direct_download_from_s3() {
        return gp_app_direct_download_from_s3;
    }

    public void setGp_app_direct_download_from_s3(boolean gp_app_direct_download_from_s3) {
        this.gp_app_direct_download_from_s3 = gp_app_direct_download_from_s3;
    }

    public boolean isHas_pending_membership_payment() {
        return has_pending_membership_payment;
    }

    public void setHas_pending_membership_payment(boolean has_pending_membership_payment) {
        this.has_pending_membership_payment = has_pending_membership_payment;
    }

    public boolean isIs_eu_resident() {
        return is_eu_resident;
    }

    public void setIs_eu_resident(boolean is_eu_resident) {
        this.is_eu_resident = is_eu_resident;
    }

    public boolean isIs_invalid_email() {
        return is_invalid_email;
    }

    public void setIs_invalid_email(boolean is_invalid_email) {
        this.is_invalid_email = is_invalid_email;
    }

    public boolean isIs_mixpanel_eligible() {
        return is_mixpanel_eligible;
    }

    public void setIs_mixpanel_eligible(boolean is_mixpanel_eligible) {
        this.is_mixpanel_eligible = is_mixpanel_eligible;
    }

    public boolean isIs_new_tc() {
        return is_new_tc;
    }

    public void setIs_new_tc(boolean is_new_tc) {
        this.is_new_tc = is_new_tc;
    }

    public boolean isIs_on_site_message() {
        return is_on_site_message;
    }

    public void setIs_on_site_message(boolean is_on_site_message) {
        this.is_on_site_message = is_on_site_message;
    }

    public boolean isIs_ugc_agreed() {
        return is_ugc_agreed;
    }

    public void setIs_ugc_agreed(boolean is_ugc_agreed) {
        this.is_ugc_agreed = is_ugc_agreed;
    }

    /**
     * This getter is named getis_2fa_recovery_code_notified, with a lower-case is after get,
     * unlike the isIs_ getters above.
     */
    public boolean getis_2fa_recovery_code_notified() {
        return is_2fa_recovery_code_notified;
    }

    public void setIs_2fa_recovery_code_notified(boolean is_2fa_recovery_code_notified) {
        this.is_2fa_recovery_code_notified = is_2fa_recovery_code_notified;
    }

    /**
     * This getter is named getnotify_unauthorized_access, while its setter is
     * setNotify_unauthorized_access.
     */
    public boolean getnotify_unauthorized_access() {
        return notify_unauthorized_access;
    }

    public void setNotify_unauthorized_access(boolean notify_unauthorized_access) {
        this.notify_unauthorized_access = notify_unauthorized_access;
    }

    public boolean isReactivated() {
        return reactivated;
    }

    public void setReactivated(boolean reactivated) {
        this.reactivated = reactivated;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    /**
     * Returns null until setIdvModel is called. The object is stored by reference, not copied, so
     * changes made through it show in this model.
     */
    public IDVModel getIdvModel() {
        return idvModel;
    }

    /**
     * Replaces the whole IDV object, and passing null clears it.
     */
    public void setIdvModel(IDVModel idvModel) {
        this.idvModel = idvModel;
    }

    public NagBarModel getNagBarModel() {
        return nagBarModel;
    }

    public void setNagBarModel(NagBarModel nagBarModel) {
        this.nagBarModel = nagBarModel;
    }

    /**
     * Null until set, like the other grouped objects.
     */
    public NjAndCtModel getNjAndCtModel() {
        return njAndCtModel;
    }

    public void setNjAndCtModel(NjAndCtModel njAndCtModel) {
        this.njAndCtModel = njAndCtModel;
    }

    public OneClickRebuyModel getOneClickRebuyModel() {
        return oneClickRebuyModel;
    }

    public void setOneClickRebuyModel(OneClickRebuyModel oneClickRebuyModel) {
        this.oneClickRebuyModel = oneClickRebuyModel;
    }

    /**
     * Null until set, so a caller reading one of its switches on a fresh model must check for null
     * first.
     */
    public GraphQlModel getGraphQlModel() {
        return graphQlModel;
    }

    public void setGraphQlModel(GraphQlModel graphQlModel) {
        this.graphQlModel = graphQlModel;
    }

    public BillingNotificationModel getBillingNotificationModel() {
        return billingNotificationModel;
    }

    public void setBillingNotificationModel(BillingNotificationModel billingNotificationModel) {
        this.billingNotificationModel = billingNotificationModel;
    }

    /**
     * Onboarding and liveness data are set separately, so one may be present while the other is
     * null.
     */
    public OnboardingData getOnboardingData() {
        return onboardingData;
    }

    public void setOnboardingData(OnboardingData onboardingData) {
        this.onboardingData = onboardingData;
    }

    public LivenessData getLivenessData() {
        return livenessData;
    }

    public void setLivenessData(LivenessData livenessData) {
        this.livenessData = livenessData;
    }

    /**
     * Null until setLimitedExposure is called.
     */
    public LimitedExposure getLimitedExposure() {
        return limitedExposure;
    }

    public void setLimitedExposure(LimitedExposure limitedExposure) {
        this.limitedExposure = limitedExposure;
    }

    /**
     * This message config is held apart from touConfig below. The two are set separately, and
     * nothing keeps them in step.
     */
    public MessageTouConfig getMessageTouConfig() {
        return messageTouConfig;
    }

    public void setMessageTouConfig(MessageTouConfig messageTouConfig) {
        this.messageTouConfig = messageTouConfig;
    }

    /**
     * Held apart from nagBarModel, so setting one leaves the other untouched.
     */
    public SearchableNagbarModel getSearchableNagbarModel() {
        return searchableNagbarModel;
    }

    public void setSearchableNagbarModel(SearchableNagbarModel searchableNagbarModel) {
        this.searchableNagbarModel = searchableNagbarModel;
    }

    /**
     * Returns the object as stored, or null if it was never set.
     */
    public ThanosConfig getThanosConfig() {
        return thanosConfig;
    }

    public void setThanosConfig(ThanosConfig thanosConfig) {
        this.thanosConfig = thanosConfig;
    }

    public TouConfig getTouConfig() {
        return touConfig;
    }

    /**
     * Replaces the reference outright, so a later call that passes null drops the earlier config.
     */
    public void setTouConfig(TouConfig touConfig) {
        this.touConfig = touConfig;
    }
}
