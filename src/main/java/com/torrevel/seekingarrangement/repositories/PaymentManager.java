/*
 * Sends the app's billing requests and reports each outcome only as an EventBean with a numeric
 * code, posted on the default EventBus. The requests cover membership and boost package lists,
 * boost activation, card charges, saved cards, the country list and purchase setup and reporting.
 * Each request is signed by addHeaders just before SARestClient sends it asynchronously. The
 * response body then goes to a private parser that maps the JSON status and error fields to an
 * event code. Results never come back as return values, so callers must subscribe to these events.
 * Request bodies and parsed package lists are kept in instance fields shared across calls.
 */
package com.torrevel.seekingarrangement.repositories;

import android.content.Context;

import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.PackagesModel;
import com.torrevel.seekingarrangement.models.SavedCardModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.MakeAuthorizationHelper;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.utils.SARestClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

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
import java.util.Map;

/**
 * Calls do not keep separate state: any body-sending method overwrites stringEntity, and each
 * non-empty package parse replaces packagesModelArrayList. Parsed saved cards are stored in
 * ModelManager's cache manager rather than here.
 */
public class PaymentManager {
    /**
     * Holds the JSON body of the latest POST. Each body-sending method assigns it just before
     * posting, so the value is only meaningful for the request being built at that moment.
     */
    StringEntity stringEntity = null;
    /**
     * Replaced only when a response holds a non-empty package array. Otherwise the 1111 event
     * carries whatever list an earlier parse left here, or null if no parse has filled it yet.
     */
    ArrayList<PackagesModel> packagesModelArrayList;

