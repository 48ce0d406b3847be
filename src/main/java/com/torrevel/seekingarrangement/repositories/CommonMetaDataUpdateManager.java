/*
 * Takes the "user" object of a metadata response and writes it to two places. fillMetaDataModel
 * fills the cached MetaDataModel by reflection, and the rest of updateMetaData copies chosen keys
 * into SAPreferences and a few CacheManager setters. The model is filled before any preference is
 * written. Each preference is written only when its key is present, so a value saved earlier stays
 * when a later response leaves that key out. A JSONException from an unguarded read skips every
 * write after it, but writes already done are kept. A few reads have their own try, so their
 * failures don't stop the rest.
 */
package com.torrevel.seekingarrangement.repositories;

import android.content.Context;

import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;
import com.torrevel.seekingarrangement.models.MetaDataModel;
import com.google.gson.Gson;

/**
 * Holds no fields. Everything it writes goes to the ModelManager's CacheManager or to
 * SAPreferences, so any instance gives the same result.
 */
public class CommonMetaDataUpdateManager {

    /**
     * userMetaObject must be non-null, because fillMetaDataModel calls optJSONObject on it before
     * the try below. Values pass through org.json coercion: getString turns a number or boolean
     * into its text, and getInt accepts a numeric string.
     */
    public void updateMetaData(Context mContext, JSONObject userMetaObject) {
        // Runs outside the try and catches its own per-field errors, so a field that fails to
        // convert there does not block the preference writes that follow.
        fillMetaDataModel(userMetaObject);
        try {

            final JSONObject metaObject = userMetaObject;
            if (metaObject.has("user")) {
                JSONObject userObject = metaObject.getJSONObject("user");
                if (userObject.has("profile_percentage")) {

                    // A non-numeric percentage throws here and ends the whole update, because only
                    // the outer catch covers it.
                    int percentage = userObject.getInt("profile_percentage");
                    ModelManager.getInstance().getCacheManager().setPercentageValue(percentage);

                    // Only exactly 100 counts as complete; 99 stores complete_profile 0. The flag
                    // is kept both in the cache and as the integer preference 1 or 0.
                    if (percentage == 100) {
                        ModelManager.getInstance().getCacheManager().setCompleteProfile(true);
                        SAPreferences.putInteger(mContext, "complete_profile", 1);
                    } else {
                        ModelManager.getInstance().getCacheManager().setCompleteProfile(false);
                        SAPreferences.putInteger(mContext, "complete_profile", 0);
                    }
                }

                if (userObject.has("account_type")) {
                    // getString stores the value as text, whatever JSON type the server used.
                    String account_type = userObject.getString("account_type");
                    SAPreferences.putString(mContext, "account_type", account_type);
                }

                if (userObject.has("sex")) {
                    String sex = userObject.getString("sex");
                    SAPreferences.putString(mContext, "sex", sex);

                }

                if (userObject.has("email")) {
                    String email = userObject.getString("email").trim();
                    SAPreferences.putString(mContext, "user_email", email);
                }

                if (userObject.has("age")) {
                    String age = userObject.getString("age");
                    SAPreferences.putString(mContext, "age", age);
                }

                if (userObject.has("unit_measurement")) {
                    String unit_measurement = userObject.getString("unit_measurement");
                    SAPreferences.putString(mContext, "unit_measurement", unit_measurement);
                }

                if (userObject.has("relationship")) {
                    String relationship = userObject.getString("relationship");
                    SAPreferences.putString(mContext, "relationship", relationship);
                }

                if (userObject.has("is_feature_restricted")) {
                    String isFeatureRestricted = userObject.getString("is_feature_restricted");
                    SAPreferences.putString(mContext, "is_feature_restricted", isFeatureRestricted);
                }

                if (userObject.has("upgrade_count")) {

                    String upgradeCount = userObject.getString("upgrade_count");
                    SAPreferences.putString(mContext, "upgrade_count", upgradeCount);
                }

                // Flags like this one are stored exactly as their text, so true is saved as "true"
                // and 1 as "1". Readers must accept whichever form the server sends.
                if (userObject.has("is_diamond")) {

                    String isDiamond = userObject.getString("is_diamond");
                    SAPreferences.putString(mContext, "is_diamond", isDiamond);
                }

                if (userObject.has("is_background_checked")) {

                    String isBackGroundchecked = userObject.getString("is_background_checked");
                    SAPreferences.putString(mContext, "is_background_checked", isBackGroundchecked);
                }

                if (userObject.has("is_diamond_verified")) {

                    String isDiamondVerified = userObject.getString("is_diamond_verified");
                    SAPreferences.putString(mContext, "is_diamond_verified", isDiamondVerified);
                }

                if (userObject.has("is_show_diamond_cta")) {

                    String is_show_diamond_cta = userObject.getString("is_show_diamond_cta");
                    SAPreferences.putString(mContext, "is_show_diamond_cta", is_show_diamond_cta);
                }

                if (userObject.has("reg_boost_eligible_ended_at")) {
                    String reg_boost_eligible_ended_at = userObject.getString("reg_boost_eligible_ended_at");
                    SAPreferences.putString(mContext, "reg_boost_eligible_ended_at", reg_boost_eligible_ended_at);
                }


                if (userObject.has("is_boosted")) {
                    String isBoosted = userObject.getString("is_boosted");
                    SAPreferences.putString(mContext, "is_boosted", isBoosted);
                }

                if (userObject.has("boost_credits")) {
                    String boost_credits = userObject.getString("boost_credits");
                    SAPreferences.putString(mContext, "boost_credits", boost_credits);
                }

                if (userObject.has("boost_ended_at")) {
                    String boost_ended_at = userObject.getString("boost_ended_at");
                    SAPreferences.putString(mContext, "boost_ended_at", boost_ended_at);

                }
                if (userObject.has("available_boost_uid")) {
                    String available_boost_uid = userObject.getString("available_boost_uid");
                    SAPreferences.putString(mContext, "available_boost_uid", available_boost_uid);
                }

                if (userObject.has("is_expiring")) {
                    // Stored as an integer preference. A value getInt can't convert, such as true,
                    // throws and skips every later write.
                    int is_expiring = userObject.getInt("is_expiring");
                    SAPreferences.putInteger(mContext, "is_expiring", is_expiring);
                }

                // Guarded by its own try, so a bad expiry value leaves the stored "expiry" as it
                // was and the update goes on.
                try {
                    if (userObject.has("expiry_date")) {
                        // A JSON null is read by getString as the text "null", so both a JSON null
                        // and the string "null" store "0".
                        if (!userObject.getString("expiry_date").equalsIgnoreCase("null")) {
                            // getLong accepts a number or a numeric string. 1500 is stored as the
                            // string "1500" under the key "expiry", not "expiry_date".
                            long expiry_date = userObject.getLong("expiry_date");
                            SAPreferences.putString(mContext, "expiry", String.valueOf(expiry_date));
                        } else {
                            SAPreferences.putString(mContext, "expiry", "0");
                        }
                    }

                } catch (Exception e) {

                }

                if (userObject.has("primary_location_name")) {
                    String yourLocation = userObject.getString("primary_location_name");
                    SAPreferences.putString(mContext, "location", yourLocation);
                }

                if (userObject.has("location_country")) {
                    String country = userObject.getString("location_country");
                    SAPreferences.putString(mContext, "location_country", country);
                }

                // Both counts default to 0, so interestCount is always rewritten, even when
                // neither key is present. For example, 3 viewed plus 2 favorited stores 5, and
                // with neither key it stores 0.
                int unread_viewed_me_count = 0;

                int unread_favorited_me_count = 0;

                if (userObject.has("unread_viewed_me_count")) {
                    unread_viewed_me_count = userObject.getInt("unread_viewed_me_count");
                }

                if (userObject.has("unread_favorited_me_count")) {
                    unread_favorited_me_count = userObject.getInt("unread_favorited_me_count");
                }

                int finalInterestCount = unread_favorited_me_count + unread_viewed_me_count;
                SAPreferences.putInteger(mContext, "interestCount", finalInterestCount);

                if (userObject.has("unread_conversation_count")) {
                    int unread_conversation_count = userObject.getInt("unread_conversation_count");
                    // Stored under the preference key "messageCount".
                    SAPreferences.putInteger(mContext, "messageCount", unread_conversation_count);
                }

                if (userObject.has("profile_picture")) {
                    String profile_picture = userObject.getString("profile_picture");
                    if (!CommonUtility.isEmpty(profile_picture)) {
                        SAPreferences.putString(mContext, "profile_picture", profile_picture);
                    } else {
                        SAPreferences.putString(mContext, "profile_picture", "http://empty");
                    }
                }

                if (userObject.has("ip_country")) {
                    String ip_country = userObject.getString("ip_country");
                    SAPreferences.putString(mContext, "ip_country", ip_country);
                }

                if (userObject.has("currency")) {
                    String currency = userObject.getString("currency");
                    SAPreferences.putString(mContext, "currency", currency);
                }

                // The last search goes to the cache only, not to preferences. Its failure is
                // swallowed so later keys are still written.
                try {
                    if (userObject.has("last_search")) {
                        String lastSearch = userObject.getString("last_search");
                        ModelManager.getInstance().getCacheManager().setLastSearchFiltersSave(lastSearch);
                    }
                } catch (Exception e) {
                }

                if (userObject.has("is_premium")) {
                    String premium = userObject.getString("is_premium");
                    SAPreferences.putString(mContext, "is_premium", premium);
                }

                if (userObject.has("is_approved")) {
                    String is_approved = userObject.getString("is_approved");
                    SAPreferences.putString(mContext, "is_approved", is_approved);
                }

                if (userObject.has("is_activated")) {
                    String is_activated = userObject.getString("is_activated");
                    SAPreferences.putString(mContext, "is_activated", is_activated);
                }

                if (userObject.has("unread_conversation_count")) {
                    int unread_conversation_count = userObject.getInt("unread_conversation_count");
                    SAPreferences.putInteger(mContext, "messageCount", unread_conversation_count);
                }

                if (userObject.has("username")) {
                    String username = userObject.getString("username");
                    SAPreferences.putString(mContext, "user_name", username);
                }

                if (userObject.has("profile_filled_all_less_public_photo")) {
                    // getBoolean accepts true/false or the strings "true"/"false". A value like 1
                    // throws and ends the update. The result is stored as the string "1" or "0".
                    boolean profile_filled_all_less_public_photo = userObject.getBoolean("profile_filled_all_less_public_photo");
                    if (profile_filled_all_less_public_photo) {
                        SAPreferences.putString(mContext, "profile_filled_all_less_public_photo", "1");
                    } else {
                        SAPreferences.putString(mContext, "profile_filled_all_less_public_photo", "0");
                    }
                }

                // Own try: a bad count leaves private_photo_count unchanged without stopping
                // gender_preference.
                try {
                    if (userObject.has("private_photo_count")) {
                        int private_photo_count = userObject.getInt("private_photo_count");
                        SAPreferences.putInteger(mContext, "private_photo_count", private_photo_count);
                    }
                } catch (Exception e) {

                }

                if (userObject.has("gender_preference")) {
                    String gender_preference = userObject.getString("gender_preference");
                    SAPreferences.putString(mContext, "gender_preference", gender_preference);

                }
            }

        } catch (JSONException e) {
            // Only logged. The caller gets no signal that some writes were skipped.
            e.printStackTrace();
        }
    }

