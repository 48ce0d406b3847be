/*
 * Calls the app's REST backend for exit-poll reasons, account delete or disable, report reasons
 * and report submission, member notes, and logout. Each reply is turned into an EventBus EventBean
 * that listeners react to. Every public call first loads the shared SARestClient headers (api_key,
 * Date and a signed Basic Authorization built from the HTTP method and endpoint) and then starts
 * an async request. Success and failure callbacks pass any body to the same parser, so the JSON
 * "status" field decides the outcome, not the HTTP code. Parsed reason lists go to the
 * ModelManager cache manager before their event is posted.
 */
package com.torrevel.seekingarrangement.repositories;

import android.content.Context;
import android.net.Uri;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.SelectOptionsBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.MakeAuthorizationHelper;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.utils.SARestClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no connection of its own. All requests go through the static SARestClient, so the headers
 * set by one call stay until the next header setup changes them.
 */
public class ReportingAndNotesManager {
	/**
	 * Rebuilt by parseAndNotify on every successful report-reason fetch. The same list object is
	 * then handed to the cache manager.
	 */
	private ArrayList<SelectOptionsBean> selectOptionsBeanReasons;
	/**
	 * Rebuilt by parseExitReasonAndNotify on each reply whose status is OK. The cache receives it
	 * only when the reply also has a "response" object.
	 */
	private ArrayList<SelectOptionsBean> exitReasonArrayList;
	/**
	 * Request body shared by deleteOrDisable and postReason. Each of them reassigns it just before
	 * posting.
	 */
	private StringEntity entity;

