/*
 * Shows the signed-in user's payment history as a paged list, loaded page by page from the
 * settings account manager. onCreate sets up the views and asks for the first page, and later
 * pages are requested as the user scrolls to the end of the list. Results arrive asynchronously as
 * EventBean messages on the EventBus and are handled in onEvent, which runs only between onStart
 * and onStop. The count and loading fields are shared between the scroll listener, callApi and
 * setAdapter to keep track of the page number and whether a request is in flight. The upgrade
 * button leads either to an alert or to UpgradePremiumActivity.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SettingsAccountManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.CustomLayoutManager;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.adapters.SettingsPaymentHistoryAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingsPaymentHistoryActivity extends BaseActivity implements View.OnClickListener {

    ImageButton backButton;
    private Button bt_browsemembers;
    private Context mContext;
    private SettingsAccountManager settingsAccountManager;
    RecyclerView recyclerView;
    private RelativeLayout parent;
    private SettingsPaymentHistoryAdapter settingsPaymentHistoryAdapter;
    private RelativeLayout lay_nomembers;
    private TextView tv_nomemtext;
    ArrayList<Object> items;
    private TextView text_heading;
    /**
     * Page number sent to getPayments, starting at 1. It is incremented only in setAdapter after a
     * page has been shown, so a request that fails or comes back empty asks for the same page
     * again next time.
     */
    private int count = 1;
    /**
     * True while a scroll-triggered page request is in flight. It blocks further paging requests,
     * skips the progress dialog, and tells setAdapter to refresh the existing adapter instead of
     * creating a new one.
     */
    private boolean loading = false;
    private CustomLayoutManager customLayoutManager;

    /**
     * Reads the cache manager's settingsCommonArrayList field again on every call and stores it in
     * items before returning it.
     */
    private ArrayList<Object> getPaymentArrayList() {
        items = ModelManager.getInstance().getCacheManager().
                settingsCommonArrayList;
        return items;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_settings_common);
        mContext = this;
        init();
        // isFirst is true only for this initial request and is passed through to getPayments.
        callApi(true);
    }

    private void init() {
        customLayoutManager = new CustomLayoutManager(mContext);
        settingsAccountManager =
                ModelManager.getInstance().getSettingsAccountManager();
        backButton = (ImageButton) findViewById(R.id.image_button_back);
        parent = (RelativeLayout) findViewById(R.id.parent);
        recyclerView = (RecyclerView) findViewById(R.id.rv_result_list);
        lay_nomembers = (RelativeLayout) findViewById(R.id.lay_nomembers);
        tv_nomemtext = (TextView) findViewById(R.id.tv_nomemtext);
        bt_browsemembers = (Button) findViewById(R.id.bt_browsemembers);
        text_heading = (TextView) findViewById(R.id.text_heading);
        recyclerView.setLayoutManager(customLayoutManager);
        recyclerView.setHasFixedSize(true);
        text_heading.setText(getString(R.string.payment_history));
        tv_nomemtext.setText(getString(R.string.no_payments_set));
        bt_browsemembers.setText(getString(R.string.upgrade_to_premium));
        bt_browsemembers.setOnClickListener(this);
        backButton.setOnClickListener(this);
        rvlistClickAndPag();

    }

    private void rvlistClickAndPag() {

        // on scrolling list
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = customLayoutManager.getChildCount();
                int totalItemCount = customLayoutManager.getItemCount();
                int firstVisibleItem = customLayoutManager.findFirstVisibleItemPosition();
                int pastVisiblesItems = customLayoutManager.findFirstVisibleItemPosition();

                // Only downward scrolls (dy > 0) can trigger the next page.
                if (dy > 0) //check for scroll down
                {

                    if (!loading) {
                        // Fires when the last child reaches the end of the data. For example, with
                        // 5 visible children, a first visible position of 15 and 20 items in
                        // total, 5 + 15 = 20 >= 20, so the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = true;
                            callApi(false);
                        }
                    }
                }
            }
        });
    }

    private void callApi(boolean isFirst) {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            // The progress dialog appears for the initial load but not for scroll paging, where
            // loading is already true. onEvent dismisses it.
            if (!loading)
                CommonUtility.showProgressDialog(mContext);
            String uid = SAPreferences.readString(mContext, "uid");
            settingsAccountManager.getPayments(mContext, "GET", uid,
                    String.valueOf(count),isFirst);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            // Clears the flag so that a later scroll can retry the request.
            loading = false;
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_button_back:
                finish();
                break;

            case R.id.bt_browsemembers:
                onUpgradeClick();
                break;
        }
    }

    private void onUpgradeClick() {
        String account_type = SAPreferences.readString(mContext, "account_type");
        boolean isComplete = ModelManager.getInstance().getCacheManager().
                isCompleteProfile();
        String isActivated = SAPreferences.readString(mContext, "is_activated");

        // An attractive-type account with an incomplete profile gets an alert instead of the
        // upgrade screen.
        if (account_type.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE) && !isComplete) {
            CommonUtility.showalert(mContext, mContext.getString(R.string.upgrade),
                    mContext.getString(R.string.sb_before_upgrademessage));


        } else {

            Intent intent = new Intent(this, UpgradePremiumActivity.class);
            startActivity(intent);
        }
    }

    /**
     * On the first page (loading false), creates the adapter over the cached list. On later pages
     * it only notifies the adapter that already exists. In both cases it then moves count on to
     * the next page.
     */
    private void setAdapter() {
        try {

            if (!loading) {
                settingsPaymentHistoryAdapter = new SettingsPaymentHistoryAdapter(mContext,
                        getPaymentArrayList());
                recyclerView.setAdapter(settingsPaymentHistoryAdapter);
            } else {
                settingsPaymentHistoryAdapter.notifyDataSetChanged();
            }
            count++;
            loading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Resets the stored login and session preference values before the user is sent to
     * registration.
     */
    private void clearAllData() {
        SAPreferences.putInteger(mContext, "pend_upgrade", 0);
        SAPreferences.putInteger(mContext, "is_logged", 0);
        SAPreferences.putString(mContext, "api_key", "");
        SAPreferences.putString(mContext, "api_secret", "");
    }

    @Subscribe
    public void onEvent(EventBean eventBean) {
        // Every event dismisses the progress dialog, including events whose key is not handled
        // below.
        CommonUtility.dismissProgressDialog();
        switch (eventBean.getKey()) {
            case 1401:
                // A tag of "no" shows the empty-state layout and the upgrade button. Any other tag
                // hides the empty state and shows the page.
                if (eventBean.getTagFragment().equalsIgnoreCase("no")) {
                    lay_nomembers.setVisibility(View.VISIBLE);
                    bt_browsemembers.setVisibility(View.VISIBLE);
                } else {
                    lay_nomembers.setVisibility(View.GONE);
                    setAdapter();
                }

                break;
            // Clears the stored session values, opens RegistrationActivity and closes this screen.
            case 40101013:
                clearAllData();
                startActivity(new Intent(mContext, RegistrationActivity.class));
                finish();
                break;
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // Register to receive messages.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }


}
