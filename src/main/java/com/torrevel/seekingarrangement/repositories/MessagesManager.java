/*
 * Fetches a user's conversation list over REST, turns the JSON reply into MessagesUserModel rows
 * and inbox-filter selections, and stores both on the shared ModelManager cache. Results are not
 * returned; each outcome is posted as an EventBean code on the default EventBus. The class can
 * also save the inbox filter with a POST and delete one conversation with a DELETE, and each of
 * those posts its own status code. Every request first calls addHeaders, which resets the
 * SARestClient headers and signs the request for the given method and path. For that reason
 * addHeaders must run just before the client call it belongs to. Replies arrive later in
 * asynchronous handlers, and a failure body is parsed the same way as a success body.
 */
package com.torrevel.seekingarrangement.repositories;

import android.content.Context;

import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.MessagesUserModel;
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
import java.net.URLDecoder;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only two fields, and each call rewrites them; parsed data goes into ModelManager's cache
 * maps and lists, and callers learn the outcome from the EventBus codes.
 */
public class MessagesManager {

    /**
     * Set to a new list each time a "data" array is parsed, then appended to the cache's
     * messagesResults, so it only ever holds the rows of the most recent page.
     */
    private ArrayList<Object> localItemsMessages = null;
    /**
     * Request body for the most recent saveMessagesFilter call, built just before the post that
     * sends it.
     */
    private StringEntity stringEntity = null;

