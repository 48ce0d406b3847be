/*
 * Lets the user search for a place by typing, then saves the chosen place as a new location on the
 * server and returns its name to the calling screen. Typed text feeds a GeneralLocationAdapter
 * that holds an auto-managed GoogleApiClient for the Places geo data API. Picking a suggestion
 * looks the place up by id, and the result callback fills the coordinate, city and country fields
 * before callAPI posts them. The outcome arrives as an EventBean over EventBus, which reaches this
 * activity only between onStart and onStop. On the success key it requests the location list again
 * and, after a half-second delay, finishes with result code 4; on the failure key it clears the
 * address fields and shows an alert.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.PremiumLocationsManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.adapters.GeneralLocationAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherLocationActivity extends BaseActivity implements View.OnClickListener,
        GoogleApiClient.OnConnectionFailedListener {


    Button resetButton;

    AutoCompleteTextView auto_source_places;

    /**
     * Created in setAutoCompleteAdapter; notifyAdapter and notifyDataDetInvalidatedAdapter check
     * it for null, so they do nothing if called before it exists.
     */
    private GeneralLocationAdapter mAdapter;
    private Context mContext;
    private String currentAddress = "";
    ImageButton backButton;

    /**
     * Address parts sent by callAPI; city and country are overwritten by the place callback, and
     * reset clears all four back to empty strings after a failed save.
     */
    private String city = "";
    private String country = "";
    private String region = "";
    private String zip = "";

    private PremiumLocationsManager premiumLocationsManager;
    /**
     * Coordinates of the last picked place, written by the place callback and read by callAPI;
     * reset does not clear them.
     */
    double latitude;
    double longitude;
    private ConstraintLayout parent;
    /**
     * Returned to the caller under the extra primary_loc; set from the success event's tag before
     * the delayed finish reads it.
     */
    private String primaryLocationName = "";

    private GoogleApiClient mGoogleApiClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_location);

        init();
        setAutoCompleteAdapter();

    }

    private void init() {

        mContext = this;

        premiumLocationsManager = ModelManager.getInstance().getPremiumLocationsManager();

        // enableAutoManage ties connecting and disconnecting to this activity's lifecycle and
        // reports failures to onConnectionFailed; the null check stops a second init call from
        // building another client.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, 0 /* clientId */, this)
                    .addApi(Places.GEO_DATA_API)
                    .build();
        }

        backButton = findViewById(R.id.image_button_back);
        resetButton = findViewById(R.id.button_reset);

        auto_source_places = findViewById(R.id.auto_source_places);
        parent = findViewById(R.id.parent);

        backButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_button_back:
                onBackPressed();
                break;
            case R.id.button_reset:
                auto_source_places.setText("");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED);
        finish();
    }


    private void setAutoCompleteAdapter() {

        // The adapter is built after init so it receives the client already built there; its
        // predictions are what mAutocompleteClickListener reads back by position.
        auto_source_places.setOnItemClickListener(mAutocompleteClickListener);

        mAdapter = new GeneralLocationAdapter(mContext, mGoogleApiClient);
        auto_source_places.setAdapter(mAdapter);

    }

    private final AdapterView.OnItemClickListener mAutocompleteClickListener
            = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The position indexes the adapter's current predictions; only the place id is taken,
            // and full details come from a separate getPlaceById request answered by
            // mUpdatePlaceDetailsCallback.
            final AutocompletePrediction item = mAdapter.getItem(position);
            final String placeId = item.getPlaceId();

            PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi
                    .getPlaceById(mGoogleApiClient, placeId);

            placeResult.setResultCallback(mUpdatePlaceDetailsCallback);

            // to hide key board if open
            CommonUtility.hideSoftKeyboard(mContext, parent);

        }
    };

    public void notifyAdapter() {

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }

    public void notifyDataDetInvalidatedAdapter() {

        if (mAdapter != null) {
            mAdapter.notifyDataSetInvalidated();
        }
    }


    private final ResultCallback<PlaceBuffer> mUpdatePlaceDetailsCallback = new ResultCallback<PlaceBuffer>() {
        @Override
        public void onResult(@NonNull PlaceBuffer places) {

            // The buffer is released on both paths; on failure no field changes and nothing is
            // sent.
            if (!places.getStatus().isSuccess()) {
                places.release();
                return;
            } else {
                // Only the first place in the buffer is used, and its values are copied into
                // fields before the buffer is released.
                final Place place = places.get(0);
                LatLng lat = place.getLatLng();

                latitude = lat.latitude;
                longitude = lat.longitude;

                city = place.getName().toString();
                country = place.getAddress().toString();

                // Country becomes the last comma-separated part of the address with digits
                // removed, e.g. "Some Town, 12345 Land" splits into "Some Town" and " 12345 Land",
                // which turns into " Land" and then "Land" after trim.
                String[] newArray = country.split(",");
                country = newArray[newArray.length - 1].replaceAll("[0-9]", "").trim();

                callAPI();
                places.release();
            }
        }
    };

    private void callAPI() {

        CommonUtility.hideSoftKeyboard(mContext, parent);

        // Every value is sent as a string, with coordinates converted by String.valueOf, e.g.
        // 48.85 becomes "48.85".
        JSONObject inputBody = new JSONObject();
        try {
            inputBody.put("lat", String.valueOf(latitude));
            inputBody.put("lon", String.valueOf(longitude));
            inputBody.put("city", city);

            // If no region is set, the city is sent in its place for this request only.
            String sentRegion = region;
            if(sentRegion.isEmpty()){
                sentRegion = city;
            }
            inputBody.put("region", sentRegion);
            inputBody.put("country", country);
            inputBody.put("zip", zip);

            // The dialog is dismissed only in onEvent, so it stays up until an EventBean reaches
            // this activity.
            CommonUtility.showProgressDialog(mContext);

            String uid = SAPreferences.readString(mContext, "uid");

            // Posts under the uid stored in preferences; the result comes back later through
            // onEvent, not as a return value.
            premiumLocationsManager.addNewLocation(mContext, "POST", uid, "", inputBody);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    @Subscribe
    public void onEvent(EventBean eventBean) {
        // The dialog is dismissed for every event; keys other than 8117 and 8118 do nothing more.
        CommonUtility.dismissProgressDialog();
        switch (eventBean.getKey()) {
            case 8117:
                // primaryLocationName is assigned after this call but before the delayed runnable
                // reads it, so the returned extra holds this event's tag.
                callWebForLocations();
                primaryLocationName = eventBean.getTagFragment();
                showMessageOrRedirect("Location saved successfully.");
                break;
            case 8118:
                reset();
                CommonUtility.showalert(mContext, eventBean.getResponse(), eventBean.getTagFragment());
                break;
        }
    }


    private void reset() {

        currentAddress = "";
        city = "";
        country = "";
        region = "";
        zip = "";

    }

    /**
     * Sends a GET for the current uid's locations when the network is up; otherwise only a
     * snackbar is shown.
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
     * <p>Shows the message, then after a short delay returns the primary location to the calling screen.</p>
     *
     * @param message
     */
    private void showMessageOrRedirect(final String message) {

        CommonUtility.showSnackBar(parent, message);
        // The runnable runs about 500 ms later, leaving the snackbar on screen briefly before the
        // result is set and the activity finishes.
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


    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events posted while the activity is stopped are not
        // delivered to onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
