/*
 * Both public calls sign their request, send it through SARestClient and use one response handler.
 * The handler's isFetch flag decides which success event parseResponse posts. A reply that has a
 * body goes through parseResponse whether the HTTP status was a success or not, so a server error
 * body still produces 42009971.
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The admin's on-site message: fetches the first waiting one (42009970 with the message object,
 * 40909971 when there is none) and saves what the member did with it (49009970). Errors post
 * 42009971 (message, message_detail); no answer at all posts 6756.
 */
public class CmsOnSiteNagBarManager {

	public void fetchOnSiteMessage(String uid) {
		Context context = ModelManager.getInstance().getCacheManager().getContext();
		String path = "users/" + uid + "/onsite-messages";
		// The signature covers the same path the GET sends, so the two must change together.
		addHeaders(context, "GET", path);
		SARestClient.get(path, handler(true));
	}

	/** action: "cta", "remindme" or "close". */
	public void saveActionOfUserOnSiteMessage(String uid, String action, String messageUid) {
		Context context = ModelManager.getInstance().getCacheManager().getContext();
		String path = "users/" + uid + "/onsite-messages/" + messageUid;
		addHeaders(context, "POST", path);
		// The body is {"action": action}. If building it fails, the entity stays null and is
		// passed to the POST as is.
		StringEntity entity = null;
		try {
			entity = new StringEntity(new JSONObject().put("action", action).toString(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		SARestClient.post(context, path, entity, handler(false));
	}

	private AsyncHttpResponseHandler handler(final boolean isFetch) {
		return new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// A missing body becomes an empty string, which fails to parse and posts 6756.
				parseResponse(responseBody == null ? "" : new String(responseBody), isFetch);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// An error reply that has a body is parsed like a success, so the server's status
				// and error text decide the event.
				if (responseBody != null)
					parseResponse(new String(responseBody), isFetch);
				else
					EventBus.getDefault().post(new EventBean(6756));
			}
		};
	}

	private void parseResponse(String response, boolean isFetch) {
		try {
			JSONObject mainObject = new JSONObject(response);
			if (Constants.OK.equalsIgnoreCase(mainObject.optString("status"))) {
				// A saved action needs no reply data, so any OK reply posts 49009970.
				if (!isFetch) {
					EventBus.getDefault().post(new EventBean(49009970));
					return;
				}
				JSONObject resObject = mainObject.optJSONObject("response");
				JSONArray messages = resObject == null ? null : resObject.optJSONArray("messages");
				// Only the first message is posted: for messages [m1, m2], only m1 goes out. An
				// empty or missing list, or a missing response object, posts 40909971.
				if (messages != null && messages.length() > 0)
					EventBus.getDefault().post(new EventBean(42009970, messages.getJSONObject(0)));
				else
					EventBus.getDefault().post(new EventBean(40909971));
			} else {
				JSONObject errorObject = mainObject.optJSONObject("error");
				// A non-OK reply without an error object still posts 42009971, with two empty
				// strings.
				if (errorObject == null)
					errorObject = new JSONObject();
				EventBus.getDefault().post(new EventBean(42009971, errorObject.optString("message"), errorObject.optString("message_detail")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A reply that will not parse, such as an empty body or HTML, is treated like no
			// answer.
			EventBus.getDefault().post(new EventBean(6756));
		}
	}

	/** Signs with the api_key and api_secret stored at sign-in. */
	private void addHeaders(Context context, String methodName, String apiEndPoint) {
		// The headers sit on the shared client, so they are cleared and rebuilt before every
		// request. This must run right before the request it signs.
		SARestClient.removeHeader();
		SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");
		SARestClient.addHeader("api_key", SAPreferences.readString(context, "api_key"));
		try {
			// The date is the current time in its default string form. The same string goes into
			// both the Date header and the signature, together with the key, secret, method and
			// path.
			String result = URLDecoder.decode(String.valueOf(Calendar.getInstance().getTime()), "UTF-8");
			SARestClient.addHeader("Date", result);
			SARestClient.addHeader("Authorization", "Basic " + MakeAuthorizationHelper.base64(MakeAuthorizationHelper.makeAuthorizationKey(SAPreferences.readString(context, "api_key"), SAPreferences.readString(context, "api_secret"), methodName, apiEndPoint, result, MakeAuthorizationHelper.sixNumberRandom())));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
