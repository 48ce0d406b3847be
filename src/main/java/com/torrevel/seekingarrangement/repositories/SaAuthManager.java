/*
 * Sends the app's sign-in, account creation, password, two-factor, captcha and new-country-access
 * requests through SARestClient, and reports each result by posting EventBean objects on the
 * default EventBus instead of returning values. Before most requests, a header method fills
 * SARestClient's headers with an api_key, a Date and a signed Authorization value, from the stored
 * member credentials, from explicit credentials or from the site secret. A StringEntity body is
 * then built, and an AsyncHttpResponseHandler sends success and failure bodies to the same parser.
 * On an OK status the parsers save uid, email, api_key and api_secret in SAPreferences and pass
 * metadata to ModelManager's managers. On an error they pick an event code from the reply's code
 * and message fields, so screens tell results apart by the event code alone.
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
import cz.msebera.android.httpclient.message.BasicHeader;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaAuthManager {

	/**
	 * Body of the most recent request; each request method overwrites it just before posting, so
	 * it is shared by every call on this instance.
	 */
	private StringEntity entity;

	/** The sign-in errors that the sign-in screens handle under their own code. */
	private static final java.util.Set<Integer> LOGIN_ERROR_CODES = new java.util.HashSet<>(java.util.Arrays.asList(
			665312, 408035, 40308031, 40308054, 50001061, 50001062, 50001069, 40101003, 90102));
	
	/**
	 * Signs with the given key and secret rather than the stored ones, so this works before any
	 * credentials are saved. Both reply paths go to parseAndNotifyForLogin with tag "loginasuser",
	 * which turns a plain-text error into event 5103 instead of 103. A failure without a body
	 * posts nothing.
	 */
	public void loginAsAUser(final	Context mContext,String api_key,String api_secret,	JSONObject inputBody){
		
		// The signature covers "POST" and "auth/login-apikey", the same method and path used for
		// the request below; changing one without the other makes the signed string differ from
		// the request.
		addHeadersAsAuser(mContext, "POST", "auth/login-apikey",api_key,api_secret);
		try {
			entity	=	new	StringEntity(inputBody.toString());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		SARestClient.post (mContext, "auth/login-apikey" , entity, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if(responseBody!=null){
					String response=new String(responseBody);
					parseAndNotifyForLogin(mContext,response,"loginasuser");
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				if(responseBody!=null){
					String response=new String(responseBody);
					parseAndNotifyForLogin(mContext,response,"loginasuser");
				}
			}
		});
	}
	
	/**
	 * methodType only goes into the signature; the request itself is always a PUT. The signed path
	 * has no query string, while the request URL adds "?platform=android". Success and failure
	 * bodies both reach notifyPassChange unless the suspension check claims the failure body.
	 */
	public void changePassword(final Context mContext,String methodType,JSONObject inputBody){
		
		addHeaders(mContext, methodType, "auth/password-change");
		
		
		try {
			entity	=	new	StringEntity(inputBody.toString());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		SARestClient.put (mContext, "auth/password-change?platform=android" , entity, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if(responseBody!=null){
					String response=new String(responseBody);
					notifyPassChange(mContext,response);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				if(responseBody!=null){
					String response=new String(responseBody);
					// The suspension check looks at the raw body first; when it returns true, only
					// event 40101013 is posted and the body is not parsed for a password error.
					if(ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(mContext, response))
					EventBus.getDefault().post(new EventBean(40101013));	
					else
					notifyPassChange(mContext,response);
				}
			}
		});
	}
	
	/**
	 * Clears every header, then signs with the stored api_key and api_secret, so it depends on a
	 * previous sign-in having saved them. The Date header and the signature are built from the
	 * same timestamp string, which is what lets them match. If decoding throws, only Content-Type
	 * and api_key are set.
	 */
	private void addHeaders(Context context,String methodName,String apiEndPoint){
		SARestClient.removeHeader();
		SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");
		Calendar c = Calendar.getInstance();
		SARestClient.addHeader("api_key", SAPreferences.readString(context, "api_key"));
		try {
			// String.valueOf(Date) gives the "EEE MMM dd HH:mm:ss zzz yyyy" form in the local
			// zone. URLDecoder turns a '+' into a space, so a zone shown as "GMT+05:30" becomes
			// "GMT 05:30", and the header and the signature both carry that decoded text.
			String result = URLDecoder.decode(String.valueOf(c.getTime()), "UTF-8");
			SARestClient.addHeader("Date",result);
			SARestClient.addHeader("Authorization", "Basic "+MakeAuthorizationHelper.base64(MakeAuthorizationHelper.makeAuthorizationKey(SAPreferences.readString(context, "api_key"),SAPreferences.readString(context, "api_secret"), methodName, apiEndPoint, result, MakeAuthorizationHelper.sixNumberRandom())));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * On OK, saves a new api_secret if one is sent, passes metadata to warningType and posts 1139.
	 * Otherwise it builds an (errorMessage, message) pair that defaults to "" and "Incorrect
	 * password" and posts 1140. A reply without "status" posts nothing, and a JSONException is
	 * only printed, so a malformed error reply also posts nothing.
	 */
	private void notifyPassChange(Context mContext, String response) {
		try {
			JSONObject mainObject=new JSONObject(response);
			if(mainObject.has("status")){
				String status=mainObject.getString("status");
				if(status.equalsIgnoreCase(Constants.OK)){
					if(mainObject.has("response")){
						JSONObject resObject=mainObject.getJSONObject("response");
						if(resObject.has("api_secret")){
							String api_secret=resObject.getString("api_secret");
							// From here on, addHeaders(Context, ...) signs every request with this
							// secret instead of the old one.
							SAPreferences.putString(mContext, "api_secret", api_secret);
						}
					}

					if(mainObject.has("metadata")){
						JSONObject mDataObject=mainObject.getJSONObject("metadata");
						ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(mContext, mDataObject);
					}
					
					EventBus.getDefault().post(new EventBean(1139));
				}else{

					String errorMessage="";
					String message="Incorrect password";
					// getJSONObject throws when "error" is missing; the catch only prints it, so
					// no event reaches the screen.
					JSONObject errorObject=mainObject.getJSONObject("error");


					// Only a reply with message_detail produces a 1140 event; without that key the
					// password screen hears nothing.
					if(errorObject.has("message_detail")){

						// For an object detail, errorMessage comes from the first entry of its
						// "password" array. For example,
						// {"message_detail":{"password":[{"message":"Too short"}]}} posts 1140
						// with "Too short" and "Incorrect password".
						if(errorObject.get("message_detail") instanceof JSONObject){
							JSONObject messageObj=errorObject.getJSONObject("message_detail");
							if(messageObj.has("password")){
								if(messageObj.get("password") instanceof JSONArray){
									JSONArray passArray=messageObj.getJSONArray("password");
									JSONObject internalObject=passArray.getJSONObject(0);

									if(internalObject.has("message")){
									}
									if(errorObject.has("message_detail")){
										if(errorObject.get("message_detail") instanceof JSONObject){
											JSONObject message_detailObj=errorObject.getJSONObject("message_detail");
											if(message_detailObj.has("password")){
												if(message_detailObj.get("password") instanceof JSONArray){
													JSONArray passArraydetails=message_detailObj.getJSONArray("password");
													// An empty "password" array makes getJSONObject(0)
													// throw, which ends in the catch with no event.
													JSONObject internalObjectdetails=passArraydetails.getJSONObject(0);
													if(internalObjectdetails.has("message")){
														errorMessage=internalObjectdetails.getString("message");
													}
												}
											}
										}else{
											if(errorObject.has("message")){
												message=errorObject.getString("message");
											}
											if(errorObject.has("message_detail")){
												errorMessage=errorObject.getString("message_detail");
											}
										}
									}
								}
								else{
									// A "password" value that is not an array gets these fixed
									// texts instead of server text.
									message="Update Password";
									errorMessage="Incorrect password";
								}
							}
							// Swaps the server's repeated-password text for a fixed title;
							// errorMessage keeps whatever was parsed above.
							if(message.equalsIgnoreCase("You have used this password with us previously. Please choose a new password"))
								message = "Incorrect Password";

							// Also runs when the detail object has no "password" key, which posts
							// 1140 with "" and "Incorrect password".
							EventBus.getDefault().post(new EventBean(1140, errorMessage,message));
						}else{
							// A plain-string detail is passed through as is: message from
							// "message", errorMessage from "message_detail".
							if(errorObject.has("message")){
								message=errorObject.getString("message");
							}
							if(errorObject.has("message_detail")){
								errorMessage=errorObject.getString("message_detail");
							}
							EventBus.getDefault().post(new EventBean(1140, errorMessage, message));
						}

					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Signs with the site key through addHeaders(String, String), because no member credentials
	 * exist yet. Both reply paths go to parseResponse with tag "Create", and a failure without a
	 * body posts 6756.
	 */
	public void makeRequestForCreateNewUser(final Context mContext, JSONObject inputbody){
		addHeaders("POST", "users");
		try {
			entity = new StringEntity(inputbody.toString());
			// Marks the body as application/json, matching the Content-Type header set by
			// addHeaders.
			entity.setContentType(new BasicHeader("Content-Type",
					"application/json"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		SARestClient.post(mContext, "users", entity,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
						if (responseBody != null) {
							String response = new String(responseBody);
							parseResponse(mContext,response,"Create");
						}
					}
					@Override
					public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
						if (responseBody != null) {
							String response = new String(responseBody);
							parseResponse(mContext,response,"Create");
						}else{
							EventBus.getDefault().post(new EventBean(6756));	
						}
					}
		});
	}

	/**
	 * On OK, saves the user's uid, email and credentials, updates metadata and posts 102 with the
	 * tag. On an error it posts 103 with (errorMessage, message, tag). An empty response posts
	 * nothing, while a JSON parsing failure posts 6756.
	 */
	public void parseResponse(Context mContext, String response, String tag) {
		if(!CommonUtility.isEmpty(response)){
			try {
				JSONObject mainObject=new JSONObject(response);

				if(mainObject.has("status")){
					String status=mainObject.getString("status");
					if(status.equalsIgnoreCase(Constants.OK)){
						
						// The instanceof check lets a reply whose "response" is not an object
						// still count as success, posting 102 without saving credentials.
						if(mainObject.has("response") && mainObject.get("response") instanceof JSONObject){
							JSONObject responseObject=mainObject.getJSONObject("response");
							if(responseObject.has("user")){
								JSONObject userObject=responseObject.getJSONObject("user");
								if(userObject.has("uid")){
									String u_id=userObject.getString("uid");
									SAPreferences.putString(mContext, "uid", u_id);
								}

								if(userObject.has("email")){
									String email =userObject.getString("email");
									SAPreferences.putString(mContext, "email", email);
								}

								if(userObject.has("auth")){
									JSONObject authObject=userObject.getJSONObject("auth");
									// These stored values are what addHeaders(Context, ...) signs
									// later member requests with.
									if(authObject.has("api_key")){
										SAPreferences.putString(mContext, "api_key", authObject.getString("api_key"));
									}
									if(authObject.has("api_secret")){
										SAPreferences.putString(mContext, "api_secret", authObject.getString("api_secret"));
									}
								}
							}
						}

						
						if(mainObject.has("metadata")){
							JSONObject metaDataObject=mainObject.getJSONObject("metadata");
							ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(mContext, metaDataObject);
						}
						EventBus.getDefault().post(new EventBean(102 , tag));	
					}else{
						String errorMessage="";
						JSONObject	errorObject=mainObject.getJSONObject("error");
						if(errorObject.has("message_detail")){
							if(errorObject.get("message_detail") instanceof JSONObject){
								String message = errorObject.getString("message");
								JSONObject messageDetailsObj = errorObject.getJSONObject("message_detail");
								// email_hash is checked before email, so when both are present
								// only email_hash's message is shown. A detail object with neither
								// key posts no event.
								if(messageDetailsObj.has("email_hash")){
									JSONArray emailhasArray = messageDetailsObj.getJSONArray("email_hash");
									// An empty array throws here and ends in the 6756 event from
									// the catch.
									JSONObject internalObject=emailhasArray.getJSONObject(0);
									if(internalObject.has("message")){
										errorMessage=internalObject.getString("message");
									}
									EventBus.getDefault().post(new EventBean(103 , errorMessage, message, tag));
								}else if(messageDetailsObj.has("email")){
									JSONArray emailhasArray = messageDetailsObj.getJSONArray("email");
									JSONObject internalObject=emailhasArray.getJSONObject(0);
									if(internalObject.has("message")){
										errorMessage=internalObject.getString("message");
									}
									EventBus.getDefault().post(new EventBean(103 , errorMessage, message, tag));
								}
							}else{
								// getString throws when "message" or "message_detail" is missing,
								// which also ends in 6756.
								String message = errorObject.getString("message");
								errorMessage = errorObject.getString("message_detail");
								EventBus.getDefault().post(new EventBean(103 , errorMessage, message, tag));
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				EventBus.getDefault().post(new EventBean(6756));	
			}
		}
	}

	/**
	 * Signs with the site key and sends both reply paths to parseAndNotifyForLogin with tag
	 * "login"; a failure without a body posts 6756.
	 */
	public void makeRequestForLogin(final Context mContext, JSONObject inputbody){
		addHeaders("POST", "auth/login");
		try {
			entity = new StringEntity(inputbody.toString());
			entity.setContentType(new BasicHeader("Content-Type",
					"application/json"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		SARestClient.post(mContext, "auth/login", entity,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,	byte[] responseBody) {
						if (responseBody != null) {
							String response = new String(responseBody);
							parseAndNotifyForLogin(mContext, response,"login");
						}
					}
					@Override
					public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
						if (responseBody != null) {
							String response = new String(responseBody);
							parseAndNotifyForLogin(mContext, response, "login");
						}else{
							EventBus.getDefault().post(new EventBean(6756));	
						}
					}
		});
	}

	/**
	 * Handles the replies of all three sign-in routes. On OK it saves the user fields and posts
	 * 102. On an error it reads error.code, which may be a JSON number or a numeric string, and
	 * maps it to a suspension event, a postLoginError event, or a 103/5103 event built from
	 * message fields. An empty response posts nothing, and a JSONException posts 6756.
	 */
	public void parseAndNotifyForLogin(Context mContext, String response, String tag) {
		if(!CommonUtility.isEmpty(response)){
			try {
				JSONObject mainObject=new JSONObject(response);

				if(mainObject.has("status")){
					String status=mainObject.getString("status");
					if(status.equalsIgnoreCase(Constants.OK)){

						
						if(mainObject.has("response") && mainObject.get("response") instanceof JSONObject){
							JSONObject responseObject=mainObject.getJSONObject("response");
							if(responseObject.has("user")){
								JSONObject userObject=responseObject.getJSONObject("user");
								if(userObject.has("uid")){
									String u_id=userObject.getString("uid");
									SAPreferences.putString(mContext, "uid", u_id);
								}

								// The reactivation flag is set to 0 whenever the field is missing
								// or not 1, so a value from an earlier sign-in never carries over.
								if(userObject.has("reactivated")){
									int reactivated=userObject.getInt("reactivated");
									if(reactivated==1){
										ModelManager.getInstance().getCacheManager().setReactivated(1);
									}else{
										ModelManager.getInstance().getCacheManager().setReactivated(0);
									}
								}else{
									ModelManager.getInstance().getCacheManager().setReactivated(0);
								}
								
								if(userObject.has("email")){
									String email =userObject.getString("email");
									SAPreferences.putString(mContext, "email", email);
								}
								if(userObject.has("auth")){
									JSONObject authObject=userObject.getJSONObject("auth");
									if(authObject.has("api_key")){
										SAPreferences.putString(mContext, "api_key", authObject.getString("api_key"));
									}
									if(authObject.has("api_secret")){
										SAPreferences.putString(mContext, "api_secret", authObject.getString("api_secret"));
									}
								}
							}
						}
						if(mainObject.has("metadata")){
							JSONObject metaDataObject=mainObject.getJSONObject("metadata");
							ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(mContext, metaDataObject);
						}
						// A member with two-factor authentication gets no credentials yet: the event
						// carries the second factor's type, the token for its check, and checked=true.
						JSONObject userObject = mainObject.optJSONObject("response") == null ? null : mainObject.getJSONObject("response").optJSONObject("user");
						// optBoolean returns false when the flag is missing, so a plain sign-in
						// posts (102, "", "", tag) and screens see "login", "loginasuser" or "2fa"
						// in the last slot.
						boolean twoFactor = userObject != null && userObject.optBoolean("security_2fa_enabled");
						EventBean loginBean = new EventBean(102, "", twoFactor ? userObject.optString("verify_token") : "", twoFactor ? userObject.optString("security_2fa_type") : tag);
						loginBean.setChecked(twoFactor);
						EventBus.getDefault().post(loginBean);

					}else{
						if(mainObject.has("error")){
							JSONObject errorObject=mainObject.getJSONObject("error");
							if(errorObject.has("code")){
								// This number branch and the string branch below do not cover the
								// same codes. The string branch has no 40301060 case, and its
								// 40308035 always posts the suspension text without the INDEFINITE
								// check.
								if(errorObject.get("code") instanceof Integer){
									int code = errorObject.getInt("code");
									// The event carries data.suspension.stop_at as given, or ""
									// when any part of that path is missing.
									if(code==40308034){
										String timeStamp="";
										if(mainObject.has("data")){
											JSONObject dataObject=mainObject.getJSONObject("data");
											if(dataObject.has("suspension") && dataObject.get("suspension") instanceof JSONObject){
												JSONObject susspensionObject=dataObject.getJSONObject("suspension");
												if(susspensionObject.has("stop_at")){
													timeStamp=susspensionObject.getString("stop_at");
												}
											}
										}
										
										EventBus.getDefault().post(new EventBean(40308034, "Your Account is Suspended", timeStamp));
									}
									else if(code==40301060){
										EventBus.getDefault().post(new EventBean(40301060, "Your Account is Suspended", "You have been reported multiple times, and as a result, your account has been suspended."));
									}else if(code==40308035){

										// Set only when there are two or more report reasons: two
										// reasons pick the "too many violations" text, one or none
										// pick "this violation". It matters only for an INDEFINITE
										// suspension.
										boolean isLengthMatched = false;
										String type = "";

										if(mainObject.has("data")){
											JSONObject dataObj = mainObject.getJSONObject("data");
											if(dataObj.has("suspension_report_reason") && dataObj.get("suspension_report_reason") instanceof JSONArray){
												JSONArray susArray = dataObj.getJSONArray("suspension_report_reason");
												if(susArray.length()>1){
													isLengthMatched = true;
												}
											}

											if(dataObj.has("suspension")){
												// getJSONObject throws if "suspension" is not an
												// object, which ends in the 6756 event.
												JSONObject suspensionObj = dataObj.getJSONObject("suspension");
												if(suspensionObj.has("type")){
													type = suspensionObj.getString("type");
												}
											}

										}

										// Compared without regard to case. Any other type, or a
										// reply with no data, posts the 40308035 suspension text
										// instead of a ban.
										if(type.equalsIgnoreCase("INDEFINITE")){
											if(isLengthMatched){
												EventBus.getDefault().post(new EventBean(40308039, "Warning", 
														"You have committed too many violations, and as a result, your account has been permanently banned."));	
											}else{
												EventBus.getDefault().post(new EventBean(40308039, "Warning", 
														"You have committed this violation too many times, and as a result, your account has been permanently banned."));	
											}
										}else{
											EventBus.getDefault().post(new EventBean(40308035, "Your Account is Suspended", "You have been reported multiple times, and as a result, your account has been suspended."));
										}

									}else if(LOGIN_ERROR_CODES.contains(code)){
										postLoginError(mContext, mainObject, errorObject, code);
									}else if(errorObject.has("message_detail")){

										// An object-valued detail gets generic text, and its
										// contents are not shown.
										if(errorObject.get("message_detail") instanceof JSONObject){

											errorObject.getJSONObject("message_detail");


											EventBus.getDefault().post(new EventBean(103 , "Unable to login","Some unknown error occurred."));

										}else{

											String message = errorObject.getString("message");
											String errorMessage = errorObject.getString("message_detail");
											// The order here is (message, errorMessage), the
											// reverse of parseResponse's 103 event. Screens
											// reading both events must expect that.
											if(tag .equalsIgnoreCase("loginasuser"))
												EventBus.getDefault().post(new EventBean(5103, message, errorMessage));
											else
												EventBus.getDefault().post(new EventBean(103 , message, errorMessage));

										}
									}
								}else if(errorObject.get("code") instanceof String){
									// String codes such as "40308034" are converted and then
									// matched like the numeric ones.
									int code = Integer.parseInt(errorObject.getString("code"));
									if(code==40308034){
										String timeStamp="";
										if(mainObject.has("data")){
											JSONObject dataObject=mainObject.getJSONObject("data");
											if(dataObject.has("suspension") && dataObject.get("suspension") instanceof JSONObject){
												JSONObject susspensionObject=dataObject.getJSONObject("suspension");
												if(susspensionObject.has("stop_at")){
													timeStamp=susspensionObject.getString("stop_at");
												}
											}
										}
										EventBus.getDefault().post(new EventBean(40308034, "Your Account is Suspended", timeStamp));
									}else if(code==40308035){

										EventBus.getDefault().post(new EventBean(40308035, "Your Account is Suspended", "You have been reported multiple times, and as a result, your account has been suspended."));

									}else if(LOGIN_ERROR_CODES.contains(code)){
										postLoginError(mContext, mainObject, errorObject, code);
									}else if(errorObject.has("message_detail")){

										if(errorObject.get("message_detail") instanceof JSONObject){

											errorObject.getJSONObject("message_detail");


											EventBus.getDefault().post(new EventBean(103 , "Unable to login","Some unknown error occurred."));

										}else{

											String message = errorObject.getString("message");
											String errorMessage = errorObject.getString("message_detail");
											if(tag .equalsIgnoreCase("loginasuser"))
												EventBus.getDefault().post(new EventBean(5103, message, errorMessage));
											else
												EventBus.getDefault().post(new EventBean(103 , message, errorMessage));

										}
									}
								}
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// Any JSON shape this parser does not expect ends here as 6756, so screens always
				// get some event for a non-empty reply that fails to parse.
				EventBus.getDefault().post(new EventBean(6756));	
			}
		}
	}
	

	/**
	 * Signs with the site key and sends both reply paths to parseResponseForget. Unlike sign-in, a
	 * failure without a body posts no event.
	 */
	public void makeRequestForForgetPassword(final Context mContext, JSONObject inputbody){
		addHeaders("POST", "auth/password-reminder");
		try {
			entity = new StringEntity(inputbody.toString());
			entity.setContentType(new BasicHeader("Content-Type",
					"application/json"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		SARestClient.post(mContext, "auth/password-reminder", entity,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,	byte[] responseBody) {
						if (responseBody != null) {
							String response = new String(responseBody);
							parseResponseForget(mContext, response , "forgotpassword");
						}
					}
					@Override
					public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
						if (responseBody != null) {
							String response = new String(responseBody);
							parseResponseForget(mContext, response , "forgotpassword");
						}
					}
		});
	}

	/**
	 * On OK, posts 102 with no tag. A plain-string error detail posts 103 with (errorMessage,
	 * message, "Forget Password"). An object detail, a missing "status", or any JSONException
	 * posts nothing.
	 */
	private void parseResponseForget(Context mContext, String response, String tag) {
		try {
			JSONObject mainObject=new JSONObject(response);
			if(mainObject.has("status")){
				String status=mainObject.getString("status");
				if(status.equalsIgnoreCase(Constants.OK)){
					EventBus.getDefault().post(new EventBean(102 ));	
				}else{
					JSONObject errorObject=mainObject.getJSONObject("error");
					if(errorObject.has("message_detail")){
						if(errorObject.get("message_detail") instanceof JSONObject){

							errorObject.getJSONObject("message_detail");


						}else{

							String message = errorObject.getString("message");
							String errorMessage = errorObject.getString("message_detail");

							EventBus.getDefault().post(new EventBean(103 , errorMessage,message, "Forget Password"));
						}
					}

				}
			}


		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Works like addHeaders(Context, ...) but uses the given key and secret and never reads or
	 * writes SAPreferences.
	 */
	private void addHeadersAsAuser(Context context, String methodName, String apiEndPoint, String apikey, String apiSecret)
	{
		SARestClient.removeHeader();
		SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");
		Calendar c = Calendar.getInstance();
		SARestClient.addHeader("api_key", apikey);
		try {
			String result = URLDecoder.decode(String.valueOf(c.getTime()), "UTF-8");
			SARestClient.addHeader("Date",result);
			SARestClient.addHeader("Authorization", "Basic "+MakeAuthorizationHelper.base64(MakeAuthorizationHelper.makeAuthorizationKey(apikey,apiSecret, methodName, apiEndPoint, result, MakeAuthorizationHelper.sixNumberRandom())));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Signs with the fixed key string and Constants.SITE_SECRET_KEY; that key string is also sent
	 * as the api_key header. It does not clear existing headers first, and Content-Type is added
	 * after the signature.
	 */
	public void addHeaders(String methodName,String apiEndPoint){
		Calendar c = Calendar.getInstance();
		SARestClient.addHeader("api_key", "YOUR_API_KEY");
		try {
			String result = URLDecoder.decode(
					String.valueOf(c.getTime()), "UTF-8");
			SARestClient.addHeader("Date",result);
			SARestClient.addHeader("Authorization", "Basic "+MakeAuthorizationHelper.base64(MakeAuthorizationHelper.makeAuthorizationKey("YOUR_API_KEY", Constants.SITE_SECRET_KEY, methodName, apiEndPoint, result, MakeAuthorizationHelper.sixNumberRandom())));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");
	}

	

	/**
	 * Posts the error under its own code with (message, message_detail) as additional message and
	 * tag. A sign-in from a new country (90102) also stores the member's uid, which the resend of
	 * the authorization email needs.
	 */
	private void postLoginError(Context mContext, JSONObject mainObject, JSONObject errorObject, int code) {
		// Only code 90102 saves a uid, taken from data.user.uid. The opt calls skip saving,
		// instead of throwing, when data or user is missing.
		if (code == 90102) {
			JSONObject dataObject = mainObject.optJSONObject("data");
			JSONObject userObject = dataObject == null ? null : dataObject.optJSONObject("user");
			if (userObject != null && userObject.has("uid"))
				SAPreferences.putString(mContext, "uid", userObject.optString("uid"));
		}
		// optString gives "" for a missing key, so the event is always (code, "", message, detail)
		// and never carries null text.
		EventBus.getDefault().post(new EventBean(code, "", errorObject.optString("message"), errorObject.optString("message_detail")));
	}

	/**
	 * The second step of a sign-in with two-factor authentication: the authenticator's code (or a
	 * recovery code) with the token the first step gave. Posts what a login posts.
	 */
	public void makeRequestForVerifyTwoFactor(final Context mContext, String verifyToken, String code) {
		JSONObject inputBody = new JSONObject();
		try {
			inputBody.put("verify_token", verifyToken);
			inputBody.put("code", code);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Clears the headers and adds none, so this request carries no Authorization, Date or
		// Content-Type header from this class. Its body is a local UTF-8 entity, not the shared
		// field.
		SARestClient.removeHeader();
		SARestClient.post(mContext, "auth/2fa/verify", new StringEntity(inputBody.toString(), "UTF-8"), new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if (responseBody != null)
					parseAndNotifyForLogin(mContext, new String(responseBody), "2fa");
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				if (responseBody != null)
					parseAndNotifyForLogin(mContext, new String(responseBody), "2fa");
				else
					EventBus.getDefault().post(new EventBean(6756));
			}
		});
	}

	/** Signs in with the api_key and api_secret of the map (an admin's sign-in link). */
	public void loginAsAUser(Context mContext, java.util.Map<String, String> credentials) {
		// The whole map, including key and secret, becomes the JSON body; a missing key or secret
		// reaches the header method as null.
		loginAsAUser(mContext, credentials.get("api_key"), credentials.get("api_secret"), new JSONObject(credentials));
	}

	/**
	 * Wraps the map in a JSONObject and reuses the JSON version, so replies go through
	 * parseAndNotifyForLogin with tag "login".
	 */
	public void makeRequestForLogin(Context mContext, java.util.Map<String, Object> inputBody) {
		makeRequestForLogin(mContext, new JSONObject(inputBody));
	}

	public void makeRequestForForgetPassword(java.util.Map<String, Object> inputBody) {
		// Uses the context cached in CacheManager instead of a caller's context.
		makeRequestForForgetPassword(ModelManager.getInstance().getCacheManager().getContext(), new JSONObject(inputBody));
	}

	public void changePassword(Context mContext, java.util.Map<String, Object> inputBody) {
		// Always signs as "PUT", matching the PUT request that changePassword sends.
		changePassword(mContext, "PUT", new JSONObject(inputBody));
	}

	/** Sets the first password of a member who signed in with a code: 113329, or 114320 with the error. */
	public void createPassword(final Context mContext, java.util.Map<String, Object> inputBody) {
		// The signature names "GET" and "auth/activate" without the query string that is appended
		// below. Success posts 113329 whatever the body says, and failure posts 114320 with the
		// error detail, or "" when there is none.
		addHeaders(mContext, "GET", "auth/activate");
		SARestClient.get("auth/activate?" + queryString(inputBody), new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				EventBus.getDefault().post(new EventBean(113329));
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				EventBus.getDefault().post(new EventBean(114320, errorDetail(responseBody), ""));
			}
		});
	}

	public void checkCaptchaRequired(String type, Context mContext) {
		// The context is not used; this delegates to the one-argument version.
		checkCaptchaRequired(type);
	}

	/**
	 * Asks whether the next sign-in or join of this type needs a captcha: 1098736 with the captcha
	 * type when it does, 1076737 when it does not. No answer leaves the screen as it is.
	 */
	public void checkCaptchaRequired(String type) {
		// Clears headers and adds none, so this request is unsigned.
		SARestClient.removeHeader();
		SARestClient.get("auth/captcha-required?type=" + type, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					JSONObject resObject = new JSONObject(new String(responseBody)).getJSONObject("response");
					if (resObject.optBoolean("captcha_required"))
						EventBus.getDefault().post(new EventBean(1098736, resObject.optString("captcha_type", "H_CAPTCHA_REQUIRED")));
					else
						EventBus.getDefault().post(new EventBean(1076737));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			}
		});
	}

	/** Mails the authorization of a sign-in from a new country again: 408034, or 103 with the error. */
	public void makeRequestforResendEmailIpCountry(String uid) {
		SARestClient.removeHeader();
		// A bodiless POST with no headers from this class. Success always posts 408034, and
		// failure posts 103 with "" and the error detail.
		SARestClient.post("users/" + uid + "/un-authorized-access-log/resend-email", new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				EventBus.getDefault().post(new EventBean(408034));
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				EventBus.getDefault().post(new EventBean(103, "", errorDetail(responseBody)));
			}
		});
	}

	/** action "1" keeps the check of sign-ins from new countries, "0" turns it off. */
	public void makeRequestForKeepMeSecureOrDisableIpCountry(String uid, String action) {
		// Uses the cached context and signs with the stored member credentials. The body is
		// {"action": action}, for example {"action":"0"}.
		final Context mContext = ModelManager.getInstance().getCacheManager().getContext();
		String path = "users/" + uid + "/un-authorized-access-log";
		addHeaders(mContext, "POST", path);
		try {
			// Catching Exception covers both a JSONException from put and an encoding failure from
			// StringEntity.
			entity = new StringEntity(new JSONObject().put("action", action).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		SARestClient.post(mContext, path, entity, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// Only metadata is applied; neither outcome posts an event, so screens must not
				// wait for one.
				try {
					JSONObject mainObject = new JSONObject(new String(responseBody));
					if (mainObject.has("metadata"))
						ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(mContext, mainObject.getJSONObject("metadata"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			}
		});
	}

	/**
	 * Returns error.message_detail, or "" when the body is null, is not JSON, or has no "error"
	 * object. For example, {"error":{"message_detail":"Expired"}} gives "Expired".
	 */
	private static String errorDetail(byte[] responseBody) {
		try {
			return new JSONObject(new String(responseBody)).getJSONObject("error").optString("message_detail");
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Joins entries in the map's own order, leaves keys unencoded and URL-encodes values. For
	 * example, {code: "a b", id: 7} gives "code=a+b&id=7", and a null value becomes "null". An
	 * empty map gives "", which leaves the request URL ending in "?".
	 */
	private static String queryString(java.util.Map<String, Object> params) {
		StringBuilder query = new StringBuilder();
		for (java.util.Map.Entry<String, Object> entry : params.entrySet()) {
			if (query.length() > 0)
				query.append('&');
			try {
				query.append(entry.getKey()).append('=').append(java.net.URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return query.toString();
	}
}
