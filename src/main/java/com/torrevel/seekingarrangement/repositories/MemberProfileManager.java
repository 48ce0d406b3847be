/*
 * Fetches a member's profile and sends the viewer's actions on that member (favourite, hide,
 * block, photo permissions, photo requests and prompts) through SARestClient. Results reach the UI
 * only as EventBus EventBean posts and as writes to the cache manager. Every request first calls
 * addHeaders, which rebuilds the client's shared header set with a signed Authorization value, so
 * the headers belong to whichever call ran last and the signing must happen right before the
 * request. A profile load runs getMemberProfileData, then parseDataAndUpdateUI, then generalAttr
 * and parseAndSetCachingList; it fills the instance fields items, the photo list and the
 * notification map, then hands them to the cache. Action calls end in parseAndNotify or
 * parseAndNotifyForFav, which map a string tag and the response status to an event code.
 */
package com.torrevel.seekingarrangement.repositories;

import android.content.Context;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.CommonImagesModel;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.MemberProfileBasicInfoModel;
import com.torrevel.seekingarrangement.models.MemberProfileInfoSectionModel;
import com.torrevel.seekingarrangement.models.MemberProfileLongTextLookingForModel;
import com.torrevel.seekingarrangement.models.MemberProfileLongTextModel;
import com.torrevel.seekingarrangement.utils.AttributesUtilities;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.MakeAuthorizationHelper;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.utils.SARestClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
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
 * Has no constructor state; the four fields are scratch storage that each profile parse or photo
 * request replaces, so a later call overwrites what an earlier one left in them.
 */
public class MemberProfileManager {
    /**
     * Rows for the profile screen in display order, mixing section-header Strings with model
     * objects. It is null until parseDataAndUpdateUI creates a fresh list on an OK response, then
     * parseAndSetCachingList fills it and stores it in the cache.
     */
    private ArrayList<Object> items = null;
    /**
     * Photos of the viewed member: the default photo or a placeholder first, then approved public
     * photos, then private entries. Recreated on every profile parse and passed to the cache,
     * where imageURLs is also derived from it.
     */
    private ArrayList<CommonImagesModel> memberProfileImagesModelArrayList;
    /**
     * Summary of the viewed member under the keys imageUrl, age, sex, name and location. Created
     * before each OK profile parse and stored in the cache at the end of parseAndSetCachingList.
     */
    private HashMap<String, String> hashMapNotificationdataCollection;
    /**
     * JSON body for requestPrivatePhotos, built from its inputBody and handed to
     * SARestClient.post.
     */
    private StringEntity entityRequest;

