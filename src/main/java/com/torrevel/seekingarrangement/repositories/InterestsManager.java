/*
 * Fetches one of three member lists (the viewed-by, favorited-by or favorites list of a user) and
 * turns each entry into a CommonInterestModel, which is appended to the cache manager's
 * interestResults. Nothing is returned: results and errors are reported by posting EventBean codes
 * on the default EventBus. getResults signs the request with addHeaders and starts an asynchronous
 * GET. Its handler passes the body to parseAndCacheData, which checks the status field and hands
 * OK responses to parseAndFillData. The transform methods feed already-loaded lists into the same
 * parseAndFillData by wrapping them in a response-shaped JSON object. The tag string selects both
 * the signed endpoint and the response key: "1", "2" or anything else.
 */
package com.torrevel.seekingarrangement.repositories;

import android.content.Context;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.CommonInterestModel;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.MakeAuthorizationHelper;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.utils.SARestClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.conn.ConnectTimeoutException;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;

import javax.net.ssl.SSLException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import java.util.List;

/**
 * 
 * 
 *  This Class to hold all Interests Calls information
 */
public class InterestsManager {

	/**
	 * Holds the items built by the latest parseAndFillData call. It is recreated on each call
	 * before the nag-steps check, so a call that returns early leaves it empty. Its contents are
	 * added to the cache manager's interestResults rather than read from here.
	 */
	private ArrayList<Object> localItemsSearch = null;


