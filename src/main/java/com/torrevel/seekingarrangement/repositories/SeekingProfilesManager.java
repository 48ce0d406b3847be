/*
 * Talks to the discover, favorites, save-filter and 2FA recovery endpoints for one user and
 * reports outcomes as EventBean objects on the default EventBus instead of returning values. Each
 * request first calls addHeaders, which resets and re-signs the headers on the static
 * SARestClient, and then starts an asynchronous call whose handler runs later. Discover results
 * flow from getProfileForSeekingResults through parseAndCacheData into parseAndFillData.
 * parseAndFillData builds SeekingProfileModel objects in the seekingProfileModelArrayList field,
 * stores that list in the cache manager and then posts 401. Like and dislike responses only pass
 * their metadata to the warning-status manager, and their failure bodies are checked for a
 * suspension code.
 */
package com.torrevel.seekingarrangement.repositories;

import android.content.Context;

import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.SeekingProfileModel;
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
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.HashMap;

public class SeekingProfilesManager {

    /**
     * Holds the list built by the latest parse that found a profiles array, and is what
     * parseAndFillData hands to the cache.
     */
    private ArrayList<SeekingProfileModel> seekingProfileModelArrayList = null;

    /**
     * Fetches the discover deck for uid; searchQuery is appended raw after an ampersand, so it
     * must already be an encoded key=value string.
     */
    public void getProfileForSeekingResults( final Context mContext, String uid, String searchQuery){

        try{
            // The signature covers only the bare path, e.g. users/42/discover, while the request
            // URL below adds the query string.
            addHeaders(mContext, "GET", "users/" + uid + "/discover");
            String URL = "";
            // An empty query sends only from=discover-swipe; a null query throws here, after the
            // headers are set, and ends in the catch below with event 6756.
            if (searchQuery.isEmpty()) {
                URL = "users/" + uid + "/discover?from=discover-swipe";
            } else {
                URL = "users/" + uid + "/discover?from=discover-swipe&" + searchQuery;
            }
            SARestClient.get(URL, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        parseAndCacheData(mContext, response);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // A failure body that is not a suspension code is still parsed, so a JSON
                    // error payload ends as event 402 with its message; a failure with no body
                    // posts 6756.
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        if (ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(mContext, response)) {
                            EventBus.getDefault().post(new EventBean(40101013));
                        } else {
                            parseAndCacheData(mContext, response);
                        }
                    } else {
                        EventBus.getDefault().post(new EventBean(6756));
                    }
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    long progressPercentage = 100L * bytesWritten / totalSize;

                }
            });
        }catch (Exception e){
            e.printStackTrace();
            EventBus.getDefault().post(new EventBean(6756));
        }

    }

    /**
     * Routes a raw body by its status field: Constants.OK, compared ignoring case, goes to
     * parseAndFillData, and any other value clears the cache and posts 402. A body that
     * CommonUtility.isEmpty rejects, or one with no status key, posts nothing and leaves the cache
     * as it was.
     */
    private void parseAndCacheData(Context mContext, String response){
        if (!CommonUtility.isEmpty(response)) {
            try {
                JSONObject mainObject = new JSONObject(response);
                if (mainObject.has("status")) {
                    String status = mainObject.getString("status");
                    if (status.equalsIgnoreCase(Constants.OK)) {
                        parseAndFillData(mContext, mainObject);
                    } else {
                        // The cache is set to an empty list rather than null before the error
                        // event, so readers of the cache see no profiles left over from an earlier
                        // call.
                        ModelManager.getInstance().getCacheManager().setSeekingProfileModelArrayList(new ArrayList<SeekingProfileModel>());
                        String message = "";
                        String messageDetail = "";
                        if (mainObject.has("error")) {
                            JSONObject errorObject = mainObject.getJSONObject("error");

                            if (errorObject.has("message")) {
                                message = errorObject.getString("message");
                            }
                            if (errorObject.has("message_detail")) {
                                messageDetail = errorObject.getString("message_detail");
                            }
                        }
                        // message and messageDetail stay empty strings when the error object or
                        // its keys are absent; the fourth argument tags the event as Discover.
                        EventBus.getDefault().post(new EventBean(402, message, messageDetail, "Discover"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                EventBus.getDefault().post(new EventBean(6756));
            }
        }
    }

    private StringEntity searchEntity;

    /**
     * Turns a status-OK body into models. Any JSONException, from a missing response object or
     * from a single bad profile, abandons the whole batch: nothing is cached, 401 is not posted
     * and 6756 is posted instead.
     */
    private void parseAndFillData(Context mContext, JSONObject mainObject){

        try{
            //**** MetaData *****/
            if (mainObject.has("metadata")) {
                JSONObject metaDataObject = mainObject.getJSONObject("metadata");
                // The same metadata object goes first to the shared metadata updater and then to
                // the warning-status manager. Both calls run before profiles are parsed, so they
                // still take effect when profile parsing later throws.
                ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(mContext, metaDataObject);
            }
            if (mainObject.has("metadata")) {
                JSONObject mDataObject = mainObject.getJSONObject("metadata");
                ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(mContext, mDataObject);
            }
            JSONObject responseObject = mainObject.getJSONObject("response");
            // When profiles is missing or not an array, the field is not reassigned, so the list
            // from an earlier call, or null before any, is what gets cached below.
            if(responseObject.has("profiles") && responseObject.get("profiles") instanceof JSONArray){
                seekingProfileModelArrayList = new ArrayList<SeekingProfileModel>();
                JSONArray profilesArray = responseObject.getJSONArray("profiles");
                // An empty array yields an empty list, which is still cached and followed by 401.
                if(profilesArray.length() > 0){
                    for(int i = 0; i < profilesArray.length(); i++){
                        SeekingProfileModel seekingProfileModel = new SeekingProfileModel();
                        JSONObject memberObject = profilesArray.getJSONObject(i);
                        // Missing string fields default to empty strings rather than null.
                        seekingProfileModel.setUid(memberObject.has("uid") ? memberObject.getString("uid") : "");
                        if (memberObject.has("profile_pic")) {
                            if (memberObject.get("profile_pic") instanceof JSONObject) {
                                JSONObject profilePicObj = memberObject.getJSONObject("profile_pic");
                                seekingProfileModel.setProfile_pic_url(profilePicObj.has("thumb") ? profilePicObj.getString("thumb").replace("\\", "") : "http://empty");
                            }else {
                                seekingProfileModel.setProfile_pic_url("http://empty");
                            }
                        }

                        seekingProfileModel.setIs_approved(memberObject.has("is_approved") ? memberObject.getString("is_approved"):"");
                        seekingProfileModel.setIs_premium(memberObject.has("is_premium_member") ? memberObject.getString("is_premium_member"):"");
                        seekingProfileModel.setIs_diamond(memberObject.has("is_diamond_member") ? memberObject.getString("is_diamond_member"):"");
                        seekingProfileModel.setIs_online(memberObject.has("is_online") ? memberObject.getString("is_online"):"");
                        seekingProfileModel.setIs_background_verified(memberObject.has("is_background_checked") ? memberObject.getString("is_background_checked"):"");
                        seekingProfileModel.setAge(memberObject.has("age") ? memberObject.getString("age"):"");
                        // getInt throws on a value that is not numeric, which ends parsing for the
                        // whole list.
                        seekingProfileModel.setPhoto_count((memberObject.has("total_photos") ?  memberObject.getInt("total_photos") : 0));

                        if(memberObject.has("primary_location") && memberObject.get("primary_location") instanceof JSONObject){
                            JSONObject locObject = memberObject.getJSONObject("primary_location");
                            // Only the city of primary_location is kept; an absent or non-object
                            // location leaves the name unset.
                            seekingProfileModel.setLocation_name( locObject.has("city") ? locObject.getString("city"):"");
                        }

                        if(memberObject.has("favorited_by") && memberObject.get("favorited_by") instanceof JSONArray){
                            JSONArray favByArray = memberObject.getJSONArray("favorited_by");
                            if(favByArray.length() > 0){
                                // A profile counts as a favourite when favorited_by has at least
                                // one entry; an absent or non-array value leaves the model's
                                // default.
                                seekingProfileModel.setIs_favourite(true);
                            }else{
                                seekingProfileModel.setIs_favourite(false);
                            }
                        }

                        if (memberObject.has("profile_attributes")) {
                            // getJSONObject throws when profile_attributes is present but is not
                            // an object.
                            JSONObject profile_attributesObject = memberObject.getJSONObject("profile_attributes");

                            if (profile_attributesObject.has("username") && profile_attributesObject.get("username") instanceof JSONArray) {
                                JSONArray usernameArray = profile_attributesObject.getJSONArray("username");
                                // Only the first element of each attribute array is read; an empty
                                // array makes getJSONObject(0) throw, which abandons the batch.
                                JSONObject intObject = usernameArray.getJSONObject(0);
                                if (intObject.has("value")) {
                                    seekingProfileModel.setName(intObject.getString("value"));
                                }
                            }

                            if (profile_attributesObject.has("sex") && profile_attributesObject.get("sex") instanceof JSONArray) {
                                JSONArray sexArray = profile_attributesObject.getJSONArray("sex");
                                JSONObject intObject = sexArray.getJSONObject(0);
                                if (intObject.has("value")) {
                                    seekingProfileModel.setGender(intObject.getString("value"));
                                }
                            }

                            if (profile_attributesObject.has("account_type") && profile_attributesObject.get("account_type") instanceof JSONArray) {
                                JSONArray account_typeArray = profile_attributesObject.getJSONArray("account_type");
                                JSONObject intObject = account_typeArray.getJSONObject(0);
                                if (intObject.has("value")) {
                                    seekingProfileModel.setAccount_type(intObject.getString("value"));
                                }
                            }
                        }

                        seekingProfileModelArrayList.add(seekingProfileModel);
                    }
                }
            }

            // The cache receives the same list object the field holds, not a copy.
            ModelManager.getInstance().getCacheManager().setSeekingProfileModelArrayList(seekingProfileModelArrayList);
            EventBus.getDefault().post(new EventBean(401));


        } catch (JSONException e) {
            e.printStackTrace();
            EventBus.getDefault().post(new EventBean(6756));
        }
    }

    /**
     * Records a left swipe, sending the profile as member_profile_uid[] in the query. methodType
     * only feeds the signature; the request itself always goes out through SARestClient.put.
     */
    public void dislikeSeekProfile(final Context mContext, final String uid, String profileId, String methodType){

        addHeaders(mContext, methodType, "users/" + uid +"/discover");
        String URL = "users/" + uid + "/discover?from=discover-swipe&member_profile_uid[]=" + profileId;
        SARestClient.put(URL, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Success only forwards metadata to warning-status handling and posts no event; a
                // body that does not parse is only logged.
                if(responseBody != null){
                    String response = new String(responseBody);
                    try{
                        JSONObject mainObject = new JSONObject(response);
                        if (mainObject.has("metadata")) {
                            JSONObject mDataObject = mainObject.getJSONObject("metadata");
                            ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(mContext, mDataObject);
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                // A failure posts 40101013 only when checkSuspensionCode accepts the body; other
                // failures post nothing.
                if(responseBody != null){
                    String response = new String(responseBody);
                    if (ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(mContext, response)) {
                        EventBus.getDefault().post(new EventBean(40101013));
                    }
                }
            }
        });

    }

    /**
     * Adds profileId to favorites, signing the path without its query. Example: uid 7, profileId 9
     * and isBlock true give
     * users/7/favorites/9?from=discover-swipe&return=boolean&markDiscovered=1&swipe_blocked=1.
     */
    public void likeSeekProfile(final Context mContext, final String uid, String profileId, String methodType, boolean isBlock){

        addHeaders(mContext, methodType, "users/" + uid +"/favorites/" + profileId);

        String URL = "users/" + uid + "/favorites/" + profileId + "?from=discover-swipe&return=boolean&markDiscovered=1";

        if (isBlock){
            URL = URL + "&swipe_blocked=1";
        }
        // Always sent with post whatever methodType is; the handlers behave like those of
        // dislikeSeekProfile.
        SARestClient.post(URL, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(responseBody != null){
                    String response = new String(responseBody);
                    try{
                        JSONObject mainObject = new JSONObject(response);
                        if (mainObject.has("metadata")) {
                            JSONObject mDataObject = mainObject.getJSONObject("metadata");
                            ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(mContext, mDataObject);
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                if(responseBody != null){
                    String response = new String(responseBody);
                    if (ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(mContext, response)) {
                        EventBus.getDefault().post(new EventBean(40101013));
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the header set on the static SARestClient, so it must run just before the request
     * it signs, and each request needs its own call. methodName and apiEndPoint are used only
     * inside the signature.
     */
    private void addHeaders(Context context,
                            String methodName,
                            String apiEndPoint) {
        SARestClient.removeHeader();
        SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");
        Calendar c = Calendar.getInstance();
        SARestClient.addHeader("api_key", SAPreferences.readString(context, "api_key"));

        try {
            // One date string is used for both the Date header and the authorization key, so both
            // carry the same timestamp. The key also mixes in the stored api_key and api_secret,
            // the method, the endpoint and a value from sixNumberRandom, and is base64-encoded
            // after Basic.
            String result = URLDecoder.decode(String.valueOf(c.getTime()), "UTF-8");
            SARestClient.addHeader("Date", result);
            SARestClient.addHeader("Authorization", "Basic " + MakeAuthorizationHelper.base64(MakeAuthorizationHelper.makeAuthorizationKey(SAPreferences.readString(context, "api_key"), SAPreferences
                    .readString(context, "api_secret"), methodName, apiEndPoint, result, MakeAuthorizationHelper.sixNumberRandom())));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to the three-argument fetch with the same context, uid and query.
     */
    public void getProfileForSeekingResults(Context mContext, String uid, String searchQuery, boolean isSmsEnabled) {
        getProfileForSeekingResults(mContext, uid, searchQuery);
    }

    /**
     * Fixes the signing method to POST.
     */
    public void likeSeekProfile(Context mContext, String uid, String profileId, boolean isBlock) {
        likeSeekProfile(mContext, uid, profileId, "POST", isBlock);
    }

    /**
     * Fixes the signing method to PUT, matching the put call that is made.
     */
    public void dislikeSeekProfile(Context mContext, String uid, String profileId) {
        dislikeSeekProfile(mContext, uid, profileId, "PUT");
    }

    /** Saves the Discover filters; a failure posts 67507. */
    public void saveFiltersDiscover(Context mContext, String uid, HashMap<String, Object> params) {
        String path = "users/" + uid + "/discover/save-filter";
        addHeaders(mContext, "POST", path);
        StringEntity entity = null;
        try {
            // If serialising the map throws, entity stays null and the post is still sent.
            entity = new StringEntity(new JSONObject(params).toString(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is signed for POST on the same path; success posts no event.
        SARestClient.post(mContext, path, entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                EventBus.getDefault().post(new EventBean(67507));
            }
        });
    }

    /** The member's 2FA recovery code: 8338 with the code. */
    public void getRecoveryCode(String uid) {
        // The context comes from the cache manager rather than from a parameter, and here it is
        // used only to read stored credentials for signing.
        Context mContext = ModelManager.getInstance().getCacheManager().getContext();
        String path = "users/" + uid + "/2fa-recovery-code";
        addHeaders(mContext, "GET", path);
        SARestClient.get(path, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject resObject = new JSONObject(new String(responseBody)).getJSONObject("response");
                    // optString yields an empty string when the key is missing; a body without a
                    // response object is only logged, and no event is posted.
                    EventBus.getDefault().post(new EventBean(8338, "", resObject.optString("2fa-recovery-code")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failure posts 67507, the same code that saveFiltersDiscover uses.
                EventBus.getDefault().post(new EventBean(67507));
            }
        });
    }
}
