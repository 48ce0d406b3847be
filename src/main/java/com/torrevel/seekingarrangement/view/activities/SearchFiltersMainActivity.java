/*
 * Search-filter screen that restores the user's last choices from the shared cache manager and
 * lets them edit switches, range bars, a text query, the search location and attribute lists. The
 * choices are then written back to the cache. On start, setData fills the views from the cached
 * filter map and advanced map, applies the account-type and restriction rules, and loads profile
 * attributes if they are not cached. Attribute rows open a selection screen (request 3) and the
 * other-location switch opens a location picker (request 2); both results update labels in
 * onActivityResult. Apply saves the map plus a URL-encoded parameter string and returns result 1;
 * Back saves only the map.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.IPCFManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.AdvancedFilterBean;
import com.torrevel.seekingarrangement.models.SearchLocationModel;
import com.torrevel.seekingarrangement.models.SelectOptionsBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.GPSTrackerNew;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.utils.URLEncodedUtils;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar;

/**
 * Acts as its own click, switch and range-bar listener, so each handler below dispatches on the
 * view id. All filter state lives in the views while the screen is open; the cache manager's maps
 * are read only when the screen starts and written only when it closes.
 */
public class SearchFiltersMainActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RangeSeekBar.OnRangeSeekBarChangeListener {

