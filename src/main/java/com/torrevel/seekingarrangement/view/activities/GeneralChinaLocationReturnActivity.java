/*
 * Lets the user pick a country, then a region, then a city, using lists read from the shared cache
 * manager, and returns the chosen names and coordinates to the caller. ChinaLocationManager is
 * asked for each level with uid, api_key and api_secret read from SAPreferences. Completion
 * arrives as EventBus events, received only between onStart and onStop. Each pick starts the fetch
 * for the next level and resets the labels below it, and a city pick ends the activity. Every exit
 * uses result code 2, and the boolean extra "yes" tells a finished pick from a back-out.
 */
package com.torrevel.seekingarrangement.view.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.LegacyLocationsModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.adapters.SelectionLegacyLocationAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GeneralChinaLocationReturnActivity extends Activity implements View.OnClickListener {

    private ImageButton image_button_back;
    private Context mContext;
    private ChinaLocationManager chinaLocationManager;
    private LinearLayout parent;
    private String currentAddress = "";
    private String city = "";
    /**
     * Returned unchanged when a city is picked before any country pick. A country pick replaces it
     * with the chosen name.
     */
    private String country = "China";
    private String region = "";
    private String zip = "";
    private RelativeLayout lay_country;
    private RelativeLayout lay_region;
    private RelativeLayout lay_city;
    private TextView tv_countryname;
    private TextView tv_regionname;
    private TextView tv_cityname;
    /**
     * Set only by a city pick, just before backwithResult reads them.
     */
    String latitude;
    String longitude;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_china_location_picker);
        mContext = this;
        init();
    }

    /**
     * Puts empty lists in place of null. Lists left from an earlier visit are not offered, and
     * tapping a field before its list is filled opens an empty dialog instead of being skipped by
     * the null checks in onClick.
     */
    private void resetLocationsdata() {
        ModelManager.getInstance().getCacheManager().setLegacyLocationsCountriesList(new ArrayList<LegacyLocationsModel>());
        ModelManager.getInstance().getCacheManager().setLegacyLocationsRegionsList(new ArrayList<LegacyLocationsModel>());
        ModelManager.getInstance().getCacheManager().setLegacyLocationsCityList(new ArrayList<LegacyLocationsModel>());

    }

    private void init() {
        chinaLocationManager = ModelManager.getInstance().getChinaLocationManager();
        parent = (LinearLayout) findViewById(R.id.parent);
        image_button_back = (ImageButton) findViewById(R.id.image_button_back);
        lay_country = (RelativeLayout) findViewById(R.id.lay_country);
        lay_region = (RelativeLayout) findViewById(R.id.lay_region);
        lay_city = (RelativeLayout) findViewById(R.id.lay_city);
        tv_countryname = (TextView) findViewById(R.id.tv_countryname);
        tv_regionname = (TextView) findViewById(R.id.tv_regionname);
        tv_cityname = (TextView) findViewById(R.id.tv_cityname);
        setOnClicks();
        // Runs before the countries request, so no earlier list is visible while that request is
        // in flight.
        resetLocationsdata();
        getAndSetdata();
        callApiToFetchCountries();
    }

    private void getAndSetdata() {
        getIntent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, so events are received only while the screen is
        // started.
        EventBus.getDefault().register(this);
    }

    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventBean event) {
        // Every event received closes the progress dialog opened by the callApiTo methods. Key
        // 44270 also starts a region fetch for the fixed id "48" without waiting for a country
        // pick. Other keys only dismiss.
        CommonUtility.dismissProgressDialog();
        switch (event.getKey()) {
            case 44270:
                callApiToFetchRegions("48");
                break;
            default:
                break;
        }
    }

    /**
     * which picks both the heading and what a tap does. "country" and "region" are matched
     * ignoring case; any other value is treated as city. Picking a country also clears the region
     * field and the cached city list; otherwise the city field keeps its earlier value until picked again.
     */
    private void getOptionListAndShowDialog(final String which, final ArrayList<LegacyLocationsModel> optionsBeanArrayList) {

        // The click handler uses position i directly as an index into optionsBeanArrayList, so the
        // list shown must keep that list's order.
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_selection_changelocation);
        TextView tv_topheading = (TextView) dialog.findViewById(R.id.tv_topheading);
        if (which.equalsIgnoreCase("country")) {
            tv_topheading.setText(getString(R.string.select_only) + " " + getString(R.string.country));
        } else if (which.equalsIgnoreCase("region")) {
            tv_topheading.setText(getString(R.string.select_only) + " " + getString(R.string.region_label));
        } else {
            tv_topheading.setText(getString(R.string.select_only) + " " + getString(R.string.city_label));
        }
        CommonUtility.setFont(tv_topheading, "SourceSansPro-Regular.otf", mContext);
        ListView lv_selectionchoice = (ListView) dialog.findViewById(R.id.lv_selectionchoice);
        SelectionLegacyLocationAdapter adapter = new SelectionLegacyLocationAdapter(mContext, optionsBeanArrayList, which);
        lv_selectionchoice.setAdapter(adapter);
        lv_selectionchoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dialog.dismiss();
                if (which.equalsIgnoreCase("country")) {
                    String countryId = optionsBeanArrayList.get(i).getCountryId();
                    callApiToFetchRegions(countryId);
                    country = optionsBeanArrayList.get(i).getCountryName();
                    region = "";
                    // Only the city cache is cleared on a country pick; the region cache is not
                    // touched here.
                    ModelManager.getInstance().getCacheManager().setLegacyLocationsCityList(new ArrayList<LegacyLocationsModel>());
                    tv_countryname.setText(country);
                    tv_regionname.setText("---");
                    tv_cityname.setText("---");
                } else if (which.equalsIgnoreCase("region")) {
                    // Both ids come from the region row itself, so the city fetch uses that row's
                    // country id rather than the country name last picked.
                    String countryId = optionsBeanArrayList.get(i).getCountryId();
                    String regionId = optionsBeanArrayList.get(i).getRegionId();

                    // A region pick, unlike a country pick, leaves the city cache as it is, so the
                    // city picker can still open the previous list.
                    region = optionsBeanArrayList.get(i).getRegionName();
                    callApiToFetchCities(countryId, regionId);
                    tv_regionname.setText(region);
                    tv_cityname.setText("---");
                } else {

                    // Any value of which other than country or region lands here. This is the only
                    // branch that completes the screen.
                    latitude = optionsBeanArrayList.get(i).getLatitude();
                    longitude = optionsBeanArrayList.get(i).getLongitude();
                    city = optionsBeanArrayList.get(i).getCityName();
                    tv_cityname.setText(city);
                    backwithResult();
                }
            }
        });
        dialog.show();
    }


    /**
     * Each of the three fetch methods shows a progress dialog only when a request is actually
     * sent, and onEvent closes it. Credentials are read from SAPreferences on every call, so a
     * change there is used by the next request. The last argument names the level being fetched.
     */
    private void callApiToFetchCountries() {

        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext);
            String uid;
            String api_key;
            String api_secret;
            uid = SAPreferences.readString(mContext, "uid");
            api_key = SAPreferences.readString(mContext, "api_key");
            api_secret = SAPreferences.readString(mContext, "api_secret");
            chinaLocationManager.fetchCountries(mContext, "GET", uid, api_key, api_secret, "Country");
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }

    }

    private void callApiToFetchRegions(String countryId) {

        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext);
            String uid;
            String api_key;
            String api_secret;
            uid = SAPreferences.readString(mContext, "uid");
            api_key = SAPreferences.readString(mContext, "api_key");
            api_secret = SAPreferences.readString(mContext, "api_secret");
            chinaLocationManager.fetchRegions(mContext, "GET", uid, api_key, api_secret, countryId, "Region");
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }

    }

    private void callApiToFetchCities(String countryId, String regionId) {

        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext);
            String uid;
            String api_key;
            String api_secret;
            uid = SAPreferences.readString(mContext, "uid");
            api_key = SAPreferences.readString(mContext, "api_key");
            api_secret = SAPreferences.readString(mContext, "api_secret");
            chinaLocationManager.fetchCitues(mContext, "GET", uid, api_key, api_secret, countryId, regionId, "City");
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }


    }

    private void setOnClicks() {
        lay_country.setOnClickListener(this);
        lay_region.setOnClickListener(this);
        lay_city.setOnClickListener(this);
        image_button_back.setOnClickListener(this);

    }

    /**
     * Sends the picked place back with "yes" true. String.valueOf turns a null coordinate into the
     * text "null", and postal is always sent empty. The city, region and country values are the
     * names stored by the most recent picks.
     */
    private void backwithResult() {
        Intent mIntent = new Intent();
        mIntent.putExtra("yes", true);
        mIntent.putExtra("lat", String.valueOf(latitude));
        mIntent.putExtra("lon", String.valueOf(longitude));
        mIntent.putExtra("city", city);
        mIntent.putExtra("region", region);
        mIntent.putExtra("country", country);
        mIntent.putExtra("postal", "");
        setResult(2, mIntent);
        finish();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.image_button_back:
                // Goes through onBackPressed, so the back arrow returns the same "yes" false
                // result as the system back key.
                onBackPressed();
                break;
            case R.id.lay_country:


                if (ModelManager.getInstance().getCacheManager().getLegacyLocationsCountriesList() != null) {

                    getOptionListAndShowDialog("country", ModelManager.getInstance().getCacheManager().getLegacyLocationsCountriesList());
                }
                break;
            case R.id.lay_region:
                if (ModelManager.getInstance().getCacheManager().getLegacyLocationsRegionsList() != null) {

                    getOptionListAndShowDialog("region", ModelManager.getInstance().getCacheManager().getLegacyLocationsRegionsList());
                }
                break;
            case R.id.lay_city:
                if (ModelManager.getInstance().getCacheManager().getLegacyLocationsCityList() != null) {

                    getOptionListAndShowDialog("city", ModelManager.getInstance().getCacheManager().getLegacyLocationsCityList());
                }
                break;
            default:
                break;
        }

    }

    /**
     * Uses result code 2 here as well, not RESULT_CANCELED, so callers must read the "yes" extra
     * to tell a back-out from a completed pick.
     */
    @Override
    public void onBackPressed() {
        Intent mIntent = new Intent();
        mIntent.putExtra("yes", false);
        setResult(2, mIntent);
        finish();
    }
}
