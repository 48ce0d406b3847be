/*
 * Loads, edits and checks the signed-in user's profile through a signed REST API, and passes the
 * results to the rest of the app through a shared cache and EventBus events. Every method that
 * sends a request first calls addHeaders to sign the HTTP method and path, then sends it through
 * SARestClient with an asynchronous handler. Error bodies are mostly parsed by the same routine as
 * success bodies, because the JSON status and error fields decide the outcome. The full profile
 * load runs the photo parser before the attribute parser, and both can set the isContentDenied
 * flag, which the attribute parser then turns into the isNotDoneYet entry. Parsed photos,
 * attributes, nag steps and percentages go to ModelManager's cache manager, metadata goes to the
 * metadata update and warning managers, and each outcome is signalled by a numeric EventBean code.
 */
package com.torrevel.seekingarrangement.repositories;

import android.content.Context;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.CommonImagesModel;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.SeekingIncompleteProfileModel;
import com.torrevel.seekingarrangement.models.SeekingIncompleteProfileTopModel;
import com.torrevel.seekingarrangement.models.UserProfileCommonModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.MakeAuthorizationHelper;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.utils.SARestClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps its parse state in instance fields (the attribute map, the photo list, the denied flag and
 * the last request body), so every request started on one instance reads and writes the same
 * fields from its callback.
 */
public class UserProfileManager {
    /**
     * Replaced by a new map each time a response carries metadata, filled by
     * fetchAndMaintainMapWithModel and then handed to the cache manager; it stays null until the
     * first such response arrives.
     */
    HashMap<String, UserProfileCommonModel> userProfileCommonModelHashMap = null;
    UserProfileCommonModel userProfileCommonModel = null;
    /**
     * Photo entries in display order; a new list is created whenever the response profile has a
     * photos key, otherwise the list from the previous call is reused.
     */
    private ArrayList<CommonImagesModel> commonImagesModelArrayList = new ArrayList<>();
    /**
     * Cleared at the start of each OK profile parse, then set by any non-empty denied photo array
     * or by a moderated attribute whose status is 2; fetchAndMaintainMapWithModel reads it last to
     * write isNotDoneYet, so the photo parse has to run first.
     */
    private boolean isContentDenied = false;
    /**
     * Request body for the PUT calls; each of those methods assigns it just before passing it to
     * SARestClient.put.
     */
    StringEntity entity;