	/**
	 * make web service call to perform interests Operations
	 * @param tag :1 for view services, :2 for like services:DEFAULT to MY favorites
	 */
	public void getResults(final Context mContext, String uid, String fetchQuery, final String tag, final boolean isFirst) {
		try {
			// The signature covers a fixed endpoint per tag, not fetchQuery, and any tag other
			// than "1" or "2" signs the favorites path.
			if(tag.equalsIgnoreCase("1")) {
				addHeaders(mContext, "GET", "users/" + uid+"/views/viewed-by");
			}
			else if (tag.equalsIgnoreCase("2")){
				addHeaders(mContext, "GET", "users/" + uid+"/favorited-by");
			}
			else{
				addHeaders(mContext, "GET", "users/" + uid+"/favorites");
			}

			// The request runs asynchronously, so callers learn the outcome only from the events
			// posted below. A successful response with a null body posts nothing.
			SARestClient.get("users/"+uid+fetchQuery, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody){
					if(responseBody != null) {
						String response = new String(responseBody);
						parseAndCacheData(mContext, response, tag, isFirst);
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					// A connect timeout or SSL failure is detected on the error's cause and posts
					// 6756 without reading the body.
					if (error != null && (error.getCause() instanceof ConnectTimeoutException || error.getCause() instanceof SSLException)) {
						EventBus.getDefault().post(new EventBean(6756));
					} else if(responseBody != null) {
						String response = new String(responseBody);
						// An error body is first checked for a suspension code, which posts
						// 40101013. Otherwise it still goes through parseAndCacheData, so its
						// status and error fields can become a 602 event.
						if(ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(mContext, response)) {
							EventBus.getDefault().post(new EventBean(40101013));
						} else {
							parseAndCacheData(mContext, response, tag, isFirst);
						}
					} else {
						EventBus.getDefault().post(new EventBean(6756));
					}
				}

				@Override
				public void onProgress(long bytesWritten, long totalSize) {

					long progressPercentage = (long)100*bytesWritten/totalSize;
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
			// Any exception while signing or starting the request posts 6756.
			EventBus.getDefault().post(new EventBean(6756));
		}
	}

	/**
	 * A body without a status field is dropped with no event. An OK status goes on to
	 * parseAndFillData, and any other status posts 602 with a message and a detail.
	 */
	private void parseAndCacheData(Context mContext, String response, String tag, boolean isFirstTime) {
		JSONObject mainObject;

		try {
			mainObject = new JSONObject(response);

			if (mainObject.has("status")) {
				String status = mainObject.getString("status");
				if (status.equalsIgnoreCase(Constants.OK)) {
					parseAndFillData(mContext, mainObject, tag,isFirstTime);
				} else {
					String errorMessage = "API Error";
					String message_details = "Some unknown error occurred.";

					// getJSONObject throws when error is missing; the catch below then posts 6756
					// instead of 602.
					JSONObject errorObject = mainObject
							.getJSONObject("error");
					// The default texts are kept when message_detail is absent or is an object.
					// message is read only together with a non-object message_detail.
					if (errorObject.has("message_detail") && !(errorObject.get("message_detail") instanceof JSONObject)) {
						message_details = errorObject.getString("message_detail");
						errorMessage = errorObject.getString("message");
					}

					EventBus.getDefault().post(new EventBean(602, errorMessage, message_details));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			EventBus.getDefault().post(new EventBean(6756));
		}
	}

	/**
	 * Stores unread counts and metadata, then builds CommonInterestModel items from the list under
	 * the key chosen by tag. A JSONException is printed here and posts 6756.
	 */
	private void parseAndFillData(Context mContext, JSONObject mainObject, String tag, boolean isFirstTime) {
		try {

			// Unread counts default to zero, so a missing key counts as none. Their sum is stored
			// as interestCount; for example, 3 unread views and 2 unread favorites store 5.
			int unread_viewed_me_count = 0;
			int unread_favorited_me_count = 0;

			// Any exception in this block is ignored, and the list is still parsed.
			try {
				if (mainObject.has("metadata")) {
					JSONObject metaData = mainObject.getJSONObject("metadata");
					if(metaData.has("user")) {
						JSONObject userObject = metaData.getJSONObject("user");
						if(userObject.has("unread_viewed_me_count")) {
							unread_viewed_me_count = userObject.getInt("unread_viewed_me_count");
						}
						if(userObject.has("unread_favorited_me_count")) {
							unread_favorited_me_count = userObject.getInt("unread_favorited_me_count");
						}

						int finalInterestCount = unread_favorited_me_count+unread_viewed_me_count;
						SAPreferences.putInteger(mContext, "interestCount", finalInterestCount);

					}
				}
			}catch (Exception e){

			}

			// Unlike the blocks around it, a JSONException here is not caught locally, so it ends
			// the parse with 6756.
			if(mainObject.has("metadata")) {
				JSONObject metaDataObject = mainObject.getJSONObject("metadata");
				ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(mContext, metaDataObject);
			}

			try {
				if (mainObject.has("metadata")) {
					JSONObject mDataObject = mainObject.getJSONObject("metadata");
					ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(mContext, mDataObject);
				}
			}catch(Exception e) {

			}

			// The response object is required; without it the parse stops and 6756 is posted.
			JSONObject responseObject = mainObject.getJSONObject("response");

			JSONObject profileObject = null;
			if(tag.equalsIgnoreCase("1")) {
				if (responseObject.has("profiles")) {
					profileObject = responseObject.getJSONObject("profiles");
				}
			}
			else if (tag.equalsIgnoreCase("2")) {
				if (responseObject.has("favorited_by")) {
					profileObject = responseObject.getJSONObject("favorited_by");
				}
			}
			else{
				if (responseObject.has("favorites")) {
					profileObject = responseObject.getJSONObject("favorites");
				}
			}
			// A missing list key is treated as an empty data array, so the steps below see an
			// empty list rather than failing.
			if (profileObject == null) {
				profileObject = new JSONObject().put("data", new JSONArray());
			}

			boolean isArrayFilled = false;

			// isArrayFilled only decides the early 603 exit below; the list loop checks the array
			// again. A profile object without a data key throws here and posts 6756.
			if (profileObject.get("data") instanceof JSONArray) {
				JSONArray checkArray = profileObject.getJSONArray("data");
				if(checkArray.length() > 0) {
					isArrayFilled = true;
				} else {
					isArrayFilled = false;
				}
			}

			localItemsSearch = new ArrayList<Object>();

			if (responseObject.has("profile_nag_steps") && (responseObject
					.get("profile_nag_steps") instanceof JSONObject)) {
				JSONObject nagSteps = responseObject
						.getJSONObject("profile_nag_steps");
				if (nagSteps.has("percentage")) {
					int percentage = nagSteps.getInt("percentage");
					ModelManager.getInstance().getCacheManager()
							.setActual_nag_percentage(percentage);
					// Only exactly 100 marks the profile complete; any other percentage clears it.
					if (percentage == 100) {
						ModelManager.getInstance().getCacheManager()
								.setCompleteProfile(true);
					} else {
						ModelManager.getInstance().getCacheManager()
								.setCompleteProfile(false);
					}
				}
				if (nagSteps.has("left_count")) {
					nagSteps.getInt("left_count");
				}

				String tagToShow = "";

				// Each section status defaults to 0, so a missing key counts as not done. The
				// first section still at 0, in the order basic, appearance, personal, photos,
				// location, description, becomes tagToShow. For example, basic 1 and appearance 0
				// gives "appearance", and all nonzero leaves it empty.
				int basic = 0, appearance = 0, personal = 0, photos = 0, location = 0, description = 0;
				if (nagSteps.has("status")) {
					try {
						JSONObject statuObj = nagSteps.getJSONObject("status");
						if (statuObj.has("basic"))
							basic = statuObj.getInt("basic");
						if (statuObj.has("appearance"))
							appearance = statuObj.getInt("appearance");
						if (statuObj.has("personal"))
							personal = statuObj.getInt("personal");
						if (statuObj.has("photos"))
							photos = statuObj.getInt("photos");
						if (statuObj.has("location"))
							location = statuObj.getInt("location");
						if (statuObj.has("description"))
							description = statuObj.getInt("description");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				if (basic == 0)
					tagToShow = "basic";
				else if (appearance == 0)
					tagToShow = "appearance";
				else if (personal == 0)
					tagToShow = "personal";
				else if (photos == 0)
					tagToShow = "photo";
				else if (location == 0)
					tagToShow = "location";
				else if (description == 0)
					tagToShow = "desc";

				// On a first load with an empty list and nag steps present, 603 with the section
				// tag is posted instead of 601, and nothing is added to the cache.
				if(!isArrayFilled && isFirstTime)
				{
					EventBus.getDefault().post(new EventBean(603, tagToShow));
					return;
				}
			}

			// If data is present but not an array, no model is built and no 601 event is posted.
			if (profileObject.get("data") instanceof JSONArray) {

				JSONArray profilesArray = profileObject.getJSONArray("data");

				if(profilesArray.length() > 0) {

					CommonInterestModel featuredSearchModel;
					for (int i = 0; i < profilesArray.length(); i++) {

						JSONObject memberObject = profilesArray.getJSONObject(i);

						featuredSearchModel = new CommonInterestModel();

						featuredSearchModel.setUid(memberObject.has("uid") ? memberObject.getString("uid") : "");

						featuredSearchModel.setConversationId(memberObject.has("conversation_uid") ? memberObject.getString("conversation_uid") : "");

						// The image URL is set only when profile_pic is present. A non-object
						// value, or an object without thumb, gets the placeholder URL.
						if (memberObject.has("profile_pic")){
							if(memberObject.get("profile_pic") != null) {
								if (memberObject.get("profile_pic") instanceof JSONObject) {
									JSONObject profile_picObj = memberObject.getJSONObject("profile_pic");
									featuredSearchModel.setImageUrl(profile_picObj.has("thumb") ? profile_picObj.getString("thumb") : "https://empty");
								} else
									featuredSearchModel.setImageUrl("https://empty");
							}
							else
								featuredSearchModel.setImageUrl("https://empty");
						}

						// Unread state prefers pivot.is_unread. It falls back to
						// profileviews_is_unread only when pivot is an object without is_unread. A
						// value of "1", in any case, marks the item new.
						if (memberObject.has("pivot") && (memberObject.get("pivot") instanceof JSONObject)) {
							JSONObject pivotObject = memberObject.getJSONObject("pivot");

							if(pivotObject.has("is_unread")) {

								String is_unread = pivotObject.getString("is_unread");
								if(is_unread.equalsIgnoreCase("1"))
									featuredSearchModel.setNew(true);
								else featuredSearchModel.setNew(false);

							} else if (memberObject.has("profileviews_is_unread")) {

								String profileviews_is_unread = memberObject.getString("profileviews_is_unread");
								if(profileviews_is_unread.equalsIgnoreCase("1"))
									featuredSearchModel.setNew(true);
								else featuredSearchModel.setNew(false);
							}
						}

						// favoritedMe is true only for a non-empty favorited_by array. myFavorite
						// follows it for tags "1" and "2", while any other tag sets myFavorite
						// true in every branch.
						if(memberObject.has("favorited_by")) {

							if(memberObject.get("favorited_by") instanceof JSONArray) {

								JSONArray favoritesArray = memberObject.getJSONArray("favorited_by");

								if (favoritesArray.length() > 0) {
									featuredSearchModel.setFavoritedMe(true);
									if(tag.equalsIgnoreCase("1")) {
										featuredSearchModel.setMyFavorite(true);
									}
									else if (tag.equalsIgnoreCase("2")){
										featuredSearchModel.setMyFavorite(true);
									}
									else{
										featuredSearchModel.setMyFavorite(true);// as its my favorite
									}

								} else {
									featuredSearchModel.setFavoritedMe(false);

									if(tag.equalsIgnoreCase("1")) {
										featuredSearchModel.setMyFavorite(false);
									}
									else if (tag.equalsIgnoreCase("2")){
										featuredSearchModel.setMyFavorite(false);
									}
									else{
										featuredSearchModel.setMyFavorite(true);// as its my favorite
									}
								}
							} else {

								featuredSearchModel.setFavoritedMe(false);

								if(tag.equalsIgnoreCase("1")) {
									featuredSearchModel.setMyFavorite(false);
								}
								else if (tag.equalsIgnoreCase("2")){
									featuredSearchModel.setMyFavorite(false);
								}
								else{
									featuredSearchModel.setMyFavorite(true);// as its my favorite
								}
							}
						}

						else {

							featuredSearchModel.setFavoritedMe(false);
							if (tag.equalsIgnoreCase("1")) {
								featuredSearchModel.setMyFavorite(false);
							} else if (tag.equalsIgnoreCase("2")) {
								featuredSearchModel.setMyFavorite(false);
							}
							else {
								featuredSearchModel.setMyFavorite(true);// as its my favorite
							}
						}

						// is_interacted is read as an int and stored as its string form, whereas
						// is_online stays an int with 0 when missing.
						featuredSearchModel.setIs_interacted(memberObject.has("is_interacted") ? 
								String.valueOf(memberObject.getInt("is_interacted")) : "");

						featuredSearchModel.setIs_approved(memberObject.has("is_approved") ? 
								memberObject.getString("is_approved") : "");

						featuredSearchModel.setIs_premium_member(memberObject.has("is_premium_member") ?
								memberObject.getString("is_premium_member") : "");

						featuredSearchModel.setIs_diamond_member(memberObject.has("is_diamond_member") ?
								memberObject.getString("is_diamond_member") : "");


						featuredSearchModel.setIs_online(memberObject.has("is_online") ?
								memberObject.getInt("is_online") : 0);

						featuredSearchModel.setIs_background_checked(memberObject.has("is_background_checked") ?
								memberObject.getString("is_background_checked") : "");

						featuredSearchModel.setAge(memberObject.has("age") ? memberObject.getString("age") : "");

						// sex and accountType are read before username so that an empty username
						// can fall back to a string resource. The generous account type picks a
						// resource by sex, and any other type gets a third one.
						String sex = "", accountType = "", username = "";

						if(memberObject.has("profile_attributes")) {
							JSONObject profile_attributesObject = memberObject.getJSONObject("profile_attributes");

							if(profile_attributesObject.has("sex")) {
								JSONArray sexArray = profile_attributesObject.getJSONArray("sex");
								if(sexArray.length() > 0) {
									JSONObject sexObject = sexArray.getJSONObject(0);
									sex = sexObject.has("value") ? sexObject.getString("value") : "";
									featuredSearchModel.setSex(sexObject.has("value") ? sexObject.getString("value") : "");
								}
							}

							if(profile_attributesObject.has("account_type")) {
								JSONArray account_typeArray = profile_attributesObject.getJSONArray("account_type");
								if(account_typeArray.length() > 0) {
									JSONObject accountTypeObject = account_typeArray.getJSONObject(0);
									// Unlike sex, a first account_type entry without value throws
									// and ends the parse with 6756.
									accountType = accountTypeObject.getString("value");
									featuredSearchModel.setAccountType(accountType);
								}
							}

							if(profile_attributesObject.has("username")) {
								JSONArray usernameArray = profile_attributesObject.getJSONArray("username");
								if(usernameArray.length() > 0) {
									JSONObject usernameObject = usernameArray.getJSONObject(0);
									if(usernameObject.has("value")) {
										username = usernameObject.getString("value");

										if(username.isEmpty()) {
											if(accountType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
												if(sex.equalsIgnoreCase("male"))
													username = mContext.getString(R.string.sugar_daddy);
												else username = mContext.getString(R.string.sugar_mommy);
											} else {
												username = mContext.getString(R.string.sugar_baby);
											}
										}
									}
									// The name is set from the first username entry even when it
									// has no value key, which leaves it empty.
									featuredSearchModel.setName(username);
								}
							}

						}

						if(memberObject.has("primary_location") && (memberObject.get("primary_location") instanceof JSONObject)) {
							JSONObject primaryLocationObject = memberObject.getJSONObject("primary_location");
							featuredSearchModel.setLocation(primaryLocationObject.has("city") ? primaryLocationObject.getString("city") : "");
						}

						localItemsSearch.add(featuredSearchModel);
					}



					// The page is appended to interestResults, not swapped in; nothing in this
					// class clears that list between loads.
					ModelManager.getInstance().getCacheManager().interestResults.addAll(localItemsSearch);

					EventBus.getDefault().post(new EventBean(601, "yes"));
				
				} else {
					
					// An empty list posts "no" only on a first load. A later empty page posts
					// "yes", and the addAll of the empty list changes nothing.
					if(isFirstTime) {
						ModelManager.getInstance().getCacheManager().interestResults.addAll(localItemsSearch);
						EventBus.getDefault().post(new EventBean(601, "no"));
					} else {
						EventBus.getDefault().post(new EventBean(601, "yes"));	
					}
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			EventBus.getDefault().post(new EventBean(6756));
		}
	}
	
	

	/**
	 * Clears all client headers and then adds new ones for this request. The Authorization value
	 * is built by MakeAuthorizationHelper from the stored api key and secret, the method, the
	 * endpoint, the Date string, and a sixNumberRandom value. It is passed through its base64
	 * method and sent after "Basic".
	 */
	private void addHeaders(Context context, String methodName, String apiEndPoint) {
		SARestClient.removeHeader();
		SARestClient.addHeader("Content-Type",
				"application/json;charset=utf-8");
		Calendar c = Calendar.getInstance();
		SARestClient.addHeader(
				"api_key",
				SAPreferences.readString(context,
						"api_key"));
		try {
			// The Date header is the Calendar time's default string form, URL-decoded. The same
			// string goes into the signature, so both must come from this one value.
			String result = URLDecoder.decode(c.getTime()
					+ "", "UTF-8");
			SARestClient.addHeader("Date", result);

			SARestClient
					.addHeader(
							"Authorization",
							"Basic "
									+ MakeAuthorizationHelper
									.base64(MakeAuthorizationHelper
											.makeAuthorizationKey(
													SAPreferences
															.readString(
																	context,
																	"api_key"),
													SAPreferences
															.readString(
																	context,
																	"api_secret"),
													methodName,
													apiEndPoint,
													result,
													MakeAuthorizationHelper
															.sixNumberRandom())));

		} catch (UnsupportedEncodingException e1) {
			// If decoding fails, neither the Date nor the Authorization header is added.
			e1.printStackTrace();
		}
	}

	/** The viewed-me list as the GraphQL query returns it, turned into the same models and events as getResults. */
	public void transformViewedMeData(List<?> data, Context mContext) {
		transform(data, mContext, "1", "profiles");
	}

	public void transformFavoritedMeData(List<?> data, Context mContext) {
		transform(data, mContext, "2", "favorited_by");
	}

	/**
	 * Any tag other than "1" or "2" selects the favorites branches; "3" is used here.
	 */
	public void transformMyFavoritesData(List<?> data, Context mContext) {
		transform(data, mContext, "3", "favorites");
	}

	/**
	 * Serializes the list with Gson and wraps it as response.key.data with no status or metadata.
	 * parseAndFillData therefore skips every metadata and nag-steps step, so no 603 can occur.
	 * Because isFirstTime is false, an empty list posts 601 "yes".
	 */
	private void transform(List<?> data, Context mContext, String tag, String key) {
		try {
			JSONObject profiles = new JSONObject().put("data", new JSONArray(new Gson().toJson(data)));
			parseAndFillData(mContext, new JSONObject().put("response", new JSONObject().put(key, profiles)), tag, false);
		} catch (JSONException e) {
			e.printStackTrace();
			EventBus.getDefault().post(new EventBean(6756));
		}
	}
}