    /**
     * Starts an asynchronous GET and returns at once; the reply is handled in the callbacks below.
     * fetchQuery is appended straight after the uid, and the "with" parameter is joined to it with
     * '&', so fetchQuery supplies the rest of the path plus an opening query string. For example,
     * uid "42" with fetchQuery "/conversations?page=2" requests
     * "users/42/conversations?page=2&with=…". isFirst only changes what is posted when the
     * returned page is empty.
     */
    public void getResultsForMessages(final Context mContext, String uid, String fetchQuery, final String tag, final boolean isFirst) {
        try {
            // The signature is computed over "users/{uid}/conversations" without the query part.
            // The headers are shared client state, so they must be set right before this get and
            // not earlier.
            addHeaders(mContext, "GET", "users/" + uid + "/conversations");
            SARestClient.get("users/" + uid + fetchQuery+"&with=isMemberHasPrivatePhotoPermission,isUserReportedAlready", new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int i, Header[] headers, byte[] responseBody) {
                    // A success with no body posts no event, so listeners hear nothing for that
                    // request.
                    if (responseBody != null) {
                        // new String(byte[]) decodes with the platform default charset.
                        String response = new String(responseBody);
                        parseAndCacheData(mContext, response, tag, isFirst);
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        // Checks the suspension status before anything else; when it reports true,
                        // code 40101013 is posted and the body is not parsed for conversations.
                        if (ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().checkSuspensionCode(mContext, response)) {
                            EventBus.getDefault().post(new EventBean(40101013));
                        } else {
                            // Otherwise an error body goes through the normal parser. A JSON body
                            // whose status is not OK only updates metadata there and posts no list
                            // event.
                            parseAndCacheData(mContext, response, tag, isFirst);
                        }
                    } else {
                        // A failure without a body (for example, no connection) posts 6756, the
                        // same code used for request setup and JSON errors.
                        EventBus.getDefault().post(new EventBean(6756));
                    }
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    long percentage = 100 * bytesWritten / totalSize;
                }

            });

        } catch (Exception e) {
            // Any exception while building or sending the request is reported with the same 6756
            // code as a failed parse.
            e.printStackTrace();
            EventBus.getDefault().post(new EventBean(6756));
        }
    }


    /**
     * Parses one conversations reply. Metadata is applied first, whatever the status; then, only
     * when status equals Constants.OK ignoring case, the filter block and the data block are read
     * in that order. Filter entries are written into hashMapMessagefilters one by one as they are
     * read, so a JSONException partway through leaves the earlier entries in the cache and posts
     * 6756.
     */
    private void parseAndCacheData(Context mContext, String response, String tag, boolean isFirst) {
        try {
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.has("metadata")) {
                JSONObject metaDataObject = mainObject.getJSONObject("metadata");
                ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(mContext, metaDataObject);
            }
            // Reads the same metadata object a second time, for the warning manager, after the
            // common metadata update has run.
            if (mainObject.has("metadata")) {
                JSONObject mDataObject = mainObject.getJSONObject("metadata");
                ModelManager.getInstance().getCheckAndReturnStickWarningStatusManager().warningType(mContext, mDataObject);
            }
            // A reply without "status" ends here with no event posted.
            if (mainObject.has("status")) {
                String status = mainObject.getString("status");
                if (status.equalsIgnoreCase(Constants.OK)) {
                    if (mainObject.has("response")) {
                        JSONObject responseObject = mainObject.getJSONObject("response");
                        // If "response" or "conversations" is missing, no filter or list event is
                        // posted for this reply.
                        if (responseObject.has("conversations")) {
                            JSONObject conversationsObject = responseObject.getJSONObject("conversations");
                            // Option lists for profile attributes, keyed by attribute name, each
                            // holding id/value beans; the array filters below are translated
                            // through them. When this map is null, the whole filter block is
                            // skipped.
                            HashMap<String, ArrayList<SelectOptionsBean>> hm = ModelManager.getInstance().getCacheManager().getHashMapProfileAttributes();

                            // Only an object-valued "filter" is read; an array, string or JSON
                            // null leaves the cached filters untouched.
                            if (hm != null && conversationsObject.has("filter")) {
                                if (conversationsObject.get("filter") instanceof JSONObject) {
                                    JSONObject filterObject = conversationsObject.getJSONObject("filter");
                                    // Each id in the reply's ethnicity array is matched, ignoring
                                    // case, against the cached ethnicity options, and a new bean
                                    // copies the matching option's id and display value. For
                                    // example, a reply of ["2","5"] against options with ids 1–6
                                    // stores two beans carrying the cached labels for 2 and 5. Ids
                                    // with no matching option are dropped.
                                    if (filterObject.has("ethnicity")) {
                                        // getJSONArray throws JSONException when the value is not
                                        // an array; the outer catch then posts 6756 and skips
                                        // everything after this point.
                                        JSONArray ethnicityArray = filterObject.getJSONArray("ethnicity");
                                        ArrayList<SelectOptionsBean> selectOptionsBeanArrayListEth = null;
                                        if (ethnicityArray != null) {
                                            selectOptionsBeanArrayListEth = new ArrayList<>();
                                            for (int i = 0; i < ethnicityArray.length(); i++) {
                                                SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                                                ArrayList<SelectOptionsBean> selectOptionsBeanArrayList = hm.get("ethnicity");
                                                for (int j = 0; j < selectOptionsBeanArrayList.size(); j++) {
                                                    if (ethnicityArray.getString(i).equalsIgnoreCase(selectOptionsBeanArrayList.get(j).getId())) {
                                                        selectOptionsBean.setId(selectOptionsBeanArrayList.get(j).getId());
                                                        selectOptionsBean.setValue(selectOptionsBeanArrayList.get(j).getValue());
                                                        selectOptionsBeanArrayListEth.add(selectOptionsBean);
                                                    }
                                                }
                                            }
                                        }
                                        // put replaces the whole list for the key, so an empty
                                        // array in the reply clears any earlier ethnicity
                                        // selection.
                                        if (selectOptionsBeanArrayListEth != null) {
                                            ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("ethnicity", selectOptionsBeanArrayListEth);
                                        }
                                    }
                                    // Body type is matched the same way as ethnicity, against the
                                    // cached "body_type" options, and replaces the stored list.
                                    if (filterObject.has("body_type")) {
                                        JSONArray bodyTypeArray = filterObject.getJSONArray("body_type");
                                        ArrayList<SelectOptionsBean> selectOptionsBeanArrayListBt = null;
                                        if (bodyTypeArray != null) {
                                            selectOptionsBeanArrayListBt = new ArrayList<>();
                                            for (int i = 0; i < bodyTypeArray.length(); i++) {
                                                SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                                                ArrayList<SelectOptionsBean> selectOptionsBeanArrayList = hm.get("body_type");
                                                for (int j = 0; j < selectOptionsBeanArrayList.size(); j++) {
                                                    if (bodyTypeArray.getString(i).equalsIgnoreCase(selectOptionsBeanArrayList.get(j).getId())) {
                                                        selectOptionsBean.setId(selectOptionsBeanArrayList.get(j).getId());
                                                        selectOptionsBean.setValue(selectOptionsBeanArrayList.get(j).getValue());
                                                        selectOptionsBeanArrayListBt.add(selectOptionsBean);
                                                    }
                                                }
                                            }
                                        }
                                        if (selectOptionsBeanArrayListBt != null) {
                                            ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("body_type", selectOptionsBeanArrayListBt);
                                        }
                                    }

                                    // Budget ids are translated through the cached "budget"
                                    // options with the same case-insensitive id match.
                                    if (filterObject.has("budget")) {
                                        JSONArray budgetArray = filterObject.getJSONArray("budget");
                                        ArrayList<SelectOptionsBean> selectOptionsBeanArrayListBu = null;
                                        if (budgetArray != null) {
                                            selectOptionsBeanArrayListBu = new ArrayList<>();
                                            for (int i = 0; i < budgetArray.length(); i++) {
                                                SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                                                ArrayList<SelectOptionsBean> selectOptionsBeanArrayList = hm.get("budget");
                                                for (int j = 0; j < selectOptionsBeanArrayList.size(); j++) {
                                                    if (budgetArray.getString(i).equalsIgnoreCase(selectOptionsBeanArrayList.get(j).getId())) {
                                                        selectOptionsBean.setId(selectOptionsBeanArrayList.get(j).getId());
                                                        selectOptionsBean.setValue(selectOptionsBeanArrayList.get(j).getValue());
                                                        selectOptionsBeanArrayListBu.add(selectOptionsBean);
                                                    }
                                                }
                                            }
                                        }
                                        if (selectOptionsBeanArrayListBu != null) {
                                            ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("budget", selectOptionsBeanArrayListBu);
                                        }
                                    }

                                    // Income ids are translated through the cached "income"
                                    // options with the same case-insensitive id match.
                                    if (filterObject.has("income")) {
                                        JSONArray incomeArray = filterObject.getJSONArray("income");
                                        ArrayList<SelectOptionsBean> selectOptionsBeanArrayListIncome = null;
                                        if (incomeArray != null) {
                                            selectOptionsBeanArrayListIncome = new ArrayList<>();
                                            for (int i = 0; i < incomeArray.length(); i++) {
                                                SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                                                ArrayList<SelectOptionsBean> selectOptionsBeanArrayList = hm.get("income");
                                                for (int j = 0; j < selectOptionsBeanArrayList.size(); j++) {
                                                    if (incomeArray.getString(i).equalsIgnoreCase(selectOptionsBeanArrayList.get(j).getId())) {
                                                        selectOptionsBean.setId(selectOptionsBeanArrayList.get(j).getId());
                                                        selectOptionsBean.setValue(selectOptionsBeanArrayList.get(j).getValue());
                                                        selectOptionsBeanArrayListIncome.add(selectOptionsBean);
                                                    }
                                                }
                                            }
                                        }
                                        if (selectOptionsBeanArrayListIncome != null) {
                                            ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("income", selectOptionsBeanArrayListIncome);
                                        }
                                    }

                                    // Net worth ids are translated through the cached "net_worth"
                                    // options with the same case-insensitive id match.
                                    if (filterObject.has("net_worth")) {
                                        JSONArray netWorthArray = filterObject.getJSONArray("net_worth");
                                        ArrayList<SelectOptionsBean> selectOptionsBeanArrayListNetWorth = null;
                                        if (netWorthArray != null) {
                                            selectOptionsBeanArrayListNetWorth = new ArrayList<>();
                                            for (int i = 0; i < netWorthArray.length(); i++) {
                                                SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                                                ArrayList<SelectOptionsBean> selectOptionsBeanArrayList = hm.get("net_worth");
                                                for (int j = 0; j < selectOptionsBeanArrayList.size(); j++) {
                                                    if (netWorthArray.getString(i).equalsIgnoreCase(selectOptionsBeanArrayList.get(j).getId())) {
                                                        selectOptionsBean.setId(selectOptionsBeanArrayList.get(j).getId());
                                                        selectOptionsBean.setValue(selectOptionsBeanArrayList.get(j).getValue());
                                                        selectOptionsBeanArrayListNetWorth.add(selectOptionsBean);
                                                    }
                                                }
                                            }
                                        }
                                        if (selectOptionsBeanArrayListNetWorth != null) {
                                            ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("net_worth", selectOptionsBeanArrayListNetWorth);
                                        }
                                    }
                                    // Only the key's presence counts; its value is ignored, and a
                                    // single bean with id "drink" and value "on" is stored. When
                                    // the key is absent, any "no-drink" entry from an earlier
                                    // reply stays in the map.
                                    if (filterObject.has("no-drink")) {
                                        ArrayList<SelectOptionsBean> selectOptionsBeenNoDrink = new ArrayList<>();
                                        SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                                        selectOptionsBean.setId("drink");
                                        selectOptionsBean.setValue("on");
                                        selectOptionsBeenNoDrink.add(selectOptionsBean);
                                        ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("no-drink", selectOptionsBeenNoDrink);
                                    }

                                    // Presence-only flag, handled like no-drink, with id "smoke".
                                    if (filterObject.has("no-smoke")) {
                                        ArrayList<SelectOptionsBean> selectOptionsBeenNoDrink = new ArrayList<>();
                                        SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                                        selectOptionsBean.setId("smoke");
                                        selectOptionsBean.setValue("on");
                                        selectOptionsBeenNoDrink.add(selectOptionsBean);
                                        ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("no-smoke", selectOptionsBeenNoDrink);
                                    }

                                    // Presence-only flag, handled like no-drink, with id
                                    // "children".
                                    if (filterObject.has("no-children")) {
                                        ArrayList<SelectOptionsBean> selectOptionsBeenNoDrink = new ArrayList<>();
                                        SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                                        selectOptionsBean.setId("children");
                                        selectOptionsBean.setValue("on");
                                        selectOptionsBeenNoDrink.add(selectOptionsBean);
                                        ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("no-children", selectOptionsBeenNoDrink);
                                    }

                                    // The radius value is stored as text, and a separate
                                    // "radius-filter" entry records whether it was present: "1"
                                    // here, "0" in the else branch. When radius is absent, only
                                    // the flag changes, and any earlier "radius" entry is kept.
                                    if (filterObject.has("radius")) {
                                        ArrayList<SelectOptionsBean> selectOptionsBeenNoDrink = new ArrayList<>();
                                        SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                                        selectOptionsBean.setId("radius");
                                        selectOptionsBean.setValue(filterObject.getString("radius"));
                                        selectOptionsBeenNoDrink.add(selectOptionsBean);
                                        ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("radius", selectOptionsBeenNoDrink);

                                        ArrayList<SelectOptionsBean> selectOptionsRadius = new ArrayList<>();
                                        SelectOptionsBean selectOptionsBeanradius = new SelectOptionsBean();
                                        selectOptionsBeanradius.setId("radius-filter");
                                        selectOptionsBeanradius.setValue("1");
                                        selectOptionsRadius.add(selectOptionsBeanradius);
                                        ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("radius-filter", selectOptionsRadius);

                                    } else {
                                        ArrayList<SelectOptionsBean> selectOptionsRadius = new ArrayList<>();
                                        SelectOptionsBean selectOptionsBeanradius = new SelectOptionsBean();
                                        selectOptionsBeanradius.setId("radius-filter");
                                        selectOptionsBeanradius.setValue("0");
                                        selectOptionsRadius.add(selectOptionsBeanradius);
                                        ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("radius-filter", selectOptionsRadius);
                                    }

                                    // min-age and max-age both write "age-filter", and the max-age
                                    // block runs later, so its branch wins. For example, min-age
                                    // present with max-age absent stores min-age but leaves
                                    // age-filter at "0".
                                    if (filterObject.has("min-age")) {

                                        ArrayList<SelectOptionsBean> selectOptionsBeenNoDrink = new ArrayList<>();
                                        SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                                        selectOptionsBean.setId("min-age");
                                        selectOptionsBean.setValue(filterObject.getString("min-age"));
                                        selectOptionsBeenNoDrink.add(selectOptionsBean);
                                        ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("min-age", selectOptionsBeenNoDrink);


                                        ArrayList<SelectOptionsBean> selectOptionsRadius = new ArrayList<>();
                                        SelectOptionsBean selectOptionsBeanradius = new SelectOptionsBean();
                                        selectOptionsBeanradius.setId("age-filter");
                                        selectOptionsBeanradius.setValue("1");
                                        selectOptionsRadius.add(selectOptionsBeanradius);
                                        ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("age-filter", selectOptionsRadius);
                                    } else {
                                        ArrayList<SelectOptionsBean> selectOptionsRadius = new ArrayList<>();
                                        SelectOptionsBean selectOptionsBeanradius = new SelectOptionsBean();
                                        selectOptionsBeanradius.setId("age-filter");
                                        selectOptionsBeanradius.setValue("0");
                                        selectOptionsRadius.add(selectOptionsBeanradius);
                                        ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("age-filter", selectOptionsRadius);
                                    }


                                    // The branch taken here sets the final "age-filter" value for
                                    // this reply, overwriting whatever the min-age block wrote.
                                    if (filterObject.has("max-age")) {

                                        ArrayList<SelectOptionsBean> selectOptionsBeenNoDrink = new ArrayList<>();
                                        SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                                        selectOptionsBean.setId("max-age");
                                        selectOptionsBean.setValue(filterObject.getString("max-age"));
                                        selectOptionsBeenNoDrink.add(selectOptionsBean);
                                        ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("max-age", selectOptionsBeenNoDrink);


                                        ArrayList<SelectOptionsBean> selectOptionsRadius = new ArrayList<>();
                                        SelectOptionsBean selectOptionsBeanradius = new SelectOptionsBean();
                                        selectOptionsBeanradius.setId("age-filter");
                                        selectOptionsBeanradius.setValue("1");
                                        selectOptionsRadius.add(selectOptionsBeanradius);
                                        ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("age-filter", selectOptionsRadius);
                                    } else {
                                        ArrayList<SelectOptionsBean> selectOptionsRadius = new ArrayList<>();
                                        SelectOptionsBean selectOptionsBeanradius = new SelectOptionsBean();
                                        selectOptionsBeanradius.setId("age-filter");
                                        selectOptionsBeanradius.setValue("0");
                                        selectOptionsRadius.add(selectOptionsBeanradius);
                                        ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("age-filter", selectOptionsRadius);
                                    }


                                    // min-height and max-height share "height-filter" in the same
                                    // way as the age keys, so the max-height branch below decides
                                    // its final value.
                                    if (filterObject.has("min-height")) {

                                        ArrayList<SelectOptionsBean> selectOptionsBeenNoDrink = new ArrayList<>();
                                        SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                                        selectOptionsBean.setId("min-height");
                                        selectOptionsBean.setValue(filterObject.getString("min-height"));
                                        selectOptionsBeenNoDrink.add(selectOptionsBean);
                                        ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("min-height", selectOptionsBeenNoDrink);

                                        ArrayList<SelectOptionsBean> selectOptionsRadius = new ArrayList<>();
                                        SelectOptionsBean selectOptionsBeanradius = new SelectOptionsBean();
                                        selectOptionsBeanradius.setId("height-filter");
                                        selectOptionsBeanradius.setValue("1");
                                        selectOptionsRadius.add(selectOptionsBeanradius);
                                        ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("height-filter", selectOptionsRadius);
                                    } else {
                                        ArrayList<SelectOptionsBean> selectOptionsRadius = new ArrayList<>();
                                        SelectOptionsBean selectOptionsBeanradius = new SelectOptionsBean();
                                        selectOptionsBeanradius.setId("height-filter");
                                        selectOptionsBeanradius.setValue("0");
                                        selectOptionsRadius.add(selectOptionsBeanradius);
                                        ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("height-filter", selectOptionsRadius);
                                    }


                                    // The branch taken here sets the final "height-filter": "1"
                                    // only when max-height is present.
                                    if (filterObject.has("max-height")) {

                                        ArrayList<SelectOptionsBean> selectOptionsBeenNoDrink = new ArrayList<>();
                                        SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                                        selectOptionsBean.setId("max-height");
                                        selectOptionsBean.setValue(filterObject.getString("max-height"));
                                        selectOptionsBeenNoDrink.add(selectOptionsBean);
                                        ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("max-height", selectOptionsBeenNoDrink);


                                        ArrayList<SelectOptionsBean> selectOptionsRadius = new ArrayList<>();
                                        SelectOptionsBean selectOptionsBeanradius = new SelectOptionsBean();
                                        selectOptionsBeanradius.setId("height-filter");
                                        selectOptionsBeanradius.setValue("1");
                                        selectOptionsRadius.add(selectOptionsBeanradius);
                                        ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("height-filter", selectOptionsRadius);
                                    } else {
                                        ArrayList<SelectOptionsBean> selectOptionsRadius = new ArrayList<>();
                                        SelectOptionsBean selectOptionsBeanradius = new SelectOptionsBean();
                                        selectOptionsBeanradius.setId("height-filter");
                                        selectOptionsBeanradius.setValue("0");
                                        selectOptionsRadius.add(selectOptionsBeanradius);
                                        ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("height-filter", selectOptionsRadius);
                                    }



                                    // global-filter, message_word_size and message_contain_words
                                    // are stored as their text values only when present; when
                                    // absent, earlier entries are kept.
                                    if (filterObject.has("global-filter")) {
                                        ArrayList<SelectOptionsBean> selectOptionsBeenNoDrink = new ArrayList<>();
                                        SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                                        selectOptionsBean.setId("global-filter");
                                        selectOptionsBean.setValue(filterObject.getString("global-filter"));
                                        selectOptionsBeenNoDrink.add(selectOptionsBean);
                                        ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("global-filter", selectOptionsBeenNoDrink);
                                    }


                                    if (filterObject.has("message_word_size")) {
                                        ArrayList<SelectOptionsBean> selectOptionsBeenNoDrink = new ArrayList<>();
                                        SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                                        selectOptionsBean.setId("message_word_size");
                                        selectOptionsBean.setValue(filterObject.getString("message_word_size"));
                                        selectOptionsBeenNoDrink.add(selectOptionsBean);
                                        ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("message_word_size", selectOptionsBeenNoDrink);
                                    }


                                    if (filterObject.has("message_contain_words")) {
                                        ArrayList<SelectOptionsBean> selectOptionsBeenNoDrink = new ArrayList<>();
                                        SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                                        selectOptionsBean.setId("message_contain_words");
                                        selectOptionsBean.setValue(filterObject.getString("message_contain_words"));
                                        selectOptionsBeenNoDrink.add(selectOptionsBean);
                                        ModelManager.getInstance().getCacheManager().hashMapMessagefilters.put("message_contain_words", selectOptionsBeenNoDrink);
                                    }

                                }
                            }


                            // A conversations object without "data" posts 702. A "data" value that
                            // is present but not an array posts nothing.
                            if (conversationsObject.has("data")) {
                                if (conversationsObject.get("data") instanceof JSONArray) {
                                    JSONArray dataArray = conversationsObject.getJSONArray("data");
                                    // A fresh list is built for each page; earlier pages stay only
                                    // in the cache's messagesResults.
                                    localItemsMessages = new ArrayList<>();
                                    // Every entry in the data array produces exactly one row, even
                                    // when its participants are missing or empty, in which case
                                    // the row carries only the conversation uid.
                                    if (dataArray.length() > 0) {
                                        for (int i = 0; i < dataArray.length(); i++) {
                                            MessagesUserModel messagesUserModel = new MessagesUserModel();
                                            JSONObject conversationObject = dataArray.getJSONObject(i);
                                            // The conversation's own uid defaults to an empty
                                            // string; the other member's uid is read separately
                                            // from the participant.
                                            messagesUserModel.setUid(conversationObject.has("uid") ? conversationObject.getString("uid") : "");

                                            // Only the first participant in the array is read; any
                                            // others are ignored.
                                            if (conversationObject.has("participants")) {
                                                if (conversationObject.get("participants") instanceof JSONArray) {
                                                    JSONArray participantArray = conversationObject.getJSONArray("participants");
                                                    if (participantArray.length() > 0) {
                                                        JSONObject participantObject = participantArray.getJSONObject(0);

                                                        // Both start empty, so a missing sex or account_type
                                                        // falls into the else branches of the username
                                                        // fallback below.
                                                        String account_type = "";
                                                        String sex = "";
                                                        messagesUserModel.setmAge(participantObject.has("age") ? participantObject.getString("age") : "");
                                                        if (participantObject.has("sex")) {
                                                            sex = participantObject.getString("sex");
                                                            messagesUserModel.setSex(sex);
                                                        }

                                                        if (participantObject.has("uid")) {
                                                            messagesUserModel.setMemberUid(participantObject.getString("uid"));
                                                        }

                                                        // account_type is read before username because the
                                                        // fallback name for an empty username depends on it.
                                                        if (participantObject.has("account_type")) {
                                                            account_type = participantObject.getString("account_type");
                                                        }
                                                        // When "username" is absent, the model's name is
                                                        // left unset. An empty string is replaced by a fixed
                                                        // label instead.
                                                        if (participantObject.has("username")) {
                                                            String username = participantObject.getString("username");

                                                            // Fallback label: an account type equal to
                                                            // Constants.GENEROUS_TYPE picks one of two labels by
                                                            // sex (only "male", ignoring case, gets the first),
                                                            // and any other account type gets a third label. For
                                                            // example, a generous account with sex "female" or a
                                                            // missing sex gets the second label.
                                                            if (username.isEmpty()) {
                                                                if (account_type.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                                                                    if (sex.equalsIgnoreCase("male")) {
                                                                        username = "Sugar Daddy";
                                                                    } else {
                                                                        username = "Sugar Mommy";
                                                                    }

                                                                } else {
                                                                    username = "Sugar Baby";
                                                                }
                                                            }
                                                            messagesUserModel.setmName(username);
                                                        }

                                                        // A profile_pic object supplies its "thumb" URL. A
                                                        // JSON null or any non-object value, or an object
                                                        // without "thumb", sets a fixed constant URL string.
                                                        // When the key is absent, the image URL is left
                                                        // unset.
                                                        if (participantObject.has("profile_pic")) {
                                                            if (participantObject.get("profile_pic") != null) {
                                                                if (participantObject.get("profile_pic") instanceof JSONObject) {
                                                                    JSONObject profile_picObj = participantObject.getJSONObject("profile_pic");
                                                                    messagesUserModel.setmImageURL(profile_picObj.has("thumb") ? profile_picObj.getString("thumb") : "https://empty");
                                                                } else {
                                                                    messagesUserModel.setmImageURL("https://empty");
                                                                }
                                                            } else {
                                                                messagesUserModel.setmImageURL("https://empty");
                                                            }
                                                        }

                                                        // Only the city of an object-valued location is
                                                        // used; a non-object location leaves it unset, and
                                                        // an object without "city" stores an empty string.
                                                        if (participantObject.has("location")) {
                                                            if (participantObject.get("location") instanceof JSONObject) {
                                                                JSONObject primaryLocationObject = participantObject.getJSONObject("location");
                                                                messagesUserModel.setmLocation(primaryLocationObject.has("city") ? primaryLocationObject.getString("city") : "");
                                                            }
                                                        }

                                                        // getString converts JSON booleans and numbers to
                                                        // text, so these flags are stored as strings such as
                                                        // "true" or "1", with an empty string when the key
                                                        // is absent.
                                                        messagesUserModel.setIs_premium_member(participantObject.has("is_premium_member") ? participantObject.getString("is_premium_member") : "");
                                                        messagesUserModel.setIs_diamond(participantObject.has("is_diamond_member") ? participantObject.getString("is_diamond_member") : "");
                                                        messagesUserModel.setIs_online(participantObject.has("is_online") ? participantObject.getString("is_online") : "");
                                                        // getJSONObject throws when last_message is not an
                                                        // object, for example JSON null; that aborts the
                                                        // whole reply through the JSONException catch and
                                                        // posts 6756.
                                                        if (conversationObject.has("last_message")) {
                                                            JSONObject last_message = conversationObject.getJSONObject("last_message");
                                                            if (last_message.has("body")) {
                                                                messagesUserModel.setLastMessageContent(last_message.getString("body"));
                                                            }
                                                            if (last_message.has("viewed_at")) {
                                                                messagesUserModel.setViewed_at(last_message.getString("viewed_at"));
                                                            }
                                                            // A non-empty updated_at is turned into display text
                                                            // by CommonUtility.time using the context. An empty
                                                            // value shows "N/A". When the key is missing, the
                                                            // time text stays unset.
                                                            if (last_message.has("updated_at")) {
                                                                String lastActive = last_message.getString("updated_at");
                                                                if (!CommonUtility.isEmpty(lastActive)) {
                                                                    messagesUserModel.setmTimeAgo(CommonUtility.time(mContext, lastActive));
                                                                } else {
                                                                    messagesUserModel.setmTimeAgo("N/A");
                                                                }
                                                            }
                                                            // is_approved is read from the participant but sits
                                                            // inside the last_message block, so conversations
                                                            // without a last message never get it set.
                                                            messagesUserModel.setIs_approved(participantObject.has("is_approved") ? participantObject.getString("is_approved") : "");
                                                        }
                                                    }
                                                }
                                            }
                                            // The row is added even when participant parsing found
                                            // nothing, which keeps the row count equal to the data
                                            // array's length.
                                            localItemsMessages.add(messagesUserModel);
                                        }

                                        //add model to caching manager
                                        ModelManager.getInstance().getCacheManager().messagesResults.addAll(localItemsMessages);

                                        // A non-empty page posts 701 with "yes" after its rows
                                        // have been appended to the cached list.
                                        EventBus.getDefault().post(new EventBean(701, "yes"));
                                    } else {
                                        // For an empty page, isFirst tells the cases apart: the
                                        // first request posts 701 with "no", meaning there are no
                                        // conversations at all, and a later page posts "yes", so
                                        // an empty later page looks like a normal load. Adding the
                                        // empty list leaves the cache unchanged.
                                        if (isFirst) {
                                            ModelManager.getInstance().getCacheManager().messagesResults.addAll(localItemsMessages);
                                            EventBus.getDefault().post(new EventBean(701, "no"));
                                        } else {
                                            EventBus.getDefault().post(new EventBean(701, "yes"));
                                        }
                                    }
                                }
                            } else {
                                EventBus.getDefault().post(new EventBean(702));
                            }
                        }
                    }
                    parseAndCacheResults();
                }
            }
        } catch (JSONException e) {
            // JSON errors post 6756; filter entries and metadata already written before the error
            // stay in the cache.
            e.printStackTrace();
            EventBus.getDefault().post(new EventBean(6756));
        }
    }

    private void parseAndCacheResults() {
    }


    /**
     * methodType only feeds the request signature; the call itself is always a POST to the
     * inbox-filter path, with inputBody as the JSON payload.
     */
    public void saveMessagesFilter(Context mContext, String methodType, String uid, JSONObject inputBody) {
        addHeaders(mContext, methodType, "users/" + uid + "/conversations/inbox-filter");
        try {
            // The body is encoded as UTF-8, matching the charset in the Content-Type header set by
            // addHeaders.
            stringEntity = new StringEntity(inputBody.toString(), "UTF-8");
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        // The same path string is used for signing and for the request, so the two stay in step if
        // it changes.
        SARestClient.post(mContext, "users/" + uid + "/conversations/inbox-filter", stringEntity, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] responseBody) {
                        if (responseBody != null) {
                            String response = new String(responseBody);
                            // Success and failure bodies are both parsed for "status", so the HTTP
                            // code alone does not decide between 901 and 902; a reply without a
                            // body posts nothing.
                            parseFiltersSuccess(response);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable) {
                        if (responseBody != null) {
                            String response = new String(responseBody);
                            parseFiltersSuccess(response);
                        }
                    }
                }
        );
    }

    /**
     * Posts 901 when status equals Constants.OK ignoring case, and 902 for any other status. A
     * missing status key or malformed JSON posts nothing.
     */
    private void parseFiltersSuccess(String response) {
        try {
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.has("status")) {
                String status = mainObject.getString("status");
                if (status.equalsIgnoreCase(Constants.OK)) {
                    EventBus.getDefault().post(new EventBean(901));
                } else {
                    EventBus.getDefault().post(new EventBean(902));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes conversation covId for the user. As in saveMessagesFilter, methodType is used only
     * for the signature, and the HTTP verb is always DELETE.
     */
    public void deleteConversation(Context mContext, String uid, String covId, String methodType) {
        addHeaders(mContext, methodType, "users/" + uid + "/conversations/" + covId);
        SARestClient.delete("users/" + uid + "/conversations/" + covId, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    // Both callbacks route a body through parseForDelete, so the JSON status, not
                    // the HTTP code, decides the event; a callback with no body posts nothing.
                    parseForDelete(response);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseForDelete(response);
                }
            }
        });

    }

    /**
     * Posts 1119 for an OK status and 1120 for any other status. A reply without status, or one
     * that is not JSON, posts no event.
     */
    private void parseForDelete(String response) {
        try {
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.has("status")) {
                String status = mainObject.getString("status");
                if (status.equalsIgnoreCase(Constants.OK)) {
                    EventBus.getDefault().post(new EventBean(1119));
                } else {
                    EventBus.getDefault().post(new EventBean(1120));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the header set for one request: Content-Type, api_key, Date and an Authorization
     * value signed over the method, the path, the date text and a random value. Because
     * SARestClient's headers are shared, this must run immediately before the matching client
     * call, with the same method name and path as that call uses.
     */
    private void addHeaders(Context context, String methodName, String apiEndPoint) {

        // Resets the client's headers first, so the request carries only the headers set below and
        // not those of an earlier request.
        SARestClient.removeHeader();
        SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");
        // The current time is the source of the Date header and is also part of the signed input.
        Calendar c = Calendar.getInstance();
        SARestClient.addHeader("api_key", SAPreferences.readString(context, "api_key"));
        try {
            // String.valueOf(Date) gives text like "Tue Mar 04 10:15:30 GMT+05:30 …", and
            // URLDecoder turns each '+' into a space. The same decoded string is both sent as Date
            // and signed, so the header and the signature always agree.
            String utf8String = URLDecoder.decode(String.valueOf(c.getTime()), "UTF-8");
            SARestClient.addHeader("Date", utf8String);
            // The signing key is built from the stored api_key and api_secret, the method name,
            // the endpoint path, the decoded date and a fresh
            // MakeAuthorizationHelper.sixNumberRandom() value. The result is base64-encoded and
            // prefixed with "Basic ". The random part makes the Authorization value differ between
            // two calls with identical inputs.
            SARestClient.addHeader("Authorization", "Basic " + MakeAuthorizationHelper.base64(MakeAuthorizationHelper.makeAuthorizationKey(SAPreferences.readString(context, "api_key"), SAPreferences.readString(context, "api_secret"), methodName, apiEndPoint, utf8String, MakeAuthorizationHelper.sixNumberRandom())));
        } catch (UnsupportedEncodingException e) {
            // If decoding fails, Content-Type and api_key are already set, but Date and
            // Authorization are not added for this request.
            e.printStackTrace();
        }
    }

}