	/**
	 * The signature is built for the bare path "enums", while the request adds
	 * "?keytype=exit_reason". The query string is therefore never part of the signed endpoint.
	 */
	public void getExitList(final Context mContext) {
		addHeaders(mContext, "GET", "enums");

		SARestClient.get("enums/?keytype=exit_reason",
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						// A null body ends the call silently, with no event posted.
						if (responseBody != null) {
							String response = new String(responseBody);
							parseExitReasonAndNotify(response);
						}

					}

					// An error reply goes through the same parser. An error body whose status is
					// not OK still produces event 1302.
					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						if (responseBody != null) {
							String response = new String(responseBody);
							parseExitReasonAndNotify(response);
						}

					}
				});
	}

	/**
	 * Builds the exit-reason list from fixed keys "4" to "14" under response.enums, caches it and
	 * posts 1301. A status other than OK posts 1302. A reply without "status", or one with OK
	 * status but no "response", posts nothing. For example, enums with keys "4", "7" and "20"
	 * gives a two-entry list, [4, 7], because "20" is never looked up.
	 */
	private void parseExitReasonAndNotify(String response) {
		if (!CommonUtility.isEmpty(response)) {
			try {
				JSONObject mainObject = new JSONObject(response);
				if (mainObject.has("status")) {
					String status = mainObject.getString("status");
					if (status.equalsIgnoreCase(Constants.OK)) {
						// A fresh list on each OK reply keeps entries from an earlier fetch out of
						// the result.
						exitReasonArrayList = new ArrayList<SelectOptionsBean>();
						// One holder is reused for every key. A key whose object lacks "id" or
						// "description" adds a bean with that field left unset.
						SelectOptionsBean selectOptionsBean = null;
						if (mainObject.has("response")) {
							JSONObject responseObject = mainObject
									.getJSONObject("response");
							// Without "enums" nothing is added, but the empty list is still cached
							// and 1301 is still posted.
							if (responseObject.has("enums")) {
								JSONObject enumsObject = responseObject
										.getJSONObject("enums");
								// Keys "4" to "14" are read one by one, in order. Each step adds
								// the bean built for its key, and only when that key exists.
								if (enumsObject.has("4")) {
									// getJSONObject throws JSONException if the value under the
									// key is not an object. The parse then stops before the cache
									// update and the event.
									JSONObject reasonObject = enumsObject
											.getJSONObject("4");
									selectOptionsBean = new SelectOptionsBean();
									if (reasonObject.has("id")) {
										selectOptionsBean.setId(reasonObject
												.getString("id"));
									}
									if (reasonObject.has("description")) {
										selectOptionsBean.setValue(reasonObject
												.getString("description"));
									}
								}
								// This add runs only when key "4" exists.
								if (enumsObject.has("4")) { exitReasonArrayList.add(selectOptionsBean); }
								if (enumsObject.has("5")) {
									JSONObject reasonObject = enumsObject
											.getJSONObject("5");
									selectOptionsBean = new SelectOptionsBean();
									if (reasonObject.has("id")) {
										selectOptionsBean.setId(reasonObject
												.getString("id"));
									}
									if (reasonObject.has("description")) {
										selectOptionsBean.setValue(reasonObject
												.getString("description"));
									}
								}

								if (enumsObject.has("5")) { exitReasonArrayList.add(selectOptionsBean); }
								if (enumsObject.has("6")) {
									JSONObject reasonObject = enumsObject
											.getJSONObject("6");
									selectOptionsBean = new SelectOptionsBean();
									if (reasonObject.has("id")) {
										selectOptionsBean.setId(reasonObject
												.getString("id"));
									}
									if (reasonObject.has("description")) {
										selectOptionsBean.setValue(reasonObject
												.getString("description"));
									}
								}

								if (enumsObject.has("6")) { exitReasonArrayList.add(selectOptionsBean); }
								if (enumsObject.has("7")) {
									JSONObject reasonObject = enumsObject
											.getJSONObject("7");
									selectOptionsBean = new SelectOptionsBean();
									if (reasonObject.has("id")) {
										selectOptionsBean.setId(reasonObject
												.getString("id"));
									}
									if (reasonObject.has("description")) {
										selectOptionsBean.setValue(reasonObject
												.getString("description"));
									}
								}

								if (enumsObject.has("7")) { exitReasonArrayList.add(selectOptionsBean); }
								if (enumsObject.has("8")) {
									JSONObject reasonObject = enumsObject
											.getJSONObject("8");
									selectOptionsBean = new SelectOptionsBean();
									if (reasonObject.has("id")) {
										selectOptionsBean.setId(reasonObject
												.getString("id"));
									}
									if (reasonObject.has("description")) {
										selectOptionsBean.setValue(reasonObject
												.getString("description"));
									}
								}

								if (enumsObject.has("8")) { exitReasonArrayList.add(selectOptionsBean); }
								if (enumsObject.has("9")) {
									JSONObject reasonObject = enumsObject
											.getJSONObject("9");
									selectOptionsBean = new SelectOptionsBean();
									if (reasonObject.has("id")) {
										selectOptionsBean.setId(reasonObject
												.getString("id"));
									}
									if (reasonObject.has("description")) {
										selectOptionsBean.setValue(reasonObject
												.getString("description"));
									}
								}

								if (enumsObject.has("9")) { exitReasonArrayList.add(selectOptionsBean); }
								if (enumsObject.has("10")) {
									JSONObject reasonObject = enumsObject
											.getJSONObject("10");
									selectOptionsBean = new SelectOptionsBean();
									if (reasonObject.has("id")) {
										selectOptionsBean.setId(reasonObject
												.getString("id"));
									}
									if (reasonObject.has("description")) {
										selectOptionsBean.setValue(reasonObject
												.getString("description"));
									}
								}

								if (enumsObject.has("10")) { exitReasonArrayList.add(selectOptionsBean); }
								if (enumsObject.has("11")) {
									JSONObject reasonObject = enumsObject
											.getJSONObject("11");
									selectOptionsBean = new SelectOptionsBean();
									if (reasonObject.has("id")) {
										selectOptionsBean.setId(reasonObject
												.getString("id"));
									}
									if (reasonObject.has("description")) {
										selectOptionsBean.setValue(reasonObject
												.getString("description"));
									}
								}

								if (enumsObject.has("11")) { exitReasonArrayList.add(selectOptionsBean); }
								if (enumsObject.has("12")) {
									JSONObject reasonObject = enumsObject
											.getJSONObject("12");
									selectOptionsBean = new SelectOptionsBean();
									if (reasonObject.has("id")) {
										selectOptionsBean.setId(reasonObject
												.getString("id"));
									}
									if (reasonObject.has("description")) {
										selectOptionsBean.setValue(reasonObject
												.getString("description"));
									}
								}

								if (enumsObject.has("12")) { exitReasonArrayList.add(selectOptionsBean); }
								if (enumsObject.has("13")) {
									JSONObject reasonObject = enumsObject
											.getJSONObject("13");
									selectOptionsBean = new SelectOptionsBean();
									if (reasonObject.has("id")) {
										selectOptionsBean.setId(reasonObject
												.getString("id"));
									}
									if (reasonObject.has("description")) {
										selectOptionsBean.setValue(reasonObject
												.getString("description"));
									}
								}

								if (enumsObject.has("13")) { exitReasonArrayList.add(selectOptionsBean); }
								if (enumsObject.has("14")) {
									JSONObject reasonObject = enumsObject
											.getJSONObject("14");
									selectOptionsBean = new SelectOptionsBean();
									if (reasonObject.has("id")) {
										selectOptionsBean.setId(reasonObject
												.getString("id"));
									}
									if (reasonObject.has("description")) {
										selectOptionsBean.setValue(reasonObject
												.getString("description"));
									}
								}

								// "14" is the last key read. Any reasons stored under higher keys
								// never reach the list.
								if (enumsObject.has("14")) { exitReasonArrayList.add(selectOptionsBean); }
							}

							// Caching and the success event sit inside the "response" check. An OK
							// reply without that object leaves listeners without any event.
							ModelManager.getInstance().getCacheManager()
									.setExitReasonsBeanArrayList(
											exitReasonArrayList);
							EventBus.getDefault().post(
									new EventBean(1301));
						}

					} else {
						// The failure event carries only its code, with no message from the reply.
						EventBus.getDefault().post(
								new EventBean(1302));
					}
				}
			} catch (JSONException e) {
				// A malformed body is only logged. No event is posted, so a screen waiting on 1301
				// or 1302 gets neither.
				e.printStackTrace();
			}

		}

	}

	/**
	 * The signed endpoint and the request path are the same string, so the server can recompute
	 * the signature from the path it receives.
	 */
	public void getReasonsList(final Context mContext) {
		addHeaders(mContext, "GET", "sites/57c94b12-0965-42d3-9d3a-831d04c433fa/report-types/1/reasons");
		SARestClient.get("sites/57c94b12-0965-42d3-9d3a-831d04c433fa/report-types/1/reasons",
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						if (responseBody != null) {
							String response = new String(responseBody);
							// The "fetchlist" tag only needs to differ from "postreport". Any
							// other value sends the reply into the list-building branch.
							parseAndNotify(mContext, response, "fetchlist");
						}

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						if (responseBody != null) {
							String response = new String(responseBody);
							parseAndNotify(mContext, response, "fetchlist");
						}

					}
				});
	}

	/**
	 * Handles replies to both the reason fetch and the report post. The tag chooses between them:
	 * "postreport" posts 123, and any other tag parses report_reasons and posts 102. A status
	 * other than OK is read from the "error" object and posted as 103.
	 */
	private void parseAndNotify(Context mContext, String response, String tag) {
		if (!CommonUtility.isEmpty(response)) {
			try {
				JSONObject mainObject = new JSONObject(response);
				if (mainObject.has("status")) {
					String status = mainObject.getString("status");
					if (status.equalsIgnoreCase(Constants.OK)) {
						// A report post needs nothing from the body, so an OK status alone posts
						// 123.
						if (tag.equalsIgnoreCase("postreport")) {
							EventBus.getDefault().post(
									new EventBean(123,
											"report"));
						} else {
							if (mainObject.has("response")) {
								JSONObject jsonObject = mainObject
										.getJSONObject("response");
								if (jsonObject.has("report_reasons")) {
									JSONArray messageList = jsonObject
											.getJSONArray("report_reasons");
									selectOptionsBeanReasons = new ArrayList<SelectOptionsBean>();
									// A placeholder with id "0" and the localized select_a_reason
									// text is put first, but only when the array has entries. For
									// example, three reasons give a list of four, with the
									// placeholder at index 0 and the reasons at 1 to 3.
									if (messageList.length() > 0) {
										SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
										selectOptionsBean.setId("0");
										selectOptionsBean
												.setValue(mContext
														.getString(R.string.select_a_reason));
										selectOptionsBeanReasons
												.add(selectOptionsBean);
										for (int i = 0; i < messageList
												.length(); i++) {
											JSONObject messageObject = messageList
													.getJSONObject(i);
											// Entries keep the server's order. A missing "id" or
											// "description" leaves that field unset on the bean.
											SelectOptionsBean selectOptionsBean2 = new SelectOptionsBean();
											if (messageObject.has("id")) {
												selectOptionsBean2
														.setId(messageObject
																.getString("id"));
											}
											if (messageObject
													.has("description")) {
												selectOptionsBean2
														.setValue(messageObject
																.getString("description"));
											}
											selectOptionsBeanReasons
													.add(selectOptionsBean2);
										}

									}

									// The field is rebuilt on every call. With an empty array, the
									// cache receives an empty list.
									ModelManager
											.getInstance()
											.getCacheManager()
											.setDataReasonsReportArray(
													selectOptionsBeanReasons);
								}
							}

							// Posted for any OK fetch reply, even when "response" or
							// "report_reasons" is missing and the cache was left as it was.
							EventBus.getDefault().post(
									new EventBean(102,
											"report"));
						}

					} else {
						// getJSONObject throws if "error" is absent. The catch below then logs it
						// and posts no event.
						JSONObject jsonObject = mainObject
								.getJSONObject("error");
						if (jsonObject.has("message_detail")) {
							// An object-valued message_detail gets a fixed text. A string detail
							// is sent along with "message", and a missing "message" makes
							// getString throw before the post. Without message_detail no event is
							// posted.
							if (jsonObject.get("message_detail") instanceof JSONObject) {
								EventBus.getDefault().post(
										new EventBean(
												103,
												"Error while fetching list of reasons",
												"Report"));
							} else {
								String messDetai = jsonObject
										.getString("message_detail");
								String mess = jsonObject.getString("message");
								EventBus.getDefault().post(
										new EventBean(
												103,
												messDetai, mess, "report"));
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * The signature covers "auth/logout" only. The push token from the cache manager is appended
	 * as the device_token query value as it stands.
	 */
	public void logout(final Context mContext, String uid) {
		addHeaders(mContext, "GET", "auth/logout");

		SARestClient
				.get("auth/logout?device_token="
						+ ModelManager.getInstance().getCacheManager()
								.getPushToken(),
						new AsyncHttpResponseHandler() {

							@Override
							public void onSuccess(int statusCode,
									Header[] headers, byte[] responseBody) {

								// Both callbacks read the body but post no event, so callers get
								// no signal that logout finished.
								if (responseBody != null) {
									String response = new String(responseBody);
								}

							}

							@Override
							public void onFailure(int statusCode,
									Header[] headers, byte[] responseBody,
									Throwable error) {

								if (responseBody != null) {
									String response = new String(responseBody);
								}

							}
						});
	}

	/**
	 * A "delete" value for which (in any letter case) adds action_type=delete to the URL. Any
	 * other value posts to the bare exit-poll path. Both branches sign the same path without a
	 * query, and parseAndNotifyForDelete receives which to pick the event code.
	 */
	public void deleteOrDisable(final Context mContext, String reasonId, String reason, JSONObject jsonObject, final String uid, final String which) {
		
		String urlToPOST;
		
		if(which.equalsIgnoreCase("delete")) {
			addHeaders(mContext, "POST", "users/"+uid+"/exit-poll");
			urlToPOST = "users/" + uid + "/exit-poll?action_type=delete";
		} else {			
			urlToPOST = "users/" + uid + "/exit-poll";
			 addHeaders(mContext, "POST", "users/"+uid+"/exit-poll");
		}
		 try { 
			// The body is the JSON object's text, encoded explicitly as UTF-8. A null jsonObject
			// throws here, and catching Exception stops that from escaping the method.
			entity = new StringEntity(jsonObject.toString(), "UTF-8"); 
		} catch (Exception ex) {
			ex.printStackTrace(); 
		}
		SARestClient.post(mContext, urlToPOST,entity, new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						if (responseBody != null) {
							String response = new String(responseBody);
							parseAndNotifyForDelete(response, which);
						}

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						if (responseBody != null) {
							String response = new String(responseBody);
							parseAndNotifyForDelete(response, which);
						}

					}
				});
	}

	/**
	 * An OK status posts 1304 for a delete and 1344 for anything else. A status other than OK
	 * posts 1305, with a fixed text when message_detail is an object and with the server's detail
	 * and message when it is a string.
	 */
	private void parseAndNotifyForDelete(String response, String which) {
		if (!CommonUtility.isEmpty(response)) {
			try {
				JSONObject mainObject = new JSONObject(response);
				if (mainObject.has("status")) {
					String status = mainObject.getString("status");
					if (status.equalsIgnoreCase(Constants.OK)) {
						if(which.equalsIgnoreCase("delete")) {
							EventBus.getDefault().post(
									new EventBean(1304));
						} else {
							EventBus.getDefault().post(
									new EventBean(1344));
						}

					} else {
						JSONObject jsonObject = mainObject
								.getJSONObject("error");
						// A missing message_detail means no event is posted, even though the call
						// failed.
						if (jsonObject.has("message_detail")) {
							if (jsonObject.get("message_detail") instanceof JSONObject) {
								EventBus.getDefault().post(
										new EventBean(
												1305,
												"Api error", "Report"));
							} else {
								String messDetai = jsonObject
										.getString("message_detail");
								String mess = jsonObject.getString("message");
								EventBus.getDefault().post(
										new EventBean(
												1305,
												messDetai, mess, "report"));
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Signs with the site-level key and secret from addHeadersForSite rather than the user's
	 * stored credentials. That method does not clear headers first, so values from an earlier
	 * setup are not removed before these are added.
	 */
	public void postReason(final Context mContext, JSONObject jsonObject) {

		String urlString = "sites/57c94b12-0965-42d3-9d3a-831d04c433fa/reports";

		addHeadersForSite("POST", "sites/57c94b12-0965-42d3-9d3a-831d04c433fa/reports");
		try {
			// As in deleteOrDisable, the body is encoded as UTF-8 explicitly.
			entity = new StringEntity(jsonObject.toString(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		SARestClient.post(mContext, urlString, entity, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				if (responseBody != null) {
					String response = new String(responseBody);
					// The "postreport" tag makes parseAndNotify post 123 on an OK status without
					// reading any list.
					parseAndNotify(mContext, response, "postreport");
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				if (responseBody != null) {
					String response = new String(responseBody);
					parseAndNotify(mContext, response, "postreport");
				}

			}
		});

	}

	/**
	 * methodType picks the verb, compared without regard to case. POST and PUT go to their own
	 * calls, and every other value, including "GET", sends a DELETE. The encoded note always
	 * travels as the "note" query parameter, even for deletes.
	 */
	public void notesOperation(final Context mContext,
			final String methodType, String notes, final String memberId) {
		// Used only for the signed endpoint. The request URLs read the same "uid" preference
		// again, so both refer to the same user.
		final String uid = SAPreferences.readString(mContext, "uid");
		// Every character but letters, digits and -_.!~*'() is escaped, so the note parses as a URI
		// and reaches the server as typed. For example, "8:30 & 50%" becomes "8%3A30%20%26%2050%25".
		final String uri = Uri.encode(notes);
		URI geturi = null;
		try {
			// An empty note encodes to "", which parses as an empty URI. The URL then ends in
			// "?note=" with no value.
			geturi = new URI(uri);
		} catch (URISyntaxException e1) {
			e1.printStackTrace();
		}
		
		// methodType is signed as passed in, so its letter case must be the one the server
		// expects. The signed path leaves out the note query.
		addHeaders(mContext, methodType, "users/"+uid+"/member-notes/"+memberId);
		if (methodType.equalsIgnoreCase("POST")) {
			SARestClient.post("users/" + SAPreferences.readString(mContext, "uid")
					+ "/member-notes/" + memberId + "?note=" + geturi,new AsyncHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] responseBody) {
							if (responseBody != null) {
								String response = new String(responseBody);
								parseAndNotifyForNotes(response, "post");
							}

						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody, Throwable error) {
							if (responseBody != null) {
								String response = new String(responseBody);
								parseAndNotifyForNotes(response, "post");
							}

						}
					});
		} else if (methodType.equalsIgnoreCase("PUT")) {
			SARestClient.put("users/" + SAPreferences.readString(mContext, "uid")
					+ "/member-notes/" + memberId + "?note=" + geturi,new AsyncHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] responseBody) {
							if (responseBody != null) {
								String response = new String(responseBody);
								parseAndNotifyForNotes(response, "put");
							}

						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody, Throwable error) {
							if (responseBody != null) {
								String response = new String(responseBody);
								parseAndNotifyForNotes(response, "put");
							}

						}
					});
		} else {
			SARestClient.delete("users/" + SAPreferences.readString(mContext, "uid")
					+ "/member-notes/" + memberId + "?note=" + geturi,new AsyncHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] responseBody) {
							if (responseBody != null) {
								String response = new String(responseBody);
								parseAndNotifyForNotes(response, "delete");
							}

						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody, Throwable error) {
							if (responseBody != null) {
								String response = new String(responseBody);
								parseAndNotifyForNotes(response, "delete");
							}

						}
					});
		}
	}

	/**
	 * An OK status posts 102 for "post", 125 for "put" and 124 for any other tag. Code 102 is also
	 * posted by parseAndNotify after a report-reason fetch, and both use the "report" label. A
	 * status other than OK posts 103, with the fixed "Member notes" text for an object detail or
	 * the server strings for a string detail.
	 */
	private void parseAndNotifyForNotes(String response, String tag) {
		if (!CommonUtility.isEmpty(response)) {
			try {
				JSONObject mainObject = new JSONObject(response);
				if (mainObject.has("status")) {
					String status = mainObject.getString("status");
					if (status.equalsIgnoreCase(Constants.OK)) {
						if (tag.equalsIgnoreCase("post")) {
							EventBus.getDefault().post(
									new EventBean(102,
											"report"));
						} else if (tag.equalsIgnoreCase("put")) {
							EventBus.getDefault().post(
									new EventBean(125,
											"report"));
						} else {
							EventBus.getDefault().post(
									new EventBean(124,
											"report"));
						}

					} else {
						JSONObject jsonObject = mainObject
								.getJSONObject("error");
						if (jsonObject.has("message_detail")) {
							if (jsonObject.get("message_detail") instanceof JSONObject) {
								EventBus.getDefault().post(
										new EventBean(
												103,
												"Error while connecting server.", "Member notes"));
							} else {
								String messDetai = jsonObject
										.getString("message_detail");
								String mess = jsonObject.getString("message");
								EventBus.getDefault().post(
										new EventBean(
												103,
												messDetai, mess, "notes"));
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Clears all client headers, then sets the JSON content type and signs with the site
	 * constants, as addHeadersForSite does. Here the content type is set first, and any header an
	 * earlier call left behind is dropped.
	 */
	private void addHeadersProfile(String methodName, String apiEndPoint) {
		String base64String = null;
		SARestClient.removeHeader();
        SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");

        Calendar c = Calendar.getInstance();
        SARestClient.addHeader("api_key",
                "YOUR_SITE_API_KEY");
        try {
            // The Date header is the current time's Date.toString text after URL-decoding, which
            // turns any "+" into a space. If the zone prints as GMT+05:30, the header and the
            // signature both carry "GMT 05:30", so the two still match.
            String result = URLDecoder.decode(String.valueOf(c.getTime()),
                    "UTF-8");
            SARestClient.addHeader("Date", result);

            final String authorizationStringKey = MakeAuthorizationHelper
                    .makeAuthorizationKey("YOUR_SITE_API_KEY",
                            Constants.SITE_SECRET_KEY,
                            methodName, apiEndPoint , result ,
                            MakeAuthorizationHelper.sixNumberRandom());

            base64String = "Basic "
                    + MakeAuthorizationHelper
                    .base64(authorizationStringKey);

            SARestClient.addHeader("Authorization",
                    base64String);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
	}

	/**
	 * Adds the site api_key, Date, Authorization and content type on top of whatever the client
	 * already holds. No removeHeader call runs here.
	 */
	public void addHeadersForSite(String methodName, String apiEndPoint) {
		String base64String = null;
		Calendar c = Calendar.getInstance();
		SARestClient.addHeader("api_key",
				"YOUR_SITE_API_KEY");
		try {
			String result = URLDecoder.decode(String.valueOf(c.getTime()),
					"UTF-8");
			// The same decoded date string goes into both the header and the signature input.
			// Recomputing it separately could make them differ.
			SARestClient.addHeader("Date", result);

			final String authorizationStringKey = MakeAuthorizationHelper
					.makeAuthorizationKey("YOUR_SITE_API_KEY",
                            Constants.SITE_SECRET_KEY,
							methodName, apiEndPoint , result ,
							MakeAuthorizationHelper.sixNumberRandom());

			base64String = "Basic "
					+ MakeAuthorizationHelper
							.base64(authorizationStringKey);

			SARestClient.addHeader("Authorization",
					base64String);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");
	}

	/**
	 * Clears the client headers and rebuilds them from the user's stored api_key and api_secret.
	 * It must run right before each request, because the next setup replaces these values. The
	 * endpoint passed in has to be the request path without its query string, as the callers
	 * supply it.
	 */
	private void addHeaders(final Context mContext, String methodName,
			String apiEndPoint) {
		String base64String = null;
		SARestClient.removeHeader();
		SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");
		Calendar c = Calendar.getInstance();
		SARestClient.addHeader("api_key",
				SAPreferences.readString(mContext, "api_key"));
		try {
			String result = URLDecoder.decode(String.valueOf(c.getTime()),
					"UTF-8");
			SARestClient.addHeader("Date", result);

			// The key, the secret, the method, the endpoint, the Date text and a value from
			// sixNumberRandom are combined by makeAuthorizationKey. The result is sent after
			// "Basic " in base64 form.
			final String authorizationStringKey = MakeAuthorizationHelper
					.makeAuthorizationKey(SAPreferences.readString(mContext,
							"api_key"),
							SAPreferences.readString(mContext, "api_secret"),
							methodName, apiEndPoint , result ,
							MakeAuthorizationHelper.sixNumberRandom());

			base64String = "Basic "
					+ MakeAuthorizationHelper
							.base64(authorizationStringKey);

			SARestClient.addHeader("Authorization",
					base64String);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the stored uid and hands it to the two-argument logout, which builds the request from
	 * the cached push token.
	 */
	public void logout(Context mContext) {
		logout(mContext, SAPreferences.readString(mContext, "uid"));
	}
}
