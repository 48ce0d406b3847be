/*
 * Loads legacy location lists (countries, regions of a country, cities of a region) from the REST
 * API and stores them in the cache manager. It then announces each result on the default EventBus.
 * Each fetch first signs the request with addHeaders, which rebuilds the headers shared by
 * SARestClient, and then issues a GET. Success and failure bodies both go to parseCountries, where
 * whichType alone decides which array is read and which event is posted. The short overloads at
 * the end take the context from the cache manager and the credentials from preferences.
 */
package com.torrevel.seekingarrangement.repositories;

import android.content.Context;

import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.LegacyLocationsModel;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.MakeAuthorizationHelper;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.utils.SARestClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChinaLocationManager {

    /**
     * The most recent non-empty list parsed for each level. Each parse builds a new list rather
     * than adding to the old one, then hands it to the cache manager.
     */
    private ArrayList<LegacyLocationsModel> legacyLocationsModelArrayListCountries = null;
    private ArrayList<LegacyLocationsModel> legacyLocationsModelArrayListRegions = null;
    private ArrayList<LegacyLocationsModel> legacyLocationsModelArrayListCities = null;

    /**
     * whichType is passed through unchanged to the parser. Callers must pass "Country" for this
     * endpoint, because the parser chooses the array by that string and not by the URL.
     */
    public void fetchCountries(Context mContext, String methodType, String uid, String api_key, String api_secret,
                               final String whichType) {
        // The headers must be rebuilt right before each get because they are global on
        // SARestClient. The endpoint string must equal the one requested, since it is part of the
        // signed input.
        addHeaders(mContext, methodType, "users/" + uid + "/locations/legacy-locations", api_key, api_secret);

        SARestClient.get("users/" + uid + "/locations/legacy-locations",
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] responseBody) {
                        // A null body is not parsed, so no event is posted and listeners hear
                        // nothing for this request.
                        if (responseBody != null) {
                            String response = new String(responseBody);
                            parseCountries(response, whichType);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable) {
                        if (responseBody != null) {
                            String response = new String(responseBody);
                            parseCountries(response, whichType);
                        }
                    }

                });
    }

    /**
     * A whichType of "Country" reads countries and "Region" reads regions (both compared ignoring
     * case); any other value reads cities. Each branch posts its own event even when its array key
     * is missing, and in that case the cache is left as it was. A non-OK status posts one shared
     * event. A missing status, response or legacyLocations key, or unparsable JSON, posts nothing.
     */
    private void parseCountries(String response, String whichType) {

        try {
            JSONObject mainObject = new JSONObject(response);

            if (mainObject.has("status")) {
                String status = mainObject.getString("status");

                if (status.equalsIgnoreCase(Constants.OK)) {
                    // The check uses contains, so a locale string with a script suffix, such as
                    // "zh_TW_#Hant", still picks the Traditional Chinese name.
                    String language = Locale.getDefault().toString();

                    if (mainObject.has("response")) {
                        JSONObject responseObject = mainObject.getJSONObject("response");

                        if (responseObject.has("legacyLocations")) {
                            JSONObject legacyObj = responseObject.getJSONObject("legacyLocations");

                            if (whichType.equalsIgnoreCase("Country")) {
                                if (legacyObj.has("countries")) {

                                    JSONArray commonDataArray = legacyObj.getJSONArray("countries");
                                    // An empty array replaces the cached list with an empty one,
                                    // so regions or cities left over from an earlier choice do not
                                    // linger.
                                    if (commonDataArray.length() > 0) {
                                        legacyLocationsModelArrayListCountries = new ArrayList<LegacyLocationsModel>();
                                        for (int i = 0; i < commonDataArray.length(); i++) {
                                            LegacyLocationsModel legacyLocationsModel = new LegacyLocationsModel();

                                            JSONObject intObject = commonDataArray.getJSONObject(i);
                                            // A missing field becomes an empty string. getString
                                            // also returns numeric ids as their text.
                                            legacyLocationsModel.setCountryId(intObject.has("id") ? intObject.getString("id") : "");
                                            if (language.contains("zh_HK") || language.contains("zh_TW")) {
                                                legacyLocationsModel.setCountryName(intObject.has("zh_tw_name") ? intObject.getString("zh_tw_name") : "");
                                            } else if (language.contains("zh_CN")) {
                                                legacyLocationsModel.setCountryName(intObject.has("zh_name") ? intObject.getString("zh_name") : "");
                                            } else {
                                                legacyLocationsModel.setCountryName(intObject.has("country_name") ? intObject.getString("country_name") : "");
                                            }
                                            legacyLocationsModelArrayListCountries.add(legacyLocationsModel);
                                        }
                                        ModelManager.getInstance().getCacheManager().setLegacyLocationsCountriesList(legacyLocationsModelArrayListCountries);
                                    } else {
                                        ModelManager.getInstance().getCacheManager().setLegacyLocationsCountriesList(new ArrayList<LegacyLocationsModel>());
                                    }
                                }

                                // Posted whether or not "countries" was present, so a listener may
                                // find the cached list unchanged.
                                EventBus.getDefault().post(new EventBean(44270));
                            } else if (whichType.equalsIgnoreCase("Region")) {
                                if (legacyObj.has("regions")) {

                                    JSONArray commonDataArray = legacyObj.getJSONArray("regions");
                                    if (commonDataArray.length() > 0) {
                                        legacyLocationsModelArrayListRegions = new ArrayList<LegacyLocationsModel>();
                                        for (int i = 0; i < commonDataArray.length(); i++) {
                                            LegacyLocationsModel legacyLocationsModel = new LegacyLocationsModel();

                                            JSONObject intObject = commonDataArray.getJSONObject(i);
                                            legacyLocationsModel.setRegionId(intObject.has("id") ? intObject.getString("id") : "");
                                            // Each region keeps its country_id, which ties it to
                                            // the country it was fetched under.
                                            legacyLocationsModel.setCountryId(intObject.has("country_id") ? intObject.getString("country_id") : "");
                                            if (language.contains("zh_HK") || language.contains("zh_TW")) {
                                                legacyLocationsModel.setRegionName(intObject.has("zh_tw_name") ? intObject.getString("zh_tw_name") : "");
                                            } else if (language.contains("zh_CN")) {
                                                legacyLocationsModel.setRegionName(intObject.has("zh_name") ? intObject.getString("zh_name") : "");
                                            } else {
                                                legacyLocationsModel.setRegionName(intObject.has("region_name") ? intObject.getString("region_name") : "");
                                            }
                                            legacyLocationsModelArrayListRegions.add(legacyLocationsModel);
                                        }
                                        ModelManager.getInstance().getCacheManager().setLegacyLocationsRegionsList(legacyLocationsModelArrayListRegions);
                                    } else {
                                        ModelManager.getInstance().getCacheManager().setLegacyLocationsRegionsList(new ArrayList<LegacyLocationsModel>());
                                    }
                                }

                                EventBus.getDefault().post(new EventBean(44271));
                            } else {
                                if (legacyObj.has("cities")) {

                                    JSONArray commonDataArray = legacyObj.getJSONArray("cities");
                                    if (commonDataArray.length() > 0) {
                                        legacyLocationsModelArrayListCities = new ArrayList<LegacyLocationsModel>();
                                        for (int i = 0; i < commonDataArray.length(); i++) {
                                            LegacyLocationsModel legacyLocationsModel = new LegacyLocationsModel();

                                            JSONObject intObject = commonDataArray.getJSONObject(i);
                                            legacyLocationsModel.setCityId(intObject.has("id") ? intObject.getString("id") : "");
                                            // Cities carry both parent ids so each entry can be
                                            // matched to its region and country without the
                                            // request path.
                                            legacyLocationsModel.setRegionId(intObject.has("region_id") ? intObject.getString("region_id") : "");
                                            legacyLocationsModel.setCountryId(intObject.has("country_id") ? intObject.getString("country_id") : "");
                                            if (language.contains("zh_HK") || language.contains("zh_TW")) {
                                                legacyLocationsModel.setCityName(intObject.has("zh_tw_name") ? intObject.getString("zh_tw_name") : "");
                                            } else if (language.contains("zh_CN")) {
                                                legacyLocationsModel.setCityName(intObject.has("zh_name") ? intObject.getString("zh_name") : "");
                                            } else {
                                                legacyLocationsModel.setCityName(intObject.has("city_name_utf") ? intObject.getString("city_name_utf") : "");
                                            }
                                            // Coordinates are kept as strings; numeric JSON values
                                            // come back as their text form.
                                            legacyLocationsModel.setLatitude(intObject.has("latitude") ? intObject.getString("latitude") : "");
                                            legacyLocationsModel.setLongitude(intObject.has("longitude") ? intObject.getString("longitude") : "");
                                            legacyLocationsModelArrayListCities.add(legacyLocationsModel);
                                        }
                                        ModelManager.getInstance().getCacheManager().setLegacyLocationsCityList(legacyLocationsModelArrayListCities);
                                    } else {
                                        ModelManager.getInstance().getCacheManager().setLegacyLocationsCityList(new ArrayList<LegacyLocationsModel>());
                                    }
                                }
                                EventBus.getDefault().post(new EventBean(44272));
                            }
                        }

                    }
                } else {
                    // The same event is posted for every whichType, so a listener cannot tell from
                    // it which level failed.
                    EventBus.getDefault().post(new EventBean(44278));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Failure bodies are parsed too, so an HTTP failure with a non-OK status posts the shared
     * error event.
     */
    public void fetchRegions(Context mContext, String methodType, String uid, String api_key, String api_secret, String countryId,
                             final String whichType) {
        // The path adds countryId under the countries endpoint; the identical string is used for
        // signing and for the GET.
        addHeaders(mContext, methodType, "users/" + uid + "/locations/legacy-locations/" + countryId, api_key, api_secret);
        SARestClient.get("users/" + uid + "/locations/legacy-locations/" + countryId,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] responseBody) {
                        if (responseBody != null) {
                            String response = new String(responseBody);
                            parseCountries(response, whichType);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable) {
                        if (responseBody != null) {
                            String response = new String(responseBody);
                            parseCountries(response, whichType);
                        }
                    }

                });
    }

    /**
     * The path nests regionId under countryId. Both must belong to the same country for the server
     * to return that region's cities, which are then parsed under whichType like the other
     * fetches.
     */
    public void fetchCitues(Context mContext, String methodType, String uid, String api_key, String api_secret, String countryId, String regionId,
                            final String whichType) {
        addHeaders(mContext, methodType, "users/" + uid + "/locations/legacy-locations/" + countryId + "/" + regionId, api_key, api_secret);
        SARestClient.get("users/" + uid + "/locations/legacy-locations/" + countryId + "/" + regionId,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] responseBody) {
                        if (responseBody != null) {
                            String response = new String(responseBody);
                            parseCountries(response, whichType);
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable throwable) {
                        if (responseBody != null) {
                            String response = new String(responseBody);
                            parseCountries(response, whichType);
                        }
                    }

                });
    }

    /**
     * The api_key header is read from preferences, while the signature uses the apikey argument.
     * In the short overloads both come from the same preference.
     */
    private void addHeaders(Context context, String methodName, String apiEndPoint, String apikey, String apisecret) {
        // Clearing first stops headers from an earlier request, including a stale Date and
        // Authorization, from being sent again.
        SARestClient.removeHeader();
        SARestClient.addHeader("Content-Type", "application/json;charset=utf-8");
        Calendar c = Calendar.getInstance();
        SARestClient.addHeader("api_key",
                SAPreferences.readString(context, "api_key"));
        try {
            // The same decoded date text is sent as the Date header and fed into the signature, so
            // the server can rebuild the same key. UTF-8 is a charset every Java platform
            // supports, so the catch is not expected to run. If it did, the request would go out
            // without Date and Authorization.
            String result = URLDecoder.decode(String.valueOf(c.getTime()), "UTF-8");
            SARestClient.addHeader("Date", result);
            // The authorization key is built from the key, secret, HTTP method, endpoint, date
            // text and a random value, then base64-encoded after "Basic ".
            SARestClient.addHeader("Authorization", "Basic " + MakeAuthorizationHelper.base64(MakeAuthorizationHelper.makeAuthorizationKey(apikey, apisecret, methodName, apiEndPoint, result,
                    MakeAuthorizationHelper.sixNumberRandom())));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /** The same look-ups signed with the stored credentials. */
    public void fetchCountries(String uid, String whichType) {
        // The context comes from the cache manager, so it must already be set before these
        // overloads run. The method is fixed to "GET" to match SARestClient.get, because the
        // method is part of the signature.
        Context mContext = ModelManager.getInstance().getCacheManager().getContext();
        fetchCountries(mContext, "GET", uid, SAPreferences.readString(mContext, "api_key"), SAPreferences.readString(mContext, "api_secret"), whichType);
    }

    public void fetchRegions(String uid, String countryId, String whichType) {
        // Same as fetchCountries, but with countryId added to the path.
        Context mContext = ModelManager.getInstance().getCacheManager().getContext();
        fetchRegions(mContext, "GET", uid, SAPreferences.readString(mContext, "api_key"), SAPreferences.readString(mContext, "api_secret"), countryId, whichType);
    }

    public void fetchCitues(String uid, String countryId, String regionId, String whichType) {
        // Same as fetchCountries, but with countryId and regionId added to the path.
        Context mContext = ModelManager.getInstance().getCacheManager().getContext();
        fetchCitues(mContext, "GET", uid, SAPreferences.readString(mContext, "api_key"), SAPreferences.readString(mContext, "api_secret"), countryId, regionId, whichType);
    }
}
