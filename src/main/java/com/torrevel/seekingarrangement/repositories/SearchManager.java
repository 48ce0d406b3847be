/*
 * Calls the user search, saved-search, location and nag-bar endpoints through SARestClient, turns
 * the JSON replies into model lists kept by the cache manager, and reports each outcome by posting
 * an EventBean with a numeric code on the default EventBus. Every request method first calls
 * addHeaders with an HTTP method name and a path, then starts the asynchronous call. addHeaders
 * clears and rebuilds the headers on SARestClient each time, so it must run directly before its
 * own request. Except for the nag-bar update, whose callbacks do nothing, success and failure
 * callbacks pass any body to the same parser, so the JSON status field decides the event, not the
 * HTTP code. Search and saved-search failures are checked for a suspension code first, and that
 * check skips parsing.
 */
package com.torrevel.seekingarrangement.repositories;

import android.content.Context;

import com.torrevel.seekingarrangement.models.CommonResultModel;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.FeaturedSearchModel;
import com.torrevel.seekingarrangement.models.SavedSearchModel;
import com.torrevel.seekingarrangement.models.SearchLocationModel;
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

/**
 * Instances keep the most recently parsed lists in fields. The cache manager holds the copies that
 * listeners of the posted events read.
 */
public class SearchManager {

    /**
     * Body of the latest saveNewSearch call; it is built just before the POST and stays in this
     * field afterwards.
     */
    private StringEntity searchEntity;
    /**
     * Results of the latest search parse, with featured entries first; the Object element type
     * allows FeaturedSearchModel and CommonResultModel to share one list.
     */
    ArrayList<Object> localItemsSearch = null;
    /**
     * Saved searches from the latest non-empty reply; an empty reply leaves this field as it was
     * and stores a fresh empty list in the cache instead.
     */
    private ArrayList<SavedSearchModel> savedSearchModelArrayList = null;
    /**
     * Locations from the latest non-empty reply, later copied into the cache manager's list after
     * that list is cleared.
     */
    ArrayList<SearchLocationModel> searchLocationModelArrayList = null;

