/*
 * Runs the membership upgrade screen: it requests subscription and one-time packages, shows them
 * in one or two tabs, and takes the user through card, CNY card or in-app store payment. Replies
 * from PaymentManager arrive as EventBus events in onEvent, keyed by number, while BillingManager
 * reports back through the BillingUpdatesListener callbacks. The two package lists, the selected
 * product id, the payment reference token, the SKU detail map and the last Purchase are shared
 * fields that these paths fill in order. A store purchase must go SKU query, then token request
 * (event 311981), then billing launch, then onPurchasesUpdated, then server confirmation (event
 * 3111 or 3112).
 */
package com.torrevel.seekingarrangement.views.activities;

import com.torrevel.seekingarrangement.kotlin.common.activities.WebViewActivity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.helpers.GetVysionSessionId;
import com.torrevel.seekingarrangement.helpers.KountSessionHelper;
import com.torrevel.seekingarrangement.helpers.VysionEventConstruction;
import com.torrevel.seekingarrangement.interfaces.BillingUpdatesListener;
import com.torrevel.seekingarrangement.interfaces.DialogListener;
import com.torrevel.seekingarrangement.interfaces.KountListener;
import com.torrevel.seekingarrangement.models.BillingNotificationModel;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.MetaDataModel;
import com.torrevel.seekingarrangement.models.NagBarModel;
import com.torrevel.seekingarrangement.models.PackagesModel;
import com.torrevel.seekingarrangement.models.WhyModel;
import com.torrevel.seekingarrangement.repositories.BillingManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.PaymentManager;
import com.torrevel.seekingarrangement.repositories.UserProfileManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.ConfigFile;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.FirebaseLogs;
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder;
import com.torrevel.seekingarrangement.views.adapters.PaymentPagerAdapter;
import com.torrevel.seekingarrangement.views.adapters.WhyPopupAdapter;
import com.torrevel.seekingarrangement.views.fragments.OneTimeFragment;
import com.torrevel.seekingarrangement.views.fragments.SubsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SubsOneTimePremiumActivity extends BaseActivity implements
        View.OnClickListener, TabLayout.OnTabSelectedListener, BillingUpdatesListener, ViewPager.OnPageChangeListener, DialogListener, KountListener {

    /**
     * Set to true by kickOut and back to false by its OK button; skuDetailsMapCreated reads it so
     * that a failed SKU query does not open a second alert over one already on screen.
     */
    boolean isAlreadyShowing = false;
    /**
     * One-time packages, replaced by event 1111 from event.getObject(); a null value means the
     * server sent no one-time packages, and that decides the tab layout.
     */
    private ArrayList<PackagesModel> packagesModelArrayList;
    /**
     * Subscription packages, replaced by event 1111 from event.getObject2(); null means no
     * subscription tab.
     */
    private ArrayList<PackagesModel> subsArrayList;
    private RelativeLayout parent;
    private ShimmerFrameLayout shimmer_view_container;
    private ImageButton backButton;
    private TabLayout tabLayout;
    private ViewPager vp_package;
    private Button button_continue;
    private TextView tv_vatdisclaimer;
    private PaymentManager paymentManager;
    private Context mContext;
    private Dialog mDialog;
    private RelativeLayout lay_cross_onhold;
    private TextView tv_whypre, tv_whydia;
    private BillingManager mBillingManager;
    private ArrayList<Fragment> fragmentList;
    /**
     * Comes from the "is_idv" intent extra and picks the ID verification package request, the
     * why-popup content, the screen title and, after success, the PaymentHistoryActivity route.
     */
    private boolean isIDV = false;
    /**
     * Set when the payment options dialog opens, so the billing launch in event 311981 uses the
     * product chosen before the token round trip.
     */
    private String sentProductId = "";
    /**
     * Empty until event 311981 delivers it; it is then passed to the billing launch, to the
     * confirmation body in callApiSA and to every Firebase payment log call.
     */
    private String paymentReferenceToken = "";
    private MetaDataModel metaDataModel = null;
    /**
     * Mirrors the flag from onBillingClientSetupFinished; event 311981 launches billing only while
     * it is true.
     */
    private boolean isClientConnected = false;
    private RelativeLayout header_nag_cms, lay_background_nag;
    private TextView tv_content;
    private ImageView iv_icon;
    private RelativeLayout lay_cross;
    /**
     * Read from the "from" extra in getData; the value "Upgrade to read" makes a successful
     * upgrade return result code 19 instead of just finishing.
     */
    private String from = "";
    private FirebaseLogs firebaseLogs;
    private KountSessionHelper kountSessionHelper;
    /**
     * startTime is stamped by collectKount; onKountCollection turns the elapsed milliseconds into
     * diffTime and whole seconds in secondsFinal, so 2500 ms logs as 2 s because toSeconds
     * truncates.
     */
    private long diffTime, secondsFinal, startTime;
    /**
     * Set to COMPLETED or ERROR in onKountCollection and passed to recordKountLogs as the
     * collection state.
     */
    private String KOUNTGENSTATE = "STARTED";
    /**
     * Only the value "SA" creates firebaseLogs in initBillingClient; with any other value
     * firebaseLogs stays null and every guarded logging call is skipped.
     */
    private String X_SITE_NAME = "SA";
    /**
     * Session id from onKountCollection; both request bodies add it under kount_session_identifier
     * only when it is not empty.
     */
    private String kountIdentifier = "";
    /**
     * Last Purchase given to onPurchasesUpdated, null included; event 3111 consumes it and
     * onDialogClick uses it to retry server confirmation.
     */
    private Purchase purchaseObj;
    /**
     * Filled as a side effect of returnPackagePosition and sent with the payment click events.
     */
    private String selectedPackageName = "";
    /**
     * Stays null until skuDetailsMapCreated succeeds; callApiToFetchToken will not start a store
     * payment while it is null or empty.
     */
    private Map<String, SkuDetails> mSkuDetailsMap = null;
    private NestedScrollView pendingOverlay;
    private TextView tvTitle, tvPackageDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_premium);
        mContext = this;
        CommonUtility.espressoAPIWait(true);
        initBillingClient();
        init();
        // Records a view event for the memberships screen each time the activity is created.
        logVysionEvent("billingMemberships", "", "Billing Memberships", "view", "STANDARD_UPGRADE");
    }

    /**
     * Binds every view, starts session collection, wires listeners and schedules the package
     * request; the listed view fields must be bound before whichToCall and handleWhyVisibility
     * change their text and gravity.
     */
    private void init() {
        kountSessionHelper = new KountSessionHelper(mContext, this);
        subsArrayList = new ArrayList<>();
        packagesModelArrayList = new ArrayList<>();
        metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
        paymentManager = ModelManager.getInstance().getPaymentManager();
        parent = findViewById(R.id.parent);
        shimmer_view_container = findViewById(R.id.shimmer_view_container);
        backButton = findViewById(R.id.image_button_back);
        tabLayout = findViewById(R.id.tabs_type);
        vp_package = findViewById(R.id.vp_package);
        button_continue = findViewById(R.id.button_continue);
        tv_vatdisclaimer = findViewById(R.id.tv_vatdisclaimer);
        tv_last = findViewById(R.id.tv_last);
        lay_billing = findViewById(R.id.lay_billing);
        tv_message = findViewById(R.id.tv_message);
        lay_cross_onhold = findViewById(R.id.lay_cross_onhold);
        tv_whypre = findViewById(R.id.tv_whypre);
        tv_whydia = findViewById(R.id.tv_whydia);
        header_nag_cms = findViewById(R.id.header_nag_cms);
        lay_background_nag = findViewById(R.id.lay_background_nag);
        tv_content = findViewById(R.id.tv_content);
        iv_icon = findViewById(R.id.iv_icon);
        lay_cross = findViewById(R.id.lay_cross);
        tvTitle = findViewById(R.id.tvTitle);
        pendingOverlay = findViewById(R.id.pendingOverlay);
        tvPackageDesc = findViewById(R.id.tvPackageDesc);
        // Stamps startTime and starts a fresh session collection whose id later arrives in
        // onKountCollection.
        collectKount();
        onClickListeners();
        // handleWhyVisibility runs before whichToCall so the ID verification branch can overwrite
        // the why-link layout it set.
        handleWhyVisibility();
        addPattern();
        whichToCall();
        // Registers this activity on a shared stack held by the cache manager, so code outside
        // this class can reach it while it stays open.
        ModelManager.getInstance().getCacheManager().chinagatewayActivityStack.add(this);
        // "from" is read here, after the request is scheduled; this is enough because it is first
        // read when event 1001 arrives.
        getData();

    }

    private void onClickListeners() {
        tabLayout.addOnTabSelectedListener(this);
        backButton.setOnClickListener(this);
        button_continue.setOnClickListener(this);
        tv_whypre.setOnClickListener(this);
        tv_whydia.setOnClickListener(this);
        lay_cross_onhold.setOnClickListener(this);
        lay_cross.setOnClickListener(this);
    }

    /**
     * Chooses which package list to request; when "is_idv" is present but false, neither request
     * is posted.
     */
    private void whichToCall() {
        Intent intent = getIntent();
        if (intent.hasExtra("is_idv")) {
            isIDV = intent.getBooleanExtra("is_idv", false);
            if (isIDV) {
                // Runs the request 500 ms later on the main thread; by then onStart has registered
                // the activity with EventBus, which is how the reply event 1111 or 1112 gets here.
                new Handler().postDelayed(() -> getIDVPackages(), 500);

                String getScrollPoint = new String(getString(R.string.why_id_ver));
                SpannableString spannableString = new SpannableString(getScrollPoint);
                // The underline covers the whole string, index 0 to its length, so the why-link
                // reads as a single link.
                spannableString.setSpan(new UnderlineSpan(), 0, getScrollPoint.length(), 0);
                tv_whypre.setText(spannableString);
                // ID verification has no diamond why-link, so only the centred premium link stays.
                tv_whydia.setVisibility(View.GONE);
                tv_whypre.setGravity(Gravity.CENTER);
            }
        } else
            new Handler().postDelayed(() -> getPackages(), 500);
    }

    private void getData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("from")) {
            from = intent.getStringExtra("from");
        }
    }

    private RelativeLayout lay_billing;
    private TextView tv_message, tv_last;

    /**
     * Runs after tv_message has its text: the title becomes bold in the accent colour and the help
     * text becomes a link to the feedback screen. Both strings are compiled as regular
     * expressions, so any regex characters in them, including the "." appended to bodyTitle,
     * follow regex rules when matched.
     */
    private void compilePattern(String title, String bodyTitle) {
        bodyTitle = bodyTitle + ".";
        Pattern links = Pattern.compile(title);
        new PatternEditableBuilder().addPattern(links, mContext.getResources().getColor(R.color.background42)).
                intoBold(tv_message);

        Pattern terms = Pattern.compile(bodyTitle);
        new PatternEditableBuilder().addPattern(terms, getResources().getColor(R.color.background33), view -> {
            Intent intent = new Intent(SubsOneTimePremiumActivity.this, RateAppSendFeedbackActivity.class);
            intent.putExtra("from", "help");
            startActivity(intent);
        }).into(tv_message);
    }

    /**
     * Builds a new BillingManager each time it is called, including the retry from
     * onBillingClientSetupFinished; with a site name other than "SA" the manager gets a null
     * logger.
     */
    private void initBillingClient() {
        if (X_SITE_NAME.equalsIgnoreCase("SA")) {
            firebaseLogs = new FirebaseLogs(mContext, X_SITE_NAME);
        }
        mBillingManager = new BillingManager(this, this, firebaseLogs);
    }

    /**
     * Shows the shimmer and asks the server for both package kinds; the reply arrives as event
     * 1111 with the lists, or 1112 when none are found. When offline only a snackbar appears: the
     * shimmer is not started and nothing retries.
     */
    private void getPackages() {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            startStopShimmer(true);
            String uid = SAPreferences.readString(mContext, "uid");
            paymentManager.getPackages(mContext, uid);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Same as getPackages but asks for ID verification packages; the reply uses the same event
     * keys.
     */
    private void getIDVPackages() {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            startStopShimmer(true);
            String uid = SAPreferences.readString(mContext, "uid");
            paymentManager.getIdVerificationPackages(mContext, uid);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Turns the review_pay_terms text inside tv_last into a link that opens the terms page in
     * WebViewActivity with "from" set to "privacy".
     */
    private void addPattern() {
        Pattern policy = Pattern.compile(getString(R.string.review_pay_terms));
        new PatternEditableBuilder().addPattern(policy, getResources().
                getColor(R.color.background42), view -> {
            Intent intent = new Intent(SubsOneTimePremiumActivity.this, WebViewActivity.class);
            intent.putExtra("from", "privacy");
            intent.putExtra("link", "https://www.sitename.example/terms/");
            startActivity(intent);
        }).into(tv_last);
    }

    /**
     * Shows the diamond why-link only for a generous account whose sex is Male, with the premium
     * link pushed right; everyone else gets one centred premium link. Any exception, such as a
     * null getter value, is swallowed and leaves the layout as inflated.
     */
    private void handleWhyVisibility() {
        try {
            if (metaDataModel != null) {
                if (metaDataModel.getAccount_type().equalsIgnoreCase(Constants.GENEROUS_TYPE) && metaDataModel.getSex().equalsIgnoreCase("Male")) {
                    tv_whydia.setVisibility(View.VISIBLE);
                    tv_whypre.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                } else {
                    tv_whydia.setVisibility(View.GONE);
                    tv_whypre.setGravity(Gravity.CENTER);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * While loading, the pager is INVISIBLE rather than GONE so it keeps its space and the page
     * does not jump when the packages arrive.
     */
    private void startStopShimmer(boolean start) {
        if (start) {
            shimmer_view_container.setVisibility(View.VISIBLE);
            shimmer_view_container.startShimmer();
            vp_package.setVisibility(View.INVISIBLE);
        } else {
            shimmer_view_container.setVisibility(View.GONE);
            shimmer_view_container.stopShimmer();
            shimmer_view_container.clearAnimation();
            vp_package.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the pager from the two lists. Both lists present gives Subs at tab 0 and One-time at
     * tab 1; one list present gives a single tab; both null gives a snackbar and an empty pager.
     * Exceptions are swallowed, so a failure leaves whatever tabs were already built.
     */
    private void setTabsAndData() {
        try {
            fragmentList = new ArrayList<>();
            if (packagesModelArrayList == null || subsArrayList == null) {
                if (packagesModelArrayList != null) {
                    fragmentList.add(0, new OneTimeFragment());
                } else if (subsArrayList != null) {
                    fragmentList.add(0, new SubsFragment());
                } else {
                    CommonUtility.showSnackBar(parent, "Error in fetching packages.");
                }
            } else {
                fragmentList.add(0, new SubsFragment());
                fragmentList.add(1, new OneTimeFragment());
            }
            // setupWithViewPager rebuilds the tabs from the adapter, so the tab labels below have
            // to be set after it or they would be overwritten.
            vp_package.setAdapter(new PaymentPagerAdapter(mContext, getSupportFragmentManager(), fragmentList));
            tabLayout.setupWithViewPager(vp_package);
            vp_package.addOnPageChangeListener(this);
            if (packagesModelArrayList != null && subsArrayList != null) {
                tabLayout.getTabAt(0).setText(getString(R.string.subs));
                tabLayout.getTabAt(1).setText(getString(R.string.onetime));
                ((SubsFragment) fragmentList.get(0)).setAdapter(subsArrayList);
                ((OneTimeFragment) fragmentList.get(1)).setAdapter(packagesModelArrayList);
                // The VAT note uses only the first package's tax rate and stays hidden when the
                // list is empty or that package has no taxes.
                if (packagesModelArrayList.size() > 0 && packagesModelArrayList.get(0).getTaxes() != null)
                    setTaxRate(packagesModelArrayList.get(0).getTaxes().getRate());
            } else if (packagesModelArrayList != null) {
                tabLayout.getTabAt(0).setText(getString(R.string.onetime));
                ((OneTimeFragment) fragmentList.get(0)).setAdapter(packagesModelArrayList);
                if (packagesModelArrayList.size() > 0 && packagesModelArrayList.get(0).getTaxes() != null)
                    setTaxRate(packagesModelArrayList.get(0).getTaxes().getRate());
            } else if (subsArrayList != null) {
                tabLayout.getTabAt(0).setText(getString(R.string.subs));
                ((SubsFragment) fragmentList.get(0)).setAdapter(subsArrayList);
                if (subsArrayList.size() > 0 && subsArrayList.get(0).getTaxes() != null)
                    setTaxRate(subsArrayList.get(0).getTaxes().getRate());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Turns a fraction into a percent by plain double concatenation, so 0.25 shows as "25.0%" in
     * the VAT disclaimer.
     */
    private void setTaxRate(double taxRate) {
        tv_vatdisclaimer.setVisibility(View.VISIBLE);
        String percantage = (taxRate * 100) + "%";
        tv_vatdisclaimer.setText(getString(R.string.does_include_vat) + " (" + percantage + ")");
    }

    /**
     * Public so the restart points (cancel, billing error, event 9737) can request a fresh session
     * id; the old id stays in kountIdentifier until the new one arrives.
     */
    public void collectKount() {
        startTime = System.currentTimeMillis();
        if (kountSessionHelper != null)
            kountSessionHelper.collectKount();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events posted while the activity is stopped are not delivered to it, because it is only
        // registered between onStart and onStop.
        EventBus.getDefault().register(this);
        CommonUtility.addFirebaseAnalytics(this, "Upgrade VC");
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles every server and payment reply on the main thread. The progress dialog is dismissed
     * first for every key, including keys with no case here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EventBean event) {
        CommonUtility.dismissProgressDialog();
        switch (event.getKey()) {
            // 1001 means the upgrade is done: the "Upgrade to read" caller gets a result, ID
            // verification moves on to payment history, and every other path logs premium status
            // and finishes.
            case 1001: {
                if (!from.isEmpty()) {
                    if (from.equalsIgnoreCase("Upgrade to read")) {
                        MetaDataModel metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
                        int is_premiumsa = metaDataModel.getIs_premium();

                        Intent intent = new Intent();
                        intent.putExtra("premiumStatus", is_premiumsa);
                        // Result code 19 carries premiumStatus read from the freshly cached
                        // metadata, so the caller can unlock content without its own request.
                        setResult(19, intent);
                        finish();
                    } else if (isIDV) {
                        startActivity(new Intent(this, PaymentHistoryActivity.class));
                        finish();
                    } else {
                        updateFbLogsAndFinish();
                    }
                } else if (isIDV) {
                    startActivity(new Intent(this, PaymentHistoryActivity.class));
                    finish();
                } else {
                    updateFbLogsAndFinish();
                }
                break;
            }
            case 1002:
                finish();
                break;
            // 1111 delivers the packages. Metadata is re-read before checkIfPendingPayment, the
            // lists are assigned before setTabsAndData uses them, and each list then gets its own
            // SKU query, true for subscriptions, whose result comes back through
            // skuDetailsMapCreated.
            case 1111:
                metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
                checkIfPendingPayment();
                startStopShimmer(false);
                packagesModelArrayList = (ArrayList<PackagesModel>) event.getObject();
                subsArrayList = (ArrayList<PackagesModel>) event.getObject2();
                setTabsAndData();
                if (subsArrayList != null) mBillingManager.querySkuDetails(true, subsArrayList);
                if (packagesModelArrayList != null)
                    mBillingManager.querySkuDetails(false, packagesModelArrayList);
                // Runs after the tabs are built so the billing banner or nag bar reads the
                // metadata refreshed above.
                parseNotBilling();
                break;
            case 1112:
                CommonUtility.showSnackBar(parent, getString(R.string.no_pck_found));
                break;
            // 3112 means server confirmation failed: dialog type 3 with this as listener lets
            // onDialogClick retry confirmation with purchaseObj, and the Firebase record is marked
            // failed.
            case 3112:
                CommonUtility.showProgressDialogPay(mContext, getString(R.string.payment_error), 3, this);
                if (firebaseLogs != null)
                    firebaseLogs.updatePaymentsFirebaseDB("false", "false", paymentReferenceToken);
                break;
            // 3111 means the server confirmed the purchase: it is consumed, the first SKU is
            // tracked and the pending-attempt flag is cleared so Continue works again. With a null
            // purchaseObj only the thank-you dialog and the log run.
            case 3111: {
                if (purchaseObj != null) {
                    mBillingManager.consumeNewBilling();
                    CommonUtility.customEventTrack(purchaseObj.getSkus().get(0), purchaseObj.getPackageName());
                    SAPreferences.putBoolean(mContext, "pending_payment_attempt", false);
                }
                CommonUtility.showProgressDialogPay(mContext, getString(R.string.thanks_for_pay), 2, this);
                CommonUtility.espressoAPIWait(false);
                if (firebaseLogs != null)
                    firebaseLogs.updatePaymentsFirebaseDB("true", "false", paymentReferenceToken);
                break;
            }
            // Only an empty response string shows the zero-amount receipt, with the transaction id
            // carried in the tag field.
            case 9736:
                if (event.getResponse().equalsIgnoreCase(""))
                    showNewSuccessful(event.getTagFragment());
                break;
            // Marks the payment record as timed_out and shows a generic retry alert.
            case 6756:
                if (firebaseLogs != null)
                    firebaseLogs.updatePaymentsFirebaseDB("timed_out", "false", paymentReferenceToken);
                CommonUtility.showalert(mContext, getString(R.string.some_went_wrong), getString(R.string.try_again));
                break;
            // The tag field holds the message for the blocking alert that closes the screen.
            case 311681:
                kickOut(getString(R.string.payment_error_initiate), event.getTagFragment());
                break;
            // 311981 delivers the payment reference token. Billing launches only when the client
            // is connected and the token is not empty; otherwise the token is stored and logged
            // and nothing else happens, so the user has to tap the payment option again.
            case 311981:
                paymentReferenceToken = event.getTagFragment();
                if (firebaseLogs != null)
                    firebaseLogs.logPaymentTokenFlow(paymentReferenceToken, true, "");
                if (isClientConnected && !CommonUtility.isEmpty(paymentReferenceToken))
                    mBillingManager.onCLickNewBillingLaunch(sentProductId, paymentReferenceToken);
                CommonUtility.espressoAPIWait(false);
                break;
            // Clears all stored user data and restarts at registration, finishing this screen so
            // back cannot return to it.
            case 40101013:
                CommonUtility.clearAllData(mContext);
                startActivity(new Intent(mContext, RegistrationActivity.class));
                finish();
                break;
            case 9301:
                CommonUtility.showProgressDialogPay(mContext, getString(R.string.desc_wifi_payment_errror), 3, this);
                break;
            // A card payment error starts a new session collection, so the next attempt sends a
            // fresh session id.
            case 9737:
                collectKount();
                CommonUtility.showSnackBar(parent, getString(R.string.error_make_ccpayment));
                break;
            // Billing maintenance shows a blocking notice and closes the screen.
            case 301681:
                kickOut(getString(R.string.notice), getString(R.string.bill_maintenance));
                break;
            // Fills the pending-payment description only when a price arrives, e.g. price "9.99"
            // gives partOne + " 9.99 " + partTwo.
            case 41013892:
                String price = event.getTagFragment();
                if (!CommonUtility.isEmpty(price)) {
                    String partOne = getString(R.string.label_latest_sub_part);
                    String partTwo = getString(R.string.label_latest_sub_part_two);
                    tvPackageDesc.setText(partOne + " " + price + " " + partTwo);
                }
                break;
        }
    }

    /**
     * With a pending membership payment the overlay covers the packages and the latest
     * subscription is requested; otherwise the normal title shows and the overlay is hidden. The
     * ID verification title wins in both cases. Nothing changes while metaDataModel is null.
     */
    private void checkIfPendingPayment() {
        if (metaDataModel != null) {
            boolean isPendingPay = metaDataModel.isHas_pending_membership_payment();
            Timber.e("isPendingPay" + isPendingPay);
            if (isPendingPay) {
                tvTitle.setText(getString(R.string.payment_status_label));
                pendingOverlay.setVisibility(View.VISIBLE);
                String uid = SAPreferences.readString(mContext, "uid");
                paymentManager.fetchLatestSubscription(uid);
            } else {
                tvTitle.setText(getString(R.string.upgrade_your_account));
                pendingOverlay.setVisibility(View.GONE);
            }
            if (isIDV) tvTitle.setText(getString(R.string.id_verification));

        }

    }

    /**
     * The second flag records whether cached metadata now shows premium (is_premium == 1); any
     * exception, such as null metadata, logs "true","false". finish is delayed 200 ms after the
     * log call is made.
     */
    private void updateFbLogsAndFinish() {
        try {
            int isPremiumMemberLatest = ModelManager.getInstance().getCacheManager().getMetaDataModel().getIs_premium();
            if (isPremiumMemberLatest == 1) {
                if (firebaseLogs != null)
                    firebaseLogs.updatePaymentsFirebaseDB("true", "true", paymentReferenceToken);
            } else {
                if (firebaseLogs != null)
                    firebaseLogs.updatePaymentsFirebaseDB("true", "false", paymentReferenceToken);
            }
        } catch (Exception e) {
            if (firebaseLogs != null)
                firebaseLogs.updatePaymentsFirebaseDB("true", "false", paymentReferenceToken);
        }
        new Handler().postDelayed(this::finish, 200);
    }

    /**
     * Receipt for a zero-cost upgrade: amounts are fixed at 0.00 and the VAT row is hidden. Both
     * buttons close it and refresh account metadata through fetchAndUpdateMetadata.
     */
    private void showNewSuccessful(String transactionID) {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.succes_card_payment);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
        TextView tv_itemprice = dialog.findViewById(R.id.tv_itemprice);
        TextView tv_totalA = dialog.findViewById(R.id.tv_totalA);
        TextView tv_ref = dialog.findViewById(R.id.tv_ref);
        RelativeLayout lay_vat = dialog.findViewById(R.id.lay_vat);
        tv_ref.setText(getString(R.string.trans_ref) + " " + transactionID);
        lay_vat.setVisibility(View.GONE);
        tv_itemprice.setText("$ 0.00 USD/30 " + getString(R.string.days));
        tv_totalA.setText("$ 0.00 USD");
        Button button_ok = dialog.findViewById(R.id.button_ok);
        RelativeLayout btn_close = dialog.findViewById(R.id.button_close);
        button_ok.setOnClickListener(v -> {
            dialog.dismiss();
            fetchAndUpdateMetadata();
        });
        btn_close.setOnClickListener(v -> {
            dialog.dismiss();
            fetchAndUpdateMetadata();
        });
        dialog.show();
    }

    /**
     * The alert cannot be cancelled, so its OK button is the only way out, and that also finishes
     * the activity.
     */
    private void kickOut(String title, String msg) {
        isAlreadyShowing = true;
        androidx.appcompat.app.AlertDialog.Builder builderInner = new androidx.appcompat.app.AlertDialog.Builder(SubsOneTimePremiumActivity.this);
        builderInner.setTitle(title);
        builderInner.setCancelable(false);
        builderInner.setMessage(msg);
        builderInner.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            isAlreadyShowing = false;
            dialog.dismiss();
            finish();
        });
        builderInner.show();
    }

    /**
     * Shows a type 1 progress dialog with no listener and asks for the contextual nag with a
     * refresh flag; offline it only shows a snackbar.
     */
    private void fetchAndUpdateMetadata() {
        UserProfileManager profileManager = ModelManager.getInstance().getUserProfileManager();
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialogPay(mContext, getString(R.string.update_account_message), 1, null);
            profileManager.getContextualNag(mContext, true);
        } else CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
    }

    /**
     * Returns the index of the first package flagged selected, or 0 when none is flagged or the
     * list is null; e.g. flags false, true, true give 1. selectedPackageName changes only when a
     * flagged package is found, so it can keep an older name.
     */
    public int returnPackagePosition(boolean subs) {
        int selectedPosition = 0;
        if (subs) {
            if (subsArrayList != null) {
                for (int i = 0; i < subsArrayList.size(); i++) {
                    boolean isSelectedd = subsArrayList.get(i).isSelected();
                    if (isSelectedd) {
                        selectedPosition = i;
                        selectedPackageName = subsArrayList.get(i).getDisplay_name();
                        break;
                    }
                }
            }
        } else {
            if (packagesModelArrayList != null) {
                for (int i = 0; i < packagesModelArrayList.size(); i++) {
                    boolean isSelectedd = packagesModelArrayList.get(i).isSelected();
                    if (isSelectedd) {
                        selectedPosition = i;
                        selectedPackageName = packagesModelArrayList.get(i).getDisplay_name();
                        break;
                    }
                }
            }
        }
        Log.e("selectedPosition", selectedPosition + "");
        return selectedPosition;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_continue:
                boolean isExtra = checkforExtraUpgradeDaysScene();
                if (!isExtra) {
                    onCLickProceedOptions();
                    checkForProratedDiamond();
                }
                break;
            case R.id.image_button_back:
                onBackPressed();
                break;
            case R.id.lay_cross_onhold:
                lay_billing.setVisibility(View.GONE);
                break;
            case R.id.lay_cross:
                closeNagBar();
                break;
            case R.id.tv_whydia:
                showWhyPopup(getString(R.string.why_dia));
                logVysionEvent("billingMemberships-whyDiamond", "Why Diamond", "Billing Membership", "click", "");
                break;
            case R.id.tv_whypre:
                if (isIDV) {
                    showWhyPopup("id_verification");
                    logVysionEvent("billingMemberships-whyIDV", "Why IdVerification", "Billing Membership", "click", "");
                } else {
                    showWhyPopup(getString(R.string.why_prem));
                    logVysionEvent("billingMemberships-whyPremium", "Why Premium", "Billing Membership", "click", "");
                }
                break;
        }
    }

    /**
     * True only when there is exactly one one-time package, it is Diamond and its extra-days value
     * is a positive integer; e.g. "7" builds the description with "7" and bolds "7 days". The
     * popup then replaces the normal payment options.
     */
    private boolean checkforExtraUpgradeDaysScene() {
        if (packagesModelArrayList != null && !packagesModelArrayList.isEmpty() && packagesModelArrayList.size() == 1) {
            if (packagesModelArrayList.get(0).getType().equalsIgnoreCase("Diamond")) {
                String extraDays = this.packagesModelArrayList.get(0).getDiamond_upgrade_extra_days();
                String currency = this.packagesModelArrayList.get(0).getCurrency();
                String currencySymbol = this.packagesModelArrayList.get(0).getCurrency_html();
                String token = this.packagesModelArrayList.get(0).getPaymentUid();
                if (extraDays != null && !extraDays.isEmpty()) {
                    if (Integer.parseInt(extraDays) > 0) {
                        String descAm = getString(R.string.prorated_days_partone) + " " + extraDays + " " + getString(R.string.prorated_days_parttwo);
                        // The token passed on is the package's payment uid, which
                        // makePaymentUsingToken sends as membership_uid.
                        showConfirmUpgradeForDiamond(getString(R.string.good_news), descAm, extraDays + " " + getString(R.string.days), currency, currencySymbol, token);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Confirmation popup for the extra-days upgrade: the total shows 0 in the package currency,
     * built as HTML so the currency symbol entity renders, and only the confirm button starts the
     * token payment.
     */
    private void showConfirmUpgradeForDiamond(String title, String desc, String daysExtra, String currency, String currencySymbol, String token) {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.prorated_days_popup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_desc = dialog.findViewById(R.id.tv_desc);
        TextView tv_price_extra = dialog.findViewById(R.id.tv_price_extra);
        tv_price_extra.setVisibility(View.VISIBLE);
        tv_price_extra.setText(Html.fromHtml("Total Price: " + currencySymbol + "0 " + currency));
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        Button button_okay = dialog.findViewById(R.id.button_okay);
        button_okay.setText(getString(R.string.conf_upgrade));
        tv_title.setText(title);
        tv_desc.setText(desc);
        Pattern links = Pattern.compile(daysExtra);
        new PatternEditableBuilder().addPattern(links, mContext.getResources().getColor(R.color.background42)).intoBold(tv_desc);
        button_okay.setOnClickListener(v -> {
            dialog.dismiss();
            makePaymentUsingToken(token);
        });
        iv_close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Pays with a stored card through the "cc" url request; the selected tab position decides the
     * auto-renew flag in the body.
     */
    private void makePaymentUsingToken(String token) {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext, true, getString(R.string.process_payments));
            String uid = SAPreferences.readString(mContext, "uid");
            int selectedTabPosition = tabLayout.getSelectedTabPosition();
            paymentManager.fetchUrlString(mContext, uid, returnInputBodyForTokenPay(selectedTabPosition, token), "cc");
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Tab position 0 sends is_auto_renew 1 and any other position sends 0. One generated uid is
     * used both as url_token and inside the return and cancel urls, so the server can match the
     * redirect to this request.
     */
    private HashMap<String, Object> returnInputBodyForTokenPay(int selectedTabPosition, String token) {
        HashMap<String, Object> inputObject = new HashMap<>();
        String uuidForUrl = CommonUtility.guid();
        try {
            inputObject.put("platform", "android");
            inputObject.put("app_version", CommonUtility.appVersion(mContext));
            if (selectedTabPosition == 0)
                inputObject.put("is_auto_renew", 1);
            else
                inputObject.put("is_auto_renew", 0);
            inputObject.put("membership_uid", token);
            if (metaDataModel != null)
                if (metaDataModel.getEmail() != null)
                    inputObject.put("email", metaDataModel.getEmail());
            inputObject.put("cardReference", 1);
            inputObject.put("url_token", uuidForUrl);
            if (!CommonUtility.isEmpty(kountIdentifier))
                inputObject.put("kount_session_identifier", kountIdentifier);
            inputObject.put("returnUrl", returnCancelURL(token, "success", uuidForUrl));
            inputObject.put("cancelUrl", returnCancelURL(token, "cancel", uuidForUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("tokenPayInput", inputObject.toString());
        return inputObject;
    }

    /**
     * "cancel", ignoring case, builds the cancel redirect with cc=1; any other type builds the
     * success redirect, e.g. type "success" with uid U and token T gives
     * .../billing/redirect/success/U?purchase_type=memberships&package_uid=T.
     */
    private String returnCancelURL(String token, String type, String uuidForUrl) {

        if (type.equalsIgnoreCase("cancel"))
            return ConfigFile.getInstance().getServerUrl() + "billing/redirect/cancel/"
                    + uuidForUrl + "?purchase_type=memberships" + "&package_uid=" + token + "&cc=1";
        else
            return ConfigFile.getInstance().getServerUrl() + "billing/redirect/success/"
                    + uuidForUrl + "?purchase_type=memberships" + "&package_uid=" + token;
    }

    /**
     * Looks at the selected one-time package, either with a single tab labelled One-time or on tab
     * 1 of two, and shows the prorated popup when it is Diamond and its prorated days are neither
     * empty nor "0". The two cases differ only in the popup title.
     */
    private boolean checkForProratedDiamond() {
        int currentSelectedTabType = tabLayout.getSelectedTabPosition();
        if (tabLayout.getTabCount() == 1) {
            String upgradeText = tabLayout.getTabAt(0).getText().toString();
            // The single-tab case is recognised by comparing the tab label to "One-time" ignoring
            // case, so it depends on R.string.onetime producing that text.
            if (upgradeText.equalsIgnoreCase("One-time")) {
                if (packagesModelArrayList != null && !packagesModelArrayList.isEmpty()) {
                    int selectedPositionPackage = returnPackagePosition(false);
                    if (packagesModelArrayList.get(selectedPositionPackage).getType().equalsIgnoreCase("Diamond")) {
                        String extraDays = this.packagesModelArrayList.get(selectedPositionPackage).getDiamond_upgrade_prorated_days();
                        if (!CommonUtility.isEmpty(extraDays) && !extraDays.equalsIgnoreCase("0")) {
                            String descAm = getString(R.string.prorated_days_partone) + " " + extraDays + " " + getString(R.string.prorated_days_parttwo);
                            showProRatedDaysPopup(getString(R.string.good_news), descAm, extraDays + " " + getString(R.string.days));
                            return true;
                        }
                    }
                }
            }
        } else if (currentSelectedTabType == 1) {
            if (packagesModelArrayList != null && !packagesModelArrayList.isEmpty()) {
                int selectedPositionPackage = returnPackagePosition(false);

                if (packagesModelArrayList.get(selectedPositionPackage).getType().equalsIgnoreCase("Diamond")) {
                    String extraDays = this.packagesModelArrayList.get(selectedPositionPackage).getDiamond_upgrade_prorated_days();
                    if (!CommonUtility.isEmpty(extraDays) && !extraDays.equalsIgnoreCase("0")) {
                        String descAm = getString(R.string.prorated_days_partone) + " " + extraDays + " " + getString(R.string.prorated_days_parttwo);

                        showProRatedDaysPopup(getString(R.string.upgrade_to_diamond), descAm, extraDays + " " + getString(R.string.days));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A stored pending-payment attempt blocks every path with an alert. Otherwise the list is
     * picked by tab: a single tab not labelled One-time, or tab 0 of two, uses subscriptions; a
     * single One-time tab, or tab 1, uses one-time packages.
     */
    private void onCLickProceedOptions() {
        boolean isPendingAttempt = SAPreferences.getBoolean(mContext, "pending_payment_attempt");
        int selectedPosition;
        int selectedTabType = tabLayout.getSelectedTabPosition();
        if (tabLayout.getTabCount() == 1) {
            String upgradeText = tabLayout.getTabAt(0).getText().toString();
            if (upgradeText.equalsIgnoreCase("One-time")) {
                if (!isPendingAttempt) {
                    if (packagesModelArrayList != null) {
                        selectedPosition = returnPackagePosition(false);
                        if (!packagesModelArrayList.isEmpty()) {
                            openPaymentModesAsPerCountry(packagesModelArrayList.get(selectedPosition).getProduct_id(), packagesModelArrayList.get(selectedPosition).getCurrency(), selectedTabType);
                        }
                    }
                } else
                    CommonUtility.showalert(mContext, "", getString(R.string.pend_pay_attempts));

            } else {
                if (!isPendingAttempt) {
                    if (subsArrayList != null) {
                        selectedPosition = returnPackagePosition(true);
                        if (!subsArrayList.isEmpty()) {
                            openPaymentModesAsPerCountry(subsArrayList.get(selectedPosition).getProduct_id(), subsArrayList.get(selectedPosition).getCurrency(), selectedTabType);
                        }
                    }
                } else
                    CommonUtility.showalert(mContext, "", getString(R.string.pend_pay_attempts));
            }
        } else {
            switch (selectedTabType) {
                case 0:
                    if (!isPendingAttempt) {
                        if (subsArrayList != null) {
                            selectedPosition = returnPackagePosition(true);
                            if (!subsArrayList.isEmpty()) {
                                openPaymentModesAsPerCountry(subsArrayList.get(selectedPosition).getProduct_id(), subsArrayList.get(selectedPosition).getCurrency(), selectedTabType);
                            }
                        }
                    } else
                        CommonUtility.showalert(mContext, "", getString(R.string.pend_pay_attempts));
                    break;
                case 1:
                    if (!isPendingAttempt) {
                        if (packagesModelArrayList != null) {
                            selectedPosition = returnPackagePosition(false);
                            if (!packagesModelArrayList.isEmpty()) {
                                openPaymentModesAsPerCountry(packagesModelArrayList.get(selectedPosition).getProduct_id(), packagesModelArrayList.get(selectedPosition).getCurrency(), selectedTabType);
                            }
                        }
                    } else
                        CommonUtility.showalert(mContext, "", getString(R.string.pend_pay_attempts));
                    break;
            }
        }
    }

    /**
     * Body for the store payment token request; priceDetails is the map built from the SKU details
     * for this product.
     */
    private HashMap<String, Object> inputInitiateObject(String platform, String appVersion, String productUId, HashMap<String, Object> priceDetails) {
        HashMap<String, Object> inputObject = new HashMap<>();
        try {
            inputObject.put("platform", platform);
            inputObject.put("app_version", appVersion);
            inputObject.put("product_id", productUId);
            if (!CommonUtility.isEmpty(kountIdentifier))
                inputObject.put("kount_session_identifier", kountIdentifier);
            inputObject.put("priceDetails", priceDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("inputNewtoken", inputObject.toString());
        return inputObject;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        logVysionEvent("back-billing-memberships", "", "Billing Membership", "back", "Back");
        finish();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Packages priced in CNY open the card-only dialog; every other currency opens the card or
     * store dialog, which also stores sentProductId.
     */
    private void openPaymentModesAsPerCountry(String sentProductId, String currency, int selectedTabPosition) {
        if (currency.equalsIgnoreCase("CNY")) {
            dialogChina(selectedTabPosition);
        } else {
            dialogSubAndCCPay(sentProductId, selectedTabPosition);
        }
    }

    /**
     * Copied from cached metadata each time the payment dialog opens and used only to hide the
     * store option for subscriptions.
     */
    int isAutoRenew = 0;
    int isPremium = 0;

    /**
     * Opens the full-screen payment options. A One-time-only tab hides the card option unless the
     * first package is ID verification, a single subscription tab hides the store option, and on
     * two tabs one-time hides card while a subscription for an auto-renewing or premium user hides
     * the store. If metadata disables store payments, card is forced visible last, overriding all
     * of that.
     */
    public void dialogSubAndCCPay(String sendingProductID, int selectedTabType) {
        sentProductId = sendingProductID;
        mDialog = new Dialog(mContext, R.style.DialogThemeFullScreen);
        mDialog.setContentView(R.layout.payment_dialog_china_other);
        RelativeLayout lay_close = mDialog.findViewById(R.id.lay_close);
        RelativeLayout lay_creditcard = mDialog.findViewById(R.id.lay_creditcard);
        RelativeLayout lay_paypal = mDialog.findViewById(R.id.lay_paypal);
        RelativeLayout lay_googleplaystore = mDialog.findViewById(R.id.lay_googleplaystore);
        TextView tv_gpay_disclaimer = mDialog.findViewById(R.id.tv_gpay_disclaimer);
        lay_paypal.setVisibility(View.GONE);
        if (metaDataModel != null) {
            isAutoRenew = metaDataModel.getIs_auto_renew();
            isPremium = metaDataModel.getIs_premium();
        }
        if (tabLayout.getTabCount() == 1) {
            String upgradeText = tabLayout.getTabAt(0).getText().toString();
            if (upgradeText.equalsIgnoreCase("One-time")) {
                lay_creditcard.setVisibility(View.GONE);
                tv_gpay_disclaimer.setText(getString(R.string.upgrade_note_boost));
                // This calls the isIDV() method, which checks the first one-time package's type,
                // not the isIDV field set from the intent.
                if (isIDV()) lay_creditcard.setVisibility(View.VISIBLE);
            } else {
                lay_googleplaystore.setVisibility(View.GONE);
                tv_gpay_disclaimer.setVisibility(View.GONE);
            }
        } else {
            if (selectedTabType == 1) {
                lay_creditcard.setVisibility(View.GONE);
                tv_gpay_disclaimer.setText(getString(R.string.upgrade_note_boost));
            } else if (selectedTabType == 0) {
                if (isAutoRenew == 1 || isPremium == 1) {
                    lay_googleplaystore.setVisibility(View.GONE);
                    tv_gpay_disclaimer.setVisibility(View.GONE);
                }
            }
        }
        if (metaDataModel != null) {
            if (!metaDataModel.isGp_payment_enabled()) {
                lay_googleplaystore.setVisibility(View.GONE);
                tv_gpay_disclaimer.setVisibility(View.GONE);
                lay_creditcard.setVisibility(View.VISIBLE);
            }
        }
        lay_creditcard.setOnClickListener(v -> {
            // Devices at or below API 20 (KITKAT_WATCH) get a blocking alert that closes the
            // screen instead of the card flow.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                kickOut("Not Supported", "Please upgrade your OS version to use this feature.");
            } else {
                lay_creditcard.setSelected(true);
                lay_paypal.setSelected(false);
                lay_googleplaystore.setSelected(false);
                Intent intent = new Intent(mContext, CCPaymentsActivity.class);
                if (isIDV) intent.putExtra("from", "idv");
                else intent.putExtra("from", "normal");
                // The extras tell CCPaymentsActivity which list to show and which index is
                // selected; the rule matches onCLickProceedOptions, so a single tab not labelled
                // One-time also sends the subscription list.
                if (selectedTabType == 0) {
                    if (tabLayout.getTabCount() == 1) {
                        String upgradeText = tabLayout.getTabAt(0).getText().toString();
                        if (upgradeText.equalsIgnoreCase("One-time")) {
                            intent.putExtra("type", "one-time");
                            intent.putParcelableArrayListExtra("list_data", packagesModelArrayList);
                            intent.putExtra("posSelected", returnPackagePosition(false));
                        } else {
                            intent.putExtra("type", "subs");
                            intent.putExtra("posSelected", returnPackagePosition(true));
                            intent.putParcelableArrayListExtra("list_data", subsArrayList);
                        }
                    } else {
                        intent.putExtra("type", "subs");
                        intent.putExtra("posSelected", returnPackagePosition(true));
                        intent.putParcelableArrayListExtra("list_data", subsArrayList);
                    }
                } else {
                    intent.putExtra("type", "one-time");
                    intent.putParcelableArrayListExtra("list_data", packagesModelArrayList);
                    intent.putExtra("posSelected", returnPackagePosition(false));
                }
                logVysionEvent("billingMemberships-purchase-cc-proceed", "CreditCard Payment", "Billing Memberships", "click", "", "STANDARD_UPGRADE", selectedPackageName, sentProductId);
                startActivity(intent);
                mDialog.dismiss();
            }
        });
        // The store option asks the server for a payment token first; billing is launched later
        // from event 311981. The dialog closes even when offline.
        lay_googleplaystore.setOnClickListener(v -> {
            CommonUtility.espressoAPIWait(true);
            lay_creditcard.setSelected(false);
            lay_paypal.setSelected(false);
            lay_googleplaystore.setSelected(true);
            if (CommonUtility.isNetworkAvailable(mContext)) {
                callApiToFetchToken(sentProductId);
                logVysionEvent("billingMemberships-purchase-gpay", "Google Payment", "Billing Memberships", "click", "", "STANDARD_UPGRADE", selectedPackageName, sentProductId);
            } else
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            mDialog.dismiss();
        });
        lay_close.setOnClickListener(v -> mDialog.dismiss());

        mDialog.show();
    }

    /**
     * Needs a non-empty SKU map and non-empty price details for the product before asking for a
     * token. An empty map or empty details show the package error alert and close the screen; null
     * details do nothing at all.
     */
    private void callApiToFetchToken(String productUId) {
        if (isSkuMapExists()) {
            String uid = SAPreferences.readString(mContext, "uid");
            HashMap<String, Object> priceDetails = CommonUtility.priceDetailsObj(productUId, mSkuDetailsMap);
            if (priceDetails != null) {
                if (priceDetails.size() > 0) {
                    CommonUtility.showProgressDialogPay(mContext, getString(R.string.generatetoken_message), 1, null);
                    paymentManager.initiateNewPaymentToken(mContext, uid, inputInitiateObject("android", CommonUtility.appVersion(mContext), productUId, priceDetails));
                } else {
                    kickOut(getString(R.string.warning), getString(R.string.pac_auth_error));
                }
            }
        } else {
            kickOut(getString(R.string.warning), getString(R.string.pac_auth_error));
        }
    }

    private boolean isSkuMapExists() {
        if (mSkuDetailsMap != null)
            return mSkuDetailsMap.size() > 0;
        return false;
    }

    /**
     * Card-only dialog for CNY prices: the other two options are hidden, and it does not set
     * sentProductId or pass the ID verification origin.
     */
    public void dialogChina(int selectedTabType) {

        mDialog = new Dialog(mContext, R.style.DialogThemeFullScreen);
        mDialog.setContentView(R.layout.payment_dialog_china);
        RelativeLayout lay_close = mDialog.findViewById(R.id.lay_close);
        RelativeLayout lay_creditcard = mDialog.findViewById(R.id.lay_creditcard);
        RelativeLayout lay_alipay = mDialog.findViewById(R.id.lay_alipay);
        RelativeLayout lay_unionpay = mDialog.findViewById(R.id.lay_unionpay);
        lay_alipay.setVisibility(View.GONE);
        lay_unionpay.setVisibility(View.GONE);
        lay_creditcard.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                kickOut("Not Supported", "Please upgrade your OS version to use this feature.");
            } else {
                lay_creditcard.setSelected(true);
                lay_alipay.setSelected(false);
                lay_unionpay.setSelected(false);
                // The dialog is dismissed before the card screen starts, so it is not left open
                // behind it.
                mDialog.dismiss();
                Intent intent = new Intent(mContext, CCPaymentsActivity.class);
                intent.putExtra("from", "normal");

                if (selectedTabType == 0) {
                    if (tabLayout.getTabCount() == 1) {
                        String upgradeText = tabLayout.getTabAt(0).getText().toString();
                        if (upgradeText.equalsIgnoreCase("One-time")) {
                            intent.putExtra("type", "one-time");
                            intent.putParcelableArrayListExtra("list_data", packagesModelArrayList);
                            intent.putExtra("posSelected", returnPackagePosition(false));
                        } else {
                            intent.putExtra("type", "subs");
                            intent.putExtra("posSelected", returnPackagePosition(true));
                            intent.putParcelableArrayListExtra("list_data", subsArrayList);
                        }
                    } else {
                        intent.putExtra("type", "subs");
                        intent.putExtra("posSelected", returnPackagePosition(true));
                        intent.putParcelableArrayListExtra("list_data", subsArrayList);
                    }
                } else {
                    intent.putExtra("type", "one-time");
                    intent.putParcelableArrayListExtra("list_data", packagesModelArrayList);
                    intent.putExtra("posSelected", returnPackagePosition(false));
                }
                startActivity(intent);
            }
        });
        lay_close.setOnClickListener(v -> mDialog.dismiss());

        mDialog.show();
    }

    /**
     * Sends the purchase and reference token to the confirm-payment endpoint; the reply arrives as
     * event 3111 or 3112. Offline, dialog type 3 lets onDialogClick retry with purchaseObj.
     */
    private void callApiSA(Purchase purchase) {
        PaymentManager paymentManager = ModelManager.getInstance().getPaymentManager();
        String uid = SAPreferences.readString(mContext, "uid");
        if (CommonUtility.isNetworkAvailable(mContext)) {
            paymentManager.upgradeUserAfterPaymentSuccessfull(mContext, uid, CommonUtility.inputBody(mContext, purchase, paymentReferenceToken), "billing/mobile/confirm-payment/");
            if (firebaseLogs != null) {
                firebaseLogs.logPaymentsFirebaseDB(purchase, paymentReferenceToken);
            }
        } else {
            CommonUtility.showProgressDialogPay(mContext, getString(R.string.desc_wifi_payment_errror), 3, this);
        }
    }

    @Override
    public void onDestroy() {
        if (mBillingManager != null) {
            mBillingManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBillingClientSetupFinished(boolean isSUbsRecurring) {
        Log.e("callBack", "IABSetup");
        isClientConnected = isSUbsRecurring;
        if (!isClientConnected) {
            initBillingClient();
        }
    }

    @Override
    public void skuDetailsMapCreated(boolean isSuccessfull, String message, Map<String, SkuDetails> skuDetailsMapp) {
        if (isSuccessfull) {
            mSkuDetailsMap = skuDetailsMapp;
        } else {
            if (!isAlreadyShowing)
                kickOut(getString(R.string.pac_auth_error), message);
        }
        CommonUtility.espressoAPIWait(false);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, Purchase purchase, int billingResponseCode, String messageReason) {
        purchaseObj = purchase;
        // 0: cancelled by the user, 1: purchased, 2: billing error
        switch (responseCode) {
            case 0:
                // A cancelled order starts a new session collection for the next attempt and logs
                // the cancel against the current token.
                collectKount();
                CommonUtility.showSnackBar(parent, getString(R.string.cancelled_order_txt));

                if (firebaseLogs != null)
                    firebaseLogs.updatePaymentTokenFlow("Order cancelled.", paymentReferenceToken);
                break;
            case 1:
                // A purchased result with a Purchase goes to server confirmation; a null Purchase
                // is only logged, so no event ever follows it.
                CommonUtility.espressoAPIWait(true);
                if (purchase != null) {
                    callApiSA(purchase);
                    if (firebaseLogs != null)
                        firebaseLogs.updatePaymentTokenFlow(purchase.toString(), paymentReferenceToken);
                } else {
                    if (firebaseLogs != null)
                        firebaseLogs.updatePaymentTokenFlow("purchase as null.", paymentReferenceToken);
                }
                break;
            case 2:
                collectKount();
                CommonUtility.showSnackBar(parent, getString(R.string.error_payment));
                // The billing failure is logged as JSON, e.g.
                // {"error_code":6,"error_message":"..."}, only when a reason text exists.
                if (!CommonUtility.isEmpty(messageReason)) {
                    JSONObject errorJson = new JSONObject();
                    try {
                        errorJson.put("error_code", billingResponseCode);
                        errorJson.put("error_message", messageReason);
                        if (firebaseLogs != null)
                            firebaseLogs.updatePaymentTokenFlow(errorJson.toString(), paymentReferenceToken);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception ignored) {

                    }
                }

                break;
        }
    }

    @Override
    public void onPendingPurchase(int responseCode, String messageReason, Purchase purchase) {
    }

    @Override
    public void onConsumeFinished(String token, int result) {
    }

    /**
     * Information only: the prorated days are bolded inside the description and both buttons just
     * close the popup.
     */
    private void showProRatedDaysPopup(String title, String desc, String daysExtra) {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.prorated_days_popup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_desc = dialog.findViewById(R.id.tv_desc);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        Button button_okay = dialog.findViewById(R.id.button_okay);
        tv_title.setText(title);
        tv_desc.setText(desc);
        Pattern links = Pattern.compile(daysExtra);
        new PatternEditableBuilder().addPattern(links, mContext.getResources().getColor(R.color.background42)).intoBold(tv_desc);
        button_okay.setOnClickListener(v -> dialog.dismiss());
        iv_close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The title is the passed text itself, except "id_verification", which gets its own title and
     * description. The benefit list is premium for the why_prem text, ID verification for
     * "id_verification", and diamond for anything else.
     */
    private void showWhyPopup(String typeToShow) {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.why_premium_diamond);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_desc = dialog.findViewById(R.id.tv_desc);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        Button button_okay = dialog.findViewById(R.id.button_okay);
        tv_title.setText(typeToShow);
        if (typeToShow.equalsIgnoreCase("id_verification")) {
            tv_desc.setVisibility(View.VISIBLE);
            tv_title.setText(getString(R.string.why_id_ver));
        }
        button_okay.setOnClickListener(v -> dialog.dismiss());
        iv_close.setOnClickListener(v -> dialog.dismiss());

        RecyclerView rvlist = dialog.findViewById(R.id.rvlist);
        rvlist.setHasFixedSize(true);
        rvlist.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        if ((typeToShow.equalsIgnoreCase(getString(R.string.why_prem))) && metaDataModel != null) {
            rvlist.setAdapter(new WhyPopupAdapter(mContext, whyModelList(true, metaDataModel.getAccount_type())));
        } else if (typeToShow.equalsIgnoreCase("id_verification")) {
            rvlist.setAdapter(new WhyPopupAdapter(mContext, idVerificationModelList()));
        } else
            rvlist.setAdapter(new WhyPopupAdapter(mContext, whyModelList(false, metaDataModel.getAccount_type())));
        dialog.show();
    }

    /**
     * Three fixed benefit rows for ID verification, each text paired with its icon.
     */
    private List<WhyModel> idVerificationModelList() {
        ArrayList<WhyModel> whyList = new ArrayList<>();
        whyList.add(new WhyModel(getString(R.string.id_ver_appear_trust_worthy), R.drawable.ic_vector_lock));
        whyList.add(new WhyModel(getString(R.string.id_ver_attract_more), R.drawable.ic_vector_id_ver_fire));
        whyList.add(new WhyModel(getString(R.string.id_ver_receive_more_messages), R.drawable.ic_vector_id_ver_inbox));
        return whyList;
    }

    /**
     * Premium benefits depend on account type: generous accounts get five rows and other types get
     * six; the diamond list has five rows for every account.
     */
    private ArrayList<WhyModel> whyModelList(boolean isPremium, String accountType) {
        ArrayList<WhyModel> whyList = new ArrayList<>();
        if (isPremium) {
            if (accountType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                whyList.add(new WhyModel(getString(R.string.why_prem_unlock_conversation), R.drawable.whypre_unmsg));
                whyList.add(new WhyModel(getString(R.string.why_prem_hide), R.drawable.whypre_incognito));
                whyList.add(new WhyModel(getString(R.string.why_prem_boost), R.drawable.whypre_boost));
                whyList.add(new WhyModel(getString(R.string.why_prem_inbox), R.drawable.whypre_inboxfilters));
                whyList.add(new WhyModel(getString(R.string.why_prem_keepnotes), R.drawable.whypre_membernotes));
            } else {
                whyList.add(new WhyModel(getString(R.string.why_prem_attract_one), R.drawable.ic__ic_adv_privacy));
                whyList.add(new WhyModel(getString(R.string.why_prem_attract_two), R.drawable.ic_advaced_search));
                whyList.add(new WhyModel(getString(R.string.why_prem_attract_three), R.drawable.whypre_inboxfilters));
                whyList.add(new WhyModel(getString(R.string.why_prem_attract_four), R.drawable.whypre_membernotes));
                whyList.add(new WhyModel(getString(R.string.why_prem_attract_five), R.drawable.ic_message_receipts));
                whyList.add(new WhyModel(getString(R.string.why_prem_attract_six), R.drawable.ic_adfree));
            }
        } else {
            whyList.add(new WhyModel(getString(R.string.why_dia_diamond), R.drawable.whydia_diamond));
            whyList.add(new WhyModel(getString(R.string.why_dia_getfeatured), R.drawable.whydia_featured));
            whyList.add(new WhyModel(getString(R.string.why_dia_standout), R.drawable.whydia_diamonsearch));
            whyList.add(new WhyModel(getString(R.string.why_dia_truthful), R.drawable.whydia_truthful));
            whyList.add(new WhyModel(getString(R.string.why_dia_includeallbenefit), R.drawable.whydia_premium));
        }
        return whyList;
    }


    @Override
    public void onDialogClick(int type, String s) {
        if (s.equalsIgnoreCase("BROWSE")) {
            fetchAndUpdateMetadata();
        } else {
            if (CommonUtility.isNetworkAvailable(mContext)) {
                if (purchaseObj != null) {
                    CommonUtility.showProgressDialogPay(mContext, getString(R.string.verifying_payment), 1, null);
                    callApiSA(purchaseObj);
                }
            } else
                CommonUtility.showProgressDialogPay(mContext, getString(R.string.desc_wifi_payment_errror), 3, this);
        }
    }

    @Override
    public void onKountCollection(boolean recordKount, String sessionId, boolean isUpdateRequired, String reasonError) {
        kountIdentifier = sessionId;
        Log.e("kountIdentifier", kountIdentifier);
        if (!recordKount) {
            diffTime = System.currentTimeMillis() - startTime;
            secondsFinal = TimeUnit.MILLISECONDS.toSeconds(diffTime);
            String eligibleReason = String.valueOf(true);
            if (isUpdateRequired) {
                KOUNTGENSTATE = "COMPLETED";
            } else {
                KOUNTGENSTATE = "ERROR";
                eligibleReason = String.valueOf(false) + ", Reason:=" + reasonError;
            }
            if (firebaseLogs != null)
                firebaseLogs.recordKountLogs(eligibleReason, KOUNTGENSTATE, kountIdentifier, secondsFinal, diffTime);
            Log.e("recordKountLogs", String.valueOf(true));
        }
    }


    /**
     * An enabled, shown billing notification takes the banner place; otherwise the nag bar is
     * configured. Nothing happens while metaDataModel is null, and exceptions are swallowed.
     */
    private void parseNotBilling() {
        try {
            if (metaDataModel != null) {
                BillingNotificationModel billingNotificationModel = metaDataModel.getBillingNotificationModel();
                if (billingNotificationModel != null) {
                    if (billingNotificationModel.isEnabled() && billingNotificationModel.isShow()) {
                        lay_billing.setVisibility(View.VISIBLE);
                        String html = resultBillingNotification(billingNotificationModel.getMessage(), billingNotificationModel.getTitle(),
                                billingNotificationModel.getDate(), billingNotificationModel.getMonthlyPrice(),
                                billingNotificationModel.getThreeMonthPrice(), billingNotificationModel.getHelpText());
                        tv_message.setText(Html.fromHtml(html));
                        // Must follow setText, because the patterns are applied to the text
                        // already in tv_message.
                        compilePattern(billingNotificationModel.getTitle(), billingNotificationModel.getHelpText());
                    } else
                        nagBarOperate();

                } else {
                    nagBarOperate();
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * English is detected by the default locale string containing "en", such as "en_US", and the
     * server message placeholders are replaced, e.g. "{title} on {date}" with title X and date Y
     * gives "X on Y". Other locales build the sentence from string resources, and any exception
     * returns an empty string.
     */
    private String resultBillingNotification(String bannerMessage, String title, String date, String monthlyPrice, String threeMonthPrice, String helpDesc) {
        String resultantText = "";
        try {
            String language = Locale.getDefault().toString();
            Log.e("locale", language);
            if (language.contains("en")) {
                bannerMessage = bannerMessage.replace("{title}", title);
                bannerMessage = bannerMessage.replace("{date}", date);
                bannerMessage = bannerMessage.replace("{monthlyPrice}", monthlyPrice);
                bannerMessage = bannerMessage.replace("{threeMonthPrice}", threeMonthPrice);
                bannerMessage = bannerMessage.replace("{helpText}", helpDesc);
                resultantText = bannerMessage;
            } else {
                String one = getString(R.string.part_one);
                String two = getString(R.string.part_two);
                String three = getString(R.string.part_three);
                String four = getString(R.string.part_four);
                resultantText = title + " " + one + " " + date + two + " " + monthlyPrice + three + " " + threeMonthPrice + " " + four + " " + helpDesc + ".";
            }
        } catch (Exception ex) {

        }
        return resultantText;
    }

    /**
     * Id of the nag bar last configured, sent when the user dismisses it.
     */
    private int nagId = 0;

    /**
     * Re-reads cached metadata and styles the nag bar from it. Both link parts come from
     * getLink_text, so "Renew" gives "Renew Renew" with the underline from index 5 to 11. The bar
     * shows only when its route contains "billing/memberships".
     */
    private void nagBarOperate() {
        metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
        if (metaDataModel != null) {
            try {
                if (metaDataModel.getNagBarModel() != null) {
                    NagBarModel nagBarModel = metaDataModel.getNagBarModel();
                    nagId = nagBarModel.getId();
                    String iconName = nagBarModel.getIcon();
                    String linkText = nagBarModel.getLink_text();
                    String linkSubText = nagBarModel.getLink_text();
                    String linkUrl = nagBarModel.getLink_url();
                    String bgColor = nagBarModel.getBg_color();
                    String textColor = nagBarModel.getText_color();
                    Timber.e("bgColor" + bgColor + "textC:" + textColor);
                    // Color.parseColor throws on text it cannot parse; the catch below then hides
                    // the whole bar.
                    if (!CommonUtility.isEmpty(bgColor)) {
                        lay_background_nag.setBackgroundColor((Color.parseColor(bgColor.trim())));
                    }
                    if (!CommonUtility.isEmpty(textColor)) {
                        tv_content.setTextColor((Color.parseColor(textColor.trim())));
                    }
                    if (!CommonUtility.isEmpty(iconName)) {
                        iv_icon.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load("https://images.sitename.example/prod/nagbar/" + iconName).into(iv_icon);
                    } else {
                        iv_icon.setVisibility(View.INVISIBLE);
                    }
                    String finalString = linkText + " " + linkSubText;
                    SpannableString spanBottom = new SpannableString(finalString);
                    spanBottom.setSpan(new UnderlineSpan(), linkText.length(), finalString.length(), 0);
                    tv_content.setText(spanBottom);
                    tv_content.setOnClickListener(v -> CommonUtility.openLinkSafe(linkUrl, mContext));
                    String route = nagBarModel.getRoute();
                    if (!route.contains("billing/memberships")) {
                        header_nag_cms.setVisibility(View.GONE);
                    } else {
                        header_nag_cms.setVisibility(View.VISIBLE);
                    }
                    Timber.e("route" + route);
                } else {
                    header_nag_cms.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Timber.e("Exception" + e.getLocalizedMessage());
                header_nag_cms.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Offline nothing happens and the bar stays. Online the dismissal is sent with nagId, and the
     * bar model is cleared both locally and in the cache so nagBarOperate will not show it again.
     */
    private void closeNagBar() {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            String uid = SAPreferences.readString(mContext, "uid");
            ModelManager.getInstance().getSearchManager().dismissNagBar(uid, nagId);
            header_nag_cms.setVisibility(View.GONE);
            try {
                metaDataModel.setNagBarModel(null);
                ModelManager.getInstance().getCacheManager().getMetaDataModel().setNagBarModel(null);
            } catch (Exception e) {

            }
        }
    }

    /**
     * True when the first one-time package's type equals "id-verification" ignoring case.
     */
    private boolean isIDV() {
        if (packagesModelArrayList.get(0).getType().equalsIgnoreCase("id-verification")) return true;
        else
            return false;
    }

    /**
     * Each call fetches the current session id so the event is tied to the session active at that
     * moment.
     */
    private void logVysionEvent(String eventName, String eventObj, String eventSection, String eventAction, String eventLocation) {
        String mSessionId = GetVysionSessionId.getVysionSessionId();
        VysionEventConstruction.getInstance().vysionEventLog(this, eventName, mSessionId,
                eventSection, eventAction, eventObj, eventLocation);
    }

    /**
     * Payment variant that also sends product type, membership name and product id; the trailing
     * empty strings and true are fixed for every call from this screen.
     */
    private void logVysionEvent(String eventName, String eventObj, String eventSection, String eventAction, String eventLocation, String productType, String membershipName, String productId) {
        String mSessionId = GetVysionSessionId.getVysionSessionId();
        VysionEventConstruction.getInstance()
                .vysionEventLogPayments(this, eventName, mSessionId,
                        eventSection, eventAction, eventObj, eventLocation,
                        productType, membershipName, productId,
                        "", "", true);
    }
}
