/*
 * Sends two account email requests through SARestClient, resend activation and change email, each
 * after setting signed headers. The outcome is reported on the default EventBus as an EventBean
 * code: 102 or 103 for the resend, and 501 or 502 carrying the caller's tag for the email change.
 * Success and failure callbacks parse the body the same way, so the event follows the body's
 * "status" field rather than the HTTP code. No event is posted when the body is null, empty, not
 * JSON, or lacks "status". addHeaders must run before each request so the signature covers that
 * request's method and path.
 */
package com.torrevel.seekingarrangement.repositories;

import android.content.Context;

import com.torrevel.seekingarrangement.models.EventBean;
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
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EmailQueriesManager {

    /**
     * Replaced by every changeEmailAddress call; resendEmailActivation posts without a body.
     */
    private StringEntity entity;
    /**
     * The path is built from the saved uid. The same string goes to addHeaders and to post, so the
     * signed path matches the request path.
     */
    public void resendEmailActivation(final Context mContext) {
        try {
            String httpMethod = "POST";
            String apiEnd = "users/" + SAPreferences.readString(mContext, "uid")
                    + "/resend-activation";
            addHeaders(mContext, httpMethod, apiEnd);
            SARestClient.post("users/" + SAPreferences.readString(mContext, "uid")
                            + "/resend-activation",
                    new AsyncHttpResponseHandler() {
                        // When the response returned by REST has a successful
                        // Http response code
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            // A null body posts no event, so listeners hear nothing for this
                            // outcome.
                            if (responseBody != null) {
                                String response = new String(responseBody);
                                parseAndPostToUi(response);
                            }
                        }

                        // When the response returned by REST has an error
                        // Http response code such as '404', '500' or '403' etc
                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                              Throwable error) {
                            if (responseBody != null) {
                                String response = new String(responseBody);
                                parseAndPostToUi(response);
                            }
                        }

                        @Override
                        public void onProgress(long bytesWritten, long totalSize) {
                            final long progress = (100 * bytesWritten) / totalSize;
                        }

                    });
        } catch (Exception e) {
            // Failures before the request is sent post no event. Instead, the progress dialog is
            // dismissed here.
            e.printStackTrace();
            // lets also get the dialog dismiss
            CommonUtility.dismissProgressDialog();
        }


    }

    /**
     * The status is compared to Constants.OK ignoring case. Any other status, including an error
     * text, posts 103.
     */
    private void parseAndPostToUi(String response) {
        if (!CommonUtility.isEmpty(response)) {
            try {
                JSONObject mainObject = new JSONObject(response);
                if (mainObject.has("status")) {
                    String status = mainObject.getString("status");
                    if (status.equalsIgnoreCase(Constants.OK)) {

                        EventBus.getDefault().post(

                                new EventBean(102));
                    } else {
                        EventBus.getDefault().post(
                                new EventBean(103));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The tag is passed back in both events so a listener can tell which caller's request
     * finished.
     */
    public void changeEmailAddress(Context mContext,JSONObject inputJsonBody, final String tag) {
        // Any failure while building or sending is swallowed silently, and no event is posted.
        try {
            String method = "PUT";
            String apiEnd = "auth/email-change";
            addHeaders(mContext, method, apiEnd);
            entity = new StringEntity(inputJsonBody.toString());
            SARestClient.put(mContext, "auth/email-change", entity, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        parseAndNotify(response, tag);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                      Throwable throwable) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        parseAndNotify(response, tag);
                    }

                }
            });
        } catch (Exception e) {
        }
    }
    /**
     * Same rules as parseAndPostToUi, but posts 501 for OK and 502 otherwise, each with the tag.
     */
    private void parseAndNotify(String response, String tag) {
        if (!CommonUtility.isEmpty(response)) {
            try {
                JSONObject mainObject = new JSONObject(response);
                if (mainObject.has("status")) {
                    String status = mainObject.getString("status");
                    if (status.equalsIgnoreCase(Constants.OK)) {
                        EventBus.getDefault().post(
                                new EventBean(501, tag));
                    } else {
                        EventBus.getDefault().post(
                                new EventBean(502, tag));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sets api_key, Date, Authorization and Content-Type on the shared client. Authorization is
     * "Basic " plus the base64 of a key made from the saved api_key and api_secret, the method,
     * the path, the date text and a fresh random value.
     */
    private void addHeaders(Context mContext, String httpMethod, String apiEnd) {

        Calendar c = Calendar.getInstance();
        c.getTime();

        SARestClient.addHeader("api_key",
                SAPreferences.readString(mContext, "api_key"));
        try {
            // The Date header and the signature use this same string, so they agree.
            String result = URLDecoder.decode(String.valueOf(c.getTime()), "UTF-8");

            SARestClient.addHeader("Date", result);
            SARestClient.addHeader("Authorization",
                    ""
                            + "Basic "
                            + MakeAuthorizationHelper.base64(MakeAuthorizationHelper.makeAuthorizationKey(
                            SAPreferences.readString(mContext, "api_key"),
                            SAPreferences.readString(mContext, "api_secret"), httpMethod, apiEnd,
                            result, MakeAuthorizationHelper.sixNumberRandom())));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");
    }

}
