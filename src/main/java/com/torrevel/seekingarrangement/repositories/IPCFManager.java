/*
 * addHeaders signs every request just before SARestClient sends it, and each outcome is posted to
 * the default EventBus. parseAttributes stores the attribute options in the CacheManager held by
 * ModelManager; other replies only apply their metadata. The location step chains two requests:
 * first the profile PUT, then, only after it succeeds, a locations POST with the same body. The
 * photo step also chains two: a signed GET returns an upload link, and the file goes there through
 * a separate AsyncHttpClient.
 */
package com.torrevel.seekingarrangement.repositories;

import android.content.Context;

import com.google.gson.Gson;
import com.torrevel.seekingarrangement.kotlin.features.common.profileattributes.WeightAttribute;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.SelectOptionsBean;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.MakeAuthorizationHelper;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.utils.SARestClient;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.FileEntity;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The initial profile completion ("IPCF"): the profile attributes and their options, which every
 * attribute picker reads from the cache, and the legacy set-up steps (username, attributes,
 * location with date of birth, first photo). Results are EventBean codes: 102 / 103 (message,
 * step) for a step, 144 / 175 for the first username, 102 / 103 for a username check, 100 / 101
 * for the photo, and 704907 / 708907 once the attributes are loaded or failed, when asked for.
 */
public class IPCFManager {

	/** The older screens' call, with no member: income and net worth come as plain figures ("50000"), which they format. */
	public void getUserProfileAttributesData(Context mContext) {
		// A null uid leaves out the user_uid query, and notify is always true here.
		getUserProfileAttributesDataWithUserId(mContext, null, true);
	}

