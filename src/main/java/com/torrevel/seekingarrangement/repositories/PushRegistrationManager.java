/*
 * Registers a device for a user by POSTing the caller's JSON to that user's devices endpoint,
 * signed with a Basic Authorization header. addHeaders sets headers on the static SARestClient and
 * must run before the post. The reply body is converted to a string but not kept, so the call
 * leaves no state and posts no event.
 */
package com.torrevel.seekingarrangement.repositories;

import android.content.Context;

import com.torrevel.seekingarrangement.utils.MakeAuthorizationHelper;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.utils.SARestClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Calendar;

import org.json.JSONObject;

public class PushRegistrationManager {
    private StringEntity entity;

    // user/register
    public void registerTokenOnSaServer(Context mContext,String methodType, String uid, JSONObject inputBody) {
        // The endpoint signed here must match the posted path, because it is one input to the
        // Authorization value.
        addHeaders(mContext,methodType, "users/" + uid + "/devices");

        try {
            // The body is encoded as UTF-8 JSON to match the declared Content-Type header.
            entity = new StringEntity(inputBody.toString(), "application/json", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        SARestClient.post(mContext, "users/" + uid + "/devices", entity, new AsyncHttpResponseHandler() {
            // Both callbacks read the body and discard it, so success and failure look the same to
            // the caller.
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {

                if (responseBody != null) {
                    new String(responseBody);
                }

            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {

                if (responseBody != null) {
                    new String(responseBody);
                }

            }
        });
    }

    // method to add all necessary headers
    private void addHeaders(Context context, String methodName, String apiEndPoint) {
        SARestClient.removeHeader();
        SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");


        Calendar c = Calendar.getInstance();
        SARestClient.addHeader("api_key", SAPreferences.readString(context, "api_key"));
        try {
            // The Date header and the signature share this one string, so they cannot differ.
            String result = URLDecoder.decode(String.valueOf(c.getTime()), "UTF-8");
            SARestClient.addHeader("Date", result);
            SARestClient.addHeader("Authorization", "Basic " + MakeAuthorizationHelper.base64(MakeAuthorizationHelper.makeAuthorizationKey(SAPreferences.readString(context, "api_key"), SAPreferences.readString(context, "api_secret"), methodName, apiEndPoint, result, MakeAuthorizationHelper.sixNumberRandom())));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }
}