    /**
     * Loads one member's profile for the signed-in user whose id is stored under the uid
     * preference. A success body, and a failure body without a suspension code, both go through
     * parseDataAndUpdateUI. That method posts its own error events, so this method only adds
     * events for suspension, an empty failure and exceptions while setting up.
     */
    public void getMemberProfileData(final Context context, String memberId) {
        try {
            String uid = SAPreferences.readString(context, "uid");
            SAPreferences.readString(context, "api_key");
            // The signature covers only this bare path. The query string on the next line is
            // appended for the actual GET but is not part of the signed endpoint.
            String endPoint = "users/" + uid + "/views/" + memberId;
            // The with= list asks for photos, the private-photo permission, the member note and
            // the reported status. These come back as profile fields that parseAndSetCachingList
            // reads, such as photos, is_member_has_private_photo_permission and
            // is_user_reported_already.
            String finalRequestEndPoint = "users/" + uid + "/views/" + memberId + "?with=photos,isMemberHasPrivatePhotoPermission,memberNote,isUserReportedAlready";
            // addHeaders replaces the client's shared headers, so it runs immediately before the
            // request it signs.
            addHeaders(context, "GET", endPoint);
            SARestClient.get(finalRequestEndPoint, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    // A success with no body is dropped without any event.
                    if (bytes != null) {
                        final String response = new String(bytes);
                        parseDataAndUpdateUI(context, response);
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    // An error body is first checked for a suspension code. A match posts event
                    // 40101013 and stops. Otherwise the body goes through the same parser as a
                    // success, whose non-OK status branch turns the error object into an event.
                    if (bytes != null) {
                        final String response = new String(bytes);
                        if (ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(context, response)) {
                            EventBus.getDefault().post(new EventBean(40101013));
                        } else {
                            parseDataAndUpdateUI(context, response);
                        }
                    } else {
                        // A failure with no response body posts event 6756, the same code used
                        // below for setup exceptions and parse errors.
                        EventBus.getDefault().post(new EventBean(6756));
                    }
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    long progressPercentage = 100L * bytesWritten / totalSize;
                }
            });
        } catch (Exception e) {
            // Any exception while reading preferences, signing or starting the request is logged
            // and reported as event 6756.
            e.printStackTrace();
            EventBus.getDefault().post(new EventBean(6756));
        }
    }

    /**
     * Dispatches a profile response on its status field. An OK status resets the shared
     * collections, stores account metadata and builds the profile rows. Any other status is read
     * as an error object. An empty response, or one with no status key, posts nothing.
     */
    private void parseDataAndUpdateUI(Context mContext, String response) {
        if (!CommonUtility.isEmpty(response)) {
            try {
                JSONObject mainObject = new JSONObject(response);
                if (mainObject.has("status")) {
                    String status = mainObject.getString("status");
                    // Constants.OK is compared ignoring case, so any capitalisation of the status
                    // counts as success.
                    if (status.equalsIgnoreCase(Constants.OK)) {
                        // Both collections are replaced before parsing so rows from a previously
                        // viewed member never carry over. parseAndSetCachingList writes into these
                        // fields and needs them to be non-null.
                        hashMapNotificationdataCollection = new HashMap<>();
                        JSONObject responseObject = mainObject.getJSONObject("response");
                        items = new ArrayList<>();
                        // generalAttr runs before the rows are built, so preferences and metadata
                        // are updated even when the profile part later fails.
                        generalAttr(mContext, mainObject);
                        parseAndSetCachingList(mContext, responseObject);
                    } else {
                        // A non-OK status requires an error object; without one, getJSONObject
                        // throws and the catch below posts 6756.
                        JSONObject errorObject = mainObject.getJSONObject("error");

                        // Only a code that the JSON parser produced as an Integer is compared. A
                        // code sent as text skips this branch and falls through to the
                        // message_detail handling.
                        if (errorObject.has("code") && errorObject.get("code") instanceof Integer) {
                            int code = errorObject.getInt("code");
                            if (code == 40114009) {
                                // Error 40114009 gets a fixed title and text instead of the
                                // server's wording. The return keeps a second error event from
                                // being posted for the same response.
                                EventBus.getDefault().post(new EventBean(40114009, "Profile not found.", "That user's profile can no longer be found. The member might have deactivated their account, been suspended, or blocked you."));
                                return;
                            }
                        }

                        // A message_detail that is a nested object produces no event. A plain
                        // value posts event 103 with the detail first and the message second. If
                        // message itself is missing, getString throws and the catch posts 6756
                        // instead.
                        if (errorObject.has("message_detail")) {
                            if (errorObject.get("message_detail") instanceof JSONObject) {
                                errorObject.getJSONObject("message_detail");
                            } else {
                                final String message = errorObject.getString("message");
                                final String errorMessage = errorObject.getString("message_detail");
                                EventBus.getDefault().post(new EventBean(103, errorMessage, message, ""));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON, a missing response object on OK or a missing error object
                // otherwise all end here as event 6756.
                e.printStackTrace();
                EventBus.getDefault().post(new EventBean(6756));
            }
        }
    }

    /**
     * Copies the viewing user's is_premium and is_approved flags from metadata.user into
     * preferences as strings. It then passes the whole metadata object first to the metadata
     * update manager and then to the warning check. Does nothing when metadata is absent.
     */
    private void generalAttr(Context mContext, JSONObject mainObject) {
        if(mainObject.has("metadata")) {
            try {
                JSONObject metaObject = mainObject.getJSONObject("metadata");
                // Each flag is written only when present, so an absent flag keeps whatever value
                // was stored before.
                if (metaObject.has("user")) {
                    JSONObject userObject = metaObject.getJSONObject("user");
                    if (userObject.has("is_premium")) {
                        String premium = userObject.getString("is_premium");
                        SAPreferences.putString(mContext, "is_premium", premium);
                    }
                    if (userObject.has("is_approved")) {
                        String is_approved = userObject.getString("is_approved");
                        SAPreferences.putString(mContext, "is_approved", is_approved);
                    }
                }

                if(mainObject.has("metadata")) {
                    JSONObject metaDataObject = mainObject.getJSONObject("metadata");
                    ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(mContext, metaDataObject);
                }

                if(mainObject.has("metadata")) {
                    JSONObject mDataObject = mainObject.getJSONObject("metadata");
                    ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(mContext, mDataObject);
                }
            } catch (JSONException e) {
                // A JSON error skips the remaining metadata steps but is only logged, so
                // parseDataAndUpdateUI still goes on to build the profile rows.
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the note the signed-in user keeps about a member. The request is always sent as a
     * GET while methodType only feeds the signature, so the signed and sent methods agree only
     * when methodType is "GET".
     */
    public void getNotes(final Context mContext, String methodType, String uid, String memberId) {
        String endPoint = "users/" + uid + "/member-notes/" + memberId;
        addHeaders(mContext, methodType, endPoint);
        SARestClient.get(endPoint, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String response = new String(bytes);
                    parseAndNotifyNotes(response);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // A failed request posts no event, so listeners for event 415 hear nothing on
                // failure.
                if (bytes != null) {
                    new String(bytes);
                }
            }
        });
    }

    /**
     * Reads member_note from an OK response and posts event 415 with the note text and its
     * updated_at value. When member_note exists but is not an object, such as null or an array,
     * 415 is posted with two empty strings. When the key is absent, nothing is posted.
     */
    private void parseAndNotifyNotes(String response) {
        if (!CommonUtility.isEmpty(response)) {
            try {
                JSONObject mainObject = new JSONObject(response);
                if (mainObject.has("status")) {
                    String status = mainObject.getString("status");
                    if (status.equalsIgnoreCase(Constants.OK)) {
                        JSONObject responseObject = mainObject.getJSONObject("response");
                        if (responseObject.has("member_note")) {
                            if (responseObject.get("member_note") instanceof JSONObject) {
                                JSONObject memberObject = responseObject.getJSONObject("member_note");
                                String notes = "";
                                String lastUpdated = "";
                                // A missing note or updated_at field falls back to an empty string
                                // instead of failing the parse.
                                if (memberObject.has("note")) {
                                    notes = memberObject.getString("note");
                                }
                                if (memberObject.has("updated_at")) {
                                    lastUpdated = memberObject.getString("updated_at");
                                }
                                EventBus.getDefault().post(new EventBean(415, notes, lastUpdated));
                            } else {
                                EventBus.getDefault().post(new EventBean(415, "", ""));
                            }
                        }
                    } else {
                        // Errors follow the same rule as the profile parser: only a message_detail
                        // that is not an object produces event 103, with the detail before the
                        // message.
                        JSONObject errorObject = mainObject.getJSONObject("error");
                        if (errorObject.has("message_detail")) {
                            if (errorObject.get("message_detail") instanceof JSONObject) {
                                errorObject.getJSONObject("message_detail");
                            } else {
                                final String message = errorObject.getString("message");
                                final String errorMessage = errorObject.getString("message_detail");
                                EventBus.getDefault().post(new EventBean(103, errorMessage, message, ""));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // Unlike the profile parser, a JSON error here is only logged and posts no event.
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns response.profile into cached state. This covers the photo list, the reported, blocked,
     * favourite and male flags, the menu labels, the conversation id, the username and the ordered
     * rows in items, and it ends by storing items and the notification map and posting event 102.
     * It needs parseDataAndUpdateUI to have created both collections first. A JSONException
     * anywhere stops the rest silently, while a NumberFormatException from the age posts 6756.
     */
    private void parseAndSetCachingList(Context mContext, JSONObject responseObject) {
        JSONObject profileObject = null;
        if (responseObject != null) {
            try {
                if (responseObject.has("profile")) {
                    profileObject = responseObject.getJSONObject("profile");
                }
                // The list is reset even when no photos object is present, so the cache then
                // receives an empty photo list.
                memberProfileImagesModelArrayList = new ArrayList<>();
                if (profileObject.has("photos")) {
                    JSONObject photoObject = profileObject.getJSONObject("photos");
                    memberProfileImagesModelArrayList = new ArrayList<>();
                    if (photoObject.has("default")) {
                        CommonImagesModel memberProfileImagesModel = new CommonImagesModel();
                        JSONObject publicDefaultObject = photoObject.getJSONObject("default");
                        JSONObject urlObject = publicDefaultObject.getJSONObject("url");
                        memberProfileImagesModel.setActual(urlObject.getString("actual"));
                        memberProfileImagesModel.setMobile(urlObject.getString("mobile"));
                        memberProfileImagesModel.setOriginal(urlObject.getString("original"));
                        memberProfileImagesModel.setThumb(urlObject.getString("thumb"));
                        memberProfileImagesModel.setPrivate(false);
                        memberProfileImagesModelArrayList.add(memberProfileImagesModel);
                        // The notification image is the thumb size of the default photo.
                        hashMapNotificationdataCollection.put("imageUrl", urlObject.getString("thumb"));
                    } else {
                        CommonImagesModel memberProfileImagesModel = new CommonImagesModel();
                        memberProfileImagesModel.setActual("http://empty");
                        memberProfileImagesModel.setMobile("http://empty");
                        memberProfileImagesModel.setOriginal("http://empty");
                        memberProfileImagesModel.setThumb("td");
                        memberProfileImagesModel.setPrivate(false);
                        memberProfileImagesModelArrayList.add(memberProfileImagesModel);
                        hashMapNotificationdataCollection.put("imageUrl", "http://empty");
                    }
                    if (photoObject.has("public")) {
                        JSONObject publicPhotosObject = photoObject.getJSONObject("public");
                        // getJSONArray throws if public has no approved array, which ends the
                        // whole parse through the JSONException catch.
                        JSONArray approvedPhotosArray = publicPhotosObject.getJSONArray("approved");
                        if (approvedPhotosArray.length() > 0) {
                            // Approved public photos keep the server's order, and every one is
                            // marked not private.
                            for (int i = 0; i < approvedPhotosArray.length(); i++) {
                                CommonImagesModel modelImages = new CommonImagesModel();
                                JSONObject internalObject = approvedPhotosArray.getJSONObject(i);
                                JSONObject urlObject = internalObject.getJSONObject("url");
                                modelImages.setActual(urlObject.getString("actual"));
                                modelImages.setMobile(urlObject.getString("mobile"));
                                modelImages.setOriginal(urlObject.getString("original"));
                                modelImages.setThumb(urlObject.getString("thumb"));
                                modelImages.setPrivate(false);
                                memberProfileImagesModelArrayList.add(modelImages);
                            }
                        }
                    }
                    // Private photos come in two forms. An approved array with URLs adds viewable
                    // entries with private false. An empty approved array, or an absent one, falls
                    // back to count, which adds that many locked entries with private true and an
                    // empty thumb. An approved value that is not an array adds nothing.
                    if (photoObject.has("private")) {
                        JSONObject privatePhotosObject = photoObject.getJSONObject("private");
                        if (privatePhotosObject.has("approved")) {
                            if (privatePhotosObject.get("approved") instanceof JSONArray) {
                                JSONArray approvedGratedArray = privatePhotosObject.getJSONArray("approved");
                                if (approvedGratedArray.length() > 0) {
                                    for (int i = 0; i < approvedGratedArray.length(); i++) {
                                        CommonImagesModel modelImages = new CommonImagesModel();
                                        JSONObject internalObject = approvedGratedArray.getJSONObject(i);
                                        JSONObject urlObject = internalObject.getJSONObject("url");
                                        modelImages.setActual(urlObject.getString("actual"));
                                        modelImages.setMobile(urlObject.getString("mobile"));
                                        modelImages.setOriginal(urlObject.getString("original"));
                                        modelImages.setThumb(urlObject.getString("thumb"));
                                        modelImages.setPrivate(false);
                                        memberProfileImagesModelArrayList.add(modelImages);
                                    }
                                } else if (privatePhotosObject.has("count")) {
                                    int count = privatePhotosObject.getInt("count");
                                    for (int i = 0; i < count; i++) {
                                        CommonImagesModel memberProfileImagesModel = new CommonImagesModel();
                                        memberProfileImagesModel.setPrivate(true);
                                        memberProfileImagesModel.setThumb("");
                                        memberProfileImagesModelArrayList.add(memberProfileImagesModel);
                                    }
                                }
                            }
                        } else if(privatePhotosObject.has("count")) {
                            int count = privatePhotosObject.getInt("count");
                            for (int i = 0; i < count; i++) {
                                CommonImagesModel memberProfileImagesModel = new CommonImagesModel();
                                memberProfileImagesModel.setPrivate(true);
                                memberProfileImagesModel.setThumb("");
                                memberProfileImagesModelArrayList.add(memberProfileImagesModel);
                            }
                        }
                    }
                }

                // The finished list is cached before the thumb array is derived from it.
                ModelManager.getInstance().getCacheManager().setMemberProfileImagesModelArrayList(memberProfileImagesModelArrayList);
                // imageURLs holds each entry's thumb in list order. Locked entries contribute ""
                // and the placeholder contributes "td"; the array goes into the basic-info row.
                String[] imageURLs = new String[memberProfileImagesModelArrayList.size()];
                for (int k = 0; k < memberProfileImagesModelArrayList.size(); k++) {
                    String url = memberProfileImagesModelArrayList.get(k).getThumb();
                    imageURLs[k] = url;
                }

                // The reported flag is set to false unless the field holds a real Boolean, so a
                // true value cached for a previous member is cleared.
                if (profileObject.has("is_user_reported_already")) {
                    if (profileObject.get("is_user_reported_already") instanceof Boolean) {
                        boolean is_user_reported_already = profileObject.getBoolean("is_user_reported_already");
                        ModelManager.getInstance().getCacheManager().setMemberAlreadyReported(is_user_reported_already);
                    } else {
                        ModelManager.getInstance().getCacheManager().setMemberAlreadyReported(false);
                    }
                } else {
                    ModelManager.getInstance().getCacheManager().setMemberAlreadyReported(false);
                }

                // Everything below, the rows included, is built only when profile_attributes
                // exists. Without it, items stays empty but is still stored and event 102 is still
                // posted.
                if (profileObject.has("profile_attributes")) {
                    JSONObject memberProfileAttrsObject = profileObject.getJSONObject("profile_attributes");
                    String username = "";
                    String location = "";
                    String headline = "";
                    String shortTextAboutMe = "";
                    String longTextAboutme = "";
                    String shortTextLookingFor = "";
                    String longTextLookingFor = "";

                    String age = "";
                    boolean isOnline = false;
                    boolean isPremium = false;
                    // The membership and online flags stay false when their fields are absent.
                    boolean isDiamond = false;
                    boolean isBackgroundVerified = false;
                    // Both expand flags stay false on every path, so the long-text models always
                    // start collapsed.
                    boolean isExpand = false;
                    boolean isExpandLooking = false;

                    // Menu labels sit in fixed slots: 0 for hide or unhide, 1 for report (always
                    // set in this branch), 2 for block or unblock, 3 for grant or revoke of
                    // private-photo permission. Slots 0, 2 and 3 are left out when their field is
                    // missing.
                    HashMap<Integer, String> menuOptionsBeanArrayList = new HashMap<>();

                    if(profileObject.has("is_hidden")) {
                        // getBoolean accepts a JSON boolean or the text true or false. Any other
                        // value throws and ends the parse.
                        boolean isHidden = profileObject.getBoolean("is_hidden");
                        if (isHidden) {
                            menuOptionsBeanArrayList.put(0, mContext.getString(R.string.unhide_profile));
                        } else {
                            menuOptionsBeanArrayList.put(0, mContext.getString(R.string.hide_profile));
                        }
                    }

                    menuOptionsBeanArrayList.put(1, mContext.getString(R.string.report_member));

                    // The cached blocked flag is set to false when is_blocked is absent, so a
                    // previous member's state does not remain.
                    if (profileObject.has("is_blocked")) {
                        boolean isBlocked = profileObject.getBoolean("is_blocked");
                        if (isBlocked) {
                            ModelManager.getInstance().getCacheManager().setMemberBlockedAlready(true);
                            menuOptionsBeanArrayList.put(2, mContext.getString(R.string.unblock_member));
                        } else {
                            ModelManager.getInstance().getCacheManager().setMemberBlockedAlready(false);
                            menuOptionsBeanArrayList.put(2, mContext.getString(R.string.block_member));
                        }

                    } else {
                        ModelManager.getInstance().getCacheManager().setMemberBlockedAlready(false);
                    }

                    if (profileObject.has("is_member_has_private_photo_permission")) {
                        boolean hasPrivatePhotoPermission = profileObject.getBoolean("is_member_has_private_photo_permission");
                        if (hasPrivatePhotoPermission) {
                            menuOptionsBeanArrayList.put(3, mContext.getString(R.string.revoke_permissions));
                        } else {
                            menuOptionsBeanArrayList.put(3, mContext.getString(R.string.grant_permissions));
                        }
                    }
                    ModelManager.getInstance().getCacheManager().setMenuOptionsBean(menuOptionsBeanArrayList);

                    // The favourite flag depends on whether favorited_by is a non-empty array. If
                    // the field is missing or is not an array, the cached value is left as it was.
                    if (profileObject.has("favorited_by")) {
                        if (profileObject.get("favorited_by") instanceof JSONArray) {
                            JSONArray favorited_byArray = profileObject.getJSONArray("favorited_by");
                            if (favorited_byArray.length() > 0) {
                                ModelManager.getInstance().getCacheManager().setFav(true);
                            } else {
                                ModelManager.getInstance().getCacheManager().setFav(false);
                            }
                        }
                    }
                    // Any sex value other than "Male", ignoring case, marks the member as not male
                    // in the cache, and that includes an empty one.
                    if (profileObject.has("sex")) {
                        String value = profileObject.getString("sex");
                        if (value.equalsIgnoreCase("Male")) {
                            ModelManager.getInstance().getCacheManager().setMan(true);
                        } else {
                            ModelManager.getInstance().getCacheManager().setMan(false);
                        }
                    }

                    // The membership flags arrive as text, and only "1" counts as true, so "0",
                    // "true" or "" all give false.
                    if (profileObject.has("is_premium_member")) {
                        String value = profileObject.getString("is_premium_member");
                        if (value.equalsIgnoreCase("1")) {
                            isPremium = true;
                        } else {
                            isPremium = false;
                        }
                    }

                    if (profileObject.has("is_diamond_member")) {
                        String value = profileObject.getString("is_diamond_member");
                        if (value.equalsIgnoreCase("1")) {
                            isDiamond = true;
                        } else {
                            isDiamond = false;
                        }
                    }

                    if (profileObject.has("is_background_checked")) {
                        String value = profileObject.getString("is_background_checked");
                        if (value.equalsIgnoreCase("1")) {
                            isBackgroundVerified = true;
                        } else {
                            isBackgroundVerified = false;
                        }
                    }

                    if (profileObject.has("is_online")) {
                        String value = profileObject.getString("is_online");
                        if (value.equalsIgnoreCase("1")) {
                            isOnline = true;
                        } else {
                            isOnline = false;
                        }
                    }

                    // age stays "" when missing; Integer.valueOf(age) further down then throws
                    // NumberFormatException, which the outer catch turns into event 6756.
                    if (profileObject.has("age")) {
                        age = profileObject.getString("age");
                    }
                    // age is written to the notification map even when it is empty.
                    hashMapNotificationdataCollection.put("age", age);

                    String sex = "";
                    String accountType = "";

                    if (profileObject.has("sex")) {
                        sex = profileObject.getString("sex");
                    }
                    // The raw sex text is kept both for the notification map and for the username
                    // fallback below.
                    hashMapNotificationdataCollection.put("sex", sex);

                    // The conversation id is cached only when the field exists. An empty value is
                    // stored as "", and an absent field keeps the previous value.
                    if (profileObject.has("conversation_uid")) {
                        String conversation_uid = profileObject.getString("conversation_uid");
                        if (!CommonUtility.isEmpty(conversation_uid)) {
                            ModelManager.getInstance().getCacheManager().setCovId(conversation_uid);
                        } else {
                            ModelManager.getInstance().getCacheManager().setCovId("");
                        }
                    }

                    // Each attribute arrives as an array of objects, and only the value of element
                    // 0 is read; an empty array makes getJSONObject(0) throw and ends the parse.
                    // accountType is read before username because the username fallback depends on
                    // it.
                    if (memberProfileAttrsObject.has("account_type") && memberProfileAttrsObject.get("account_type") instanceof JSONArray) {
                        JSONArray accountTypeArray = memberProfileAttrsObject.getJSONArray("account_type");
                        JSONObject detailObject = accountTypeArray.getJSONObject(0);
                        if (detailObject.has("value")) {
                            accountType = detailObject.getString("value");
                        }
                    }

                    // An empty username is replaced by a role label chosen from accountType and
                    // sex. A generous type with sex "male" gives R.string.sugar_daddy, a generous
                    // type with any other sex gives sugar_mommy, and any other type gives
                    // sugar_baby. The name goes into the notification map only when a value field
                    // exists.
                    if (memberProfileAttrsObject.has("username") && memberProfileAttrsObject.get("username") instanceof JSONArray) {
                        JSONArray userNameArray = memberProfileAttrsObject.getJSONArray("username");
                        JSONObject detailObject = userNameArray.getJSONObject(0);
                        if (detailObject.has("value")) {
                            username = detailObject.getString("value");
                            if (username.isEmpty()) {
                                if (accountType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                                    if (sex.equalsIgnoreCase("male")) {
                                        username = mContext.getString(R.string.sugar_daddy);
                                    } else {
                                        username = mContext.getString(R.string.sugar_mommy);
                                    }
                                } else {
                                    username = mContext.getString(R.string.sugar_baby);
                                }
                            }
                            hashMapNotificationdataCollection.put("name", username);
                        }
                    }


                    // The full text is kept for the expanded view, and a short copy is cut when it
                    // is longer than 220 characters. substring(0, 219) keeps 219 characters, so a
                    // 300-character text gives a 219-character short text and the full 300 as long
                    // text. A text of exactly 220 characters stays whole.
                    if (memberProfileAttrsObject.has("about_me") && memberProfileAttrsObject.get("about_me") instanceof JSONArray) {
                        JSONArray shortAboutTextArray = memberProfileAttrsObject.getJSONArray("about_me");
                        JSONObject detailObject = shortAboutTextArray.getJSONObject(0);
                        if (detailObject.has("value")) {
                            String aboutMe = detailObject.getString("value");
                            shortTextAboutMe = aboutMe;
                            longTextAboutme = shortTextAboutMe;
                            if (shortTextAboutMe.length() > 220) {
                                isExpand = false;
                                shortTextAboutMe = shortTextAboutMe.substring(0, 219);
                            }
                        }
                    }

                    // Same truncation rule as about_me: more than 220 characters keeps the first
                    // 219 as the short text.
                    if (memberProfileAttrsObject.has("looking_for") && memberProfileAttrsObject.get("looking_for") instanceof JSONArray) {
                        JSONArray shortLookingForTextArray = memberProfileAttrsObject.getJSONArray("looking_for");
                        JSONObject detailObject = shortLookingForTextArray.getJSONObject(0);

                        if (detailObject.has("value")) {
                            String lookingFor = detailObject.getString("value");
                            shortTextLookingFor = lookingFor;
                            longTextLookingFor = shortTextLookingFor;
                            if (shortTextLookingFor.length() > 220) {
                                isExpandLooking = false;
                                shortTextLookingFor = shortTextLookingFor.substring(0, 219);
                            }
                        }
                    }

                    // Location is a plain object rather than an array, and only its name is used.
                    // The notification map gets "" when it is absent.
                    if (memberProfileAttrsObject.has("primary_location") && memberProfileAttrsObject.get("primary_location") instanceof JSONObject) {
                        JSONObject locationObj = memberProfileAttrsObject.getJSONObject("primary_location");
                        if (locationObj.has("name")) {
                            location = locationObj.getString("name");
                        }
                    }
                    hashMapNotificationdataCollection.put("location", location);


                    // The heading becomes the headline shown in the basic-info row.
                    if (memberProfileAttrsObject.has("heading") && memberProfileAttrsObject.get("heading") instanceof JSONArray) {
                        JSONArray headingArray = memberProfileAttrsObject.getJSONArray("heading");
                        JSONObject detailObject = headingArray.getJSONObject(0);
                        if (detailObject.has("value")) {
                            headline = detailObject.getString("value");
                        }
                    }

                    // The info attributes below all default to "" and take the first element's
                    // value when their array is present.
                    String occupation = "";
                    String education = "";
                    String relationShip = "";
                    String children = "";
                    String smoke = "";
                    String drink = "";
                    String ethnicity = "";
                    String bodyType = "";
                    String height = "";
                    String lifestyle = "";
                    String genderPreference= "";
                    String networth= "";
                    String income= "";

                    if (memberProfileAttrsObject.has("occupation") && memberProfileAttrsObject.get("occupation") instanceof JSONArray) {
                        JSONArray occupationArray = memberProfileAttrsObject.getJSONArray("occupation");
                        JSONObject detailObject = occupationArray.getJSONObject(0);
                        if (detailObject.has("value")) {
                            occupation = detailObject.getString("value");
                        }
                    }

                    // income and net_worth hold backend codes, which are turned into currency
                    // labels further down, and only for generous accounts.
                    if (memberProfileAttrsObject.has("income") && memberProfileAttrsObject.get("income") instanceof JSONArray) {
                        JSONArray incomeArray = memberProfileAttrsObject.getJSONArray("income");
                        JSONObject detailObject = incomeArray.getJSONObject(0);
                        if (detailObject.has("value")) {
                            income = detailObject.getString("value");
                        }
                    }

                    if (memberProfileAttrsObject.has("net_worth") && memberProfileAttrsObject.get("net_worth") instanceof JSONArray) {
                        JSONArray netWorthArray = memberProfileAttrsObject.getJSONArray("net_worth");
                        JSONObject detailObject = netWorthArray.getJSONObject(0);
                        if (detailObject.has("value")) {
                            networth = detailObject.getString("value");
                        }
                    }


                    if (memberProfileAttrsObject.has("gender_preference") && memberProfileAttrsObject.get("gender_preference") instanceof JSONArray) {
                        JSONArray preferenceArray = memberProfileAttrsObject.getJSONArray("gender_preference");
                        // Exactly two entries are shown as "Both". Any other length reads only
                        // element 0, so a three-entry array shows only its first value.
                        if(preferenceArray.length() == 2){
                            genderPreference = "Both";
                        } else {
                            JSONObject detailObject = preferenceArray.getJSONObject(0);
                            if (detailObject.has("value")) {
                                genderPreference = detailObject.getString("value");
                            }
                        }

                    }

                    if (memberProfileAttrsObject.has("education") && memberProfileAttrsObject.get("education") instanceof JSONArray) {
                        JSONArray educationArray = memberProfileAttrsObject.getJSONArray("education");
                        JSONObject detailObject1  = educationArray.getJSONObject(0);
                        if (detailObject1.has("value")) {
                            education = detailObject1.getString("value");
                        }
                    }

                    // The children value is mapped to display text: "0" becomes "No Children", "1"
                    // becomes "1 Child", and "Prefer Not To Say" stays unchanged. Any other value
                    // gets " Children" appended, so "3" becomes "3 Children". Any exception in
                    // this block, an empty array included, gives "No Children" instead of ending
                    // the parse.
                    try {
                        if (memberProfileAttrsObject.has("children") && memberProfileAttrsObject.get("children") instanceof JSONArray) {
                            JSONArray childrenArray = memberProfileAttrsObject.getJSONArray("children");
                            JSONObject detailObject = childrenArray.getJSONObject(0);
                            if (detailObject.has("value")) {
                                children = detailObject.getString("value");
                                if (children.equalsIgnoreCase("0")) {
                                    children = "No Children";
                                } else if (children.equalsIgnoreCase("1")) {
                                    children = "1 Child";
                                } else if (children.equalsIgnoreCase("Prefer Not To Say")) {
                                    children = detailObject.getString("value");
                                } else {
                                    children = detailObject.getString("value") + " Children";
                                }
                            }
                        }
                    } catch (Exception e) {
                        // This local catch is why a malformed children field, unlike the other
                        // attributes, does not stop the rows from being built.
                        children = "No Children";
                    }


                    if (memberProfileAttrsObject.has("relationship_status") && memberProfileAttrsObject.get("relationship_status") instanceof JSONArray) {
                        JSONArray relationship_statusArray = memberProfileAttrsObject.getJSONArray("relationship_status");
                        JSONObject detailObject1  = relationship_statusArray.getJSONObject(0);
                        if (detailObject1.has("value")) {
                            relationShip = detailObject1.getString("value");
                        }
                    }
                    if (memberProfileAttrsObject.has("smoking") && memberProfileAttrsObject.get("smoking") instanceof JSONArray) {
                        JSONArray smokingArray = memberProfileAttrsObject.getJSONArray("smoking");
                        JSONObject detailObject1  = smokingArray.getJSONObject(0);
                        if (detailObject1.has("value")) {
                            smoke = detailObject1.getString("value");
                        }
                    }
                    if (memberProfileAttrsObject.has("drinking") && memberProfileAttrsObject.get("drinking") instanceof JSONArray) {
                        JSONArray drinkingArray = memberProfileAttrsObject.getJSONArray("drinking");
                        JSONObject detailObject1  = drinkingArray.getJSONObject(0);
                        if (detailObject1.has("value")) {
                            drink = detailObject1.getString("value");
                        }
                    }
                    if (memberProfileAttrsObject.has("language") && memberProfileAttrsObject.get("language") instanceof JSONArray) {
                        JSONArray languageArray = memberProfileAttrsObject.getJSONArray("language");
                        JSONObject detailObject1  = languageArray.getJSONObject(0);
                        if (detailObject1.has("value")) {
                            detailObject1.getString("value");
                        }
                    }
                    if (memberProfileAttrsObject.has("ethnicity") && memberProfileAttrsObject.get("ethnicity") instanceof JSONArray) {
                        JSONArray ethnicityArray = memberProfileAttrsObject.getJSONArray("ethnicity");
                        JSONObject detailObject1  = ethnicityArray.getJSONObject(0);
                        if (detailObject1.has("value")) {
                            ethnicity = detailObject1.getString("value");
                        }
                    }
                    // budget is shown under either the budget label or the lifestyle label further
                    // down, depending on the account type.
                    if (memberProfileAttrsObject.has("budget") && memberProfileAttrsObject.get("budget") instanceof JSONArray) {
                        JSONArray budgetArray = memberProfileAttrsObject.getJSONArray("budget");
                        JSONObject detailObject1  = budgetArray.getJSONObject(0);
                        if (detailObject1.has("value")) {
                            lifestyle = detailObject1.getString("value");
                        }
                    }
                    if (memberProfileAttrsObject.has("height") && memberProfileAttrsObject.get("height") instanceof JSONArray) {
                        JSONArray heightArray = memberProfileAttrsObject.getJSONArray("height");
                        JSONObject detailObject1  = heightArray.getJSONObject(0);
                        if (detailObject1.has("value")) {
                            height = detailObject1.getString("value");
                        }
                    }

                    if (memberProfileAttrsObject.has("body_type") && memberProfileAttrsObject.get("body_type") instanceof JSONArray) {
                        JSONArray body_typeArray = memberProfileAttrsObject.getJSONArray("body_type");
                        JSONObject detailObject1  = body_typeArray.getJSONObject(0);
                        if (detailObject1.has("value")) {
                            bodyType = detailObject1.getString("value");
                        }
                    }

                    // The username is cached on its own as well as being placed in the first row.
                    ModelManager.getInstance().getCacheManager().setMemberUserName(username);

                    // The basic-info row is always the first entry of items. Integer.valueOf
                    // rejects an empty or non-numeric age with NumberFormatException.
                    items.add(new MemberProfileBasicInfoModel(username, Integer.valueOf(age), location, headline, isOnline, isPremium, isDiamond, isBackgroundVerified, imageURLs));

                    // A section-header string comes before its model, and the whole section is
                    // left out when its short text is empty.
                    if (!shortTextAboutMe.isEmpty()) {
                        items.add(mContext.getString(R.string.about_me));
                        items.add(new MemberProfileLongTextModel(shortTextAboutMe, longTextAboutme, isExpand));
                    }

                    if (!shortTextLookingFor.isEmpty()) {
                        items.add(mContext.getString(R.string.looking_for));
                        items.add(new MemberProfileLongTextLookingForModel(shortTextLookingFor, longTextLookingFor, isExpandLooking));
                    }

                    // From here on, rows are added whether or not their value is empty, so
                    // attributes missing from the response appear with "" values.
                    items.add(mContext.getString(R.string.info));

                    // Capitalise the first letter of the gender preference
                    if (!genderPreference.isEmpty()) {
                        // For example, "women" becomes "Women", while "Both" is unchanged.
                        genderPreference = genderPreference.substring(0, 1).toUpperCase() + genderPreference.substring(1);
                    }
                    // The info rows follow a fixed order: gender preference, height, body type,
                    // ethnicity, education and occupation. The relationship row, the
                    // account-specific rows, children, smokes and drinks follow.
                    items.add(new MemberProfileInfoSectionModel(mContext.getString(R.string.g_preference), genderPreference));
                    items.add(new MemberProfileInfoSectionModel(mContext.getString(R.string.height), height));
                    items.add(new MemberProfileInfoSectionModel(mContext.getString(R.string.body_type), bodyType));
                    items.add(new MemberProfileInfoSectionModel(mContext.getString(R.string.ethnicity), ethnicity));
                    items.add(new MemberProfileInfoSectionModel(mContext.getString(R.string.education), education));
                    items.add(new MemberProfileInfoSectionModel(mContext.getString(R.string.occupation), occupation));

                    // The ip_country preference decides whether the relationship row and the
                    // lifestyle or budget row are added. A value equal to "china", ignoring case,
                    // leaves them out.
                    String ip_country = SAPreferences.readString(mContext, "ip_country");
                    if (!ip_country.equalsIgnoreCase("china")) {
                        items.add(new MemberProfileInfoSectionModel(mContext.getString(R.string.relationship), relationShip));
                    }

                    // Generous accounts get net worth, income and a budget row, while every other
                    // account gets only a lifestyle row. Both the budget and the lifestyle row
                    // show the budget value.
                    if(accountType.equalsIgnoreCase(Constants.GENEROUS_TYPE)){
                        String currency = SAPreferences.readString(mContext, "currency");
                        try{
                            // The currency lookup throws when the code is not in the backend list,
                            // because the index stays -1. The catch then falls back to the
                            // US-dollar text built by getShowName.
                            items.add(new MemberProfileInfoSectionModel(mContext.getString(R.string.net_worth), getShowNetWorthValue(currency, networth)));
                        } catch (Exception e){
                            items.add(new MemberProfileInfoSectionModel(mContext.getString(R.string.net_worth), getShowName(networth)));
                        }
                        try{
                            // The same fallback applies to income, using getShowNameIncome.
                            items.add(new MemberProfileInfoSectionModel(mContext.getString(R.string.annual_income), getShowIncomeValue(currency, income)));
                        } catch (Exception e){
                            items.add(new MemberProfileInfoSectionModel(mContext.getString(R.string.annual_income), getShowNameIncome(income)));
                        }

                        if(!ip_country.equalsIgnoreCase("china")) {
                            items.add(new MemberProfileInfoSectionModel(mContext.getString(R.string.single_l_budget), lifestyle));
                        }
                    }else{
                        if(!ip_country.equalsIgnoreCase("china")) {
                            items.add(new MemberProfileInfoSectionModel(mContext.getString(R.string.single_lifestyle), lifestyle));
                        }
                    }

                    // children already holds its display text from the mapping above.
                    items.add(new MemberProfileInfoSectionModel(mContext.getString(R.string.children), children));
                    items.add(new MemberProfileInfoSectionModel(mContext.getString(R.string.smokes), smoke));
                    // The drinks row passes an extra true, which no other info row here does.
                    items.add(new MemberProfileInfoSectionModel(mContext.getString(R.string.up_drinks), drink, true));
                    // The view-notes string is the last entry of items.
                    items.add(mContext.getString(R.string.view_notes));
                }

                // Event 102 is posted only after both collections are stored, so a listener that
                // reads the cache on that event sees the new data.
                ModelManager.getInstance().getCacheManager().setArrayListMemberProfileData(items);
                ModelManager.getInstance().getCacheManager().setNotificationMemberProfileDataCollection(hashMapNotificationdataCollection);
                EventBus.getDefault().post(new EventBean(102, ""));
            } catch (JSONException e) {
                // A JSONException skips the final stores and posts nothing. Cache values already
                // set earlier in this method stay, but items and the notification map are not
                // stored.
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                EventBus.getDefault().post(new EventBean(6756));
            }
        }

    }

    /**
     * Finds the backend code's index in AttributesUtilities.netWorthBackend(), ignoring case, and
     * returns the label at the same index in the list for the currency. The result relies on every
     * currency list following the backend list's order. An empty code returns "".
     */
    private String getShowNetWorthValue(String cur, String valueFromBE) {
        String value = "";
        int position = -1;

        if(!valueFromBE.isEmpty()) {
            ArrayList<String> valueBEList = AttributesUtilities.netWorthBackend();
            for (int i = 0; i < valueBEList.size(); i++) {
                if (valueFromBE.equalsIgnoreCase(valueBEList.get(i))) {
                    position = i;
                    break;
                }
            }

            // A String switch matches exactly, so only upper-case GBP, EUR, CNY, TWD and HKD pick
            // their own lists. Anything else, lower case included, uses the US list.
            switch (cur) {
                case "GBP":
                    value = AttributesUtilities.networthGBP().get(position);
                    break;
                case "EUR":
                    value = AttributesUtilities.networthEUR().get(position);
                    break;
                case "CNY":
                    value = AttributesUtilities.networthCNY().get(position);
                    break;
                case "TWD":
                    value = AttributesUtilities.networthTWD().get(position);
                    break;
                case "HKD":
                    value = AttributesUtilities.networthHKD().get(position);
                    break;
                default:
                    value = AttributesUtilities.networthUS().get(position);
                    break;
            }
        }
        return value;
    }

    /**
     * Same index lookup as getShowNetWorthValue, using the income backend list and the income
     * label lists. An empty code returns "", and an unknown code throws at get(-1) so the caller
     * can fall back.
     */
    private String getShowIncomeValue(String cur, String valueFromBE) {
        String value = "";
        int position = -1;

        if(!valueFromBE.isEmpty()) {
            ArrayList<String> valueBEList = AttributesUtilities.incomeBackend();
            for (int i = 0; i < valueBEList.size(); i++) {
                if (valueFromBE.equalsIgnoreCase(valueBEList.get(i))) {
                    position = i;
                    break;
                }
            }

            switch (cur) {
                case "GBP":
                    value = AttributesUtilities.incomeGBP().get(position);
                    break;
                case "EUR":
                    value = AttributesUtilities.incomeEUR().get(position);
                    break;
                case "CNY":
                    value = AttributesUtilities.incomeCNY().get(position);
                    break;
                case "TWD":
                    value = AttributesUtilities.incomeTWD().get(position);
                    break;
                case "HKD":
                    value = AttributesUtilities.incomeHKD().get(position);
                    break;
                default:
                    value = AttributesUtilities.incomeUS().get(position);
                    break;
            }
        }
        return value;
    }

    /**
     * Formats a raw US-dollar net-worth code by its number of digits. "" and "0" give "",
     * 100000001 gives the top label, and 6 digits get a thousands comma ("250000" becomes "US$
     * 250,000"). 7 digits show the first digit as millions ("5000000" becomes "US$ 5 million"), 8
     * digits show two ("50000000" becomes "US$ 50 million"), and any other length shows the first
     * three digits as millions. A value too short for its substring throws and returns "".
     */
    private String getShowName(String value) {
        String name = "";
        try {
            if (!value.equalsIgnoreCase("") && !value.equalsIgnoreCase("0")) {
                if(value.equalsIgnoreCase("100000001")){
                    name = "More than US$ 100 million";
                }else {
                    if (value.length() == 6) {
                        String x = value;
                        x = x.substring(0, 3) + "," + x.substring(3, x.length());
                        name = "US$ " + x;
                    } else if (value.length() == 7) {
                        name = "US$ " + value.substring(0, 1) + " million";
                    } else if (value.length() == 8) {
                        name = "US$ " + value.substring(0, 2) + " million";
                    } else {
                        name = "US$ " + value.substring(0, 3) + " million";
                    }
                }
            }
        }catch (Exception e){

        }

        return name;
    }

    /**
     * Formats a raw US-dollar income code. "0" gives "", 1000001 gives the top label, and 7 digits
     * show the first digit as millions ("2000000" becomes "US$ 2 million"). 5 digits put a comma
     * after two digits ("50000" becomes "US$ 50,000"), and other lengths put it after three
     * ("150000" becomes "US$ 150,000"). An empty value reaches substring(0, 3), throws, and
     * returns "".
     */
    private String getShowNameIncome(String value) {
        String name = "";
        try {
            if (!value.equalsIgnoreCase("0")) {
                if(value.equalsIgnoreCase("1000001")){
                    name = "More than US$ 1 million";
                }else {
                    if (value.length() == 7) {
                        name = "US$ " + value.substring(0, 1) + " million";
                    } else {
                        if (value.length() == 5) {
                            String s = value;
                            s = s.substring(0, 2) + "," + s.substring(2, s.length());
                            name = "US$ " + s;
                        } else {
                            String s = value;
                            s = s.substring(0, 3) + "," + s.substring(3, s.length());
                            name = "US$ " + s;
                        }
                    }
                }
            }
        }catch (Exception e){

        }
        return name;
    }


    /**
     * A methodType of "POST", ignoring case, adds the member to the favourites. Any other value
     * sends a DELETE, while the signature still uses the given methodType and the bare path. The
     * tag passed on tells parseAndNotifyForFav which outcome arrived.
     */
    public void addRemoveFavourite(final Context mContext, String methodType, final String memberId) {
        final String uid = SAPreferences.readString(mContext, "uid");
        String endPoint = "users/" + uid + "/favorites/" + memberId;
        addHeaders(mContext, methodType, endPoint);
        if (methodType.equalsIgnoreCase("POST")) {
            SARestClient.post(endPoint, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    if (bytes != null) {
                        String response = new String(bytes);
                        parseAndNotifyForFav(mContext, response, "AddFav");
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    if (bytes != null) {
                        String response = new String(bytes);
                        // A suspension code in a failed response posts 40101013 instead of being
                        // parsed. Any other error body is parsed with a Fail tag.
                        if (ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(mContext, response)) {
                            EventBus.getDefault().post(new EventBean(40101013));
                        } else {
                            parseAndNotifyForFav(mContext, response, "AddFavFail");
                        }
                    }
                }
            });
        } else {
            // Only the DELETE adds ?return=boolean, and the query is not part of the signed path.
            String finalRequestEndPoint = endPoint + "?return=boolean";
            SARestClient.delete(finalRequestEndPoint, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    if (bytes != null) {
                        String response = new String(bytes);
                        parseAndNotifyForFav(mContext, response, "RemoveFav");
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    if(bytes != null){
                        String response = new String(bytes);
                        if (ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(mContext, response)) {
                            EventBus.getDefault().post(new EventBean(40101013));
                        } else {
                            parseAndNotifyForFav(mContext, response, "RemoveFavFail");
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs the warning check on metadata first. On an OK status it posts 111 for the tag AddFav
     * and 112 for every other tag. On an error status, a plain message_detail posts 103 with the
     * detail and then the message, a missing message_detail posts 113 with the tag, and an object
     * message_detail posts nothing.
     */
    private void parseAndNotifyForFav(Context mContext, String response, String tag) {
        if(!CommonUtility.isEmpty(response)){
            try {
                JSONObject mainObject = new JSONObject(response);
                if(mainObject.has("metadata")) {
                    JSONObject mDataObject = mainObject.getJSONObject("metadata");
                    ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(mContext, mDataObject);
                }
                if(mainObject.has("status")){
                    String status = mainObject.getString("status");
                    if(status.equalsIgnoreCase(Constants.OK)){
                        if(tag.equalsIgnoreCase("AddFav")) {
                            EventBus.getDefault().post(new EventBean(111, tag));
                        } else {
                            EventBus.getDefault().post(new EventBean(112, tag));
                        }
                    } else{
                        JSONObject errorObject = mainObject.getJSONObject("error");
                        if(errorObject.has("message_detail")) {
                            if (!(errorObject.get("message_detail") instanceof JSONObject)) {
                                final String errorMessage = errorObject.getString("message_detail");
                                final String message = errorObject.getString("message");
                                EventBus.getDefault().post(new EventBean(103, errorMessage, message));
                            }
                        } else {
                            EventBus.getDefault().post(new EventBean(113, tag));
                        }
                    }
                }
            } catch (JSONException e) {
                // JSON errors are only logged, so no event follows a malformed body.
                e.printStackTrace();
            }
        }
    }

    /**
     * POST hides the member, and any other methodType unhides it with a DELETE. Success and
     * failure bodies both go to parseAndNotify with the same tag. The status field then decides
     * the event, so an error body posts 122 instead of the action event.
     */
    public void memberHideUnhide(final Context mContext, String methodType, String memberId) {
        final String uid = SAPreferences.readString(mContext, "uid");
        String endPoint = "users/" + uid + "/hides/" + memberId;
        addHeaders(mContext, methodType, endPoint);
        if (methodType.equalsIgnoreCase("POST")) {
            SARestClient.post(endPoint, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    if (bytes != null) {
                        final String response = new String(bytes);
                        parseAndNotify(mContext, response, "hide");
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    if(bytes != null){
                        final String response = new String(bytes);
                        parseAndNotify(mContext, response, "hide");
                    }
                }

            });
        } else {
            SARestClient.delete(endPoint, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    if (bytes != null) {
                        final String response = new String(bytes);
                        parseAndNotify(mContext, response, "unhide");
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    if(bytes != null){
                        final String response = new String(bytes);
                        parseAndNotify(mContext, response, "unhide");
                    }
                }

            });
        }
    }

    /**
     * Built like memberHideUnhide but on the blocks path with the tags block and unblock. As
     * there, no callback checks for a suspension code, and a failure without a body posts nothing.
     */
    public void memberBlockUnblock(final Context mContext, String methodType, String memberId) {
        final String uid = SAPreferences.readString(mContext, "uid");
        String endPoint = "users/" + uid + "/blocks/" + memberId;
        addHeaders(mContext, methodType, endPoint);
        if (methodType.equalsIgnoreCase("POST")) {

            SARestClient.post(endPoint, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    if (bytes != null) {
                        final String response = new String(bytes);
                        parseAndNotify(mContext, response, "block");
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    if (bytes != null) {
                        final String response = new String(bytes);
                        parseAndNotify(mContext, response, "block");
                    }
                }
            });
        } else {
            // Any methodType other than POST lands here as an unblock.
            SARestClient.delete(endPoint, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    if (bytes != null) {
                        final String response = new String(bytes);
                        parseAndNotify(mContext, response, "unblock");
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    if(bytes != null) {
                        final String response = new String(bytes);
                        parseAndNotify(mContext, response, "unblock");
                    }
                }
            });
        }
    }

    // Revokes all private photo permissions shared by the user
    public void unshareAllPermissionsPrivatePhotos(final Context mContext, String methodType, String uid) {
        // The uid comes from the caller rather than from preferences. The request is always a
        // DELETE while methodType only feeds the signature. Both outcomes go to parseAndNotify
        // with the tag all, which posts 924 on an OK status.
        String endPoint = "users/" + uid + "/photo-permissions/delete-all";
        addHeaders(mContext, methodType, endPoint);
        SARestClient.delete(endPoint, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    final String response = new String(bytes);
                    parseAndNotify(mContext, response, "all");
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                if(bytes != null){
                    final String response = new String(bytes);
                    parseAndNotify(mContext, response, "all");
                }
            }

        });
    }

    /**
     * POST grants the member access to the user's private photos and posts 120 on an OK status.
     * Any other methodType revokes access with a DELETE and posts 121 on an OK status. Both use
     * the menu marker, like hide and block.
     */
    public void memberRequestPermissions(final Context mContext, String methodType, String memberId) {
        final String uid = SAPreferences.readString(mContext, "uid");
        String endPoint = "users/" + uid + "/photo-permissions/" + memberId;
        addHeaders(mContext, methodType, endPoint);
        if (methodType.equalsIgnoreCase("POST")) {
            SARestClient.post(endPoint, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    if (bytes != null) {
                        final String response = new String(bytes);
                        parseAndNotify(mContext, response, "permissions");
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    if(bytes != null){
                        final String response = new String(bytes);
                        parseAndNotify(mContext, response, "permissions");
                    }
                }
            });
        } else {
            // The revoke DELETE uses the same path as the grant, without a query string.
            SARestClient.delete(endPoint, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    if (bytes != null) {
                        final String response = new String(bytes);
                        parseAndNotify(mContext, response, "revokepermissions");
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    if(bytes != null){
                        final String response = new String(bytes);
                        parseAndNotify(mContext, response, "revokepermissions");
                    }
                }
            });
        }
    }

    // Request access to a member's private photos
    public void requestPrivatePhotos(final Context mContext, String methodType, String uid, JSONObject inputBody) {
        // Sends inputBody as JSON text in a POST body, under the JSON Content-Type set by
        // addHeaders. The request is always a POST, so methodType only affects the signature. Both
        // outcomes are parsed with the tag requestPhoto, which posts 127 with privateRequest on an
        // OK status.
        String endPoint = "users/" + uid + "/request-photos";
        addHeaders(mContext, methodType, endPoint);
        try {
            entityRequest = new StringEntity(inputBody.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This overload takes a Context and an entity, because this is the only request here that
        // carries a body.
        SARestClient.post(mContext, endPoint, entityRequest, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    final String response = new String(bytes);
                    parseAndNotify(mContext, response, "requestPhoto");
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                if(bytes != null){
                    final String response = new String(bytes);
                    parseAndNotify(mContext, response, "requestPhoto");
                }
            }
        });
    }

    /**
     * On an OK status, maps the tag to an event code: hide 114, unhide 115, block 117, unblock
     * 118, permissions 120 and revokepermissions 121, each with "menu". requestPhoto gives 127
     * with "privateRequest" and all gives 924; an unknown tag posts nothing. An error with a plain
     * message_detail posts 122, not the 103 the other parsers use, in the same argument order as
     * memberGet's failure event.
     */
    private void parseAndNotify(Context mContext, String response, String which) {
        if(!CommonUtility.isEmpty(response)){
            try {
                JSONObject mainObject = new JSONObject(response);
                // The warning check runs on every response that has metadata, before the status is
                // looked at.
                if(mainObject.has("metadata")) {
                    JSONObject mDataObject = mainObject.getJSONObject("metadata");
                    ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(mContext, mDataObject);
                }
                if(mainObject.has("status")){
                    String status = mainObject.getString("status");
                    if(status.equalsIgnoreCase(Constants.OK)){
                        if(which.equalsIgnoreCase("hide")) {
                            EventBus.getDefault().post(new EventBean(114, "menu"));
                        } else if(which.equalsIgnoreCase("unhide")) {
                            EventBus.getDefault().post(new EventBean(115, "menu"));
                        } else if (which.equalsIgnoreCase("block")) {
                            EventBus.getDefault().post(new EventBean(117, "menu"));
                        } else if (which.equalsIgnoreCase("unblock")) {
                            EventBus.getDefault().post(new EventBean(118, "menu"));
                        } else if (which.equalsIgnoreCase("permissions")) {
                            EventBus.getDefault().post(new EventBean(120, "menu"));
                        } else if (which.equalsIgnoreCase("revokepermissions")) {
                            EventBus.getDefault().post(new EventBean(121, "menu"));
                        } else if (which.equalsIgnoreCase("requestPhoto")) {
                            EventBus.getDefault().post(new EventBean(127, "privateRequest"));
                        } else if (which.equalsIgnoreCase("all")) {
                            EventBus.getDefault().post(new EventBean(924, "all"));
                        }
                    } else{
                        JSONObject errorObject = mainObject.getJSONObject("error");
                        if (errorObject.has("message_detail")) {
                            if (errorObject.get("message_detail") instanceof JSONObject) {
                                errorObject.getJSONObject("message_detail");
                            } else {
                                final String message = errorObject.getString("message");
                                final String errorMessage = errorObject.getString("message_detail");
                                EventBus.getDefault().post(new EventBean(122, errorMessage, message, ""));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // JSON errors are only logged, and no event follows.
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the client's shared headers for one request: it clears them, then sets
     * Content-Type, api_key, a Date from the current time and an Authorization value. The key from
     * makeAuthorizationKey combines the api key, the api secret, the method, the endpoint path,
     * that same Date string and a value from sixNumberRandom. It is then Base64-encoded behind
     * "Basic ", so the server can check it against the Date and method it receives.
     */
    private void addHeaders(Context context, String methodName, String apiEndPoint) {
        SARestClient.removeHeader();
        SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");
        Calendar c = Calendar.getInstance();
        String apiKey = SAPreferences.readString(context, "api_key");
        SARestClient.addHeader("api_key", apiKey);
        String result = null;
        try {
            // c.getTime() becomes text through Date.toString in the device's default time zone and
            // then passes through URLDecoder.decode. The same string is both sent as Date and
            // signed.
            result = URLDecoder.decode(String.valueOf(c.getTime()), "UTF-8");
            SARestClient.addHeader("Date", result);
            String key = MakeAuthorizationHelper.makeAuthorizationKey(SAPreferences.readString(context, "api_key"), SAPreferences.readString(context, "api_secret"), methodName, apiEndPoint, result, MakeAuthorizationHelper.sixNumberRandom());
            // The method and path signed here must match what the request sends, which is why
            // callers pass the bare path without a query string.
            String authorization = "Basic " + MakeAuthorizationHelper.base64(key);
            SARestClient.addHeader("Authorization", authorization);
        } catch (UnsupportedEncodingException e) {
            // If decoding throws, the request goes out with Content-Type and api_key but without
            // Date or Authorization.
            e.printStackTrace();
        }
    }

    /**
     * Signs as POST and turns the map into a JSONObject before delegating to the JSON overload.
     */
    public void requestPrivatePhotos(Context mContext, String uid, Map<String, Object> inputBody) {
        requestPrivatePhotos(mContext, "POST", uid, new JSONObject(inputBody));
    }

    /** Records that the member's profile was viewed; the answer is not used. */
    public void registerMemberViewed(String uid, String memberId) {
        // A successKey of 0 makes memberGet post no event on success or on failure.
        memberGet("users/profileview/" + uid + "/" + memberId, 0);
    }

    /** The gifts sent to the member: stored in the cache, then 7098111. */
    public void getGiftsCount(String uid, String memberId) {
        memberGet("graphql/realgifts/" + uid + "/member/" + memberId, 7098111);
    }

    /** Asks the member to get verified: 7667111, or 122 with the error. */
    public void requestAskVerify(String uid, String memberId) {
        memberGet("users/" + uid + "/requestbackgroundverify/" + memberId, 7667111);
    }

    /** Asks the member to upload more photos: 7667111, or 122 with the error. */
    public void requestUploadOne(String uid, String memberId) {
        memberGet("users/" + uid + "/request-more-upload-photo/" + memberId, 7667111);
    }

    /**
     * Shared GET for the small member calls. It takes the Context from the cache manager because
     * these public methods receive none, so the cache must already hold one. successKey serves
     * both as the event code and as the mode that decides any extra work on success and whether
     * failures are reported.
     */
    private void memberGet(String path, final int successKey) {
        Context mContext = ModelManager.getInstance().getCacheManager().getContext();
        addHeaders(mContext, "GET", path);
        SARestClient.get(path, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (successKey == 7098111) {
                    try {
                        // optInt gives 0 when total_gift_sent is missing or not numeric, so such a
                        // body caches 0. Malformed JSON is only logged, and the event is still
                        // posted.
                        ModelManager.getInstance().getCacheManager().setTotalGiftsSent(new JSONObject(new String(bytes)).optInt("total_gift_sent"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Any non-zero key is posted as it is, so a successful gifts or prompt call uses
                // its key as the event code.
                if (successKey != 0)
                    EventBus.getDefault().post(new EventBean(successKey));
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Failures of the view and gifts calls are silent, and only key 7667111 reports
                // them.
                if (successKey == 7667111) {
                    String message = "", messageDetail = "";
                    try {
                        JSONObject errorObject = new JSONObject(new String(bytes)).getJSONObject("error");
                        // optString gives "" for missing fields. A body that is missing or is not
                        // JSON is caught and leaves both strings empty, so every failure of this
                        // key still posts 122.
                        message = errorObject.optString("message");
                        messageDetail = errorObject.optString("message_detail");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(new EventBean(122, messageDetail, message, ""));
                }
            }
        });
    }
}
