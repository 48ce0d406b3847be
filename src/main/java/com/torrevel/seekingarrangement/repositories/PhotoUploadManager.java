package com.torrevel.seekingarrangement.repositories;

import android.content.Context;
import android.os.Looper;

import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.MakeAuthorizationHelper;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.utils.SARestClient;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.FileEntity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A photo upload in three steps, each answered by an EventBean: the upload link for a new photo
 * (98453: photo uid, upload URL, status URL), the image bytes put to that link (98458 when stored,
 * 762661 when the upload failed) and the status of the stored photo (98454 once processed,
 * 762621 while it is still pending, 984524 when the check itself failed).
 */
public class PhotoUploadManager {

	/** The upload link is the one the server hands out, so it goes through a plain client, not SARestClient. */
	private final AsyncHttpClient uploadClient = new AsyncHttpClient();

	public void getUploadUrl(String uid, boolean isPrivate, String source, String conversationUid) {
		Context context = ModelManager.getInstance().getCacheManager().getContext();
		String path = "users/" + uid + "/photos/s3photo";
		addHeaders(context, "GET", path);
		SARestClient.get(path + "?is_private=" + (isPrivate ? 1 : 0) + "&source=" + source
				+ "&conversation_uid=" + conversationUid, new AsyncHttpResponseHandler(Looper.getMainLooper()) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					JSONObject mainObject = new JSONObject(new String(responseBody));
					JSONObject resObject = mainObject.getJSONObject("response");
					if (Constants.OK.equalsIgnoreCase(mainObject.optString("status")))
						EventBus.getDefault().post(new EventBean(98453, resObject.getString("uuid"), resObject.getString("upload"),
								resObject.optString("check_status_url", resObject.getString("upload"))));
					else
						EventBus.getDefault().post(new EventBean(6756));
				} catch (JSONException e) {
					e.printStackTrace();
					EventBus.getDefault().post(new EventBean(6756));
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				EventBus.getDefault().post(new EventBean(6756));
			}
		});
	}

	/** domain is scheme://host of the upload link, path its path and query. */
	public void putImageToS3(String domain, String path, File file) {
		uploadClient.removeAllHeaders();
		uploadClient.put(null, domain + path, new FileEntity(file), "image/jpeg", new AsyncHttpResponseHandler(Looper.getMainLooper()) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				EventBus.getDefault().post(new EventBean(98458));
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				EventBus.getDefault().post(new EventBean(762661));
			}
		});
	}

	public void getUploadS3Status(String domain, String path, boolean isConversation) {
		uploadClient.get(domain + path, new AsyncHttpResponseHandler(Looper.getMainLooper()) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					JSONObject resObject = new JSONObject(new String(responseBody)).getJSONObject("response");
					if (resObject.optBoolean("processed") || "processed".equalsIgnoreCase(resObject.optString("status")))
						EventBus.getDefault().post(new EventBean(98454));
					else
						EventBus.getDefault().post(new EventBean(762621));
				} catch (JSONException e) {
					e.printStackTrace();
					EventBus.getDefault().post(new EventBean(984524));
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				EventBus.getDefault().post(new EventBean(984524));
			}
		});
	}

	/** Signs with the api_key and api_secret stored at sign-in. */
	private void addHeaders(Context context, String methodName, String apiEndPoint) {
		SARestClient.removeHeader();
		SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");
		SARestClient.addHeader("api_key", SAPreferences.readString(context, "api_key"));
		try {
			String result = URLDecoder.decode(String.valueOf(Calendar.getInstance().getTime()), "UTF-8");
			SARestClient.addHeader("Date", result);
			SARestClient.addHeader("Authorization", "Basic " + MakeAuthorizationHelper.base64(MakeAuthorizationHelper.makeAuthorizationKey(SAPreferences.readString(context, "api_key"), SAPreferences.readString(context, "api_secret"), methodName, apiEndPoint, result, MakeAuthorizationHelper.sixNumberRandom())));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
