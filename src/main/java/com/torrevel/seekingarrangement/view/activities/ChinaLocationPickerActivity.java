/*
 * Lets the user pick a country, region and city from three cascading lists and saves the chosen
 * city as a new location. The lists are read from the shared cache held by ModelManager's cache
 * manager, which init empties before asking for countries. Picking a country requests its regions,
 * picking a region requests its cities, and picking a city sends the add-location request at once.
 * Results arrive as EventBus events, handled in onEvent while the activity is started. A saved
 * location refreshes the location list and returns code 4 with "primary_loc" after 500 ms, while a
 * failed save shows an alert.
 */
package com.torrevel.seekingarrangement.view.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ChinaLocationManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.PremiumLocationsManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.LegacyLocationsModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.adapters.SelectionLegacyLocationAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ChinaLocationPickerActivity extends Activity implements View.OnClickListener {

    /**
     * Taken from the chosen city row and sent as "lat" and "lon" in callAPI.
     */
    String latitude;
    String longitude;
    private String currentAddress = "";
    /**
     * Filled from the success event's tag fragment and returned to the caller as "primary_loc".
     */
    private String primaryLocationName = "";
    private String city = "";
    /**
     * Stays "China" until a country is picked. A failed save keeps it.
     */
    private String country = "China";
    /**
     * Set by a region pick and cleared by a country pick. callAPI may overwrite it with the city
     * name.
     */
    private String region = "";
    private String zip = "";
    private LinearLayout parent;
    private TextView tv_countryname;
    private TextView tv_regionname;
    private TextView tv_cityname;
    private RelativeLayout lay_country;
    private RelativeLayout lay_region;
    private RelativeLayout lay_city;
    private Context mContext;
    private ImageButton image_button_back;
    private PremiumLocationsManager premiumLocationsManager;
    private ChinaLocationManager chinaLocationManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_china_location_picker);
        mContext = this;
        init();
    }

    private void init() {
        // Both managers come from the ModelManager singleton, so fetch results land in the shared
        // cache, not in this activity.
        premiumLocationsManager = ModelManager.getInstance().getPremiumLocationsManager();
        chinaLocationManager = ModelManager.getInstance().getChinaLocationManager();
        parent = findViewById(R.id.parent);
        image_button_back = findViewById(R.id.image_button_back);
        lay_country = (RelativeLayout) findViewById(R.id.lay_country);
        lay_region = (RelativeLayout) findViewById(R.id.lay_region);
        lay_city = (RelativeLayout) findViewById(R.id.lay_city);
        tv_countryname = (TextView) findViewById(R.id.tv_countryname);
        tv_regionname = (TextView) findViewById(R.id.tv_regionname);
        tv_cityname = (TextView) findViewById(R.id.tv_cityname);
        setOnClicks();
        // The cache is emptied before the countries request. A list dialog opened before new data
        // arrives therefore shows an empty list instead of lists left over from an earlier visit.
        resetLocationsdata();
        getAndSetdata();
        callApiToFetchCountries();
    }

    private void resetLocationsdata() {
        ModelManager.getInstance().getCacheManager().setLegacyLocationsCountriesList(new ArrayList<>());
        ModelManager.getInstance().getCacheManager().setLegacyLocationsRegionsList(new ArrayList<>());
        ModelManager.getInstance().getCacheManager().setLegacyLocationsCityList(new ArrayList<>());
    }

    private void getAndSetdata() {
        getIntent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so events posted while the activity is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(final EventBean eventBean) {
        // The progress dialog is dismissed for every event, including keys this switch does not
        // handle.
        CommonUtility.dismissProgressDialog();
        switch (eventBean.getKey()) {
            case 8117:
                //location added: refresh the locations and return the result
                callWebForLocations();
                primaryLocationName = eventBean.getTagFragment();
                showMessageOrRedirect("Location saved successfully.");
                break;
            case 8118:
                // A failed save clears the city but keeps the country and region still shown,
                // so a retry from the shown lists sends the same choices.
                reset();
                CommonUtility.showalert(mContext, eventBean.getResponse(), eventBean.getTagFragment());
                break;
            case 44270:
                // Regions are requested for the fixed country id "48". The country field and the
                // country label are not changed.
                callApiToFetchRegions("48");
                break;
            default:
                break;
        }
    }

    private void callWebForLocations() {
        // When offline, only a snackbar is shown. The success path in onEvent still calls
        // showMessageOrRedirect and finishes.
        if (CommonUtility.isNetworkAvailable(mContext)) {
            String uid = SAPreferences.readString(mContext, "uid");
            premiumLocationsManager.getLocationSearch(mContext, uid, "GET");
        } else
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
    }


    /**
     * Unlike back navigation, this path always finishes with code 4 and the "primary_loc" extra,
     * 500 ms after the snackbar appears.
     */
    private void showMessageOrRedirect(String message) {
        CommonUtility.showSnackBar(parent, message);
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("primary_loc", primaryLocationName);
                setResult(4, intent);
                finish();
            }
        };
        handler.postDelayed(runnable, 500);
    }

    /**
     * Only the address, city and zip are cleared. Country, region, latitude and longitude keep
     * their values.
     */
    private void reset() {
        currentAddress = "";
        city = "";
        zip = "";
    }

    /**
     * The value of which sets both the heading and the click branch. Anything other than "country"
     * or "region", case-insensitively, is treated as a city.
     */
    private void getOptionListAndShowDialog(final String which, final ArrayList<LegacyLocationsModel> optionsBeanArrayList) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_selection_changelocation);
        TextView tv_topheading = dialog.findViewById(R.id.tv_topheading);
        if (which.equalsIgnoreCase("country")) {
            tv_topheading.setText(getString(R.string.select_only) + " " + getString(R.string.country));
        } else if (which.equalsIgnoreCase("region")) {
            tv_topheading.setText(getString(R.string.select_only) + " " + getString(R.string.region_label));
        } else {
            tv_topheading.setText(getString(R.string.select_only) + " " + getString(R.string.city_label));
        }
        CommonUtility.setFont(tv_topheading, "SourceSansPro-Regular.otf", mContext);

        final ListView lv_selectionchoice = dialog.findViewById(R.id.lv_selectionchoice);
        SelectionLegacyLocationAdapter adapter = new SelectionLegacyLocationAdapter(mContext, optionsBeanArrayList, which);
        lv_selectionchoice.setAdapter(adapter);

        lv_selectionchoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (which.equalsIgnoreCase("country")) {
                    // The country id is read from the tapped row and used to request that
                    // country's regions before the name is stored.
                    String countryId = optionsBeanArrayList.get(position).getCountryId();
                    callApiToFetchRegions(countryId);
                    country = optionsBeanArrayList.get(position).getCountryName();
                    tv_countryname.setText(country);
                    // The region and city are reset, along with the cached city list of the
                    // earlier country.
                    region = "";
                    city = "";
                    ModelManager.getInstance().getCacheManager().setLegacyLocationsCityList(new ArrayList<>());
                    tv_regionname.setText("---");
                    tv_cityname.setText("---");
                } else if (which.equalsIgnoreCase("region")) {
                    // Region rows carry their own country id, which is sent with the region id to
                    // fetch that region's cities.
                    String countryId = optionsBeanArrayList.get(position).getCountryId();
                    String regionId = optionsBeanArrayList.get(position).getRegionId();
                    region = optionsBeanArrayList.get(position).getRegionName();
                    callApiToFetchCities(countryId, regionId);
                    tv_regionname.setText(region);
                    tv_cityname.setText("---");

                } else {
                    // Picking a city saves it straight away through callAPI, with no separate
                    // confirm step.
                    latitude = optionsBeanArrayList.get(position).getLatitude();
                    longitude = optionsBeanArrayList.get(position).getLongitude();
                    city = optionsBeanArrayList.get(position).getCityName();
                    tv_cityname.setText(city);
                    callAPI();
                }
            }
        });
        dialog.show();

    }


    private void callAPI() {
        CommonUtility.hideSoftKeyboard(mContext, parent);
        JSONObject inputBody = new JSONObject();
        try {
            inputBody.put("lat", String.valueOf(latitude));
            inputBody.put("lon", String.valueOf(longitude));
            inputBody.put("city", city);
            // If no region was picked, the city name is used as the region. For example, city
            // "Harbin" with region "" sends region "Harbin". Because the field itself is changed,
            // later saves keep that value until a country or region is picked again.
            if (region.isEmpty()) {
                region=city;
            }
            inputBody.put("region", region);
            inputBody.put("country", country);
            inputBody.put("zip", zip);
            // The progress dialog opens only after the body is built, and onEvent closes it when
            // the result event arrives. On a JSONException nothing is sent and no dialog is shown.
            CommonUtility.showProgressDialog(mContext);
            String uid = SAPreferences.readString(mContext, "uid");
            premiumLocationsManager.addNewLocation(mContext, "POST", uid, "", inputBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each fetch in this group reads uid, api_key and api_secret from preferences and passes a
     * trailing label naming the level. When offline, only a snackbar is shown and no progress
     * dialog opens.
     */
    private void callApiToFetchCountries() {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext);
            String uid = SAPreferences.readString(mContext, "uid");
            String api_key = SAPreferences.readString(mContext, "api_key");
            String api_secret = SAPreferences.readString(mContext, "api_secret");
            chinaLocationManager.fetchCountries(mContext, "GET", uid, api_key, api_secret, "Country");
        } else
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
    }

    private void callApiToFetchRegions(String countryId) {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext);
            String uid = SAPreferences.readString(mContext, "uid");
            String api_key = SAPreferences.readString(mContext, "api_key");
            String api_secret = SAPreferences.readString(mContext, "api_secret");
            chinaLocationManager.fetchRegions(mContext, "GET", uid, api_key, api_secret, countryId, "Region");
        } else
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
    }

    /**
     * Needs both the country id and the region id taken from the chosen region row.
     */
    private void callApiToFetchCities(String countryId, String regionId) {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext);
            String uid = SAPreferences.readString(mContext, "uid");
            String api_key = SAPreferences.readString(mContext, "api_key");
            String api_secret = SAPreferences.readString(mContext, "api_secret");
            chinaLocationManager.fetchCitues(mContext, "GET", uid, api_key, api_secret, countryId, regionId, "City");

        } else
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
    }

    private void setOnClicks() {
        lay_country.setOnClickListener(this);
        lay_region.setOnClickListener(this);
        lay_city.setOnClickListener(this);
        image_button_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each row opens the dialog with whatever list the cache holds at click time. Right after
        // init that is the empty list set by resetLocationsdata.
        switch (v.getId()) {
            case R.id.image_button_back: {
                // The on-screen back button takes the same path as the system back key.
                onBackPressed();
            }
            break;
            case R.id.lay_country: {
                getOptionListAndShowDialog("country", ModelManager.getInstance().getCacheManager().getLegacyLocationsCountriesList());
            }
            break;
            case R.id.lay_region: {
                getOptionListAndShowDialog("region", ModelManager.getInstance().getCacheManager().getLegacyLocationsRegionsList());
            }
            break;
            case R.id.lay_city: {
                getOptionListAndShowDialog("city", ModelManager.getInstance().getCacheManager().getLegacyLocationsCityList());
            }
            break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // No intent data is set on this path, so the caller gets no "primary_loc" extra.
        setResult(RESULT_CANCELED);
        finish();
    }

}