    /**
     * @param mContext   CONTEXT
     * @param uid        UID OF USER
     * @param lastSearch SEARCH QUERY PARAMETERS
     */
    public void getSearchResults(final Context mContext, String uid, String lastSearch) {
        // An exception thrown while setting headers or starting the request is printed and
        // swallowed, so no event is posted in that case.
        try {
            // The signing path leaves out the query string: for uid 42 it signs users/42/search,
            // while the GET goes to users/42/search?with=...&<lastSearch>.
            addHeaders(mContext, "GET", "users/" + uid + "/search");
            // lastSearch is appended raw after the fixed parameters, so it must already be an
            // encoded fragment such as a=1&b=2, with no leading ? or &. featuredMembersCount=1
            // matches the parser, which reads only the first featured member.
            SARestClient.get("users/" + uid + "/search?with=featuredMembers&featuredMembersCount=1&" + lastSearch, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // A null body on success posts no event.
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        parseAndCacheData(mContext, response);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // Error replies can still carry a JSON body with a status field, so after the
                    // suspension check they go through the same parser as successes.
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        // checkSuspensionCode inspects the raw body; when it returns true, code
                        // 40101013 is posted and the body is not parsed.
                        boolean checkCode = ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(mContext, response);
                        if (checkCode) {
                            EventBus.getDefault().post(new EventBean(40101013));
                        } else {
                            parseAndCacheData(mContext, response);
                        }
                    } else {
                        // With no body to inspect, code 6756 is posted, the same code used when
                        // the JSON cannot be parsed.
                        EventBus.getDefault().post(new EventBean(6756));
                    }
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    long progressPercentage = (long) 100 * bytesWritten / totalSize;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param mContext CONTEXT.
     * @param response RESPONSE OF SEARCH API CALL.
     */
    private void parseAndCacheData(Context mContext, String response) {
        // An empty response is dropped silently, and no event is posted.
        if (!CommonUtility.isEmpty(response)) {
            try {
                JSONObject mainObject = new JSONObject(response);
                // A reply without a status key is ignored, with no event.
                if (mainObject.has("status")) {
                    String status = mainObject.getString("status");
                    // Only the status string decides success, because both callbacks discard the
                    // HTTP status code before calling here.
                    if (status.equalsIgnoreCase(Constants.OK)) {
                        parseAndFillData(mContext, mainObject);
                    } else {
                        // The message defaults to Error, and the details default to an empty
                        // string when the error object or its message key is absent; both are sent
                        // with code 103.
                        String message = "Error";
                        String message_details = "";
                        if (mainObject.has("error")) {
                            JSONObject errorObject = mainObject.getJSONObject("error");
                            if (errorObject.has("message")) {
                                message_details = errorObject.getString("message");
                            }
                        }
                        EventBus.getDefault().post(new EventBean(103, message, message_details));
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON at this level posts 6756, the same code as a failure with no
                // body.
                e.printStackTrace();
                EventBus.getDefault().post(new EventBean(6756));
            }
        }
    }

    /**
     * @param mContext   CONTEXT
     * @param mainObject RESPONSE OF SEARCH API CALL
     */
    private void parseAndFillData(Context mContext, JSONObject mainObject) {
        // The whole parse runs in one try block. Any JSONException, such as a missing response
        // object or a profile_attributes value that is not an object, stops it and posts 6756. The
        // cache stays untouched in that case, because results are only added at the very end.
        try {
            // response is required; getJSONObject throws when it is absent, which ends the parse
            // through the catch below.
            JSONObject responseObject = mainObject.getJSONObject("response");
            // A fresh list is made for each parse, and the cache only receives it after every
            // member has been converted.
            localItemsSearch = new ArrayList<>();

            // Metadata is given to two managers in turn: first the common metadata update here,
            // then the warning-type check just below.
            if (mainObject.has("metadata")) {
                JSONObject metaDataObject = mainObject.getJSONObject("metadata");
                ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(mContext, metaDataObject);
            }

            if (mainObject.has("metadata")) {
                JSONObject mDataObject = mainObject.getJSONObject("metadata");
                ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(mContext, mDataObject);
            }

            // featured_members is skipped unless it is a JSON array, so a null or object value
            // adds no featured entry.
            if (responseObject.has("featured_members")) {
                if (responseObject.get("featured_members") instanceof JSONArray) {
                    JSONArray featuredArray = responseObject.getJSONArray("featured_members");
                    if (featuredArray.length() > 0) {
                        ArrayList<FeaturedSearchModel> featuredSearchModelsList = new ArrayList<>();
                        // The loop bound is 1, not the array length, so only the first featured
                        // member is read; the length check above guarantees index 0 exists. This
                        // pairs with featuredMembersCount=1 in the request.
                        for (int i = 0; i < 1; i++) {
                            JSONObject memberObject = featuredArray.getJSONObject(i);
                            FeaturedSearchModel featuredSearchModel = new FeaturedSearchModel();
                            // A missing string field becomes an empty string. getString also
                            // returns numbers or booleans as text, so true becomes "true".
                            featuredSearchModel.setUid(memberObject.has("uid") ? memberObject.getString("uid") : "");
                            // When profile_pic is missing, is not an object, or has no thumb, the
                            // image URL is set to the fixed fallback URL string, so a featured
                            // member's image URL is always set.
                            if (memberObject.has("profile_pic")) {
                                if (memberObject.get("profile_pic") instanceof JSONObject) {
                                    JSONObject profile_picObj = memberObject.getJSONObject("profile_pic");
                                    featuredSearchModel.setImageUrl(profile_picObj.has("thumb") ? profile_picObj.getString("thumb") : "https://empty");
                                } else {
                                    featuredSearchModel.setImageUrl("https://empty");
                                }
                            } else {
                                featuredSearchModel.setImageUrl("https://empty");
                            }
                            featuredSearchModel.setIs_approved(memberObject.has("is_approved") ? memberObject.getString("is_approved") : "");
                            featuredSearchModel.setIsPremium(memberObject.has("is_premium_member") ? memberObject.getString("is_premium_member") : "");
                            featuredSearchModel.setIs_diamond_member(memberObject.has("is_diamond_member") ? memberObject.getString("is_diamond_member") : "");
                            featuredSearchModel.setIs_online(memberObject.has("is_online") ? memberObject.getString("is_online") : "");
                            featuredSearchModel.setIs_background_checked(memberObject.has("is_background_checked") ? memberObject.getString("is_background_checked") : "");
                            featuredSearchModel.setAge(memberObject.has("age") ? memberObject.getString("age") : "");
                            // Each attribute is an array, and only the first element's value is
                            // used. An empty array, or a missing value key, leaves the model field
                            // unset or empty.
                            if (memberObject.has("profile_attributes")) {
                                JSONObject profile_attributesObject = memberObject.getJSONObject("profile_attributes");
                                if (profile_attributesObject.has("sex")) {
                                    JSONArray sexArray = profile_attributesObject.getJSONArray("sex");
                                    if (sexArray.length() > 0) {
                                        JSONObject sexObject = sexArray.getJSONObject(0);
                                        featuredSearchModel.setSex(sexObject.has("value") ? sexObject.getString("value") : "");
                                    }
                                }
                                if (profile_attributesObject.has("account_type")) {
                                    JSONArray account_typeArray = profile_attributesObject.getJSONArray("account_type");
                                    if (account_typeArray.length() > 0) {
                                        JSONObject accountTypeObject = account_typeArray.getJSONObject(0);
                                        featuredSearchModel.setAccount_type(accountTypeObject.has("value") ? accountTypeObject.getString("value") : "");
                                    }
                                }
                                if (profile_attributesObject.has("username")) {
                                    JSONArray usernameArray = profile_attributesObject.getJSONArray("username");
                                    if (usernameArray.length() > 0) {
                                        JSONObject usernameObject = usernameArray.getJSONObject(0);
                                        featuredSearchModel.setName(usernameObject.has("value") ? usernameObject.getString("value") : "");
                                    }
                                }
                                if (profile_attributesObject.has("heading")) {
                                    JSONArray headingArray = profile_attributesObject.getJSONArray("heading");
                                    if (headingArray.length() > 0) {
                                        JSONObject headingObject = headingArray.getJSONObject(0);
                                        featuredSearchModel.setHeadline(headingObject.has("value") ? headingObject.getString("value") : "");
                                    }
                                }
                            }
                            // A primary_location that is not an object, such as JSON null, leaves
                            // the location unset instead of failing the parse.
                            if (memberObject.has("primary_location")) {
                                if (memberObject.get("primary_location") instanceof JSONObject) {
                                    JSONObject primaryLocationObject = memberObject.getJSONObject("primary_location");
                                    featuredSearchModel.setLocation(primaryLocationObject.has("city") ? primaryLocationObject.getString("city") : "");
                                }
                            }
                            featuredSearchModelsList.add(featuredSearchModel);
                        }
                        // Featured entries are added before the regular profiles, so they lead the
                        // combined list.
                        localItemsSearch.addAll(featuredSearchModelsList);
                    }
                }
            }

            // Profiles are read from profiles.data. get throws if data is missing, which aborts
            // the whole parse with 6756.
            if (responseObject.has("profiles")) {
                JSONObject profileObject = responseObject.getJSONObject("profiles");
                if (profileObject.get("data") instanceof JSONArray) {

                    JSONArray profilesArray = profileObject.getJSONArray("data");
                    if (profilesArray.length() > 0) {
                        ArrayList<CommonResultModel> featuredSearchModelsListNew = new ArrayList<>();
                        // Every element of data is converted, in the order the server sent it.
                        for (int i = 0; i < profilesArray.length(); i++) {
                            JSONObject memberObject = profilesArray.getJSONObject(i);
                            CommonResultModel featuredSearchModel = new CommonResultModel();
                            featuredSearchModel.setUid(memberObject.has("uid") ? memberObject.getString("uid") : "");
                            // Unlike the featured path, a missing profile_pic key leaves the image
                            // URL unset here. Only a value that is present but not an object, or
                            // an object without thumb, gets the fallback URL string.
                            if (memberObject.has("profile_pic")) {
                                if (memberObject.get("profile_pic") != null) {
                                    if (memberObject.get("profile_pic") instanceof JSONObject) {
                                        JSONObject profile_picObj = memberObject.getJSONObject("profile_pic");
                                        featuredSearchModel.setImageUrl(profile_picObj.has("thumb") ? profile_picObj.getString("thumb") : "https://empty");
                                    } else {
                                        featuredSearchModel.setImageUrl("https://empty");
                                    }
                                } else {
                                    featuredSearchModel.setImageUrl("https://empty");
                                }
                            }

                            featuredSearchModel.setIs_approved(memberObject.has("is_approved") ? memberObject.getString("is_approved") : "");
                            featuredSearchModel.setIsPremium(memberObject.has("is_premium_member") ? memberObject.getString("is_premium_member") : "");
                            featuredSearchModel.setIs_diamond_member(memberObject.has("is_diamond_member") ? memberObject.getString("is_diamond_member") : "");
                            featuredSearchModel.setIs_online(memberObject.has("is_online") ? memberObject.getString("is_online") : "");
                            featuredSearchModel.setIs_background_checked(memberObject.has("is_background_checked") ? memberObject.getString("is_background_checked") : "");
                            featuredSearchModel.setAge(memberObject.has("age") ? memberObject.getString("age") : "");
                            // The distance value comes from online_status. An Integer is stored as
                            // it is, any other type (for example the string "5" or a double)
                            // stores 0, and an absent key leaves it unset.
                            if (memberObject.has("online_status")) {
                                if (memberObject.get("online_status") instanceof Integer) {
                                    featuredSearchModel.setDistanceValue(memberObject.has("online_status") ? memberObject.getInt("online_status") : 0);
                                } else {
                                    featuredSearchModel.setDistanceValue(memberObject.has("online_status") ? Integer.parseInt("0") : 0);
                                }
                            }
                            // The distance unit defaults to the text 0 Km when the key is absent.
                            featuredSearchModel.setOnline_status_distance_unit(memberObject.has("online_status_distance_unit") ? memberObject.getString("online_status_distance_unit") : "0 Km");
                            // A non-empty last_active_at is formatted by CommonUtility.time using
                            // the context, an empty value shows N/A, and an absent key leaves the
                            // field unset.
                            if (memberObject.has("last_active_at")) {
                                String lastActive = memberObject.getString("last_active_at");
                                if (!CommonUtility.isEmpty(lastActive)) {
                                    featuredSearchModel.setLast_active_at(CommonUtility.time(mContext, lastActive));
                                } else {
                                    featuredSearchModel.setLast_active_at("N/A");
                                }
                            }
                            // Attributes follow the same first-element rule as for featured
                            // members.
                            if (memberObject.has("profile_attributes")) {
                                JSONObject profile_attributesObject = memberObject.getJSONObject("profile_attributes");
                                if (profile_attributesObject.has("sex")) {
                                    JSONArray sexArray = profile_attributesObject.getJSONArray("sex");
                                    if (sexArray.length() > 0) {
                                        JSONObject sexObject = sexArray.getJSONObject(0);
                                        featuredSearchModel.setSex(sexObject.has("value") ? sexObject.getString("value") : "");
                                    }
                                }
                                if (profile_attributesObject.has("account_type")) {
                                    JSONArray account_typeArray = profile_attributesObject.getJSONArray("account_type");
                                    if (account_typeArray.length() > 0) {
                                        JSONObject accountTypeObject = account_typeArray.getJSONObject(0);
                                        featuredSearchModel.setAccount_type(accountTypeObject.has("value") ? accountTypeObject.getString("value") : "");
                                    }
                                }
                                if (profile_attributesObject.has("username")) {
                                    JSONArray usernameArray = profile_attributesObject.getJSONArray("username");
                                    if (usernameArray.length() > 0) {
                                        JSONObject usernameObject = usernameArray.getJSONObject(0);
                                        featuredSearchModel.setName(usernameObject.has("value") ? usernameObject.getString("value") : "");
                                    }
                                }
                                if (profile_attributesObject.has("heading")) {
                                    JSONArray headingArray = profile_attributesObject.getJSONArray("heading");
                                    if (headingArray.length() > 0) {
                                        JSONObject headingObject = headingArray.getJSONObject(0);
                                        featuredSearchModel.setHeadline(headingObject.has("value") ? headingObject.getString("value") : "");
                                    }
                                }
                            }
                            if (memberObject.has("primary_location")) {
                                if (memberObject.get("primary_location") instanceof JSONObject) {
                                    JSONObject primaryLocationObject = memberObject.getJSONObject("primary_location");
                                    featuredSearchModel.setLocation(primaryLocationObject.has("city") ? primaryLocationObject.getString("city") : "");
                                }
                            }
                            featuredSearchModelsListNew.add(featuredSearchModel);
                        }
                        localItemsSearch.addAll(featuredSearchModelsListNew);
                    }
                }
            }


            // Results are appended to the cache's searchResults rather than replacing them, and
            // this class never clears that list. For example, two searches that each return 1
            // featured member and 10 profiles leave 22 items.
            ModelManager.getInstance().getCacheManager().searchResults.addAll(localItemsSearch);

            // 102 is posted only after the cache holds the new items, so listeners can read them
            // as soon as they get the event.
            EventBus.getDefault().post(new EventBean(102));
        } catch (JSONException e) {
            e.printStackTrace();
            EventBus.getDefault().post(new EventBean(6756));
        }

    }

    /**
     * @param mContext   CONTEXT
     * @param methodType HTTP METHOD USED FOR THE AUTHORIZATION KEY
     * @param uid        UID OF USER TO GET THE LIST.
     */
    public void getSavedSearchList(final Context mContext, String methodType, String uid) {
        // The signed path and the request path are the same here, because this request has no
        // query string.
        addHeaders(mContext, methodType, "users/" + uid + "/savedsearches");

        SARestClient.get("users/" + uid + "/savedsearches", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    // A null body posts nothing, on success and on failure alike.
                    parse(mContext, response);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    // Saved searches use the same suspension short-circuit as the search request.
                    boolean checkCode = ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(mContext, response);
                    if (checkCode) {
                        EventBus.getDefault().post(new EventBean(40101013));
                    } else {
                        parse(mContext, response);
                    }
                }
            }
        });
    }

    /**
     * @param mContext CONTEXT
     * @param response RESPONSE
     */
    private void parse(Context mContext, String response) {
        // Unlike parseAndCacheData, errors here are only printed. No event is posted for an empty
        // reply, a reply without status, or malformed JSON.
        boolean empty = CommonUtility.isEmpty(response);
        try {
            if (!empty) {
                JSONObject mainObject = new JSONObject(response);
                if (mainObject.has("status")) {
                    String status = mainObject.getString("status");

                    // On an OK status, both metadata handlers run before the saved searches are
                    // read.
                    if (status.equalsIgnoreCase(Constants.OK)) {
                        if (mainObject.has("metadata")) {
                            JSONObject metaDataObject = mainObject.getJSONObject("metadata");
                            ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(mContext, metaDataObject);
                        }

                        if (mainObject.has("metadata")) {
                            JSONObject mDataObject = mainObject.getJSONObject("metadata");
                            ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(mContext, mDataObject);
                        }

                        // 301 is posted for any OK reply that has a response object, even when
                        // savedsearches is missing or is not an array and the cache was not
                        // changed.
                        if (mainObject.has("response")) {
                            JSONObject responseObject = mainObject.getJSONObject("response");
                            if (responseObject.has("savedsearches")) {

                                if (responseObject.get("savedsearches") instanceof JSONArray) {
                                    JSONArray savedsearchesArray = responseObject.getJSONArray("savedsearches");
                                    // An empty array stores a new empty list in the cache, so the
                                    // cache shows no saved searches while this field keeps its
                                    // previous contents.
                                    if (savedsearchesArray.length() > 0) {
                                        savedSearchModelArrayList = new ArrayList<>();
                                        for (int i = 0; i < savedsearchesArray.length(); i++) {
                                            JSONObject intObject = savedsearchesArray.getJSONObject(i);
                                            SavedSearchModel savedSearchModel = new SavedSearchModel();

                                            // has is checked before the ternary, so the
                                            // empty-string fallback never applies; an absent key
                                            // leaves the model field unset.
                                            if (intObject.has("uid")) {
                                                savedSearchModel.setUid(intObject.has("uid") ? intObject.getString("uid") : "");
                                            }

                                            if (intObject.has("name")) {
                                                savedSearchModel.setName(intObject.has("name") ? intObject.getString("name") : "");
                                            }

                                            if (intObject.has("parameter_string")) {
                                                savedSearchModel.setParameter_string(intObject.has("parameter_string") ? intObject.getString("parameter_string") : "");
                                            }

                                            savedSearchModelArrayList.add(savedSearchModel);
                                        }
                                        // The cache receives the list only after every entry has
                                        // been built.
                                        ModelManager.getInstance().getCacheManager().setSavedSearchModelArrayList(savedSearchModelArrayList);
                                    } else {
                                        ModelManager.getInstance().getCacheManager().setSavedSearchModelArrayList(new ArrayList<SavedSearchModel>());
                                    }
                                }
                            }
                            EventBus.getDefault().post(new EventBean(301));
                        }
                    } else {
                        // A non-OK status posts 302 with no message details.
                        EventBus.getDefault().post(new EventBean(302));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param mContext   CONTEXT
     * @param uid        UID OF USER
     * @param methodType HTTP METHOD USED FOR THE AUTHORIZATION KEY
     */
    public void getLocationSearch(Context mContext, String uid, String methodType) {
        // The context is used only to read preference values for the headers; the location parser
        // does not take it.
        addHeaders(mContext, methodType, "users/" + uid + "/locations");
        SARestClient.get("users/" + uid + "/locations", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndFill(response);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                // Failure bodies go straight to the parser, without the suspension check used by
                // the search requests.
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndFill(response);

                }
            }
        });
    }

    /**
     * @param response RESPONSE WITH DATA RECEIVED
     */
    private void parseAndFill(String response) {
        // Empty bodies are ignored, and JSON errors are only printed; neither posts an event.
        if (!CommonUtility.isEmpty(response)) {
            try {
                JSONObject mainObject = new JSONObject(response);
                if (mainObject.has("status")) {
                    String status = mainObject.getString("status");
                    if (status.equalsIgnoreCase(Constants.OK)) {
                        // 201 is posted for any OK reply with a response object, whether or not
                        // locations was present and the cache was updated.
                        if (mainObject.has("response")) {
                            JSONObject responseObject = mainObject.getJSONObject("response");
                            if (responseObject.has("locations")) {
                                // A locations value that is not an array leaves the cached list as
                                // it was.
                                if (responseObject.get("locations") instanceof JSONArray) {
                                    JSONArray locationsArray = responseObject.getJSONArray("locations");
                                    // An empty locations array clears the cached locations.
                                    if (locationsArray.length() > 0) {
                                        searchLocationModelArrayList = new ArrayList<>();
                                        for (int i = 0; i < locationsArray.length(); i++) {
                                            JSONObject intObject = locationsArray.getJSONObject(i);
                                            SearchLocationModel locationModel = new SearchLocationModel();

                                            // Each key is copied only when present. getString
                                            // returns numeric lat and lon as text, so 12.5 becomes
                                            // "12.5".
                                            if (intObject.has("uid")) {
                                                locationModel.setUid(intObject.has("uid") ? intObject.getString("uid") : "");
                                            }
                                            if (intObject.has("country")) {
                                                locationModel.setCountry(intObject.has("country") ? intObject.getString("country") : "");
                                            }
                                            if (intObject.has("name")) {
                                                locationModel.setName(intObject.has("name") ? intObject.getString("name") : "");
                                            }
                                            if (intObject.has("city")) {
                                                locationModel.setCity(intObject.has("city") ? intObject.getString("city") : "");
                                            }
                                            if (intObject.has("lat")) {
                                                locationModel.setLat(intObject.has("lat") ? intObject.getString("lat") : "");
                                            }
                                            if (intObject.has("lon")) {
                                                locationModel.setLon(intObject.has("lon") ? intObject.getString("lon") : "");
                                            }
                                            if (intObject.has("region")) {
                                                locationModel.setRegion(intObject.has("region") ? intObject.getString("region") : "");
                                            }
                                            if (intObject.has("is_primary")) {
                                                locationModel.setIs_primary(intObject.has("is_primary") ? intObject.getString("is_primary") : "");
                                            }
                                            if (intObject.has("zip")) {
                                                locationModel.setZip(intObject.has("zip") ? intObject.getString("zip") : "");
                                            }

                                            searchLocationModelArrayList.add(locationModel);
                                        }
                                        // The cached list is cleared and refilled in place, so
                                        // code holding that same list object sees the new
                                        // locations.
                                        ModelManager.getInstance().getCacheManager().searchLocationModelArrayList.clear();
                                        ModelManager.getInstance().getCacheManager().searchLocationModelArrayList.addAll(searchLocationModelArrayList);
                                    } else {
                                        ModelManager.getInstance().getCacheManager().searchLocationModelArrayList.clear();
                                    }
                                }
                            }
                            EventBus.getDefault().post(new EventBean(201));
                        }
                    } else {
                        // A non-OK status posts 202.
                        EventBus.getDefault().post(new EventBean(202));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param mContext    CONTEXT
     * @param methodType  HTTP METHOD USED FOR THE AUTHORIZATION KEY
     * @param uid         UID OF USER TO SAVE SEARCH
     * @param inputObject INPUT DATA
     */
    public void saveNewSearch(Context mContext, String methodType, String uid, JSONObject inputObject) {
        // methodType goes only into the authorization key. The request itself is always a POST,
        // whatever methodType says.
        addHeaders(mContext, methodType, "users/" + uid + "/savedsearches");
        try {
            // The body is the JSON text of inputObject, encoded as UTF-8.
            searchEntity = new StringEntity(inputObject.toString(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        SARestClient.post(mContext, "users/" + uid + "/savedsearches", searchEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    // The tag tells parseAndNotify which success code to post; savenew gives 304.
                    parseAndNotify(response, "savenew");
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    // Failures use the tag Fail. A failure body with an OK status would therefore
                    // post 305, and any other status posts 306.
                    parseAndNotify(response, "Fail");
                }
            }
        });
    }

    /**
     * @param mContext   CONTEXT
     * @param methodType HTTP METHOD USED FOR THE AUTHORIZATION KEY
     * @param uid        UID OF USER TO DELETE SAVED SEARCH
     * @param searchUId  SAVED SEARCH MODEL UID
     */
    public void deleteSavedSearch(Context mContext, String methodType, String uid, String searchUId) {
        // The signed path includes the saved-search uid, so it matches the DELETE path exactly.
        addHeaders(mContext, methodType, "users/" + uid + "/savedsearches/" + searchUId);
        SARestClient.delete("users/" + uid + "/savedsearches/" + searchUId, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    // A delete confirmed with an OK status posts 305 with the tag delete.
                    parseAndNotify(response, "delete");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndNotify(response, "Fail");
                }
            }
        });
    }

    /**
     * @param context        CONTEXT
     * @param methodName     WEBMETHOD TO BE DECLARED
     * @param apiEndPoint    API ENDPOINT FOR THE PARTICULAR REQUEST.
     */
    private void addHeaders(Context context, String methodName, String apiEndPoint) {
        // Headers are cleared first, so values from the previous request, including its Date and
        // Authorization, do not carry over.
        SARestClient.removeHeader();
        // Adding Content Type
        SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");
        // The current time supplies the Date header.
        Calendar c = Calendar.getInstance();

        // Adding api key
        SARestClient.addHeader("api_key", SAPreferences.readString(context, "api_key"));

        // Adding date
        try {
            // The text of Date.toString is run through URLDecoder. The same string is sent as the
            // Date header and passed into the authorization key, so the header and the key always
            // use the same value.
            String result = URLDecoder.decode(String.valueOf(c.getTime()), "UTF-8");
            SARestClient.addHeader("Date", result);

            // Add auth token
            SARestClient.addHeader("Authorization", "Basic " + MakeAuthorizationHelper.base64(MakeAuthorizationHelper.makeAuthorizationKey(
                    SAPreferences.readString(context, "api_key"),
                    SAPreferences.readString(context, "api_secret"),
                    methodName,
                    apiEndPoint,
                    result,
                    MakeAuthorizationHelper.sixNumberRandom())));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset the Java platform must support, so this branch is not expected to
            // run.
            e.printStackTrace();
        }
    }

    /**
     * @param response RESPONSE WITH DATA RECEIVED
     * @param tag TAG FOR WHICH THE RESPONSE BEING RECEIVED
     */
    private void parseAndNotify(String response, String tag) {
        // Only the status field of the body is read; everything else is ignored.
        if (!CommonUtility.isEmpty(response)) {
            try {
                JSONObject mainObject = new JSONObject(response);
                if (mainObject.has("status")) {
                    String status = mainObject.getString("status");

                    if (status.equalsIgnoreCase(Constants.OK)) {
                        // The tag picks the success code: savenew maps to 304 and any other tag to
                        // 305. Non-OK statuses post 306, and each event carries the tag.
                        if (tag.equalsIgnoreCase("savenew")) {
                            EventBus.getDefault().post(new EventBean(304, tag));
                        } else {
                            EventBus.getDefault().post(new EventBean(305, tag));
                        }
                    } else {
                        EventBus.getDefault().post(new EventBean(306, tag));
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is only printed, and an empty body is skipped; neither posts an
                // event.
                e.printStackTrace();
            }
        }
    }

    /**
     * This overload takes the context from the cache manager and fixes the signing method to
     * DELETE.
     */
    public void deleteSavedSearch(String uid, String searchUid) {
        deleteSavedSearch(ModelManager.getInstance().getCacheManager().getContext(), "DELETE", uid, searchUid);
    }

    /** Marks the nag bar of the given id as dismissed; the answer is not used. */
    public void dismissNagBar(String uid, int nagId) {
        // Uses the context held by the cache manager both to read preferences for the headers and
        // for the PUT call.
        Context mContext = ModelManager.getInstance().getCacheManager().getContext();
        String path = "users/" + uid + "/settings/update-profile-nag-bar-status";
        // The request is signed with PUT and the same path it is sent to.
        addHeaders(mContext, "PUT", path);
        StringEntity entity = null;
        try {
            // The id is sent as a string; for nagId 7 the body is {"id":"7","status":"dismissed"}.
            entity = new StringEntity(new JSONObject().put("id", String.valueOf(nagId)).put("status", "dismissed").toString(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        SARestClient.put(mContext, path, entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }
}
