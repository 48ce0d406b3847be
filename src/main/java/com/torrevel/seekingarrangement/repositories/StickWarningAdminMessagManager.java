/*
 * Handles admin notices and an age-verification upload for one user, reporting results on the
 * default EventBus. getAdminMessage fetches the current notice, and parseAndnotify posts 9111 with
 * its uid, heading and message. acceptTheMessage acknowledges a notice, and
 * parseAndnotifyUnderstand posts 9113. postImage uploads a document whose result parseAndNotify
 * reports as 7676 or 7677, and error payloads from the first two flows share event 9112. Every
 * request is signed by addHeaders on the static SARestClient with the api_key and api_secret the
 * caller passes in, and it must be set up right before its call.
 */
package com.torrevel.seekingarrangement.repositories;

import android.content.Context;

import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.MakeAuthorizationHelper;
import com.torrevel.seekingarrangement.utils.SARestClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class StickWarningAdminMessagManager {

    /**
     * methodType only feeds the signature; the request is always sent with get.
     */
    public void getAdminMessage(final Context mContext, String uid, String api_key, String api_secret, String methodType) {

        addHeaders(mContext, false, methodType, "users/" + uid + "/adminmessages", api_key, api_secret);
        SARestClient.get("users/" + uid + "/adminmessages", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndnotify(response);
                }
            }

            // A failed fetch posts no event, whether or not it has a body.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                if (responseBody != null) {
                    String response = new String(responseBody);

                }
            }
        });
    }

    /**
     * With an OK status, posts 9111 with uid, heading and message, each empty when missing,
     * including when there is no adminmessages object. With any other status, posts 9112.
     */
    private void parseAndnotify(String response){
        try {
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.has("status")) {
                String uid = "";
                String heading = "";
                String message = "";
                String status = mainObject.getString("status");
                if (status.equalsIgnoreCase(Constants.OK)) {
                    JSONObject responseObject = mainObject.getJSONObject("response");
                    if (responseObject.has("adminmessages")) {
                        JSONObject adminmessagesObj = responseObject.getJSONObject("adminmessages");
                        if (adminmessagesObj.has("uid")) {
                            uid = adminmessagesObj.getString("uid");
                        }

                        if (adminmessagesObj.has("heading")) {
                            heading = adminmessagesObj.getString("heading");
                        }

                        if (adminmessagesObj.has("message")) {
                            message = adminmessagesObj.getString("message");
                        }
                    }
                    EventBus.getDefault().post(new EventBean(9111, uid, heading, message));
                }else {
                    // The fallback texts are kept only when message_detail is absent or is an
                    // object. Otherwise both texts come from the payload, and a missing message
                    // key then throws, so no event is posted. A missing error object also ends in
                    // the catch with no event.
                    String errorMessage = "API Error";
                    String message_details = "Some unknown error occurred.";
                    JSONObject errorObject = mainObject.getJSONObject("error");
                    if (errorObject.has("message_detail") && !(errorObject.get("message_detail") instanceof JSONObject)) {
                        message_details = errorObject.getString("message_detail");
                        errorMessage = errorObject.getString("message");
                    }

                    EventBus.getDefault().post(new EventBean(9112, errorMessage, message_details));

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acknowledges messageId, which is sent both in the path and as the adminMsgID form parameter;
     * methodType only feeds the signature.
     */
    public void acceptTheMessage(final Context mContext, String methodType, String uid, String api_key, String api_secret, String messageId) {

        addHeaders(mContext, false, methodType, "users/" + uid + "/adminmessages/" + messageId, api_key, api_secret);
        RequestParams requestParams = new RequestParams();
        requestParams.put("adminMsgID", messageId);
        SARestClient.post("users/" + uid + "/adminmessages/" + messageId, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndnotifyUnderstand(response);
                }
            }

            // A failure body is parsed like a success body, so a server error payload still
            // produces 9112.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndnotifyUnderstand(response);
                }
            }
        });
    }

    /**
     * Posts 9113 on an OK status; otherwise it handles errors exactly like parseAndnotify.
     */
    private void parseAndnotifyUnderstand(String response){

        try {
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.has("status")) {
                String status = mainObject.getString("status");
                if (status.equalsIgnoreCase(Constants.OK)) {
                    EventBus.getDefault().post(new EventBean(9113));
                }else{
                    String errorMessage = "API Error";
                    String message_details = "Some unknown error occurred.";
                    JSONObject errorObject = mainObject.getJSONObject("error");
                    if (errorObject.has("message_detail") && !(errorObject.get("message_detail") instanceof JSONObject)) {
                        message_details = errorObject.getString("message_detail");
                        errorMessage = errorObject.getString("message");
                    }
                    EventBus.getDefault().post(new EventBean(9112, errorMessage, message_details));
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    public void postImage(final Context mContext, String methodType, String uid, String api_key, String api_secret, File file) {

        // Passing true for isPhoto leaves Content-Type unset for the multipart upload.
        addHeaders(mContext, true, methodType, "users/" + uid + "/under-age", api_key, api_secret);

        try {
            RequestParams requestParams = new RequestParams();
            // A null file, or one that throws FileNotFoundException, still sends the post, just
            // without a doc_verify_age part.
            if (file != null) {
                try {
                    requestParams.put("doc_verify_age", file, "multipart/form-data");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            SARestClient.post("users/" + uid + "/under-age", requestParams, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        parseAndNotify(response);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // A failure body is parsed like a success body, so an error payload still
                    // yields 7677.
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        parseAndNotify(response);
                    }
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    long progressPercentage = 100L * bytesWritten / totalSize;

                }
            });
        } catch (Exception e) {
            // An exception while building or sending the request dismisses the progress dialog
            // instead of reaching the caller.
            CommonUtility.dismissProgressDialog();
            e.printStackTrace();
        }

    }

    /**
     * Differs from parseAndnotify only in letter case. It reports the upload as 7676 or 7677, with
     * its own fallbacks Something wrong and Please try again.
     */
    private void parseAndNotify(String response) {

        try {
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.has("status")) {
                String status = mainObject.getString("status");
                if (status.equalsIgnoreCase(Constants.OK)) {
                    EventBus.getDefault().post(new EventBean(7676));
                } else {
                    String errorMessage = "Something wrong";
                    String message_details = "Please try again.";
                    JSONObject errorObject = mainObject.getJSONObject("error");
                    if (errorObject.has("message_detail") && !(errorObject.get("message_detail") instanceof JSONObject)) {
                        message_details = errorObject.getString("message_detail");
                        errorMessage = errorObject.getString("message");
                    }

                    EventBus.getDefault().post(new EventBean(7677, errorMessage, message_details));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same signing steps as the discover manager, but takes its credentials from the
     * arguments rather than from preferences, and isPhoto suppresses the JSON Content-Type.
     */
    private void addHeaders(Context context,
                            boolean isPhoto,
                            String methodName,
                            String apiEndPoint,
                            String api_key,
                            String api_secret) {
        SARestClient.removeHeader();
        if(!isPhoto) {
            SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");
        }
        Calendar c = Calendar.getInstance();
        SARestClient.addHeader("api_key", api_key);

        try {
            // One date string serves both the Date header and the key; if decoding throws, both
            // are left off.
            String result = URLDecoder.decode(String.valueOf(c.getTime()), "UTF-8");
            SARestClient.addHeader("Date", result);
            SARestClient.addHeader("Authorization", "Basic " + MakeAuthorizationHelper.base64(MakeAuthorizationHelper.makeAuthorizationKey(api_key, api_secret, methodName, apiEndPoint, result, MakeAuthorizationHelper.sixNumberRandom())));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