	/** notify: post 704907 (loaded) or 708907 (failed) when done. */
	public void getUserProfileAttributesDataWithUserId(final Context mContext, String uid, final boolean notify) {
		// The signature covers only the bare path. The user_uid query is added to the request URL
		// alone.
		addHeaders(mContext, "GET", "profile-attributes");
		SARestClient.get(uid == null ? "profile-attributes" : "profile-attributes?user_uid=" + uid, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// A 2xx reply whose status is not OK, or whose shape is off, still posts 708907,
				// because parseAttributes returns false.
				boolean loaded = parseAttributes(mContext, new String(responseBody));
				if (notify)
					EventBus.getDefault().post(new EventBean(loaded ? 704907 : 708907));
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// A failure posts 708907 without reading the body, so no error text or metadata
				// from it is used.
				if (notify)
					EventBus.getDefault().post(new EventBean(708907));
			}
		});
	}

	/** Fills the cached attribute options: every list by attribute name, and the height and weight tables. */
	private boolean parseAttributes(Context mContext, String response) {
		try {
			JSONObject mainObject = new JSONObject(response);
			// A non-OK status returns before anything is cached, so the earlier options stay.
			if (!Constants.OK.equalsIgnoreCase(mainObject.optString("status")))
				return false;
			// A missing response or profile_attributes object throws and returns false, also
			// before any caching.
			JSONObject resObject = mainObject.getJSONObject("response");
			JSONObject attributes = resObject.getJSONObject("profile_attributes");
			HashMap<String, ArrayList<SelectOptionsBean>> hashMap = new HashMap<>();
			Iterator<String> keys = attributes.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// A key whose value is not an array gets an empty list rather than being skipped.
				JSONArray options = attributes.optJSONArray(key);
				ArrayList<SelectOptionsBean> list = new ArrayList<>();
				for (int i = 0; options != null && i < options.length(); i++) {
					JSONObject option = options.getJSONObject(i);
					// An option that has a description keeps it in a three-field bean. Others get
					// the two-field bean with only id and value.
					if (option.has("description"))
						list.add(new SelectOptionsBean(option.optString("id"), option.optString("value"), option.optString("description")));
					else
						list.add(new SelectOptionsBean(option.optString("id"), option.optString("value")));
				}
				hashMap.put(key, list);
			}
			CacheManager cacheManager = ModelManager.getInstance().getCacheManager();
			// The whole map is replaced, not merged, so attributes missing from this reply also
			// vanish from the cache.
			cacheManager.setHashMapProfileAttributes(hashMap);
			// Height fills two caches, and only when the key is present. The lists below are set
			// even when their key is missing, which stores null.
			if (hashMap.containsKey("height")) {
				cacheManager.setHeightList(hashMap.get("height"));
				cacheManager.setSpinnerHeightIncomeArrayList(hashMap.get("height"));
			}
			cacheManager.setSpinnerNetWorthArrayList(hashMap.get("net_worth"));
			cacheManager.setSpinnerAnualIncomeArrayList(hashMap.get("income"));
			cacheManager.setSpinnerLanguageArrayList(hashMap.get("language"));
			cacheManager.setBudgetValuesarrayList(hashMap.get("budget"));
			// Weight sits beside profile_attributes, not inside it, and is mapped with Gson onto
			// WeightAttribute.
			if (resObject.has("weight"))
				cacheManager.setWeightAttribute(new Gson().fromJson(resObject.getJSONObject("weight").toString(), WeightAttribute.class));
			// Metadata is applied only after every attribute has parsed. A JSON error above skips
			// it.
			if (mainObject.has("metadata"))
				ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(mContext, mainObject.getJSONObject("metadata"));
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Saves one set-up step's attributes. "unamefirst" saves the username kept under
	 * "usernameIPCF"; "language" saves silently.
	 */
	public void saveIPCFPostToServer(final Context mContext, JSONObject inputBody, final String tag) {
		String uid = SAPreferences.readString(mContext, "uid");
		try {
			// Only the "unamefirst" step adds the username, and it writes into the caller's own
			// body object.
			if (tag.equals("unamefirst"))
				inputBody.put("username", SAPreferences.readString(mContext, "usernameIPCF"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Success and failure both go to notifyStep. notifyStep decides from the body's status,
		// not from the HTTP code.
		put(mContext, "users/" + uid + "/profile", inputBody, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				notifyStep(mContext, responseBody, tag);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				notifyStep(mContext, responseBody, tag);
			}
		});
	}

	/** The first step: its attributes (date of birth among them), then its location. */
	public void saveIPCFoctionPlusDob(Context mContext, JSONObject inputBody, String tag) {
		// Same flow as saveIPCFLocation, with the uid read from preferences.
		saveIPCFLocation(mContext, SAPreferences.readString(mContext, "uid"), inputBody, tag);
	}

	public void saveIPCFLocation(Context mContext, String uid, Map<String, Object> inputBody, String tag) {
		// The map is converted to a JSONObject and follows the same two-request flow.
		saveIPCFLocation(mContext, uid, new JSONObject(inputBody), tag);
	}

	private void saveIPCFLocation(final Context mContext, final String uid, final JSONObject inputBody, final String tag) {
		// The profile PUT comes first. A failed PUT reports its own error, and the location POST
		// never starts.
		put(mContext, "users/" + uid + "/profile", inputBody, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String path = "users/" + uid + "/locations";
				// Signed for the bare path; the ?lang=en query goes on the request URL only. The
				// same body is posted again to the locations path.
				addHeaders(mContext, "POST", path);
				SARestClient.post(mContext, path + "?lang=en", entity(inputBody), new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						notifyStep(mContext, responseBody, tag);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
						notifyStep(mContext, responseBody, tag);
					}
				});
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				notifyStep(mContext, responseBody, tag);
			}
		});
	}

	private void notifyStep(Context mContext, byte[] responseBody, String tag) {
		String message = "";
		// A missing or unparseable body leaves ok false and the message empty: a null body posts
		// 103 with "" for an ordinary step.
		boolean ok = false;
		try {
			JSONObject mainObject = new JSONObject(new String(responseBody));
			ok = Constants.OK.equalsIgnoreCase(mainObject.optString("status"));
			if (ok && mainObject.has("metadata"))
				ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(mContext, mainObject.getJSONObject("metadata"));
			// On a non-OK reply without an error object, getJSONObject throws and the message
			// stays empty.
			if (!ok)
				message = mainObject.getJSONObject("error").optString("message_detail");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The language step posts nothing, success or not, but its metadata has already been
		// applied.
		if (tag.equals("language"))
			return;
		// The argument order differs: 175 carries the message second, while 103 carries the
		// message first and the tag second.
		if (tag.equals("unamefirst"))
			EventBus.getDefault().post(ok ? new EventBean(144) : new EventBean(175, "", message));
		else
			EventBus.getDefault().post(ok ? new EventBean(102, tag) : new EventBean(103, message, tag));
	}

	/** 102 when the username is free, 103 when it is taken or not valid. */
	public void checkUserName(Context mContext, String userName) {
		String path = "users/" + SAPreferences.readString(mContext, "uid") + "/validate-username";
		// The signature covers the bare path. The encoded username is added only to the request
		// URL.
		addHeaders(mContext, "GET", path);
		String query = "";
		try {
			// The username is URL-encoded: "a b" becomes "a+b".
			query = URLEncoder.encode(userName, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		SARestClient.get(path + "?username=" + query, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// Only the HTTP status decides. Any 2xx reply counts as a free name, and the body
				// is not read.
				EventBus.getDefault().post(new EventBean(102));
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// Any failure, a network error included, reports the name as taken or not valid.
				EventBus.getDefault().post(new EventBean(103));
			}
		});
	}

	/**
	 * Uploads the picked photo as the member's first (default) photo: an upload link asked for with
	 * the crop the rotate step chose on the original (orgX, orgY, orgWidth, orgHeight) and its turn
	 * (angle), then the original image to it; the server crops and turns it. 100, or 101 with the
	 * error.
	 */
	public void postImage(Context mContext, final File sourceFile, String scale, String orgX, String orgY, String orgHeight,
						  String orgWidth, String x, String y, String width, String height, String angle) {
		String path = "users/" + SAPreferences.readString(mContext, "uid") + "/photos/s3photo";
		addHeaders(mContext, "GET", path);
		// Only the crop on the original image and the angle go to the server: orgX 10, orgY 20,
		// orgWidth 300, orgHeight 400 and angle 90 give
		// "&x=10&y=20&width=300&height=400&angle=90".
		String crop = "&x=" + orgX + "&y=" + orgY + "&width=" + orgWidth + "&height=" + orgHeight + "&angle=" + angle;
		// The signature covers the bare path. is_private=0 and is_default=1 and the crop go on the
		// request URL only.
		SARestClient.get(path + "?is_private=0&is_default=1" + crop, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					// The upload link is read from response.upload. A missing field throws and
					// posts 101 with the JSON error text.
					String upload = new JSONObject(new String(responseBody)).getJSONObject("response").getString("upload");
					// The file goes through a fresh AsyncHttpClient, not SARestClient, so none of
					// the signing headers go along. The body is the raw file, sent as image/jpeg.
					new AsyncHttpClient().put(null, upload, new FileEntity(sourceFile), "image/jpeg", new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
							EventBus.getDefault().post(new EventBean(100));
						}

						@Override
						public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
							// String.valueOf turns a null error message into "null" instead of
							// throwing.
							EventBus.getDefault().post(new EventBean(101, "", String.valueOf(error.getMessage())));
						}
					});
				} catch (JSONException e) {
					EventBus.getDefault().post(new EventBean(101, "", String.valueOf(e.getMessage())));
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				EventBus.getDefault().post(new EventBean(101, "", String.valueOf(error.getMessage())));
			}
		});
	}

	private void put(Context mContext, String path, JSONObject inputBody, AsyncHttpResponseHandler handler) {
		// Signs for PUT on the exact path that is sent, so path and signature always match here.
		addHeaders(mContext, "PUT", path);
		SARestClient.put(mContext, path, entity(inputBody), handler);
	}

	private StringEntity entity(JSONObject inputBody) {
		try {
			return new StringEntity(inputBody.toString(), "UTF-8");
		} catch (Exception e) {
			// Returns null when the body cannot be encoded, and callers pass that null on as is.
			return null;
		}
	}

	/** Signs with the api_key and api_secret stored at sign-in. */
	private void addHeaders(Context context, String methodName, String apiEndPoint) {
		// The headers on the shared client are cleared and rebuilt for each request, so this must
		// run right before the request it signs.
		SARestClient.removeHeader();
		SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");
		SARestClient.addHeader("api_key", SAPreferences.readString(context, "api_key"));
		try {
			// The same date string is sent in the Date header and signed along with the key,
			// secret, method and path.
			String result = URLDecoder.decode(String.valueOf(Calendar.getInstance().getTime()), "UTF-8");
			SARestClient.addHeader("Date", result);
			SARestClient.addHeader("Authorization", "Basic " + MakeAuthorizationHelper.base64(MakeAuthorizationHelper.makeAuthorizationKey(SAPreferences.readString(context, "api_key"), SAPreferences.readString(context, "api_secret"), methodName, apiEndPoint, result, MakeAuthorizationHelper.sixNumberRandom())));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
