/*
 * Collects a birth date and a location for one signup step, shows them as collapsed summaries, and
 * posts them to the server. The birth date comes from the cached signup date through setDateCall,
 * which puts three entries into hashMapLocalOptions. The location comes from one of three sources,
 * and each writes the shared city, region, country, latitude and longitude fields and adds the "0"
 * entry to that map. The sources are the autocomplete list fed by LocationsViewModel, device
 * location passed through Geocoder in GetCurrentAddress, or the result of
 * GeneralChinaLocationReturnActivity. returnSize dims the continue button until the map holds four
 * entries. Continue then turns the entries into server ids in inputBody, adds the location fields
 * and calls IPCFManager.saveIPCFLocation.
 */
package com.torrevel.seekingarrangement.views.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.helpers.FetchLocationUpdates;
import com.torrevel.seekingarrangement.helpers.GetVysionSessionId;
import com.torrevel.seekingarrangement.helpers.VysionEventConstruction;
import com.torrevel.seekingarrangement.interfaces.LocationUpdates;
import com.torrevel.seekingarrangement.models.SelectOptionsBean;
import com.torrevel.seekingarrangement.repositories.IPCFManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.views.activities.GeneralChinaLocationReturnActivity;
import com.fenvivia.kotlin.domain.models.LocationSearchModel;
import com.fenvivia.kotlin.ui.tomtom.LocationsAdapter;
import com.fenvivia.kotlin.ui.tomtom.LocationsViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

/**
 * Acts as click handler for every tappable view, as text watcher for the place search box, and as
 * the LocationUpdates callback that FetchLocationUpdates calls when the last known location is
 * unavailable.
 */
