/*
 * Shows a full-screen prompt that asks the user to turn on device location, with heading and
 * description text chosen from the stored account type and gender preference. Tapping allow builds
 * a high-accuracy location request and asks Google Play services whether the current settings
 * satisfy it. If they do not, the system resolution dialog opens, and its outcome comes back
 * through onActivityResult. A success shows a snackbar and, after 800 ms, returns result code 4
 * with "applied" true. Closing or declining returns code 4 with "applied" false at once, and
 * failure messages leave the screen open.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;

public class AskForLocationPermissionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds this activity. It is set in onCreate before init runs, because the preference reads
     * and the API client builder in later methods use it.
     */
    private Context mContext;
    private Button allowLocation;
    private TextView textView9;
    private Button notRightNow;
    private TextView textView10;
    private ImageButton closeButton;
    private ConstraintLayout parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_for_location_permission);
        // FLAG_FULLSCREEN hides the status bar for this window only.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = this;
        init();
    }

    private void init() {
        closeButton = findViewById(R.id.image_button_close);
        parent = findViewById(R.id.parent);
        allowLocation = findViewById(R.id.button_allow_location);
        textView9 = findViewById(R.id.textView9);
        textView10 = findViewById(R.id.textView10);
        notRightNow = findViewById(R.id.button_not_right_now);
        onClicks();

        setTextAtqUserTypeAndPreferences();
    }

    private void onClicks() {
        closeButton.setOnClickListener(this);
        allowLocation.setOnClickListener(this);
        notRightNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The close button and "not right now" both go through onCancelled. Any other view id is
        // ignored.
        switch (v.getId()) {
            case R.id.image_button_close:
                onCancelled();
                break;
            case R.id.button_allow_location:
                displayLocationSettingsRequest();
                break;
            case R.id.button_not_right_now:
                onCancelled();
                break;
            default:
                break;
        }
    }

    //when user closes the screen or declines
    private void onCancelled() {
        Intent intent = new Intent();
        intent.putExtra("applied", false);
        // Success uses the same code 4, so the caller tells the two outcomes apart only by the
        // "applied" extra.
        setResult(4, intent);
        finish();
    }

    private void setTextAtqUserTypeAndPreferences() {
        // Both values are compared with equalsIgnoreCase, so stored case does not matter.
        String userType = SAPreferences.readString(mContext, "account_type");
        String gender_preference = SAPreferences.readString(mContext, "gender_preference");
        // A matching account type wins whatever the gender preference is. Otherwise "male" gives
        // the daddies text, "female" the mommies text, and any other value falls through to the
        // text for both.
        if (userType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
            textView9.setText(getString(R.string.find_sugar_babies_near_you));
            textView10.setText(getString(R.string.ask_for_locaiton_description));
        } else {
            if (gender_preference.equalsIgnoreCase("male")) {
                textView9.setText(getString(R.string.find_sugar_daddies_near_you));
                textView10.setText(getString(R.string.ask_for_locaiton_description_sd));
            } else if (gender_preference.equalsIgnoreCase("female")) {
                textView9.setText(getString(R.string.find_sugar_mommies_near_you));
                textView10.setText(getString(R.string.ask_for_locaiton_description_sm));
            } else {
                textView9.setText(getString(R.string.find_both_near_you));
                textView10.setText(getString(R.string.ask_for_locaiton_description_both));
            }
        }
    }

    private void displayLocationSettingsRequest() {
        // Each tap builds a new client, and the result callback disconnects it once the settings
        // result arrives.
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(mContext).addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The 10000 ms interval and 5000 ms fastest interval only describe the request checked
        // against settings. No location updates are requested here.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result1) {
                googleApiClient.disconnect();
                final Status status = result1.getStatus();
                // Only these three status codes are handled. Any other code does nothing, leaving
                // the screen open with no message.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // Location is already on, so report success and close the screen.
                        showMessageAndFinish(true, "Location is already turned on");
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Request code 1 is the value onActivityResult checks to report that
                            // location was turned on.
                            status.startResolutionForResult(AskForLocationPermissionActivity.this, 1);
                        } catch (IntentSender.SendIntentException e) {
                            // A failure passes false, so the snackbar shows but the screen is not
                            // closed and no result is set.
                            showMessageAndFinish(false, "Please upgrade your google play services.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        showMessageAndFinish(false, "This feature is not available for your device.");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled resolution is ignored, with no message and the screen left open. A
        // non-cancelled result with request code 1 counts as success. Any other request code shows
        // the manual-enable message.
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == 1) {
                showMessageAndFinish(true, "Your device location has been turned on.");
            } else
                showMessageAndFinish(false, "We are unable to turn your device location, Please turn it on manually.");
        }
    }

    /**
     * The snackbar shows at once. The delayed runnable acts only when isSuccess is true, setting
     * code 4 with "applied" true and finishing after 800 ms so the message is visible first.
     */
    private void showMessageAndFinish(final boolean isSuccess, String message) {
        CommonUtility.showSnackBar(parent, message);
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (isSuccess) {
                    Intent intent = new Intent();
                    intent.putExtra("applied", true);
                    setResult(4, intent);
                    finish();
                }
            }
        };
        handler.postDelayed(runnable, 800);
    }
}