    /** checkWarnings: also open the screen of a pending account warning (stick warning, admin message, ...). */
    public void updateMetaData(Context mContext, JSONObject userMetaObject, boolean checkWarnings) {
        // The full update runs first. The warning manager then gets the same raw object, not the
        // stored values.
        updateMetaData(mContext, userMetaObject);
        if (checkWarnings)
            ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(mContext, userMetaObject);
    }

    /** The model's fields whose names differ from the metadata keys. */
    private static final String[][] META_DATA_KEYS = {
            {"emailMask", "email_mask"}, {"emailTmp", "email_tmp"}, {"lastSearch", "last_search"},
            {"founder", "is_founder"}, {"enableCaptchaSettings", "enable_captcha_settings"},
            {"passwordLoginEnabled", "password_login_enabled"}, {"blockSmsVerification", "block_sms_verification"},
            {"videoEnabled", "is_video_enabled"}, {"idvModel", "idv"}, {"nagBarModel", "nag_bar"},
            {"njAndCtModel", "nj_and_ct"}, {"oneClickRebuyModel", "one_click_rebuy"}, {"graphQlModel", "graphql"},
            {"billingNotificationModel", "billing_notification"}, {"onboardingData", "onboarding"},
            {"livenessData", "liveness"}, {"limitedExposure", "limited_exposure"},
            {"messageTouConfig", "message_tou_config"}, {"searchableNagbarModel", "searchable_nag_bar"},
            {"thanosConfig", "thanos_config"}, {"touConfig", "tou_config"}};

