/*
 * Sells boost packages: it loads three packages from the payment backend, shows their prices on
 * three buttons, and sends a tap either to a card payment screen or to Play billing, depending on
 * currency and metadata flags. Results arrive asynchronously. Package lists and the token and
 * verification outcomes come as EventBus events in onEvent, while billing results come through the
 * BillingUpdatesListener callbacks. A Play purchase runs in order: fetch a payment reference
 * token, launch billing with it once the client is connected, send the purchase to the backend for
 * confirmation, then consume it after verification succeeds. A dismissible nag bar driven by
 * cached metadata is also shown, and a session identifier is kept for token requests.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.helpers.KountSessionHelper;
import com.torrevel.seekingarrangement.interfaces.BillingUpdatesListener;
import com.torrevel.seekingarrangement.interfaces.DialogListener;
import com.torrevel.seekingarrangement.interfaces.KountListener;
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity;
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.presentation.viewmodels.FraudCheckViewModel;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.MetaDataModel;
import com.torrevel.seekingarrangement.models.NagBarModel;
import com.torrevel.seekingarrangement.models.PackagesModel;
import com.torrevel.seekingarrangement.repositories.BillingManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.PaymentManager;
import com.torrevel.seekingarrangement.repositories.UserProfileManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

/**
 * Listens to its own buttons, the billing manager, payment dialogs and the session helper, so
 * every callback lands on this instance and shares the fields below.
 */
@AndroidEntryPoint(BaseActivity.class)
public class PurchaseBoostActivity extends Hilt_PurchaseBoostActivity implements View.OnClickListener, BillingUpdatesListener, DialogListener , KountListener {

    private Context mContext;
    private RelativeLayout parent;
    private MaterialButton bt_attract_one, bt_attract_five, bt_attract_ten;
    private TextView tv_preferencetext, tv_one, tv_two, tv_three, tv_attract;
    private BillingManager mBillingManager;

    /**
     * Set from onBillingClientSetupFinished. Billing is launched only while this is true, so a
     * token that arrives before setup finishes is stored but not used.
     */
    private boolean isClientConnected = false;
    /**
     * SKU details keyed by product id, filled by skuDetailsMapCreated after querySkuDetails. While
     * it is null or empty, callApiToFetchToken refuses to start a purchase.
     */
    private Map<String, SkuDetails> mSkuDetailsMap;
    private PaymentManager paymentManager;
    /**
     * Product chosen in dialogOtherChina, read back when the token event 311981 arrives so billing
     * launches for that product.
     */
    private String sentProductId = "";
    /**
     * Token from event 311981. It is used for the billing launch and again in the confirm-payment
     * body built in callApiSA.
     */
    private String paymentReferenceToken = "";
    private Dialog mDialog;
    /**
     * Last purchase reported by onPurchasesUpdated, which may be null. It is reused to retry
     * verification from onDialogClick and checked before consuming.
     */
    private Purchase purchaseObj;
    /**
     * Packages from event 1111. Buttons one, five and ten map to list positions 0, 1 and 2.
     */
    private ArrayList<PackagesModel> packagesModelArrayList;
    private MetaDataModel metaDataModel;
    private ShimmerFrameLayout shimmer_view_container;
    private LinearLayout lay_bottom;
    private ImageButton image_button_back;


    private FraudCheckViewModel fraudCheckViewModel;
    private KountSessionHelper kountSessionHelper;
    /**
     * Filled by onKountCollection; inputInitiateObject sends deviceSessionID in its place while
     * this is empty.
     */
    private String kountIdentifier = "";
    private String deviceSessionID = "";

    private MetaDataViewModel metaDataViewModel;