    public void getPackages(final Context mContext, String uid, String methodType, String apikey, String apiSecret) {
        // The signature covers only the path. The platform, user_uid and is_native query
        // parameters added on the next line are sent but not signed.
        addHeaders(mContext, methodType, "sites/57c94b12-0965-42d3-9d3a-831d04c433fa/memberships", apikey, apiSecret);
        SARestClient.get("sites/57c94b12-0965-42d3-9d3a-831d04c433fa/memberships" + "?platform=android&user_uid=" + uid + "&is_native=1", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A null body on success posts nothing, so subscribers waiting on 1111 or 1112 get
                // no event in that case.
                if (responseBody != null) {
                    String response = new String(responseBody);
                    // The empty calledFrom makes parseAndNotify read the "memberships" array
                    // rather than "boosts".
                    parseAndNotify(mContext, response, "");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    // A body that checkSuspensionCode accepts ends the flow with 40101013 and is
                    // not parsed further. Any other error body is parsed like a success body, so a
                    // non-OK status there yields 1112.
                    if (ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(mContext, response)) {
                        EventBus.getDefault().post(new EventBean(40101013));
                    } else {
                        parseAndNotify(mContext, response, "");
                    }
                }
            }
        });
    }

    /**
     * Shared parser for the membership and boost package lists. It posts 1111 with the list when
     * status matches Constants.OK and a "response" object exists, 1112 when status is not OK or
     * "response" is missing, and 6756 on any JSON error. It posts nothing when "status" is absent.
     */
    private void parseAndNotify(Context mContext, String response, String calledFrom) {
        try {
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.has("status")) {
                String status = mainObject.getString("status");
                if (status.equalsIgnoreCase(Constants.OK)) {
                    // Metadata goes to two managers in turn: first the common metadata update,
                    // then the warning-type check. Each call only happens when "metadata" is
                    // present.
                    if (mainObject.has("metadata")) {
                        JSONObject metaDataObject = mainObject.getJSONObject("metadata");
                        ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(mContext, metaDataObject);
                    }
                    if (mainObject.has("metadata")) {
                        JSONObject mDataObject = mainObject.getJSONObject("metadata");
                        ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(mContext, mDataObject);
                    }
                    if (mainObject.has("response")) {
                        JSONObject responseObject = mainObject.getJSONObject("response");
                        JSONArray memberShipsArray = null;
                        // The tag picks which array to read: "boost", in any case, reads "boosts"
                        // and every other value reads "memberships". A key whose value is not a
                        // JSONArray leaves memberShipsArray null.
                        if (calledFrom.equalsIgnoreCase("boost")) {
                            if (responseObject.has("boosts")) {
                                if (responseObject.get("boosts") instanceof JSONArray) {
                                    memberShipsArray = responseObject.getJSONArray("boosts");
                                }
                            }
                        } else {
                            if (responseObject.has("memberships")) {
                                if (responseObject.get("memberships") instanceof JSONArray) {
                                    memberShipsArray = responseObject.getJSONArray("memberships");
                                }
                            }
                        }

                        // A missing or empty array skips this block but still posts 1111 below, so
                        // subscribers can receive a stale or null list.
                        if (memberShipsArray != null && memberShipsArray.length() > 0) {
                            packagesModelArrayList = new ArrayList<>();
                            for (int i = 0; i < memberShipsArray.length(); i++) {
                                JSONObject internalMemberShipObject = memberShipsArray.getJSONObject(i);
                                PackagesModel packagesModel = new PackagesModel();
                                // Missing string fields default to "". getString coerces numbers,
                                // so a numeric duration_days arrives as text, for example 30
                                // becomes "30".
                                packagesModel.setPaymentUid(internalMemberShipObject.has("uid") ? internalMemberShipObject.getString("uid") : "");
                                packagesModel.setProduct_id(internalMemberShipObject.has("mobile_product_id") ? internalMemberShipObject.getString("mobile_product_id") : "");
                                packagesModel.setName(internalMemberShipObject.has("name") ? internalMemberShipObject.getString("name") : "");
                                packagesModel.setDuration_days(internalMemberShipObject.has("duration_days") ? internalMemberShipObject.getString("duration_days") : "");
                                // optJSONObject returns null when "countrycurrency" is absent or
                                // not an object, and optString returns "" when currency_html is
                                // missing. Neither case throws.
                                JSONObject countryCurrency = internalMemberShipObject.optJSONObject("countrycurrency");
                                packagesModel.setCurrency_html(countryCurrency != null ? countryCurrency.optString("currency_html") : "");
                                if (internalMemberShipObject.has("pricings")) {
                                    if (internalMemberShipObject.get("pricings") instanceof JSONArray) {
                                        // Only the first pricing entry is used. An empty
                                        // "pricings" array makes getJSONObject(0) throw, which
                                        // abandons the whole list and posts 6756.
                                        JSONObject pricingObject = internalMemberShipObject.getJSONArray("pricings").getJSONObject(0);
                                        packagesModel.setPrice(pricingObject.has("price") ? pricingObject.getString("price") : "");
                                        packagesModel.setCurrency(pricingObject.has("currency") ? pricingObject.getString("currency") : "");
                                    }
                                }
                                packagesModelArrayList.add(packagesModel);
                            }
                        }
                        EventBus.getDefault().post(new EventBean(1111, packagesModelArrayList));
                    } else {
                        EventBus.getDefault().post(new EventBean(1112));
                    }
                } else {
                    EventBus.getDefault().post(new EventBean(1112));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSONException, including a body that is not JSON at all, becomes 6756. Models
            // built before the failure are not posted.
            EventBus.getDefault().post(new EventBean(6756));
        }
    }

    public void activateDiamond(final Context mContext, String uid, String apikey, String apisecret) {
        // Always signed and sent as GET on the same path, with no query string.
        addHeaders(mContext, "GET", "users/" + uid + "/notified-diamond-membership", apikey, apisecret);
        SARestClient.get("users/" + uid + "/notified-diamond-membership", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndNotifyDiamond(mContext, response);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    // Success and error bodies take the same parser, which decides between 4270
                    // and 4271 from the status field.
                    parseAndNotifyDiamond(mContext, response);
                }
            }
        });
    }

    /**
     * Posts 4270 on an OK status, otherwise 4271 with the error message and detail, either of
     * which may be "". A parse failure or a missing "status" is only printed, and no event is
     * posted.
     */
    private void parseAndNotifyDiamond(Context mContext, String response) {
        try {
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.has("status")) {
                String status = mainObject.getString("status");
                if (status.equalsIgnoreCase(Constants.OK)) {
                    EventBus.getDefault().post(new EventBean(4270));
                } else {
                    String message = "";
                    String messageDetails = "";
                    if (mainObject.has("error")) {
                        JSONObject errorObject = mainObject.getJSONObject("error");
                        if (errorObject.has("message")) {
                            message = errorObject.getString("message");
                        }
                        if (errorObject.has("message_detail")) {
                            // A message_detail that is not a string, such as a number, is replaced
                            // by fixed text rather than converted.
                            if (errorObject.get("message_detail") instanceof String) {
                                messageDetails = errorObject.getString("message_detail");
                            } else {
                                messageDetails = "Unknown error occurred.";
                            }
                        }
                    }
                    // If "error" is absent, both texts stay "" and 4271 still fires.
                    EventBus.getDefault().post(new EventBean(4271, message, messageDetails));
                }
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }


    public void attractBoost(final Context mContext, String uid, String apiKey, String apiSecret, String boost_uid) {
        // The HTTP method in the signature is fixed as "POST" to match the post call. The boost
        // uid sits inside the signed path.
        addHeaders(mContext, "POST", "users/" + uid + "/boost/" + boost_uid + "/activate", apiKey, apiSecret);
        // This post sends no body and no parameters; the uid and boost uid travel only in the
        // path.
        SARestClient.post("users/" + uid + "/boost/" + boost_uid + "/activate", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndReceiveCallback(mContext, response);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndReceiveCallback(mContext, response);
                }
            }
        });
    }

    /**
     * Posts 2139 on an OK status, after applying any metadata, and 2140 with error texts
     * otherwise. An empty body gets fixed fallback texts. A JSON failure or a missing "status"
     * posts nothing.
     */
    private void parseAndReceiveCallback(Context mContext, String response) {
        if (!CommonUtility.isEmpty(response)) {
            try {
                JSONObject mainObject = new JSONObject(response);
                if (mainObject.has("status")) {
                    String status = mainObject.getString("status");
                    if (status.equalsIgnoreCase(Constants.OK)) {
                        if (mainObject.has("metadata")) {
                            JSONObject metaDataObject = mainObject.getJSONObject("metadata");
                            ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(mContext, metaDataObject);
                        }
                        EventBus.getDefault().post(new EventBean(2139));
                    } else {
                        String message = "";
                        String message_detail = "";
                        if (mainObject.has("error")) {
                            // The error texts are read only when "error" is an object. Any other
                            // type leaves both as "" in the 2140 event.
                            if (mainObject.get("error") instanceof JSONObject) {
                                JSONObject errorObject = mainObject.getJSONObject("error");

                                if (errorObject.has("message")) {
                                    message = errorObject.getString("message");
                                }
                                if (errorObject.has("message_detail")) {
                                    message_detail = errorObject.getString("message_detail");
                                }
                            }
                        }
                        EventBus.getDefault().post(new EventBean(2140, message, message_detail));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Fallback for a body that CommonUtility.isEmpty reports as empty, so the caller still
            // gets a 2140 event with readable text.
            EventBus.getDefault().post(new EventBean(2140, "Something went wrong", "There is some error, Please try again."));
        }
    }

    public void getBoostPackages(final Context mContext, String uid, String methodType, String apikey, String apiSecret, final String tag) {
        // As with getPackages, only the path is signed and the query parameters go unsigned.
        addHeaders(mContext, methodType, "sites/57c94b12-0965-42d3-9d3a-831d04c433fa/boost-packages", apikey, apiSecret);
        SARestClient.get("sites/57c94b12-0965-42d3-9d3a-831d04c433fa/boost-packages" + "?platform=android&user_uid=" + uid + "&is_native=1", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    // The tag is passed on as calledFrom: "boost" selects the "boosts" array, and
                    // any other tag falls back to "memberships".
                    parseAndNotify(mContext, response, tag);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    if (ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(mContext, response)) {
                        EventBus.getDefault().post(new EventBean(40101013));
                    } else {
                        parseAndNotify(mContext, response, tag);
                    }
                }
            }
        });
    }


    /**
     * Reports a completed purchase to billing/mobile/callback/ followed by the userId, with the
     * JSON body, using the caller's method name for the signature. The result arrives as 3111,
     * 3112, 9301 or 40101013.
     */
    public void upgradeUserAfterPaymentSuccessfull(final Context mContext, String methodType, String userId, String apikey, String apisecret, JSONObject inputBody) {
        try {
            // This constructor uses the library's default charset, unlike the UTF-8 form used by
            // the later overloads. If it throws, the exception is only printed and the request
            // still goes out with the field's current value.
            stringEntity = new StringEntity(inputBody.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        addHeaders(mContext, methodType, "billing/mobile/callback/" + userId, apikey, apisecret);
        SARestClient.post(mContext, "billing/mobile/callback/" + userId, stringEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseForPayment(response);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    if (ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(mContext, response)) {
                        EventBus.getDefault().post(new EventBean(40101013));
                    } else {
                        parseForPayment(response);
                    }
                } else {
                    // Only this failure path reacts to a missing body. It posts 9301 so the caller
                    // learns the callback did not get through.
                    EventBus.getDefault().post(new EventBean(9301));
                }
            }
        });
    }

    /**
     * Reads data.success and posts 3111 when it equals "true" in any case, whether sent as a
     * boolean or a string, and 3112 for any other value. A missing "data" or "success" posts
     * nothing. A JSON error posts 6756.
     */
    private void parseForPayment(String response) {
        try {
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.has("data")) {
                JSONObject dataObject = mainObject.getJSONObject("data");
                if (dataObject.has("success")) {
                    if (dataObject.getString("success").equalsIgnoreCase("true")) {
                        EventBus.getDefault().post(new EventBean(3111));
                    } else {
                        EventBus.getDefault().post(new EventBean(3112));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            EventBus.getDefault().post(new EventBean(6756));
        }
    }


    public void deleteCard(final Context mContext, String methodType, String uid, String api_key, String apiSecret, String cardreference) {
        // The signed path is the collection path users/{uid}/billing/card. The card to remove goes
        // as the cardReference request parameter, not in the path.
        addHeaders(mContext, methodType, "users/" + uid + "/billing/card", api_key, apiSecret);
        final RequestParams requestParams = new RequestParams();
        requestParams.put("cardReference", cardreference);
        SARestClient.delete("users/" + uid + "/billing/card", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndNotifyDelete(mContext, response);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndNotifyDelete(mContext, response);
                }
            }
        });
    }

    /**
     * Posts 10740 on an OK status and 10741 with fixed texts otherwise. The server's own error
     * details are not passed on. A parse failure or a missing "status" posts nothing.
     */
    private void parseAndNotifyDelete(Context mContext, String response) {
        try {
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.has("status")) {
                String status = mainObject.getString("status");
                if (status.equalsIgnoreCase(Constants.OK)) {
                    EventBus.getDefault().post(new EventBean(10740));
                } else {
                    EventBus.getDefault().post(new EventBean(10741, "Card Not Deleted", "Error in deleting card"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void fetchUrlString(final Context mContext, String uid, String api_key, String api_secret, String methodType, JSONObject inputBody, final String tag) {
        // Headers are built before the body here, whereas the callback method above builds the
        // body first. The two steps do not depend on each other, so either order gives the same
        // request.
        addHeaders(mContext, methodType, "users/" + uid + "/billing/charge", api_key, api_secret);
        try {
            stringEntity = new StringEntity(inputBody.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        SARestClient.post(mContext, "users/" + uid + "/billing/charge", stringEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    // A successful response to a "cc" charge takes the card parser, which allows a
                    // missing redirect. Every other tag takes the redirect parser.
                    if (tag.equalsIgnoreCase("cc")) {
                        parseAndNotifyForCC(response);
                    } else {
                        parseAndNotifyWithUrl(response);
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    if (ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(mContext, response)) {
                        EventBus.getDefault().post(new EventBean(40101013));
                    } else {
                        // Error bodies always take the redirect parser, even for the "cc" tag, so
                        // card failures are reported with its error codes.
                        parseAndNotifyWithUrl(response);
                    }
                }
            }
        });
    }

    /**
     * Expects the chain response.payment.extended_attributes.response. A missing link throws and
     * posts 6756. A redirect URL is optional, and without one 9736 carries "". A non-OK status
     * posts 9737.
     */
    private void parseAndNotifyForCC(String response) {
        try {
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.has("status")) {
                String status = mainObject.getString("status");
                String redirectUrl = "";
                if (status.equalsIgnoreCase(Constants.OK)) {
                    JSONObject responseInternal = mainObject.getJSONObject("response").getJSONObject("payment").getJSONObject("extended_attributes").getJSONObject("response");
                    if (responseInternal.has("response")) {
                        JSONObject resInternal = responseInternal.getJSONObject("response");

                        if (resInternal.has("success")) {
                            resInternal.getBoolean("success");
                        }
                    }
                    if (responseInternal.has("redirect")) {
                        // When "redirect" exists it must be an object holding "url", or the whole
                        // call ends in 6756.
                        redirectUrl = responseInternal.getJSONObject("redirect").getString("url");
                    }

                    EventBus.getDefault().post(new EventBean(9736, redirectUrl));
                } else {
                    EventBus.getDefault().post(new EventBean(9737));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            EventBus.getDefault().post(new EventBean(6756));
        }
    }

    /**
     * On an OK status the full path to redirect.url must exist. If any level is missing, the
     * exception is only printed and no 4112 is posted.
     */
    private void parseAndNotifyWithUrl(String response) {
        try {
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.has("status")) {
                String status = mainObject.getString("status");
                if (status.equalsIgnoreCase(Constants.OK)) {
                    String redirectUrl = mainObject.getJSONObject("response").getJSONObject("payment").getJSONObject("extended_attributes").getJSONObject("response").getJSONObject("redirect").getString("url");
                    EventBus.getDefault().post(new EventBean(4112, redirectUrl));
                } else {
                    if (mainObject.has("error")) {
                        JSONObject errorObject = mainObject.getJSONObject("error");
                        if (errorObject.has("message_detail")) {
                            // The detail is read as an int, so a non-numeric message_detail throws
                            // and posts nothing. The five known codes are reposted as the same
                            // number. For example, 40023010 posts EventBean(40023010), while any
                            // other number such as 12345 posts 403460.
                            int errorCode = errorObject.getInt("message_detail");
                            if (errorCode == 40308059) {
                                EventBus.getDefault().post(new EventBean(40308059));
                            } else if (errorCode == 40023010) {
                                EventBus.getDefault().post(new EventBean(40023010));
                            } else if (errorCode == 40023013) {
                                EventBus.getDefault().post(new EventBean(40023013));
                            } else if (errorCode == 40308054) {
                                EventBus.getDefault().post(new EventBean(40308054));
                            } else if (errorCode == 40346011) {
                                EventBus.getDefault().post(new EventBean(40346011));
                            } else {
                                EventBus.getDefault().post(new EventBean(403460));
                            }
                        } else {
                            // An "error" object without message_detail posts 4113. A response with
                            // no "error" at all posts nothing.
                            EventBus.getDefault().post(new EventBean(4113));
                        }
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void fetchcountriesForPayment(final Context mContext, String methodType, String apiKey, String apiSecret) {
        // The signature covers only "enums", while the request also carries the keytype query
        // parameter.
        addHeaders(mContext, methodType, "enums", apiKey, apiSecret);
        SARestClient.get("enums?keytype=iso3166_country_list", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseandPushObjectBack(response);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseandPushObjectBack(response);
                }
            }
        });
    }

    /**
     * On an OK status, posts 6736 carrying the whole parsed response object, leaving extraction of
     * the country list to the subscriber. Any other status posts 6737 with fixed texts. A missing
     * "status" or a parse failure posts nothing.
     */
    private void parseandPushObjectBack(String response) {
        try {
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.has("status")) {
                String status = mainObject.getString("status");
                if (status.equalsIgnoreCase(Constants.OK)) {
                    EventBus.getDefault().post(new EventBean(6736, mainObject));
                } else {
                    EventBus.getDefault().post(new EventBean(6737, "Failed to fetch Countries", "Error in fetching countries list."));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void fetchExistingCards(final Context mContext, String uid, String api_key, String api_secret, String methodType) {
        addHeaders(mContext, methodType, "users/" + uid + "/billing/cards", api_key, api_secret);
        SARestClient.get("users/" + uid + "/billing/cards", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndNotifyCards(mContext, response);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndNotifyCards(mContext, response);
                }
            }
        });
    }

    /**
     * Posts 10736 with "1" after a non-empty cards array has been cached, "0" for an empty array,
     * and 10737 for a non-OK status. A missing "response", a missing or non-array "cards", or a
     * JSON error posts nothing.
     */
    private void parseAndNotifyCards(Context mContext, String response) {
        try {
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.has("status")) {

                String status = mainObject.getString("status");
                if (status.equalsIgnoreCase(Constants.OK)) {
                    if (mainObject.has("response")) {
                        JSONObject responseObject = mainObject.getJSONObject("response");
                        if (responseObject.has("cards")) {
                            if (responseObject.get("cards") instanceof JSONArray) {
                                JSONArray cardsArray = responseObject.getJSONArray("cards");
                                if (cardsArray.length() > 0) {
                                    ArrayList<SavedCardModel> savedSearchModelArrayList = new ArrayList<>();
                                    for (int i = 0; i < cardsArray.length(); i++) {
                                        SavedCardModel savedCardModel = new SavedCardModel();
                                        JSONObject innerObject = cardsArray.getJSONObject(i);
                                        // A card missing extended_attributes.card keeps only its
                                        // cardReference; the number, token, name, expiry and
                                        // checked flag are left unset.
                                        savedCardModel.setCardReference(innerObject.has("cardReference") ? innerObject.getString("cardReference") : "");
                                        if (innerObject.has("extended_attributes")) {
                                            JSONObject extndedObject = innerObject.getJSONObject("extended_attributes");
                                            if (extndedObject.has("card")) {
                                                JSONObject cardObject = extndedObject.getJSONObject("card");
                                                savedCardModel.setCardNumber(cardObject.has("number") ? cardObject.getString("number") : "");
                                                savedCardModel.setToken(cardObject.has("token") ? cardObject.getString("token") : "");
                                                savedCardModel.setNameOnTheCard(cardObject.has("name") ? cardObject.getString("name") : "");
                                                savedCardModel.setExpiresDate(cardObject.has("expires") ? cardObject.getString("expires") : "");
                                                savedCardModel.setChecked(false);

                                            }
                                        }
                                        savedSearchModelArrayList.add(savedCardModel);
                                    }
                                    // The cache is replaced only for a non-empty list, so an empty
                                    // response leaves previously cached cards in place and signals
                                    // "0" instead.
                                    ModelManager.getInstance().getCacheManager().setSavedCardModelArrayList(savedSearchModelArrayList);
                                    EventBus.getDefault().post(new EventBean(10736, "1"));
                                } else {
                                    EventBus.getDefault().post(new EventBean(10736, "0"));
                                }
                            }
                        }
                    }
                } else {
                    EventBus.getDefault().post(new EventBean(10737));
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the headers on SARestClient itself rather than on a single request, so it must run
     * immediately before each call. The api_key header comes from stored preferences, while the
     * signature uses the apikey argument, and the two can differ.
     */
    private void addHeaders(Context context, String methodName, String apiEndPoit, String apikey, String apisecret) {
        SARestClient.removeHeader();
        SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");
        Calendar c = Calendar.getInstance();
        SARestClient.addHeader("api_key", SAPreferences.readString(context, "api_key"));
        String result = null;
        try {
            // The current time's toString form is URL-decoded, and the same string goes both into
            // the Date header and into the signed key, so the two stay identical.
            result = URLDecoder.decode(String.valueOf(c.getTime()), "UTF-8");
            SARestClient.addHeader("Date", result);
            // Authorization is "Basic " followed by MakeAuthorizationHelper.base64 applied to a
            // key built from the key, secret, method, endpoint, the date string and
            // sixNumberRandom's value.
            SARestClient.addHeader("Authorization",
                    "Basic " + MakeAuthorizationHelper.base64(MakeAuthorizationHelper.makeAuthorizationKey(apikey, apisecret, methodName, apiEndPoit,
                            result, MakeAuthorizationHelper.sixNumberRandom())));
        } catch (UnsupportedEncodingException e) {
            // On an encoding failure, Date and Authorization are left unset while Content-Type and
            // api_key remain, and the request still proceeds.
            e.printStackTrace();
        }
    }

    /** The forms of the screens that sign with the stored credentials. */
    public void getPackages(Context mContext, String uid) {
        // Fixes the method as GET and reads the key and secret from SAPreferences under "api_key"
        // and "api_secret".
        getPackages(mContext, uid, "GET", SAPreferences.readString(mContext, "api_key"), SAPreferences.readString(mContext, "api_secret"));
    }

    /**
     * The tag is forwarded unchanged, so callers pass "boost" to have the boosts array parsed.
     */
    public void getBoostPackages(Context mContext, String uid, String tag) {
        getBoostPackages(mContext, uid, "GET", SAPreferences.readString(mContext, "api_key"), SAPreferences.readString(mContext, "api_secret"), tag);
    }

    /**
     * Uses the same stored credentials; the signed method is fixed inside attractBoost.
     */
    public void attractBoost(Context mContext, String uid, String boostUid) {
        attractBoost(mContext, uid, SAPreferences.readString(mContext, "api_key"), SAPreferences.readString(mContext, "api_secret"), boostUid);
    }

    public void fetchUrlString(Context mContext, String uid, Map<String, Object> inputBody, String tag) {
        // The map is converted to a JSONObject to serve as the charge body, and the signed method
        // is always "POST".
        fetchUrlString(mContext, uid, SAPreferences.readString(mContext, "api_key"), SAPreferences.readString(mContext, "api_secret"), "POST", new JSONObject(inputBody), tag);
    }

    /**
     * The server's reference for a Play purchase about to start: 311981 with the token, 301681
     * while billing is down for maintenance (HTTP 503), 311681 with the error otherwise.
     */
    public void initiateNewPaymentToken(final Context mContext, String uid, Map<String, Object> inputBody) {
        // The same path string is used for both the signature and the request, so the two cannot
        // drift apart.
        String path = "billing/mobile/initiate-payment/" + uid;
        addHeaders(mContext, "POST", path, SAPreferences.readString(mContext, "api_key"), SAPreferences.readString(mContext, "api_secret"));
        try {
            // The body is explicitly UTF-8. Any failure is only printed, and the post goes ahead
            // with the field's current value.
            stringEntity = new StringEntity(new JSONObject(inputBody).toString(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        SARestClient.post(mContext, path, stringEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // Requires data.payment_token. A missing key or a non-JSON body is caught and
                    // reported as 311681 with the exception message as its detail.
                    String token = new JSONObject(new String(responseBody)).getJSONObject("data").getString("payment_token");
                    EventBus.getDefault().post(new EventBean(311981, "", token));
                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventBean(311681, "", String.valueOf(e.getMessage())));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                // The 503 check comes before any body handling, so maintenance is reported even
                // when the body is empty or not JSON.
                if (statusCode == 503) {
                    EventBus.getDefault().post(new EventBean(301681));
                    return;
                }
                String message = "";
                try {
                    // optString yields "" when message_detail is missing. A null or unparsable
                    // body is caught here, so 311681 is still posted, with an empty message.
                    message = new JSONObject(new String(responseBody)).getJSONObject("error").optString("message_detail");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(new EventBean(311681, "", message));
            }
        });
    }

    /** Reports a finished Play purchase to path + uid (e.g. "billing/mobile/confirm-payment/"): 3111, 3112, 9301 or 40101013. */
    public void upgradeUserAfterPaymentSuccessfull(final Context mContext, String uid, JSONObject inputBody, String path) {
        try {
            // The request body is taken from the caller's JSONObject as-is and encoded as UTF-8.
            stringEntity = new StringEntity(inputBody.toString(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The path and uid are joined with no separator, so the path must end with "/". For
        // example, "billing/mobile/confirm-payment/" plus "u1" gives
        // "billing/mobile/confirm-payment/u1", which is both signed and posted.
        addHeaders(mContext, "POST", path + uid, SAPreferences.readString(mContext, "api_key"), SAPreferences.readString(mContext, "api_secret"));
        SARestClient.post(mContext, path + uid, stringEntity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                parseForPayment(new String(responseBody));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                // The checks run in this order: a missing body gives 9301, then the suspension
                // check gives 40101013, and only then is the body parsed for 3111, 3112 or 6756.
                if (responseBody == null)
                    EventBus.getDefault().post(new EventBean(9301));
                else if (ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(mContext, new String(responseBody)))
                    EventBus.getDefault().post(new EventBean(40101013));
                else
                    parseForPayment(new String(responseBody));
            }
        });
    }

    public void upgradeUserAfterPaymentSuccessful(Context mContext, String uid, JSONObject inputBody, String path) {
        // Delegates unchanged, so both spellings reach the same request and events.
        upgradeUserAfterPaymentSuccessfull(mContext, uid, inputBody, path);
    }
}