    /**
     * Copies metadata.user into the cached MetaDataModel, field by field under the field's name
     * (or its key above); keys that are absent leave the field as it was. Numbers, flags and
     * text are taken in whichever of those forms the server sends; the nested parts are read
     * whole.
     */
    private void fillMetaDataModel(JSONObject metaObject) {
        // Without a "user" object it returns before touching the cache, so the model and the EU,
        // T&C and on-site flags stay as they were.
        JSONObject userObject = metaObject.optJSONObject("user");
        if (userObject == null)
            return;
        CacheManager cacheManager = ModelManager.getInstance().getCacheManager();
        // Reuses the cached model and updates it in place. A new model is made only when none is
        // cached yet.
        MetaDataModel model = cacheManager.getMetaDataModel() != null ? cacheManager.getMetaDataModel() : new MetaDataModel();
        // Rebuilt on every call from META_DATA_KEYS. A listed field such as lastSearch is read
        // from "last_search"; any other field is looked up under its own name.
        java.util.Map<String, String> keys = new java.util.HashMap<>();
        for (String[] pair : META_DATA_KEYS)
            keys.put(pair[0], pair[1]);
        // getDeclaredFields covers only fields declared in MetaDataModel itself, not inherited
        // ones.
        for (java.lang.reflect.Field field : MetaDataModel.class.getDeclaredFields()) {
            String key = keys.containsKey(field.getName()) ? keys.get(field.getName()) : field.getName();
            Object value = userObject.opt(key);
            // A JSON null is skipped, so the server cannot clear a field by sending null. Static
            // fields are never written.
            if (value == null || value == JSONObject.NULL || java.lang.reflect.Modifier.isStatic(field.getModifiers()))
                continue;
            try {
                // Needed so private model fields can be set.
                field.setAccessible(true);
                // String fields get String.valueOf of the value, so 5 becomes "5". For int fields,
                // true maps to 1 and false to 0. Any other value is parsed as a double and
                // truncated, so "7" gives 7 and 2.9 gives 2; values beyond int range clamp to
                // Integer.MAX_VALUE or MIN_VALUE. Boolean fields take a Boolean as it is;
                // otherwise only "1" or "true" in any case gives true, so "0" or "yes" gives
                // false. Any other type is built by Gson from the value's JSON text.
                Class<?> type = field.getType();
                if (type == String.class)
                    field.set(model, String.valueOf(value));
                else if (type == int.class)
                    field.setInt(model, value instanceof Boolean ? ((Boolean) value ? 1 : 0) : (int) Double.parseDouble(String.valueOf(value)));
                else if (type == boolean.class)
                    field.setBoolean(model, value instanceof Boolean ? (Boolean) value : "1".equals(String.valueOf(value)) || "true".equalsIgnoreCase(String.valueOf(value)));
                else
                    field.set(model, new Gson().fromJson(value.toString(), type));
            } catch (Exception e) {
                // The field keeps its previous value and the loop moves on to the next field.
                Timber.e("metadata %s: %s", key, e.getMessage());
            }
        }
        // Set only when the key exists. optBoolean gives true only for true or the string "true";
        // anything else gives false.
        if (userObject.has("is_user_from_eu_country"))
            cacheManager.setIs_user_from_eu_country(userObject.optBoolean("is_user_from_eu_country"));
        // Copied from the model on every call, so when the keys are missing these flags take
        // whatever the model already held.
        cacheManager.setIs_new_tc(model.isIs_new_tc());
        cacheManager.setIs_on_site_message(model.isIs_on_site_message());
        // Needed when a new model was created above; for the cached model it stores the same
        // object again.
        cacheManager.setMetaDataModel(model);
    }
}
