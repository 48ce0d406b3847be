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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The legacy screens' phone-number two-factor setup (send, verify and reset the SMS code, then
 * turn 2FA on with the mobile token and acknowledge the recovery code) and the new email after a
 * security-question recovery. Results are posted as EventBean codes on the default EventBus.
 */
public class SecuritySettingsRepository {

	/** Success: 1032342 (checked = last attempt). Failure: 1892342 (code, title, message). */
	public void sendVerificationCode(Map<String, String> params) {
		post("auth/sms/send-verification-code", new JSONObject(params), "send");
	}

	/** Success: 143112342 with the mobile token. Failure: 1892342. */
	public void verifyCode(Map<String, String> params) {
		post("auth/sms/verify-code", new JSONObject(params), "verify");
	}

	/** Success: 143189342. Failure: 1892342. */
	public void resetVerification(Map<String, String> params) {
		post("auth/sms/reset-verification-captcha", new JSONObject(params), "reset");
	}

	/** Turns 2FA on with the mobile token. Success: 1112342 with the recovery code. Failure: 183189342. */
	public void submitForVerify(String uid, Map<String, Object> params) {
		post("users/" + uid + "/verify-sms-2fa", new JSONObject(params), "submit");
	}

	/** Tells the server that the recovery code was shown. Nothing is posted back. */
	public void submitForVerifyRecoveryCode(String uid, Map<String, Object> params) {
		Context context = ModelManager.getInstance().getCacheManager().getContext();
		String path = "users/" + uid + "/2fa-recovery-code";
		addHeaders(context, "PUT", path);
		SARestClient.put(context, path, entity(new JSONObject(params)), new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			}
		});
	}

	/** {email, token} from the security-question check. Success: 102. Failure: 103, or 6756 with no answer. */
	public void afterSecVerifyResetEmail(Map<String, Object> params) {
		post("auth/security-questions/reset-email", new JSONObject(params), "resetemail");
	}

	/** The questions of the account with {email}. Success: 102 with the response {token, questions}. Failure: 1892342. */
	public void lookupSecurityQuestions(Map<String, Object> params) {
		post("auth/security-questions/lookup", new JSONObject(params), "lookup");
	}

	/** {token, answers[{question_id, answer}]}. Success: 102 with the response {token}. Failure: 1892342. */
	public void verifySecurityAnswers(JSONObject body) {
		post("auth/security-questions/verify", body, "answers");
	}

	private void post(String path, JSONObject body, final String tag) {
		Context context = ModelManager.getInstance().getCacheManager().getContext();
		addHeaders(context, "POST", path);
		SARestClient.post(context, path, entity(body), new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				parseResponse(responseBody == null ? "" : new String(responseBody), tag);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				if (responseBody != null)
					parseResponse(new String(responseBody), tag);
				else
					EventBus.getDefault().post(new EventBean(6756));
			}
		});
	}

	private void parseResponse(String response, String tag) {
		try {
			JSONObject mainObject = new JSONObject(response);
			if (Constants.OK.equalsIgnoreCase(mainObject.optString("status"))) {
				JSONObject resObject = mainObject.optJSONObject("response");
				JSONObject data = resObject == null ? new JSONObject() : resObject.optJSONObject("data");
				if (data == null)
					data = new JSONObject();
				switch (tag) {
					case "send":
						EventBean sent = new EventBean(1032342);
						sent.setChecked(data.optBoolean("is_last_attempt"));
						EventBus.getDefault().post(sent);
						break;
					case "verify":
						EventBus.getDefault().post(new EventBean(143112342, "", data.optString("mobile_token")));
						break;
					case "reset":
						EventBus.getDefault().post(new EventBean(143189342));
						break;
					case "submit":
						EventBus.getDefault().post(new EventBean(1112342, "",
								resObject == null ? "" : resObject.optString("2fa-recovery-code")));
						break;
					case "lookup":
					case "answers":
						EventBus.getDefault().post(new EventBean(102, resObject == null ? new JSONObject() : resObject));
						break;
					default:
						EventBus.getDefault().post(new EventBean(102));
				}
			} else {
				JSONObject errorObject = mainObject.optJSONObject("error");
				if (errorObject == null)
					errorObject = new JSONObject();
				String message = errorObject.optString("message");
				String messageDetail = errorObject.optString("message_detail");
				if (tag.equals("submit"))
					EventBus.getDefault().post(new EventBean(183189342, "", message, messageDetail));
				else if (tag.equals("resetemail"))
					EventBus.getDefault().post(new EventBean(103, messageDetail, message, ""));
				else
					EventBus.getDefault().post(new EventBean(1892342, errorObject.optString("code", "0"), message, messageDetail));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			EventBus.getDefault().post(new EventBean(6756));
		}
	}

	private StringEntity entity(JSONObject body) {
		try {
			return new StringEntity(body.toString(), "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	/** Signs with the api_key and api_secret stored at sign-in (empty before it). */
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