    /**
     * Fetches the full profile with photos and, through parseDataAndUpdateUI, fills the cached
     * photo list and attribute map, then posts 3102 on an OK status or 3103 with the server's
     * messages otherwise. The uid comes from preferences, so it has to be stored there before this
     * runs.
     */
    public void getUserProfileData(final Context context) {
        try {
            final String uid = SAPreferences.readString(context, "uid");
            final String apiKey = SAPreferences.readString(context, "api_key");
            // The signature covers only the path, without the ?with=photos query; addHeaders sets
            // the headers for the next request, so it has to run right before the get call below.
            addHeaders(context, "GET", "users/" + uid + "/profile");
            SARestClient.get("users/" + uid + "/profile?with=photos", new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        // The parser decides by the JSON status field, so a successful HTTP reply
                        // with a non-OK status still ends in 3103; an empty body posts no event.
                        parseDataAndUpdateUI(context,response);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // Error bodies are parsed as JSON too: a suspension code found by
                    // checkSuspensionCode posts 40101013 and nothing else, and any other error
                    // body goes through the normal parser, which posts 3103 from its error object.
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        if(ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(context,response)){
                            EventBus.getDefault().post(new EventBean(40101013));
                        }else {
                            parseDataAndUpdateUI(context, response);
                        }
                    }else {
                        // A failure with no body posts 6756, the same code the parsers post for
                        // JSON they cannot read.
                        EventBus.getDefault().post(new EventBean(6756));
                    }
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    long progress = (100 * bytesWritten) / totalSize;
                }
            });
        } catch (Exception e) {
            // An exception while reading preferences or building the request is only printed, and
            // no event is posted.
            e.printStackTrace();
        }
    }

    /**
     * Dispatches a profile response by its status field: OK rebuilds the photo list and then the
     * attribute map, and any other status posts 3103 with error.message_detail and error.message.
     * An empty response or one without a status key posts nothing.
     */
    private void parseDataAndUpdateUI(Context mContext, String response) {
        if (!CommonUtility.isEmpty(response)) {
            try {
                JSONObject mainObject = new JSONObject(response);
                if (mainObject.has("status")) {
                    String status = mainObject.getString("status");
                    if (status.equalsIgnoreCase(Constants.OK)) {
                        // Cleared only here, just before the photo parse, so the flag reflects
                        // only this response's denied photos and moderated attributes.
                        isContentDenied =false;
                        // The order is required: the photo parse can set isContentDenied, and the
                        // map parse copies that flag into the isNotDoneYet entry.
                        fetchAndMaintainArrayWithPhoto(mainObject);
                        fetchAndMaintainMapWithModel(mContext, mainObject);
                        // Both helpers catch their own JSONException and post 6756 themselves, so
                        // 3102 is still posted after either of them has failed.
                        EventBus.getDefault().post(new EventBean(3102,"",""));
                    } else {
                        // A non-OK response without an error object, or without either message
                        // field, throws here, and the catch below posts 6756 instead of 3103.
                        JSONObject errorObject = mainObject.getJSONObject("error");
                        final String errorMessage = errorObject.getString("message_detail");
                        final String message = errorObject.getString("message");
                        EventBus.getDefault().post(new EventBean(3103,errorMessage,message));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                EventBus.getDefault().post(new EventBean(6756));
            }
        }
    }

    /**
     * Flattens response.profile.photos into one list in a fixed order: the default photo, then
     * public approved, pending and denied, then private approved, pending and denied, and finally
     * up to two add_photo entries; the list is then stored in the cache manager. Each entry
     * records a private flag, a default flag and a status string: default for the main photo, 1
     * from approved arrays, 2 from pending and 3 from denied.
     */
    private void fetchAndMaintainArrayWithPhoto(JSONObject mainObject) {
        try {
            // Without a response object nothing is rebuilt and no add_photo entries are added, but
            // the current list is still passed to the cache below.
            if (mainObject.has("response")) {
                JSONObject responseObj = mainObject.getJSONObject("response");
                // A response object without a profile object throws here, so the cache keeps its
                // previous list and 6756 is posted.
                JSONObject profileObj = responseObj.getJSONObject("profile");
                if (profileObj.has("photos")) {
                    // A new list is made only when photos is present, so entries from an earlier
                    // response never mix with this response's photos.
                    commonImagesModelArrayList = new ArrayList<>();
                    JSONObject photosObj = profileObj.getJSONObject("photos");
                    // If there is no default key, that entry is simply left out and the list
                    // starts with the public photos.
                    if (photosObj.has("default")) {
                        JSONObject photoDetails = photosObj.getJSONObject("default");
                        CommonImagesModel commonImagesModel = new CommonImagesModel();
                        // The default photo is always marked public and not private, and when it
                        // is present it is always the first entry.
                        commonImagesModel.setPrivate(false);
                        commonImagesModel.setDefault(true);
                        commonImagesModel.setStatus("default");
                        // Default and approved photos carry their id under uid, while pending and
                        // denied photos use photo_uid; an entry missing the key is still added,
                        // without an id.
                        if (photoDetails.has("uid")) {
                            commonImagesModel.setPhoto_id(photoDetails.getString("uid"));
                        }
                        if (photoDetails.has("url")) {
                            // Once url exists, all four variants (actual, mobile, original, thumb)
                            // are required; a missing one throws and ends the whole photo parse
                            // without updating the cache.
                            JSONObject url = photoDetails.getJSONObject("url");
                            commonImagesModel.setActual(url.getString("actual"));
                            commonImagesModel.setMobile(url.getString("mobile"));
                            commonImagesModel.setOriginal(url.getString("original"));
                            commonImagesModel.setThumb(url.getString("thumb"));
                        }
                        commonImagesModelArrayList.add(commonImagesModel);
                    }
                    if (photosObj.has("public")) {
                        JSONObject publicObj = photosObj.getJSONObject("public");
                        if (publicObj.has("approved")) {
                            JSONArray approvedArray = publicObj.getJSONArray("approved");
                            if (approvedArray.length() > 0) {
                                for (int i = 0; i < approvedArray.length(); i++) {
                                    JSONObject photoDetails = approvedArray.getJSONObject(i);
                                    CommonImagesModel commonImagesModel = new CommonImagesModel();
                                    commonImagesModel.setPrivate(false);
                                    commonImagesModel.setDefault(false);
                                    // Status 1 marks entries taken from an approved array, in both
                                    // the public and the private groups.
                                    commonImagesModel.setStatus("1");
                                    if (photoDetails.has("uid")) {
                                        commonImagesModel.setPhoto_id(photoDetails.getString("uid"));
                                    }
                                    if (photoDetails.has("url")) {
                                        JSONObject url = photoDetails.getJSONObject("url");
                                        commonImagesModel.setActual(url.getString("actual"));
                                        commonImagesModel.setMobile(url.getString("mobile"));
                                        commonImagesModel.setOriginal(url.getString("original"));
                                        commonImagesModel.setThumb(url.getString("thumb"));
                                    }
                                    commonImagesModelArrayList.add(commonImagesModel);
                                }
                            }
                        }if (publicObj.has("pending")) {
                            // Pending photos get status 2 and read their id from photo_uid rather
                            // than uid.
                            JSONArray pendingArray = publicObj.getJSONArray("pending");
                            if (pendingArray.length() > 0) {
                                for (int i = 0; i < pendingArray.length(); i++) {
                                    JSONObject photoDetails = pendingArray.getJSONObject(i);
                                    CommonImagesModel commonImagesModel = new CommonImagesModel();
                                    commonImagesModel.setPrivate(false);
                                    commonImagesModel.setDefault(false);
                                    commonImagesModel.setStatus("2");
                                    if (photoDetails.has("photo_uid")) {
                                        commonImagesModel.setPhoto_id(photoDetails.getString("photo_uid"));
                                    }
                                    if (photoDetails.has("url")) {
                                        JSONObject url = photoDetails.getJSONObject("url");
                                        commonImagesModel.setActual(url.getString("actual"));
                                        commonImagesModel.setMobile(url.getString("mobile"));
                                        commonImagesModel.setOriginal(url.getString("original"));
                                        commonImagesModel.setThumb(url.getString("thumb"));
                                    }
                                    commonImagesModelArrayList.add(commonImagesModel);
                                }
                            }
                        }if (publicObj.has("denied")) {
                            JSONArray deniedArray = publicObj.getJSONArray("denied");
                            if (deniedArray.length() > 0) {
                                // Set before the loop, so one denied entry is enough; an empty
                                // denied array leaves the flag unchanged.
                                isContentDenied = true;
                                for (int i = 0; i < deniedArray.length(); i++) {
                                    JSONObject photoDetails = deniedArray.getJSONObject(i);
                                    CommonImagesModel commonImagesModel = new CommonImagesModel();
                                    commonImagesModel.setPrivate(false);
                                    commonImagesModel.setDefault(false);
                                    commonImagesModel.setStatus("3");
                                    if (photoDetails.has("photo_uid")) {
                                        commonImagesModel.setPhoto_id(photoDetails.getString("photo_uid"));
                                    }
                                    if (photoDetails.has("url")) {
                                        JSONObject url = photoDetails.getJSONObject("url");
                                        commonImagesModel.setActual(url.getString("actual"));
                                        commonImagesModel.setMobile(url.getString("mobile"));
                                        commonImagesModel.setOriginal(url.getString("original"));
                                        commonImagesModel.setThumb(url.getString("thumb"));
                                    }
                                    commonImagesModelArrayList.add(commonImagesModel);
                                }
                            }
                        }
                    }
                    if (photosObj.has("private")) {
                        // The private groups use the same order and fields as the public ones, and
                        // differ only in the private flag, which is set to true.
                        JSONObject privateObj = photosObj.getJSONObject("private");
                        if (privateObj.has("approved")) {
                            JSONArray approvedArray = privateObj.getJSONArray("approved");
                            if (approvedArray.length() > 0) {
                                for (int i = 0; i < approvedArray.length(); i++) {
                                    JSONObject photoDetails = approvedArray.getJSONObject(i);
                                    CommonImagesModel commonImagesModel = new CommonImagesModel();
                                    commonImagesModel.setPrivate(true);
                                    commonImagesModel.setDefault(false);
                                    commonImagesModel.setStatus("1");
                                    if (photoDetails.has("uid")) {
                                        commonImagesModel.setPhoto_id(photoDetails.getString("uid"));
                                    }
                                    if (photoDetails.has("url")) {
                                        JSONObject url = photoDetails.getJSONObject("url");
                                        commonImagesModel.setActual(url.getString("actual"));
                                        commonImagesModel.setMobile(url.getString("mobile"));
                                        commonImagesModel.setOriginal(url.getString("original"));
                                        commonImagesModel.setThumb(url.getString("thumb"));
                                    }
                                    commonImagesModelArrayList.add(commonImagesModel);
                                }
                            }
                        }
                        if (privateObj.has("pending")) {
                            JSONArray pendingArray = privateObj.getJSONArray("pending");
                            if (pendingArray.length() > 0) {
                                for (int i = 0; i < pendingArray.length(); i++) {
                                    JSONObject photoDetails = pendingArray.getJSONObject(i);
                                    CommonImagesModel commonImagesModel = new CommonImagesModel();
                                    commonImagesModel.setPrivate(true);
                                    commonImagesModel.setDefault(false);
                                    commonImagesModel.setStatus("2");
                                    if (photoDetails.has("photo_uid")) {
                                        commonImagesModel.setPhoto_id(photoDetails.getString("photo_uid"));
                                    }
                                    if (photoDetails.has("url")) {
                                        JSONObject url = photoDetails.getJSONObject("url");
                                        commonImagesModel.setActual(url.getString("actual"));
                                        commonImagesModel.setMobile(url.getString("mobile"));
                                        commonImagesModel.setOriginal(url.getString("original"));
                                        commonImagesModel.setThumb(url.getString("thumb"));
                                    }
                                    commonImagesModelArrayList.add(commonImagesModel);
                                }
                            }
                        }
                        if (privateObj.has("denied")) {
                            JSONArray deniedArray = privateObj.getJSONArray("denied");
                            if (deniedArray.length() > 0) {
                                // Denied private photos count toward isContentDenied in the same
                                // way as denied public ones.
                                isContentDenied = true;
                                for (int i = 0; i < deniedArray.length(); i++) {
                                    JSONObject photoDetails = deniedArray.getJSONObject(i);
                                    CommonImagesModel commonImagesModel = new CommonImagesModel();
                                    commonImagesModel.setPrivate(true);
                                    commonImagesModel.setDefault(false);
                                    commonImagesModel.setStatus("3");
                                    if (photoDetails.has("photo_uid")) {
                                        commonImagesModel.setPhoto_id(photoDetails.getString("photo_uid"));
                                    }
                                    if (photoDetails.has("url")) {
                                        JSONObject url = photoDetails.getJSONObject("url");
                                        commonImagesModel.setActual(url.getString("actual"));
                                        commonImagesModel.setMobile(url.getString("mobile"));
                                        commonImagesModel.setOriginal(url.getString("original"));
                                        commonImagesModel.setThumb(url.getString("thumb"));
                                    }
                                    commonImagesModelArrayList.add(commonImagesModel);
                                }
                            }
                        }
                    }
                }
                // Append "add photo" slots for a public and a private photo
                if(!commonImagesModelArrayList.isEmpty()){
                    // Entries are added only while the list holds fewer than ten: with 3 real
                    // photos it grows to 5, with 9 it grows to 11, and with 10 or more none are
                    // added.
                    if(commonImagesModelArrayList.size()<10){
                        CommonImagesModel commonImagesModel = new CommonImagesModel();
                        // The add_photo entries use photo_id none and empty thumb and actual
                        // strings; mobile and original are not set.
                        commonImagesModel.setPhoto_id("none");
                        commonImagesModel.setStatus("add_photo");
                        commonImagesModel.setThumb("");
                        commonImagesModel.setActual("");
                        commonImagesModel.setDefault(false);
                        commonImagesModel.setPrivate(false);
                        commonImagesModelArrayList.add(commonImagesModel);

                        CommonImagesModel commonImagesModel1 = new CommonImagesModel();
                        commonImagesModel1.setPhoto_id("none");
                        commonImagesModel1.setStatus("add_photo");
                        commonImagesModel1.setThumb("");
                        commonImagesModel1.setActual("");
                        commonImagesModel1.setDefault(false);
                        // The private entry is added second, so the public add_photo entry always
                        // comes right before it at the end of the list.
                        commonImagesModel1.setPrivate(true);
                        commonImagesModelArrayList.add(commonImagesModel1);
                    }
                } else {
                    // An empty list, for example from a photos object that holds no entries, gets
                    // just the two add_photo entries and ends with a size of 2.
                    CommonImagesModel commonImagesModel = new CommonImagesModel();
                    commonImagesModel.setPhoto_id("none");
                    commonImagesModel.setStatus("add_photo");
                    commonImagesModel.setThumb("");
                    commonImagesModel.setActual("");
                    commonImagesModel.setDefault(false);
                    commonImagesModel.setPrivate(false);
                    commonImagesModelArrayList.add(commonImagesModel);

                    CommonImagesModel commonImagesModel1 = new CommonImagesModel();
                    commonImagesModel1.setPhoto_id("none");
                    commonImagesModel1.setStatus("add_photo");
                    commonImagesModel1.setThumb("");
                    commonImagesModel1.setActual("");
                    commonImagesModel1.setDefault(false);
                    commonImagesModel1.setPrivate(true);
                    commonImagesModelArrayList.add(commonImagesModel1);
                }

            }
            // Runs whenever no JSONException was thrown, including when the response object was
            // missing, so the cache gets whatever list the field holds at that point.
            ModelManager.getInstance().getCacheManager().setCommonImagesModelArrayList(commonImagesModelArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
            // After a failure the cache keeps its previous list, and parseDataAndUpdateUI still
            // goes on to parse the attributes.
            EventBus.getDefault().post(new EventBean(6756));
        }
    }

    /**
     * Builds a map from attribute key to UserProfileCommonModel out of the metadata.user flags and
     * response.profile. It also writes the username to preferences, caches the percentages and the
     * complete-profile flag, and passes the metadata to the metadata update and warning managers.
     * It does nothing when the response has no metadata, and the cached map then stays unchanged.
     * Only the first element of each attribute array is read.
     */
    private void fetchAndMaintainMapWithModel(Context mContext, JSONObject mainObject) {
        final boolean has = mainObject.has("metadata");
        try {
            if (has) {
                JSONObject metadata = mainObject.getJSONObject("metadata");
                // The map is recreated only when metadata exists, so keys from an earlier response
                // never carry over into this one.
                userProfileCommonModelHashMap = new HashMap<>();
                if (metadata.has("user")) {
                    JSONObject userObj = metadata.getJSONObject("user");
                    if(userObj.has("is_approved")){
                        // getInt fails on a non-numeric value, which stops the whole method and
                        // posts 6756 without replacing the cached map.
                        int is_approved = userObj.getInt("is_approved");
                        // Integer flags are stored as strings, so is_approved 1 becomes the value
                        // "1", with "4" as the third argument like the other entries that are not
                        // in moderation.
                        userProfileCommonModelHashMap.put("is_approved", new UserProfileCommonModel("is_approved",String.valueOf(is_approved),"4"));
                    }
                    if (userObj.has("username")) {
                        String username = userObj.getString("username");
                        // The username from metadata goes only to preferences under user_name; the
                        // username entry in the map comes from profile_attributes further down.
                        SAPreferences.putString(mContext, "user_name", username);
                    }
                    if (userObj.has("is_profile_sent_to_pas")) {
                        final int is_profile_sent_to_pas = userObj.getInt("is_profile_sent_to_pas");
                        userProfileCommonModelHashMap.put("is_profile_sent_to_pas", new UserProfileCommonModel("is_profile_sent_to_pas",String.valueOf(is_profile_sent_to_pas),"4"));
                    }
                    if (userObj.has("profile_percentage")) {
                        int profile_percentage = userObj.getInt("profile_percentage");
                        userProfileCommonModelHashMap.put("profile_percentage", new UserProfileCommonModel("profile_percentage",String.valueOf(profile_percentage),"4"));
                        // The percentage is cached, and the complete flag is set only at exactly
                        // 100, so 95 clears it.
                        ModelManager.getInstance().getCacheManager().setPercentageValue(profile_percentage);
                        if(profile_percentage==100) {
                            ModelManager.getInstance().getCacheManager().setCompleteProfile(true);
                        }else {
                            ModelManager.getInstance().getCacheManager().setCompleteProfile(false);
                        }
                    }
                    if(userObj.has("is_activated")){
                        int is_activated = userObj.getInt("is_activated");
                        userProfileCommonModelHashMap.put("is_activated", new UserProfileCommonModel("is_activated",String.valueOf(is_activated),"4"));
                    }
                }
                // metadata is known to exist here because this whole block runs only when it does;
                // the metadata update runs before the warning check, in the same order as the
                // other parsers.
                if (mainObject.has("metadata")) {
                    JSONObject object = mainObject.getJSONObject("metadata");
                    ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(mContext,object);
                }
                if (mainObject.has("metadata")) {
                    JSONObject object = mainObject.getJSONObject("metadata");
                    ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(mContext,object);
                }
                // The moderation values are used only when in_moderation is a JSON object; an
                // array or any other value sends every attribute down the published path.
                boolean isModeratedObj = false;
                JSONObject moderatedObjObj = null;
                if (mainObject.has("response")) {
                    JSONObject responseObj = mainObject.getJSONObject("response");
                    // A response object without a profile object throws here and stops the map
                    // build, so the cached map is not replaced.
                    JSONObject profileObj = responseObj.getJSONObject("profile");
                    if (profileObj.has("profile_nag_steps")) {
                        Object profileNagStepsValue = profileObj.get("profile_nag_steps");
                        if (profileNagStepsValue instanceof JSONObject) {
                            JSONObject profileNagStepsObject = profileObj.getJSONObject("profile_nag_steps");
                            if (profileNagStepsObject.has("percentage")) {
                                // This is read after profile_percentage, so when both exist the
                                // complete-profile flag follows this value: profile_percentage 100
                                // with a nag percentage of 80 leaves the flag cleared.
                                int actual_nag_percentage = profileNagStepsObject.getInt("percentage");
                                ModelManager.getInstance().getCacheManager().setActual_nag_percentage(actual_nag_percentage);
                                if(actual_nag_percentage==100) {
                                    ModelManager.getInstance().getCacheManager().setCompleteProfile(true);
                                }else {
                                    ModelManager.getInstance().getCacheManager().setCompleteProfile(false);
                                }
                            }
                        }
                    }
                    if(profileObj.has("is_any_attribute_denied_before")){
                        // Stored as the string 1 or 0, so it reads the same way as the integer
                        // flags stored above.
                        final boolean is_any_attribute_denied_before = profileObj.getBoolean("is_any_attribute_denied_before");
                        if(is_any_attribute_denied_before){
                            userProfileCommonModelHashMap.put("is_any_attribute_denied_before", new UserProfileCommonModel("is_any_attribute_denied_before","1","4"));
                        }else {
                            userProfileCommonModelHashMap.put("is_any_attribute_denied_before", new UserProfileCommonModel("is_any_attribute_denied_before","0","4"));
                        }
                    }

                    if(profileObj.has("age_updated_count")) {
                        Object ageUpdatedCountValue = profileObj.get("age_updated_count");
                        // Only a string value is kept; a numeric age_updated_count is skipped and
                        // leaves no entry.
                        if (ageUpdatedCountValue instanceof String) {
                            String age_updated_count = profileObj.getString("age_updated_count");
                            userProfileCommonModelHashMap.put("age_updated_count", new UserProfileCommonModel("age_updated_count", age_updated_count, "4"));
                        }
                    }
                    // Every attribute entry, plus location, age and isNotDoneYet, depends on
                    // profile_attributes being present; without it the map holds only the flags
                    // read above.
                    if (profileObj.has("profile_attributes")) {
                        JSONObject attObj = profileObj.getJSONObject("profile_attributes");
                        // in_moderation is checked only when profile_attributes exists.
                        if (profileObj.has("in_moderation")) {
                            Object inModerationValue = profileObj.get("in_moderation");
                            if (inModerationValue instanceof JSONObject) {
                                isModeratedObj = true;
                                moderatedObjObj = profileObj.getJSONObject("in_moderation");
                            }
                        }
                        // Values under moderation take precedence over the published attributes
                        if (isModeratedObj == true) {
                            // Each of the five moderated keys (occupation, heading, about_me,
                            // looking_for and username) is checked on its own. A key in moderation
                            // gets the five-argument model with its own status,
                            // is_disallow_post_moderation and reason; a key not in moderation
                            // falls back to its published value.
                            if (moderatedObjObj.has("occupation")) {
                                Object occupationValue = moderatedObjObj.get("occupation");
                                if (occupationValue instanceof JSONArray) {
                                    JSONArray occupationArray = moderatedObjObj.getJSONArray("occupation");
                                    JSONObject occupationObject = occupationArray.getJSONObject(0);
                                    // A moderated entry has to carry id, value, status,
                                    // is_disallow_post_moderation and reason; a missing field
                                    // throws and stops the map build.
                                    userProfileCommonModelHashMap.put("occupation", new UserProfileCommonModel(occupationObject.getString("id"), occupationObject.getString("value"), occupationObject.getString("status"),occupationObject.getString("is_disallow_post_moderation"),occupationObject.getString("reason")));
                                    // A moderated status of 2 counts as denied content, so a
                                    // heading with status 2 makes isNotDoneYet 1 even when no
                                    // photo was denied.
                                    if(occupationObject.getString("status").equalsIgnoreCase("2")){
                                        isContentDenied = true;
                                    }
                                }
                            } else {
                                if (attObj.has("occupation")) {
                                    Object occupationValue = attObj.get("occupation");
                                    if (occupationValue instanceof JSONArray) {
                                        JSONArray occupationArray = attObj.getJSONArray("occupation");
                                        JSONObject occupationObject = occupationArray.getJSONObject(0);
                                        // When in_moderation exists, the published values of the
                                        // keys that are not moderated use the four-argument model
                                        // with "4", "4", unlike the three-argument form used when
                                        // nothing is in moderation.
                                        userProfileCommonModelHashMap.put("occupation", new UserProfileCommonModel(occupationObject.getString("id"), occupationObject.getString("value"), "4", "4"));
                                    }
                                }
                            }

                            if (moderatedObjObj.has("heading")) {
                                Object headingValue = moderatedObjObj.get("heading");
                                if (headingValue instanceof JSONArray) {
                                    JSONArray headingArray = moderatedObjObj.getJSONArray("heading");
                                    JSONObject headingObject = headingArray.getJSONObject(0);
                                    userProfileCommonModelHashMap.put("heading", new UserProfileCommonModel(headingObject.getString("id"), headingObject.getString("value"),headingObject.getString("status"),headingObject.getString("is_disallow_post_moderation"),headingObject.getString("reason")));
                                    if(headingObject.getString("status").equalsIgnoreCase("2")){
                                        isContentDenied = true;
                                    }
                                }
                            } else {
                                if (attObj.has("heading")) {
                                    Object headingValue = attObj.get("heading");
                                    if (headingValue instanceof JSONArray) {
                                        JSONArray headingArray = attObj.getJSONArray("heading");
                                        JSONObject headingObject = headingArray.getJSONObject(0);
                                        userProfileCommonModelHashMap.put("heading", new UserProfileCommonModel(headingObject.getString("id"), headingObject.getString("value"),"4","4"));
                                    }
                                }
                            }

                            if (moderatedObjObj.has("about_me")) {
                                Object aboutMeValue = moderatedObjObj.get("about_me");
                                if (aboutMeValue instanceof JSONArray) {
                                    JSONArray aboutMeArray = moderatedObjObj.getJSONArray("about_me");
                                    JSONObject aboutMeObject = aboutMeArray.getJSONObject(0);
                                    userProfileCommonModelHashMap.put("about_me", new UserProfileCommonModel(aboutMeObject.getString("id"), aboutMeObject.getString("value"),aboutMeObject.getString("status"),aboutMeObject.getString("is_disallow_post_moderation"),aboutMeObject.getString("reason")));
                                    if(aboutMeObject.getString("status").equalsIgnoreCase("2")){
                                        isContentDenied = true;
                                    }
                                }

                            } else {
                                if (attObj.has("about_me")) {
                                    Object aboutMeValue = attObj.get("about_me");
                                    if (aboutMeValue instanceof JSONArray) {
                                        JSONArray aboutMeArray = attObj.getJSONArray("about_me");
                                        JSONObject aboutMeObject = aboutMeArray.getJSONObject(0);
                                        userProfileCommonModelHashMap.put("about_me", new UserProfileCommonModel(aboutMeObject.getString("id"), aboutMeObject.getString("value"),"4","4"));
                                    }
                                }
                            }
                            if (moderatedObjObj.has("looking_for")) {
                                Object lookingForValue = moderatedObjObj.get("looking_for");
                                if (lookingForValue instanceof JSONArray) {
                                    JSONArray lookingForArray = moderatedObjObj.getJSONArray("looking_for");
                                    JSONObject lookingForObject = lookingForArray.getJSONObject(0);
                                    userProfileCommonModelHashMap.put("looking_for", new UserProfileCommonModel(lookingForObject.getString("id"), lookingForObject.getString("value"),lookingForObject.getString("status"),lookingForObject.getString("is_disallow_post_moderation"),lookingForObject.getString("reason")));
                                    if(lookingForObject.getString("status").equalsIgnoreCase("2")){
                                        isContentDenied = true;
                                    }
                                }
                            } else {
                                if (attObj.has("looking_for")) {
                                    Object lookingForValue = attObj.get("looking_for");
                                    if (lookingForValue instanceof JSONArray) {
                                        JSONArray lookingForArray = attObj.getJSONArray("looking_for");
                                        JSONObject lookingForObject = lookingForArray.getJSONObject(0);
                                        userProfileCommonModelHashMap.put("looking_for", new UserProfileCommonModel(lookingForObject.getString("id"), lookingForObject.getString("value"),"4","4"));
                                    }
                                }
                            }
                            // A moderated username is stored even when its value is empty, unlike
                            // the published fallback below.
                            if (moderatedObjObj.has("username")) {
                                Object usernameValue = moderatedObjObj.get("username");
                                if (usernameValue instanceof JSONArray) {
                                    JSONArray usernameArray = moderatedObjObj.getJSONArray("username");
                                    JSONObject usernameObject = usernameArray.getJSONObject(0);
                                    userProfileCommonModelHashMap.put("username", new UserProfileCommonModel(usernameObject.getString("id"), usernameObject.getString("value"),usernameObject.getString("status"),usernameObject.getString("is_disallow_post_moderation"),usernameObject.getString("reason")));
                                    if(usernameObject.getString("status").equalsIgnoreCase("2")){
                                        isContentDenied = true;
                                    }
                                }
                            } else {
                                if (attObj.has("username")) {
                                    Object usernameValue = attObj.get("username");
                                    if (usernameValue instanceof JSONArray) {
                                        JSONArray usernameArray = attObj.getJSONArray("username");
                                        JSONObject usernameObject = usernameArray.getJSONObject(0);
                                        final String uname = usernameObject.getString("value");
                                        // In this fallback a published username with an empty
                                        // value is skipped, so the map gets no username entry.
                                        if(!CommonUtility.isEmpty(uname)) {
                                            userProfileCommonModelHashMap.put("username", new UserProfileCommonModel(usernameObject.getString("id"), usernameObject.getString("value"), "4", "4"));
                                        }
                                    }
                                }
                            }
                        } else {
                            // With no moderation object, the five text attributes are stored with
                            // the three-argument model and status "4".
                            if (attObj.has("occupation")) {
                                Object occupationValue = attObj.get("occupation");
                                if (occupationValue instanceof JSONArray) {
                                    JSONArray occupationArray = attObj.getJSONArray("occupation");
                                    JSONObject occupationObject = occupationArray.getJSONObject(0);
                                    userProfileCommonModelHashMap.put("occupation", new UserProfileCommonModel(occupationObject.getString("id"), occupationObject.getString("value"), "4"));
                                }
                            }
                            if (attObj.has("heading")) {
                                Object headingValue = attObj.get("heading");
                                if (headingValue instanceof JSONArray) {
                                    JSONArray headingArray = attObj.getJSONArray("heading");
                                    JSONObject headingObject = headingArray.getJSONObject(0);
                                    userProfileCommonModelHashMap.put("heading", new UserProfileCommonModel(headingObject.getString("id"), headingObject.getString("value"),"4"));
                                }
                            }

                            if (attObj.has("about_me")) {
                                Object aboutMeValue = attObj.get("about_me");
                                if (aboutMeValue instanceof JSONArray) {
                                    JSONArray aboutMeArray = attObj.getJSONArray("about_me");
                                    JSONObject aboutMeObject = aboutMeArray.getJSONObject(0);
                                    userProfileCommonModelHashMap.put("about_me", new UserProfileCommonModel(aboutMeObject.getString("id"), aboutMeObject.getString("value"),"4"));
                                }
                            }
                            if (attObj.has("looking_for")) {
                                Object lookingForValue = attObj.get("looking_for");
                                if (lookingForValue instanceof JSONArray) {
                                    JSONArray lookingForArray = attObj.getJSONArray("looking_for");
                                    JSONObject lookingForObject = lookingForArray.getJSONObject(0);
                                    userProfileCommonModelHashMap.put("looking_for", new UserProfileCommonModel(lookingForObject.getString("id"), lookingForObject.getString("value"),"4"));
                                }
                            }
                            // In this path an empty published username is still stored, unlike in
                            // the fallback used when in_moderation exists.
                            if (attObj.has("username")) {
                                Object usernameValue = attObj.get("username");
                                if (usernameValue instanceof JSONArray) {
                                    JSONArray usernameArray = attObj.getJSONArray("username");
                                    JSONObject usernameObject = usernameArray.getJSONObject(0);
                                    userProfileCommonModelHashMap.put("username", new UserProfileCommonModel(usernameObject.getString("id"), usernameObject.getString("value"),"4"));
                                }
                            }
                        }


                        // The attributes from sex onward are never read from in_moderation, and
                        // are taken from profile_attributes the same way in both paths.
                        if (attObj.has("sex")) {
                            Object sexValue = attObj.get("sex");
                            if (sexValue instanceof JSONArray) {
                                JSONArray sexArray = attObj.getJSONArray("sex");
                                JSONObject jsonObject = sexArray.getJSONObject(0);
                                userProfileCommonModelHashMap.put("sex", new UserProfileCommonModel(jsonObject.getString("id"), jsonObject.getString("value"),"4"));
                            }
                        }
                        if (attObj.has("gender_preference")) {
                            Object genderPreferenceValue = attObj.get("gender_preference");
                            if (genderPreferenceValue instanceof JSONArray) {
                                JSONArray genderPreferenceArray = attObj.getJSONArray("gender_preference");
                                // Exactly one preference keeps its own id and value; any other
                                // length, such as two entries or an empty array, is stored with id
                                // both and value Both.
                                if (genderPreferenceArray.length() == 1) {
                                    JSONObject genderPreferenceObject = genderPreferenceArray.getJSONObject(0);
                                    userProfileCommonModelHashMap.put("gender_preference", new UserProfileCommonModel(genderPreferenceObject.getString("id"), genderPreferenceObject.getString("value"),"4"));
                                } else {
                                    userProfileCommonModelHashMap.put("gender_preference", new UserProfileCommonModel("both", "Both", "4"));
                                }
                            }
                        }
                        if (attObj.has("language")) {
                            Object languageValue = attObj.get("language");
                            if (languageValue instanceof JSONArray) {
                                JSONArray languageArray = attObj.getJSONArray("language");
                                // Only the first language is kept, even when the array lists
                                // several.
                                JSONObject languageObject = languageArray.getJSONObject(0);
                                userProfileCommonModelHashMap.put("language", new UserProfileCommonModel(languageObject.getString("id"), languageObject.getString("value"),"4"));
                            }
                        }
                        if (attObj.has("hair_color")) {
                            Object hairColorValue = attObj.get("hair_color");
                            if (hairColorValue instanceof JSONArray) {
                                JSONArray hairColorArray = attObj.getJSONArray("hair_color");
                                JSONObject hairColorObject = hairColorArray.getJSONObject(0);
                                userProfileCommonModelHashMap.put("hair_color", new UserProfileCommonModel(hairColorObject.getString("id"), hairColorObject.getString("value"),"4"));
                            }
                        }
                        if (attObj.has("height")) {
                            Object heightValue = attObj.get("height");
                            if (heightValue instanceof JSONArray) {
                                JSONArray heightArray = attObj.getJSONArray("height");
                                JSONObject heightObject = heightArray.getJSONObject(0);
                                userProfileCommonModelHashMap.put("height", new UserProfileCommonModel(heightObject.getString("id"), heightObject.getString("value"),"4"));
                            }
                        }
                        if (attObj.has("body_type")) {
                            Object bodyTypeValue = attObj.get("body_type");
                            if (bodyTypeValue instanceof JSONArray) {
                                JSONArray bodyTypeArray = attObj.getJSONArray("body_type");
                                JSONObject bodyTypeObject = bodyTypeArray.getJSONObject(0);
                                userProfileCommonModelHashMap.put("body_type", new UserProfileCommonModel(bodyTypeObject.getString("id"), bodyTypeObject.getString("value"),"4"));
                            }
                        }

                        if (attObj.has("ethnicity")) {
                            Object ethnicityValue = attObj.get("ethnicity");
                            if (ethnicityValue instanceof JSONArray) {
                                JSONArray ethnicityArray = attObj.getJSONArray("ethnicity");
                                JSONObject ethnicityObject = ethnicityArray.getJSONObject(0);
                                userProfileCommonModelHashMap.put("ethnicity", new UserProfileCommonModel(ethnicityObject.getString("id"), ethnicityObject.getString("value"),"4"));
                            }
                        }

                        if (attObj.has("education")) {
                            Object educationValue = attObj.get("education");
                            if (educationValue instanceof JSONArray) {
                                JSONArray educationArray = attObj.getJSONArray("education");
                                JSONObject educationObject = educationArray.getJSONObject(0);
                                userProfileCommonModelHashMap.put("education", new UserProfileCommonModel(educationObject.getString("id"), educationObject.getString("value"),"4"));
                            }
                        }
                        if (attObj.has("smoking")) {
                            Object smokingValue = attObj.get("smoking");
                            if (smokingValue instanceof JSONArray) {
                                JSONArray smokingArray = attObj.getJSONArray("smoking");
                                JSONObject smokingObject = smokingArray.getJSONObject(0);
                                userProfileCommonModelHashMap.put("smoking", new UserProfileCommonModel(smokingObject.getString("id"), smokingObject.getString("value"),"4"));
                            }
                        }
                        if (attObj.has("drinking")) {
                            Object drinkingValue = attObj.get("drinking");
                            if (drinkingValue instanceof JSONArray) {
                                JSONArray drinkingArray = attObj.getJSONArray("drinking");
                                JSONObject drinkingObject = drinkingArray.getJSONObject(0);
                                userProfileCommonModelHashMap.put("drinking", new UserProfileCommonModel(drinkingObject.getString("id"), drinkingObject.getString("value"),"4"));
                            }
                        }
                        if (attObj.has("relationship_status")) {
                            Object relationshipStatusValue = attObj.get("relationship_status");
                            if (relationshipStatusValue instanceof JSONArray) {
                                JSONArray relationshipStatusArray = attObj.getJSONArray("relationship_status");
                                JSONObject relationshipStatusObject = relationshipStatusArray.getJSONObject(0);
                                userProfileCommonModelHashMap.put("relationship_status", new UserProfileCommonModel(relationshipStatusObject.getString("id"), relationshipStatusObject.getString("value"),"4"));
                            }
                        }
                        if (attObj.has("children")) {
                            Object childrenValue = attObj.get("children");
                            if (childrenValue instanceof JSONArray) {
                                JSONArray childrenArray = attObj.getJSONArray("children");
                                JSONObject childrenObject = childrenArray.getJSONObject(0);
                                userProfileCommonModelHashMap.put("children", new UserProfileCommonModel(childrenObject.getString("id"), childrenObject.getString("value"),"4"));
                            }
                        }
                        if (attObj.has("net_worth")) {
                            Object netWorthValue = attObj.get("net_worth");
                            if (netWorthValue instanceof JSONArray) {
                                JSONArray netWorthArray = attObj.getJSONArray("net_worth");
                                JSONObject netWorthObject = netWorthArray.getJSONObject(0);
                                userProfileCommonModelHashMap.put("net_worth", new UserProfileCommonModel(netWorthObject.getString("id"), netWorthObject.getString("value"),"4"));
                            }
                        }
                        if (attObj.has("income")) {
                            Object incomeValue = attObj.get("income");
                            if (incomeValue instanceof JSONArray) {
                                JSONArray incomeArray = attObj.getJSONArray("income");
                                JSONObject incomeObject = incomeArray.getJSONObject(0);
                                userProfileCommonModelHashMap.put("income", new UserProfileCommonModel(incomeObject.getString("id"), incomeObject.getString("value"),"4"));
                            }
                        }
                        if (attObj.has("budget")) {
                            Object budgetValue = attObj.get("budget");
                            if (budgetValue instanceof JSONArray) {
                                JSONArray budgetArray = attObj.getJSONArray("budget");
                                JSONObject budgetObject = budgetArray.getJSONObject(0);
                                userProfileCommonModelHashMap.put("budget", new UserProfileCommonModel(budgetObject.getString("id"), budgetObject.getString("value"),"4"));
                            }
                        }
                        // The birthday day, month and year are kept as three separate entries,
                        // each with its own id and value; nothing here combines them.
                        if (attObj.has("birthday_day")) {
                            Object birthdayDayValue = attObj.get("birthday_day");
                            if (birthdayDayValue instanceof JSONArray) {
                                JSONArray birthdayDayArray = attObj.getJSONArray("birthday_day");
                                JSONObject birthdayDayObject = birthdayDayArray.getJSONObject(0);
                                userProfileCommonModelHashMap.put("birthday_day", new UserProfileCommonModel(birthdayDayObject.getString("id"), birthdayDayObject.getString("value"),"4"));
                            }
                        }
                        if (attObj.has("birthday_month")) {
                            Object birthdayMonthValue = attObj.get("birthday_month");
                            if (birthdayMonthValue instanceof JSONArray) {
                                JSONArray birthdayMonthArray = attObj.getJSONArray("birthday_month");
                                JSONObject birthdayMonthObject = birthdayMonthArray.getJSONObject(0);
                                userProfileCommonModelHashMap.put("birthday_month", new UserProfileCommonModel(birthdayMonthObject.getString("id"), birthdayMonthObject.getString("value"),"4"));
                            }
                        }
                        if (attObj.has("birthday_year")) {
                            Object birthdayYearValue = attObj.get("birthday_year");
                            if (birthdayYearValue instanceof JSONArray) {
                                JSONArray birthdayYearArray = attObj.getJSONArray("birthday_year");
                                JSONObject birthdayYearObject = birthdayYearArray.getJSONObject(0);
                                userProfileCommonModelHashMap.put("birthday_year", new UserProfileCommonModel(birthdayYearObject.getString("id"), birthdayYearObject.getString("value"),"4"));
                            }
                        }
                        if (attObj.has("primary_location")) {
                            // Stored under the key location, not primary_location, with the fixed
                            // id 0 and the location's name; a primary_location that is not an
                            // object throws and stops the map build.
                            JSONObject primaryLocationObject = attObj.getJSONObject("primary_location");
                            userProfileCommonModelHashMap.put("location", new UserProfileCommonModel("0", primaryLocationObject.getString("name"),"4"));
                        }
                        if (profileObj.has("age")) {
                            // age is read from the profile object itself rather than from
                            // profile_attributes, but it is stored only when profile_attributes
                            // exists.
                            userProfileCommonModelHashMap.put("age", new UserProfileCommonModel("0", profileObj.getString("age"),"4"));
                        }
                        // isContentDenied combines denied photos from the photo parse with
                        // moderated attributes of status 2 from above, so one denied private photo
                        // on its own gives the value 1.
                        if(isContentDenied){
                            userProfileCommonModelHashMap.put("isNotDoneYet",new UserProfileCommonModel("0","1",""));
                        }else {
                            userProfileCommonModelHashMap.put("isNotDoneYet",new UserProfileCommonModel("0","0",""));
                        }
                    }
                }
                // Runs whenever metadata exists, even when the response object is missing, in
                // which case the cache gets a map holding only the metadata flags.
                ModelManager.getInstance().getCacheManager().setHashMapUserProfileModel(userProfileCommonModelHashMap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // After a failure the cached map stays as it was, because the new map is only handed
            // over in the step above.
            EventBus.getDefault().post(new EventBean(6756));
        }
    }

    /**
     * Sends the edited attributes as a JSON body in a PUT to the profile path, and reports through
     * parseAndUpdateUi under mainProfile: 124 with mainProfile on an OK status, or 103 with the
     * server's messages otherwise. Any exception while building the request is caught, and nothing
     * is posted then.
     */
    public void saveUserProfileEditedAttributes(final Context context, String uid, JSONObject jsonObject, final String apiTag) {
        try {
            addHeaders(context, "PUT", "users/" + uid.trim() + "/profile");
            // The body is encoded as UTF-8, matching the charset named in the Content-Type header
            // that addHeaders sets.
            entity = new StringEntity(jsonObject.toString(), "UTF-8");
            SARestClient.put(context, "users/" + uid + "/profile", entity, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        parseAndUpdateUi("mainProfile", response);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                    // Success and failure bodies take the same path, because the JSON status
                    // field, not the HTTP code, decides which event is posted.
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        parseAndUpdateUi("mainProfile", response);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the profile again, only to build the completion checklist: parseNag caches the nag
     * percentage, the top model list and six step entries, then posts 403, or posts 40301060 or
     * 404 for errors.
     */
    public void getUserNagStepsIfIncomplete(final Context context) {
        try {
            String uid = SAPreferences.readString(context, "uid");
            addHeaders(context, "GET", "users/" + uid + "/profile");
            SARestClient.get("users/" + uid + "/profile?with=photos", new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        parseNag(context,response);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        // As in the full profile load, a suspension code takes priority over
                        // parsing and posts 40101013, and a failure with no body posts 6756.
                        if(ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(context,response)){
                            EventBus.getDefault().post(new EventBean(40101013));
                        }else {
                            parseNag(context, response);
                        }
                    }else {
                        EventBus.getDefault().post(new EventBean(6756));
                    }
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    long progress = (100 * bytesWritten) / totalSize;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes only the metadata and warning state, from the profile without photos. It posts
     * 8767 after a successful reply that has a status key, and after a failure that carries a
     * body; a failure with no body posts nothing.
     */
    public void getUpdateMeta(Context context) {
        try {
            String uid = SAPreferences.readString(context, "uid");
            addHeaders(context, "GET", "users/" + uid + "/profile");
            // There is no with=photos query here, so the response carries no photos; the signed
            // path is the same as for the full load.
            SARestClient.get("users/" + uid + "/profile", new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        parseUpdateMeta(context,response);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        // The error body is not parsed, so the metadata stays as it was while
                        // listeners still receive 8767.
                        EventBus.getDefault().post(new EventBean(8767));
                    }
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    long progress = (100 * bytesWritten) / totalSize;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the metadata from any response that has a status key, whatever its value, then posts
     * 8767; an empty body, invalid JSON or a missing status posts nothing.
     */
    private void parseUpdateMeta(Context context, String response) {
        if (!CommonUtility.isEmpty(response)) {
            try {
                JSONObject mainObject = new JSONObject(response);
                if (mainObject.has("status")) {
                    if (mainObject.has("metadata")) {
                        JSONObject object = mainObject.getJSONObject("metadata");
                        ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(context,object);
                    }
                    if (mainObject.has("metadata")) {
                        JSONObject object = mainObject.getJSONObject("metadata");
                        ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(context,object);
                    }
                    EventBus.getDefault().post(new EventBean(8767));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns profile_nag_steps into cached checklist data: the nag percentage and complete flag,
     * one SeekingIncompleteProfileTopModel built from metadata.user, and six
     * SeekingIncompleteProfileModel steps. An OK status always posts 403 afterwards, even when
     * there are no nag steps; any other status posts either 40301060 for a suspension code or 404
     * with the server's messages.
     */
    private void parseNag(Context mContext, String response) {
        final boolean empty = CommonUtility.isEmpty(response);
        try {
            if (!empty) {
                JSONObject mainObject = new JSONObject(response);
                if (mainObject.has("status")) {
                    final String status = mainObject.getString("status");
                    if (status.equalsIgnoreCase(Constants.OK)) {
                        if (mainObject.has("metadata")) {
                            JSONObject object = mainObject.getJSONObject("metadata");
                            ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(mContext,object);
                        }
                        ArrayList<Object> itemsNagSteps = new ArrayList<>();
                        // A missing step key leaves 0, and 0 marks that step as not done for each
                        // of the six steps below.
                        int basic = 0,appearance = 0,personal = 0,photos = 0,location = 0,description = 0;
                        int left_count = 0;
                        if (mainObject.has("response")) {
                            JSONObject responseObj = mainObject.getJSONObject("response");
                            JSONObject profileObj = responseObj.getJSONObject("profile");
                            if (profileObj.has("profile_nag_steps")) {
                                Object profileNagStepsValue = profileObj.get("profile_nag_steps");
                                if (profileNagStepsValue instanceof JSONObject) {
                                    JSONObject profileNagStepsObject = profileObj.getJSONObject("profile_nag_steps");
                                    if (profileNagStepsObject.has("left_count")) {
                                        // left_count stays 0 when it is absent, and is passed into
                                        // the top model.
                                        left_count = profileNagStepsObject.getInt("left_count");
                                    }
                                    // Handled the same way as in fetchAndMaintainMapWithModel, so
                                    // the cached complete flag follows whichever parser ran last.
                                    if (profileNagStepsObject.has("percentage")) {
                                        int actual_nag_percentage = profileNagStepsObject.getInt("percentage");
                                        ModelManager.getInstance().getCacheManager().setActual_nag_percentage(actual_nag_percentage);
                                        if(actual_nag_percentage==100) {
                                            ModelManager.getInstance().getCacheManager().setCompleteProfile(true);
                                        }else {
                                            ModelManager.getInstance().getCacheManager().setCompleteProfile(false);
                                        }
                                    }
                                    // The top model is built only when metadata.user exists and
                                    // profile_nag_steps is an object; otherwise the cached top
                                    // data keeps its earlier value.
                                    if (mainObject.has("metadata")) {
                                        JSONObject metadataObj = mainObject.getJSONObject("metadata");
                                        if (metadataObj.has("user")) {
                                            JSONObject userObj = metadataObj.getJSONObject("user");
                                            String reg_boost_eligible_ended_at = "";
                                            int is_activated = 0;
                                            // reg_boost_eligible_ended_at stays an empty string
                                            // when the key is missing, and is passed on as is.
                                            if (userObj.has("reg_boost_eligible_ended_at")) {
                                                reg_boost_eligible_ended_at = userObj.getString("reg_boost_eligible_ended_at");
                                            }
                                            if (userObj.has("is_activated")) {
                                                is_activated = userObj.getInt("is_activated");
                                            }
                                            ArrayList<Object> itemsNagSteps_top = new ArrayList<>();
                                            // Any is_activated other than 0, such as 1 or 2, gives
                                            // true; a missing key counts as 0 and gives false. The
                                            // list always holds exactly one model.
                                            if (is_activated == 0) {
                                                itemsNagSteps_top.add(new SeekingIncompleteProfileTopModel(false, left_count, reg_boost_eligible_ended_at));
                                            } else {
                                                itemsNagSteps_top.add(new SeekingIncompleteProfileTopModel(true, left_count, reg_boost_eligible_ended_at));
                                            }
                                            ModelManager.getInstance().getCacheManager().setNagItemsTopStepsData(itemsNagSteps_top);
                                        }
                                    }
                                    // The step list is rebuilt and cached only when
                                    // profile_nag_steps has a status object; otherwise the cached
                                    // steps keep their earlier value.
                                    if (profileNagStepsObject.has("status")) {
                                        JSONObject statusObject = profileNagStepsObject.getJSONObject("status");
                                        if (statusObject.has("basic")) {
                                            basic = statusObject.getInt("basic");
                                        }
                                        if (statusObject.has("appearance")) {
                                            appearance = statusObject.getInt("appearance");
                                        }
                                        if (statusObject.has("personal")) {
                                            personal = statusObject.getInt("personal");
                                        }
                                        if (statusObject.has("photos")) {
                                            photos = statusObject.getInt("photos");
                                        }
                                        if (statusObject.has("location")) {
                                            location = statusObject.getInt("location");
                                        }
                                        if (statusObject.has("description")) {
                                            description = statusObject.getInt("description");
                                        }
                                        try {
                                            // Entries are added in a fixed order of personal,
                                            // description, photos, basic, location and appearance,
                                            // so the list has six items in that order unless a
                                            // string lookup throws.
                                            if (personal == 0) {
                                                itemsNagSteps.add(new SeekingIncompleteProfileModel(false, mContext.getString(R.string.step_one_incomplete)));
                                            } else {
                                                itemsNagSteps.add(new SeekingIncompleteProfileModel(true, mContext.getString(R.string.step_one_complete)));
                                            }

                                            if (description == 0) {
                                                itemsNagSteps.add(new SeekingIncompleteProfileModel(false, mContext.getString(R.string.step_two_incomplete)));
                                            } else {
                                                itemsNagSteps.add(new SeekingIncompleteProfileModel(true, mContext.getString(R.string.step_two_complete)));
                                            }

                                            // photos and location are compared with 1, while the
                                            // other steps are compared with 0: photos 2 counts as
                                            // not done, but basic 2 counts as done.
                                            if (photos == 1) {
                                                itemsNagSteps.add(new SeekingIncompleteProfileModel(true, mContext.getString(R.string.step_three_complete)));
                                            } else {
                                                itemsNagSteps.add(new SeekingIncompleteProfileModel(false, mContext.getString(R.string.step_three_complete)));
                                            }

                                            if (basic == 0) {
                                                itemsNagSteps.add(new SeekingIncompleteProfileModel(false, mContext.getString(R.string.step_four_incomplete)));
                                            } else {
                                                itemsNagSteps.add(new SeekingIncompleteProfileModel(true, mContext.getString(R.string.step_four_complete)));
                                            }

                                            if (location == 1) {
                                                itemsNagSteps.add(new SeekingIncompleteProfileModel(true, mContext.getString(R.string.step_five_complete)));
                                            } else {
                                                itemsNagSteps.add(new SeekingIncompleteProfileModel(false, mContext.getString(R.string.step_five_complete)));
                                            }

                                            if (appearance == 0) {
                                                itemsNagSteps.add(new SeekingIncompleteProfileModel(false, mContext.getString(R.string.step_six_incomplete)));
                                            } else {
                                                itemsNagSteps.add(new SeekingIncompleteProfileModel(true, mContext.getString(R.string.step_six_complete)));
                                            }
                                        } catch (Exception e) {

                                        }
                                        // If a string lookup threw above, the entries built up to
                                        // that point are still cached.
                                        ModelManager.getInstance().getCacheManager().setItemsNagStepsData(itemsNagSteps);
                                    }
                                }
                            }
                        }
                        // Posted for every OK response, including one that has no
                        // profile_nag_steps.
                        EventBus.getDefault().post(new EventBean(403, "", ""));
                    } else {
                        if (mainObject.has("error")) {
                            JSONObject errorObject = mainObject.getJSONObject("error");
                            // The suspension check needs code to be an Integer, so a code sent as
                            // the string 40301060 falls through to the generic 404 event.
                            if (errorObject.has("code") && errorObject.get("code") instanceof Integer) {
                                final int code = errorObject.getInt("code");
                                if (code == 40301060) {
                                    EventBus.getDefault().post(new EventBean(40301060,"Your Account is Suspended","You have been reported multiple times, and as a result, your account has been suspended."));
                                    // Returning here skips the generic error event below, so
                                    // listeners receive only the suspension event.
                                    return;
                                }
                            }
                        }
                        // Reached for every other error. A missing error object or message field
                        // throws here, and the catch only prints it, so no event is posted.
                        JSONObject errorObject = mainObject.getJSONObject("error");
                        final String errorMessage = errorObject.getString("message_detail");
                        final String message = errorObject.getString("message");
                        EventBus.getDefault().post(new EventBean(404, errorMessage, message));
                    }
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches the profile to choose which incomplete section to prompt for, and copies a few user
     * flags into preferences; parseForMessageNag posts 1001 with the section name, or 1002 for a
     * non-OK status. Unlike the full load, a failure with no body posts nothing.
     */
    public void getContextualNag(Context context) {
        try {
            final String uid = SAPreferences.readString(context, "uid");
            final String apiKey = SAPreferences.readString(context, "api_key");
            addHeaders(context, "GET", "users/" + uid + "/profile");
            SARestClient.get("users/" + uid + "/profile?with=photos", new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        parseForMessageNag(context,response);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        // A suspension code posts 40101013 instead of parsing the error body.
                        if(ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(context,response)){
                            EventBus.getDefault().post(new EventBean(40101013));
                        }else {
                            parseForMessageNag(context, response);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the metadata and warnings, caches the nag percentage and complete flag, picks the
     * first incomplete section, and copies is_premium, is_approved and is_activated into
     * preferences before posting 1001. There is no empty check, so an empty or invalid body throws
     * JSONException, which is only printed.
     */
    private void parseForMessageNag(Context mContext, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("status")) {
                String status = jsonObject.getString("status");
                if (status.equalsIgnoreCase(Constants.OK)) {
                    if (jsonObject.has("metadata")) {
                        JSONObject object = jsonObject.getJSONObject("metadata");
                        ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(mContext,object);
                    }

                    if (jsonObject.has("metadata")) {
                        JSONObject object = jsonObject.getJSONObject("metadata");
                        ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(mContext,object);
                    }
                    // response and profile are required here; if either is missing, the exception
                    // ends the method without posting any event.
                    JSONObject objectResponse = jsonObject.getJSONObject("response");
                    JSONObject profileObj = objectResponse.getJSONObject("profile");
                    if (profileObj.has("profile_nag_steps")) {
                        Object profileNagStepsValue = profileObj.get("profile_nag_steps");
                        // 1001 is posted only when profile_nag_steps is an object; any other shape
                        // ends the method without an event.
                        if (profileNagStepsValue instanceof JSONObject) {
                            JSONObject profileNagStepsObject = profileObj.getJSONObject("profile_nag_steps");
                            if (profileNagStepsObject.has("percentage")) {
                                int actual_nag_percentage = profileNagStepsObject.getInt("percentage");
                                // The same percentage rule as in the other parsers: only exactly
                                // 100 sets the complete flag.
                                ModelManager.getInstance().getCacheManager().setActual_nag_percentage(actual_nag_percentage);
                                if(actual_nag_percentage==100) {
                                    ModelManager.getInstance().getCacheManager().setCompleteProfile(true);
                                }else {
                                    ModelManager.getInstance().getCacheManager().setCompleteProfile(false);
                                }
                            }
                            String whichProfileSelect = "";
                            int basic = 0,appearance = 0,personal = 0,photos = 0,location = 0,description = 0;
                            if (profileNagStepsObject.has("status")) {
                                // A malformed status object is only printed. The counters read
                                // before the failure keep their values and the rest stay 0, which
                                // the selection below treats as incomplete; for example, a
                                // non-numeric basic leaves basic at 0 and picks basic.
                                try {
                                    JSONObject statusObject = profileNagStepsObject.getJSONObject("status");
                                    if(statusObject.has("basic")){
                                        basic = statusObject.getInt("basic");
                                    }if(statusObject.has("appearance")){
                                        appearance = statusObject.getInt("appearance");
                                    }if(statusObject.has("personal")){
                                        personal = statusObject.getInt("personal");
                                    }if(statusObject.has("photos")){
                                        photos = statusObject.getInt("photos");
                                    }if(statusObject.has("location")){
                                        location = statusObject.getInt("location");
                                    }if(statusObject.has("description")){
                                        description = statusObject.getInt("description");
                                    }
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                            }
                            // The first incomplete step decides which section to prompt for
                            if(basic==0){
                                // The checks run in the order basic, appearance, personal, photos,
                                // location, description, which differs from the checklist order in
                                // parseNag: basic 1 with appearance 0 gives appearance, and six
                                // nonzero steps leave the empty string.
                                whichProfileSelect = "basic";
                            }else if(appearance==0){
                                whichProfileSelect = "appearance";
                            }else if(personal==0){
                                whichProfileSelect = "personal";
                            }else if(photos==0){
                                // The section names sent with 1001 are basic, appearance,
                                // personal, photo, location and desc, and listeners compare
                                // against these exact strings.
                                whichProfileSelect = "photo";
                            }else if(location==0){
                                whichProfileSelect = "location";
                            }else if(description==0){
                                whichProfileSelect = "desc";
                            }
                            // The metadata has already gone to the managers above; here only three
                            // user flags are copied into preferences, each only when present, so a
                            // missing flag keeps its earlier stored value.
                            if (jsonObject.has("metadata")) {
                                JSONObject object = jsonObject.getJSONObject("metadata");
                                if (object.has("user")) {
                                    JSONObject object_one = object.getJSONObject("user");
                                    if (object_one.has("is_premium")) {
                                        // Read with getString, so a numeric 1 in the JSON is
                                        // stored in preferences as the string 1.
                                        String isPremium = object_one.getString("is_premium");
                                        SAPreferences.putString(mContext, "is_premium", isPremium);
                                    }
                                    if (object_one.has("is_approved")) {
                                        String isapprovedSharedPreferences = object_one.getString("is_approved");
                                        SAPreferences.putString(mContext, "is_approved", isapprovedSharedPreferences);
                                    }
                                    if (object_one.has("is_activated")) {
                                        String is_activated = object_one.getString("is_activated");
                                        SAPreferences.putString(mContext, "is_activated", is_activated);
                                    }
                                }
                            }
                            // whichProfileSelect is empty when every step is done, and is sent
                            // that way.
                            EventBus.getDefault().post(new EventBean(1001,whichProfileSelect));
                        }
                    }

                }else{
                    // Any non-OK status posts 1002 without the server's messages.
                    EventBus.getDefault().post(new EventBean(1002));
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Deletes one photo by id and reports through parseAndUpdateUi under delete, which posts 123
     * on an OK status or 103 with the server's messages.
     */
    public void deletePhoto(Context mContext, String uid, String photoId) {
        // The signed path and the request path are built from the same pieces, so the signature
        // covers exactly the URL that is sent.
        addHeaders(mContext, "DELETE", "users/" + uid + "/photos/" + photoId);
        SARestClient.delete("users/" + uid + "/photos/" + photoId, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndUpdateUi("delete",response);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndUpdateUi("delete",response);
                }
            }
        });

    }

    /**
     * Marks one photo as the profile's default by sending is_default in a PUT, then reports
     * through parseAndUpdateUi under default, which posts 124 with ViewUserSinglePhoto on an OK
     * status or 103 with the server's messages.
     */
    public void makePhotoAsDefault(Context mContext, String uid, String photoId) {
        addHeaders(mContext, "PUT", "users/" + uid + "/photos/" + photoId);
        JSONObject jsonObject = new JSONObject();
        try {
            // The flag is sent as the string 1, not as a number.
            jsonObject.put("is_default", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // With no charset argument the entity uses the library's default encoding; the body is
            // plain ASCII, so its bytes are the same as they would be in UTF-8.
            entity = new StringEntity(jsonObject.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The body reaches the put call through the entity field assigned just above.
        SARestClient.put(mContext, "users/" + uid + "/photos/" + photoId, entity, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndUpdateUi("default",response);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndUpdateUi("default",response);
                }
            }
        });
    }

    // Signs the request with the stored API key and secret
    private void addHeaders(Context context, String methodName, String apiEndPoint) {
        // Clearing first means only the headers added below go with the next request, so a Date or
        // Authorization from an earlier call is not sent again.
        SARestClient.removeHeader();
        SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");
        Calendar c = Calendar.getInstance();
        // api_key is sent as its own header and is also an input to the signature, while
        // api_secret is used only inside the signature.
        SARestClient.addHeader("api_key", SAPreferences.readString(context, "api_key"));
        try {
            // The Date value is the current Date in its toString form; decoding turns any plus
            // sign into a space, and the same decoded string goes into both the header and the
            // signature, so the two always match.
            String result = URLDecoder.decode(c.getTime() + "", "UTF-8");
            SARestClient.addHeader("Date", result);
            // The authorization key is built from the stored api_key and api_secret, the HTTP
            // method, the path without a query string, the Date value and a value from
            // sixNumberRandom, then base64 encoded and sent with the Basic prefix.
            SARestClient.addHeader("Authorization", "Basic " + MakeAuthorizationHelper.base64(MakeAuthorizationHelper.makeAuthorizationKey(SAPreferences.readString(context, "api_key"), SAPreferences.readString(context, "api_secret"), methodName, apiEndPoint, result,MakeAuthorizationHelper.sixNumberRandom())));
        } catch (UnsupportedEncodingException e) {
            // If decoding fails, the request goes out with only the Content-Type and api_key
            // headers, with no Date or Authorization.
            e.printStackTrace();
        }
    }

    /**
     * Maps a photo or profile-edit response to an event: on an OK status, default and mainProfile
     * both post 124 with their own tag, and any other tag posts 123; an error posts 103 with a
     * title and a detail taken from the error object.
     */
    private void parseAndUpdateUi(String which, String response) {
        if (!CommonUtility.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("status")) {
                    String status = jsonObject.getString("status");
                    if (status.equalsIgnoreCase(Constants.OK)) {
                        // Tags are compared without regard to case; delete matches neither of the
                        // first two and so takes the last branch.
                        if(which.equalsIgnoreCase("default")){
                            EventBus.getDefault().post(new EventBean(124,"ViewUserSinglePhoto"));
                        }else if (which.equalsIgnoreCase("mainProfile")){
                            EventBus.getDefault().post(new EventBean(124,"mainProfile"));
                        }else {
                            EventBus.getDefault().post(new EventBean(123,"ViewUserSinglePhoto"));
                        }
                    } else {
                        final JSONObject errorObject = jsonObject.getJSONObject("error");
                        // An error without message_detail posts no event at all.
                        if (errorObject.has("message_detail")) {
                            final String errorMessage;
                            final String message_details;
                            // message_detail may be an object of per-field errors, and only an age
                            // error is read: error.message becomes the title and the first age
                            // element's message the detail. Any other field gives the fixed Error
                            // and Profile not updated text.
                            if (errorObject.get("message_detail") instanceof JSONObject) {
                                final JSONObject messageDetailsObj = errorObject.getJSONObject("message_detail");
                                if (messageDetailsObj.has("age")) {
                                    final JSONObject intObject = messageDetailsObj.getJSONArray("age").getJSONObject(0);
                                    errorMessage = errorObject.getString("message");
                                    message_details = intObject.getString("message");
                                    EventBus.getDefault().post(new EventBean(103, errorMessage, message_details));
                                }else {
                                    EventBus.getDefault().post(new EventBean(103,"Error","Profile not updated"));
                                }
                            }else {
                                // A plain message_detail is used directly as the detail, with
                                // error.message as the title.
                                message_details = errorObject.getString("message_detail");
                                errorMessage = errorObject.getString("message");
                                EventBus.getDefault().post(new EventBean(103,errorMessage,message_details));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the server about a username for this user; parseAndPostToUi posts 170 for an OK status
     * and 171 for any other status.
     */
    public void checkUserName(Context context ,String userName) {
        final String uid = SAPreferences.readString(context, "uid");
        try {
            addHeaders(context, "GET", "users/" + uid + "/validate-username");
            // The username is URL encoded, so a space becomes a plus sign, and the query is left
            // out of the signed path, as in the other requests.
            SARestClient.get("users/" + uid + "/validate-username?username="+URLEncoder.encode(userName, "UTF-8")+"", new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        parseAndPostToUi(response);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // Failure bodies are parsed in the same way, so a non-OK status inside an
                    // error body also becomes 171.
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        parseAndPostToUi(response);
                    }
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    long progress = (100 * bytesWritten) / totalSize;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty body, invalid JSON or a missing status key posts neither event.
     */
    private void parseAndPostToUi(String response) {
        if (!CommonUtility.isEmpty(response)) {
            try {
                JSONObject mainObject = new JSONObject(response);
                if (mainObject.has("status")) {
                    String status = mainObject.getString("status");
                    if (status.equalsIgnoreCase(Constants.OK)) {
                        EventBus.getDefault().post(new EventBean(170));
                    } else {
                        EventBus.getDefault().post(new EventBean(171));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /** notify=false only refreshes the metadata (getUpdateMeta); true also prompts the next section (1001 / 1002). */
    public void getContextualNag(Context context, boolean notify) {
        if (notify)
            getContextualNag(context);
        else
            getUpdateMeta(context);
    }

    /**
     * Refreshes the metadata, which holds the verification settings (captcha, SMS), and then
     * posts 675465 whatever the answer, so the screen re-reads them.
     */
    public void getVerificationSettings(final Context context, String uid) {
        addHeaders(context, "GET", "users/" + uid + "/profile");
        // is_metadata=1 takes the place of with=photos, and as elsewhere the query string is not
        // part of the signed path.
        SARestClient.get("users/" + uid + "/profile?is_metadata=1", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // A body that is not JSON is only printed, so the metadata keeps its earlier
                    // values before the event below is posted.
                    JSONObject mainObject = new JSONObject(new String(responseBody));
                    if (mainObject.has("metadata"))
                        ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(context, mainObject.getJSONObject("metadata"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(new EventBean(675465));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                EventBus.getDefault().post(new EventBean(675465));
            }
        });
    }
}
