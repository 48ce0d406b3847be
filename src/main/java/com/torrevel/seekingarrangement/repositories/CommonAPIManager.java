/*
 * Each public method builds a small JSON body and hands it to call. call signs the request, sends
 * PUT for the UGC terms and POST for everything else, and routes both success and failure replies
 * to parseResponse. parseResponse applies the metadata of an OK reply through the shared metadata
 * manager. Only a call flagged as the date-of-birth check turns the outcome into an event. The
 * Context comes from the cache manager, so ModelManager must be set up before any call.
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

/**
 * Small account calls of the legacy screens: the forced date-of-birth check, the user-generated
 * content terms, the location-based disclaimer and the video-call log. Each reply's metadata is
 * applied; only the date-of-birth check posts an event (58701069 accepted, 58761069 not).
 */
public class CommonAPIManager {

	/**
	 * dobInMillis must not be null, since it is unboxed for the division. Integer division drops
	 * the milliseconds: 946684801500 becomes 946684801.
	 */
	public void forcedRecheckDobChallenge(String uid, Long dobInMillis) {
		JSONObject body = new JSONObject();
		try {
			// The server keeps birth dates in seconds, as the join request sends them.
			body.put("dob", dobInMillis / 1000);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Only this call passes isDob as true, so only it posts an event.
		call("POST", "users/" + uid + "/dob-challenge", body, true);
	}

	public void updateUgcConscent(Context mContext, String uid, String value) {
		JSONObject body = new JSONObject();
		try {
			body.put("value", value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Sent as PUT, the one method here that call routes to SARestClient.put.
		call("PUT", "users/" + uid + "/flag-ugc-agreement", body, false);
	}

	public void acceptNjAndCtDisclaimer(String uid, int isAcknowledge) {
		JSONObject body = new JSONObject();
		try {
			// is_acknowledge goes out as a JSON number, exactly as the caller passes it.
			body.put("is_acknowledge", isAcknowledge);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		call("POST", "users/" + uid + "/profile-disclaimer-base-on-location", body, false);
	}

	/** status is the caller's answer to the call, e.g. "DECLINED". */
	public void updateVideoCallLogs(String uid, String videoUid, String status) {
		JSONObject body = new JSONObject();
		try {
			body.put("video_uid", videoUid);
			body.put("status", status);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Nothing is read back from the reply except its metadata. No event is posted either way.
		call("POST", "users/" + uid + "/video-call-logs", body, false);
	}

	private void call(String method, String path, JSONObject body, final boolean isDob) {
		// The context is read once and used for signing, for sending and for applying the reply's
		// metadata.
		final Context context = ModelManager.getInstance().getCacheManager().getContext();
		addHeaders(context, method, path);
		StringEntity entity = null;
		try {
			// If the entity cannot be built, it stays null and is handed to the client as is.
			entity = new StringEntity(body.toString(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// A missing body becomes an empty string. That string fails to parse and counts as
				// not OK.
				parseResponse(context, responseBody == null ? "" : new String(responseBody), isDob);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// A failure is parsed exactly like a success, so an error body can still carry the
				// server's status.
				parseResponse(context, responseBody == null ? "" : new String(responseBody), isDob);
			}
		};
		// Any method other than "PUT" is sent as POST.
		if (method.equals("PUT"))
			SARestClient.put(context, path, entity, handler);
		else
			SARestClient.post(context, path, entity, handler);
	}

	private void parseResponse(Context context, String response, boolean isDob) {
		// ok stays false when the reply cannot be parsed.
		boolean ok = false;
		try {
			JSONObject mainObject = new JSONObject(response);
			ok = Constants.OK.equalsIgnoreCase(mainObject.optString("status"));
			// Metadata is applied only when the reply is OK and carries a metadata object.
			if (ok && mainObject.optJSONObject("metadata") != null)
				ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(context, mainObject.getJSONObject("metadata"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The event is posted even when parsing failed: an empty reply to the date-of-birth check
		// posts 58761069.
		if (isDob)
			EventBus.getDefault().post(new EventBean(ok ? 58701069 : 58761069));
	}

	/** Signs with the api_key and api_secret stored at sign-in. */
	private void addHeaders(Context context, String methodName, String apiEndPoint) {
		// The headers are cleared and rebuilt on the shared client for every request, so signing
		// must come right before sending.
		SARestClient.removeHeader();
		SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");
		SARestClient.addHeader("api_key", SAPreferences.readString(context, "api_key"));
		try {
			// The current time's default string is sent as the Date header and also signed, along
			// with the key, secret, method and path.
			String result = URLDecoder.decode(String.valueOf(Calendar.getInstance().getTime()), "UTF-8");
			SARestClient.addHeader("Date", result);
			SARestClient.addHeader("Authorization", "Basic " + MakeAuthorizationHelper.base64(MakeAuthorizationHelper.makeAuthorizationKey(SAPreferences.readString(context, "api_key"), SAPreferences.readString(context, "api_secret"), methodName, apiEndPoint, result, MakeAuthorizationHelper.sixNumberRandom())));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
