/*
 * Sends signed REST requests for a member's account screens and turns the JSON answers into models
 * or event keys posted on the default EventBus. The screens covered are payment history,
 * notification and profile settings, hidden and blocked members, member notes, photo permissions,
 * consent and data-privacy requests. Every request first calls addHeaders, which clears and
 * rebuilds the shared client headers with a signature over method, path, date and a random value,
 * so the headers must be built for the same path just before each request goes out. Paged list
 * requests parse each page into objectLocalArrayList, append it to a cache list held by
 * ModelManager's cache manager, and post a "yes" or "no" flag chosen from the page contents and
 * the first-page flag. Simple writes go through call(), which updates metadata and posts a success
 * or error key; since every method returns void, callers learn results only through the bus.
 */
package com.torrevel.seekingarrangement.repositories;

import android.content.Context;

import com.torrevel.seekingarrangement.models.CommonResultModel;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.SettingsPaymentHistoryModel;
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
import java.util.Map;

/**
 * Holds no per-request state other than the two fields below, so one instance can serve every
 * settings screen, but the fields are overwritten by each request that uses them.
 */
public class SettingsAccountManager {
    /**
     * Body of the two settings PUTs; it is rebuilt from the caller's JSON right before each put,
     * so the entity sent is the one just built for that request.
     */
    private StringEntity stringEntity;
    /**
     * The page currently being parsed; each list parser replaces it with a new list before
     * reading, so models from an earlier page are never appended twice; it stays null until the
     * first list parse.
     */
    private ArrayList<Object> objectLocalArrayList=null;