@AndroidEntryPoint
public class IPCFStepOneFrag  extends Hilt_IPCFStepOneFrag implements GoogleApiClient.OnConnectionFailedListener, View.OnClickListener,
        TextWatcher, LocationUpdates {

    private AutoCompleteTextView auto_source_places;
    private Button bt_continue;
    /**
     * Keys are "birthday_day", "birthday_month", "birthday_year" and "0", which marks that a
     * location was picked; the map is complete at exactly four entries, and re-picking overwrites
     * a key rather than adding one.
     */
    private HashMap<String, String> hashMapLocalOptions;
    private IPCFManager ipcfManager;
    /**
     * Replaced with a new map on every getIdKeyServerAttr call, so it only holds ids from the
     * latest continue tap plus the location fields added after it.
     */
    private HashMap<String, Object> inputBody;
    /**
     * Static, so the value read from cached metadata in init stays for later instances; "US" is
     * used only until metadata is present.
     */
    private static String ipCountry = "US";
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Written by setData, onActivityResult and getAddress; zip is only written by getAddress, so
     * for the other sources it keeps its earlier value, initially empty.
     */
    private String currentAddress = "", city = "", country = "", region = "", zip = "";
    private double latitude, longitude;
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private final int PERMISSION_REQUEST_CODE = 1;
    private RelativeLayout parent;
    private RelativeLayout lay_pin;
    private ImageView ib_clear_one;
    private RelativeLayout selection_dob;
    private RelativeLayout selection_location;
    private RelativeLayout after_selection_dob;
    private RelativeLayout after_selection_location;
    private RelativeLayout selection_china_location;
    private RelativeLayout rl_location_china;
    private TextView tv_selected_dob, tv_selected_location;
    private RelativeLayout rl_datepicker;
    private ImageView iv_pin,iv_pin_line;
    private TextView tv_selectdate;
    private ProgressBar pb_location;
    private TextView tv_getstarted,tv_birdaytext,tv_birthday,tv_location,tv_autolocate;

    /**
     * Obtained with this fragment as owner; its search results reach mAdapter through
     * observeResponse.
     */
    private LocationsViewModel locationsViewModel;
    private LocationsAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_profile_step_two, container, false);
        init(view);
        // Static reference read elsewhere through CommonUtility; onDestroy clears it only while it
        // still points at this instance.
        CommonUtility.mFrag = this;
        return view;
    }

    private void init(View v) {
        locationsViewModel = new ViewModelProvider(this).get(LocationsViewModel.class);
        // When metadata is missing, ipCountry keeps whatever value it already had.
        if (ModelManager.getInstance().getCacheManager().getMetaDataModel() != null)
            ipCountry = ModelManager.getInstance().getCacheManager().getMetaDataModel().getIp_country();

        hashMapLocalOptions = new HashMap<>();
        ipcfManager = ModelManager.getInstance().getIpcfManager();
        // Needs an attached activity, which holds here because init runs from onCreateView.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getActivity());
        auto_source_places = v.findViewById(R.id.auto_source_places);

        bt_continue = v.findViewById(R.id.bt_continue);
        parent = v.findViewById(R.id.parent);
        lay_pin = v.findViewById(R.id.lay_pin);
        rl_datepicker = v.findViewById(R.id.rl_datepicker);
        after_selection_dob = v.findViewById(R.id.after_selection_dob);
        after_selection_location = v.findViewById(R.id.after_selection_location);
        selection_dob = v.findViewById(R.id.selection_dob);
        selection_location = v.findViewById(R.id.selection_location);
        tv_selected_dob = v.findViewById(R.id.tv_selected_dob);
        tv_selected_location = v.findViewById(R.id.tv_selected_location);
        ib_clear_one = v.findViewById(R.id.ib_clear_one);
        selection_china_location = v.findViewById(R.id.selection_china_location);
        rl_location_china = v.findViewById(R.id.rl_location_china);
        tv_selectdate = v.findViewById(R.id.tv_selectdate);
        iv_pin = v.findViewById(R.id.iv_pin);
        iv_pin_line = v.findViewById(R.id.iv_pin_line);
        pb_location = v.findViewById(R.id.pb_location);
        tv_getstarted = v.findViewById(R.id.tv_getstarted);
        tv_birdaytext = v.findViewById(R.id.tv_birdaytext);
        tv_birthday = v.findViewById(R.id.tv_birthday);
        tv_location = v.findViewById(R.id.tv_location);
        tv_autolocate = v.findViewById(R.id.tv_autolocate);



        // Order matters: setAutoCompleteAdapter must create mAdapter before observeResponse can
        // deliver data to it, and setDobSignup may call setDateCall, which touches views and
        // bt_continue, so all findViewById calls come first.
        onClicks();
        setAutoCompleteAdapter();
        setFont();
        setDobSignup();
        observeResponse();
    }

    private void observeResponse(){
        // Bound to the view lifecycle, so updates stop when the view is destroyed; each emission
        // replaces the whole adapter list.
        locationsViewModel.getLocationsResponse().observe(getViewLifecycleOwner(), locationSearchModels -> {
            mAdapter.setData(locationSearchModels);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Screen name sent to analytics each time the fragment becomes visible.
        CommonUtility.addFirebaseAnalytics(getActivity(), "IPCF Step 1 VC");

    }

    private void setFont() {
        CommonUtility.setFont(tv_getstarted,"SourceSansPro-Regular.otf", getActivity());
        CommonUtility.setFont(tv_birdaytext,"SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_birthday,"SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_location,"SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_autolocate,"SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_selected_dob,"SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_selected_location,"SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(bt_continue,"SourceSansPro-Semibold.otf", getActivity());

    }

    /**
     * after_selection_dob gets this listener, but onClick has no case for its id, so tapping it
     * changes nothing.
     */
    private void onClicks() {
        rl_datepicker.setOnClickListener(this);
        after_selection_location.setOnClickListener(this);
        after_selection_dob.setOnClickListener(this);
        bt_continue.setOnClickListener(this);
        lay_pin.setOnClickListener(this);
        rl_location_china.setOnClickListener(this);
        ib_clear_one.setOnClickListener(this);
        auto_source_places.addTextChangedListener(this);
    }

    /**
     * Expects the cached date as month/day/year; for example "07/04/1990" splits into
     * ["07","04","1990"] and calls setDateCall(1990, 6, 4), with the month made zero-based.
     */
    private void setDobSignup() {
        String signup_dob = ModelManager.getInstance().getCacheManager().getSignup_dob();
        if (!CommonUtility.isEmpty(signup_dob)) {
            String[] dateTime = signup_dob.split("/");
            setDateCall(Integer.parseInt(dateTime[2]), Integer.parseInt(dateTime[0]) - 1, Integer.parseInt(dateTime[1]));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_location_china:
                // The "yes" flag tells the picker whether a location is already shown; when one
                // is, the current "city,country" text goes with it.
                Intent i=new Intent(getActivity(), GeneralChinaLocationReturnActivity.class);
                if(CommonUtility.isEmpty(tv_selected_location.getText().toString()))
                    i.putExtra("yes",false);
                else {
                    i.putExtra("yes", true);
                    i.putExtra("location",tv_selected_location.getText().toString());
                }
                // Request code 2 is the one onActivityResult checks.
                startActivityForResult(i, 2);
                break;
            case R.id.ib_clear_one:
                // Setting empty text fires afterTextChanged, which hides the clear button and runs
                // a search with an empty term.
                auto_source_places.setText("");
                break;

            case R.id.lay_pin:
                // Both fine and coarse permission must already be granted to go straight to
                // detection; otherwise the request result decides in onRequestPermissionsResult.
                if (checkPermissionLocationPermission()) {
                    getLocation();
                } else {
                    requestPermissionLocation();
                }
                break;
            case R.id.after_selection_location:
                // Type 1 reopens the location picker and collapses the date section.
                playWithVisibility(1);
                break;

            case R.id.bt_continue:
                CommonUtility.hideSoftKeyboard(getActivity(), parent);
                // Also rebuilds inputBody from the current selections; the check passes only when
                // all four local entries exist.
                if (getIdKeyServerAttr()) {
                    try {
                        // Fills gaps from the most specific value present. Example: city "",
                        // region "", country "France" makes city "France"; the next block then
                        // sees a non-empty city and sets region to "France" as well.
                        if (CommonUtility.isEmpty(city)) {
                            if (CommonUtility.isEmpty(region) == false) {
                                city = region;
                            } else if (CommonUtility.isEmpty(region)) {
                                city = country;
                            }
                        }

                        if (CommonUtility.isEmpty(region)) {
                            if (CommonUtility.isEmpty(city) == false) {
                                region = city;
                            } else if (CommonUtility.isEmpty(city)) {
                                region = country;
                            }
                        }
                        // Coordinates are sent as strings; they are 0.0 if no source set them.
                        inputBody.put("lat", String.valueOf(latitude));
                        inputBody.put("lon", String.valueOf(longitude));
                        inputBody.put("city", city);
                        inputBody.put("region", region);
                        inputBody.put("country", country);
                        inputBody.put("zip", zip);

                        // Collapses both sections to their summaries before the save starts.
                        onContinue();
                        String uid = SAPreferences.readString(getActivity(), "uid");
                        // The save only runs when a uid is stored; the analytics event below is
                        // logged either way.
                        if (!CommonUtility.isEmpty(uid)) {
                            CommonUtility.showProgressDialog(getActivity());
                            ipcfManager.saveIPCFLocation(getActivity(), uid, inputBody, "one");
                        }
                        logVysionEvent("ipcfLocation-continue","Continue","ipcf Location","click","");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Shown when fewer than four entries are in hashMapLocalOptions.
                    CommonUtility.showSnackBar(parent, getString(R.string.please_select_fields));
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==2){
            // Only a result that carries "yes" as true is applied; a back press with no data
            // leaves the current location unchanged.
            if(data != null && data.getBooleanExtra("yes",false)){
                tv_selected_location.setText(data.getStringExtra("city")+","+data.getStringExtra("country"));
                city=(data.getStringExtra("city"));
                country=(data.getStringExtra("country"));
                region=(data.getStringExtra("region"));
                // Coordinates come back as string extras and are parsed here.
                latitude=Double.parseDouble(data.getStringExtra("lat"));
                longitude=Double.parseDouble(data.getStringExtra("lon"));
                Log.e("latLong",""+latitude+longitude+region+country+city);
                after_selection_location.setVisibility(View.VISIBLE);
                selection_china_location.setVisibility(View.GONE);
                // The value is empty; only the key counts toward the four needed entries.
                hashMapLocalOptions.put("0", "");
                returnSize();
            }
        }
    }

    // Maps the selected values to their server ids; true once all four fields are set
    private boolean getIdKeyServerAttr() {
        // For each local entry, finds the cached profile attribute whose key matches
        // case-insensitively, then the first option whose value matches. It stores that option's
        // id under the entry key, so "birthday_month" "July" becomes the id of the option valued
        // "July". Entries with no match are left out of inputBody, and any exception stops the
        // loop silently.
        try {
            Iterator myVeryOwnIterator = hashMapLocalOptions.entrySet().iterator();
            inputBody = new HashMap<>();
            while (myVeryOwnIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) myVeryOwnIterator.next();
                for (Map.Entry metaDataEntry : ModelManager.getInstance().getCacheManager().getHashMapProfileAttributes().entrySet()) {
                    ArrayList<SelectOptionsBean> arrOptions = (ArrayList<SelectOptionsBean>) metaDataEntry.getValue();
                    if (metaDataEntry.getKey().toString().equalsIgnoreCase(entry.getKey().toString())) {
                        for (int i = 0; i < arrOptions.size(); i++) {
                            if (arrOptions.get(i).getValue().equalsIgnoreCase(entry.getValue().toString())) {
                                try {
                                    inputBody.put(entry.getKey().toString(), arrOptions.get(i).getId());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // The result counts local entries, not matched ids, so an unmatched value still passes
        // this check.
        return hashMapLocalOptions.size() == 4;
    }

    /**
     * Type 0 opens the date picker and shows the location summary; any other value opens the
     * location picker, using the China variant when ipCountry is "China".
     */
    private void playWithVisibility(int type) {

        if (type == 0) {
            selection_dob.setVisibility(View.VISIBLE);
            selection_location.setVisibility(View.GONE);
            after_selection_location.setVisibility(View.VISIBLE);
            after_selection_dob.setVisibility(View.GONE);
        } else {
            selection_dob.setVisibility(View.GONE);
            after_selection_dob.setVisibility(View.VISIBLE);
            try {
                // If ipCountry is null, equalsIgnoreCase throws and the catch falls back to the
                // general picker.
                if (ipCountry.equalsIgnoreCase("China")) {
                    after_selection_location.setVisibility(View.GONE);
                    selection_china_location.setVisibility(View.VISIBLE);
                } else {
                    after_selection_location.setVisibility(View.GONE);
                    selection_location.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                after_selection_location.setVisibility(View.GONE);
                selection_location.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * m1 is a zero-based month index into the Constants arrays. The displayed name follows the
     * device locale (Spanish, French or German arrays for es_ES, fr_FR, de_DE; MONTHS otherwise).
     * monthEng always comes from MONTHS, so the value mapped to a server id does not depend on
     * locale.
     */
    private void setDateCall(int y, int m1, int d) {
        Locale locale = Locale.getDefault();
        String langs = locale.toString();
        String month = "";
        String monthEng = Constants.MONTHS[m1];
        // Locale.toString gives forms such as "es_ES" or "zh_CN", so contains checks language and
        // country together; es_MX, for example, falls through to MONTHS.
        if (langs.contains("zh_CN") || langs.contains("zh_HK") || langs.contains("zh_TW"))
            month = Constants.MONTHS[m1];
        else if (langs.contains("es_ES"))
            month = Constants.MONTHS_SPANISH[m1];
        else if (langs.contains("fr_FR"))
            month = Constants.MONTHS_FRENCH[m1];
        else if (langs.contains("de_DE"))
            month = Constants.MONTHS_GERMAN[m1];
        else
            month = Constants.MONTHS[m1];
        // For example setDateCall(1990, 6, 4) under the default arrays gives "<MONTHS[6]> 4, 1990"
        // in both date labels.
        tv_selected_dob.setText(month + " " + d + ", " + String.valueOf(y));
        tv_selectdate.setText(month + " " + d + ", " + String.valueOf(y));
        after_selection_dob.setVisibility(View.VISIBLE);
        selection_dob.setVisibility(View.GONE);
        // Same branch as playWithVisibility(1): once the date is set, the location picker opens.
        try {
            if (ipCountry.equalsIgnoreCase("China")){
                after_selection_location.setVisibility(View.GONE);
                selection_china_location.setVisibility(View.VISIBLE);
            } else {
                after_selection_location.setVisibility(View.GONE);
                selection_location.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            after_selection_location.setVisibility(View.GONE);
            selection_location.setVisibility(View.VISIBLE);
        }

        // put overwrites existing keys, so picking a new date keeps the map at the same size.
        hashMapLocalOptions.put("birthday_day", String.valueOf(d));
        hashMapLocalOptions.put("birthday_month", monthEng);
        hashMapLocalOptions.put("birthday_year", String.valueOf(y));
        // GregorianCalendar also takes a zero-based month, so m1 is passed unchanged.
        Calendar c = new GregorianCalendar(y, m1, d);
        showScaryMessage(c.getTime());
        returnSize();
        CommonUtility.hideSoftKeyboard(getActivity(), parent);
    }

    private void showScaryMessage(Date dob) {
        // The alert appears only when the computed age is exactly 18 or 19.
        int reallyIntYears = CommonUtility.getDiffYears(dob);
        Timber.e("AgeDiff=%s", reallyIntYears);
        if (reallyIntYears == 19 || reallyIntYears == 18) {
            CommonUtility.showalert(getActivity(), getString(R.string.keep_me_secure_title), getString(R.string.notice_underage_prevention));
        }
    }




    private void setAutoCompleteAdapter() {
        auto_source_places.setOnItemClickListener(mAutocompleteClickListener);
        // The dropdown opens after three typed characters, but afterTextChanged searches on every
        // change whatever the length.
        auto_source_places.setThreshold(3);
        addTextChangeListener(auto_source_places);
        // Starts empty; rows arrive only through observeResponse.
        mAdapter = new LocationsAdapter(getActivity(), R.layout.spinner_custom_item, new ArrayList<LocationSearchModel>());
        auto_source_places.setAdapter(mAdapter);


    }

    /**
     * Copies the chosen place into the shared location fields, marks the location entry, and
     * collapses both sections to their summaries.
     */
    private AdapterView.OnItemClickListener mAutocompleteClickListener
            = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
            try {
                LocationSearchModel model = mAdapter.getItem(position);
                if (model != null) {
                    setData(model);
                    hashMapLocalOptions.put("0", "");
                    String place = model.getLocationProcessed();
                    tv_selected_location.setText(place);
                    // Setting the text fires afterTextChanged again, which starts a new search for
                    // the chosen place text.
                    auto_source_places.setText(place);
                    // Puts the cursor after the inserted text.
                    auto_source_places.setSelection(place.length());

                    after_selection_dob.setVisibility(View.VISIBLE);
                    selection_dob.setVisibility(View.GONE);
                    after_selection_location.setVisibility(View.VISIBLE);
                    selection_location.setVisibility(View.GONE);

                    CommonUtility.hideSoftKeyboard(getActivity(), parent);
                    returnSize();
                    logVysionEvent("ipcfLocation-locationEntry","Location Entry","ipcf Location","onFocus","");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Leaves zip untouched, so a zip from an earlier geocoded address stays in place.
     */
    private void setData(LocationSearchModel model) {
        latitude = model.getLatitude();
        longitude = model.getLongitude();
        city = model.getCity();
        region = model.getRegion();
        country = model.getCountry();
    }

    private void addTextChangeListener(AutoCompleteTextView auto_source_places) {
        // All three callbacks are empty; the fragment's own TextWatcher, registered in onClicks,
        // is what reacts to typing.
        auto_source_places.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Shown when the Google API client reports a failed connection.
        Toast.makeText(getActivity(), "API key error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("Sec frag resume", "resume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("Sec frag pause", "pause");
    }

    @Override
    public void onDestroy() {
        // Only clears the shared reference if a newer instance has not already replaced it.
        if (CommonUtility.mFrag == this) {
            CommonUtility.mFrag = null;
        }
        super.onDestroy();
    }


    /**
     * Swaps the pin icon for a spinner first; each path that ends without a location puts the icon
     * back.
     */
    private void getLocation() {
        iv_pin.setVisibility(View.GONE);
        iv_pin_line.setVisibility(View.GONE);
        pb_location.setVisibility(View.VISIBLE);

        LocationManager locationManager = (LocationManager)
                getActivity().getSystemService(Context.LOCATION_SERVICE);

        boolean gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        boolean networkStatus = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Only when both GPS and network providers are off is the user asked to change settings;
        // one enabled provider is enough to try.
        if (gpsStatus != true && networkStatus != true) {

            displayLocationSettingsRequest(getActivity());
        } else {
            getLatLng();
            logVysionEvent("ipcfLocation-locationDetection","Location Detection","ipcf Location","click","");
        }
    }

    private boolean checkPermissionLocationPermission() {
        int ACCESS_FINE_LOCATION = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        int ACCESS_COARSE_LOCATION = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both permissions must be granted for this to return true.
        if (ACCESS_FINE_LOCATION == PackageManager.PERMISSION_GRANTED && ACCESS_COARSE_LOCATION == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermissionLocation() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE);

    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0) {
                // Results come in the order requested: index 0 is fine location, index 1 is
                // coarse.
                boolean fineAccess = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean coarseAccess = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (fineAccess && coarseAccess) {
                    getLocation();
                } else {
                    // A denial and an empty result, as when the request is interrupted, both lead
                    // to the dialog that opens app settings.
                    showAlertNoPerm(getActivity(), "Permission Denied", "Please allow permissions from settings to access location.");
                }
            } else {
                showAlertNoPerm(getActivity(), "Permission Denied", "Please allow permissions from settings to access location.");
            }
        }
    }


    /**
     * Not cancelable, so the only way out is OK, which dismisses and sends the user to system
     * settings.
     */
    public static void showAlertNoPerm(Context context, String title, String msg) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.ok),
                        (dialog, which) -> {
                            dialog.dismiss();
                            CommonUtility.redirectToSettings(context);
                        });

        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }



    /**
     * Unlike checkPermissionLocationPermission, either permission alone is enough here. It tries
     * the last known location first and, when that is null, starts live updates that report back
     * through onLocationResult.
     */
    public void getLatLng() {


        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            iv_pin.setVisibility(View.GONE);
            iv_pin_line.setVisibility(View.GONE);
            pb_location.setVisibility(View.VISIBLE);

            fusedLocationProviderClient.getLastLocation()
                    .addOnSuccessListener(getActivity(),  location -> {
                        if (location != null) {
                            latitude=location.getLatitude();
                            longitude=location.getLongitude();
                            // Geocoding blocks, so it runs on a background task that updates the
                            // UI afterwards.
                            new GetCurrentAddress().execute();

                        } else {
                            FetchLocationUpdates.getInstance().startLocationUpdates(getActivity(),  this);
                        }
                    });
        } else {
            // Permission to access the location is missing, request it
            requestPermissionLocation();
        }
    }

    //Display alert for turn on gps and network
    private void displayLocationSettingsRequest(Context context) {
        // The client is used only for this one settings check and is disconnected in the result
        // callback.
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        // Describes the accuracy and interval to check settings against; this request is not used
        // to receive locations here.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // Asks for the settings dialog to be shown for this request.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                googleApiClient.disconnect();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can
                        // initialize location requests here.
                        Log.e("LocationIPCF", "All location settings are satisfied.");
                        // Settings are already fine, so location is read directly.
                        getLatLng();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed
                        // by showing the user a dialog.
                        Log.e("LocationIPCF", "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                        try {
                            // Show the dialog by calling startResolutionForResult()
                            status.startResolutionForResult(getActivity(), 1);
                        } catch (IntentSender.SendIntentException e) {
                            Log.e("LocationIPCF", "PendingIntent unable to execute request.");
                        }
                        iv_pin.setVisibility(View.VISIBLE);
                        iv_pin_line.setVisibility(View.VISIBLE);
                        pb_location.setVisibility(View.GONE);
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        Log.e("LocationIPCF", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        iv_pin.setVisibility(View.VISIBLE);
                        iv_pin_line.setVisibility(View.VISIBLE);
                        pb_location.setVisibility(View.GONE);
                        break;
                    // All remaining failure codes just restore the pin icon so the user can tap
                    // again.
                    case LocationSettingsStatusCodes.CANCELED:
                    case LocationSettingsStatusCodes.DEVELOPER_ERROR:
                    case LocationSettingsStatusCodes.ERROR:
                    case LocationSettingsStatusCodes.INTERNAL_ERROR:
                    case LocationSettingsStatusCodes.NETWORK_ERROR:
                        Log.e("LocationIPCF", "Error unable to execute request.");
                        iv_pin.setVisibility(View.VISIBLE);
                        iv_pin_line.setVisibility(View.VISIBLE);
                        pb_location.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    // Reverse-geocodes the coordinates and stores city, country, region and zip
    public String getAddress(Context ctx, double lati, double longi) {
        // Runs off the main thread, so the shared fields it writes are read later on the main
        // thread. It returns "city,country" from the first match, or an empty string when there is
        // no match or the lookup fails.
        StringBuilder result = new StringBuilder();
        try {
            // Locale.UK fixes the language of the returned place names regardless of device
            // locale.
            Geocoder geocoder = new Geocoder(ctx, Locale.UK);
            // Asks for at most one result.
            List<Address> addresses = geocoder.getFromLocation(lati, longi, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                city = address.getLocality();
                country = address.getCountryName();
                region = addresses.get(0).getAdminArea();
                zip = addresses.get(0).getPostalCode();
                result.append(city + "," + country);
            }
        } catch (IOException e) {
        }
        return result.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every change, including clearing, sends the full current text to the view model; results
        // come back through observeResponse.
        String termText = s.toString();
        locationsViewModel.fetchResultsUsingMicroService(termText);
        if (s.length() > 0)
            ib_clear_one.setVisibility(View.VISIBLE);
        else
            ib_clear_one.setVisibility(View.GONE);

    }

    /**
     * doInBackground fills currentAddress through getAddress; onPostExecute, on the main thread,
     * puts it in both text views, marks the location as chosen and restores the pin icon.
     */
    private class GetCurrentAddress extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            currentAddress = getAddress(getActivity(), latitude, longitude);
            return currentAddress;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);
            // This setText also fires afterTextChanged, so a search for the address follows.
            auto_source_places.setText(currentAddress);
            tv_selected_location.setText(currentAddress);
            // Marks the location as chosen even when the address came back empty.
            hashMapLocalOptions.put("0", "");
            iv_pin.setVisibility(View.VISIBLE);
            iv_pin_line.setVisibility(View.VISIBLE);
            pb_location.setVisibility(View.GONE);
            returnSize();
        }
    }

    /**
     * Only changes the button's opacity (1 at four or more entries, 0.36 below); the button stays
     * clickable, and continue does its own check in getIdKeyServerAttr. Returns the entry count.
     */
    private int returnSize() {
        int iSize = 0;
        if (hashMapLocalOptions != null) {
            iSize = hashMapLocalOptions.size();
        }
        if (iSize >= 4) {
            bt_continue.setAlpha(1f);
        } else {
            bt_continue.setAlpha(0.36f);
        }
        return iSize;
    }

    /**
     * Shows both summaries and hides both pickers.
     */
    private void onContinue() {
        after_selection_dob.setVisibility(View.VISIBLE);
        after_selection_location.setVisibility(View.VISIBLE);
        selection_dob.setVisibility(View.GONE);
        selection_location.setVisibility(View.GONE);
    }

    /**
     * Called by FetchLocationUpdates after getLatLng found no last known location; a location
     * starts geocoding, and null just restores the pin icon.
     */
    @Override
    public void onLocationResult(Location locationResult) {
        if (locationResult != null) {
            Timber.tag("location").e("latitudeCallback==>" + "" + locationResult.getLatitude() + "longitudeCallback==>" + locationResult.getLongitude());
            latitude = locationResult.getLatitude();
            longitude = locationResult.getLongitude();
            new GetCurrentAddress().execute();
        }else {
            iv_pin.setVisibility(View.VISIBLE);
            iv_pin_line.setVisibility(View.VISIBLE);
            pb_location.setVisibility(View.GONE);
        }
    }


    /**
     * A session id is fetched on every call; the callee takes action before description, so the
     * arguments are passed in a different order from this method's parameters.
     */
    private void logVysionEvent(String eventName, String eventDescription, String eventCategory, String eventAction, String eventLabel) {
        String vysionSessionId = GetVysionSessionId.getVysionSessionId();
        VysionEventConstruction.getInstance().vysionEventLog(getActivity(), eventName, vysionSessionId,eventCategory, eventAction, eventDescription, eventLabel);
    }
}
