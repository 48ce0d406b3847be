/*
 * Lets the user pick a country, then a region, then a city from lists kept in the shared cache
 * manager, and returns the chosen place to the activity that started it. On creation it empties
 * the three cached lists and asks the location manager for countries. Each later list is requested
 * as the level above it is chosen. Results arrive as EventBus events handled on the main thread.
 * Tapping a row opens a dialog over the matching cached list; choosing a city fills a result
 * intent with result code 2 and finishes, while system back returns code 2 with "yes" set to
 * false.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageButton;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.LegacyLocationsModel;
import com.torrevel.seekingarrangement.repositories.ChinaLocationManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.views.adapters.SelectionLegacyLocationAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GeneralChinaLocationReturnActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout parent;
    private RelativeLayout lay_city, lay_country, lay_region;
    private TextView tv_cityname, tv_countryname, tv_regionname;
    private AppCompatImageButton image_button_back;
    private ChinaLocationManager chinaLocationManager;
    private Context mContext;

    /**
     * Country starts as "China", so a user who picks a region and city without ever choosing a
     * country still returns "China". Region and city start empty and are cleared again whenever a
     * new country is chosen.
     */
    private String city = "", country = "China", region = "", zip = "";
    /**
     * Latitude and longitude stay null until a city row is chosen; only the city branch of the
     * dialog sets them.
     */
    String latitude,longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_china_location_picker);
        // This context is reused for dialogs, preference reads and network checks.
        mContext = GeneralChinaLocationReturnActivity.this;
        init();
    }

    /**
     * Replaces the three cached lists with new empty lists, so lists left in the shared cache by
     * an earlier screen are not offered. onClick only skips the dialog when a list is null, so an
     * empty list opens an empty dialog.
     */
    private void resetLocationsData(){
        ModelManager.getInstance().getCacheManager().setLegacyLocationsCountriesList(new ArrayList<>());
        ModelManager.getInstance().getCacheManager().setLegacyLocationsRegionsList(new ArrayList<>());
        ModelManager.getInstance().getCacheManager().setLegacyLocationsCityList(new ArrayList<>());
    }

    private void init(){
        // The back callback is registered before anything else, so the back result path is active
        // as soon as the screen is built.
        handleBackPress();
        chinaLocationManager = ModelManager.getInstance().getChinaLocationManager();
        parent = findViewById(R.id.parent);
        image_button_back = findViewById(R.id.image_button_back);
        lay_country = findViewById(R.id.lay_country);
        lay_region = findViewById(R.id.lay_region);
        lay_city = findViewById(R.id.lay_city);
        tv_countryname = findViewById(R.id.tv_countryname);
        tv_regionname = findViewById(R.id.tv_regionname);
        tv_cityname = findViewById(R.id.tv_cityname);
        setOnClicks();
        // The cache is emptied before the country request is sent, so the lists start empty
        // whatever an earlier screen left behind.
        resetLocationsData();
        callApiToFetchCountries();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so events posted while the activity is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every event dismisses the progress dialog. Only key 44270 triggers further work: a region
     * request for country id "48", which fills the region list without the user choosing a
     * country.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        CommonUtility.dismissProgressDialog();
        if (event.getKey() == 44270){
            callApiToFetchRegions("48");
        }
    }

    /**
     * `which` is "country", "region" or any other value, which is treated as city. It picks the
     * dialog title and the row handling, and it is also passed to the adapter.
     */
    private void getOptionListAndShowDialog(String which,ArrayList<LegacyLocationsModel> optionsBeanArrayList) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_selection_change_location);

        TextView tv_title = dialog.findViewById(R.id.tv_topheading);
        if(which.equalsIgnoreCase("country")){
            tv_title.setText(getString(R.string.select_only) + " " + getString(R.string.country));
        }else{
            if(which.equalsIgnoreCase("region")){
                tv_title.setText(getString(R.string.select_only) + " " + getString(R.string.region_label));
            }else{
                tv_title.setText(getString(R.string.select_only) + " " + getString(R.string.city_label));
            }
        }
        CommonUtility.setFont(tv_title, "SourceSansPro-Regular.otf", mContext);

        final ListView lv_selectionchoice = dialog.findViewById(R.id.lv_selectionchoice);
        SelectionLegacyLocationAdapter optionsAdapter = new SelectionLegacyLocationAdapter(mContext, optionsBeanArrayList, which);
        lv_selectionchoice.setAdapter(optionsAdapter);
        // Picking a row dismisses the dialog first and then acts on the level named by `which`.
        lv_selectionchoice.setOnItemClickListener((adapterView, view, position, arg3) -> {
            dialog.dismiss();
            if(which.equalsIgnoreCase("country")){
                String countryId = optionsBeanArrayList.get(position).getCountryId();
                // A new country invalidates the levels below it. The region and city values and
                // their cached lists are cleared before regions are requested, so a city list from
                // the previous country cannot be picked.
                region = "";
                city = "";
                ModelManager.getInstance().getCacheManager().setLegacyLocationsRegionsList(new ArrayList<>());
                ModelManager.getInstance().getCacheManager().setLegacyLocationsCityList(new ArrayList<>());
                callApiToFetchRegions(countryId);
                country = optionsBeanArrayList.get(position).getCountryName();
                tv_countryname.setText(country);
                // "---" marks levels that still need a choice.
                tv_regionname.setText("---");
                tv_cityname.setText("---");
            }else{
                if(which.equalsIgnoreCase("region")){
                    // The row carries both its country id and its region id, and the city request
                    // needs both.
                    String countryId = optionsBeanArrayList.get(position).getCountryId();
                    String regionId = optionsBeanArrayList.get(position).getRegionId();
                    region = optionsBeanArrayList.get(position).getRegionName();
                    callApiToFetchCities(countryId, regionId);
                    tv_regionname.setText(region);
                    tv_cityname.setText("---");
                }else{
                    // Choosing a city copies its coordinates and name and returns at once, with no
                    // confirm step.
                    latitude = optionsBeanArrayList.get(position).getLatitude();
                    longitude = optionsBeanArrayList.get(position).getLongitude();
                    city = optionsBeanArrayList.get(position).getCityName();
                    tv_cityname.setText(city);
                    backwithResult();
                }
            }
        });
        dialog.show();
    }

    /**
     * Each of the three fetch methods checks the network first and, when offline, shows a snackbar
     * and sends nothing. Each reads uid from preferences on every call and passes a level label
     * ("Country", "Region" or "City") as the last argument.
     */
    private void callApiToFetchCountries(){
        if(CommonUtility.isNetworkAvailable(mContext)){
            String uid = SAPreferences.readString(mContext, "uid");
            chinaLocationManager.fetchCountries(uid, "Country");
        }else{
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    private void callApiToFetchRegions(String countryId){
        if(CommonUtility.isNetworkAvailable(mContext)){
            String uid = SAPreferences.readString(mContext, "uid");
            CommonUtility.showSnackBarShort(parent, "Fetching regions..");
            chinaLocationManager.fetchRegions(uid, countryId, "Region");
        }else{
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    private void callApiToFetchCities(String countryId, String regionId){
        if(CommonUtility.isNetworkAvailable(mContext)){
            CommonUtility.showSnackBarShort(parent, "Fetching cities..");
            String uid = SAPreferences.readString(mContext, "uid");
            chinaLocationManager.fetchCitues(uid, countryId, regionId, "City");
        }else{
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    private void setOnClicks(){
        lay_country.setOnClickListener(this);
        lay_region.setOnClickListener(this);
        lay_city.setOnClickListener(this);
        image_button_back.setOnClickListener(this);
    }

    /**
     * "place_id" and "postal" are always sent empty. Coordinates pass through String.valueOf.
     * Result code 2 is shared with the back path, so callers tell the two apart by the "yes"
     * extra.
     */
    private void backwithResult(){
        Intent returnIntent = new Intent();
        returnIntent.putExtra("yes", true);
        returnIntent.putExtra("lat", String.valueOf(latitude));
        returnIntent.putExtra("place_id", "");
        returnIntent.putExtra("lon", String.valueOf(longitude));
        returnIntent.putExtra("city", city);
        returnIntent.putExtra("region", region);
        returnIntent.putExtra("country", country);
        returnIntent.putExtra("postal", "");
        setResult(2, returnIntent);
        finish();
    }

    /**
     * Each location row opens its dialog only when its cached list is non-null.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_button_back:
                // The toolbar back button finishes without calling setResult, so the caller
                // receives the default RESULT_CANCELED with no data. System back instead returns
                // code 2 with yes=false.
                finish();
                break;

            case R.id.lay_country:
                if(ModelManager.getInstance().getCacheManager().getLegacyLocationsCountriesList() != null){
                    getOptionListAndShowDialog("country", ModelManager.getInstance().getCacheManager().getLegacyLocationsCountriesList());
                }
                break;

            case R.id.lay_region:
                if(ModelManager.getInstance().getCacheManager().getLegacyLocationsRegionsList() != null){
                    getOptionListAndShowDialog("region", ModelManager.getInstance().getCacheManager().getLegacyLocationsRegionsList());
                }
                break;

            case R.id.lay_city:
                if(ModelManager.getInstance().getCacheManager().getLegacyLocationsCityList() != null){
                    getOptionListAndShowDialog("city", ModelManager.getInstance().getCacheManager().getLegacyLocationsCityList());
                }
                break;
        }
    }

    /**
     * The callback is created enabled (true), so while this activity is active, system back always
     * returns code 2 with "yes" set to false instead of the default finish.
     */
    private void handleBackPress() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("yes", false);
                setResult(2, returnIntent);
                finish();
            }
        };

        getOnBackPressedDispatcher().addCallback(this, callback);
    }
}
