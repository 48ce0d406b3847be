/*
 * An Android screen that lets the signed-in user keep up to three saved locations, one per
 * autocomplete row, backed by the cache list `searchLocationModelArrayList` that the premium
 * locations manager is asked to refresh. A place reaches the screen by one of two paths. In the
 * first, the user picks a Places autocomplete suggestion, and its details fill the shared
 * coordinate and address fields before `saveLocation` runs. In the second, the user taps a pin,
 * and the fused provider's last location is reverse-geocoded on a background task before
 * `saveLocationAutolocate` runs. Both paths end in `callAPI`, which sends POST or PUT depending on
 * the cache size and the row involved. EventBus events, received only while the screen is resumed,
 * close the progress dialog and redraw the rows from the cache.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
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
import androidx.annotation.NonNull;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.PremiumLocationsManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.SearchLocationModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.adapters.GeneralLocationAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single `onClick` switch serves every clickable control. The connection-failure interface is
 * needed because `init` passes this activity to `enableAutoManage` as the failure listener.
 */
public class AddLocationsPremiumActivity extends BaseActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Shared by both selection paths and read by `callAPI`. Until a place or a device fix arrives,
     * both values are 0.0, so an early save would send "0.0" for both.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    /**
     * Written by `GetCurrentAddress` in the background and read back in `setAutoLocation` once the
     * task has finished.
     */
    private String currentAddress = "";
    /**
     * `city`, `country`, `region` and `zip` form the text part of the request body. The geocoder
     * path sets all four, while the place-details path sets only `city` and `country`, so `region`
     * and `zip` keep whatever an earlier lookup left in them.
     */
    private String city = "";
    private String country = "";
    private String region = "";
    private String zip = "";
    ImageButton backButton;
    private View viewthree;
    private RelativeLayout parent;
    private Context mContext;
    /**
     * Passed to `requestPermissions` and matched again in `onRequestPermissionsResult`.
     */
    private final int PERMISSION_REQUEST_CODE = 1;
    private AutoCompleteTextView auto_source_places_one;
    private AutoCompleteTextView auto_source_places_two;
    private AutoCompleteTextView auto_source_places_three;
    private RelativeLayout selection_location_two;
    private RelativeLayout selection_location_three;
    private RelativeLayout bt_add_one;
    private RelativeLayout bt_add_two;
    private TextView tv_setasprimary_two;
    private TextView tv_setasprimary_three;
    private RelativeLayout lay_pin;
    private RelativeLayout lay_pin_two;
    private RelativeLayout lay_pin_three;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private View view;
    /**
     * Row index 0 to 2 of the pin last tapped. It is read only after the asynchronous location and
     * geocoding steps finish, so a second tap in the meantime changes which row receives the
     * result.
     */
    private int autoLocationPosition = 0;
    /**
     * Row index of the autocomplete field that last gained focus, and -1 before any field does.
     * `saveLocation` keys on it, and with -1 a non-empty list matches no branch, so nothing is
     * sent.
     */
    private int whichAutoCompleteFilled = -1;
    private RelativeLayout selection_location;
    private TextView tv_remove_loc_two;
    private TextView tv_remove_loc_three;
    /**
     * Becomes true after any of the primary-change events and stays true for the life of the
     * activity. `onBackPressed` uses it to choose the result it returns.
     */
    private boolean isAct = false;
    /**
     * The tag carried by the latest primary-change event, returned to the caller as the
     * "primary_loc" extra.
     */
    private String primaryLocationName = "";
    private PremiumLocationsManager premiumLocationsManager;
    private GoogleApiClient mGoogleApiClient;
    private GeneralLocationAdapter mAdapter;

    /**
     * `init` runs first because every later step needs the views, the context and the manager. The
     * permission request does not block, so the list fetch and the adapter set-up go ahead before
     * the user answers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_locations_premium);
        init();
        if (checkPermissionLocationPermission()) {

        } else {
            requestPermissionLocation();
        }
        // The fetch runs whether or not permission was granted, since loading saved locations
        // needs no location access.
        callWebForLocations();
        setAutoCompleteAdapter();
    }

    /**
     * Clears focus from the whole window so that no autocomplete field stays focused after its
     * text is rewritten or a primary or remove request starts.
     */
    private void removeFocus() {
        getWindow().getDecorView().clearFocus();
    }

    /**
     * Reads the user id stored under "uid" and asks the manager for the saved list with method
     * "GET". When offline it only shows a snackbar, so the cached list and the rows stay as they
     * were.
     */
    private void callWebForLocations() {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            String uid = SAPreferences.readString(mContext, "uid");
            premiumLocationsManager.getLocationSearch(mContext, uid, "GET");
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }


    /**
     * Only `PERMISSION_REQUEST_CODE` is handled. The two results come in the order of the array
     * built in `requestPermissionLocation`, so index 0 is fine location and index 1 is coarse
     * location. An empty array, as when the dialog is dismissed, skips the check entirely.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {

                    boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean cameraAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (locationAccepted && cameraAccepted) {

                    } else {
                        Snackbar.make(parent, "Permission Denied, Please allow permissions from settings to access camera.",
                                Snackbar.LENGTH_LONG)
                                .show();
                    }
                }
                break;
        }
    }

    /**
     * True only when both fine and coarse location are granted, whereas `getLatLng` goes ahead
     * when either one is.
     */
    private boolean checkPermissionLocationPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for both location permissions in one system dialog; the answer arrives in
     * `onRequestPermissionsResult`.
     */
    private void requestPermissionLocation() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE);
    }


    /**
     * `mContext` is set first because the helpers called later read it.
     */
    private void init() {
        mContext = this;
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        premiumLocationsManager = ModelManager.getInstance().getPremiumLocationsManager();


        // `enableAutoManage` ties the client's connect and disconnect to this activity's lifecycle
        // under client id 0, and the null check keeps a single client per activity instance. The
        // client is later handed to the autocomplete adapter and to place lookups.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, 0, this)
                    .addApi(Places.GEO_DATA_API)
                    .build();
        }

        viewthree = findViewById(R.id.viewthree);
        view = findViewById(R.id.view);
        auto_source_places_one = findViewById(R.id.auto_source_places_one);
        auto_source_places_two = findViewById(R.id.auto_source_places_two);
        auto_source_places_three = findViewById(R.id.auto_source_places_three);

        lay_pin = findViewById(R.id.lay_pin);
        lay_pin_two = findViewById(R.id.lay_pin_two);
        lay_pin_three = findViewById(R.id.lay_pin_three);

        selection_location = findViewById(R.id.selection_location);
        selection_location_two = findViewById(R.id.selection_location_two);
        selection_location_three = findViewById(R.id.selection_location_three);

        tv_setasprimary_two = findViewById(R.id.tv_setasprimary_two);
        tv_setasprimary_three = findViewById(R.id.tv_setasprimary_three);

        tv_remove_loc_two = findViewById(R.id.tv_remove_loc_two);
        tv_remove_loc_three = findViewById(R.id.tv_remove_loc_three);

        bt_add_one = findViewById(R.id.bt_add_one);
        bt_add_two = findViewById(R.id.bt_add_two);
        backButton = findViewById(R.id.image_button_back);
        parent = findViewById(R.id.parent);

        // Has to come after the `findViewById` calls above, since it attaches listeners to those
        // views.
        setOnClicks();
    }

    /**
     * Registration is paired with the unregister in `onPause`, so `onEvent` runs only while the
     * screen is in the foreground, and events posted while it is paused do not reach this plain
     * subscriber.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every event, including keys not listed, first closes the progress dialog opened by `callAPI`
     * or `setPrimary`. Key 102 redraws the rows from the cache, and key 103 leaves only the first
     * row visible.
     */
    @Subscribe
    public void onEvent(EventBean event) {
        CommonUtility.dismissProgressDialog();
        switch (event.getKey()) {
            case 102:
                setLocations();
                break;
            case 103:
                selection_location.setVisibility(View.VISIBLE);
                selection_location_two.setVisibility(View.GONE);
                selection_location_three.setVisibility(View.GONE);
                break;
            // Keys 8111, 8113, 8115 and 8117 all do the same thing: mark that the primary changed,
            // keep the event tag as its name, and reload the list so the rows reflect the server.
            case 8111:
                isAct = true;
                primaryLocationName = event.getTagFragment();
                callWebForLocations();
                break;
            case 8113:
                isAct = true;
                primaryLocationName = event.getTagFragment();
                callWebForLocations();
                break;
            case 8115:
                isAct = true;
                primaryLocationName = event.getTagFragment();
                callWebForLocations();
                break;
            case 8117:
                isAct = true;
                primaryLocationName = event.getTagFragment();
                callWebForLocations();
                break;
            // Shows the event's response and tag in an alert, then clears the address text so the
            // next save starts without stale city or zip values.
            case 8118:
                CommonUtility.showalert(mContext, event.getResponse(), event.getTagFragment());
                reset();
                break;
        }
    }

    /**
     * Clears only the text fields; `latitude` and `longitude` keep their last values.
     */
    private void reset() {
        currentAddress = "";
        city = "";
        country = "";
        region = "";
        zip = "";
    }

    /**
     * Shows one row per cached entry and fills each field with the entry's name. For example, with
     * size 2, rows one and two show entries 0 and 1 and row three is hidden. Size 0 hides rows two
     * and three but leaves row one's text as it was, and sizes above 3 match no case, so only the
     * focus and button steps run.
     */
    private void setLocations() {
        ArrayList<SearchLocationModel> searchLocationModelArrayList = ModelManager.getInstance().getCacheManager().searchLocationModelArrayList;
        int size = searchLocationModelArrayList.size();
        switch (size) {
            case 0:
                selection_location.setVisibility(View.VISIBLE);
                selection_location_two.setVisibility(View.GONE);
                selection_location_three.setVisibility(View.GONE);
                break;
            case 1:
                bt_add_one.setVisibility(View.VISIBLE);
                selection_location.setVisibility(View.VISIBLE);
                auto_source_places_one.setText(searchLocationModelArrayList.get(0).getName());

                selection_location_two.setVisibility(View.GONE);
                selection_location_three.setVisibility(View.GONE);
                break;
            case 2:
                selection_location.setVisibility(View.VISIBLE);
                auto_source_places_one.setText(searchLocationModelArrayList.get(0).getName());

                selection_location_two.setVisibility(View.VISIBLE);
                viewthree.setVisibility(View.VISIBLE);
                auto_source_places_two.setText(searchLocationModelArrayList.get(1).getName());

                selection_location_three.setVisibility(View.GONE);
                break;
            case 3:
                bt_add_two.setVisibility(View.GONE);
                bt_add_one.setVisibility(View.GONE);
                selection_location.setVisibility(View.VISIBLE);
                auto_source_places_one.setText(searchLocationModelArrayList.get(0).getName());

                selection_location_two.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                viewthree.setVisibility(View.VISIBLE);
                auto_source_places_two.setText(searchLocationModelArrayList.get(1).getName());

                selection_location_three.setVisibility(View.VISIBLE);
                auto_source_places_three.setText(searchLocationModelArrayList.get(2).getName());
                break;
        }
        // `showAddButtonOnLocationsAdded` runs last, so its choice overrides the add-button
        // visibility set in the cases above.
        removeFocus();
        showAddButtonOnLocationsAdded();

    }

    /**
     * Shows only the add button for the next empty row. With one saved entry, `bt_add_one` opens
     * row two; with two, `bt_add_two` opens row three; with zero or three, neither is shown.
     */
    private void showAddButtonOnLocationsAdded() {
        ArrayList<SearchLocationModel> searchLocationModelArrayList = ModelManager.getInstance().getCacheManager().searchLocationModelArrayList;
        int size = searchLocationModelArrayList.size();
        switch (size) {
            case 0:
                bt_add_one.setVisibility(View.GONE);
                bt_add_two.setVisibility(View.GONE);
                break;
            case 1:
                bt_add_one.setVisibility(View.VISIBLE);
                bt_add_two.setVisibility(View.GONE);
                break;
            case 2:
                bt_add_one.setVisibility(View.GONE);
                bt_add_two.setVisibility(View.VISIBLE);
                break;
            case 3:
                bt_add_one.setVisibility(View.GONE);
                bt_add_two.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * All controls share this activity as listener, and `onClick` tells them apart by view id.
     */
    private void setOnClicks() {
        backButton.setOnClickListener(this);
        bt_add_one.setOnClickListener(this);
        bt_add_two.setOnClickListener(this);

        tv_remove_loc_three.setOnClickListener(this);
        tv_remove_loc_two.setOnClickListener(this);
        tv_setasprimary_two.setOnClickListener(this);
        tv_setasprimary_three.setOnClickListener(this);

        lay_pin.setOnClickListener(this);
        lay_pin_two.setOnClickListener(this);
        lay_pin_three.setOnClickListener(this);
    }


    /**
     * Rows two and three each have remove and set-as-primary controls, while row one has only its
     * pin, so the saved first entry can be neither removed nor re-set as primary from this screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_button_back:
                onBackPressed();
                break;
            // The target row is stored before `getLatLng` because the index is needed only once
            // the address comes back.
            case R.id.lay_pin:
                autoLocationPosition = 0;
                getLatLng();
                break;
            // Only reveals an empty row two; nothing is saved until a suggestion is picked there
            // or its pin is tapped.
            case R.id.bt_add_one:
                selection_location_two.setVisibility(View.VISIBLE);
                auto_source_places_two.setText("");
                view.setVisibility(View.VISIBLE);
                break;
            case R.id.lay_pin_two:
                autoLocationPosition = 1;
                getLatLng();
                break;
            case R.id.bt_add_two:
                selection_location_three.setVisibility(View.VISIBLE);
                auto_source_places_three.setText("");
                viewthree.setVisibility(View.VISIBLE);
                break;
            // Row two's remove acts on cache index 1 through `setPrimary(false, 0)`, and only when
            // at least two entries exist.
            case R.id.tv_remove_loc_two: {
                ArrayList<SearchLocationModel> searchLocationModelArrayList = ModelManager.getInstance().getCacheManager().searchLocationModelArrayList;
                int size = searchLocationModelArrayList.size();
                if (size > 1) {
                    setPrimary(false, 0);
                }
                break;
            }
            // Sends a primary request for cache index 1 when at least two entries exist.
            case R.id.tv_setasprimary_two: {
                ArrayList<SearchLocationModel> searchLocationModelArrayList = ModelManager.getInstance().getCacheManager().searchLocationModelArrayList;
                int size = searchLocationModelArrayList.size();
                if (size > 1) {
                    setPrimary(true, 0);
                }
            }
            break;
            case R.id.lay_pin_three:
                autoLocationPosition = 2;
                getLatLng();
                break;
            // Row three's controls act on cache index 2, and only when three entries exist.
            case R.id.tv_remove_loc_three: {
                ArrayList<SearchLocationModel> searchLocationModelArrayList = ModelManager.getInstance().getCacheManager().searchLocationModelArrayList;
                int size = searchLocationModelArrayList.size();

                if (size > 2) {
                    setPrimary(false, 1);
                }
                break;
            }
            case R.id.tv_setasprimary_three: {
                ArrayList<SearchLocationModel> searchLocationModelArrayList = ModelManager.getInstance().getCacheManager().searchLocationModelArrayList;
                int size = searchLocationModelArrayList.size();

                if (size > 2) {
                    setPrimary(true, 1);
                }
                break;
            }
        }
    }

    /**
     * Writes the geocoded text into the row whose pin was tapped, then saves. A position outside 0
     * to 2 changes no field but still reaches `saveLocationAutolocate`.
     */
    private void setAutoLocation(int position) {
        if (position == 0) {
            auto_source_places_one.setText(currentAddress);

        } else if (position == 1) {
            auto_source_places_two.setText(currentAddress);

        } else if (position == 2) {
            auto_source_places_three.setText(currentAddress);
        }
        saveLocationAutolocate();
    }

    /**
     * `position` 0 maps to cache index 1 and any other value to index 2. With `isPrimary` true the
     * manager is sent a "PUT" to make that entry primary; otherwise it is sent a "DELETE" to
     * remove it. The progress dialog opens before the network check, is closed here on the offline
     * branch, and on the online branch stays open until `onEvent` runs.
     */
    private void setPrimary(boolean isPrimary, int position) {
        removeFocus();
        String uid = SAPreferences.readString(mContext, "uid");
        ArrayList<SearchLocationModel> searchLocationModelArrayList = ModelManager.getInstance().getCacheManager().searchLocationModelArrayList;
        int size = searchLocationModelArrayList.size();
        if (isPrimary) {//put
            if (size > 0) {
                CommonUtility.showProgressDialog(mContext);
                if (position == 0) {
                    String locationId = searchLocationModelArrayList.get(1).getUid();
                    if (CommonUtility.isNetworkAvailable(mContext)) {
                        premiumLocationsManager.setLocationAsPrimary(mContext, "PUT", locationId, uid);

                    } else {
                        CommonUtility.dismissProgressDialog();
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }
                } else {
                    String locationId = searchLocationModelArrayList.get(2).getUid();
                    if (CommonUtility.isNetworkAvailable(mContext)) {
                        premiumLocationsManager.setLocationAsPrimary(mContext, "PUT", locationId, uid);

                    } else {
                        CommonUtility.dismissProgressDialog();
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }
                }
            }

        } else {//delete
            if (size > 0) {
                CommonUtility.showProgressDialog(mContext);
                if (position == 0) {
                    String locationId = searchLocationModelArrayList.get(1).getUid();
                    if (CommonUtility.isNetworkAvailable(mContext)) {
                        premiumLocationsManager.deleteLocation(mContext, "DELETE", locationId, uid);
                    } else {
                        CommonUtility.dismissProgressDialog();
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }
                } else {
                    String locationId = searchLocationModelArrayList.get(2).getUid();
                    if (CommonUtility.isNetworkAvailable(mContext)) {
                        premiumLocationsManager.deleteLocation(mContext, "DELETE", locationId, uid);
                    } else {
                        CommonUtility.dismissProgressDialog();
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }
                }
            }
        }

    }

    /**
     * All three fields share one adapter and one item listener, so the focus listeners record
     * which field is active and `saveLocation` can tell which row a pick belongs to. The adapter
     * is built with `mGoogleApiClient`, so this must run after `init`.
     */
    private void setAutoCompleteAdapter() {

        auto_source_places_one.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    whichAutoCompleteFilled = 0;
                }
            }
        });

        auto_source_places_two.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    whichAutoCompleteFilled = 1;
                }
            }
        });

        auto_source_places_three.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    whichAutoCompleteFilled = 2;
                }
            }
        });


        auto_source_places_one.setOnItemClickListener(mAutocompleteClickListener);
        auto_source_places_two.setOnItemClickListener(mAutocompleteClickListener);
        auto_source_places_three.setOnItemClickListener(mAutocompleteClickListener);

        // Because there is a single adapter instance, suggestions fetched while typing in one
        // field are the same data the other fields show.
        mAdapter = new GeneralLocationAdapter(mContext, mGoogleApiClient);

        auto_source_places_one.setAdapter(mAdapter);
        auto_source_places_two.setAdapter(mAdapter);
        auto_source_places_three.setAdapter(mAdapter);

    }

    /**
     * Does nothing while `mAdapter` is still null, that is before `setAutoCompleteAdapter` has
     * run, and any exception from the refresh is swallowed.
     */
    public void notifyAdapter() {
        try {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same guard and exception handling as `notifyAdapter`, but it invalidates the adapter's data
     * instead of signalling a change.
     */
    public void notifyDataDetInvalidatedAdapter() {
        try {
            if (mAdapter != null) {
                mAdapter.notifyDataSetInvalidated();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Built when the activity is constructed but reads `mAdapter` only at click time. It takes the
     * prediction at the clicked position, requests full place details by id, and hides the
     * keyboard without waiting for that asynchronous result.
     */
    private final AdapterView.OnItemClickListener mAutocompleteClickListener
            = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            final AutocompletePrediction item = mAdapter.getItem(position);
            final String placeId = item.getPlaceId();
            PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi
                    .getPlaceById(mGoogleApiClient, placeId);
            placeResult.setResultCallback(mUpdatePlaceDetailsCallback);
            CommonUtility.hideSoftKeyboard(mContext, adapterView);
        }
    };


    /**
     * On a failed status it releases the buffer and returns, leaving every field unchanged. On
     * success it uses the first place: coordinates from its lat/lng, `city` from its name, and
     * `country` from the last comma part of its address with digits removed. For example, " 75001
     * France" becomes "France". Any exception is swallowed and no save happens.
     */
    private final ResultCallback<PlaceBuffer> mUpdatePlaceDetailsCallback
            = new ResultCallback<PlaceBuffer>() {
        @Override
        public void onResult(@NonNull PlaceBuffer places) {
            if (!places.getStatus().isSuccess()) {
                places.release();
                return;
            }
            try {
                Place place = places.get(0);
                LatLng lat = place.getLatLng();
                latitude = lat.latitude;
                longitude = lat.longitude;

                city = place.getName().toString();
                country = place.getAddress().toString();
                String[] newArray = country.split(",");
                country = newArray[newArray.length - 1].replaceAll("[0-9]", "").trim();

                // The buffer is released before saving because the needed values have already been
                // copied into the fields.
                places.release();
                saveLocation();

            } catch (Exception e) {

            }
        }
    };

    /**
     * Decides the request from the cache size and the focused row. If the row index is below the
     * size, a "PUT" carries that entry's uid. If it equals the size, a "POST" goes out with an
     * empty uid. Otherwise nothing is sent, and with size 0 a POST is sent for any row. For
     * example, with size 2, row 2 posts a new third entry and row 1 updates entry 1; with size 1,
     * row 2 sends nothing. Sizes above 3 send nothing.
     */
    private void saveLocation() {
        String uid = SAPreferences.readString(mContext, "uid");
        ArrayList<SearchLocationModel> searchLocationModelArrayList = ModelManager.getInstance().getCacheManager().searchLocationModelArrayList;
        int size = searchLocationModelArrayList.size();
        String locationUid = "";
        switch (size) {
            case 0://first time add
                locationUid = "";
                callAPI("POST", locationUid, uid);
                break;
            case 1:
                if (whichAutoCompleteFilled == 0) {//edit 1 one
                    locationUid = searchLocationModelArrayList.get(0).getUid();
                    callAPI("PUT", locationUid, uid);
                } else if (whichAutoCompleteFilled == 1) {
                    locationUid = "";
                    callAPI("POST", locationUid, uid);
                }
                break;
            case 2:
                if (whichAutoCompleteFilled == 0) {//edit 1 one
                    locationUid = searchLocationModelArrayList.get(0).getUid();
                    callAPI("PUT", locationUid, uid);
                } else if (whichAutoCompleteFilled == 1) {
                    locationUid = searchLocationModelArrayList.get(1).getUid();
                    callAPI("PUT", locationUid, uid);

                } else if (whichAutoCompleteFilled == 2) {
                    locationUid = "";
                    callAPI("POST", locationUid, uid);
                }
                break;
            case 3:
                if (whichAutoCompleteFilled == 0) {//edit 1 one
                    locationUid = searchLocationModelArrayList.get(0).getUid();
                    callAPI("PUT", locationUid, uid);
                } else if (whichAutoCompleteFilled == 1) {
                    locationUid = searchLocationModelArrayList.get(1).getUid();
                    callAPI("PUT", locationUid, uid);

                } else if (whichAutoCompleteFilled == 2) {
                    locationUid = searchLocationModelArrayList.get(2).getUid();
                    callAPI("PUT", locationUid, uid);
                }
                break;
        }
    }

    /**
     * Applies the same POST and PUT rules as `saveLocation`, keyed on the row of the tapped pin
     * instead of the focused field.
     */
    private void saveLocationAutolocate() {
        String uid = SAPreferences.readString(mContext, "uid");
        ArrayList<SearchLocationModel> searchLocationModelArrayList = ModelManager.getInstance().getCacheManager().searchLocationModelArrayList;
        int size = searchLocationModelArrayList.size();
        String locationUid = "";
        switch (size) {
            case 0://first time add
                locationUid = "";
                callAPI("POST", locationUid, uid);
                break;
            case 1:
                if (autoLocationPosition == 0) {//edit 1 one
                    locationUid = searchLocationModelArrayList.get(0).getUid();
                    callAPI("PUT", locationUid, uid);
                } else if (autoLocationPosition == 1) {
                    locationUid = "";
                    callAPI("POST", locationUid, uid);
                }
                break;
            case 2:
                if (autoLocationPosition == 0) {//edit 1 one
                    locationUid = searchLocationModelArrayList.get(0).getUid();
                    callAPI("PUT", locationUid, uid);
                } else if (autoLocationPosition == 1) {
                    locationUid = searchLocationModelArrayList.get(1).getUid();
                    callAPI("PUT", locationUid, uid);

                } else if (autoLocationPosition == 2) {
                    locationUid = "";
                    callAPI("POST", locationUid, uid);
                }
                break;
            case 3:
                if (autoLocationPosition == 0) {//edit 1 one
                    locationUid = searchLocationModelArrayList.get(0).getUid();
                    callAPI("PUT", locationUid, uid);
                } else if (autoLocationPosition == 1) {
                    locationUid = searchLocationModelArrayList.get(1).getUid();
                    callAPI("PUT", locationUid, uid);

                } else if (autoLocationPosition == 2) {
                    locationUid = searchLocationModelArrayList.get(2).getUid();
                    callAPI("PUT", locationUid, uid);
                }
                break;
        }
    }

    /**
     * Sends the shared fields as a JSON body, with the coordinates as decimal strings, together
     * with the method, the user id and the entry uid. A null text field removes that key from the
     * body, as `JSONObject.put` does with null values. When offline, no dialog opens and only a
     * snackbar is shown.
     */
    private void callAPI(String methodType, String locationUid, String uid) {
        CommonUtility.hideSoftKeyboard(mContext, parent);
        JSONObject inputBody = new JSONObject();
        try {
            inputBody.put("lat", String.valueOf(latitude));
            inputBody.put("lon", String.valueOf(longitude));
            inputBody.put("city", city);
            inputBody.put("region", region);
            inputBody.put("country", country);
            inputBody.put("zip", zip);

            if (CommonUtility.isNetworkAvailable(mContext)) {
                CommonUtility.showProgressDialog(mContext);
                premiumLocationsManager.addNewLocation(mContext, methodType, uid, locationUid, inputBody);
            } else {
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives connection failures of the auto-managed Places client; they are ignored here.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * If any primary-change event arrived, the screen finishes with result code 4 and the last
     * primary name under "primary_loc"; otherwise it finishes with `RESULT_CANCELED`. It calls
     * `finish` directly rather than the superclass method.
     */
    @Override
    public void onBackPressed() {
        if (isAct) {
            Intent intent = new Intent();
            intent.putExtra("primary_loc", primaryLocationName);
            setResult(4, intent);
            finish();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }


    /**
     * Runs `getAddress` off the main thread because `Geocoder` lookups can block. `onPostExecute`
     * runs on the main thread, where updating a field is allowed. The string parameters are not
     * used.
     */
    private class GetCurrentAddress extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... address) {

            currentAddress = getAddress(mContext, latitude, longitude);
            return currentAddress;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Uses `autoLocationPosition` as it stands when the lookup ends, not as it was when
            // the pin was tapped.
            setAutoLocation(autoLocationPosition);
        }
    }


    /**
     * If both GPS and network providers are off, it asks for a settings change; otherwise it reads
     * the last known location.
     */
    private void getLocation() {

        LocationManager locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!isGPSEnabled && !isNetworkEnabled) {

            displayLocationSettingsRequest(mContext);

        } else {
            getLatLng();
        }
    }

    /**
     * Goes ahead if either location permission is granted and otherwise does nothing.
     * `getLastLocation` can return null when no recent fix exists, and then nothing happens.
     * Passing the activity to `addOnSuccessListener` scopes the listener to the activity's
     * lifecycle.
     */
    public void getLatLng() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            fusedLocationProviderClient.getLastLocation().
                    addOnSuccessListener(this, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                                new GetCurrentAddress().execute();
                            }
                        }
                    });
        }
    }

    /**
     * Builds a separate short-lived client for the location services API and checks the settings
     * against a high-accuracy request with a 10 s interval and a 5 s fastest interval.
     * `setAlwaysShow` asks for the dialog without a "never" choice. The client is disconnected
     * once the answer arrives.
     */
    private void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                googleApiClient.disconnect();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Log.i("", "All location settings are satisfied.");
                        break;
                    // The system dialog is started with request code 1; the user's answer comes
                    // back through `onActivityResult`.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Log.i("", "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                        try {
                            status.startResolutionForResult(AddLocationsPremiumActivity.this, 1);
                        } catch (IntentSender.SendIntentException e) {
                            Log.i("", "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.i("", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }

    /**
     * After the settings dialog with request code 1 returns with any result other than cancelled,
     * it retries reading the last location.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 1:
                    getLatLng();
                    break;
            }
        }
    }

    /**
     * Reverse-geocodes to at most one address and, as a side effect, overwrites `city`, `country`,
     * `region` and `zip`, with `region` taking the locality just as `city` does. It returns
     * "city,country", for example "Lyon,France", and a null part is joined as the text "null". It
     * returns an empty string when there is no match or an `IOException` occurs.
     */
    public String getAddress(Context ctx, double latitude, double longitude) {
        StringBuilder result = new StringBuilder();
        try {
            Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                city = address.getLocality();
                country = address.getCountryName();
                region = address.getLocality();
                zip = address.getPostalCode();
                result.append(city + "," + country);
            }
        } catch (IOException e) {
        }
        return result.toString();
    }
}
