/*
 * Holds the user on a screen that asks them to re-enter their birth date and sends it to the
 * server for a recheck. The pick button opens a spinner date picker; the chosen date is shown as
 * MM/dd/yyyy and stored as epoch milliseconds. Confirm sends the stored user id with those
 * milliseconds, and the outcome returns as an EventBean: success starts a nag fetch and closes the
 * screen, failure shows a retry snackbar. Back presses are consumed, and the screen view, field
 * focus and confirm clicks are logged through logVysionEvent.
 */
package com.torrevel.seekingarrangement.views.activities;

import dagger.hilt.android.AndroidEntryPoint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.databinding.LayoutForcedCheckDobBinding;
import com.torrevel.seekingarrangement.helpers.GetVysionSessionId;
import com.torrevel.seekingarrangement.helpers.VysionEventConstruction;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.MetaDataModel;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.UserProfileManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

@AndroidEntryPoint(BaseActivity.class)
public class ForcedCheckDobActivity extends Hilt_ForcedCheckDobActivity implements View.OnClickListener {

    private LayoutForcedCheckDobBinding _binding;
    private Context mContext;
    private MetaDataModel metaDataModel = null;
    /**
     * Stays null until a date is picked, so confirming before picking sends nothing.
     */
    private Long dobInMillis = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        _binding = LayoutForcedCheckDobBinding.inflate(getLayoutInflater());
        setContentView(_binding.getRoot());
        init();
    }

    private void init() {
        handleBackPress();
        logVysionEvent("DOBRecheck", "DOBRecheck", "view", "");
        metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
        _binding.pickDob.setOnClickListener(this);
        _binding.confirmDob.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void handleBackPress() {
        // Back navigation is blocked until the birth date is confirmed
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Runs on the main thread once the recheck request answers; the progress dialog shown on
     * confirm is dismissed for any key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {
            // Key 58701069 moves on to refresh the user's data; key 58761069 only asks the user to
            // try again and leaves the screen open.
            case 58701069:
                fetchAndUpdateMetadata();
                break;

            case 58761069:
                CommonUtility.showSnackBar(_binding.getRoot(), getString(R.string.try_again));
                break;
        }
    }

    /**
     * Uses the context held by the cache manager, not this activity, for the network check,
     * progress dialog and nag request, because this activity finishes right after. Without network
     * nothing happens and the screen stays open.
     */
    private void fetchAndUpdateMetadata() {
        UserProfileManager userDataManager = ModelManager.getInstance().getUserProfileManager();
        Context cachedContext = ModelManager.getInstance().getCacheManager().getContext();
        if (CommonUtility.isNetworkAvailable(cachedContext)) {
            CommonUtility.showProgressDialogPay(cachedContext, getString(R.string.update_account_message), 1, null);
            userDataManager.getContextualNag(cachedContext, true);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.pickDob) {
            // Only today's month and day reach the picker; showDate fixes the default year at
            // 2000.
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);
            showDate(year, month, day, R.style.DatePickerSpinner);
            logVysionEvent("DOBRecheck-birthdayField", "birthdayField", "onFocus", "");
        } else if (id == R.id.confirmDob) {
            // Confirm does nothing until a date has been picked.
            if (dobInMillis == null)
                return;
            if (CommonUtility.isNetworkAvailable(mContext)) {
                CommonUtility.showProgressDialog(mContext);
                String uId = SAPreferences.readString(mContext, "uid");
                ModelManager.getInstance().getCommonAPIManager().forcedRecheckDobChallenge(uId, dobInMillis);
                logVysionEvent("DOBRecheck-confirm", "confirm", "click", "");

            } else {
                CommonUtility.showSnackBar(_binding.getRoot(), getString(R.string.check_connection));
            }
        }
    }

    void showDate(int year, int monthOfYear, int dayOfMonth, int spinnerTheme) {
        // maxDate takes a zero-based month, so 11 is December and the latest selectable day is 31
        // December 2004.
        new SpinnerDatePickerDialogBuilder()
                .context(mContext)
                .maxDate(2004, 11, 31)
                .callback(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Stores the date, then restyles the confirm button once a date exists.
                        setDateCall(year, monthOfYear, dayOfMonth);
                        _binding.confirmDob.setBackground(getResources().getDrawable(R.drawable.background_btn_effect));
                    }
                })
                .spinnerTheme(spinnerTheme)
                .defaultDate(2000, monthOfYear, dayOfMonth)
                .build()
                .show();


    }

    /**
     * Shifts the picker's zero-based month up by one and pads to two digits; for example year
     * 1999, month 0, day 5 gives "01/05/1999", which is shown and then parsed to milliseconds.
     */
    private void setDateCall(int year, int month, int day) {

        String month_str, day_str, year_str, dateStr;
        month_str = String.valueOf(month + 1);
        day_str = String.valueOf(day);
        year_str = String.valueOf(year);
        if (month_str.length() == 1)
            month_str = "0" + month_str;
        if (day_str.length() == 1)
            day_str = "0" + day_str;

        String birthDay = month_str + "/" + day_str + "/" + year_str;
        _binding.pickDob.setText(birthDay);
        dobInMillis = getMilliFromDate(birthDay);
    }

    /**
     * Every event is logged under the "DOBRecheck" screen name with the session id looked up again
     * on each call.
     */
    private void logVysionEvent(String eventAction, String behaviour, String forBehaviour, String customDimension2) {
        String vysionSessionId = GetVysionSessionId.getVysionSessionId();
        VysionEventConstruction.getInstance().vysionEventLog(this
                , eventAction
                , vysionSessionId
                , "DOBRecheck"
                , forBehaviour
                , behaviour
                , customDimension2);
    }

    /**
     * Parses MM/dd/yyyy in the device's default time zone and locale, so "01/05/1999" gives local
     * midnight of 5 January 1999 as epoch milliseconds.
     */
    public long getMilliFromDate(String dateText) {

        String DATE_FORMAT = "MM/dd/yyyy";

        Date date = null;

        // Parse the date string in the specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
        try {
            date = formatter.parse(dateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long timeInMilliseconds = date.getTime();
        Timber.e("timeInMillis=" + timeInMilliseconds);
        return timeInMilliseconds;
    }
}
