/*
 * Lets the user pick a place from a Google Places autocomplete field and returns its coordinates,
 * name and a derived country to the calling activity. onCreate wires the views and a
 * GoogleApiClient managed by the activity's lifecycle, pre-fills the field from the launching
 * intent, then attaches the adapter that supplies predictions. Choosing a prediction fetches place
 * details asynchronously, and the callback stores them in fields before finishing with result code
 * 2 and "yes" true. Back finishes with the same code and "yes" false, so callers tell the outcomes
 * apart by the extra, not by the code.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.torrevel.seekingarrangement.repositories.IPCFManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.view.adapters.GeneralLocationAdapter;

public class GeneralLocationSearchActivity extends BaseActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    ImageButton backButton;
    private Context mContext;
    private GeneralLocationAdapter mAdapter;
    private GoogleApiClient mGoogleApiClient;
    private IPCFManager ipcfManager;
    private ConstraintLayout parent;
    AutoCompleteTextView auto_source_places;
    Button resetButton;
    double latitude=0;
    double longitude=0;
    private  String currentAddress = "";
    private  String city = "";
    private  String country = "";
    private  String region = "";
    private  String zip = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_location);
        // init must run first: getData writes to auto_source_places, and setAutoCompleteAdapter
        // needs both that view and mGoogleApiClient.
        init();
        getData();
        setAutoCompleteAdapter();
    }

    private void getData() {
        Intent intent=getIntent();
        if (intent!=null)
        {
            // The field is pre-filled only when the caller passes "yes" as true; otherwise any
            // "location" extra is ignored.
            boolean isLocation=intent.getBooleanExtra("yes",false);
            if (isLocation)
            {
                auto_source_places.setText(intent.getStringExtra("location"));
            }
        }
    }

    private void init() {
        mContext = this;

        ipcfManager = ModelManager.getInstance().getIpcfManager();

        // enableAutoManage connects and disconnects the client with the activity's lifecycle,
        // using client id 0 and reporting failures to onConnectionFailed.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, 0, this)
                    .addApi(Places.GEO_DATA_API)
                    .build();
        }
        backButton=(ImageButton)findViewById(R.id.image_button_back);
        resetButton=(Button)findViewById(R.id.button_reset);
        auto_source_places=(AutoCompleteTextView)findViewById(R.id.auto_source_places);
        parent=(ConstraintLayout)findViewById(R.id.parent);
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

            default:
                break;

        }
    }

    private void setAutoCompleteAdapter() {
        auto_source_places.setOnItemClickListener(mAutocompleteClickListener);
        mAdapter = new GeneralLocationAdapter(mContext, mGoogleApiClient);
        auto_source_places.setAdapter(mAdapter);
    }

    private final AdapterView.OnItemClickListener mAutocompleteClickListener
            = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent,
                                View view, int position, long id) {

            // position indexes the adapter's current prediction list, which is the list the
            // dropdown shows.
            final AutocompletePrediction item = mAdapter.getItem(position);
            final String placeId = item.getPlaceId();
                PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi
                        .getPlaceById(mGoogleApiClient, placeId);
                // Details arrive later in mUpdatePlaceDetailsCallback, so the keyboard is hidden
                // at once without waiting for the lookup.
                placeResult.setResultCallback(mUpdatePlaceDetailsCallback);
            CommonUtility.hideSoftKeyboard(mContext,parent);
        }
    };



    private final ResultCallback<PlaceBuffer> mUpdatePlaceDetailsCallback
            = new ResultCallback<PlaceBuffer>() {
        @Override
        public void onResult(@NonNull PlaceBuffer places) {
            // On a failed lookup the buffer is released and the screen stays open with no result
            // set.
            if (!places.getStatus().isSuccess()) {
                places.release();
                return;
            } else

            {
                try {
                    // Only the first place in the buffer is used.
                    Place place = places.get(0);
                    LatLng lat = place.getLatLng();
                    latitude = lat.latitude;

                    longitude = lat.longitude;

                    // The place name is stored as city, and backwithResult also sends it as
                    // "region".
                    city = place.getName().toString();
                    country = place.getAddress().toString();
                    // Country is taken as the last address component, without digits
                    String newArray[] = country.split(",");
                    // Example: address "Main St, Paris, 75001 France" splits into three parts, and
                    // the last part " 75001 France" becomes " France" once digits are removed,
                    // then "France" after trim.
                    country = newArray[newArray.length - 1].replaceAll("[0-9]", "").trim();
                    places.release();
                    backwithResult();
                } catch (Exception e) {
                }
            }
        }
    };

    /**
     * These public refresh hooks do nothing until setAutoCompleteAdapter has created the adapter.
     */
    public void notifyAdapter()
    {
        if (mAdapter!=null) {
            mAdapter.notifyDataSetChanged();
        }
    }
    public void notifyDataDetInvalidatedAdapter()
    {
        if (mAdapter!=null) {
            mAdapter.notifyDataSetInvalidated();
        }
    }

    private void backwithResult()
    {
        Intent intent=new Intent();
        intent.putExtra("yes",true);
        // Coordinates are sent as strings, so 48.8566 becomes "48.8566" and the caller must parse
        // them back.
        intent.putExtra("lat", String.valueOf(latitude));
        intent.putExtra("lon", String.valueOf(longitude));
        intent.putExtra("city",city);
        intent.putExtra("region",city);
        intent.putExtra("country",country);
        // "postal" is always empty because zip is never filled from the place.
        intent.putExtra("postal","");
        // Both a chosen place and back use result code 2, and "yes" is what marks a successful
        // pick.
        setResult(2,intent);
        finish();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
    @Override
    public void onBackPressed() {
        // Back, including the back image button routed through onClick, returns "yes" false with
        // no coordinates.
        Intent intent=new Intent();
        intent.putExtra("yes",false);
        setResult(2,intent);
        finish();
    }
}
