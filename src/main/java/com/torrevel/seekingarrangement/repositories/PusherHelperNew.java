package com.torrevel.seekingarrangement.repositories;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.MakeAuthorizationHelper;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.utils.SARestClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's realtime channel, in a plain polling form: the stand-in server has no Pusher, so
 * instead of subscribing to the member's private channel this polls the conversation that is open
 * (CacheManager.currentCovId) every few seconds and posts each newly arrived message from the
 * other member as EventBean 9765601 (body, message uid, message type, extended attributes), the
 * event the chat screen listens for. Typing events have no transport here, so
 * sendTypingEventToOther sends nothing, and no 7007 or 7009 arrives from the other side.
 */
public class PusherHelperNew {

	private static final long POLL_MILLIS = 5000;
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static Runnable poll;
	/** The conversation whose messages are known, and the uids of those messages. */
	private static String knownConversation = "";
	private static final Set<String> knownMessages = new HashSet<>();

	/** channelName is "private-" + the member's uid; presenceChannel is not used by the polling form. */
	public PusherHelperNew(Context context, String channelName, String presenceChannel) {
		final Context appContext = context.getApplicationContext();
		disconnectPusher();
		poll = new Runnable() {
			@Override
			public void run() {
				fetchOpenConversation(appContext);
				handler.postDelayed(this, POLL_MILLIS);
			}
		};
		handler.postDelayed(poll, POLL_MILLIS);
	}

	public static void sendTypingEventToOther(String memberUid, Context context) {
	}

	public static void disconnectPusher() {
		if (poll != null)
			handler.removeCallbacks(poll);
		poll = null;
	}

	private static void fetchOpenConversation(Context context) {
		final String covId = ModelManager.getInstance().getCacheManager().currentCovId;
		String uid = SAPreferences.readString(context, "uid");
		if (covId == null || covId.isEmpty() || uid.isEmpty())
			return;
		String path = "users/" + uid + "/conversations/" + covId;
		SARestClient.removeHeader();
		SARestClient.addHeader("api_key", SAPreferences.readString(context, "api_key"));
		try {
			String result = URLDecoder.decode(String.valueOf(Calendar.getInstance().getTime()), "UTF-8");
			SARestClient.addHeader("Date", result);
			SARestClient.addHeader("Authorization", "Basic " + MakeAuthorizationHelper.base64(MakeAuthorizationHelper.makeAuthorizationKey(SAPreferences.readString(context, "api_key"), SAPreferences.readString(context, "api_secret"), "GET", path, result, MakeAuthorizationHelper.sixNumberRandom())));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		SARestClient.get(path + "?page=1", new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					JSONArray data = new JSONObject(new String(responseBody)).getJSONObject("response")
							.getJSONObject("conversation").getJSONObject("messages").getJSONArray("data");
					// The messages already there when a conversation is first polled are the
					// screen's own; only later ones are news.
					boolean first = !covId.equals(knownConversation);
					if (first) {
						knownConversation = covId;
						knownMessages.clear();
					}
					String memberUid = ModelManager.getInstance().getCacheManager().currentCovMemberUid;
					for (int i = 0; i < data.length(); i++) {
						JSONObject message = data.getJSONObject(i);
						String messageUid = message.getString("uid");
						if (!knownMessages.add(messageUid) || first)
							continue;
						if (!message.getJSONObject("author").optString("uid").equals(memberUid))
							continue;
						JSONObject attribute = message.optJSONObject("message_attribute");
						EventBean bean = new EventBean(9765601, message.optString("body"), messageUid,
								attribute == null ? "Text" : attribute.optString("message_type", "Text"));
						bean.setNewTagMessage(attribute == null ? "" : attribute.optString("extended_attributes"));
						EventBus.getDefault().post(bean);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			}
		});
	}
}
