/*
 * Lets the user choose seeking-search filters (a distance radius, an age range and one search
 * location among GPS, up to three saved locations and a picked place) and writes them to the
 * shared cache reached through ModelManager. On creation it reads the cached filter map and
 * saved-location list, shows the saved locations, restores the previously checked location switch
 * and then seeds both range bars. The five location switches all report to onCheckedChanged, which
 * turns the others off and checks a fallback when one is turned off alone. Picking a place starts
 * a location screen for request code 2, and its result fills the shown place and coordinates.
 * Leaving by the apply button or by back rebuilds the filter map from the views; only apply also
 * stores an encoded query string and returns result code 1.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.SearchLocationModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.GPSTrackerNew;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import cz.msebera.android.httpclient.client.utils.URLEncodedUtils;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar;

/**
 * Acts as the listener for its own buttons, both range bars and all five location switches, so
 * each callback is routed by view id.
 */
public class SeekingSettingActivity extends BaseActivity implements View.OnClickListener, RangeSeekBar.OnRangeSeekBarChangeListener, CompoundButton.OnCheckedChangeListener {

    //variables local
    private Context mContext;
    /**
     * Gate for redirectToLocation: the value "1", taken from the "statusOpenOther" extra, stops
     * the location picker from opening. It is set to "2" once the startup selection is restored,
     * when "other" is turned off, and whenever the picker is started.
     */
    private String otherLocationOpenStatus = "";
    private Typeface semiboldFont, normalFont;
    /**
     * Coordinates kept as strings; while lat is still "0", fillMapWithSelectedOptions writes the
     * cached coordinates instead of these fields.
     */
    private String lat = "0";
    private String lon = "0";
    private String city = "";
    /**
     * Defaults only; fillMapWithSelectedOptions overwrites the ages and the radius from the bars
     * before they are used.
     */
    private int minAge = 18, maxAge = 70;
    private int radius = 100;
    /**
     * Unit preference; "metric" in any case puts the distance bar on a km scale, and any other
     * value keeps the scale the cache stores.
     */
    private String unit_measurement = "";

    //views
    private ImageButton button_back;
    private Button bt_applyfilters;
    private RangeSeekBar rb_distance, rb_age;
    private RelativeLayout lay_one, lay_two, lay_three, lay_selected_location;

    // text views
    private TextView tv_first_loc, tv_sec_loc, tv_third_loc, text_heading,
            tv_label_maxdistance, tv_label_age, tv_selected_location,
            tv_label_location, tv_agerange, tv_gps, tv_other_loc;

    //switches
    private SwitchCompat sw_gps, sw_locationone, sw_locationtwo, sw_location_three, sw_location_other;

    // view handling line
    private View view_one, view_two, view_three, view_four;