    /**
     * Requests one page of billing payments. The page number goes only into the query string,
     * while the signed path stops before it; for uid "42" and page "2" the signature covers
     * "users/42/billing/payments" and the request goes to
     * "users/42/billing/payments?lang=en&page=2". isFirstTime is carried through to choose the
     * flag posted for an empty page.
     */
    public void getPayments(final Context mContext,String methodType, String uid, String page,final boolean isFirstTime) {
        addHeaders(mContext,methodType,"users/" + uid + "/billing/payments");
        SARestClient.get("users/" + uid + "/billing/payments?lang=en&page=" + page, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response;
                // A success without a body posts nothing, so a screen waiting on 1401 would get no
                // answer.
                if (responseBody != null) {
                    response = new String(responseBody);
                    parseForPayments(mContext, response,isFirstTime);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Error bodies are parsed too, because they may still carry a status field; a body
                // without one posts nothing.
                if (responseBody != null) {
                    String response = new String(responseBody);
                    // The suspension check runs before any parsing, and when it matches, only
                    // 40101013 is posted and the payment parser is skipped.
                    if(ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(mContext,response)) {
                        EventBus.getDefault().post(new EventBean(40101013));
                    } else{
                        parseForPayments(mContext, response,isFirstTime);
                    }
                }
            }

        });
    }
    /**
     * Posts nothing unless the top level has "status"; a status equal to Constants.OK, ignoring
     * case, leads to the list parse, any other status posts 1402, and text that is not JSON is
     * only printed.
     */
    private void parseForPayments(Context mContext, String response, final boolean isFirst) {
        JSONObject mainObject;
        try {
            mainObject = new JSONObject(response);
            if (mainObject.has("status")) {
                String status = mainObject.getString("status");
                if (status.equalsIgnoreCase(Constants.OK)) {
                   parseAndFillData(mContext, mainObject,isFirst);
                } else {
                    EventBus.getDefault().post(new EventBean(1402));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a "response" key; without it, or without "payments" or "data" inside it, nothing is
     * posted. Any metadata is handed to warningType before the list is built, so warnings update
     * even when the page turns out empty.
     */
    private void parseAndFillData(Context mContext, JSONObject mainObject, boolean isFirsttime) {
        if (mainObject.has("response")) {
            try {
                if (mainObject.has("metadata")) {
                    JSONObject mDataObject = mainObject.getJSONObject("metadata");
                    ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(mContext, mDataObject);
                }
                JSONObject responseObject = mainObject.getJSONObject("response");
                if (responseObject.has("payments")) {
                    JSONObject paymentObject = responseObject.getJSONObject("payments");
                    if(paymentObject.has("data")) {
                        // A fresh list per page, so the append below adds only this page's entries
                        // to the cache.
                        objectLocalArrayList = new ArrayList<>();
                            if (paymentObject.get("data") instanceof JSONArray) {
                                JSONArray dataArray = paymentObject.getJSONArray("data");
                                if (dataArray.length() > 0) {
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject internalObject = dataArray.getJSONObject(i);
                                        SettingsPaymentHistoryModel settingsPaymentHistoryModel = new SettingsPaymentHistoryModel();
                                        // Each field falls back to "" when the key is missing, so
                                        // the model never holds a null for these six values.
                                        settingsPaymentHistoryModel.setmCurrency(internalObject.has("currency") ? internalObject.getString("currency") : "");
                                        settingsPaymentHistoryModel.setmPrice(internalObject.has("amount") ? internalObject.getString("amount") : "");
                                        settingsPaymentHistoryModel.setmMethod(internalObject.has("method") ? internalObject.getString("method") : "");
                                        settingsPaymentHistoryModel.setmDate(internalObject.has("transaction_date") ? internalObject.getString("transaction_date") : "");
                                        settingsPaymentHistoryModel.setmOrder(internalObject.has("transaction_reference") ? internalObject.getString("transaction_reference") : "");
                                        settingsPaymentHistoryModel.setmStatus(internalObject.has("status") ? internalObject.getString("status") : "");
                                        // Only the first payment item gives the title; without a
                                        // package_name there, or without a paymentitems array, the
                                        // title is left unset.
                                        if(internalObject.has("paymentitems") && internalObject.get("paymentitems") instanceof JSONArray){
                                            JSONObject detailsObject = internalObject.getJSONArray("paymentitems").getJSONObject(0);
                                            if(detailsObject.has("package_name")){
                                                settingsPaymentHistoryModel.setmTitle(detailsObject.has("package_name") ? detailsObject.getString("package_name") : "");
                                            }
                                        }
                                        objectLocalArrayList.add(settingsPaymentHistoryModel);
                                    }
                                    // A non-empty page appends all its models to
                                    // settingsCommonArrayList and posts 1401 with "yes"; for a
                                    // page of three payments, three models are appended and one
                                    // event is posted.
                                    ModelManager.getInstance().getCacheManager().settingsCommonArrayList.addAll(objectLocalArrayList);
                                    EventBus.getDefault().post(new EventBean(1401, "yes"));
                                } else {
                                    // An empty page posts "no" on the first request and "yes" on
                                    // later ones; the list is empty here, so the addAll adds
                                    // nothing.
                                    if (isFirsttime) {
                                        ModelManager.getInstance().getCacheManager().interestResults.addAll(objectLocalArrayList);
                                        EventBus.getDefault().post(new EventBean(1401, "no"));
                                    } else {
                                        EventBus.getDefault().post(new EventBean(1401, "yes"));
                                    }
                                }

                            } else {
                                // A "data" value that is not an array is handled like an empty
                                // page, with the same first-request choice between "no" and "yes".
                                if (isFirsttime) {
                                    ModelManager.getInstance().getCacheManager().interestResults.addAll(objectLocalArrayList);
                                    EventBus.getDefault().post(new EventBean(1401, "no"));
                                } else {
                                    EventBus.getDefault().post(new EventBean(1401, "yes"));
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
     * A type of "notification", in any case, selects the notification settings path; any other
     * value selects the profile path. Neither URL has a query string, so the signed path and the
     * requested path are the same string.
     */
    public void getNotificationsAndActivitySettings(final Context mContext, String uid, String methodType, final String type) {
        String url = "";
        if(type.equalsIgnoreCase("notification")){
            addHeaders(mContext,methodType,"users/" + uid + "/notification/settings");
            url =  "users/" + uid + "/notification/settings";
        } else  {
            addHeaders(mContext,methodType,"users/" + uid + "/profile");
            url =  "users/" + uid + "/profile";
        }
        SARestClient.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response;
                if (responseBody != null) {
                    response = new String(responseBody);
                    parseForNotSettings(mContext, response, type);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
               if (responseBody != null) {
                    String response = new String(responseBody);
                   // Only the notification request checks the error body for a suspension code; a
                   // profile failure goes straight to the parser.
                   if(type.equalsIgnoreCase("notification")) {
                       if (ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(mContext, response)) {
                           EventBus.getDefault().post(new EventBean(40101013));
                       } else {
                           parseForNotSettings(mContext, response, type);
                       }
                   }else{
                       parseForNotSettings(mContext, response, type);
                   }
                }
            }

        });
    }

    /**
     * Reads the answer for either settings request. An OK status posts 1131 with the
     * notification_settings object or 1133 with the profile object; any other status posts 1132. A
     * missing "response" raises a JSONException that is only printed, so nothing is posted.
     */
    private void parseForNotSettings(Context mContext, String response, String type) {
        JSONObject mainObject;
        try {
            mainObject = new JSONObject(response);
            if (mainObject.has("status")) {
                String status = mainObject.getString("status");
                if (status.equalsIgnoreCase(Constants.OK)) {
                    // Metadata goes to updateMetaData for both types, before the type check below.
                    if (mainObject.has("metadata")) {
                        JSONObject mDataObject = mainObject.getJSONObject("metadata");
                        ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(mContext, mDataObject);
                    }

                    // The notification type also passes the same metadata to warningType, after
                    // updateMetaData has run.
                    if(type.equalsIgnoreCase("notification")){
                        if (mainObject.has("metadata")) {
                            JSONObject mDataObject = mainObject.getJSONObject("metadata");
                            ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(mContext, mDataObject);
                        }
                    }
                    JSONObject responseObject = mainObject.getJSONObject("response");
                    if(type.equalsIgnoreCase("notification")) {
                        // If the expected section is absent, nothing is posted even though the
                        // status was OK.
                        if (responseObject.has("notification_settings")) {
                            JSONObject notification_settingsObject = responseObject.getJSONObject("notification_settings");
                            EventBus.getDefault().post(new EventBean(1131,notification_settingsObject));
                        }
                    }else{
                        if (responseObject.has("profile")) {
                            JSONObject profileObject = responseObject.getJSONObject("profile");
                            EventBus.getDefault().post(new EventBean(1133,profileObject));
                        }
                    }
                } else {
                    EventBus.getDefault().post(new EventBean(1132));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Signs and PUTs the given JSON to the notification settings path. Both handlers only turn the
     * body into a local string, so no event is posted and the caller gets no result either way.
     * Unlike call(), no charset is passed when building the entity.
     */
    public void updateNotificationSettings(final Context mContext, String uid, JSONObject inputBody, String methodType) {
        addHeaders(mContext,methodType,"users/" + uid + "/notification/settings");
        try {
            stringEntity = new StringEntity(inputBody.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The entity is read from the shared field at the moment of the call, right after it was
        // rebuilt above.
        SARestClient.put(mContext, "users/" + uid + "/notification/settings", stringEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response;
                if (responseBody != null) {
                    response = new String(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                }
            }

        });
    }

    /**
     * Same pattern as the notification update, against the member's settings path; the signed path
     * and the request path match, and neither handler posts an event.
     */
    public void updateActivitySettings(final Context mContext, String uid, JSONObject inputBody, String methodType) {
        addHeaders(mContext,methodType,"users/" + uid + "/settings");
        try {
            stringEntity = new StringEntity(inputBody.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The answer is not examined, so a failed update goes unnoticed by the screen.
        SARestClient.put(mContext, "users/" + uid + "/settings", stringEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response;
                if (responseBody != null) {
                    response = new String(responseBody);

                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);

                }
            }

        });
    }

    /**
     * Requests one page of the member list chosen by fetchType: "hidden", "block", "notes" or
     * "permissions", compared ignoring case. The signature covers the path without the query
     * string, as in getPayments. isFirsttime decides the flag posted for an empty page.
     */
    public void getAllTypeMembers(final Context mContext,String methodType, String uid, String page, final String fetchType, final boolean isFirsttime) {
        String url = "";
        if(fetchType.equalsIgnoreCase("hidden")){
            addHeaders(mContext,methodType,"users/" + uid + "/hides");
            url = "users/"+uid+"/hides?lang=en&page="+page;
        } else if(fetchType.equalsIgnoreCase("block")){
            addHeaders(mContext,methodType,"users/" + uid + "/blocks");
            url = "users/"+uid+"/blocks?lang=en&page="+page;
        }else if(fetchType.equalsIgnoreCase("notes")){
            addHeaders(mContext,methodType,"users/" + uid + "/member-notes");
            url = "users/"+uid+"/member-notes?lang=en&page="+page;
        }else if(fetchType.equalsIgnoreCase("permissions")){
            addHeaders(mContext,methodType,"users/" + uid + "/photo-permissions");
            url = "users/"+uid+"/photo-permissions?lang=en&page="+page;
        }
        SARestClient.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response;
                if (responseBody != null) {
                    response = new String(responseBody);
                    // Hidden and blocked lists hold profiles directly and go to the hidden-members
                    // parser; notes and permissions wrap each profile and go to the other parser.
                    if(fetchType.equalsIgnoreCase("block") || fetchType.equalsIgnoreCase("hidden")) {
                        parseForHiddenMembers(mContext, response,fetchType,isFirsttime);
                    }else{
                        parseForPhotoPermissionsAndMemberNotes(response,fetchType,isFirsttime);
                    }
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    // On failure, a suspension code in the body posts 40101013 and skips parsing;
                    // otherwise the error body is parsed like a success.
                    if(ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(mContext,response)) {
                        EventBus.getDefault().post(new EventBean(40101013));
                    } else {
                        if (fetchType.equalsIgnoreCase("block") || fetchType.equalsIgnoreCase("hidden")) {
                            parseForHiddenMembers(mContext, response, fetchType, isFirsttime);
                        } else {
                            parseForPhotoPermissionsAndMemberNotes(response, fetchType, isFirsttime);
                        }
                    }

                }
            }

        });
    }


    /**
     * Parses member notes (fetchType "notes") or photo permissions (any other fetchType). It posts
     * 1410 with "yes" or "no" like the payment parser and 1411 with "yes" for a non-OK status.
     * Unlike the hidden-members parser, it does not read metadata.
     */
    private void parseForPhotoPermissionsAndMemberNotes(String response, String fetchType, final boolean isFirsttime) {
        JSONObject mainObject;
        try {
            mainObject = new JSONObject(response);
            if (mainObject.has("status")) {
                String status = mainObject.getString("status");
                if (status.equalsIgnoreCase(Constants.OK)) {

                    if (mainObject.has("response")) {
                        JSONObject responseObject = mainObject.getJSONObject("response");
                        JSONObject detailsObject = null;
                        // The list is reset before the section is chosen, so an empty or missing
                        // section appends nothing from an earlier page.
                        objectLocalArrayList = new ArrayList<>();
                        if(fetchType.equalsIgnoreCase("notes")){
                            if (responseObject.has("member_notes")) {
                                detailsObject = responseObject.getJSONObject("member_notes");
                            }
                        }else{
                            if (responseObject.has("photo_permissions")) {
                                detailsObject = responseObject.getJSONObject("photo_permissions");
                            }
                        }
                        // If the chosen section or its "data" is absent, no event is posted for
                        // this page.
                        if(detailsObject != null && detailsObject.has("data")) {
                            if (detailsObject.get("data") instanceof JSONArray) {
                                JSONArray profilesArray = detailsObject.getJSONArray("data");
                                if (profilesArray.length() > 0) {
                                    for (int i = 0; i < profilesArray.length(); i++) {
                                        JSONObject memberObject = null;
                                        JSONObject memberObjectOne = profilesArray.getJSONObject(i);
                                        // Each entry wraps the profile; "member" is preferred and
                                        // "viewer_profile" is read only when "member" is absent.
                                        if(memberObjectOne.has("member")){
                                            memberObject = memberObjectOne.getJSONObject("member");
                                        } else if(memberObjectOne.has("viewer_profile")){
                                            memberObject = memberObjectOne.getJSONObject("viewer_profile");
                                        }
                                        CommonResultModel featuredSearchModel = new CommonResultModel();
                                        featuredSearchModel.setUid(memberObject.has("uid") ? memberObject.getString("uid") : "");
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
                                        // Flags and age are copied as strings, with "" for a
                                        // missing key.
                                        featuredSearchModel.setIs_approved(memberObject.has("is_approved") ? memberObject.getString("is_approved") : "");
                                        featuredSearchModel.setIsPremium(memberObject.has("is_premium_member") ? memberObject.getString("is_premium_member") : "");
                                        featuredSearchModel.setIs_diamond_member(memberObject.has("is_diamond_member") ? memberObject.getString("is_diamond_member") : "");
                                        featuredSearchModel.setIs_online(memberObject.has("is_online") ? memberObject.getString("is_online") : "");
                                        featuredSearchModel.setIs_background_checked(memberObject.has("is_background_checked") ? memberObject.getString("is_background_checked") : "");
                                        featuredSearchModel.setAge(memberObject.has("age") ? memberObject.getString("age") : "");
                                        // The last-active time comes from the wrapping entry's
                                        // updated_at, not from the profile; an empty value becomes
                                        // "N/A", and with no key the field stays unset.
                                        if (memberObjectOne.has("updated_at")) {
                                            String lastActive = memberObjectOne.getString("updated_at");
                                            if (!CommonUtility.isEmpty(lastActive)) {
                                                featuredSearchModel.setLast_active_at(lastActive);
                                            } else {
                                                featuredSearchModel.setLast_active_at("N/A");
                                            }
                                        }
                                        // Each attribute is an array whose first element's "value"
                                        // is taken; an empty array leaves that field unset, and a
                                        // missing "value" gives "".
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
                                        // The city is read only when primary_location is a JSON
                                        // object; a missing city gives "".
                                        if (memberObject.has("primary_location") && memberObject.get("primary_location") instanceof JSONObject) {
                                            JSONObject primaryLocationObject = memberObject.getJSONObject("primary_location");
                                            featuredSearchModel.setLocation(primaryLocationObject.has("city") ? primaryLocationObject.getString("city") : "");
                                        }
                                        objectLocalArrayList.add(featuredSearchModel);
                                    }
                                    // A non-empty page is appended to the shared cache list before
                                    // the event, so a handler reading the cache on "yes" already
                                    // sees these entries.
                                    ModelManager.getInstance().getCacheManager().settingsCommonArrayList.addAll(objectLocalArrayList);
                                    EventBus.getDefault().post(new EventBean(1410, "yes"));
                                } else {
                                    // An empty first page posts "no"; a later empty page posts
                                    // "yes"; the list appended here is empty.
                                    if (isFirsttime) {
                                        ModelManager.getInstance().getCacheManager().settingsCommonArrayList.addAll(objectLocalArrayList);
                                        EventBus.getDefault().post(new EventBean(1410, "no"));
                                    } else {
                                        EventBus.getDefault().post(new EventBean(1410, "yes"));
                                    }
                                }

                            } else {
                                // A "data" value that is not an array follows the same rule as an
                                // empty page.
                                if (isFirsttime) {
                                    ModelManager.getInstance().getCacheManager().settingsCommonArrayList.addAll(objectLocalArrayList);
                                    EventBus.getDefault().post(new EventBean(1410, "no"));
                                } else {
                                    EventBus.getDefault().post(new EventBean(1410, "yes"));
                                }
                            }
                        }
                    }
                } else {
                    // A non-OK status posts 1411 regardless of the page or the first-request flag.
                    EventBus.getDefault().post(new EventBean(1411,"yes"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Parses hidden members ("hidden") or blocked members (any other fetchType). Entries are
     * profiles themselves, with last_active_at on the profile. Posting follows the same 1410/1411
     * rules as the notes and permissions parser.
     */
    private void parseForHiddenMembers(Context mContext, String response, String fetchType, boolean isFirstTime) {
        JSONObject mainObject;
        try {
            mainObject = new JSONObject(response);

            if (mainObject.has("status")) {

                String status = mainObject.getString("status");
                // Metadata is handed to warningType before the status is tested, so warnings
                // update even when the status is not OK.
                if (mainObject.has("metadata")) {
                    JSONObject mDataObject = mainObject.getJSONObject("metadata");
                    ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(mContext, mDataObject);
                }
                if (status.equalsIgnoreCase(Constants.OK)) {

                    if (mainObject.has("response")) {
                        JSONObject responseObject = mainObject.getJSONObject("response");
                        JSONObject detailsObject = null;
                        // Reset before the section lookup, so an empty answer appends nothing from
                        // a previous page.
                        objectLocalArrayList = new ArrayList<>();
                        if(fetchType.equalsIgnoreCase("hidden")){
                            if (responseObject.has("hides")) {
                                detailsObject = responseObject.getJSONObject("hides");
                             }
                        }else{
                            if (responseObject.has("blocks")) {
                                detailsObject = responseObject.getJSONObject("blocks");
                            }
                        }
                        // A missing section or missing "data" posts nothing for this page.
                        if(detailsObject != null && detailsObject.has("data")) {
                            if (detailsObject.get("data") instanceof JSONArray) {
                                JSONArray profilesArray = detailsObject.getJSONArray("data");
                                if (profilesArray.length() > 0) {
                                    for (int i = 0; i < profilesArray.length(); i++) {
                                        JSONObject memberObject = profilesArray.getJSONObject(i);
                                        CommonResultModel featuredSearchModel = new CommonResultModel();
                                        featuredSearchModel.setUid(memberObject.has("uid") ? memberObject.getString("uid") : "");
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
                                        // An empty last_active_at becomes "N/A"; a missing one
                                        // leaves the field unset.
                                        if (memberObject.has("last_active_at")) {
                                            String lastActive = memberObject.getString("last_active_at");
                                            if (!CommonUtility.isEmpty(lastActive)) {
                                                featuredSearchModel.setLast_active_at(lastActive);
                                            } else {
                                                featuredSearchModel.setLast_active_at("N/A");
                                            }
                                        }
                                        // Only the first element of each attribute array is used,
                                        // and empty arrays are skipped.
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
                                        if (memberObject.has("primary_location") && memberObject.get("primary_location") instanceof JSONObject) {
                                            JSONObject primaryLocationObject = memberObject.getJSONObject("primary_location");
                                            featuredSearchModel.setLocation(primaryLocationObject.has("city") ? primaryLocationObject.getString("city") : "");
                                        }
                                        objectLocalArrayList.add(featuredSearchModel);
                                    }
                                    // Models are appended to the cache before 1410 is posted, so
                                    // the handler sees the new entries.
                                    ModelManager.getInstance().getCacheManager().settingsCommonArrayList.addAll(objectLocalArrayList);
                                    EventBus.getDefault().post(new EventBean(1410, "yes"));
                                } else {
                                    // An empty first page posts "no", a later one "yes".
                                    if (isFirstTime) {
                                        ModelManager.getInstance().getCacheManager().settingsCommonArrayList.addAll(objectLocalArrayList);
                                        EventBus.getDefault().post(new EventBean(1410, "no"));
                                    } else {
                                        EventBus.getDefault().post(new EventBean(1410, "yes"));
                                    }
                                }

                            } else {
                                // A non-array "data" follows the empty-page rule.
                                if (isFirstTime) {
                                    ModelManager.getInstance().getCacheManager().settingsCommonArrayList.addAll(objectLocalArrayList);
                                    EventBus.getDefault().post(new EventBean(1410, "no"));
                                } else {
                                    EventBus.getDefault().post(new EventBean(1410, "yes"));
                                }
                            }
                        }
                    }
                } else {
                    // Any status other than OK posts 1411 with "yes".
                    EventBus.getDefault().post(new EventBean(1411,"yes"));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Signs each request with the stored api key/secret, the current date and a random nonce.
    private void addHeaders(Context context, String methodName, String apiEndPoint) {
        // Headers live on the shared client, so the old set is cleared first; otherwise the
        // previous request's Date and Authorization would still be sent. This must run right
        // before the request it is meant for.
        SARestClient.removeHeader();
        SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");
        Calendar c = Calendar.getInstance();
        // The api_key header and the signature both read the key from preferences, so they match
        // as long as the stored value is not changed between the two reads.
        SARestClient.addHeader("api_key", SAPreferences.readString(context, "api_key"));
        try {
            // The decoded text, not the raw one, is both sent as Date and fed into the signature,
            // so the header and the signed value stay identical.
            String result = URLDecoder.decode(String.valueOf(c.getTime()), "UTF-8");
            SARestClient.addHeader("Date", result);
            // The signature covers methodName and apiEndPoint as given, so callers must pass the
            // HTTP method actually used and the path as the signer expects it; the list requests
            // pass it without the query string.
            SARestClient.addHeader("Authorization", "Basic " + MakeAuthorizationHelper.base64(MakeAuthorizationHelper.makeAuthorizationKey(SAPreferences.readString(context, "api_key"), SAPreferences.readString(context, "api_secret"), methodName, apiEndPoint, result,MakeAuthorizationHelper.sixNumberRandom())));
        }catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixes the method to "GET" for the settings fetch.
     */
    public void getNotificationsAndActivitySettings(Context mContext, String uid, String type) {
        getNotificationsAndActivitySettings(mContext, uid, "GET", type);
    }

    /**
     * Uses the cache manager's context instead of a caller's, turns the map into JSON and signs
     * the PUT with method "PUT".
     */
    public void updateNotificationSettings(String uid, Map<String, Object> inputBody) {
        updateNotificationSettings(ModelManager.getInstance().getCacheManager().getContext(), uid, new JSONObject(inputBody), "PUT");
    }

    /**
     * Fixes the method to "GET" for the paged member lists.
     */
    public void getAllTypeMembers(Context mContext, String uid, String page, String fetchType, boolean isFirsttime) {
        getAllTypeMembers(mContext, "GET", uid, page, fetchType, isFirsttime);
    }

    /** Records the app version the member opened; the answer is not used. */
    public void captureAccessLogs(String uid, Map<String, Object> inputBody) {
        // Both keys are 0, so call() posts nothing either way; on success any metadata in the
        // answer still reaches updateMetaData.
        call("POST", "users/" + uid + "/capture-access-log", new JSONObject(inputBody), 0, 0);
    }

    /** The consent texts: 311901 with the two texts; also notes whether the member is in the EU. */
    public void getGDPR(Context mContext) {
        // The uid comes from preferences rather than from an argument, and the same path string is
        // signed and requested.
        String path = "users/" + SAPreferences.readString(mContext, "uid") + "/gdpr";
        addHeaders(mContext, "GET", path);
        SARestClient.get(path, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // A body without "response" throws a JSONException that is only printed, so
                    // neither the EU flag nor 311901 is updated or posted.
                    JSONObject resObject = new JSONObject(new String(responseBody)).getJSONObject("response");
                    // optBoolean gives false when the key is missing or not a boolean, so an
                    // absent flag marks the member as outside the EU.
                    ModelManager.getInstance().getCacheManager().setIs_user_from_eu_country(resObject.optBoolean("is_user_from_eu_country"));
                    // Missing texts arrive as "" because optString falls back to an empty string.
                    EventBus.getDefault().post(new EventBean(311901, resObject.optString("changes_desc"), resObject.optString("changes_desc_two")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }

    /** Agrees to the terms; consent "1" also consents as an EU resident. 809117, or 89809118. */
    public void updateTcConscent(String uid, String consent) {
        // agree_tc is always sent as 1, while is_eu_resident carries the consent string exactly as
        // passed.
        JSONObject body = new JSONObject();
        try {
            body.put("agree_tc", 1).put("is_eu_resident", consent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent with PUT, so call() takes its put branch.
        call("PUT", "users/" + uid + "/gdpr", body, 809117, 89809118);
    }

    /** Withdraws the consent (signs the member out): 88909117, or 89809118 (message, detail). */
    public void withdrawConsent(String uid, String password, boolean option) {
        JSONObject body = new JSONObject();
        try {
            // The boolean option is sent as the string "1" or "0".
            body.put("password", password).put("option", option ? "1" : "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent with POST, so call() takes its post branch.
        call("POST", "users/" + uid + "/gdpr/withdraw", body, 88909117, 89809118);
    }

    /** Asks for a copy of the member's data: 41013, or 40113 when the password is wrong. */
    public void requestInfo(Context mContext, String uid, HashMap<String, Object> params) {
        // The params map is copied into a JSONObject before it becomes the body.
        call("POST", "users/" + uid + "/data-privacy/info", new JSONObject(params), 41013, 40113);
    }

    /** Checks the password before the data is deleted: 4101323, or 4011343 with the error. */
    public void verifyBeforDelete(Context mContext, String uid, HashMap<String, Object> params) {
        // On error, the message and detail from the answer's "error" object ride along with
        // 4011343.
        call("POST", "users/" + uid + "/data-privacy/verify", new JSONObject(params), 4101323, 4011343);
    }

    /** Deletes the member's data and account: 419323, or 4911343. */
    public void proceedDelete(Context mContext, String uid, HashMap<String, Object> params) {
        // Uses the same call() path as the other data-privacy requests, so metadata in a
        // successful answer is applied before 419323 is posted.
        call("POST", "users/" + uid + "/data-privacy/delete", new JSONObject(params), 419323, 4911343);
    }

    /** The link to the copy of the member's data: 410983 with the link, or 417983. */
    public void getDownloadLink(Context mContext, String url) {
        // The given url is both signed and requested unchanged, so any query string in it is
        // signed too, unlike the paged list requests.
        addHeaders(mContext, "GET", url);
        SARestClient.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // A body without "response" throws a JSONException and takes the 417983 branch
                    // below.
                    JSONObject resObject = new JSONObject(new String(responseBody)).getJSONObject("response");
                    // The first text slot is left empty and the link goes in the second; a missing
                    // link arrives as "".
                    EventBus.getDefault().post(new EventBean(410983, "", resObject.optString("download_link")));
                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventBean(417983));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Any failed request posts 417983 without reading the body.
                EventBus.getDefault().post(new EventBean(417983));
            }
        });
    }

    /** A signed call whose answer is only a success (successKey) or an error (errorKey, with message and detail); 0 posts nothing. */
    private void call(String method, String path, JSONObject body, final int successKey, final int errorKey) {
        // The context comes from the cache manager, not from the caller, so every request made
        // here signs with the keys stored under that context.
        final Context mContext = ModelManager.getInstance().getCacheManager().getContext();
        addHeaders(mContext, method, path);
        StringEntity entity = null;
        try {
            // The body is encoded as UTF-8 explicitly.
            entity = new StringEntity(body.toString(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // Metadata from a successful answer is applied first; a body that is not JSON
                    // is only printed and does not stop the success key.
                    JSONObject mainObject = new JSONObject(new String(responseBody));
                    if (mainObject.has("metadata"))
                        ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(mContext, mainObject.getJSONObject("metadata"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A successKey of 0 turns the success post off; the metadata update above still
                // runs.
                if (successKey != 0)
                    EventBus.getDefault().post(new EventBean(successKey));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Both texts start as "", so the error key is still posted, with empty texts, when
                // the body is not JSON or has no "error" object.
                String message = "", messageDetail = "";
                try {
                    JSONObject errorObject = new JSONObject(new String(responseBody)).getJSONObject("error");
                    message = errorObject.optString("message");
                    messageDetail = errorObject.optString("message_detail");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An errorKey of 0 turns the error post off entirely.
                if (errorKey != 0)
                    EventBus.getDefault().post(new EventBean(errorKey, message, messageDetail));
            }
        };
        // Only the exact string "PUT" selects put; every other method, such as "POST" from
        // captureAccessLogs, is sent as a post.
        if (method.equals("PUT"))
            SARestClient.put(mContext, path, entity, handler);
        else
            SARestClient.post(mContext, path, entity, handler);
    }

    /**
     * The notification settings for the screen that reads them from the GraphQL path: fetched
     * here through the REST call, whose answer (1131 with the settings) the same screen handles.
     */
    public void fetchNotificationSettingsViaGraphQl() {
        // Reads the uid from preferences and requests the "notification" type with GET, so the
        // answer posts 1131, 1132 or 40101013 through the settings fetch.
        Context mContext = ModelManager.getInstance().getCacheManager().getContext();
        getNotificationsAndActivitySettings(mContext, SAPreferences.readString(mContext, "uid"), "GET", "notification");
    }
}
