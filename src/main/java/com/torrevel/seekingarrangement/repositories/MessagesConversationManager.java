/*
 * Loads and updates member conversations over the app's REST client: it fetches one page of a
 * conversation, sends a message, moves a conversation into or out of the archive, and looks up the
 * conversation with another member. Each public method first calls addHeaders to reset and sign
 * the shared client's headers for its method and path, then starts an async request. The response
 * handler passes the body text to a private parser. The parsers write into the shared cache
 * manager and SharedPreferences-style storage through SAPreferences, then report the outcome by
 * posting EventBean objects on the default EventBus, so callers learn results only from those
 * events. Failure bodies are parsed as well; three of the four handlers first test them for a
 * suspension code.
 */
package com.torrevel.seekingarrangement.repositories;

import android.content.Context;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.MessageConversationReceiveModel;
import com.torrevel.seekingarrangement.models.MessageConversationSendModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.MakeAuthorizationHelper;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.utils.SARestClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.conn.ConnectTimeoutException;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.Map;

/**
 * Both fields are overwritten by each call that uses them, so overlapping calls on one instance
 * share them.
 */
public class MessagesConversationManager {
	
	/**
	 * Body of the most recent sendMessage request, built from the caller's JSON and then handed to
	 * the POST.
	 */
	private StringEntity requestEntity;
	/**
	 * Holds null until the first non-empty page is parsed; each such page gets a fresh list, which
	 * is then copied into the cache's conversationResults.
	 */
	private ArrayList<Object> localItemsMessages = null;

