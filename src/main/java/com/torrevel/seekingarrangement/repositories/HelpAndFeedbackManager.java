/*
 * Sends a support message to users/{userId}/support with a JSON body and signed headers. An
 * EventBean is posted on the default EventBus: 1114 when the body's "status" equals Constants.OK
 * ignoring case, and 1115 for any other status. Both HTTP callbacks parse the body the same way. A
 * null body, a non-JSON body or a missing "status" posts nothing.
 */
package com.torrevel.seekingarrangement.repositories;

import android.content.Context;

import com.torrevel.seekingarrangement.models.EventBean;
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

public class HelpAndFeedbackManager {

    private StringEntity entity;

    /**
     * methodType is used only to build the signature; the request itself is always sent with post.
     */
    public void sendFeedback(Context mContext, String userId, String methodType, JSONObject inputBody) {
        String apiEnd = "users/" + userId
                + "/support";
        addHeaders(mContext, methodType, apiEnd);

        try {
            // Sends the body marked as application/json in UTF-8.
            entity = new StringEntity(inputBody.toString(), "application/json", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        SARestClient.post(mContext, "users/" + userId
                + "/support", entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndCacheData(response);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndCacheData(response);
                }
            }
        });
    }

    /**
     * Only posts events and caches nothing. An empty or non-JSON response throws JSONException,
     * which is caught, so no event is posted.
     */
    private void parseAndCacheData(String response) {
        try {
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.has("status")) {
                String status = mainObject.getString("status");
                if (status.equalsIgnoreCase(Constants.OK)) {

                    EventBus.getDefault().post(
                            new EventBean(1114));

                } else {

                    EventBus.getDefault().post(
                            new EventBean(1115));

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void addHeaders(Context context, String methodName, String apiEndPoint) {

        // Runs before any addHeader here, so whatever it clears cannot remove the headers set
        // below.
        SARestClient.removeHeader();

        SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");
        Calendar c = Calendar.getInstance();

        SARestClient.addHeader("api_key",
                SAPreferences.readString(context, "api_key"));

        try {

            // The same date string goes into the Date header and the signature, so the two match.
            String result = URLDecoder.decode(String.valueOf(c.getTime()), "UTF-8");
            SARestClient.addHeader("Date", result);

            SARestClient.addHeader("Authorization",
                    "" + "Basic "
                            + MakeAuthorizationHelper.base64(MakeAuthorizationHelper.makeAuthorizationKey(
                            SAPreferences.readString(context, "api_key"),
                            SAPreferences.readString(context, "api_secret"),
                            methodName, apiEndPoint, result, MakeAuthorizationHelper.sixNumberRandom())));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


    }

}
