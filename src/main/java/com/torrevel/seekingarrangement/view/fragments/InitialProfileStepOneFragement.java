/*
 * Collects a birth date and a location for the first profile step, then submits them through the
 * IPCF manager. Clicks go to onClick. The static DatePickerFragment and the location picker
 * activity write their results into static views and a static selection map. returnSize turns the
 * continue button fully opaque once the map holds four entries. On continue, getIdKeyServerAttr
 * turns each chosen value into the id of the matching cached profile attribute, builds the JSON
 * body, adds the location fields and sends it with the tag "one".
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.IPCFManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.SelectOptionsBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.view.activities.GeneralChinaLocationReturnActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InitialProfileStepOneFragement extends BaseFragment implements GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {
    /**
     * These views are static so the static nested DatePickerFragment can update them. Each
     * onCreateView overwrites them with the views of the newest layout.
     */
    private static RelativeLayout after_selection_dob, after_selection_location, selection_dob, selection_location, rl_location_china, rl_datepicker, selection_china_location, parent;
    private static TextView tv_selected_location, tv_selected_dob;
    private static Button bt_continue;
    private RelativeLayout lay_pin;
    private ProgressBar pb_location;
    private ImageView iv_pin, iv_pin_line;
    private AutoCompleteTextView auto_source_places;
    /**
     * Filled only by onActivityResult. City, country and region come from the picker's extras. zip
     * is never assigned here, so it is sent as an empty string.
     */
    private String currentAddress = "", city = "", country = "", region = "", zip = "";
    /**
     * Holds the user's picks: birthday_day, birthday_month, birthday_year, plus key "0" as a
     * marker that a location was chosen. Four entries means the step is complete, and that count
     * gates both the button alpha and submission.
     */
    private static HashMap<String, String> hashMapLocalOptions;
    double latitude, longitude;
    private Fragment mFrag;
    Dialog mOverlayDialog;
    private IPCFManager ipcfManager;
    private TextView tv_location, tv_birthday, tv_birdaytext, tv_autolocate, tv_getstarted;
    /**
     * Rebuilt from scratch by getIdKeyServerAttr on every continue click, so values from an
     * earlier attempt are not carried over.
     */
    JSONObject inputBody;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_profile_step_two,
                container, false);
        init(rootView);
        mFrag = this;
        // Also stored in a static field on CommonUtility, which onDestroy clears again.
        CommonUtility.mFrag = this;
        return rootView;
    }

    /*Locate the View of each control according to its Id*/
    private void init(View rootView) {
        // A fresh map on each view creation means picks made before the view was recreated no
        // longer count toward the four entries.
        hashMapLocalOptions = new HashMap<>();
        ipcfManager = ModelManager.getInstance().getIpcfManager();
        auto_source_places = (AutoCompleteTextView) rootView.findViewById(R.id.auto_source_places);
        bt_continue = (Button) rootView.findViewById(R.id.bt_continue);
        parent = (RelativeLayout) rootView.findViewById(R.id.parent);
        lay_pin = (RelativeLayout) rootView.findViewById(R.id.lay_pin);
        rl_datepicker = (RelativeLayout) rootView.findViewById(R.id.rl_datepicker);
        after_selection_dob = (RelativeLayout) rootView.findViewById(R.id.after_selection_dob);
        after_selection_location = (RelativeLayout) rootView.findViewById(R.id.after_selection_location);
        selection_dob = (RelativeLayout) rootView.findViewById(R.id.selection_dob);
        selection_location = (RelativeLayout) rootView.findViewById(R.id.selection_location);
        tv_selected_dob = (TextView) rootView.findViewById(R.id.tv_selected_dob);
        tv_selected_location = (TextView) rootView.findViewById(R.id.tv_selected_location);
        selection_china_location = (RelativeLayout) rootView.findViewById(R.id.selection_china_location);
        rl_location_china = (RelativeLayout) rootView.findViewById(R.id.rl_location_china);
        iv_pin = (ImageView) rootView.findViewById(R.id.iv_pin);
        iv_pin_line = (ImageView) rootView.findViewById(R.id.iv_pin_line);
        pb_location = (ProgressBar) rootView.findViewById(R.id.pb_location);
        tv_getstarted = (TextView) rootView.findViewById(R.id.tv_getstarted);
        tv_birdaytext = (TextView) rootView.findViewById(R.id.tv_birdaytext);
        tv_birthday = (TextView) rootView.findViewById(R.id.tv_birthday);
        tv_location = (TextView) rootView.findViewById(R.id.tv_location);
        tv_autolocate = (TextView) rootView.findViewById(R.id.tv_autolocate);

        onClicks();
        setFont();
    }

    /*Set required font on controls*/
    private void setFont() {
        CommonUtility.setFont(tv_getstarted, "SourceSansPro-Regular.otf", getActivity());
        CommonUtility.setFont(tv_birdaytext, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_birthday, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_location, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_autolocate, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_selected_dob, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(tv_selected_location, "SourceSansPro-Semibold.otf", getActivity());
        CommonUtility.setFont(bt_continue, "SourceSansPro-Semibold.otf", getActivity());
    }

    /*Set onclick of the several controls*/
    private void onClicks() {
        rl_datepicker.setOnClickListener(this);
        after_selection_location.setOnClickListener(this);
        after_selection_dob.setOnClickListener(this);
        bt_continue.setOnClickListener(this);
        lay_pin.setOnClickListener(this);
        rl_location_china.setOnClickListener(this);
    }

    /*Handle onClicks of the controls*/
    @Override
    public void onClick(View v) {
        // Only the six views registered in onClicks send clicks here. Any other id falls through
        // without doing anything.
        switch (v.getId()) {
            case R.id.lay_pin: {
                if (checkPermissionLocationPermission()) {
                    getLocation();
                } else {
                    requestPermissionLocation();
                }
                break;
            }
            case R.id.bt_continue: {
                CommonUtility.hideSoftKeyboard(getActivity(), parent);
                // Must run before the puts below, because it replaces inputBody with a new object.
                // Fields added earlier would be lost.
                if (getIdKeyServerAttr()) {
                    try {
                        inputBody.put("lat", String.valueOf(latitude));
                        inputBody.put("lon", String.valueOf(longitude));
                        inputBody.put("city", city);
                        try {
                            // When region is empty, the city is sent as the region. If the picker
                            // returned no region extra, region is null and isEmpty throws. The
                            // inner catch swallows that, so no region key is written and the rest
                            // of the body is still sent.
                            if (region.isEmpty()) {
                                inputBody.put("region", city);
                            } else {
                                inputBody.put("region", region);
                            }
                        } catch (Exception eee) {
                        }
                        inputBody.put("country", country);
                        inputBody.put("zip", zip);
                        // Collapses both sections to their summary rows, shows the progress
                        // dialog, then starts the save. Any failure other than a JSONException is
                        // swallowed without a message.
                        onContinue();
                        CommonUtility.showProgressDialog(getActivity());
                        ipcfManager.saveIPCFoctionPlusDob(getActivity(), inputBody, "one");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception ex) {
                    }
                } else {
                    // Reached whenever fewer than four picks are stored, for example when only the
                    // birth date was chosen.
                    CommonUtility.showSnackBar(parent, "Please choose required fields.");
                }
                break;
            }
            case R.id.after_selection_dob: {
                playWithVisibilty(0);
                break;
            }
            case R.id.rl_datepicker: {
                // The dialog does not return a value to this method. Its onDateSet writes straight
                // into the static views and the static map.
                DialogFragment newFragment = new DatePickerFragment();
                newFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
                break;
            }
            case R.id.after_selection_location: {
                playWithVisibilty(1);
                break;
            }
            case R.id.rl_location_china: {
                // The current location text, if any, is passed to the picker as a prefill. Request
                // code 2 is the one onActivityResult handles.
                Intent intent = new Intent(getActivity(), GeneralChinaLocationReturnActivity.class);
                String value = tv_selected_location.getText().toString();
                if (CommonUtility.isEmpty(value)) {
                    intent.putExtra("yes", false);
                } else {
                    intent.putExtra("yes", true);
                    intent.putExtra("location", tv_selected_location.getText().toString());
                }
                startActivityForResult(intent, 2);
                break;
            }
        }

    }

    /*handle onactivity result*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. The picker's "yes" extra alone decides whether the selection
        // is applied.
        if (requestCode == 2) {
            boolean isLocation = data.getBooleanExtra("yes", false);
            if (isLocation) {
                // Shown as "city,country", with no space after the comma.
                tv_selected_location.setText(data.getStringExtra("city") + "," + data.getStringExtra("country"));
                city = data.getStringExtra("city");
                country = data.getStringExtra("country");
                region = data.getStringExtra("region");
                // parseDouble throws if the lat or lon extra is missing or is not a number. That
                // happens before the selection is recorded.
                latitude = Double.parseDouble(data.getStringExtra("lat"));
                longitude = Double.parseDouble(data.getStringExtra("lon"));
                after_selection_location.setVisibility(View.VISIBLE);
                selection_china_location.setVisibility(View.GONE);
                // Key "0" only marks that a location was chosen. A second pick overwrites the same
                // key, so the count cannot grow past four. Example: after a date is set (3
                // entries), a location pick makes 4, and returnSize sets the button alpha to 1.0.
                hashMapLocalOptions.put("0", "");
                returnSize();
            }
        }
    }

    /*Get the keyServer attribute*/
    private boolean getIdKeyServerAttr() {
        // The outer loop walks the user's picks. For each pick, the inner loop scans every cached
        // attribute list for a key equal to the pick's key, ignoring case.
        Iterator<Map.Entry<String, String>> itrLocal = hashMapLocalOptions.entrySet().iterator();
        inputBody = new JSONObject();
        while (itrLocal.hasNext()) {
            Map.Entry pairLocal = itrLocal.next();
            HashMap<String, ArrayList<SelectOptionsBean>> hashMap = ModelManager.getInstance().getCacheManager().getHashMapProfileAttributes();
            Iterator<Map.Entry<String, ArrayList<SelectOptionsBean>>> itrGlobal = hashMap.entrySet().iterator();
            while (itrGlobal.hasNext()) {
                Map.Entry pair = itrGlobal.next();
                ArrayList<SelectOptionsBean> selectOptionsBeanArrayList = (ArrayList) pair.getValue();
                // For a matching key, the first cached option whose value equals the pick,
                // ignoring case, supplies the id. Example: a birthday_year pick of "1990" becomes
                // the id of the cached option whose value is "1990". A pick with no match adds
                // nothing to inputBody.
                if (pair.getKey().toString().equalsIgnoreCase(pairLocal.getKey().toString())) {
                    for (int i = 0; i < selectOptionsBeanArrayList.size(); i++) {
                        if (selectOptionsBeanArrayList.get(i).getValue().equalsIgnoreCase(pairLocal.getValue().toString())) {
                            try {
                                inputBody.put(pairLocal.getKey().toString(), selectOptionsBeanArrayList.get(i).getId());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                }
            }
        }
        // The result depends only on how many picks are stored, not on whether each pick found an
        // id. The body may therefore lack some keys and still be submitted.
        return hashMapLocalOptions.size() == 4;
    }

    /*play with the visibilty after dropdown*/
    private void playWithVisibilty(int position) {
        // Position 0 reopens the birth date picker row and collapses the location section to its
        // summary. Any other position reopens location and collapses the birth date section.
        if (position == 0) {
            selection_dob.setVisibility(View.VISIBLE);
            selection_location.setVisibility(View.GONE);
            after_selection_location.setVisibility(View.VISIBLE);
            after_selection_dob.setVisibility(View.GONE);
        } else {
            selection_dob.setVisibility(View.GONE);
            after_selection_dob.setVisibility(View.VISIBLE);
            // Both literals are equal, so this branch runs on every call and the China location
            // picker row is the one shown.
            if ("China".equalsIgnoreCase("China")) {
                after_selection_location.setVisibility(View.GONE);
                selection_china_location.setVisibility(View.VISIBLE);
            } else {
                after_selection_location.setVisibility(View.GONE);
                selection_location.setVisibility(View.VISIBLE);
            }
        }
    }

    /*Add the text change listner to autocompletetextview*/
    private void addTextChangeListner(final AutoCompleteTextView autoTv) {
        autoTv.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void notifyAdapter() {
    }

    public void notifyDataDetInvalidatedAdapter() {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Toast.makeText(getActivity(), "API key error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (CommonUtility.mFrag == this) {
            CommonUtility.mFrag = null;
        }
        super.onDestroy();
    }

    /*Show location progress and ask for location settings when no provider is enabled*/
    private void getLocation() {
        // Swaps the pin icons for the progress spinner. Nothing in this method swaps them back.
        iv_pin.setVisibility(View.GONE);
        iv_pin_line.setVisibility(View.GONE);
        pb_location.setVisibility(View.VISIBLE);
        LocationManager locationManager = (LocationManager) getActivity().
                getSystemService(Context.LOCATION_SERVICE);
        // Getting GPS status
        boolean isGPSEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);

        // Getting network status
        boolean isNetworkEnabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Only when both the GPS and network providers are off does it hand over to
        // displayLocationSettingsRequest. Otherwise the method ends with the spinner still
        // visible.
        if (!isGPSEnabled && !isNetworkEnabled) {
            displayLocationSettingsRequest(getActivity());
            return;
        }
    }

    private boolean checkPermissionLocationPermission() {
        int permissionForFine = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.
                permission.ACCESS_FINE_LOCATION);
        int permissionForCoarse = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.
                permission.ACCESS_COARSE_LOCATION);
        // Both fine and coarse location must be granted. Either one alone counts as not permitted,
        // and a click then requests both again.
        if (permissionForFine == PackageManager.PERMISSION_GRANTED &&
                permissionForCoarse == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    private void requestPermissionLocation() {
        // The order matters: onRequestPermissionsResult reads fine location at index 0 and coarse
        // location at index 1.
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE);
    }

    private final int PERMISSION_REQUEST_CODE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Index 1 is read whenever the array is non-empty. This matches the two permissions
            // requested together.
            if (grantResults.length > 0) {
                boolean locFine = false;
                boolean locCoarse = false;
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locFine = true;
                }
                // Coarse location is the second permission in the request array.
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    locCoarse = true;
                }
                if (locFine && locCoarse) {
                    getLocation();
                } else {
                    CommonUtility.showSnackBar(parent, "Permission Denied, Please allow permissions from settings to access location.");
                }
            } else {
                CommonUtility.showSnackBar(parent, "Permission Denied, Please allow permissions from settings to access location.");
            }
        }
    }


    /**
     * A static nested class with no constructor arguments, so the framework can recreate it. It
     * reaches the enclosing fragment's state only through the static fields.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, this, year, month, day);
            Calendar cal = Calendar.getInstance();
            // The latest pickable date is eighteen years before today, so later birth dates cannot be
            // chosen. The dialog still opens on today's date.
            cal.add(Calendar.YEAR, -18);
            // Example: on a day in 2024 the cap is the same day in 2006, so a 2010 birth date
            // cannot be selected.
            long eighteenYearsAgo = cal.getTimeInMillis();
            datePickerDialog.getDatePicker().setMaxDate(eighteenYearsAgo);
            return datePickerDialog;

        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Locale.toString gives strings such as "zh_TW" or "zh_HK_#Hant". The contains checks
            // match on the language_region prefix, and any locale not listed gets the default
            // month names.
            String language = Locale.getDefault().toString();
            String monthName;
            if(language.contains("zh_HK") || language.contains("zh_TW")){
                // DatePicker months are 0-based, so month 0 indexes the first entry of each month
                // array.
                monthName = Constants.MONTHS_TRADITIONAL[month];
            }else if (language.contains("zh_CN")) {
                monthName = Constants.MONTHS_SIMPLIFIED[month];
            }else{
                monthName = Constants.MONTHS[month];
            }
            // The stored month always comes from the default array, whatever the display language.
            // getIdKeyServerAttr therefore matches it against the cached attribute values using
            // one fixed naming.
            String monthShort = Constants.MONTHS[month];
            // Example: picking 5 March 1990 with a default locale gives month 2 and shows the
            // third entry of MONTHS followed by " 5, 1990".
            tv_selected_dob.setText(monthName + " " + day + ", " + year);
            after_selection_dob.setVisibility(View.VISIBLE);
            selection_dob.setVisibility(View.GONE);
            if ("China".equalsIgnoreCase("China")) {
                after_selection_location.setVisibility(View.GONE);
                selection_china_location.setVisibility(View.VISIBLE);
            } else {
                after_selection_location.setVisibility(View.GONE);
                selection_location.setVisibility(View.VISIBLE);
            }
            // Each date pick overwrites the same three keys, so repeated picks keep the count at
            // three until a location is added.
            hashMapLocalOptions.put("birthday_day", String.valueOf(day));
            hashMapLocalOptions.put("birthday_month", monthShort);
            hashMapLocalOptions.put("birthday_year", String.valueOf(year));
            returnSize();
            CommonUtility.hideSoftKeyboard(getActivity(), parent);
        }
    }

    private void displayLocationSettingsRequest(Context context) {
    }

    /**
     * Returns the number of stored picks and updates the button alpha as a side effect. Example:
     * three birth date entries give 3, and the alpha becomes 0.36; adding the location marker
     * gives 4, and the alpha becomes 1.0. Alpha only dims the button: it stays clickable, and
     * onClick checks completeness itself.
     */
    private static int returnSize() {
        int i = 0;
        if (hashMapLocalOptions != null)
            i = hashMapLocalOptions.size();
        if (i >= 4) {
            bt_continue.setAlpha((float) 1.0);
        } else {
            bt_continue.setAlpha((float) 0.36);
        }
        return i;
    }

    /**
     * Shows both summary rows and hides both pickers, so the screen stays collapsed while the save
     * runs.
     */
    private void onContinue() {
        after_selection_dob.setVisibility(View.VISIBLE);
        after_selection_location.setVisibility(View.VISIBLE);
        selection_dob.setVisibility(View.GONE);
        selection_location.setVisibility(View.GONE);
    }
}
