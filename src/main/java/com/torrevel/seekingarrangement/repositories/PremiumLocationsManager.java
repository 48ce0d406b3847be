/*
 * Manages a user's saved locations over the REST API: it lists, adds, updates and deletes them,
 * and can mark one as primary. Each public method first signs its request through addHeaders,
 * which sets headers on the static SARestClient, and then issues the call. The handler parses any
 * body on both success and failure. Listing and deleting feed the reply to parseAndFill, which
 * rebuilds the cache manager's location list and posts event 102, or 103 for a non-OK status.
 * Every write reply goes to parseNotify, which maps an operation tag to an event code and posts
 * it, or posts 8118 with the server's error text.
 */
package com.torrevel.seekingarrangement.repositories;

import android.content.Context;

import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.SearchLocationModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.MakeAuthorizationHelper;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.utils.SARestClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance keeps the last request body and the last parsed list in fields, so reusing one
 * instance across calls overwrites them.
 */
public class PremiumLocationsManager {
    private StringEntity searchEntity;
    ArrayList<Object> localItemsSearch = null;
    /**
     * Scratch list built by parseAndFill and then copied into the cache manager's list.
     */
    ArrayList<SearchLocationModel> searchLocationModelArrayList = null;

    //location/get all
    public void getLocationSearch(final Context mContext, final String uid, String methodType) {
        // The endpoint string signed here must equal the requested path, because it is one input
        // to the Authorization value.
        addHeaders(mContext, methodType, "users/" + uid + "/locations");
        // Both callbacks parse any body, so an error reply that still carries JSON with a status
        // field is handled like a success; a null body does nothing and posts no event.
        SARestClient.get("users/" + uid + "/locations", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndFill(mContext, response);
                }
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndFill(mContext, response);
                }
            }
        });

    }

    /**
     * Expects a reply of the form status, optional metadata, and response.locations as an array.
     * For example, status OK with two location objects yields two SearchLocationModel entries that
     * replace the cached list, followed by event 102. Malformed JSON is only printed, and no event
     * is posted.
     */
    private void parseAndFill(Context mContext, String response) {
        if (!CommonUtility.isEmpty(response)) {
            JSONObject mainObject, intObject;
            JSONArray locationsArray;
            try {
                mainObject = new JSONObject(response);

                // Without a status key, nothing is updated and no event fires.
                if (mainObject.has("status")) {
                    String status = mainObject.getString("status");

                    SearchLocationModel locationModel;
                    if (status.equalsIgnoreCase(Constants.OK)) {
                        if (mainObject.has("metadata")) {
                            JSONObject mDataObject = mainObject.getJSONObject("metadata");
                            // Metadata is applied before the list is rebuilt, so both are updated
                            // by the time 102 is posted.
                            ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(mContext, mDataObject);
                        }
                        if (mainObject.has("response")) {

                            JSONObject responseObject = mainObject.getJSONObject("response");
                            // If locations is missing or not an array, the cache is left as is,
                            // but 102 is still posted because the post sits outside this check.
                            if (responseObject.has("locations") && responseObject.get("locations") instanceof JSONArray) {
                                locationsArray = responseObject.getJSONArray("locations");
                                // An empty array clears the cached list. The field keeps whatever
                                // the last non-empty reply built.
                                if (locationsArray.length() > 0) {
                                    searchLocationModelArrayList = new ArrayList<SearchLocationModel>();
                                    for (int i = 0; i < locationsArray.length(); i++) {
                                        // getJSONObject throws if an element is not an object. The
                                        // catch then abandons the whole loop before the cache is
                                        // cleared, so the cache keeps its old contents and no
                                        // event is posted.
                                        intObject = locationsArray.getJSONObject(i);
                                        locationModel = new SearchLocationModel();
                                        // Each field is copied only when its key is present;
                                        // absent keys leave the model's default value.
                                        if (intObject.has("uid")) {
                                            locationModel.setUid(intObject.has("uid") ? intObject.getString("uid") : "");
                                        }
                                        if (intObject.has("country")) {
                                            locationModel.setCountry(intObject.has("country") ? intObject.getString("country") : "");
                                        }
                                        if (intObject.has("name")) {
                                            locationModel.setName(intObject.has("name") ? intObject.getString("name") : "");
                                        }
                                        if (intObject.has("city")) {
                                            locationModel.setCity(intObject.has("city") ? intObject.getString("city") : "");
                                        }
                                        if (intObject.has("lat")) {
                                            locationModel.setLat(intObject.has("lat") ? intObject.getString("lat") : "");
                                        }
                                        if (intObject.has("lon")) {
                                            locationModel.setLon(intObject.has("lon") ? intObject.getString("lon") : "");
                                        }
                                        if (intObject.has("region")) {
                                            locationModel.setRegion(intObject.has("region") ? intObject.getString("region") : "");
                                        }
                                        if (intObject.has("is_primary")) {
                                            locationModel.setIs_primary(intObject.has("is_primary") ? intObject.getString("is_primary") : "");
                                        }
                                        if (intObject.has("zip")) {
                                            locationModel.setZip(intObject.has("zip") ? intObject.getString("zip") : "");
                                        }
                                        searchLocationModelArrayList.add(locationModel);
                                    }
                                    // Clearing and then using addAll keeps the cache manager's
                                    // list instance, so anything holding a reference to that list
                                    // sees the new contents.
                                    ModelManager.getInstance().getCacheManager().searchLocationModelArrayList.clear();
                                    ModelManager.getInstance().getCacheManager().searchLocationModelArrayList.addAll(searchLocationModelArrayList);
                                } else {
                                    ModelManager.getInstance().getCacheManager().searchLocationModelArrayList.clear();
                                }
                            }
                            // Posted whenever a response object exists, even when it has no
                            // locations key.
                            EventBus.getDefault().post(new EventBean(102));
                        }

                    } else {
                        // A non-OK status posts 103 without reading metadata or any error details.
                        EventBus.getDefault().post(new EventBean(103));

                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    //user/location/delete
    public void deleteLocation(final Context mContext, final String methodType, String locationId, final String uid) {
        addHeaders(mContext, methodType, "users/" + uid + "/locations/" + locationId);
        SARestClient.delete("users/" + uid + "/locations/" + locationId, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    // The delete reply goes through both parsers. parseAndFill refreshes the cache
                    // and posts 102 if the reply carries a response object, and parseNotify then
                    // posts 8113 or the 8118 error event.
                    parseAndFill(mContext, response);
                    parseNotify(mContext, response, "Delete");
                }
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseAndFill(mContext, response);
                    parseNotify(mContext, response, "Delete");
                }
            }
        });

    }

    /**
     * PUT updates the location named by locatioUid, and any other methodType creates one by POST,
     * where locatioUid is not used. The tag passed to parseNotify, Update or Added, selects event
     * 8115 or 8117.
     */
    public void addNewLocation(final Context mContext, String methodType, final String uid, String locatioUid, JSONObject inputBody) {
        if (methodType.equalsIgnoreCase("PUT")) {
            addHeaders(mContext, methodType, "users/" + uid + "/locations/" + locatioUid);
        } else {
            addHeaders(mContext, methodType, "users/" + uid + "/locations");
        }
        try {
            // The caller's JSON is encoded as UTF-8 into the entity field, which whichever request
            // branch below runs then sends.
            searchEntity = new StringEntity(inputBody.toString(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (methodType.equalsIgnoreCase("PUT")) {
            SARestClient.put(mContext, "users/" + uid + "/locations/" + locatioUid, searchEntity, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        parseNotify(mContext, response, "Update");
                    }
                }

                @Override
                public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        parseNotify(mContext, response, "Update");
                    }
                }
            });

        } else {
            // The query string lang=en is sent with the request but is not part of the endpoint
            // signed in addHeaders.
            SARestClient.post(mContext, "users/" + uid + "/locations?lang=en", searchEntity, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        parseNotify(mContext, response, "Added");
                    }
                }

                @Override
                public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
                    if (responseBody != null) {
                        String response = new String(responseBody);
                        parseNotify(mContext, response, "Added");
                    }
                }
            });
        }
    }

    //user/location/setPrimary
    public void setLocationAsPrimary(final Context mContext, String methodType, String locationId, String uid) {
        addHeaders(mContext, methodType, "users/" + uid + "/locations/" + locationId);
        // Primary status is requested through the is_primary=1 query parameter with no body; as
        // with POST, the signed endpoint leaves out the query.
        SARestClient.put("users/" + uid + "/locations/" + locationId + "?is_primary=1", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseNotify(mContext, response, "Primary");
                }
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    String response = new String(responseBody);
                    parseNotify(mContext, response, "Primary");
                }
            }
        });
    }


    /**
     * Turns a write reply into one event. An OK status applies metadata and posts the tag's code
     * with the saved location preference as payload. Any other status posts 8118 with
     * error.message and error.message_detail, and unparsable JSON posts 8118 with empty strings. A
     * reply without status, or an OK reply with an unknown tag, posts nothing.
     */
    private void parseNotify(Context mContext, String response, String tag) {
        JSONObject mainObject;
        try {
            mainObject = new JSONObject(response);

            if (mainObject.has("status")) {
                String status = mainObject.getString("status");
                // Both strings stay empty when the error object or its keys are missing, so 8118
                // always carries two non-null strings.
                String message = "";
                String message_details = "";
                if (status.equalsIgnoreCase(Constants.OK)) {
                    if (mainObject.has("metadata")) {
                        JSONObject metadataObj = mainObject.getJSONObject("metadata");
                        ModelManager.getInstance().getCommonMetaDataUpdateManager().updateMetaData(mContext, metadataObj);
                    }
                    if (tag.equalsIgnoreCase("Delete")) {
                        EventBus.getDefault().post(new EventBean(8113, SAPreferences.readString(mContext, "location")));
                    } else if (tag.equalsIgnoreCase("Primary")) {
                        EventBus.getDefault().post(new EventBean(8111, SAPreferences.readString(mContext, "location")));
                    } else if (tag.equalsIgnoreCase("Update")) {
                        EventBus.getDefault().post(new EventBean(8115, SAPreferences.readString(mContext, "location")));
                    } else if (tag.equalsIgnoreCase("Added")) {
                        EventBus.getDefault().post(new EventBean(8117, SAPreferences.readString(mContext, "location")));
                    }

                } else {
                    if (mainObject.has("error")) {
                        JSONObject errorObject = mainObject.getJSONObject("error");
                        if (errorObject.has("message")) {
                            message = errorObject.getString("message");
                        }
                        if (errorObject.has("message_detail")) {
                            message_details = errorObject.getString("message_detail");
                        }
                    }
                    EventBus.getDefault().post(new EventBean(8118, message, message_details));

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
            EventBus.getDefault().post(new EventBean(8118, "", ""));
        }
    }

    // method to add all necessary headers
    private void addHeaders(Context context, String methodName, String apiEndPoint) {
        String api_key = SAPreferences.readString(context, "api_key");
        String api_secret = SAPreferences.readString(context, "api_secret");
        SARestClient.removeHeader();
        SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");
        Calendar c = Calendar.getInstance();
        SARestClient.addHeader("api_key", SAPreferences.readString(context, "api_key"));
        try {
            // Decoding turns any '+' in the date text into a space, so a zone shown as GMT+05:30
            // becomes GMT 05:30. The same decoded string is sent as Date and fed into the
            // signature, so the two always agree.
            String result = URLDecoder.decode(String.valueOf(c.getTime()), "UTF-8");
            SARestClient.addHeader("Date", result);
            SARestClient.addHeader("Authorization", "Basic " + MakeAuthorizationHelper.base64(MakeAuthorizationHelper.makeAuthorizationKey(api_key, api_secret, methodName, apiEndPoint, result, MakeAuthorizationHelper.sixNumberRandom())));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


    }
}