    private String X_SITE_NAME = "SA";
    private RelativeLayout lay_background_nag, header_nag_cms;
    private TextView tv_content;
    private ImageView iv_icon;
    private RelativeLayout lay_cross;
    /**
     * Id of the nag bar on screen, sent to the server when the user closes it.
     */
    private int nagId = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_boost_layout);
        mContext = this;

        // The billing manager must exist before init, because init requests packages and event
        // 1111 then calls mBillingManager.querySkuDetails.
        initBillingClient();
        init();

        // Puts this activity on the shared stack so event 1001 can finish it together with the
        // other activities on that stack.
        ModelManager.getInstance().getCacheManager().chinagatewayActivityStack.add(this);
    }

    /*
     * =====================
     * IN APP BILLING
     * =======================
     */
    private void initBillingClient() {
        // Also called again when setup fails. Passing this as listener routes every billing
        // callback back to this activity.
        mBillingManager = new BillingManager(this, this);
    }

    /**
     * The result comes back through onKountCollection. It runs at startup and after a cancelled or
     * failed purchase, so the next token request carries a fresh identifier. It does nothing
     * before init has created the helper.
     */
    public void collectKount() {
        if(kountSessionHelper!=null) {
            kountSessionHelper.collectKount();
        }
    }

    /**
     * GENEROUS_TYPE accounts get the sugar_babbies wording and any other non-null type gets
     * sugar_daddies, while a null type leaves the header as laid out. Exceptions are swallowed, so
     * a null metadata model also skips the labels below.
     */
    private void setTextPreference() {
        try {
            String accountType = ModelManager.getInstance().getCacheManager().getMetaDataModel().getAccount_type();
            if (accountType != null) {
                if (accountType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                    tv_preferencetext.setText(getString(R.string.boost_attention_one) + " " + getString(R.string.sugar_babbies) + " " + getString(R.string.for_you));
                } else {
                    tv_preferencetext.setText(getString(R.string.boost_attention_one) + " " + getString(R.string.sugar_daddies) + " " + getString(R.string.for_you));
                }
            }
            // The counts 1, 5 and 10 match the three buttons bound in init.
            tv_one.setText("1 " + getString(R.string.boost_free));
            tv_two.setText("5 " + getString(R.string.boost_free_plural));
            tv_three.setText("10 " + getString(R.string.boost_free_plural));

            tv_attract.setText(getString(R.string.boost_free) + "!");
        } catch (Exception e) {
        }

    }

    /**
     * Views are bound before collectKount, setOnClick and getBoostPackages, because these use the
     * buttons, the shimmer and the nag views.
     */
    private void init() {
        handleBackPress();
        fraudCheckViewModel = new ViewModelProvider(this).get(FraudCheckViewModel.class);
        metaDataViewModel = new ViewModelProvider(this).get(MetaDataViewModel.class);
        kountSessionHelper = new KountSessionHelper(mContext, this);
        paymentManager = ModelManager.getInstance().getPaymentManager();
        metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
        image_button_back = findViewById(R.id.image_button_back);
        parent = findViewById(R.id.parent);
        shimmer_view_container = findViewById(R.id.shimmer_view_container);
        lay_bottom = findViewById(R.id.lay_bottom);
        tv_preferencetext = findViewById(R.id.tv_preferencetext);
        bt_attract_one = findViewById(R.id.bt_attract_one);
        bt_attract_five = findViewById(R.id.bt_attract_five);
        bt_attract_ten = findViewById(R.id.bt_attract_ten);
        tv_one = findViewById(R.id.tv_one);
        tv_two = findViewById(R.id.tv_two);
        tv_three = findViewById(R.id.tv_three);
        tv_attract = findViewById(R.id.tv_attract);
        header_nag_cms = findViewById(R.id.header_nag_cms);
        lay_background_nag = findViewById(R.id.lay_background_nag);
        tv_content = findViewById(R.id.tv_content);
        iv_icon = findViewById(R.id.iv_icon);
        lay_cross = findViewById(R.id.lay_cross);
        collectKount();
        setOnClick();
        getBoostPackages();
        setTextPreference();

        nagBarOperate();

    }

    /**
     * true shows the loading placeholder and hides the buttons, with INVISIBLE keeping their space
     * so the layout does not jump. false reverses this. onEvent turns it off on every event.
     */
    private void startStopShimmer(boolean mValue) {
        if (mValue) {
            shimmer_view_container.setVisibility(View.VISIBLE);
            shimmer_view_container.startShimmer();
            lay_bottom.setVisibility(View.INVISIBLE);
        } else {
            shimmer_view_container.setVisibility(View.GONE);
            shimmer_view_container.stopShimmer();
            shimmer_view_container.clearAnimation();
            lay_bottom.setVisibility(View.VISIBLE);
        }
    }

    private void setOnClick() {
        image_button_back.setOnClickListener(this);
        bt_attract_one.setOnClickListener(this);
        bt_attract_five.setOnClickListener(this);
        bt_attract_ten.setOnClickListener(this);
        lay_cross.setOnClickListener(this);
    }

    /**
     * The reply arrives as event 1111 with the list or 1112 when there are none. Offline, only a
     * snackbar is shown and no request is made.
     */
    private void getBoostPackages() {
        startStopShimmer(true);
        if (CommonUtility.isNetworkAvailable(mContext)) {
            // The stored "uid" preference serves as the provider id for every backend call here.
            String providerID = SAPreferences.readString(mContext, "uid");
            paymentManager.getBoostPackages(mContext, providerID, "boost");
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * The first package's currency decides for all three. "CNY" opens the card-only dialog;
     * anything else opens the dialog that can offer Play billing, which is the only path that
     * needs productID.
     */
    private void openPaymentModesAsPerCountry(int position, String productID) {
        if (packagesModelArrayList.get(0).getCurrency().equalsIgnoreCase("CNY")) {
            dialoChina(position);
        } else {
            dialogOtherChina(position, productID);
        }
    }

    /**
     * Alipay and UnionPay rows are hidden, so only the card row and close remain. The card row
     * passes the tapped index and the whole package list to CCPaymentsActivity.
     */
    public void dialoChina(int position) {
        mDialog = new Dialog(mContext, R.style.DialogThemeFullScreen);
        mDialog.setContentView(R.layout.payment_dialog_china);
        RelativeLayout laypayclose = mDialog.findViewById(R.id.lay_close);
        RelativeLayout layCreditcard = mDialog.findViewById(R.id.lay_creditcard);
        RelativeLayout layAlipay = mDialog.findViewById(R.id.lay_alipay);
        RelativeLayout layUnionPay = mDialog.findViewById(R.id.lay_unionpay);
        layAlipay.setVisibility(View.GONE);
        layUnionPay.setVisibility(View.GONE);

        layCreditcard.setOnClickListener(v -> {
            layCreditcard.setSelected(true);
            layAlipay.setSelected(false);
            layUnionPay.setSelected(false);
            mDialog.dismiss();
            Intent targetIntent = new Intent(mContext, CCPaymentsActivity.class);
            targetIntent.putExtra("from", "boost");
            targetIntent.putExtra("type", "boost");
            targetIntent.putExtra("posSelected", position);
            targetIntent.putParcelableArrayListExtra("list_data", packagesModelArrayList);
            startActivity(targetIntent);
        });

        laypayclose.setOnClickListener(v -> {
            mDialog.dismiss();
        });
        mDialog.show();
    }




    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so events posted while the screen is stopped
        // are not delivered to this activity.
        EventBus.getDefault().register(this);
        CommonUtility.addFirebaseAnalytics("Boost Payment");
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Whatever the key, it first clears the progress dialog and the
     * shimmer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        CommonUtility.dismissProgressDialog();
        startStopShimmer(false);
        switch (eventBean.getKey()) {

            // Refreshes the cached metadata, renders prices and queries SKU details, whose result
            // comes to skuDetailsMapCreated.
            case 1111:
                metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
                packagesModelArrayList = (ArrayList<PackagesModel>) eventBean.getObject();
                updateData(packagesModelArrayList);
                mBillingManager.querySkuDetails(false, packagesModelArrayList);
                break;

            case 1112:
                CommonUtility.showAlert(mContext, getString(R.string.no_boost_packages), getString(R.string.no_boost_packages));
                break;

            case 1001:///billing ACCOUNTSUSPENDED
                try {
                    // Finishes every activity on the shared stack, then this one. An exception
                    // while clearing is logged and finish still runs.
                    ArrayList<Activity> stackBack = ModelManager.getInstance().getCacheManager().chinagatewayActivityStack;
                    ////Clearing Back Stack
                    for (int i = 0; i < stackBack.size(); i++) {
                        stackBack.get(i).finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
                break;

            case 3111: ///Verification success
                // Consumes only if a purchase was recorded, then shows the thanks dialog of type 2
                // with this activity as listener.
                if (purchaseObj != null) {
                    mBillingManager.consumeNewBilling();
                }
                CommonUtility.showProgressDialogPay(mContext, getString(R.string.thanks_for_pay), 2, this);

                break;


            case 3112://Verification Failed
                // Type 3 dialogs with this as listener are the retry point handled in
                // onDialogClick.
                CommonUtility.showProgressDialogPay(mContext, getString(R.string.payment_error), 3, this);

                break;
            case 9301://Network error
                CommonUtility.showProgressDialogPay(mContext, getString(R.string.desc_wifi_payment_errror), 3, this);
                break;

            case 301681:
                // Both 301681 and 311681 end the screen through kickOut. 311681 shows the event's
                // tag text as the message.
                kickOut(getString(R.string.notice), getString(R.string.bill_maintenance));
                break;

            case 311681:
                kickOut(getString(R.string.payment_error_initiate), eventBean.getTagFragment());
                break;


            case 40101013:
                // Clears all stored data and sends the user to the auth host, closing this screen.
                CommonUtility.clearAllData(mContext);
                startActivity(new Intent(mContext, AuthHostActivity.class));
                finish();
                break;

            case 6756:
                CommonUtility.showAlert(mContext, getString(R.string.some_went_wrong), getString(R.string.try_again));
                break;

            case 311981://NEW_TOKEN_SUCCESSFUL
                paymentReferenceToken = eventBean.getTagFragment();
                // Billing launches only when the client is connected and the token is non-empty;
                // otherwise the token is kept and nothing launches.
                if (isClientConnected && !CommonUtility.isEmpty(paymentReferenceToken)) {
                    mBillingManager.onCLickNewBillingLaunch(sentProductId, paymentReferenceToken);
                }
                break;
        }
    }

    private void kickOut(String mTitle, String mDescription) {
        // Not cancelable, so the only way out is OK, which also finishes the activity.
        AlertDialog.Builder alert = new AlertDialog.Builder(PurchaseBoostActivity.this);
        alert.setTitle(mTitle);
        alert.setCancelable(false);
        alert.setMessage(mDescription);
        alert.setPositiveButton(getString(R.string.ok), (dialog, whichButton) -> {
            dialog.dismiss();
            finish();
        });
        alert.show();
    }

    /*
     * =====================
     * NEW BILLING API START
     * ========================
     */
    private void callApiToFetchToken(String mProductID) {
        // Both the SKU map and the price details for this product must be present; otherwise the
        // screen ends through kickOut. On success the token reply arrives as event 311981.
        if (isSkuMapExists()) {
            String provierID = SAPreferences.readString(mContext, "uid");
            HashMap<String, Object> priceDetails = CommonUtility.priceDetailsObj(mProductID, mSkuDetailsMap);
            if (!priceDetails.isEmpty()) {

                CommonUtility.showProgressDialogPay(mContext, getString(R.string.generatetoken_message), 1, null);
                paymentManager.initiateNewPaymentToken(mContext, provierID,
                        inputInitiateObject("android", CommonUtility.appVersion(mContext), mProductID, priceDetails));
            } else {
                kickOut("Package Authentication Error", "Please Refresh Again!");
            }
        } else {
            kickOut("Package Authentication Error", "Please Refresh Again!");
        }
    }

    private boolean isSkuMapExists() {
        return mSkuDetailsMap != null && !mSkuDetailsMap.isEmpty();
    }

    /**
     * Builds the token request body: platform, app version, product id, session identifier and the
     * nested price details map under "priceDetails".
     */
    private HashMap<String, Object> inputInitiateObject(String platformName, String appVersion, String mProductID, HashMap<String, Object> priceDetails) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            hashMap.put("platform", platformName);
            hashMap.put("app_version", appVersion);
            hashMap.put("product_id", mProductID);
            // Prefers the collected session identifier and falls back to deviceSessionID when it
            // is empty.
            if(!kountIdentifier.isEmpty()){
                hashMap.put("kount_session_identifier",kountIdentifier);
            }else{
                hashMap.put("kount_session_identifier",deviceSessionID);
            }
            hashMap.put("priceDetails", priceDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }
    /*
     * =====================
     * NEW BILLING API END
     * ========================
     */

    public void dialogOtherChina(int position, String mProductID) {
        // Stored first so that event 311981 launches billing for the product the user picked here.
        this.sentProductId = mProductID;
        mDialog = new Dialog(mContext, R.style.DialogThemeFullScreen);
        mDialog.setContentView(R.layout.payment_dialog_china_other);
        RelativeLayout laypayclose = mDialog.findViewById(R.id.lay_close);
        RelativeLayout layCreditcard = mDialog.findViewById(R.id.lay_creditcard);
        RelativeLayout layPaypal = mDialog.findViewById(R.id.lay_paypal);
        RelativeLayout layPlayStore = mDialog.findViewById(R.id.lay_googleplaystore);
        TextView warningText = mDialog.findViewById(R.id.tv_gpay_disclaimer);
        warningText.setText(getString(R.string.upgrade_note_boost));

        // PayPal is always hidden. isGp_payment_enabled selects the Play row plus disclaimer when
        // true, or the card row when false.
        layPaypal.setVisibility(View.GONE);
        layCreditcard.setVisibility(View.GONE);
        try {
            if (metaDataModel != null) {
                if (!metaDataModel.isGp_payment_enabled()) {
                    layPlayStore.setVisibility(View.GONE);
                    warningText.setVisibility(View.GONE);
                    layCreditcard.setVisibility(View.VISIBLE);

                } else {
                    layPlayStore.setVisibility(View.VISIBLE);
                    warningText.setVisibility(View.VISIBLE);
                    layCreditcard.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            layPlayStore.setVisibility(View.GONE);
            warningText.setVisibility(View.GONE);
            layCreditcard.setVisibility(View.VISIBLE);
        }
        layCreditcard.setOnClickListener(v -> {
            layCreditcard.setSelected(true);
            layPaypal.setSelected(false);
            layPlayStore.setSelected(false);
            mDialog.dismiss();
            Intent targetIntent = new Intent(mContext, CCPaymentsActivity.class);
            targetIntent.putExtra("from", "boost");
            targetIntent.putExtra("type", "boost");
            targetIntent.putExtra("posSelected", position);
            // Forwards "source" only when this activity was started with it.
            if (getIntent().hasExtra("source")) {
                targetIntent.putExtra("source",getIntent().getStringExtra("source"));
            }
            targetIntent.putParcelableArrayListExtra("list_data", packagesModelArrayList);
            startActivity(targetIntent);
        });
        // Offline, only a snackbar is shown. The dialog closes in both cases.
        layPlayStore.setOnClickListener(v -> {
            layCreditcard.setSelected(false);
            layPaypal.setSelected(false);
            layPlayStore.setSelected(true);
            if (CommonUtility.isNetworkAvailable(mContext))
                callApiToFetchToken(mProductID);
            else
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            mDialog.dismiss();
        });

        laypayclose.setOnClickListener(v -> {
            mDialog.dismiss();
        });
        mDialog.show();
    }

    /**
     * Reached when a dialog reports the "BROWSE" tag. It shows a progress dialog and asks the
     * profile manager for the contextual nag; offline, only a snackbar appears.
     */
    private void fetchAndUpdateMetadata() {
        UserProfileManager userProfileManager = ModelManager.getInstance().getUserProfileManager();
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialogPay(mContext, getString(R.string.creditboost_account_message),
                    1, null);
            userProfileManager.getContextualNag(mContext, true);

        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Buttons map to package indexes 0, 1 and 2, in list order. The currency code and its HTML
     * entity are prefixed to each price. For example "USD", "&#36;" and "9.99" render as
     * "USD$9.99".
     */
    private void updateData(ArrayList<PackagesModel> packagesModelArrayList) {
        if (packagesModelArrayList != null) {
            String htmlCharCodeWithCurrency = packagesModelArrayList.get(0).getCurrency() +
                    packagesModelArrayList.get(0).getCurrency_html();
            bt_attract_one.setText(Html.fromHtml(htmlCharCodeWithCurrency +
                    packagesModelArrayList.get(0).getPrice(), Html.FROM_HTML_MODE_LEGACY));
            bt_attract_five.setText(Html.fromHtml(htmlCharCodeWithCurrency +
                    packagesModelArrayList.get(1).getPrice(), Html.FROM_HTML_MODE_LEGACY));
            bt_attract_ten.setText(Html.fromHtml(htmlCharCodeWithCurrency +
                    packagesModelArrayList.get(2).getPrice(), Html.FROM_HTML_MODE_LEGACY));
        }
    }

    @Override
    public void onClick(View v) {
        // Each package button first checks that the list is loaded, then passes its fixed index
        // and the product id at that index.
        switch (v.getId()) {
            case R.id.image_button_back:
                finish();
                break;
            case R.id.bt_attract_one:
                if (packagesModelArrayList != null && !packagesModelArrayList.isEmpty())
                    openPaymentModesAsPerCountry(0, packagesModelArrayList.get(0).getProduct_id());
                break;
            case R.id.bt_attract_five:
                if (packagesModelArrayList != null && !packagesModelArrayList.isEmpty())
                    openPaymentModesAsPerCountry(1, packagesModelArrayList.get(1).getProduct_id());
                break;
            case R.id.bt_attract_ten:
                if (packagesModelArrayList != null && !packagesModelArrayList.isEmpty())
                    openPaymentModesAsPerCountry(2, packagesModelArrayList.get(2).getProduct_id());
                break;
            case R.id.lay_cross:
                // The cross hides the nag bar and reports it to the server, but only when online.
                closeNagBar();
                break;
        }
    }

    private void handleBackPress() {
        // Enabled from creation and tied to this activity's lifecycle, so back always just
        // finishes the screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, callback);
    }

    private void callApiSA(Purchase mPurchase) {
        // The fingerprinting fraud check is sent before confirmation and regardless of network
        // state.
        fraudCheckViewModel.fraudCheck(this, "",
                FraudCheckViewModel.PayloadTypes.FingerPrinting,
                true,
                metaDataViewModel.isFingerprintingEnabled());

        String uID = SAPreferences.readString(mContext, "uid");
        if (CommonUtility.isNetworkAvailable(mContext)) {
            // The confirmation body combines the purchase, the payment reference token and the
            // "Purchase Boost" label. Outcomes come back as events 3111, 3112 or 9301.
            paymentManager.upgradeUserAfterPaymentSuccessful(mContext,
                    uID, CommonUtility.inputBody(mContext, mPurchase, paymentReferenceToken,
                            "Purchase Boost"), "billing/mobile/confirm-payment/");
        } else {
            CommonUtility.showProgressDialogPay(mContext, getString(R.string.desc_wifi_payment_errror), 3, this);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the billing manager before the activity's own teardown.
        mBillingManager.destroy();
        super.onDestroy();
    }

    @Override
    public void onBillingClientSetupFinished(boolean isIABSetupSuccessful) {
        Timber.i("IABSetup");
        // On failure a new BillingManager replaces the current one to retry setup, and
        // isClientConnected stays false until a later callback reports success.
        this.isClientConnected = isIABSetupSuccessful;
        if (!isIABSetupSuccessful) {
            initBillingClient();
        }
    }

    @Override
    public void skuDetailsMapCreated(boolean isPackageSuccess, String reason, Map<String, SkuDetails> skuDetailsMap) {
        Timber.i("SkuDetailsCreated");
        // A failed SKU query ends the screen and shows the reason given by the billing manager.
        if (isPackageSuccess) {
            mSkuDetailsMap = skuDetailsMap;
        } else {
            kickOut("Package Authentication Error", reason);
        }
    }

    @Override
    public void onPurchasesUpdated(int responseCode, Purchase purchase, int subSKuType, String sku) {
        Timber.i("PurchaseResult==>%s", purchase);
        // Overwritten on every callback, so a cancel or error with a null purchase clears any
        // earlier one.
        purchaseObj = purchase;
        // Result codes as reported by BillingManager: 0 cancelled, 1 purchased, 2 error
        switch (responseCode) {
            case 0:
                // Cancel and error both start a new session collection, so a retry sends a fresh
                // identifier.
                collectKount();
                CommonUtility.showSnackBar(parent, getString(R.string.cancelled_order_txt));
                break;
            case 1:
                // A completed purchase is sent straight to the backend; consumption waits for
                // event 3111.
                if (purchase != null)
                    callApiSA(purchase);
                break;
            case 2:
                collectKount();
                CommonUtility.showSnackBar(parent, getString(R.string.error_payment));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPendingPurchase(int responseCode, String purchaseToken, Purchase purchase) {

    }

    @Override
    public void onConsumeFinished(String token, int result) {
    }

    @Override
    public void onDialogClick(int type, String tag) {
        // A "BROWSE" tag, in any letter case, refreshes metadata. Any other tag retries
        // verification of the stored purchase when online, and shows the network error again when
        // offline.
        if (tag.equalsIgnoreCase("BROWSE")) {
            fetchAndUpdateMetadata();
        } else {
            if (CommonUtility.isNetworkAvailable(mContext)) {
                if (purchaseObj != null) {
                    CommonUtility.showProgressDialogPay(mContext, getString(R.string.verifying_payment), 1, null);
                    callApiSA(purchaseObj);
                }
            } else {
                CommonUtility.showProgressDialogPay(mContext, getString(R.string.desc_wifi_payment_errror), 3, this);
            }
        }
    }

    @Override
    public void onKountCollection(boolean isSessionCreated, String kountSession, boolean isReTryEnabled, String reason) {
        // isSessionCreated, the retry flag and reason are ignored, so whatever session value
        // arrives replaces the previous one.
        this.kountIdentifier = kountSession;
        Timber.i("kountIdentifier=%s", kountIdentifier);
    }

    /**
     * Also refreshes this.metaDataModel from the cache. When the cache holds no metadata, the bar
     * is left as the layout set it.
     */
    private void nagBarOperate(){
        MetaDataModel metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
        this.metaDataModel = metaDataModel;
        if(metaDataModel != null) {
            try {
                if (metaDataModel.getNagBarModel()!=null) {
                    NagBarModel nagBarModel = metaDataModel.getNagBarModel();
                    nagId = nagBarModel.getId();
                    String icon = nagBarModel.getIcon();
                    String linkText = nagBarModel.getLink_text();
                    String secondPart = nagBarModel.getLink_text();
                    String linkUrl = nagBarModel.getLink_url();
                    String bgColor = nagBarModel.getBg_color();
                    String textC = nagBarModel.getText_color();
                    Timber.e("bgColor"+bgColor + "textC:"+textC);
                    // Colors are trimmed before parsing, so " #FF0000 " works. An unparsable color
                    // throws, and the catch below hides the bar.
                    if(!CommonUtility.isEmpty(bgColor)) lay_background_nag.setBackgroundColor(Color.parseColor(bgColor.trim()));
                    if(!CommonUtility.isEmpty(textC)) tv_content.setTextColor(Color.parseColor(textC.trim()));
                    if(!CommonUtility.isEmpty(icon)){
                        iv_icon.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load("https://images.cdn.example/prod/nagbar/"+icon).into(iv_icon);
                    }else{
                        iv_icon.setVisibility(View.INVISIBLE);
                    }
                    // The underline starts at linkText.length(), covering the space and the second
                    // part. For example, link text "Renew" gives "Renew Renew" with characters 5
                    // to 11 underlined.
                    String combinedText = linkText +" " +secondPart;
                    SpannableString content = new SpannableString(combinedText);
                    content.setSpan(new UnderlineSpan(), linkText.length(),combinedText.length(),0);
                    tv_content.setText(content);

                    tv_content.setOnClickListener(view -> {
                        CommonUtility.openLinkSafe(linkUrl,mContext);
                    });

                    String route = nagBarModel.getRoute();
                    // The bar is shown only when its route contains "billing/boost", so nags meant
                    // for other screens stay hidden here.
                    if(route.contains("billing/boost")){
                        header_nag_cms.setVisibility(View.VISIBLE);
                    }else{
                        header_nag_cms.setVisibility(View.GONE);
                    }
                    Timber.e("route"+route);

                } else {
                    header_nag_cms.setVisibility(View.GONE);
                }
            }catch (Exception e){
                Timber.e("Exception"+e.getLocalizedMessage());
                header_nag_cms.setVisibility(View.GONE);
            }
        }
    }

    private void closeNagBar(){
        // Offline, nothing happens and the bar stays visible.
        if (CommonUtility.isNetworkAvailable(mContext)){
            String providerID = SAPreferences.readString(mContext,"uid");
            ModelManager.getInstance().getSearchManager().dismissNagBar(providerID,nagId);
            header_nag_cms.setVisibility(View.GONE);
            try{
                // The nag is cleared from both this screen's copy and the cached metadata, so
                // nagBarOperate finds no bar next time and hides it.
                metaDataModel.setNagBarModel(null);
                ModelManager.getInstance().getCacheManager().getMetaDataModel().setNagBarModel(null);
            }catch (Exception ignored){
            }


        }
    }
}