    //gps
    private GPSTrackerNew gps;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seeking_filters_lay);
        mContext = this;
        init();
    }

    /**
     * Binds the views, then runs the setup steps in an order that matters: onClicks attaches the
     * switch listeners before checkforLocationSet checks a switch, so restoring the saved location
     * already runs the switch logic in onCheckedChanged.
     */
    private void init() {
        unit_measurement = SAPreferences.readString(mContext, "unit_measurement");
        button_back = (ImageButton) findViewById(R.id.button_back);
        bt_applyfilters = (Button) findViewById(R.id.bt_applyfilters);
        rb_distance = (RangeSeekBar) findViewById(R.id.rb_distance);
        lay_one = (RelativeLayout) findViewById(R.id.lay_one);
        lay_two = (RelativeLayout) findViewById(R.id.lay_two);
        lay_three = (RelativeLayout) findViewById(R.id.lay_three);
        lay_selected_location = (RelativeLayout) findViewById(R.id.lay_selected_location);
        rb_age = (RangeSeekBar) findViewById(R.id.rb_age);
        tv_first_loc = (TextView) findViewById(R.id.tv_first_loc);
        tv_sec_loc = (TextView) findViewById(R.id.tv_sec_loc);
        tv_third_loc = (TextView) findViewById(R.id.tv_third_loc);
        text_heading = (TextView) findViewById(R.id.text_heading);
        tv_label_maxdistance = (TextView) findViewById(R.id.tv_label_maxdistance);
        tv_label_age = (TextView) findViewById(R.id.tv_label_age);
        tv_selected_location = (TextView) findViewById(R.id.tv_selected_location);
        tv_label_location = (TextView) findViewById(R.id.tv_label_location);
        tv_agerange = (TextView) findViewById(R.id.tv_agerange);
        tv_gps = (TextView) findViewById(R.id.tv_gps);
        tv_other_loc = (TextView) findViewById(R.id.tv_other_loc);
        sw_gps = (SwitchCompat) findViewById(R.id.sw_gps);
        sw_locationone = (SwitchCompat) findViewById(R.id.sw_locationone);
        sw_locationtwo = (SwitchCompat) findViewById(R.id.sw_locationtwo);
        sw_location_three = (SwitchCompat) findViewById(R.id.sw_location_three);
        sw_location_other = (SwitchCompat) findViewById(R.id.sw_location_other);
        view_one = (View) findViewById(R.id.view_one);
        view_two = (View) findViewById(R.id.view_two);
        view_three = (View) findViewById(R.id.view_three);
        view_four = (View) findViewById(R.id.view_four);
        initFonts();
        onClicks();
        setLocations();


        // The extra is read before checkforLocationSet so that a value of "1" stops a restored
        // "other" selection from opening the location picker at startup.
        if (getIntent() != null) {
            otherLocationOpenStatus = getIntent().getStringExtra("statusOpenOther");
        }

        checkforLocationSet();


        // status is always reset after the initial location selection
        otherLocationOpenStatus = "2";


        // setRange resets both bars to their defaults, so it must run before setFiltersSelection,
        // which then overwrites them with the cached values.
        setRange();
        setFiltersSelection();

    }

    /**
     * Loads the two typefaces that setSelectedUnselectedFont swaps between to mark the chosen
     * location, then applies the label fonts.
     */
    private void initFonts() {
        normalFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceSansPro-Semibold.otf");
        setFont();

    }


    /**
     * All five switches share this activity as listener, so every setChecked call that changes a
     * state re-enters onCheckedChanged.
     */
    private void setCheckedListners() {
        sw_gps.setOnCheckedChangeListener(this);
        sw_locationone.setOnCheckedChangeListener(this);
        sw_locationtwo.setOnCheckedChangeListener(this);
        sw_location_three.setOnCheckedChangeListener(this);
        sw_location_other.setOnCheckedChangeListener(this);
    }

    private void setFont() {
        CommonUtility.setFont(text_heading, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_first_loc, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_sec_loc, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_third_loc, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_agerange, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_label_age, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_label_location, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_label_maxdistance, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_agerange, "SourceSansPro-Semibold.otf", mContext);
    }


    /**
     * Copies the cached radius and ages onto the bars. Each value is parsed inside its own try, so
     * a value that does not parse leaves that bar at the default from setRange. A null value fails
     * the instanceof test and is skipped as well.
     */
    private void setFiltersSelection() {
        // get map
        HashMap<String, String> hashMap = ModelManager.getInstance().getCacheManager().getHashMapSeekingFilters();

        // set radius and selections
        if (hashMap != null && hashMap.size() > 0)
            for (Map.Entry<String, String> pairLocal : hashMap.entrySet()) {
                switch (pairLocal.getKey().toString()) {

                    case "radius":
                        try {

                            // check location measurement status and change values here accordingly
                            if (unit_measurement.equalsIgnoreCase("metric")) {
                                if (pairLocal.getValue() instanceof String) {
                                    String value = pairLocal.getValue().toString();
                                    Double valueToKm = Double.parseDouble(value) * 1.6;
                                    int kmRound = (int) Math.round(valueToKm);
                                    rb_distance.setSelectedMaxValue(kmRound);
                                }

                            } else {
                                if (pairLocal.getValue() instanceof String) {
                                    String value = pairLocal.getValue().toString();
                                    rb_distance.setSelectedMaxValue(Integer.parseInt(value));
                                }
                            }
                        } catch (Exception e) {
                        }
                        break;

                    case "min-age":
                        try {
                            if (pairLocal.getValue() instanceof String) {
                                String value = pairLocal.getValue().toString();
                                rb_age.setSelectedMinValue(Integer.parseInt(value));
                            }
                        } catch (Exception e) {
                        }
                        break;


                    case "max-age":
                        try {
                            if (pairLocal.getValue() instanceof String) {
                                String value = pairLocal.getValue().toString();
                                rb_age.setSelectedMaxValue(Integer.parseInt(value));
                            }
                        } catch (Exception e) {
                        }
                        break;
                }
            }
    }

    /**
     * Metric uses 0–1600 with 160 preselected, and otherwise 0–1000 with 100 preselected, each a
     * tenth of its maximum. The age bar spans 18–60 and starts fully selected. The bar listeners
     * are attached last.
     */
    private void setRange() {
        if (unit_measurement.equalsIgnoreCase("metric")) {
            rb_distance.setRangeType(14);
            // The metric maximum of 1600 is the other scale's 1000 times 1.6, matching the
            // conversion used when the radius is read and written.
            rb_distance.setRangeValues(0, 1600);
            rb_distance.setSelectedMaxValue(1600 / 10);

        } else {
            rb_distance.setRangeType(0);
            rb_distance.setRangeValues(0, 1000);
            rb_distance.setSelectedMaxValue(1000 / 10);
        }


        rb_age.setRangeType(2);
        rb_age.setRangeValues(18, 60);
        rb_age.setSelectedMinValue(18);
        rb_age.setSelectedMaxValue(60);
        rb_distance.setOnRangeSeekBarChangeListener(this);
        rb_age.setOnRangeSeekBarChangeListener(this);


    }

    private void onClicks() {
        button_back.setOnClickListener(this);
        bt_applyfilters.setOnClickListener(this);
        lay_selected_location.setOnClickListener(this);
        setCheckedListners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_back:
                onBackPressed();
                break;

            case R.id.lay_selected_location:
                redirectToLocation();
                break;

            // Apply saves the map and the query string, then returns result code 1 with isFilter
            // true. Back returns 0 with no data, so the caller can tell the two apart.
            case R.id.bt_applyfilters:
                fillMapWithSelectedOptions(true);
                Intent intent = new Intent();
                intent.putExtra("isFilter", true);
                setResult(1, intent);
                finish();
                break;

        }
    }

    /**
     * Shows one row per cached saved location, up to three, each with its divider and name. With
     * none, all three rows and dividers are hidden.
     */
    private void setLocations() {
        int size;
        ArrayList<SearchLocationModel> searchLocationModelArrayList = ModelManager.getInstance().getCacheManager().searchLocationModelArrayList;
        size = searchLocationModelArrayList.size();

        switch (size) {
            case 0:
                view_one.setVisibility(View.GONE);
                view_two.setVisibility(View.GONE);
                view_three.setVisibility(View.GONE);
                lay_one.setVisibility(View.GONE);
                lay_two.setVisibility(View.GONE);
                lay_three.setVisibility(View.GONE);
                break;
            case 1:
                view_one.setVisibility(View.VISIBLE);
                lay_one.setVisibility(View.VISIBLE);
                tv_first_loc.setText(searchLocationModelArrayList.get(0).getName());
                lay_two.setVisibility(View.GONE);
                lay_three.setVisibility(View.GONE);
                break;
            case 2:
                view_one.setVisibility(View.VISIBLE);
                lay_one.setVisibility(View.VISIBLE);
                tv_first_loc.setText(searchLocationModelArrayList.get(0).getName());
                view_two.setVisibility(View.VISIBLE);
                lay_two.setVisibility(View.VISIBLE);
                tv_sec_loc.setText(searchLocationModelArrayList.get(1).getName());
                lay_three.setVisibility(View.GONE);
                break;
            case 3:
                view_one.setVisibility(View.VISIBLE);
                lay_one.setVisibility(View.VISIBLE);
                tv_first_loc.setText(searchLocationModelArrayList.get(0).getName());
                view_two.setVisibility(View.VISIBLE);
                lay_two.setVisibility(View.VISIBLE);
                tv_sec_loc.setText(searchLocationModelArrayList.get(1).getName());
                view_three.setVisibility(View.VISIBLE);
                lay_three.setVisibility(View.VISIBLE);
                tv_third_loc.setText(searchLocationModelArrayList.get(2).getName());
                break;
        }
    }

    /**
     * Restores the switch from the cached "location" key. A null or empty map, or one without that
     * key, falls back to GPS. For "other", the cached "city" is shown in the selected-location
     * row. Without a city, GPS is checked instead, and its swap turns "other" back off.
     */
    private void checkforLocationSet() {
        HashMap<String, String> hashMap = ModelManager.getInstance().getCacheManager().getHashMapSeekingFilters();
        if (hashMap != null) {
            if (hashMap.size() == 0) {
                sw_gps.setChecked(true);
            } else if (hashMap.containsKey("location")) {
                String value = hashMap.get("location").toString();
                if (value.equalsIgnoreCase("gps")) {
                    sw_gps.setChecked(true);
                } else if (value.equalsIgnoreCase("one")) {
                    sw_locationone.setChecked(true);
                } else if (value.equalsIgnoreCase("two")) {
                    sw_locationtwo.setChecked(true);
                } else if (value.equalsIgnoreCase("three")) {
                    sw_location_three.setChecked(true);
                } else if (value.equalsIgnoreCase("other")) {
                    // Checking "other" here runs onCheckedChanged before the status is set to "2",
                    // so the picker opens at startup unless the intent passed "1".
                    sw_location_other.setChecked(true);
                    otherLocationOpenStatus = "2";
                    if (hashMap.containsKey("city")) {
                        String locationName = hashMap.get("city").toString();
                        lay_selected_location.setVisibility(View.VISIBLE);
                        tv_selected_location.setText(locationName);
                    } else {
                        sw_gps.setChecked(true);
                        otherLocationOpenStatus = "2";
                    }
                }
            } else {
                sw_gps.setChecked(true);
                otherLocationOpenStatus = "2";
            }
        } else {
            sw_gps.setChecked(true);
            otherLocationOpenStatus = "2";
        }
    }

    /**
     * Saves the current selections into the cached map but not the query string, so reopening the
     * screen shows them while the search itself stays as last applied.
     */
    @Override
    public void onBackPressed() {
        fillMapWithSelectedOptions(false);
        setResult(0);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isLocation;
        switch (requestCode) {
            // Result from the location screen started by redirectToLocation. With "yes" true, the
            // row shows "city,country" and the coordinates go to both the fields and the cache.
            case 2:
                isLocation = data.getBooleanExtra("yes", false);
                if (isLocation) {
                    tv_selected_location.setText(data.getStringExtra("city") + "," + data.getStringExtra("country"));
                    city = tv_selected_location.getText().toString();
                    lat = data.getStringExtra("lat");
                    lon = data.getStringExtra("lon");
                    ModelManager.getInstance().getCacheManager().setLat(lat);
                    ModelManager.getInstance().getCacheManager().setLon(lon);
                    ModelManager.getInstance().getCacheManager().setCity(data.getStringExtra("city"));
                    lay_selected_location.setVisibility(View.VISIBLE);
                } else if (lay_selected_location.getVisibility() != View.VISIBLE) {
                    sw_location_other.setChecked(false);
                }
                break;

        }
    }


    /**
     * Required by the listener interface; the bar values are read only when the map is built, so
     * nothing happens here.
     */
    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Number minValue, Number maxValue) {
        switch (bar.getId()) {
            default:
                break;
        }
    }

    /**
     * Builds a fresh map from the views and replaces the cached one, so any key not written here
     * is dropped from the cache.
     */
    private void fillMapWithSelectedOptions(boolean isFilterApplied) {

        HashMap<String, String> hashMapFilterSelectionValues = new HashMap<>();
        // The bar values arrive as Numbers and are truncated to int.
        radius = rb_distance.getSelectedMaxValue().intValue();
        minAge = rb_age.getSelectedMinValue().intValue();
        maxAge = rb_age.getSelectedMaxValue().intValue();
        // Converts the km bar back by dividing by 1.6 and rounding, so 160 gives 100 and 50 gives
        // 31 (from 31.25).
        if (unit_measurement.equalsIgnoreCase("metric"))
            hashMapFilterSelectionValues.put("radius", String.valueOf((int) Math.round((double) radius / 1.6)));
        else
            hashMapFilterSelectionValues.put("radius", String.valueOf(radius));
        hashMapFilterSelectionValues.put("min-age", String.valueOf(minAge));
        hashMapFilterSelectionValues.put("max-age", String.valueOf(maxAge));

        ArrayList<SearchLocationModel> searchLocationModelArrayList = ModelManager.getInstance().getCacheManager().searchLocationModelArrayList;

        if (searchLocationModelArrayList != null) {
            int size = searchLocationModelArrayList.size();
            if (size > 0) {
                // For a saved location, checkForLocationSelectCheck overwrites lat and lon with
                // that location's coordinates, so they win over any picked or GPS coordinates left
                // in the fields.
                checkForLocationSelectCheck(searchLocationModelArrayList);
            }
        }

        // While lat is still "0", the cached coordinates are used, such as those stored by
        // onActivityResult.
        if (lat.equalsIgnoreCase("0"))
            hashMapFilterSelectionValues.put("lat", ModelManager.getInstance().getCacheManager().getLat());
        else
            hashMapFilterSelectionValues.put("lat", lat);

        if (lat.equalsIgnoreCase("0"))
            hashMapFilterSelectionValues.put("lon", ModelManager.getInstance().getCacheManager().getLon());
        else
            hashMapFilterSelectionValues.put("lon", lon);




        // The location key records which switch is on so that checkforLocationSet can restore it
        // later. The city key holds the text shown for that choice.
        if (sw_gps.isChecked()) {
            hashMapFilterSelectionValues.put("location", "gps");
            hashMapFilterSelectionValues.put("city", "Singapore");
        } else if (sw_locationone.isChecked()) {
            hashMapFilterSelectionValues.put("location", "one");
            hashMapFilterSelectionValues.put("city", tv_first_loc.getText().toString());
        } else if (sw_locationtwo.isChecked()) {
            hashMapFilterSelectionValues.put("location", "two");
            hashMapFilterSelectionValues.put("city", tv_sec_loc.getText().toString());
        } else if (sw_location_three.isChecked()) {
            hashMapFilterSelectionValues.put("location", "three");
            hashMapFilterSelectionValues.put("city", tv_third_loc.getText().toString());
        } else if (sw_location_other.isChecked()) {
            hashMapFilterSelectionValues.put("location", "other");
            hashMapFilterSelectionValues.put("city", tv_selected_location.getText().toString());
        }

        // Only apply rebuilds the query string, and makeParamString leaves out the location key
        // and any "0" value.
        if (isFilterApplied) {
            String basicFilters = makeParamString(hashMapFilterSelectionValues);
            ModelManager.getInstance().getCacheManager().setSeekingSearchString(basicFilters);
        }


        ModelManager.getInstance().getCacheManager().setHashMapSeekingFilters(hashMapFilterSelectionValues);
    }

    // make param string from hashmap
    private String makeParamString(HashMap<String, String> hashMap) {
        String paramString = "";
        // Each kept pair is URL-encoded as UTF-8 and joined with "&", the first without a prefix.
        // The order follows HashMap iteration, which is unspecified. For example, radius "100",
        // min-age "18", max-age "60" and lat "0" yield three pairs and no lat.
        for (Map.Entry<String, String> pairLocal : hashMap.entrySet()) {
            if (paramString.isEmpty()) {
                // Skipping "0" also drops a zero radius or an unset coordinate. A null value fails
                // the instanceof test and is skipped.
                if (pairLocal.getValue() instanceof String && !pairLocal.getValue().toString().equalsIgnoreCase("0") && !pairLocal.getKey().toString().equalsIgnoreCase("location"))
                    paramString = URLEncodedUtils.format(Collections.singletonList(new BasicNameValuePair(pairLocal.getKey().toString(), pairLocal.getValue().toString())), "utf-8");
            } else {
                if (pairLocal.getValue() instanceof String && !pairLocal.getValue().toString().equalsIgnoreCase("0") && !pairLocal.getKey().toString().equalsIgnoreCase("location"))
                    paramString = paramString + "&" + URLEncodedUtils.format(Collections.singletonList(new BasicNameValuePair(pairLocal.getKey().toString(), pairLocal.getValue().toString())), "utf-8");
            }
        }
        return paramString;
    }

    /**
     * Switch one relies on the caller having checked that the list is non-empty. Two and three are
     * guarded by size, so a shorter list leaves lat and lon unchanged.
     */
    private void checkForLocationSelectCheck(ArrayList<SearchLocationModel> searchLocationModelArrayList) {
        if (sw_locationone.isChecked()) {
            lat = searchLocationModelArrayList.get(0).getLat();
            lon = searchLocationModelArrayList.get(0).getLon();
        } else if (sw_locationtwo.isChecked() && searchLocationModelArrayList.size() > 1) {
            lat = searchLocationModelArrayList.get(1).getLat();
            lon = searchLocationModelArrayList.get(1).getLon();
        } else if (sw_location_three.isChecked() && searchLocationModelArrayList.size() > 2) {
            lat = searchLocationModelArrayList.get(2).getLat();
            lon = searchLocationModelArrayList.get(2).getLon();
        }
    }

    /**
     * Setting a switch from inside this method re-enters it for each switch whose state changes.
     * Turning a switch on makes its label semibold and unchecks the rest through
     * setCheckedSwapForLocation. Turning one off makes its label normal and, if nothing else is
     * on, checks a fallback switch.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sw_gps:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_gps);
                    setCheckedSwapForLocation("gps");
                    // The device position is read only here. If no provider is on or permission is
                    // missing, lat and lon keep their earlier values.
                    setLatLonCurrent();
                } else {
                    setSelectedUnselectedFont(false, tv_gps);
                    // When GPS goes off and no other location switch is on, a replacement is chosen:
                    // location one, or "other" when no saved locations exist.
                    if (!sw_locationone.isChecked() && !sw_locationtwo.isChecked()
                            && !sw_location_three.isChecked() && !sw_location_other.isChecked()) {
                        setCheckedFirstLocationOrOtherIfNoGps();
                    }
                }
                break;
            case R.id.sw_locationone:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_first_loc);
                    setCheckedSwapForLocation("one");
                } else {
                    setSelectedUnselectedFont(false, tv_first_loc);
                    getAllFalseTheGpsTrue();
                }
                break;
            case R.id.sw_locationtwo:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_sec_loc);
                    setCheckedSwapForLocation("two");
                } else {
                    setSelectedUnselectedFont(false, tv_sec_loc);
                    getAllFalseTheGpsTrue();
                }
                break;
            case R.id.sw_location_three:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_third_loc);
                    setCheckedSwapForLocation("three");
                } else {
                    setSelectedUnselectedFont(false, tv_third_loc);
                    getAllFalseTheGpsTrue();
                }
                break;
            case R.id.sw_location_other:
                if (isChecked) {
                    // The row reappears only if a place was picked before; otherwise it waits for
                    // onActivityResult to show it.
                    if (!tv_selected_location.getText().toString().isEmpty()) {
                        lay_selected_location.setVisibility(View.VISIBLE);
                    }
                    setSelectedUnselectedFont(true, tv_other_loc);
                    setCheckedSwapForLocation("other");
                    // Runs every time "other" is turned on, including from restore or fallback,
                    // subject to otherLocationOpenStatus.
                    redirectToLocation();
                } else {
                    // Resetting to "2" lets the picker open the next time "other" is turned on.
                    otherLocationOpenStatus = "2";
                    setSelectedUnselectedFont(false, tv_other_loc);
                    getAllFalseTheGpsTrue();
                    lay_selected_location.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Starts the location screen for request code 2 unless the status is "1". A place already
     * shown is passed as "location" with "yes" true; otherwise "yes" is false. The status is set
     * to "2" before the screen starts.
     */
    private void redirectToLocation() {
        if (!otherLocationOpenStatus.equalsIgnoreCase("1")) {
            if ("China".equalsIgnoreCase("China")) {
                otherLocationOpenStatus = "2";
                Intent intent = new Intent(mContext, GeneralChinaLocationReturnActivity.class);
                String value = tv_selected_location.getText().toString();
                if (CommonUtility.isEmpty(value)) {
                    intent.putExtra("yes", false);
                } else {
                    intent.putExtra("yes", true);
                    intent.putExtra("location", tv_selected_location.getText().toString());
                }
                startActivityForResult(intent, 2);
            } else {
                otherLocationOpenStatus = "2";
                Intent intent = new Intent(mContext, GeneralLocationSearchActivity.class);
                String value = tv_selected_location.getText().toString();
                if (CommonUtility.isEmpty(value)) {
                    intent.putExtra("yes", false);
                } else {
                    intent.putExtra("yes", true);
                    intent.putExtra("location", tv_selected_location.getText().toString());
                }
                startActivityForResult(intent, 2);
            }
        }
    }

    /**
     * Reads the position only when the GPS or network provider is on and fine or coarse permission
     * is granted. A tracker without a location, or a latitude of exactly 0.0 (which String.valueOf
     * renders as "0.0"), gets a fixed default pair. That pair differs from "0", so
     * fillMapWithSelectedOptions keeps it rather than the cached coordinates.
     */
    private void setLatLonCurrent() {
        LocationManager locationManager =
                (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (isGPSEnabled || isNetworkEnabled) {
                if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager
                        .PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") ==
                        PackageManager.PERMISSION_GRANTED) {
                    gps = new GPSTrackerNew(mContext);
                    if (gps.canGetLocation()) {
                        double latitude = gps.getLatitude();
                        double longitude = gps.getLongitude();
                        lat = String.valueOf(latitude);
                        lon = String.valueOf(longitude);
                        // fall back to a default position when no fix is available
                        if (lat.equalsIgnoreCase("0.0")) {
                            lat = "39.8817";
                            lon = "116.412";
                        }
                    } else {
                        lat = "39.8817";
                        lon = "116.412";
                    }
                }
            }

    }

    /**
     * Checking either switch runs its listener, which unchecks the rest. For "other", it also
     * starts the picker, subject to otherLocationOpenStatus.
     */
    private void setCheckedFirstLocationOrOtherIfNoGps() {
        int size;
        ArrayList<SearchLocationModel> searchLocationModelArrayList = ModelManager.getInstance().getCacheManager().searchLocationModelArrayList;
        size = searchLocationModelArrayList.size();
        if (size == 0) {
            sw_location_other.setChecked(true);
        } else {
            sw_locationone.setChecked(true);
        }
    }


    /**
     * Runs after one of the four non-GPS switches turns off, and checks GPS only when none of
     * those four is still on. A swap that turns one off while another was just turned on therefore
     * does not also select GPS.
     */
    private void getAllFalseTheGpsTrue() {
        if (!sw_locationone.isChecked() && !sw_locationtwo.isChecked()
                && !sw_location_three.isChecked() && !sw_location_other.isChecked()) {
            sw_gps.setChecked(true);
        }
    }


    /**
     * Sets every switch explicitly, GPS and "other" first; a value other than the four named ones
     * selects "other". Each change fires onCheckedChanged again. When a user or restore turned the
     * named switch on, it is already on, so the fallbacks triggered there find it and add nothing.
     */
    private void setCheckedSwapForLocation(String current) {
        if (current.equalsIgnoreCase("gps")) {
            sw_gps.setChecked(true);
            sw_location_other.setChecked(false);
            sw_locationone.setChecked(false);
            sw_locationtwo.setChecked(false);
            sw_location_three.setChecked(false);
        } else if (current.equalsIgnoreCase("one")) {
            sw_gps.setChecked(false);
            sw_location_other.setChecked(false);
            sw_locationone.setChecked(true);
            sw_locationtwo.setChecked(false);
            sw_location_three.setChecked(false);
        } else if (current.equalsIgnoreCase("two")) {
            sw_gps.setChecked(false);
            sw_location_other.setChecked(false);
            sw_locationone.setChecked(false);
            sw_locationtwo.setChecked(true);
            sw_location_three.setChecked(false);
        } else if (current.equalsIgnoreCase("three")) {
            sw_gps.setChecked(false);
            sw_location_other.setChecked(false);
            sw_locationone.setChecked(false);
            sw_locationtwo.setChecked(false);
            sw_location_three.setChecked(true);
        } else {
            sw_gps.setChecked(false);
            sw_location_other.setChecked(true);
            sw_locationone.setChecked(false);
            sw_locationtwo.setChecked(false);
            sw_location_three.setChecked(false);
        }
    }

    /**
     * Semibold marks the selected location label. Both typefaces come from initFonts, which init
     * runs before any listener is attached.
     */
    private void setSelectedUnselectedFont(boolean isSelected, TextView textView) {
        if (isSelected)
            textView.setTypeface(semiboldFont);
        else
            textView.setTypeface(normalFont);
    }
}