    private Context mContext;
    private ImageButton button_back;
    private RangeSeekBar rangeSeekbar, rb_age, rb_height;
    private RelativeLayout lay_btype, lay_ethnicity, lay_relation, lay_ntworth, lay_smoking, lay_drinking, lay_children, lay_education,
            lay_language, lay_income, lay_lifestyle, lay_genderpreference, lay_haircolor, lay_ageseeklay, lay_heightseeklay, lay_selected_location,
            lay_noneditable, lay_premium, lay_college, lay_diamond, lay_bgcheck, lay_editable;
    private TextView tv_viewedme, tv_has_photos, tv_premium, tv_diamond, tv_college, tv_viewed, tv_unviewed, tv_age, tv_favoritedme, tv_favorited, tv_height,
            tv_selected_body_type, tv_selected_ethnicity, tv_selected_relationship, tv_selected_smoking, tv_selected_drinking, tv_selected_children, tv_selected_education, tv_selected_language, tv_selected_income, tv_selected_networth, tv_selected_lifestyle, tv_selected_genderpreference, tv_selected_haircolor, tv_selected_location;
    TextView tv_background_check;
    TextView tv_reset, tv_advancedfilter;
    private RelativeLayout parent;
    private EditText et_profiletext;
    TextView tv_basicfilter;
    TextView tv_distanceheader;
    private Typeface normalFont, semiboldFont;
    /**
     * Defaults only; fillMapWithSelectedOptions overwrites minHeight, maxHeight, minAge, maxAge
     * and radius from the bars before saving. The bars' own bounds come from setRangeBars, not
     * from these fields.
     */
    private int minHeight = 137, maxHeight = 211;
    private int minAge = 18, maxAge = 70;
    private int radius = 100;
    private Button bt_applyfilters;
    private SwitchCompat sw_has_photos, sw_viewedme, sw_diamond, sw_premium, sw_unviewed, sw_viewed, sw_college, sw_favorited, sw_favoritedme, sw_age,
            sw_height, sw_background_check;
    private RelativeLayout lay_one, lay_two, lay_three;
    private SwitchCompat sw_gps, sw_locationone, sw_locationtwo, sw_location_three, sw_location_other;
    private TextView tv_gps, tv_first_loc, tv_sec_loc, tv_third_loc, tv_other_loc;
    private View view_one, view_two, view_three, view_four;
    /**
     * The string "0" in lat means no coordinate was chosen on this screen, and
     * fillMapWithSelectedOptions then takes lat and lon from the cache manager. They are replaced
     * by setLatLonCurrent, by a checked saved location, or by the picker result.
     */
    private String lat = "0", lon = "0", city = "";
    private GPSTrackerNew gps;
    /**
     * Saved as user_location: "1" for GPS, "0" for the other location, or the uid of a saved
     * location. It keeps its previous value when no location switch is on at save time.
     */
    private String user_location = "1";
    TextView tv_location;
    /**
     * The value "1" stops redirectToLocation from opening the picker, and any other value lets it
     * open. It starts from the intent extra and is set to "2" once the location restore in setData
     * has run.
     */
    private String otherLocationOpenStatus = "";
    private ImageView iv_relationship_status, iv_income_status, iv_networth_status, iv_lifestyle_status, iv_ethnicity_status;
    private ImageView iv_lock_body_Type_status, iv_lock_relationship_status, iv_lock_income_status, iv_lock_net_worth_status, iv_lock_lifestyle_status, iv_lock_ethnicity_status;
    private ImageView ic_lock_premiumstatus, ic_search_status, iv_body_Type_status;
    private TextView tv_body_type, tv_ethnicity, tv_relationtext, tv_income, tv_net_worth, tv_lifestyle;
    private View view_lang, view_income, view_networth;
    private View view_preference, view_diamond, view_college;
    /**
     * Read once in init. "metric" (any case) selects the metric bar setup and the 1.6 radius
     * conversion; any other value, including an empty one, selects the non-metric setup.
     */
    String unit_measurement;
    FusedLocationProviderClient mFusedLocationProviderClient;
    private Location mLastLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_main_filters_search_old);
        mContext = this;
        // Fonts must be loaded and every view looked up before setData runs, because setData
        // applies typefaces, sets visibilities and attaches listeners to these fields.
        init();
    }

    private void init() {
        initFonts();
        unit_measurement = SAPreferences.readString(mContext, "unit_measurement");

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mContext);

        rangeSeekbar = (RangeSeekBar) findViewById(R.id.rangeSeekbar);
        rb_age = (RangeSeekBar) findViewById(R.id.rb_age);
        rb_height = (RangeSeekBar) findViewById(R.id.rb_height);
        et_profiletext = (EditText) findViewById(R.id.et_profiletext);
        button_back = (ImageButton) findViewById(R.id.button_back);
        bt_applyfilters = (Button) findViewById(R.id.bt_applyfilters);
        parent = (RelativeLayout) findViewById(R.id.parent);

        view_lang = (View) findViewById(R.id.view_lang);
        view_income = (View) findViewById(R.id.view_income);
        view_networth = (View) findViewById(R.id.view_networth);

        view_preference = (View) findViewById(R.id.view_preference);
        view_diamond = (View) findViewById(R.id.view_diamond);
        view_college = (View) findViewById(R.id.view_college);

        sw_has_photos = (SwitchCompat) findViewById(R.id.sw_has_photos);
        sw_viewedme = (SwitchCompat) findViewById(R.id.sw_viewedme);
        sw_diamond = (SwitchCompat) findViewById(R.id.sw_diamond);
        sw_premium = (SwitchCompat) findViewById(R.id.sw_premium);
        sw_unviewed = (SwitchCompat) findViewById(R.id.sw_unviewed);
        sw_viewed = (SwitchCompat) findViewById(R.id.sw_viewed);
        sw_college = (SwitchCompat) findViewById(R.id.sw_college);

        sw_favorited = (SwitchCompat) findViewById(R.id.sw_favorited);
        sw_favoritedme = (SwitchCompat) findViewById(R.id.sw_favoritedme);
        sw_age = (SwitchCompat) findViewById(R.id.sw_age);
        sw_height = (SwitchCompat) findViewById(R.id.sw_height);

        sw_background_check = (SwitchCompat) findViewById(R.id.sw_background_check);


        lay_genderpreference = (RelativeLayout) findViewById(R.id.lay_genderpreference);
        lay_ntworth = (RelativeLayout) findViewById(R.id.lay_ntworth);
        lay_income = (RelativeLayout) findViewById(R.id.lay_income);

        lay_btype = (RelativeLayout) findViewById(R.id.lay_btype);
        lay_ethnicity = (RelativeLayout) findViewById(R.id.lay_ethnicity);
        lay_smoking = (RelativeLayout) findViewById(R.id.lay_smoking);
        lay_drinking = (RelativeLayout) findViewById(R.id.lay_drinking);
        lay_relation = (RelativeLayout) findViewById(R.id.lay_relation);
        lay_children = (RelativeLayout) findViewById(R.id.lay_children);
        lay_education = (RelativeLayout) findViewById(R.id.lay_education);
        lay_language = (RelativeLayout) findViewById(R.id.lay_language);
        lay_lifestyle = (RelativeLayout) findViewById(R.id.lay_lifestyle);
        lay_college = (RelativeLayout) findViewById(R.id.lay_college);
        lay_diamond = (RelativeLayout) findViewById(R.id.lay_diamond);
        lay_bgcheck = (RelativeLayout) findViewById(R.id.lay_bgcheck);
        lay_haircolor = (RelativeLayout) findViewById(R.id.lay_haircolor);
        lay_noneditable = (RelativeLayout) findViewById(R.id.lay_noneditable);
        lay_editable = (RelativeLayout) findViewById(R.id.lay_editable);
        lay_premium = (RelativeLayout) findViewById(R.id.lay_premium);

        tv_selected_body_type = (TextView) findViewById(R.id.tv_selected_body_type);
        tv_selected_ethnicity = (TextView) findViewById(R.id.tv_selected_ethnicity);
        tv_selected_haircolor = (TextView) findViewById(R.id.tv_selected_haircolor);
        tv_selected_smoking = (TextView) findViewById(R.id.tv_selected_smoking);
        tv_selected_drinking = (TextView) findViewById(R.id.tv_selected_drinking);
        tv_selected_relationship = (TextView) findViewById(R.id.tv_selected_relationship);
        tv_selected_children = (TextView) findViewById(R.id.tv_selected_children);
        tv_selected_education = (TextView) findViewById(R.id.tv_selected_education);
        tv_selected_language = (TextView) findViewById(R.id.tv_selected_language);
        tv_selected_income = (TextView) findViewById(R.id.tv_selected_income);
        tv_selected_networth = (TextView) findViewById(R.id.tv_selected_networth);
        tv_selected_lifestyle = (TextView) findViewById(R.id.tv_selected_lifestyle);
        tv_selected_genderpreference = (TextView) findViewById(R.id.tv_selected_genderpreference);

        tv_has_photos = (TextView) findViewById(R.id.tv_has_photos);
        tv_viewedme = (TextView) findViewById(R.id.tv_viewedme);
        tv_diamond = (TextView) findViewById(R.id.tv_diamond);
        tv_height = (TextView) findViewById(R.id.tv_height);
        tv_premium = (TextView) findViewById(R.id.tv_premium);
        tv_unviewed = (TextView) findViewById(R.id.tv_unviewed);
        tv_viewed = (TextView) findViewById(R.id.tv_viewed);
        tv_college = (TextView) findViewById(R.id.tv_college);
        tv_favorited = (TextView) findViewById(R.id.tv_favorited);
        tv_favoritedme = (TextView) findViewById(R.id.tv_favoritedme);
        tv_age = (TextView) findViewById(R.id.tv_age);
        tv_selected_location = (TextView) findViewById(R.id.tv_selected_location);
        tv_height = (TextView) findViewById(R.id.tv_height);

        tv_background_check = (TextView) findViewById(R.id.tv_background_check);

        lay_ageseeklay = (RelativeLayout) findViewById(R.id.lay_ageseeklay);
        lay_heightseeklay = (RelativeLayout) findViewById(R.id.lay_heightseeklay);
        lay_selected_location = (RelativeLayout) findViewById(R.id.lay_selected_location);

        lay_two = (RelativeLayout) findViewById(R.id.lay_two);
        lay_one = (RelativeLayout) findViewById(R.id.lay_one);
        lay_three = (RelativeLayout) findViewById(R.id.lay_three);

        view_one = (View) findViewById(R.id.view_one);
        view_two = (View) findViewById(R.id.view_two);
        view_three = (View) findViewById(R.id.view_three);
        view_four = (View) findViewById(R.id.view_four);

        tv_gps = (TextView) findViewById(R.id.tv_gps);
        tv_first_loc = (TextView) findViewById(R.id.tv_first_loc);
        tv_sec_loc = (TextView) findViewById(R.id.tv_sec_loc);
        tv_third_loc = (TextView) findViewById(R.id.tv_third_loc);
        tv_other_loc = (TextView) findViewById(R.id.tv_other_loc);

        tv_location = (TextView) findViewById(R.id.tv_location);
        tv_basicfilter = (TextView) findViewById(R.id.tv_basicfilter);
        tv_distanceheader = (TextView) findViewById(R.id.tv_distanceheader);
        tv_advancedfilter = (TextView) findViewById(R.id.tv_advancedfilter);
        tv_reset = (TextView) findViewById(R.id.tv_reset);

        sw_gps = (SwitchCompat) findViewById(R.id.sw_gps);
        sw_locationone = (SwitchCompat) findViewById(R.id.sw_locationone);
        sw_locationtwo = (SwitchCompat) findViewById(R.id.sw_locationtwo);
        sw_location_three = (SwitchCompat) findViewById(R.id.sw_location_three);
        sw_location_other = (SwitchCompat) findViewById(R.id.sw_location_other);


        ic_search_status = (ImageView) findViewById(R.id.ic_search_status);
        iv_body_Type_status = (ImageView) findViewById(R.id.iv_body_Type_status);
        iv_ethnicity_status = (ImageView) findViewById(R.id.iv_ethnicity_status);
        iv_relationship_status = (ImageView) findViewById(R.id.iv_relationship_status);
        iv_income_status = (ImageView) findViewById(R.id.iv_income_status);
        iv_networth_status = (ImageView) findViewById(R.id.iv_networth_status);
        iv_lifestyle_status = (ImageView) findViewById(R.id.iv_lifestyle_status);
        ic_lock_premiumstatus = (ImageView) findViewById(R.id.ic_lock_premiumstatus);


        iv_lock_body_Type_status = (ImageView) findViewById(R.id.iv_lock_body_Type_status);
        iv_lock_ethnicity_status = (ImageView) findViewById(R.id.iv_lock_ethnicity_status);
        iv_lock_relationship_status = (ImageView) findViewById(R.id.iv_lock_relationship_status);
        iv_lock_lifestyle_status = (ImageView) findViewById(R.id.iv_lock_lifestyle_status);
        iv_lock_income_status = (ImageView) findViewById(R.id.iv_lock_income_status);
        iv_lock_net_worth_status = (ImageView) findViewById(R.id.iv_lock_net_worth_status);


        tv_body_type = (TextView) findViewById(R.id.tv_body_type);
        tv_ethnicity = (TextView) findViewById(R.id.tv_ethnicity);
        tv_relationtext = (TextView) findViewById(R.id.tv_relationtext);
        tv_income = (TextView) findViewById(R.id.tv_income);
        tv_net_worth = (TextView) findViewById(R.id.tv_net_worth);
        tv_lifestyle = (TextView) findViewById(R.id.tv_lifestyle);


        setData();
    }

    private void setData() {
        // A value of "1" keeps the location restore below from launching the picker when it checks
        // the other-location switch.
        if (getIntent() != null) {
            otherLocationOpenStatus = getIntent().getStringExtra("statusOpenOther");
        }
        // Age and height switches are hidden and forced on before any listener is attached, so
        // these calls run no handler and the age and height seek layouts keep the visibility the
        // layout gives them.
        sw_age.setVisibility(View.GONE);
        sw_height.setVisibility(View.GONE);
        sw_age.setChecked(true);
        sw_height.setChecked(true);
        // check gender
        String getGenderPre = SAPreferences.readString(mContext, "gender_preference");
        // Only the exact preference "male,female" (ignoring case) shows the interested-in row and
        // its divider; any other value, such as "male" alone or an empty string, hides both.
        if (getGenderPre.equalsIgnoreCase("male,female")) {
            view_preference.setVisibility(View.VISIBLE);
            lay_genderpreference.setVisibility(View.VISIBLE);
        } else {
            view_preference.setVisibility(View.GONE);
            lay_genderpreference.setVisibility(View.GONE);
        }
        // Order matters. Bars and saved-location rows are set first, and listeners are attached
        // before the location restore so that checking a switch runs the exclusivity logic in
        // onCheckedChanged. The restore runs before the status becomes "2", so a "1" from the
        // intent suppresses the picker. setSelectionLastSelected then overwrites bar positions and
        // switches from the cached map.
        setFont();
        setRangeBars();

        setLocations();
        setOnClicksNormal();
        setCheckedListners();
        checkforLocationSetonBasisOfUserLocation();
        otherLocationOpenStatus = "2";
        setSelectionLastSelected();
        setStandardAttractiveRestrictions();
        checkProfileAttributeDataAndCall();
    }


    /**
     * Returns true only when the cached profile-attribute map is non-null and non-empty. In every
     * other case, including an exception while reading the cache, it requests the attributes
     * through callPAttributes and returns false.
     */
    private boolean checkProfileAttributeDataAndCall() {
        boolean isData = false;
        try {
            if (ModelManager.getInstance().getCacheManager().getHashMapProfileAttributes() == null) {
                callPAttributes();
            } else {
                if (ModelManager.getInstance().getCacheManager().getHashMapProfileAttributes().isEmpty()) {
                    callPAttributes();
                } else {
                    isData = true;
                }
            }
        } catch (Exception e) {
            callPAttributes();
        }
        return isData;
    }

    /**
     * Starts the attribute download through the IPCF manager when a network is available,
     * otherwise shows the standard internet message on the parent layout. Nothing here waits for
     * the download to finish.
     */
    private void callPAttributes() {
        final IPCFManager ipcfManager = ModelManager.getInstance().getIpcfManager();
        if (CommonUtility.isNetworkAvailable(mContext)) {
            ipcfManager.getUserProfileAttributesData(mContext);
        } else
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);

    }

    /**
     * Restores the location switch from the cached map's "location" key, whose value is already
     * one of gps, one, two, three or other. A null map, an empty map or a missing key turns GPS
     * on, and so does other without a cached city.
     */
    private void checkforLocationSet() {


        HashMap<String, Object> hashMap = ModelManager.getInstance().getCacheManager().getHashMapSearchFilters();
        if (hashMap != null) {
            if (hashMap.size() == 0) {
                sw_gps.setChecked(true);
            } else {
                if (hashMap.containsKey("location")) {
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
                        sw_location_other.setChecked(true);
                        otherLocationOpenStatus = "2";
                        if (hashMap.containsKey("city")) {
                            String locationName = hashMap.get("city").toString();

                            // A city containing "%" keeps only the text before the first "%";
                            // otherwise every "+" becomes a space. E.g. "Lyon+Centre" becomes
                            // "Lyon Centre".
                            if (locationName.contains("%")) {
                                locationName = locationName.split("%")[0];
                            } else if (locationName.contains("+")) {
                                locationName = locationName.replace("+", " ");
                            }
                            lay_selected_location.setVisibility(View.VISIBLE);
                            tv_selected_location.setText(locationName);
                            // A second pass turns any "+" still present into ", ". After the first
                            // step this only changes text that held "+" before its first "%", e.g.
                            // "New+York%2CUS" becomes "New+York" and then "New, York".
                            try {
                                locationName = tv_selected_location.getText().toString();

                                String replacePlus = locationName.replace("+", ", ");
                                tv_selected_location.setText(replacePlus);
                            } catch (Exception e) {
                            }
                        } else {
                            sw_gps.setChecked(true);
                            otherLocationOpenStatus = "2";
                        }
                    }
                } else {
                    sw_gps.setChecked(true);
                    otherLocationOpenStatus = "2";
                }
            }
        } else {
            sw_gps.setChecked(true);
            otherLocationOpenStatus = "2";
        }
    }

    /**
     * Does the same restore as checkforLocationSet but reads the "user_location" key, which holds
     * "1", "0" or a saved-location uid. getValueOfSelection maps that value to a switch name
     * before the same branches run.
     */
    private void checkforLocationSetonBasisOfUserLocation() {
        HashMap<String, Object> hashMap = ModelManager.getInstance().getCacheManager().getHashMapSearchFilters();
        if (hashMap != null) {
            if (hashMap.size() == 0) {
                sw_gps.setChecked(true);
            } else {
                if (hashMap.containsKey("user_location")) {
                    String getLocationValue = hashMap.get("user_location").toString();
                    String value = getValueOfSelection(getLocationValue);

                    if (value.equalsIgnoreCase("gps")) {
                        sw_gps.setChecked(true);
                    } else if (value.equalsIgnoreCase("one")) {
                        sw_locationone.setChecked(true);
                    } else if (value.equalsIgnoreCase("two")) {
                        sw_locationtwo.setChecked(true);
                    } else if (value.equalsIgnoreCase("three")) {
                        sw_location_three.setChecked(true);
                    } else if (value.equalsIgnoreCase("other")) {
                        sw_location_other.setChecked(true);
                        otherLocationOpenStatus = "2";
                        // Without a cached city, other is first checked and then GPS is checked.
                        // The GPS callback clears other through setCheckedSwapForLocation, and
                        // other's off-callback hides the selected-location row, so GPS ends up as
                        // the only switch on.
                        if (hashMap.containsKey("city")) {
                            String locationName = hashMap.get("city").toString();

                            if (locationName.contains("%")) {
                                locationName = locationName.split("%")[0];
                            } else if (locationName.contains("+")) {
                                locationName = locationName.replace("+", " ");
                            }
                            lay_selected_location.setVisibility(View.VISIBLE);
                            tv_selected_location.setText(locationName);
                            try {
                                locationName = tv_selected_location.getText().toString();

                                String replacePlus = locationName.replace("+", ", ");
                                tv_selected_location.setText(replacePlus);
                            } catch (Exception e) {
                            }
                        } else {
                            sw_gps.setChecked(true);
                            otherLocationOpenStatus = "2";
                        }
                    }
                } else {
                    sw_gps.setChecked(true);
                    otherLocationOpenStatus = "2";
                }
            }
        } else {
            sw_gps.setChecked(true);
            otherLocationOpenStatus = "2";
        }
    }

    /**
     * Maps a stored user_location to a switch name: "0" gives other, "1" gives gps, and any other
     * value is looked up by uid (ignoring case) in the cached saved-location list. E.g. with uids
     * a, b, c, the value "b" gives "two". No match, a null list or an empty list gives "gps".
     */
    private String getValueOfSelection(String user_location) {
        String value = "gps";
        if (user_location.equalsIgnoreCase("0")) {
            value = "other";
        } else if (user_location.equalsIgnoreCase("1")) {
            value = "gps";
        } else {
            ArrayList<SearchLocationModel> searchLocationModelArrayList = ModelManager.getInstance().getCacheManager().searchLocationModelArrayList;
            if (searchLocationModelArrayList != null) {
                if (searchLocationModelArrayList.size() > 0) {
                    for (int i = 0; i < searchLocationModelArrayList.size(); i++) {
                        if (searchLocationModelArrayList.get(i).getUid().equalsIgnoreCase(user_location)) {
                            // Index 0 maps to one and index 1 to two; every later index maps to
                            // three.
                            if (i == 0) {
                                value = "one";
                                return value;
                            } else if (i == 1) {
                                value = "two";
                                return value;
                            } else {
                                value = "three";
                                return value;
                            }
                        }
                    }
                } else {
                    return value;
                }
            } else {
                return value;
            }
        }
        return value;
    }

    private void setFont() {
        tv_selected_location.setTypeface(normalFont);
        tv_location.setTypeface(semiboldFont);
        tv_basicfilter.setTypeface(semiboldFont);
        tv_distanceheader.setTypeface(semiboldFont);
        tv_advancedfilter.setTypeface(semiboldFont);
        tv_reset.setTypeface(semiboldFont);
    }

    /**
     * Nothing is written to the bundle, so after recreation the screen is rebuilt only from the
     * cache manager's maps in setData.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // super is intentionally not called
    }

    /**
     * Shows one row per saved location, up to three, each labelled with its name. The list is read
     * without a null check, so the cache must hold a list by this point. A size above three
     * matches no case and leaves every row as the layout defines it.
     */
    private void setLocations() {
        ArrayList<SearchLocationModel> searchLocationModelArrayList = ModelManager.getInstance().getCacheManager().searchLocationModelArrayList;
        int size = searchLocationModelArrayList.size();
        switch (size) {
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
            case 2:
                view_one.setVisibility(View.VISIBLE);
                lay_one.setVisibility(View.VISIBLE);
                tv_first_loc.setText(searchLocationModelArrayList.get(0).getName());
                view_two.setVisibility(View.VISIBLE);
                lay_two.setVisibility(View.VISIBLE);
                tv_sec_loc.setText(searchLocationModelArrayList.get(1).getName());
                lay_three.setVisibility(View.GONE);
                break;
            case 1:
                view_one.setVisibility(View.VISIBLE);
                lay_one.setVisibility(View.VISIBLE);
                tv_first_loc.setText(searchLocationModelArrayList.get(0).getName());
                lay_two.setVisibility(View.GONE);
                lay_three.setVisibility(View.GONE);
                break;
            case 0:
                view_one.setVisibility(View.GONE);
                view_two.setVisibility(View.GONE);
                view_three.setVisibility(View.GONE);
                lay_one.setVisibility(View.GONE);
                lay_two.setVisibility(View.GONE);
                lay_three.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Both typefaces are loaded from app assets. Every font toggle later in this class switches a
     * label between these two instances.
     */
    private void initFonts() {
        normalFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceSansPro-Semibold.otf");
    }

    /**
     * Generous accounts get the college row and lose the diamond, net-worth and income rows, and
     * the relationship label uses the relationship string. Every other account type loses the
     * college row, keeps net worth and income, and uses the relation-status label. The restriction
     * flag below is applied afterwards and can override the editable block for either type.
     */
    private void setStandardAttractiveRestrictions() {
        String getActType = SAPreferences.readString(mContext, "account_type");

        String getrestrict = SAPreferences.readString(mContext, "is_feature_restricted");

        if (getActType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
            lay_editable.setVisibility(View.VISIBLE);
            lay_noneditable.setVisibility(View.GONE);
            lay_college.setVisibility(View.VISIBLE);
            lay_diamond.setVisibility(View.GONE);
            view_diamond.setVisibility(View.GONE);
            lay_ntworth.setVisibility(View.GONE);
            lay_income.setVisibility(View.GONE);
            tv_relationtext.setText(getString(R.string.relationship));
            view_lang.setVisibility(View.GONE);
            view_college.setVisibility(View.VISIBLE);
            ic_lock_premiumstatus.setVisibility(View.GONE);
            view_income.setVisibility(View.GONE);
        } else {


            lay_editable.setVisibility(View.VISIBLE);
            lay_noneditable.setVisibility(View.GONE);
            lay_college.setVisibility(View.GONE);
            view_college.setVisibility(View.GONE);
            // ipCountry is the fixed string "China", so this condition always holds and the
            // diamond row and its divider are always hidden for non-generous accounts;
            // location_country never changes the outcome.
            String ipCountry = "China";
            String location_country = SAPreferences.readString(mContext, "location_country");
            if (ipCountry.equalsIgnoreCase("China") || location_country.equalsIgnoreCase("China")) {
                lay_diamond.setVisibility(View.GONE);
                view_diamond.setVisibility(View.GONE);
            } else {
                lay_diamond.setVisibility(View.VISIBLE);
                view_diamond.setVisibility(View.VISIBLE);
            }

            lay_ntworth.setVisibility(View.VISIBLE);
            lay_income.setVisibility(View.VISIBLE);
            tv_relationtext.setText(getString(R.string.relation_status_txt));


        }


        SAPreferences.readString(mContext, "is_premium");

        // A restriction flag of "1" swaps the editable block for the locked one, shows the lock
        // icons, hides the premium switch, hides the status arrows and selected-value labels, and
        // greys the row titles. onClick treats a hidden status arrow as locked and calls
        // redirectToUpgrade instead of opening the option list.
        if (getrestrict.equalsIgnoreCase("1")) {
            lay_editable.setVisibility(View.GONE);
            lay_noneditable.setVisibility(View.VISIBLE);
            ic_lock_premiumstatus.setVisibility(View.VISIBLE);
            sw_premium.setVisibility(View.GONE);
            iv_body_Type_status.setVisibility(View.GONE);
            iv_ethnicity_status.setVisibility(View.GONE);
            iv_income_status.setVisibility(View.GONE);
            iv_networth_status.setVisibility(View.GONE);
            iv_relationship_status.setVisibility(View.GONE);
            iv_lifestyle_status.setVisibility(View.GONE);
            tv_selected_body_type.setVisibility(View.GONE);
            tv_selected_ethnicity.setVisibility(View.GONE);
            tv_selected_relationship.setVisibility(View.GONE);
            tv_selected_income.setVisibility(View.GONE);
            tv_selected_networth.setVisibility(View.GONE);
            tv_selected_lifestyle.setVisibility(View.GONE);
            iv_lock_body_Type_status.setVisibility(View.VISIBLE);
            iv_lock_income_status.setVisibility(View.VISIBLE);
            iv_lock_net_worth_status.setVisibility(View.VISIBLE);
            iv_lock_lifestyle_status.setVisibility(View.VISIBLE);
            iv_lock_ethnicity_status.setVisibility(View.VISIBLE);
            iv_lock_relationship_status.setVisibility(View.VISIBLE);
            tv_body_type.setTextColor(getResources().getColor(R.color.background99));
            tv_ethnicity.setTextColor(getResources().getColor(R.color.background99));
            tv_income.setTextColor(getResources().getColor(R.color.background99));
            tv_relationtext.setTextColor(getResources().getColor(R.color.background99));
            tv_net_worth.setTextColor(getResources().getColor(R.color.background99));
            tv_lifestyle.setTextColor(getResources().getColor(R.color.background99));

            tv_premium.setTextColor(getResources().getColor(R.color.background99));


        }


    }


    /**
     * Locked rows still get listeners, because the lock is enforced inside onClick through
     * status-arrow visibility rather than by leaving listeners off.
     */
    private void setOnClicksNormal() {

        lay_btype.setOnClickListener(this);
        lay_ethnicity.setOnClickListener(this);
        lay_relation.setOnClickListener(this);
        lay_ntworth.setOnClickListener(this);
        lay_income.setOnClickListener(this);
        lay_noneditable.setOnClickListener(this);
        lay_smoking.setOnClickListener(this);
        lay_drinking.setOnClickListener(this);
        lay_children.setOnClickListener(this);
        lay_education.setOnClickListener(this);
        lay_language.setOnClickListener(this);
        lay_lifestyle.setOnClickListener(this);
        lay_genderpreference.setOnClickListener(this);

        tv_reset.setOnClickListener(this);
        button_back.setOnClickListener(this);
        bt_applyfilters.setOnClickListener(this);

        lay_selected_location.setOnClickListener(this);
        lay_haircolor.setOnClickListener(this);
        lay_premium.setOnClickListener(this);
    }

    /**
     * Listeners are attached after the initial states are set, so only later setChecked calls
     * reach onCheckedChanged; this includes the restore calls in setData.
     */
    private void setCheckedListners() {
        sw_has_photos.setOnCheckedChangeListener(this);
        sw_viewedme.setOnCheckedChangeListener(this);
        sw_diamond.setOnCheckedChangeListener(this);
        sw_premium.setOnCheckedChangeListener(this);
        sw_unviewed.setOnCheckedChangeListener(this);
        sw_viewed.setOnCheckedChangeListener(this);
        sw_college.setOnCheckedChangeListener(this);
        sw_favorited.setOnCheckedChangeListener(this);
        sw_favoritedme.setOnCheckedChangeListener(this);
        sw_age.setOnCheckedChangeListener(this);
        sw_height.setOnCheckedChangeListener(this);
        sw_background_check.setOnCheckedChangeListener(this);

        sw_gps.setOnCheckedChangeListener(this);
        sw_locationone.setOnCheckedChangeListener(this);
        sw_locationtwo.setOnCheckedChangeListener(this);
        sw_location_three.setOnCheckedChangeListener(this);
        sw_location_other.setOnCheckedChangeListener(this);
    }

    /**
     * Rows for body type, ethnicity, relationship, income, net worth and lifestyle use their
     * status arrow's visibility as the lock flag. Ungated rows always open the option screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.button_back:
                onBackPressed();
                break;

            case R.id.lay_genderpreference:
                advancedOptionsFilter("gender_preference", getString(R.string.interested_in_search));
                break;

            case R.id.lay_btype:
                if (iv_body_Type_status.getVisibility() == View.VISIBLE) {
                    advancedOptionsFilter("body_type", getString(R.string.body_type));
                } else {
                    redirectToUpgrade();
                }

                break;

            case R.id.lay_ethnicity:
                if (iv_ethnicity_status.getVisibility() == View.VISIBLE) {
                    advancedOptionsFilter("ethnicity", getString(R.string.ethnicity));
                } else {
                    redirectToUpgrade();
                }

                break;

            case R.id.lay_haircolor:
                advancedOptionsFilter("hair_color", getString(R.string.haircolor));
                break;


            case R.id.lay_smoking:
                advancedOptionsFilter("smoking", getString(R.string.smoking));
                break;

            case R.id.lay_drinking:
                advancedOptionsFilter("drinking", getString(R.string.drinking));
                break;

            case R.id.lay_relation:
                if (iv_relationship_status.getVisibility() == View.VISIBLE) {
                    advancedOptionsFilter("relationship_status", getString(R.string.relationship));
                } else {
                    redirectToUpgrade();
                }

                break;

            case R.id.lay_children:
                advancedOptionsFilter("children", getString(R.string.children));
                break;

            case R.id.lay_education:
                advancedOptionsFilter("education", getString(R.string.education));
                break;

            case R.id.lay_language:
                advancedOptionsFilter("language", getString(R.string.language));
                break;
            case R.id.lay_income:
                if (iv_income_status.getVisibility() == View.VISIBLE) {
                    advancedOptionsFilter("income", getString(R.string.annual_income));
                } else {
                    redirectToUpgrade();
                }

                break;
            case R.id.lay_ntworth:
                if (iv_networth_status.getVisibility() == View.VISIBLE) {
                    advancedOptionsFilter("net_worth", getString(R.string.net_worth));
                } else {
                    redirectToUpgrade();
                }

                break;
            case R.id.lay_lifestyle:
                if (iv_lifestyle_status.getVisibility() == View.VISIBLE) {
                    // The lifestyle row uses the attribute key "budget", which
                    // setAdvancedFilterSelection and makeParamStringAdvanced also use for the
                    // lifestyle label and parameters.
                    advancedOptionsFilter("budget", getString(R.string.lifestyle));
                } else {
                    redirectToUpgrade();
                }

                break;

            case R.id.lay_premium:
                if (ic_lock_premiumstatus.getVisibility() == View.VISIBLE) {
                    redirectToUpgrade();
                }

                break;

            case R.id.lay_selected_location:
                // The status is set to "2" first, so a tap on the selected-location row always
                // reaches the picker, even when the intent passed "1".
                otherLocationOpenStatus = "2";
                redirectToLocation();
                break;


            case R.id.tv_reset:
                resetAll();
                break;
            case R.id.bt_applyfilters:
                // The filters and the parameter string are saved before finish(). Result code 1 is
                // the only result that carries the isFilter extra.
                fillMapWithSelectedOptions(true);
                Intent intent = new Intent();
                intent.putExtra("isFilter", true);
                setResult(1, intent);
                finish();
                break;

            case R.id.lay_noneditable:
                // The locked block is clickable only while it is visible, which happens when the
                // restriction flag was "1".
                if (lay_noneditable.getVisibility() == View.VISIBLE) {
                    redirectToUpgrade();
                }
                break;

        }
    }

    /**
     * An attractive account whose cached profile is incomplete and whose
     * profile_filled_all_less_public_photo preference is "0" gets an alert. Every other case,
     * including all other account types, opens SBRestrictionInfoActivity. Any exception is
     * swallowed, and then nothing is shown.
     */
    private void redirectToUpgrade() {
        try {
            String getActType = SAPreferences.readString(mContext, "account_type");

            boolean isComplete = ModelManager.getInstance().getCacheManager().isCompleteProfile();

            String profile_filled_all_less_public_photo = SAPreferences.readString(mContext, "profile_filled_all_less_public_photo");

            if (getActType.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE) && (!isComplete && profile_filled_all_less_public_photo.equalsIgnoreCase("0"))) {
                CommonUtility.showalert(mContext, getString(R.string.upgrade), getString(R.string.sb_before_upgrademessage));
            } else {
                startActivity(new Intent(this, SBRestrictionInfoActivity.class));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        fillMapWithSelectedOptions(false);
        setResult(0);
        finish();
    }

    /**
     * setChecked calls made inside this handler re-enter it for each switch whose state actually
     * changes, because a CompoundButton notifies only on a change. That re-entry keeps the
     * location switches and the viewed/unviewed pair consistent.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sw_has_photos:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_has_photos);
                } else {
                    setSelectedUnselectedFont(false, tv_has_photos);
                }
                break;

            case R.id.sw_background_check:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_background_check);
                } else {
                    setSelectedUnselectedFont(false, tv_background_check);
                }
                break;

            case R.id.sw_viewedme:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_viewedme);
                } else {
                    setSelectedUnselectedFont(false, tv_viewedme);
                }
                break;
            case R.id.sw_diamond:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_diamond);
                } else {
                    setSelectedUnselectedFont(false, tv_diamond);
                }
                break;
            case R.id.sw_premium:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_premium);
                } else {
                    setSelectedUnselectedFont(false, tv_premium);
                }
                break;
            case R.id.sw_unviewed:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_unviewed);
                } else {
                    setSelectedUnselectedFont(false, tv_unviewed);
                }
                // setCheckedSwap keeps viewed and unviewed exclusive: when both end up on, the one
                // the user just toggled stays on.
                setCheckedSwap(sw_viewed.isChecked(), sw_unviewed.isChecked(), "unviewed");
                break;
            case R.id.sw_viewed:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_viewed);
                } else {
                    setSelectedUnselectedFont(false, tv_viewed);
                }
                setCheckedSwap(sw_viewed.isChecked(), sw_unviewed.isChecked(), "viewed");
                break;
            case R.id.sw_college:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_college);
                } else {
                    setSelectedUnselectedFont(false, tv_college);
                }
                break;
            case R.id.sw_favorited:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_favorited);
                } else {
                    setSelectedUnselectedFont(false, tv_favorited);
                }
                break;
            case R.id.sw_favoritedme:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_favoritedme);
                } else {
                    setSelectedUnselectedFont(false, tv_favoritedme);
                }
                break;
            case R.id.sw_age:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_age);
                    lay_ageseeklay.setVisibility(View.VISIBLE);
                } else {
                    setSelectedUnselectedFont(false, tv_age);
                    lay_ageseeklay.setVisibility(View.GONE);
                }
                break;
            case R.id.sw_height:
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_height);
                    lay_heightseeklay.setVisibility(View.VISIBLE);
                } else {
                    setSelectedUnselectedFont(false, tv_height);
                    lay_heightseeklay.setVisibility(View.GONE);
                }
                break;

            // Turning GPS on clears the other location switches and reads the current position.
            // Turning it off while neither the second, the third nor the other location is on
            // moves the choice to the first saved location or to "other".
            case R.id.sw_gps:
                // Turning GPS on makes setCheckedSwapForLocation turn each other location switch
                // off. Each of those off-callbacks then finds GPS already on and changes nothing
                // more.
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_gps);
                    setCheckedSwapForLocation("gps");
                    // The device position is read only here, when GPS turns on, and not when the
                    // filters are applied.
                    setLatLonCurrent();
                } else {
                    setSelectedUnselectedFont(false, tv_gps);

                    if (!(sw_locationtwo.isChecked()) && !(sw_location_three.isChecked()) && !(sw_location_other.isChecked())) {
                        setCheckedFirstLocationOrOtherIfNoGps();
                    }
                }
                break;

            case R.id.sw_locationone:
                // E.g. when the user turns the first location on, the swap turns GPS off. The GPS
                // callback sees two, three and other off, calls
                // setCheckedFirstLocationOrOtherIfNoGps, and finds the first switch already on, so
                // GPS stays off.
                if (isChecked) {
                    setSelectedUnselectedFont(true, tv_first_loc);
                    setCheckedSwapForLocation("one");
                } else {
                    setSelectedUnselectedFont(false, tv_first_loc);
                    // Turning a location off with no other location switch on falls back to GPS.
                    // When the swap turned it off because another switch came on, that switch is
                    // already checked and GPS stays off.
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
                    // The selected-location row appears at once only if a place was chosen
                    // earlier; otherwise it appears after the picker returns one.
                    if (!tv_selected_location.getText().toString().isEmpty()) {
                        lay_selected_location.setVisibility(View.VISIBLE);
                    }
                    setSelectedUnselectedFont(true, tv_other_loc);
                    setCheckedSwapForLocation("other");
                    redirectToLocation();

                } else {
                    // Resetting the status to "2" lets the picker open the next time this switch
                    // turns on. The row is hidden because the other location is no longer in use.
                    otherLocationOpenStatus = "2";
                    setSelectedUnselectedFont(false, tv_other_loc);
                    getAllFalseTheGpsTrue();
                    lay_selected_location.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * With both the GPS and network providers disabled, or when the tracker reports a latitude of
     * exactly 0.0, fixed fallback coordinates are stored. Without either location permission, or
     * when GPSTrackerNew cannot get a location, lat and lon keep their previous values, which may
     * still be the "0" sentinel.
     */
    private void setLatLonCurrent() {
        LocationManager locationManager = (LocationManager)
                mContext.getSystemService(LOCATION_SERVICE);

        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (!isGPSEnabled && !isNetworkEnabled) {
            lat = "39.8817";
            lon = "116.412";
        } else {

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                gps = new GPSTrackerNew(mContext);
                if (gps.canGetLocation()) {
                    double latitude = gps.getLatitude();
                    double longitude = gps.getLongitude();
                    lat = String.valueOf(latitude);
                    lon = String.valueOf(longitude);

                    // String.valueOf(0.0) is "0.0", so this catches a zero latitude from the
                    // tracker. The longitude is replaced as well, even if it was nonzero.
                    if (lat.equalsIgnoreCase("0.0")) {
                        lat = "39.8817";
                        lon = "116.412";
                    }
                }
            }
        }
    }

    /**
     * Does nothing while the status is "1". ipCountry is the fixed string "China", so the first
     * branch always runs and opens the China picker with request code 2. The "yes" extra tells the
     * picker whether the current label text is passed as "location".
     */
    private void redirectToLocation() {
        if (!otherLocationOpenStatus.equalsIgnoreCase("1")) {
            String ipCountry = "China";


            if (ipCountry.equalsIgnoreCase("China")) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2 is the location picker and request 3 the attribute selection screen. The
        // result code is not examined; only the extras and the request code decide what happens.
        if (requestCode == 2) {
            boolean isLocation = data.getBooleanExtra("yes", false);
            if (isLocation) {
                // The label becomes "city,country" with no space, e.g. city Lyon and country
                // France gives "Lyon,France". The coordinates are kept both here and in the cache
                // manager, so a later fillMapWithSelectedOptions can fall back to the cached pair.
                tv_selected_location.setText(data.getStringExtra("city") + "," + data.getStringExtra("country"));
                city = tv_selected_location.getText().toString();
                lat = data.getStringExtra("lat");
                lon = data.getStringExtra("lon");
                ModelManager.getInstance().getCacheManager().setLat(lat);
                ModelManager.getInstance().getCacheManager().setLon(lon);
                ModelManager.getInstance().getCacheManager().setCity(data.getStringExtra("city"));
                lay_selected_location.setVisibility(View.VISIBLE);
            } else {
                // Cancelling when no place was shown before unchecks the other switch, and its
                // listener then falls back to GPS through getAllFalseTheGpsTrue.
                if (lay_selected_location.getVisibility() != View.VISIBLE) {
                    sw_location_other.setChecked(false);
                }


            }
        }

        if (requestCode == 3) {
            // Only the labels are refreshed. This activity reads the chosen options back solely
            // from the shared advanced map, not from the result intent.
            setAdvancedFilterSelection();
        }
    }

    /**
     * Acts only when both switches are on. current names the switch just toggled: "viewed" keeps
     * viewed on and clears unviewed, and any other value keeps unviewed. The nested callbacks find
     * only one switch on, so the swap does not repeat.
     */
    private void setCheckedSwap(boolean isViewed, boolean isUnviewed, String current) {
        if (current.equalsIgnoreCase("viewed")) {
            if (isUnviewed && isViewed) {
                sw_viewed.setChecked(true);
                sw_unviewed.setChecked(false);
            }
        } else {
            if (isUnviewed && isViewed) {
                sw_viewed.setChecked(false);
                sw_unviewed.setChecked(true);
            }
        }
    }


    /**
     * Leaves exactly one location switch on; any value other than gps, one, two or three selects
     * other. Turning the previous switch off re-enters onCheckedChanged, and its fallbacks find
     * the new switch already on and change nothing.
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
     * Called when GPS is turned off and neither the second, the third nor the other location is on. Falls to
     * the first saved location, or to "other" when none are saved.
     */
    private void setCheckedFirstLocationOrOtherIfNoGps() {
        ArrayList<SearchLocationModel> searchLocationModelArrayList = ModelManager.getInstance().getCacheManager().searchLocationModelArrayList;
        int size = searchLocationModelArrayList.size();
        // An empty saved list makes other the fallback. Its listener opens the location picker
        // unless the status is "1".
        if (size == 0) {
            sw_location_other.setChecked(true);
        } else {
            sw_locationone.setChecked(true);
        }
    }


    /**
     * Falls back to GPS only when none of the four non-GPS switches is on. GPS's own on-callback
     * then reads the current position through setLatLonCurrent.
     */
    private void getAllFalseTheGpsTrue() {
        if (!(sw_locationone.isChecked()) && !(sw_locationtwo.isChecked()) && !(sw_location_three.isChecked()) && !(sw_location_other.isChecked())) {
            sw_gps.setChecked(true);
        }
    }

    /**
     * The age bar always spans 18 to 60 with the full span selected. Metric mode uses radius
     * bounds 0 to 1600 with 160 selected, otherwise 0 to 1000 with 100 selected; 160 equals 100
     * times the 1.6 factor used when saving and restoring. The height bar has bounds 137 to 213 in
     * both modes and differs only in range type. resetAll calls this again to restore these
     * defaults.
     */
    private void setRangeBars() {
        rb_age.setRangeType(2);
        rb_age.setRangeValues(18, 60);
        rb_age.setSelectedMinValue(18);
        rb_age.setSelectedMaxValue(60);

        if (unit_measurement.equalsIgnoreCase("metric")) {
            rangeSeekbar.setRangeType(14);
            rangeSeekbar.setRangeValues(0, 1600);
            rangeSeekbar.setSelectedMaxValue(160);


            rb_height.setRangeType(3);
            rb_height.setRangeValues(137f, 213f);
            rb_height.setSelectedMinValue(137f);
            rb_height.setSelectedMaxValue(213f);
        } else {
            rangeSeekbar.setRangeType(0);
            rangeSeekbar.setRangeValues(0, 1000);
            rangeSeekbar.setSelectedMaxValue(100);


            rb_height.setRangeType(13);
            rb_height.setRangeValues(137f, 213f);
            rb_height.setSelectedMinValue(137f);
            rb_height.setSelectedMaxValue(213f);
        }


        rangeSeekbar.setOnRangeSeekBarChangeListener(this);
        rb_age.setOnRangeSeekBarChangeListener(this);
        rb_height.setOnRangeSeekBarChangeListener(this);

    }

    /**
     * Reads the first digit as feet and the second as inches, converts to centimetres and rounds.
     * E.g. 59 gives 5*12+9 = 69 inches, 175.26, result "175". Digits after the second are ignored,
     * and the value needs at least two digits or the second substring fails.
     */
    private String covertedvalueOfInchesToCm(int value) {
        int number = value;
        int firstDigit = Integer.parseInt(Integer.toString(number).substring(0, 1));
        int secDigit = Integer.parseInt(Integer.toString(number).substring(1, 2));
        double cmValues = ((firstDigit * 12) + secDigit) * 2.54;
        int cmRounded = (int) Math.round(cmValues);
        return String.valueOf(cmRounded);
    }

    /**
     * Divides by 2.54 and splits the result into one feet digit and the rounded remaining inches,
     * joined as digits. E.g. 175 gives 68.9 inches and 5.74 feet, so "5"; 8.9 inches rounds to 9,
     * result 59.0. Only the first character of the feet value is kept, so a one-digit feet count
     * is assumed.
     */
    public Double c2f(double value) {
        double numbInches = value / 2.54;
        double numbFeet = numbInches / 12;

        String finalValues = String.valueOf(numbFeet);
        String feetValue = finalValues.substring(0, 1);

        double inchRemaining = numbInches % 12;
        int inchRounded = (int) Math.round(inchRemaining);

        String finalvalueInch = feetValue + inchRounded;
        // Rounding can leave 12 inches. E.g. 152 gives 59.84 inches and 4.98 feet, so "4"; the
        // remainder 11.84 rounds to 12, and the result "412" is rewritten to "50".
        if (finalvalueInch.equalsIgnoreCase("412")) {
            finalvalueInch = "50";
        }

        return Double.parseDouble(finalvalueInch);
    }

    /**
     * Switch rows show their label semibold when on and regular when off.
     */
    private void setSelectedUnselectedFont(boolean isSelected, TextView textView) {
        if (isSelected) {
            textView.setTypeface(semiboldFont);
        } else {
            textView.setTypeface(normalFont);
        }
    }

    /**
     * Turns off the saved and other location switches; if one of them was on, its off-callback
     * falls back to GPS. GPS is never turned off here, and the profile text and the hidden age and
     * height switches keep their values. Bars return to the setRangeBars defaults. The shared
     * advanced map is replaced with an empty one before the labels refresh, so every attribute
     * label shows the any text.
     */
    private void resetAll() {
        sw_locationone.setChecked(false);
        sw_locationtwo.setChecked(false);
        sw_location_three.setChecked(false);
        sw_location_other.setChecked(false);

        sw_has_photos.setChecked(false);
        sw_viewedme.setChecked(false);
        sw_diamond.setChecked(false);
        sw_premium.setChecked(false);
        sw_unviewed.setChecked(false);
        sw_viewed.setChecked(false);
        sw_college.setChecked(false);
        sw_favorited.setChecked(false);
        sw_favoritedme.setChecked(false);
        sw_background_check.setChecked(false);
        setRangeBars();
        ModelManager.getInstance().getCacheManager().advancedHashMap = new HashMap<>();
        setAdvancedFilterSelection();
    }

    /**
     * Request code 3 makes onActivityResult refresh the labels from the shared advanced map when
     * the selection screen returns. The option list passed here already carries any saved
     * selections for this key.
     */
    private void advancedOptionsFilter(String key, String name) {
        Intent intent = new Intent(SearchFiltersMainActivity.this, SearchFiltersSelectionActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("name", name);
        intent.putParcelableArrayListExtra("advancedArrayList", fetchOptionsFromProfileAttr(key));
        startActivityForResult(intent, 3);
        overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
    }


    /**
     * Chooses the option source from the default locale: zh_HK or zh_TW use makeTraddata, zh_CN
     * uses makeSimplifieddata, and any other locale uses the cached profile attributes. A null map
     * or a missing key gives an empty list, so the selection screen opens with no options.
     */
    private ArrayList<AdvancedFilterBean> fetchOptionsFromProfileAttr(String key) {
        String lang = Locale.getDefault().toString();
        HashMap<String, ArrayList<SelectOptionsBean>> mapAlldata;

        if (lang.contains("zh_HK") || lang.contains("zh_TW")) {
            mapAlldata = ModelManager.getInstance().getLanguageConvertAttriManager().makeTraddata();
        } else if (lang.contains("zh_CN")) {
            mapAlldata = ModelManager.getInstance().getLanguageConvertAttriManager().makeSimplifieddata();
        } else {
            mapAlldata = ModelManager.getInstance().getCacheManager().getHashMapProfileAttributes();
        }

        ArrayList<SelectOptionsBean> selectOptionsBeanArrayList = new ArrayList<>();

        ArrayList<AdvancedFilterBean> advancedFilterBeanArrayList;

        if (mapAlldata != null && mapAlldata.containsKey(key)) {
            selectOptionsBeanArrayList = mapAlldata.get(key);
            advancedFilterBeanArrayList = new ArrayList<>();
            for (int i = 0; i < selectOptionsBeanArrayList.size(); i++) {
                // For net worth and income outside the Chinese locales, the raw value is turned
                // into a US$ label. Entries whose value is "0" get an empty label and are left out
                // of the list.
                if (key.equalsIgnoreCase("net_worth")) {
                    if (lang.contains("zh_HK") || lang.contains("zh_TW")) {
                        advancedFilterBeanArrayList.add(new AdvancedFilterBean(selectOptionsBeanArrayList.get(i).getId(), selectOptionsBeanArrayList.get(i).getValue(), false, true, false, 0));
                    } else if (lang.contains("zh_CN")) {
                        advancedFilterBeanArrayList.add(new AdvancedFilterBean(selectOptionsBeanArrayList.get(i).getId(), selectOptionsBeanArrayList.get(i).getValue(), false, true, false, 0));
                    } else {
                        String name = getShowName(selectOptionsBeanArrayList.get(i).getValue());
                        if (!name.isEmpty()) {
                            advancedFilterBeanArrayList.add(new AdvancedFilterBean(selectOptionsBeanArrayList.get(i).getId(), name, false, true, false, 0));
                        }
                    }
                } else if (key.equalsIgnoreCase("income")) {

                    if (lang.contains("zh_HK") || lang.contains("zh_TW")) {
                        advancedFilterBeanArrayList.add(new AdvancedFilterBean(selectOptionsBeanArrayList.get(i).getId(), selectOptionsBeanArrayList.get(i).getValue(), false, true, false, 0));
                    } else if (lang.contains("zh_CN")) {
                        advancedFilterBeanArrayList.add(new AdvancedFilterBean(selectOptionsBeanArrayList.get(i).getId(), selectOptionsBeanArrayList.get(i).getValue(), false, true, false, 0));
                    } else {
                        String name = getShowNameIncome(selectOptionsBeanArrayList.get(i).getValue());
                        if (!name.isEmpty()) {
                            advancedFilterBeanArrayList.add(new AdvancedFilterBean(selectOptionsBeanArrayList.get(i).getId(), name, false, true, false, 0));
                        }
                    }

                } else if (key.equalsIgnoreCase("language")) {
                    // Language options come from the spinner language list, read again on each
                    // pass. The indexes follow the attribute map's language list, so the spinner
                    // list must be at least as long.
                    selectOptionsBeanArrayList = ModelManager.getInstance().getCacheManager().getSpinnerLanguageArrayList();
                    advancedFilterBeanArrayList.add(new AdvancedFilterBean(selectOptionsBeanArrayList.get(i).getId(), selectOptionsBeanArrayList.get(i).getValue(), false, true, false, 0));
                } else {
                    advancedFilterBeanArrayList.add(new AdvancedFilterBean(selectOptionsBeanArrayList.get(i).getId(), selectOptionsBeanArrayList.get(i).getValue(), false, true, false, 0));
                }
            }

            // A saved bean replaces the freshly built bean with the same id (compared ignoring
            // case), so flags stored on the saved bean carry over. E.g. with option ids 1, 2, 3
            // and a saved list holding bean 2, position 1 is replaced by the saved bean and the
            // order is kept.
            if (ModelManager.getInstance().getCacheManager().advancedHashMap != null) {
                if (!ModelManager.getInstance().getCacheManager().advancedHashMap.isEmpty()) {
                    if (ModelManager.getInstance().getCacheManager().advancedHashMap.containsKey(key)) {
                        ArrayList<AdvancedFilterBean> selectedAdvancedContainStatus = ModelManager.getInstance().getCacheManager().advancedHashMap.get(key);

                        for (int i = 0; i < advancedFilterBeanArrayList.size(); i++) {
                            for (int j = 0; j < selectedAdvancedContainStatus.size(); j++) {
                                if ((advancedFilterBeanArrayList.get(i).getId()).equalsIgnoreCase(selectedAdvancedContainStatus.get(j).getId())) {
                                    advancedFilterBeanArrayList.remove(i);
                                    advancedFilterBeanArrayList.add(i, selectedAdvancedContainStatus.get(j));
                                }
                            }
                        }

                    }
                }
            }


        } else {
            advancedFilterBeanArrayList = new ArrayList<>();
        }

        return advancedFilterBeanArrayList;

    }

    /**
     * Formats a raw amount string as a US$ label by its length. "100000001" gives "More than US$
     * 100 million", and six digits get a comma after the third ("250000" gives "US$ 250,000").
     * Seven, eight and nine digits keep their first one, two or three digits plus million
     * ("5000000" gives "US$ 5 million"). "0" returns an empty string; other lengths also take
     * three leading characters and need at least three.
     */
    private String getShowName(String value) {
        String name = "";
        String x = value;
        if (!(value.equalsIgnoreCase("0"))) {
            if (value.equalsIgnoreCase("100000001")) {
                name = "More than US$ 100 million";
            } else {
                if (value.length() == 6) {
                    x = x.substring(0, 3) + "," + x.substring(3, x.length());
                    name = "US$ " + x;
                } else if (value.length() == 7) {
                    x = x.substring(0, 1) + " million";
                    name = "US$ " + x;
                } else if (value.length() == 8) {
                    x = x.substring(0, 2) + " million";
                    name = "US$ " + x;
                } else {
                    x = x.substring(0, 3) + " million";
                    name = "US$ " + x;
                }
            }
        }
        return name;
    }

    /**
     * "1000001" gives "More than US$ 1 million", and seven digits give the first digit plus
     * million. Five digits get a comma after the second ("50000" gives "US$ 50,000"), and any
     * other length gets a comma after the third ("250000" gives "US$ 250,000"). "0" returns an
     * empty string, so that option is dropped.
     */
    private String getShowNameIncome(String value) {
        String name = "";
        String x = value;
        if (!(value.equalsIgnoreCase("0"))) {
            if (value.equalsIgnoreCase("1000001")) {
                name = "More than US$ 1 million";
            } else {
                if (value.length() == 7) {
                    x = x.substring(0, 1) + " million";
                    name = "US$ " + x;
                } else if (value.length() == 5) {
                    x = x.substring(0, 2) + "," + x.substring(2, x.length());
                    name = "US$ " + x;
                } else {
                    x = x.substring(0, 3) + "," + x.substring(3, x.length());
                    name = "US$ " + x;
                }
            }
        }
        return name;
    }


    /**
     * Builds a fresh map on each call, so any earlier cached key not written here, such as
     * "location", is gone after saving. When isFilterApplied is true it also rebuilds the stored
     * search parameter string.
     */
    private void fillMapWithSelectedOptions(boolean isFilterApplied) {
        HashMap<String, Object> hashMapFilterSelectionValues = new HashMap<>();

        radius = rangeSeekbar.getSelectedMaxValue().intValue();
        minAge = rb_age.getSelectedMinValue().intValue();
        maxAge = rb_age.getSelectedMaxValue().intValue();

        minHeight = rb_height.getSelectedMinValue().intValue();
        maxHeight = rb_height.getSelectedMaxValue().intValue();
        hashMapFilterSelectionValues.put("min-age", String.valueOf(minAge));
        hashMapFilterSelectionValues.put("max-age", String.valueOf(maxAge));

        if (unit_measurement.equalsIgnoreCase("metric")) {
            // The metric radius is divided by 1.6 and rounded, e.g. 160 on the bar saves "100",
            // and setSelectionLastSelected multiplies by 1.6 on restore. Heights are saved as the
            // bar shows them in both modes.
            hashMapFilterSelectionValues.put("radius", String.valueOf((int) Math.round((double) radius / 1.6)));
            hashMapFilterSelectionValues.put("min-height", String.valueOf(minHeight));
            hashMapFilterSelectionValues.put("max-height", String.valueOf(maxHeight));
        } else {
            hashMapFilterSelectionValues.put("radius", String.valueOf(radius));
            hashMapFilterSelectionValues.put("min-height", String.valueOf(minHeight));
            hashMapFilterSelectionValues.put("max-height", String.valueOf(maxHeight));

        }


        /* user_location: 1 means GPS, 0 is for some other location */

        ArrayList<SearchLocationModel> searchLocationModelArrayList = ModelManager.getInstance().getCacheManager().searchLocationModelArrayList;
        // Must run before lat and lon are read: when a saved location is on, it replaces lat, lon
        // and user_location with that location's values.
        if (searchLocationModelArrayList != null) {
            int size = searchLocationModelArrayList.size();
            if (size > 0) {
                checkForLocationSelectCheck(searchLocationModelArrayList);

            }
        }
        // Both the lat and the lon choice test lat for the "0" sentinel, so the pair always comes
        // together either from this activity or from the cache manager.
        if (lat.equalsIgnoreCase("0")) {
            hashMapFilterSelectionValues.put("lat", ModelManager.getInstance().getCacheManager().getLat());
        } else {
            hashMapFilterSelectionValues.put("lat", lat);
        }

        if (lat.equalsIgnoreCase("0")) {
            hashMapFilterSelectionValues.put("lon", ModelManager.getInstance().getCacheManager().getLon());
        } else {
            hashMapFilterSelectionValues.put("lon", lon);
        }
        // With GPS on, city is the fixed string "Singapore". A saved location sends its row label,
        // and other sends the picker label. user_location is set here only for GPS ("1") and other
        // ("0"); a saved location's uid was set above.
        if (sw_gps.isChecked()) {
            user_location = "1";
            hashMapFilterSelectionValues.put("city", "Singapore");
        } else if (sw_locationone.isChecked()) {
            hashMapFilterSelectionValues.put("city", tv_first_loc.getText().toString());
        } else if (sw_locationtwo.isChecked()) {
            hashMapFilterSelectionValues.put("city", tv_sec_loc.getText().toString());
        } else if (sw_location_three.isChecked()) {
            hashMapFilterSelectionValues.put("city", tv_third_loc.getText().toString());
        } else if (sw_location_other.isChecked()) {
            user_location = "0";
            hashMapFilterSelectionValues.put("city", tv_selected_location.getText().toString());
        }

        hashMapFilterSelectionValues.put("user_location", user_location);

        // Every switch writes "1" or "0". makeParamString later leaves out all "0" values, so only
        // switches that are on reach the parameter string.
        if (sw_has_photos.isChecked()) {
            hashMapFilterSelectionValues.put("photos", "1");
        } else {
            hashMapFilterSelectionValues.put("photos", "0");
        }
        if (sw_background_check.isChecked()) {
            hashMapFilterSelectionValues.put("background_check", "1");
        } else {
            hashMapFilterSelectionValues.put("background_check", "0");
        }

        if (sw_premium.isChecked()) {
            hashMapFilterSelectionValues.put("premium", "1");
        } else {
            hashMapFilterSelectionValues.put("premium", "0");
        }
        if (sw_diamond.isChecked()) {
            hashMapFilterSelectionValues.put("diamond", "1");
        } else {
            hashMapFilterSelectionValues.put("diamond", "0");
        }
        if (sw_college.isChecked()) {
            hashMapFilterSelectionValues.put("college", "1");
        } else {
            hashMapFilterSelectionValues.put("college", "0");
        }

        if (sw_unviewed.isChecked()) {
            hashMapFilterSelectionValues.put("unviewed", "1");
        } else {
            hashMapFilterSelectionValues.put("unviewed", "0");
        }
        if (sw_viewed.isChecked()) {
            hashMapFilterSelectionValues.put("viewed", "1");
        } else {
            hashMapFilterSelectionValues.put("viewed", "0");
        }
        if (sw_viewedme.isChecked()) {
            hashMapFilterSelectionValues.put("viewedme", "1");
        } else {
            hashMapFilterSelectionValues.put("viewedme", "0");
        }
        if (sw_favorited.isChecked()) {
            hashMapFilterSelectionValues.put("favorited", "1");
        } else {
            hashMapFilterSelectionValues.put("favorited", "0");
        }
        if (sw_favoritedme.isChecked()) {
            hashMapFilterSelectionValues.put("favoritedme", "1");
        } else {
            hashMapFilterSelectionValues.put("favoritedme", "0");
        }

        // An empty query is stored as "0", which makeParamString skips and
        // setSelectionLastSelected turns back into empty text.
        String profileText = et_profiletext.getEditableText().toString();
        if (!CommonUtility.isEmpty(profileText)) {
            hashMapFilterSelectionValues.put("q", profileText);
        } else {
            hashMapFilterSelectionValues.put("q", "0");
        }

        // The basic and advanced parts are joined with "&" even when the advanced part is empty,
        // in which case the stored string ends with "&".
        if (isFilterApplied) {
            String basicFilters = makeParamString(hashMapFilterSelectionValues);
            String advancedFilters = makeParamStringAdvanced();
            String finalParamStringBasicPlusAdvanced = basicFilters + "&" + advancedFilters;
            ModelManager.getInstance().getCacheManager().setSearchParamString(finalParamStringBasicPlusAdvanced);
        }
        ModelManager.getInstance().getCacheManager().setHashMapSearchFilters(hashMapFilterSelectionValues);
    }


    /**
     * Turns the shared advanced map into query pairs. Gender preference becomes a single
     * interestedIn flag, and every other listed key becomes repeated key[]=id pairs encoded as
     * UTF-8 form data.
     */
    private String makeParamStringAdvanced() {
        String paramAdvancedString = "";
        String interestedIn = "";
        List<NameValuePair> params = new LinkedList<NameValuePair>();

        HashMap<String, ArrayList<AdvancedFilterBean>> hashMap = ModelManager.getInstance().getCacheManager().advancedHashMap;
        if (hashMap != null && hashMap.size() > 0) {
            Iterator iterLocal = hashMap.entrySet().iterator();


            while (iterLocal.hasNext()) {
                Map.Entry pairLocal = (Map.Entry) iterLocal.next();
                String key = pairLocal.getKey().toString();
                // Keys are matched with contains, so any key that holds one of these names as a
                // substring is included.
                if (key.contains("gender_preference") || key.contains("body_type") || key.contains("ethnicity") || key.contains("hair_color") || key.contains("smoking") || key.contains("drinking") || key.contains("relationship_status") || key.contains("children") || key.contains("education") || key.contains("language") || key.contains("budget") || key.contains("net_worth") || key.contains("income")) {
                    ArrayList<AdvancedFilterBean> typeArray = (ArrayList<AdvancedFilterBean>) pairLocal.getValue();
                    if (key.toString().equalsIgnoreCase("gender_preference")) {
                        // Gender preference adds male=1 or female=1 only when exactly one option
                        // is chosen: id 248 gives male=1, and any other id gives female=1. With
                        // zero or several options chosen nothing is added.
                        if (typeArray.size() == 1) {
                            for (int i = 0; i < typeArray.size(); i++) {

                                if (typeArray.get(i).getId().equalsIgnoreCase("248")) {
                                    interestedIn = "male=1";
                                } else {
                                    interestedIn = "female=1";
                                }
                            }

                        }
                    } else {
                        // Each selected id becomes its own pair, e.g. body_type ids 3 and 5 give
                        // two body_type[] pairs in list order.
                        for (int i = 0; i < typeArray.size(); i++) {
                            params.add(new BasicNameValuePair(key + "[]", typeArray.get(i).getId()));
                        }
                    }
                }
            }


            if (params.size() > 0) {
                String paramString = URLEncodedUtils.format(params, "utf-8");
                paramAdvancedString = paramAdvancedString + paramString;
            }
        }
        // interestedIn is appended last. When it is empty but other pairs exist, the result ends
        // with "&"; with nothing selected the result is the empty string.
        if (paramAdvancedString.isEmpty()) {
            paramAdvancedString = paramAdvancedString + interestedIn;
        } else {
            paramAdvancedString = paramAdvancedString + "&" + interestedIn;
        }


        return paramAdvancedString;
    }

    /**
     * Maps the checked saved-location switch to list index 0, 1 or 2 and copies that location's
     * lat, lon and uid. An index beyond the list size throws, the exception is printed, and the
     * fields keep their earlier values. With GPS or other on, nothing changes here.
     */
    private void checkForLocationSelectCheck(ArrayList<SearchLocationModel> searchLocationModelArrayList) {
        try {
            if (!searchLocationModelArrayList.isEmpty()) {
                if (sw_locationone.isChecked()) {
                    lat = searchLocationModelArrayList.get(0).getLat();
                    lon = searchLocationModelArrayList.get(0).getLon();
                    user_location = searchLocationModelArrayList.get(0).getUid();
                } else if (sw_locationtwo.isChecked()) {
                    lat = searchLocationModelArrayList.get(1).getLat();
                    lon = searchLocationModelArrayList.get(1).getLon();
                    user_location = searchLocationModelArrayList.get(1).getUid();
                } else if (sw_location_three.isChecked()) {
                    lat = searchLocationModelArrayList.get(2).getLat();
                    lon = searchLocationModelArrayList.get(2).getLon();
                    user_location = searchLocationModelArrayList.get(2).getUid();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies each cached key to its control; non-String values are ignored, and keys with no
     * case, such as lat, lon and city, have no effect. Switch changes fire onCheckedChanged, so
     * fonts and viewed/unviewed exclusivity follow. The method finishes by refreshing the
     * attribute labels.
     */
    private void setSelectionLastSelected() {
        HashMap<String, Object> hashMap = ModelManager.getInstance().getCacheManager().getHashMapSearchFilters();
        if (hashMap != null && hashMap.size() > 0) {
            Iterator iterLocal = hashMap.entrySet().iterator();
            while (iterLocal.hasNext()) {
                Map.Entry pairLocal = (Map.Entry) iterLocal.next();
                switch (pairLocal.getKey().toString()) {


                    // In metric mode the saved radius is multiplied by 1.6 and rounded, e.g. "100"
                    // gives 160. A parse failure is printed and leaves the bar where setRangeBars
                    // put it.
                    case "radius":
                        try {
                            if (unit_measurement.equalsIgnoreCase("metric")) {
                                if (pairLocal.getValue() instanceof String) {
                                    String value = pairLocal.getValue().toString();
                                    Double valueToKm = Double.parseDouble(value) * 1.6;
                                    int kmRound = (int) Math.round(valueToKm);
                                    rangeSeekbar.setSelectedMaxValue(kmRound);
                                }
                            } else {
                                if (pairLocal.getValue() instanceof String) {
                                    String value = pairLocal.getValue().toString();
                                    rangeSeekbar.setSelectedMaxValue(Double.parseDouble(value));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case "min-age":
                        try {
                            if (pairLocal.getValue() instanceof String) {
                                String value = pairLocal.getValue().toString();
                                rb_age.setSelectedMinValue(Double.parseDouble(value));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "max-age":
                        try {
                            if (pairLocal.getValue() instanceof String) {
                                String value = pairLocal.getValue().toString();
                                rb_age.setSelectedMaxValue(Double.parseDouble(value));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Both unit branches apply the saved height unchanged, the same way it was
                    // saved.
                    case "min-height":
                        try {
                            if (unit_measurement.equalsIgnoreCase("metric")) {
                                if (pairLocal.getValue() instanceof String) {
                                    String value = pairLocal.getValue().toString();
                                    rb_height.setSelectedMinValue(Double.parseDouble(value));
                                }
                            } else {
                                if (pairLocal.getValue() instanceof String) {
                                    String value = pairLocal.getValue().toString();
                                    rb_height.setSelectedMinValue(Double.parseDouble(value));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;


                    case "max-height":
                        try {
                            if (unit_measurement.equalsIgnoreCase("metric")) {
                                if (pairLocal.getValue() instanceof String) {
                                    String value = pairLocal.getValue().toString();
                                    rb_height.setSelectedMaxValue(Double.parseDouble(value));
                                }
                            } else {
                                if (pairLocal.getValue() instanceof String) {
                                    String value = pairLocal.getValue().toString();
                                    rb_height.setSelectedMaxValue(Double.parseDouble(value));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;

                    case "photos":
                        if (pairLocal.getValue() instanceof String) {
                            if (pairLocal.getValue().toString().equalsIgnoreCase("1")) {
                                sw_has_photos.setChecked(true);
                            } else {
                                sw_has_photos.setChecked(false);
                            }
                        }
                        break;

                    // "photo" and "is_premium" drive the same switches as "photos" and "premium".
                    // When both keys of a pair are present, whichever entry the HashMap iteration
                    // reaches last decides the switch.
                    case "photo":
                        if (pairLocal.getValue() instanceof String) {
                            if (pairLocal.getValue().toString().equalsIgnoreCase("1")) {
                                sw_has_photos.setChecked(true);
                            } else {
                                sw_has_photos.setChecked(false);
                            }
                        }
                        break;
                    case "premium":
                        if (pairLocal.getValue() instanceof String) {
                            if (pairLocal.getValue().toString().equalsIgnoreCase("1")) {
                                sw_premium.setChecked(true);
                            } else {
                                sw_premium.setChecked(false);
                            }
                        }
                        break;

                    case "is_premium":
                        if (pairLocal.getValue() instanceof String) {
                            if (pairLocal.getValue().toString().equalsIgnoreCase("1")) {
                                sw_premium.setChecked(true);
                            } else {
                                sw_premium.setChecked(false);
                            }
                        }
                        break;

                    case "background_check":
                        if (pairLocal.getValue() instanceof String) {
                            if (pairLocal.getValue().toString().equalsIgnoreCase("1")) {
                                sw_background_check.setChecked(true);
                            } else {
                                sw_background_check.setChecked(false);
                            }
                        }
                        break;
                    case "diamond":
                        if (pairLocal.getValue() instanceof String) {
                            if (pairLocal.getValue().toString().equalsIgnoreCase("1")) {
                                sw_diamond.setChecked(true);
                            } else {
                                sw_diamond.setChecked(false);
                            }
                        }
                        break;

                    case "college":
                        if (pairLocal.getValue() instanceof String) {
                            if (pairLocal.getValue().toString().equalsIgnoreCase("1")) {
                                sw_college.setChecked(true);
                            } else {
                                sw_college.setChecked(false);
                            }
                        }
                        break;

                    case "viewedme":
                        if (pairLocal.getValue() instanceof String) {
                            if (pairLocal.getValue().toString().equalsIgnoreCase("1")) {
                                sw_viewedme.setChecked(true);
                            } else {
                                sw_viewedme.setChecked(false);
                            }
                        }
                        break;

                    case "unviewed":
                        if (pairLocal.getValue() instanceof String) {
                            if (pairLocal.getValue().toString().equalsIgnoreCase("1")) {
                                sw_unviewed.setChecked(true);
                            } else {
                                sw_unviewed.setChecked(false);
                            }
                        }
                        break;
                    case "viewed":
                        if (pairLocal.getValue() instanceof String) {
                            if (pairLocal.getValue().toString().equalsIgnoreCase("1")) {
                                sw_viewed.setChecked(true);
                            } else {
                                sw_viewed.setChecked(false);
                            }
                        }
                        break;
                    case "favorited":
                        if (pairLocal.getValue() instanceof String) {
                            if (pairLocal.getValue().toString().equalsIgnoreCase("1")) {
                                sw_favorited.setChecked(true);
                            } else {
                                sw_favorited.setChecked(false);
                            }
                        }
                        break;
                    case "favoritedme":
                        if (pairLocal.getValue() instanceof String) {
                            if (pairLocal.getValue().toString().equalsIgnoreCase("1")) {
                                sw_favoritedme.setChecked(true);
                            } else {
                                sw_favoritedme.setChecked(false);
                            }
                        }
                        break;
                    case "q":
                        if (pairLocal.getValue() instanceof String) {
                            String value = pairLocal.getValue().toString();
                            // Empty text leaves the field untouched, the "0" placeholder clears
                            // it, and any other value is shown as the query.
                            if (!value.equalsIgnoreCase("")) {
                                if (value.equalsIgnoreCase("0")) {
                                    et_profiletext.setText("");
                                } else {
                                    et_profiletext.setText(value);

                                }
                            }
                        }
                        break;

                }
            }
        }
        setAdvancedFilterSelection();


    }


    /**
     * Refreshes all thirteen attribute labels from the shared advanced map; a null map leaves
     * every label as it is.
     */
    private void setAdvancedFilterSelection() {
        HashMap<String, ArrayList<AdvancedFilterBean>> hashMapAdvanced = ModelManager.getInstance().getCacheManager().advancedHashMap;
        if (hashMapAdvanced != null) {
            setAllSelectionsAdvanced(hashMapAdvanced, "gender_preference", tv_selected_genderpreference);
            setAllSelectionsAdvanced(hashMapAdvanced, "body_type", tv_selected_body_type);
            setAllSelectionsAdvanced(hashMapAdvanced, "ethnicity", tv_selected_ethnicity);
            setAllSelectionsAdvanced(hashMapAdvanced, "hair_color", tv_selected_haircolor);
            setAllSelectionsAdvanced(hashMapAdvanced, "smoking", tv_selected_smoking);
            setAllSelectionsAdvanced(hashMapAdvanced, "drinking", tv_selected_drinking);
            setAllSelectionsAdvanced(hashMapAdvanced, "relationship_status", tv_selected_relationship);
            setAllSelectionsAdvanced(hashMapAdvanced, "children", tv_selected_children);
            setAllSelectionsAdvanced(hashMapAdvanced, "education", tv_selected_education);
            setAllSelectionsAdvanced(hashMapAdvanced, "language", tv_selected_language);
            setAllSelectionsAdvanced(hashMapAdvanced, "budget", tv_selected_lifestyle);
            setAllSelectionsAdvanced(hashMapAdvanced, "net_worth", tv_selected_networth);
            setAllSelectionsAdvanced(hashMapAdvanced, "income", tv_selected_income);
        }

    }

    /**
     * One selection shows its name with the first letter upper-cased, e.g. "slim" becomes "Slim".
     * Several selections show the count, a space and the selected string. An empty list or a
     * missing key shows the any text.
     */
    private void setAllSelectionsAdvanced(HashMap<String, ArrayList<AdvancedFilterBean>> hashMapAdvanced, String key, TextView textView) {
        if (hashMapAdvanced.containsKey(key)) {
            ArrayList<AdvancedFilterBean> advancedFilterBeanArrayList = hashMapAdvanced.get(key);
            if (advancedFilterBeanArrayList.size() == 1) {
                String name = advancedFilterBeanArrayList.get(0).getmName();
                name = name.substring(0, 1).toUpperCase() + name.substring(1);
                textView.setText(name);
            } else if (advancedFilterBeanArrayList.size() > 1) {
                textView.setText(String.valueOf(advancedFilterBeanArrayList.size()) + " " + getString(R.string.selected));
            } else {
                textView.setText(getString(R.string.any_txt));
            }
        } else {
            textView.setText(getString(R.string.any_txt));
        }

    }


    /**
     * Updates the range fields while the user drags; the maximum age is not stored here.
     * fillMapWithSelectedOptions reads every value from the bars directly, so these fields only
     * mirror the bars.
     */
    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Number minValue, Number maxValue) {
        switch (bar.getId()) {
            case R.id.rb_age:
                minAge = minValue.intValue();
                Integer.valueOf(maxValue.intValue());
                break;
            case R.id.rb_height:
                minHeight = minValue.intValue();
                maxHeight = maxValue.intValue();
                break;

            case R.id.rangeSeekbar:
                radius = maxValue.intValue();
                break;
        }
    }

    /**
     * Joins the basic filter map into key=value pairs separated by "&". Only String values are
     * considered, and each pair is URL-encoded as UTF-8.
     */
    private String makeParamString(HashMap<String, Object> hashMap) {
        // Pairs whose value is "0" and the keys user_location and locationsaved are skipped.
        // user_location is always appended last from the field, e.g. {min-age "18", photos "0",
        // user_location "1"} gives "min-age=18&user_location=1". Pair order follows HashMap
        // iteration and is not fixed, and if every pair is skipped the result begins with "&".
        String paramString = "";
        Iterator iterLocal = hashMap.entrySet().iterator();
        while (iterLocal.hasNext()) {
            Map.Entry pairLocal = (Map.Entry) iterLocal.next();
            if (paramString.isEmpty()) {
                if (pairLocal.getValue() instanceof String) {
                    if (!((pairLocal.getValue().toString()).equalsIgnoreCase("0")) && !(pairLocal.getKey().toString().equalsIgnoreCase("user_location")) && !(pairLocal.getKey().toString().equalsIgnoreCase("locationsaved")))
                        paramString = URLEncodedUtils.format(Collections.singletonList(new BasicNameValuePair(pairLocal.getKey().toString(), pairLocal.getValue().toString())), "utf-8");
                }
            } else {
                if (pairLocal.getValue() instanceof String) {
                    if (!((pairLocal.getValue().toString()).equalsIgnoreCase("0")) && !(pairLocal.getKey().toString().equalsIgnoreCase("user_location")) && !(pairLocal.getKey().toString().equalsIgnoreCase("locationsaved")))
                        paramString = paramString + "&" + URLEncodedUtils.format(Collections.singletonList(new BasicNameValuePair(pairLocal.getKey().toString(), pairLocal.getValue().toString())), "utf-8");
                }
            }
        }
        paramString = paramString + "&" + "user_location=" + user_location;
        return paramString;
    }

}