	/**
	 * Requests page count of the conversation; the with= query asks the server for the two flags
	 * that the parser reads to build the report and share menu slots; isFirst and isMenuOptions
	 * are only passed through to the parser.
	 */
	public void getResultsForConversation(final Context mContext, String uid , String conversationID, final boolean isFirst, int count, final boolean isMenuOptions) {

		try {
			// The signature is computed over the bare path, while the request below appends the
			// query string; the signing input therefore excludes the query.
			addHeaders(mContext, "GET", "users/" + uid + "/conversations/" + conversationID);
			// Builds the query from count, so count 3 adds "&page=3" after the with= list.
			SARestClient.get("users/" + uid + "/conversations/" + conversationID +"?with=isMemberHasPrivatePhotoPermission,isUserReportedAlready&page="+String.valueOf(count),  new AsyncHttpResponseHandler() {

				@Override
				public void onProgress(long bytesWritten, long totalSize) {
					// Integer percent of the transfer, e.g. 512 of 2048 bytes gives 25.
					long progress = (100 * bytesWritten) / totalSize;

				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					if (responseBody != null) { // check condition for null else app may crash on some empty response
						// Decodes the body with the platform default charset.
						String response = new String(responseBody);
						parseAndCacheData(mContext, response, isFirst, isMenuOptions);
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					if (responseBody != null) { // check condition for null else app may crash on some empty response
						String response = new String(responseBody);
						// A suspension code short-circuits the parse and posts only event
						// 40101013; any other error body goes through the normal parser, where a
						// non-OK status leads to event 801 "no".
						if (ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(mContext, response)) {
							EventBus.getDefault().post(new EventBean(40101013));
						}else{
							parseAndCacheData(mContext, response, isFirst, isMenuOptions);  
						}
					}
				}
			});
		} catch(Exception e) {
			// Errors raised while signing or starting the request are only printed, so no 801
			// event reaches listeners.
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Parses a conversation page in a fixed order. It reads the user metadata flags, sets the
	 * deactivated marker, and fills the menu slots. It then turns messages.data into send or
	 * receive models, stores metadata and prepends the page to the cache before posting 801 "yes".
	 * Empty or non-OK results post 801 "no". A missing status, response or conversation key posts
	 * nothing.
	 */
	private void parseAndCacheData(Context mContext, String response, boolean isFirst, boolean isMenuOptions) {
		try {
			JSONObject mainObject = new JSONObject(response);
			// These defaults matter: a count of 0 selects the shorter menu layout, and an empty
			// restricted flag does not equal "0", so without that metadata every own message is
			// marked "restricted".
			int private_photo_count = 0;
			String isFeatureRestricted = "";
			if(mainObject.has("status")) {
				String status = mainObject.getString("status");
				if (status.equalsIgnoreCase(Constants.OK)) {

					if (mainObject.has("response")) {
						if (mainObject.has("metadata")) {

							JSONObject metadataObject = mainObject.getJSONObject("metadata");
							if (metadataObject.has("user")) {
								JSONObject userObject = metadataObject.getJSONObject("user");
								if (userObject.has("is_feature_restricted")) {
									isFeatureRestricted = userObject.getString("is_feature_restricted");
								}
								if (userObject.has("private_photo_count")) {
									private_photo_count = userObject.getInt("private_photo_count");
									SAPreferences.putInteger(mContext, "private_photo_count", private_photo_count);
								}

							}

						}

						// getJSONObject throws if "response" is not an object, which lands in the
						// catch and posts 801 "no".
						JSONObject responseObject = mainObject.getJSONObject("response");
						if (responseObject.has("conversation")) {

							JSONObject conversationsObject = responseObject.getJSONObject("conversation");
							// A denial reason that has a code sets the marker to "1", and an
							// absent reason sets it to "0". A reason object without a code leaves
							// whatever value an earlier page stored.
							if (conversationsObject.has("interact_denied_reason")) {
								JSONObject interact_denied_reason = conversationsObject.getJSONObject("interact_denied_reason");
								if (interact_denied_reason.has("code")) {
									int code = interact_denied_reason.getInt("code");
									if(code == 40301030 || code == 40301045) {
										ModelManager.getInstance().getCacheManager().message_cov_account_deactivated = "1";
									} else {
										ModelManager.getInstance().getCacheManager().message_cov_account_deactivated = "1";
									}
								}
							} else {
								ModelManager.getInstance().getCacheManager().message_cov_account_deactivated = "0";
							}
							
							/* Block User Option Construction Starts*/
							if (conversationsObject.has("is_blocked")) {
								// Slot 0 of the menu map holds the block or unblock label in both
								// layouts.
								if (conversationsObject.getInt("is_blocked") == 0) { // zero means user is unblocked
									ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(0, mContext.getString(R.string.block_user));
								} else { // user is blocked
									ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(0, mContext.getString(R.string.unblock_user));
								}
							}
							/* Block User Option Construction Ends*/
							/* Check Report User Option , Share Permission Option and Archive Option Starts */
							if (private_photo_count != 0) {

								/* Check Share Permission Option with the other user Starts*/
								if (responseObject.has("is_member_has_private_photo_permission")) {
									// With a nonzero photo count the layout is share at slot 1,
									// report at 2 and archive at 3; with zero it is report at 1
									// and archive at 2. Slot 4 carries the "reported" or
									// "notreported" marker in both. Entries are only put here, so
									// slots not written keep values from earlier responses.
									if (responseObject.getBoolean("is_member_has_private_photo_permission")) {
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(1, mContext.getString(R.string.unshare_permissions));
									} else {
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(1, mContext.getString(R.string.share_permissions));
									}
								}
								/* Check Share Permission Option with the other user Ends*/

								/* Check Report user Option with the other user Starts*/
								if (responseObject.has("is_user_reported_already")) {
									if (responseObject.getBoolean("is_user_reported_already")) {
										// The report label is the same either way; only the slot 4
										// marker tells callers whether a report already exists.
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(2, mContext.getString(R.string.report_member));
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(4, "reported");
									} else {
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(4, "notreported");
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(2, mContext.getString(R.string.report_member));
									}
								}
								/* Check Report user Option with the other user Ends*/

								/* Check Archive  User Option Construction Starts*/
								if (conversationsObject.has("is_saved")) {
									if (conversationsObject.getInt("is_saved") == 0) { // zero means archive this COV
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(3, mContext.getString(R.string.archive_cov));
									} else {
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(3, mContext.getString(R.string.move_inbox));
									}
								}
								/* Check Archive User Option Construction Ends*/
							} else {
								
								/* Check Report user Option with the other user Starts*/
								if (responseObject.has("is_user_reported_already")) {
									if (responseObject.getBoolean("is_user_reported_already")) {
										// In the layout without private photos, the report option
										// moves up to slot 1.
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(1, mContext.getString(R.string.report_member));
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(4, "reported");
									} else {
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(4, "notreported");
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(1, mContext.getString(R.string.report_member));
									}
								}
								/* Check Report user Option with the other user Ends*/
								
								if (conversationsObject.has("is_saved")) {
									if (conversationsObject.getInt("is_saved") == 0) { // zero means archive this COV
										// The archive option sits at slot 2 here, not slot 3.
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(2, mContext.getString(R.string.archive_cov));
									} else {
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(2, mContext.getString(R.string.move_inbox));
									}
								}
							}
							/* Check Report User Option , Share Permission Option and Archive Option Ends */

							JSONObject   messagesObject = conversationsObject.getJSONObject("messages");
							// A missing "messages" object throws into the catch; a missing "data"
							// posts 801 "no"; a "data" value that is not an array posts nothing.
							if(messagesObject.has("data")) {
								if (messagesObject.get("data") instanceof JSONArray) {
									JSONArray dataArray = messagesObject.getJSONArray("data");
									if (dataArray.length() > 0) {
										localItemsMessages = new ArrayList<Object>();
										// Each entry is classed by comparing author.uid
										// case-insensitively with the logged-in uid in
										// preferences; entries lacking author or author.uid are
										// skipped without a model.
										for (int i = 0; i < dataArray.length(); i++) {
											JSONObject messageDetailsObject = dataArray.getJSONObject(i);
											if (messageDetailsObject.has("author")) {
												JSONObject authorObject = messageDetailsObject.getJSONObject("author");
												if (authorObject.has("uid")) {
													String uid = authorObject.getString("uid");
													String loggedInUid = SAPreferences.readString(mContext, "uid");
													if(uid.equalsIgnoreCase(loggedInUid)) { // logged in member's own COV
														// Own messages read "original_body", while messages
														// from the other member read "body".
														MessageConversationSendModel messageConversationSendModel = new MessageConversationSendModel();
														if (messageDetailsObject.has("original_body")) {
															String original_body = messageDetailsObject.getString("original_body");
															messageConversationSendModel.setMessage(original_body);
														}
														// Status is derived only when the restricted flag is
														// "0" ignoring case. A non-empty member_viewed_at
														// gives "read"; otherwise a non-empty
														// member_received_at gives "delievered", spelled as
														// listeners expect; otherwise "nostatus". If
														// member_viewed_at is absent, no status is set. An
														// empty viewed value with no member_received_at key
														// makes getString throw, ending the parse in the
														// catch.
														if (isFeatureRestricted.equalsIgnoreCase("0")) {
															if (messageDetailsObject.has("member_viewed_at")) { // do parsing of status
																if (!CommonUtility.isEmpty(messageDetailsObject.getString("member_viewed_at"))) {
																	messageConversationSendModel.setStatus("read");
																} else { // not read
																	if (!CommonUtility.isEmpty(messageDetailsObject.getString("member_received_at"))) {
																		messageConversationSendModel.setStatus("delievered");
																	} else {
																		messageConversationSendModel.setStatus("nostatus");
																	}
																}
															}
														} else {
															messageConversationSendModel.setStatus("restricted");
														}
														// The raw updated_at text is stored unformatted; an
														// empty value becomes "N/A", and a missing key
														// leaves the time unset.
														if (messageDetailsObject.has("updated_at")) {
															String updated_at = messageDetailsObject.getString("updated_at");
															if (!CommonUtility.isEmpty(updated_at)) {
																messageConversationSendModel.setTimeAgo(updated_at);
															} else {
																messageConversationSendModel.setTimeAgo("N/A");
															}
														}
														messageConversationSendModel.setMillis(false);
														localItemsMessages.add(messageConversationSendModel);
													} else { // other's COV
														MessageConversationReceiveModel messageConversationReceiveModel = new MessageConversationReceiveModel();
														if (messageDetailsObject.has("body")) {
															String original_body = messageDetailsObject.getString("body");
															messageConversationReceiveModel.setMessage(original_body);
														}
														if (messageDetailsObject.has("updated_at")) {
															String updated_at = messageDetailsObject.getString("updated_at");
															if (!CommonUtility.isEmpty(updated_at)) {
																messageConversationReceiveModel.setTimeAgo(updated_at);
															} else {
																messageConversationReceiveModel.setTimeAgo("N/A");
															}
														}
														messageConversationReceiveModel.setMillis(false);
														localItemsMessages.add(messageConversationReceiveModel);
													} 
												}
											}
										}

										// This metadata block is stored only when the page had
										// messages. It writes the unread conversation count, the
										// approval flag and the activation flag into preferences.
										if (mainObject.has("metadata")) {
											JSONObject metaObject = mainObject.getJSONObject("metadata");
											if (metaObject.has("user")) {
												JSONObject userObject = metaObject.getJSONObject("user");
												if (userObject.has("unread_conversation_count")) {
													int unread_conversation_count = userObject.getInt("unread_conversation_count");
													SAPreferences.putInteger(mContext, "messageCount", unread_conversation_count);
												}
												if (userObject.has("is_approved")) {
													String is_approved = userObject.getString("is_approved");
													SAPreferences.putString(mContext, "is_approved", is_approved);
												}
												if (userObject.has("is_activated")) {
													String is_activated = userObject.getString("is_activated");
													SAPreferences.putString(mContext, "is_activated", is_activated);
												}
												if (userObject.has("unread_conversation_count")) {
													int unread_conversation_count = userObject.getInt("unread_conversation_count");
													SAPreferences.putInteger(mContext, "messageCount", unread_conversation_count);
												}
											}
										}
                           						/* Save Metadata Starts */
										if (mainObject.has("metadata")) {
											JSONObject mDataObject = mainObject.getJSONObject("metadata");
											// The whole metadata object goes to warningType, which
											// reads the warning state from it.
											ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(mContext, mDataObject);
										}
                           						/* Save Metadata Ends */

										ModelManager.getInstance().getCacheManager().conversationResults.addAll(0, localItemsMessages);
										// The page is inserted at index 0 before the event fires,
										// so each later page lands in front of what is cached:
										// cache [C, D] plus page [A, B] becomes [A, B, C, D].
										// Listeners on 801 "yes" read conversationResults.
										EventBus.getDefault().post(new EventBean(801, "yes"));
									} else {
										if (isFirst) {
											// An empty data array posts 801 "no" whether or not
											// this is the first page.
											EventBus.getDefault().post(new EventBean(801, "no"));
										} else {
											EventBus.getDefault().post(new EventBean(801, "no"));
										}
									}
								}
							} else {
								EventBus.getDefault().post(new EventBean(801, "no"));
							}
						}  
					} 
				} else {// IF status is not OK, then post EventBean for failure
					// Any status other than OK, compared ignoring case, posts the failure event.
					EventBus.getDefault().post(new EventBean(801, "no"));
				} 
			}  
		} catch (JSONException e) {
			e.printStackTrace();
			// Menu slots and flags written before the exception stay in the cache even though 801
			// "no" is posted.
			EventBus.getDefault().post(new EventBean(801, "no"));
		}
	}
	
	
	
	
	/**
	 * Builds only the menu slots from a conversation response, using fixed English labels instead
	 * of string resources. The share option is written only when the member is not blocked. It
	 * posts 1801 "yes" for any OK status, even without a response or conversation, and 1801 "no"
	 * otherwise.
	 */
	private void parseAndCacheDataMenu(Context mContext, String response, boolean isFirst, boolean isMenuOptions) {
		try {
			JSONObject  mainObject = new JSONObject (response);
			int  private_photo_count  =  0;
			if(mainObject.has("status")) {
				String status = mainObject.getString("status");
				if (status.equalsIgnoreCase(Constants.OK)) {
					
					if (mainObject.has("response")) {
						if (mainObject.has("metadata")) {
							
							JSONObject metadataObject = mainObject.getJSONObject("metadata");
							if (metadataObject.has("user")) {
								JSONObject userObject = metadataObject.getJSONObject("user");
								if (userObject.has("is_feature_restricted")) {
									userObject.getString("is_feature_restricted");
								}
								if (userObject.has("private_photo_count")) {
									private_photo_count = userObject.getInt("private_photo_count");
									SAPreferences.putInteger(mContext, "private_photo_count", private_photo_count);
								}
								
							}
							
						}
						// Stays 0 when is_blocked is absent, so the share slot is still written in
						// that case.
						int is_blocked  = 0;
						JSONObject responseObject = mainObject.getJSONObject("response");
						if (responseObject.has("conversation")) {
							
							JSONObject conversationsObject = responseObject.getJSONObject("conversation");
							
							/* Block User Option Construction Starts*/
							if (conversationsObject.has("is_blocked")) {
								is_blocked = conversationsObject.getInt("is_blocked");
								if (is_blocked == 0) { // zero means user is unblocked
									ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(0, "Block User");
								} else { // user is blocked
									ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(0, "Unblock User");
								}
							}
							/* Block User Option Construction Ends*/
							/* Check Report User Option , Share Permission Option and Archive Option Starts */
							if (private_photo_count != 0) {
								
								/* Check Share Permission Option with the other user Starts*/
								if (is_blocked == 0) {
									// When the member is blocked, slot 1 is not written and keeps
									// any earlier label.
									if (responseObject.has("is_member_has_private_photo_permission")) {
										boolean hasPrivatePhotoPermission = responseObject.getBoolean("is_member_has_private_photo_permission");
										if (hasPrivatePhotoPermission) {
											ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(1, "Unshare Private Photos");
										} else {
											ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(1, "Share Private Photos");
										}
									}
								}
								/* Check Share Permission Option with the other user Ends*/
								
								/* Check Report user Option with the other user Starts*/
								if (responseObject.has("is_user_reported_already")) {
									boolean isReported = responseObject.getBoolean("is_user_reported_already");
									if(isReported) {
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(2, "Report Member");
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(4, "reported");
									} else {
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(4, "notreported");
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(2, "Report Member");
									}
								}
								/* Check Report user Option with the other user Ends*/
								
								/* Check Archive  User Option Construction Starts*/
								if (conversationsObject.has("is_saved")) {
									int is_archived = conversationsObject.getInt("is_saved");
									if (is_archived == 0) { // zero means archive this COV
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(3, "Archive Conversation");
									} else {
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(3, "Move to Inbox");
									}
								}
								/* Check Archive User Option Construction Ends*/
							} else {
								
								/* Check Report user Option with the other user Starts*/
								if (responseObject.has("is_user_reported_already")) {
									boolean isReported = responseObject.getBoolean("is_user_reported_already");
									if(isReported) {
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(1, "Report Member");
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(4, "reported");
									} else {
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(4, "notreported");
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(1, "Report Member");
									}
								}
								/* Check Report user Option with the other user Ends*/
								
								if (conversationsObject.has("is_saved")) {
									int is_archived = conversationsObject.getInt("is_saved");
									if (is_archived == 0) { // zero means archive this COV
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(2, "Archive Conversation");
									} else {
										ModelManager.getInstance().getCacheManager().menuOptionsBeanMessages.put(2, "Move to Inbox");
									}
								}
							}
							/* Check Report User Option , Share Permission Option and Archive Option Ends */     
							
							
						}  
						
					} 
					// Posted for every OK status, including bodies that lack "response" or
					// "conversation".
					EventBus.getDefault().post(new EventBean(1801, "yes"));
				} else {
					EventBus.getDefault().post(new EventBean(1801, "no"));
				}
				
			}  
		} catch (JSONException e) {
			// Parse errors are only printed here; unlike the page parser, this one posts no event.
			e.printStackTrace();
		}
	}
	

	/**
	 * POSTs the JSON body to the member's conversations path. methodType feeds only the signature,
	 * while the request itself is a POST. Success and failure bodies both end in the two-argument
	 * parseAndCacheData.
	 */
	public void sendMessage(final Context mContext, String methodType, String uid,  JSONObject inputBody) {
		addHeaders(mContext, methodType, "users/" + uid + "/conversations");
		try {
			// The body is serialized as UTF-8 text to match the charset declared in the
			// Content-Type header.
			requestEntity = new StringEntity(inputBody.toString(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}

		SARestClient.post(mContext, "users/" + uid + "/conversations", requestEntity, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int i, Header[] headers, byte[] responseBody) {
				if (responseBody != null) { // check condition for null else app may crash on some empty response
					String response = new String(responseBody);
					parseAndCacheData(mContext, response);
				}
			}

			@Override
			public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable) {
				// A connect timeout is only logged; handling then continues with whatever body
				// arrived.
				if (throwable.getCause() instanceof ConnectTimeoutException) {
					System.out.println("Connection timeout !");
				}
				if (responseBody != null) { // check condition for null else app may crash on some empty response
					String response = new String(responseBody);
					// A suspension code posts 40101013 in place of the send result; other error
					// bodies are parsed so that 803 carries the server's message.
					if (ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(mContext, response)) {
						EventBus.getDefault().post(new EventBean(40101013));
					}else{
						parseAndCacheData(mContext, response);
					}
				}
			}
		});
	}

	/**
	 * Parses a send result. On an OK status it stores the conversation uid, hands metadata to
	 * warningType and posts 802 "yes". On any other status it posts 803 with the error message and
	 * detail. A body without "status" posts nothing.
	 */
	private void parseAndCacheData(Context mContext, String response) {
		try {
			JSONObject mainObject = new JSONObject(response);
			if (mainObject.has("status")) {
				String status = mainObject.getString("status");
				if (status.equalsIgnoreCase(Constants.OK)) {
					if (mainObject.has("response")) {
						JSONObject responseObject = mainObject.getJSONObject("response");
						if (responseObject.has("message")) {
							JSONObject messageObject = responseObject.getJSONObject("message");
							if(messageObject.has("conversation_uid")) {
								String conversation_uid = messageObject.getString("conversation_uid");
								// The same uid is stored as both the current conversation id and
								// the saved one.
								ModelManager.getInstance().getCacheManager().setCovId(conversation_uid); 
								ModelManager.getInstance().getCacheManager().setSeekingSavedCovId(conversation_uid); 
							}
						}
					}
                    /* Save Metadata Starts */
                    if (mainObject.has("metadata")) {
                        // Metadata is processed only on the OK path of this parser.
                        JSONObject mDataObject = mainObject.getJSONObject("metadata");
                        ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(mContext, mDataObject);
                    }
                    /* Save Metadata Ends */
					EventBus.getDefault().post(new EventBean(802, "yes"));
				} else { // failure happened
					String message = "";
					String messageDetails= "";
					if(mainObject.has("error")) {
						JSONObject errorObject = mainObject.getJSONObject("error");
						if(errorObject.has("message")) {
							message = errorObject.getString("message");
						}
						if(errorObject.has("message_detail")) {
							// message_detail may arrive as a non-string, such as an object or
							// array, in which case a fixed sentence is used; missing message or
							// detail fields stay "".
							if (errorObject.get("message_detail") instanceof String) {
								messageDetails= errorObject.getString("message_detail");
							} else {
								messageDetails = "User is not allowed to send a message.";
							}
						}
					}
					// This event carries both error texts plus "no", so listeners can show the
					// server's reason.
					EventBus.getDefault().post(new EventBean(803, message, messageDetails, "no"));
				}
			} 
		} catch (JSONException e) {
			e.printStackTrace();
			// Malformed JSON still reports failure, with both texts empty.
			EventBus.getDefault().post(new EventBean(803, "", "", "no"));
		}
	}

	/**
	 * PUTs to a path ending in archiveStatus, so the same value picks the server action and, in
	 * parseAndNotify, which event fires. Both success and failure bodies go to parseAndNotify with
	 * no suspension check.
	 */
	public void moveToArchive(final Context mContext, String methodType, final String archiveStatus , String covId, String uid) {
		addHeaders(mContext, methodType, "users/" + uid + "/conversations/" + covId +"/" + archiveStatus);
		SARestClient.put("users/" + uid + "/conversations/" + covId +"/" + archiveStatus, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int i, Header[] headers, byte[] responseBody) {
				if (responseBody != null) { // check condition for null else app may crash on some empty response
					String response = new String(responseBody);
					parseAndNotify(mContext, response, archiveStatus);
				}
			}

			@Override
			public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable) {
				if (responseBody != null) { // check condition for null else app may crash on some empty response
					String response = new String(responseBody);
					parseAndNotify(mContext, response, archiveStatus);
				}
			}
		});
	}
	/**
	 * With an OK status, "unsave" (any case) posts 751 and any other value posts 752; a non-OK
	 * status posts 103; a missing status or bad JSON posts nothing.
	 */
	private void parseAndNotify(Context mContext, String response, String statusArchive) {
		try {
			JSONObject mainObject = new JSONObject(response);
			if (mainObject.has("status")) {
				String status = mainObject.getString("status");
				if (status.equalsIgnoreCase(Constants.OK)) {
					if(statusArchive.equalsIgnoreCase("unsave")) {
						EventBus.getDefault().post(new EventBean(751));
					} else {
						EventBus.getDefault().post(new EventBean(752));
					}
				} else { // failure happened
					EventBus.getDefault().post(new EventBean(103));
				}
			} 
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * GETs the conversation between uid and memberId. A failure body is acted on only when it
	 * carries a suspension code; any other failure posts no event.
	 */
	public void fetchCovId(final Context mContext, String uid, String memberId, String methodType) {
		addHeaders(mContext, methodType, "users/" + uid + "/conversations/check/" + memberId);
		SARestClient.get("users/" + uid + "/conversations/check/" + memberId, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int i, Header[] headers, byte[] responseBody) {
				if (responseBody != null) { // check condition for null else app may crash on some empty response
					String response = new String(responseBody);
					parseAndNotifyForCovId(mContext, response);
				}
			}

			@Override
			public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable) {
				if (responseBody != null) { // check condition for null else app may crash on some empty response
					String response = new String(responseBody);
					if (ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(mContext, response)) {
						EventBus.getDefault().post(new EventBean(40101013));
					}
				}
			}
		});
	}
	
	/**
	 * Stores the private photo count and runs warningType before looking at the status, so those
	 * run on failures too. An OK status with a conversation object caches the first participant's
	 * details and posts 1101 with the conversation uid, which is "" if absent. A conversation that
	 * is not an object, such as null, posts 1102, as does any non-OK status. An OK status without
	 * response or conversation posts nothing.
	 */
	private void parseAndNotifyForCovId(Context mContext, String response) {
		try {
			JSONObject mainObject = new JSONObject(response);
			if (mainObject.has("status")) {
				String covid = "";
				String status = mainObject.getString("status");
				if (mainObject.has("metadata")) {
					
					JSONObject metadataObject = mainObject.getJSONObject("metadata");
					if (metadataObject.has("user")) {
						JSONObject userObject = metadataObject.getJSONObject("user");
						if (userObject.has("private_photo_count")) {
							int private_photo_count = userObject.getInt("private_photo_count");
							SAPreferences.putInteger(mContext, "private_photo_count", private_photo_count);
						}
					}
					
				}
                if (mainObject.has("metadata")) {
                    JSONObject mDataObject = mainObject.getJSONObject("metadata");
                    ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(mContext, mDataObject);
                }
                if (status.equalsIgnoreCase(Constants.OK)) {
					if (mainObject.has("response")) {
						JSONObject responseObject = mainObject.getJSONObject("response");
						if (responseObject.has("conversation")) {
							if(responseObject.get("conversation") instanceof JSONObject)  {
								JSONObject covObject = responseObject.getJSONObject("conversation");
								// Map keys: 0 username, 1 sex, 2 age, 3 location name, 4 picture
								// URL; only the first participant is read, and absent fields leave
								// their key out.
								HashMap<Integer, String> hashMap = new HashMap<Integer, String>();
								if(covObject.has("participants") && (covObject.get("participants") instanceof JSONArray)) {
									JSONArray participantsArray = covObject.getJSONArray("participants");
									if(participantsArray.length() > 0) {
										JSONObject detailIntObject = participantsArray.getJSONObject(0);
										if(detailIntObject.has("username")) {
											hashMap.put(0, detailIntObject.getString("username"));
										}
										if(detailIntObject.has("sex")) {
											hashMap.put(1, detailIntObject.getString("sex"));
										}
										if(detailIntObject.has("age")) {
											hashMap.put(2, detailIntObject.getString("age"));
										}
										if(detailIntObject.has("location")) {
											JSONObject locationObj = detailIntObject.getJSONObject("location");
											if(locationObj.has("name")) {
												hashMap.put(3, locationObj.getString("name"));
											}
										}
										if(detailIntObject.has("profile_pic")) { 
											// profile_pic may be an object whose "thumb" is used,
											// or a plain string used as is; other types leave key
											// 4 out.
											if(detailIntObject.get("profile_pic") instanceof JSONObject) {  
												JSONObject profile_picObj = detailIntObject.getJSONObject("profile_pic");
												if(profile_picObj.has("thumb")) {
													hashMap.put(4, profile_picObj.getString("thumb"));
												}
											} else if(detailIntObject.get("profile_pic") instanceof String) {
												hashMap.put(4, detailIntObject.getString("profile_pic"));
											}
										}
									}
								}
								// The participant map is replaced even when empty, and before the
								// event is posted, so 1101 listeners can read it at once.
								ModelManager.getInstance().getCacheManager().setHashMapParticiapantData(hashMap);
								if(covObject.has("uid")) {
									covid = covObject.getString("uid");
								}
								EventBus.getDefault().post(new EventBean(1101, covid));
							} else {
								EventBus.getDefault().post(new EventBean(1102));
							}  
						}  
					} 
				} else {// IF status is not OK, then post EventBean for failure
					EventBus.getDefault().post(new EventBean(1102));
				} 
			}  
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Clears the shared client's headers and sets Content-Type, api_key, Date and Authorization.
	 * Authorization is "Basic " plus base64 of a key built from the stored api key and secret, the
	 * method, the path, the same Date text and a fresh six-number random value. The Date header
	 * and the signature must use the same text, so result feeds both.
	 */
	private void addHeaders(Context context, String methodName, String apiEndPoint) {
		// Drops headers left over from the previous request before this one's are added.
		SARestClient.removeHeader();
		SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");

		Calendar c = Calendar.getInstance();
		SARestClient.addHeader("api_key", SAPreferences.readString(context, "api_key"));

		try {
			// The date is Calendar's current time in Date.toString form, passed through
			// URLDecoder, which turns any "+" into a space: a zone shown as "GMT+05:30" becomes
			// "GMT 05:30". The decoded text is what gets sent and signed.
			String result = URLDecoder.decode(c.getTime() + "", "UTF-8");
			SARestClient.addHeader("Date", result);

			SARestClient.addHeader("Authorization", 
					"Basic "+MakeAuthorizationHelper.base64(
							MakeAuthorizationHelper.makeAuthorizationKey(SAPreferences.readString(context, "api_key"), SAPreferences.readString(context, "api_secret"), methodName, apiEndPoint, result, MakeAuthorizationHelper.sixNumberRandom())));
		} catch (UnsupportedEncodingException e) {
			// If decoding fails, the Date and Authorization headers are not added, but the request
			// still goes out.
			e.printStackTrace();
		}
	}



	/**
	 * Convenience overload: wraps the map in a JSONObject and signs the request as "POST".
	 */
	public void sendMessage(Context mContext, String uid, Map<String, Object> inputBody) {
		sendMessage(mContext, "POST", uid, new JSONObject(inputBody));
	}
}
