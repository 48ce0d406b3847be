/*
 * Lets the user manage up to three saved search locations. The rows shown depend on the size of
 * the cached searchLocationModelArrayList. Tapping a row's text opens
 * GeneralChinaLocationReturnActivity for a result. The returned city, region, country and
 * coordinates are kept in fields, and saveLocation then chooses, from the cache size and the
 * tapped row, whether to POST a new location or PUT over an existing one. Remove and set-primary
 * act on the second or third cached entry. Server replies arrive as EventBean events while the
 * screen is resumed. Leaving the screen returns result code 4 and the last primary name, but only
 * if a change event arrived.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.maps.model.LatLng;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.PremiumLocationsManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.SearchLocationModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class AddLocationsChinaPremiumActivity extends BaseActivity implements View.OnClickListener {
    ImageButton backButton;
    private RelativeLayout bt_add_two;
    private RelativeLayout bt_add_one;
    private View view;
    private RelativeLayout parent;
    private RelativeLayout selection_location;
    private TextView tv_remove_loc_three;
    private TextView tv_remove_loc_two;
    private TextView tv_setasprimary_three;
    private TextView tv_setasprimary_two;
    private TextView auto_source_places_three;
    private TextView auto_source_places_two;
    private TextView auto_source_places_one;
    private RelativeLayout selection_location_three;
    private RelativeLayout selection_location_two;
    private View viewthree;
    private Context mContext;
    private PremiumLocationsManager premiumLocationsManager;
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * These fields hold the location waiting to be saved. They are filled from the picker result
     * and read by callAPI when the request body is built.
     */
    double latitude =0.0;
    double longitude = 0.0;
    private String currentAddress = "";
    private String city = "";
    private String country = "";
    private String region = "";
    private String zip = "";
    /**
     * This is the row whose text was tapped last: 0, 1 or 2 for rows one to three. It starts at
     * -1, and saveLocation only acts on -1 when the cache is empty, because that case posts
     * without checking the row.
     */
    private int whichAutoCompleteFilled = -1;
    private String primaryLocationName = "";
    /**
     * This flag becomes true once any of the four change keys arrives. It is what makes
     * onBackPressed report result code 4 instead of a cancel.
     */
    private boolean isAct = false;
    private final ResultCallback<PlaceBuffer> mUpdatePlaceDetailsCallback = new ResultCallback<PlaceBuffer>() {
        @Override
        public void onResult(@NonNull PlaceBuffer places) {
            if (!places.getStatus().isSuccess()) {
                places.release();
                return;
            }
            Place place = places.get(0);
            LatLng latLng = place.getLatLng();
            latitude = latLng.latitude;
            longitude = latLng.longitude;
            city = place.getName().toString();
            // country is the last part of the address, without any postal digits
            country = place.getAddress().toString();
            String[] addressParts = country.split(",");
            country = addressParts[addressParts.length - 1].replaceAll("[0-9]", "").trim();
            places.release();
            saveLocation();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_china_add_locations_premium);
        // init must run first, because it sets mContext and premiumLocationsManager, and
        // callWebForLocations reads both.
        init();
        callWebForLocations();
    }

    /**
     * Clears focus in the window before a set-primary or remove request is sent.
     */
    private void removeFocus() {
        getWindow().getDecorView().clearFocus();
    }

    /**
     * When offline, only a snackbar is shown. No progress dialog is opened here.
     */
    private void callWebForLocations() {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            String uid = SAPreferences.readString(mContext, "uid");
            premiumLocationsManager.getLocationSearch(mContext, uid, "GET");
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    private void init() {
        mContext = this;
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        premiumLocationsManager = ModelManager.getInstance().getPremiumLocationsManager();
        viewthree = (View) findViewById(R.id.viewthree);
        view = (View) findViewById(R.id.view);
        auto_source_places_one = (TextView) findViewById(R.id.auto_source_places_one);
        auto_source_places_two = (TextView) findViewById(R.id.auto_source_places_two);
        auto_source_places_three = (TextView) findViewById(R.id.auto_source_places_three);
        selection_location = (RelativeLayout) findViewById(R.id.selection_location);
        selection_location_two = (RelativeLayout) findViewById(R.id.selection_location_two);
        selection_location_three = (RelativeLayout) findViewById(R.id.selection_location_three);
        tv_setasprimary_two = (TextView) findViewById(R.id.tv_setasprimary_two);
        tv_setasprimary_three = (TextView) findViewById(R.id.tv_setasprimary_three);
        tv_remove_loc_two = (TextView) findViewById(R.id.tv_remove_loc_two);
        tv_remove_loc_three = (TextView) findViewById(R.id.tv_remove_loc_three);
        bt_add_one = (RelativeLayout) findViewById(R.id.bt_add_one);
        bt_add_two = (RelativeLayout) findViewById(R.id.bt_add_two);
        backButton = (ImageButton) findViewById(R.id.image_button_back);
        parent = (RelativeLayout) findViewById(R.id.parent);
        setOnClicks();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only while the screen is resumed. Events posted while it is paused,
        // for example while the picker activity is on top, are not delivered to this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventBean bean) {
        CommonUtility.dismissProgressDialog();
        // Every event first dismisses the dialog. Key 102 redraws the rows from the cache. Key 103
        // falls back to showing only the first row.
        switch (bean.getKey()) {
            case 102:
                setLocations();
                break;
            case 103:
                selection_location.setVisibility(View.VISIBLE);
                selection_location_two.setVisibility(View.GONE);
                selection_location_three.setVisibility(View.GONE);
                break;
            case 8111:
                // Each of the four change keys records the location name carried in the tag, marks
                // that a change happened, and fetches the list again. The fresh list is then drawn
                // through key 102.
                isAct = true;
                primaryLocationName = bean.getTagFragment();
                callWebForLocations();
                break;
            case 8113:
                isAct = true;
                primaryLocationName = bean.getTagFragment();
                callWebForLocations();
                break;
            case 8115:
                isAct = true;
                primaryLocationName = bean.getTagFragment();
                callWebForLocations();
                break;
            case 8117:
                isAct = true;
                primaryLocationName = bean.getTagFragment();
                callWebForLocations();
                break;
            case 8118:
                // After the alert, the pending text fields are cleared so they do not leak into
                // the next save.
                CommonUtility.showalert(mContext, bean.getResponse(), bean.getTagFragment());
                reset();
                break;
        }
    }

    /**
     * Only the text fields are cleared. latitude, longitude and whichAutoCompleteFilled keep their
     * values.
     */
    private void reset() {
        currentAddress = "";
        city = "";
        country = "";
        region = "";
        zip = "";
    }


    /**
     * The rows shown follow the number of cached locations, and each visible row's text comes from
     * the entry at the same index. For example, 2 entries fill rows one and two and hide row
     * three. A count above 3 matches no case, so the views stay as they were.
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
        // This runs after every redraw so the add buttons always match the count: 0 hides both, 1
        // shows the first, 2 shows the second, and 3 hides both.
        showAddButtonOnLocationsAdded();
    }

    /**
     * Each add button reveals the next empty row: bt_add_one opens row two and bt_add_two opens
     * row three.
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

    private void setOnClicks() {
        backButton.setOnClickListener(this);
        bt_add_one.setOnClickListener(this);
        bt_add_two.setOnClickListener(this);
        tv_remove_loc_three.setOnClickListener(this);
        tv_remove_loc_two.setOnClickListener(this);
        tv_setasprimary_two.setOnClickListener(this);
        tv_setasprimary_three.setOnClickListener(this);
        auto_source_places_one.setOnClickListener(this);
        auto_source_places_two.setOnClickListener(this);
        auto_source_places_three.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_button_back:
                onBackPressed();
                break;
            case R.id.auto_source_places_one:
                // The row index is stored before the picker opens, because saveLocation reads it
                // later from onActivityResult under request code 2.
                whichAutoCompleteFilled = 0;
                Intent i = new Intent(mContext, GeneralChinaLocationReturnActivity.class);
                startActivityForResult(i, 2);
                break;

            case R.id.bt_add_one:
                // This only reveals an empty second row. Nothing is sent until a place is picked
                // for it.
                selection_location_two.setVisibility(View.VISIBLE);
                auto_source_places_two.setText("");
                view.setVisibility(View.VISIBLE);
                break;

            case R.id.auto_source_places_two:
                whichAutoCompleteFilled = 1;
                Intent i2 = new Intent(mContext, GeneralChinaLocationReturnActivity.class);
                startActivityForResult(i2, 2);
                break;

            case R.id.bt_add_two:
                selection_location_three.setVisibility(View.VISIBLE);
                auto_source_places_three.setText("");
                viewthree.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_remove_loc_two:
                // Row two maps to position 0 and row three maps to position 1. Inside setPrimary
                // these become cache indexes 1 and 2. Any exception thrown is caught here and
                // ignored.
                try {
                    setPrimary(false, 0);
                } catch (Exception ex) {

                }

                break;

            case R.id.tv_setasprimary_two:
                try {
                    setPrimary(true, 0);
                } catch (Exception ex) {

                }

                break;

            case R.id.auto_source_places_three:
                whichAutoCompleteFilled = 2;
                Intent i3 = new Intent(mContext, GeneralChinaLocationReturnActivity.class);
                startActivityForResult(i3, 2);
                break;

            case R.id.tv_remove_loc_three:
                try {
                    setPrimary(false, 1);
                } catch (Exception ex) {

                }

                break;

            case R.id.tv_setasprimary_three:
                try {
                    setPrimary(true, 1);
                } catch (Exception ex) {
                }
                break;
        }
    }

    /**
     * Position 0 targets cache index 1 and position 1 targets index 2, so the first cached entry
     * can never be changed this way. When isPrimary is true, the request is a PUT that makes the
     * entry primary. When it is false, the request is a DELETE. An empty cache sends nothing. For
     * example, removing row three with 3 entries sends DELETE for the uid at index 2.
     */
    private void setPrimary(boolean isPrimary, int position) {
        removeFocus();
        String uid = SAPreferences.readString(mContext, "uid");
        ArrayList<SearchLocationModel> searchLocationModelArrayList = ModelManager.getInstance().getCacheManager().searchLocationModelArrayList;
        int size = searchLocationModelArrayList.size();
        if (isPrimary) {
            if (size > 0) {
                // The dialog is shown before the network check; offline, it is dismissed before
                // the snackbar appears.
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
        } else {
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
     * The cache size and the tapped row decide the request. With 0 entries, any row sends a POST.
     * With 1 entry, row one sends a PUT on index 0 and row two sends a POST. With 2 entries, rows
     * one and two send a PUT and row three sends a POST. With 3 entries, every row sends a PUT on
     * its own index. Any combination not listed, such as 1 entry with row three, sends nothing. A
     * POST always carries an empty location id.
     */
    private void saveLocation() {
        String uid = SAPreferences.readString(mContext, "uid");
        ArrayList<SearchLocationModel> searchLocationModelArrayList = ModelManager.getInstance().getCacheManager().searchLocationModelArrayList;
        String locationId = "";
        int size = searchLocationModelArrayList.size();
        switch (size) {
            case 0:
                callAPI("POST", locationId, uid);
                break;
            case 1:
                if (whichAutoCompleteFilled == 0) {
                    locationId = searchLocationModelArrayList.get(0).getUid();
                    callAPI("PUT", locationId, uid);
                } else if (whichAutoCompleteFilled == 1) {
                    locationId = "";
                    callAPI("POST", locationId, uid);
                }
                break;
            case 2:
                if (whichAutoCompleteFilled == 0) {
                    locationId = searchLocationModelArrayList.get(0).getUid();
                    callAPI("PUT", locationId, uid);
                } else if (whichAutoCompleteFilled == 1) {
                    locationId = searchLocationModelArrayList.get(1).getUid();
                    callAPI("PUT", locationId, uid);
                } else if (whichAutoCompleteFilled == 2) {
                    locationId = "";
                    callAPI("POST", locationId, uid);
                }
                break;
            case 3:
                if (whichAutoCompleteFilled == 0) {
                    locationId = searchLocationModelArrayList.get(0).getUid();
                    callAPI("PUT", locationId, uid);
                } else if (whichAutoCompleteFilled == 1) {
                    locationId = searchLocationModelArrayList.get(1).getUid();
                    callAPI("PUT", locationId, uid);
                } else if (whichAutoCompleteFilled == 2) {
                    locationId = searchLocationModelArrayList.get(2).getUid();
                    callAPI("PUT", locationId, uid);
                }
                break;
        }
    }


    /**
     * The parameter order differs from the manager's: UID here is the location id and basicUID is
     * the user id, and addNewLocation receives them as user id first, then location id.
     */
    private void callAPI(String methodType, String UID, String basicUID) {
        CommonUtility.hideSoftKeyboard(mContext, parent);
        JSONObject inputBody = new JSONObject();
        try {
            // Coordinates are sent as strings, so 39.9 becomes "39.9". On this platform's
            // org.json, a null city, region or country removes that key instead of sending null.
            // zip is never filled in this class, so it is always sent as "".
            inputBody.put("lat", String.valueOf(latitude));
            inputBody.put("lon", String.valueOf(longitude));
            inputBody.put("city", city);
            inputBody.put("region", region);
            inputBody.put("country", country);
            inputBody.put("zip", zip);

            if (CommonUtility.isNetworkAvailable(mContext)) {
                CommonUtility.showProgressDialog(mContext);
                // The progress dialog is dismissed when the reply event reaches onEvent.
                premiumLocationsManager.addNewLocation(mContext, methodType, basicUID, UID, inputBody);
            } else {
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this method always sets the result itself. A
        // change gives code 4 with "primary_loc" set to the last tag received. Otherwise the
        // result is RESULT_CANCELED.
        if (isAct) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("primary_loc", primaryLocationName);
            setResult(4, returnIntent);
            finish();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                // The picker has to set "yes" to true for anything to be saved. When "yes" is
                // false or missing, the pending fields stay as they were.
                boolean isLocation = data.getBooleanExtra("yes", false);
                if(isLocation) {
                    city = data.getStringExtra("city");
                    region = data.getStringExtra("region");
                    country = data.getStringExtra("country");
                    // lat and lon must come back as decimal strings, because Double.parseDouble
                    // throws on text it cannot parse.
                    latitude = Double.parseDouble(data.getStringExtra("lat"));
                    longitude = Double.parseDouble(data.getStringExtra("lon"));
                    // saveLocation uses the row index recorded when the location text was tapped.
                    saveLocation();
                }
                break;

        }
    }

}
