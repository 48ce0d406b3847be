/*
 * Shows a screen of three boost packages and starts payment for the one the user taps. On creation
 * it binds views, fills the headline text and asks the payment manager for the packages. Replies
 * arrive later through EventBus, which delivers them only while the activity is started; one key
 * carries the package list, whose currency and price fill the three buttons. A tap opens either
 * ChinaPaymentModeActivity with that package's fields or an in-place dialog of payment choices.
 * Other event keys show success, error or retry dialogs, clear stored credentials, or close every
 * activity in the shared gateway stack, and receipts are posted to the server as JSON to upgrade
 * the user.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.PaymentManager;
import com.torrevel.seekingarrangement.repositories.UserProfileManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.PackagesModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.IABUtills.Purchase;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, so the back button and all three package buttons route through
 * onClick below.
 */
public class PurchaseBoostActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton image_button_back;
    private RelativeLayout parent;
    private Context mContext;

    private TextView tv_preferencetext;
    private TextView tv_attract;

    private TextView tv_one, tv_two, tv_three;

    private Button bt_attract_one, bt_attract_five, bt_attract_ten;

    // request code for the purchase flow
    static final int RC_REQUEST = 10001;


    private PaymentManager paymentManager;

    /**
     * Null until the package-list event arrives, so the click handlers check it before use.
     * updateData and onClick read indices 0, 1 and 2, so the list must hold at least three
     * packages.
     */
    ArrayList<PackagesModel> packagesModelArrayList;

    /**
     * Request code that onActivityResult matches to treat a result as coming from the PayPal
     * payment screen.
     */
    private static final int REQUEST_CODE_PAYMENT = 1;

    /**
     * Product id copied into the PayPal upgrade request body by inputBodyPaypal.
     */
    private String currentProductId = "";

    /**
     * Holds the payment choice made in the dialog: "cc", "paypal" or "gplay". The retry dialog
     * re-sends the PayPal receipt only when this equals "paypal", and re-sends purchaseObj for any
     * other value.
     */
    private String whichClickedForPayment = "";
    /**
     * Last PayPal confirmation JSON, kept so the retry dialog can post it again after a network
     * failure.
     */
    private JSONObject paypalResponseObj;
    /**
     * Payment-choice dialog, kept in a field so each option's listener can dismiss it.
     */
    private Dialog mDialog;

    /**
     * Store purchase that the retry dialog re-sends when the recorded choice is not PayPal.
     */
    private Purchase purchaseObj;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up every view by id.
        setContentView(R.layout.activityboost_packages);
        // init and the methods it calls read mContext, so it is set first.
        mContext = this;

        init();

        // Adds this activity to the shared gateway stack, so the close-all event (key 1001) can
        // finish it together with the other activities in that stack.
        ModelManager.getInstance().getCacheManager().chinagatewayActivityStack.add(this);

    }

    private void startPayPalService() {


    }

    /**
     * Builds the headline from the stored account type and gender preference. Generous accounts
     * see the sugar babies wording. For other accounts, "male" picks daddies, "female" picks
     * mommies, and any other value shows both joined by a slash.
     */
    private void settextPreference() {
        String userType = SAPreferences.readString(mContext, "account_type");
        String gender_preference = SAPreferences.readString(mContext, "gender_preference");
        if (userType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
            tv_preferencetext.setText(getString(R.string.boost_attention_one) + " " + getString(R.string.sugar_babbies) + " " + getString(R.string.for_you));
        } else {
            if (gender_preference.equalsIgnoreCase("male")) {
                tv_preferencetext.setText(getString(R.string.boost_attention_one) + " " + getString(R.string.sugar_daddies) + " " + getString(R.string.for_you));
            } else if (gender_preference.equalsIgnoreCase("female")) {
                tv_preferencetext.setText(getString(R.string.boost_attention_one) + " " + getString(R.string.sugar_mommies) + " " + getString(R.string.for_you));
            } else {
                tv_preferencetext.setText(getString(R.string.boost_attention_one) + " " + getString(R.string.sugar_daddies) + "/" + getString(R.string.sugar_mommies) + " " + getString(R.string.for_you));
            }
        }

        // The counts 1, 5 and 10 label the three package buttons. The singular string is used only
        // for the count of 1.
        tv_one.setText("1" + " " + getString(R.string.boost_free));
        tv_two.setText("5" + " " + getString(R.string.boost_free_plural));
        tv_three.setText("10" + " " + getString(R.string.boost_free_plural));

        tv_attract.setText(getString(R.string.boost_free) + "!");
    }

    /**
     * Views are bound before listeners are attached and text is filled. The package request comes
     * last, so its reply finds every button already bound.
     */
    private void init() {
        paymentManager = ModelManager.getInstance().getPaymentManager();

        image_button_back = (ImageButton) findViewById(R.id.image_button_back);
        parent = (RelativeLayout) findViewById(R.id.parent);

        tv_preferencetext = (TextView) findViewById(R.id.tv_preferencetext);
        bt_attract_one = (Button) findViewById(R.id.bt_attract_one);
        bt_attract_five = (Button) findViewById(R.id.bt_attract_five);
        bt_attract_ten = (Button) findViewById(R.id.bt_attract_ten);


        tv_one = (TextView) findViewById(R.id.tv_one);
        tv_two = (TextView) findViewById(R.id.tv_two);
        tv_three = (TextView) findViewById(R.id.tv_three);

        tv_attract = (TextView) findViewById(R.id.tv_attract);

        setOnClick();
        settextPreference();
        getBoostPackages();
    }

    private void setOnClick() {
        image_button_back.setOnClickListener(this);
        bt_attract_one.setOnClickListener(this);
        bt_attract_five.setOnClickListener(this);
        bt_attract_ten.setOnClickListener(this);
    }

    /**
     * Requests the packages asynchronously, and onEvent dismisses the progress dialog when any
     * event arrives. Without network this only shows a snackbar, which leaves the buttons unpriced
     * and packagesModelArrayList null.
     */
    private void getBoostPackages() {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext);
            String uid = SAPreferences.readString(mContext, "uid");
            String api_key = SAPreferences.readString(mContext, "api_key");
            String api_secret = SAPreferences.readString(mContext, "api_secret");
            // Nothing is returned here. The result is handled in onEvent, where key 1111 carries
            // the package list and key 1112 shows a no-packages alert.
            paymentManager.getBoostPackages(mContext, uid, "GET", api_key, api_secret, "boost");

        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * When the country check matches, opens ChinaPaymentModeActivity with the chosen package's
     * days, price, currency and payment uid, all read again from the list by index, and sets from
     * and mode to "boost". Otherwise it shows the in-place payment dialog with the passed values.
     * For example, packageNumber 1 sends the second package's fields.
     */
    private void openPaymentModesAsPerCountry(int packageNumber, String productId, String uid, String price, String name, String days) {

        String ipCountry = "China";
        // Stored location country, compared ignoring case.
        String location_country = SAPreferences.readString(mContext, "location_country");

        if (ipCountry.equalsIgnoreCase("China") || location_country.equalsIgnoreCase("China")) {
            Intent intent = new Intent(mContext, ChinaPaymentModeActivity.class);
            if (packageNumber == 0) {

                intent.putExtra("days", packagesModelArrayList.get(0).getDuration_days());
                intent.putExtra("price", packagesModelArrayList.get(0).getPrice());
                intent.putExtra("currency", packagesModelArrayList.get(0).getCurrency());
                intent.putExtra("uid", packagesModelArrayList.get(0).getPaymentUid());
            } else if (packageNumber == 1) {
                intent.putExtra("days", packagesModelArrayList.get(1).getDuration_days());
                intent.putExtra("price", packagesModelArrayList.get(1).getPrice());
                intent.putExtra("currency", packagesModelArrayList.get(1).getCurrency());
                intent.putExtra("uid", packagesModelArrayList.get(1).getPaymentUid());
            } else {
                intent.putExtra("days", packagesModelArrayList.get(2).getDuration_days());
                intent.putExtra("price", packagesModelArrayList.get(2).getPrice());
                intent.putExtra("currency", packagesModelArrayList.get(2).getCurrency());
                intent.putExtra("uid", packagesModelArrayList.get(2).getPaymentUid());
            }

            intent.putExtra("from", "boost");
            intent.putExtra("mode", "boost");
            startActivity(intent);
        } else {
            dialogOtherChina(productId, uid, price, name, days);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so events posted while the activity is stopped, such as
        // while a payment screen covers it, are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the register call in onStart. EventBus throws if a subscriber registers
        // twice, so the two calls stay in these matching callbacks.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resets the pending-upgrade and logged-in flags to 0 and blanks the stored API key and secret
     * before the user is sent to registration.
     */
    private void clearAllData() {
        SAPreferences.putInteger(mContext, "pend_upgrade", 0);
        SAPreferences.putInteger(mContext, "is_logged", 0);
        SAPreferences.putString(mContext, "api_key", "");
        SAPreferences.putString(mContext, "api_secret", "");
    }

    @Subscribe
    public void onEvent(EventBean bean) {
        // Runs for every event, whatever its key, so the progress dialog closes even for keys this
        // switch ignores.
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {
            case 6756:
                CommonUtility.showalert(mContext, getString(R.string.some_went_wrong), getString(R.string.try_again));
                break;
            case 9301:
                // Offers a retry, which re-sends either the PayPal receipt or the store receipt,
                // depending on whichClickedForPayment.
                showalertForretryAccess(getString(R.string.china_payment_heading), getString(R.string.desc_wifi_payment_errror));
                break;
            case 40101013:
                // Credentials are cleared before registration opens, and finish removes this
                // screen so back cannot return to it.
                clearAllData();
                Intent tempIntent3 = new Intent(mContext, RegistrationActivity.class);
                startActivity(tempIntent3);
                finish();
                break;
            case 1111:
                // Unchecked cast: the event object for this key must be an ArrayList of
                // PackagesModel.
                packagesModelArrayList = (ArrayList<PackagesModel>) bean.getObject();
                updateData(packagesModelArrayList);
                break;
            case 1001:
                try {
                    // Finishes every activity in the shared stack, which includes this one, and
                    // then calls finish directly as well. Any exception during the loop is only
                    // printed, so the direct finish still runs.
                    ArrayList<Activity> activities = ModelManager.getInstance().getCacheManager().chinagatewayActivityStack;
                    for (int i = 0; i < activities.size(); i++) {
                        activities.get(i).finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
                break;
            case 3111:
                // Success and error use the same dialog. Its OK button refreshes account data only
                // when the message is not the error text.
                showDialogPaymentSuccessfull(getString(R.string.payment_success));
                break;
            case 3112:
                showDialogPaymentSuccessfull(getString(R.string.payment_error));
                break;
            case 1112:
                CommonUtility.showalert(mContext, "No Boost Packages", "No boost packages.");
                break;
        }
    }


    /**
     * Non-cancelable dialog whose only button retries the last receipt upload. If the network is
     * still down, it reopens itself, so the user stays in this dialog until a request can be sent.
     */
    private void showalertForretryAccess(String header, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        // Add the buttons
        builder.setTitle(header)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if (whichClickedForPayment.equalsIgnoreCase("paypal")) {
                            if (CommonUtility.isNetworkAvailable(mContext)) {
                                callApiSAPayPal(paypalResponseObj);
                            } else {
                                showalertForretryAccess(getString(R.string.china_payment_heading), getString(R.string.desc_wifi_payment_errror));
                            }

                        } else {
                            if (CommonUtility.isNetworkAvailable(mContext)) {
                                // The store path opens its progress dialog here because callApiSA
                                // opens none, unlike callApiSAPayPal.
                                CommonUtility.showProgressDialog(mContext, true, getString(R.string.verifying_payment));
                                callApiSA(purchaseObj);
                            } else {
                                showalertForretryAccess(getString(R.string.china_payment_heading), getString(R.string.desc_wifi_payment_errror));
                            }
                        }

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }


    /**
     * The message text alone decides what happens next. Any text other than the payment_error
     * string counts as success and calls fetchAndUpdateMetadata after OK.
     */
    private void showDialogPaymentSuccessfull(final String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.china_payment_heading));
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (!message.equalsIgnoreCase(getString(R.string.payment_error))) {
                    fetchAndUpdateMetadata();
                }
            }
        });
        alertDialog.show();
    }


    /**
     * Each option marks only itself as selected, records its code in whichClickedForPayment and
     * dismisses the dialog. The credit-card option then opens NewCardActivity with uid, price,
     * days and from set to "boost".
     */
    public void dialogOtherChina(final String productId, final String uid, final String price, String name, final String days) {
        mDialog = new Dialog(mContext);
        mDialog.setContentView(R.layout.payment_dialog_china_other);

        RelativeLayout lay_close = (RelativeLayout) mDialog.findViewById(R.id.lay_close);
        final RelativeLayout lay_creditcard = (RelativeLayout) mDialog.findViewById(R.id.lay_creditcard);
        final RelativeLayout lay_paypal = (RelativeLayout) mDialog.findViewById(R.id.lay_paypal);
        final RelativeLayout lay_googleplaystore = (RelativeLayout) mDialog.findViewById(R.id.lay_googleplaystore);


        lay_creditcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lay_creditcard.setSelected(true);
                lay_paypal.setSelected(false);
                lay_googleplaystore.setSelected(false);
                whichClickedForPayment = "cc";
                mDialog.dismiss();
                Intent intent = new Intent(mContext, NewCardActivity.class);
                intent.putExtra("uid", uid);
                intent.putExtra("price", price);
                intent.putExtra("days", days);
                intent.putExtra("from", "boost");
                startActivity(intent);
            }
        });

        lay_paypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lay_creditcard.setSelected(false);
                lay_paypal.setSelected(true);
                lay_googleplaystore.setSelected(false);
                whichClickedForPayment = "paypal";
                mDialog.dismiss();

            }
        });
        lay_googleplaystore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lay_creditcard.setSelected(false);
                lay_paypal.setSelected(false);
                lay_googleplaystore.setSelected(true);
                whichClickedForPayment = "gplay";
                mDialog.dismiss();
            }
        });

        lay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    /**
     * Requests refreshed profile data after a successful payment. The progress dialog opened here
     * is closed by onEvent when the next event arrives.
     */
    private void fetchAndUpdateMetadata() {

        UserProfileManager userProfileManager = ModelManager.getInstance().getUserProfileManager();
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext, true, getString(R.string.update_account_message));
            userProfileManager.getContextualNag(mContext);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Writes "currency price" into each button; for example, currency USD and price 9.99 give "USD
     * 9.99". A null list leaves the buttons unchanged, and any non-null list must hold three
     * entries.
     */
    private void updateData(ArrayList<PackagesModel> packagesModelArrayList) {
        if (packagesModelArrayList != null) {
            bt_attract_one.setText(packagesModelArrayList.get(0).getCurrency() + " " + packagesModelArrayList.get(0).getPrice());
            bt_attract_five.setText(packagesModelArrayList.get(1).getCurrency() + " " + packagesModelArrayList.get(1).getPrice());
            bt_attract_ten.setText(packagesModelArrayList.get(2).getCurrency() + " " + packagesModelArrayList.get(2).getPrice());
        }
    }


    @Override
    public void onClick(View v) {
        // Each package button passes its index and that package's fields. The guard checks only
        // for null and empty, so indices 1 and 2 still need the list to hold that many packages.
        switch (v.getId()) {
            case R.id.image_button_back:
                onBackPressed();
                break;
            case R.id.bt_attract_one:
                if ((packagesModelArrayList != null) && (!packagesModelArrayList.isEmpty()))
                    openPaymentModesAsPerCountry(0, packagesModelArrayList.get(0).getProduct_id(),
                            packagesModelArrayList.get(0).getPaymentUid(), packagesModelArrayList.get(0).getPrice(), packagesModelArrayList.get(0).getName(), packagesModelArrayList.get(0).getDuration_days());

                break;
            case R.id.bt_attract_five:
                if ((packagesModelArrayList != null) && (!packagesModelArrayList.isEmpty()))
                    openPaymentModesAsPerCountry(1, packagesModelArrayList.get(1).getProduct_id(),
                            packagesModelArrayList.get(1).getPaymentUid(), packagesModelArrayList.get(1).getPrice(), packagesModelArrayList.get(1).getName(), packagesModelArrayList.get(1).getDuration_days());


                break;
            case R.id.bt_attract_ten:
                if ((packagesModelArrayList != null) && (!packagesModelArrayList.isEmpty()))
                    openPaymentModesAsPerCountry(2, packagesModelArrayList.get(2).getProduct_id(),
                            packagesModelArrayList.get(2).getPaymentUid(), packagesModelArrayList.get(2).getPrice(), packagesModelArrayList.get(2).getName(), packagesModelArrayList.get(2).getDuration_days());
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back closes this screen. The back image button in the layout reaches it too, through
        // onClick.
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the result is from paypal
        if (requestCode == REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the confirmation is read from the result intent under the PayPal
                // SDK's extra key.
                PaymentConfirmation confirm = (PaymentConfirmation) data.getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
                if (confirm != null) {
                    try {
                        Log.i("Paypal sdk success", confirm.toJSONObject().toString(4));
                        Log.i("Paypal sdk success", confirm.getPayment().toJSONObject().toString(4));
                        CommonUtility.showSnackBar(parent, "PaymentConfirmation info received from PayPal");
                        // Stored before the upload, so the retry dialog can post the same
                        // confirmation if the network fails.
                        paypalResponseObj = confirm.toJSONObject();
                        callApiSAPayPal(confirm.toJSONObject());
                    } catch (JSONException e) {
                    }
                } else if (resultCode == 2) {
                    Log.i("Paypal sdk unauthorize", "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
                } else
                    Log.i("Paypal sdk null", "no response.");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.i("Paypal sdk cancel", "The user canceled.");
            }
        }
    }

    /**
     * Reads uid and API credentials from preferences and posts the PayPal receipt body, and
     * onEvent handles the reply. Without network it opens the retry dialog instead.
     */
    private void callApiSAPayPal(JSONObject mainResponseObject) {
        String uid = SAPreferences.readString(mContext, "uid");
        String api_key = SAPreferences.readString(mContext, "api_key");
        String api_secret = SAPreferences.readString(mContext, "api_secret");
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext, true, getString(R.string.verifying_payment));
            paymentManager.upgradeUserAfterPaymentSuccessfull(mContext, "POST", uid, api_key, api_secret, inputBodyPaypal(mainResponseObject));
        } else {
            showalertForretryAccess(getString(R.string.china_payment_heading), getString(R.string.desc_wifi_payment_errror));
        }
    }

    /**
     * Copies response.id from the confirmation into its orderId, signature and token, then nests
     * the confirmation as receipt beside platform, mode=paypal and product_id. For example, a
     * response with id X yields a receipt whose orderId, signature and token are all X. The passed
     * object itself is changed, so a retry with the stored confirmation writes the same keys
     * again.
     */
    private JSONObject inputBodyPaypal(JSONObject mainResponseObject) {
        String commonIdSig = "";
        JSONObject inputBody = new JSONObject();
        try {
            // If the confirmation has no response object, this throws, the three keys are not
            // added, and the receipt is sent as received.
            JSONObject responseObect = mainResponseObject.getJSONObject("response");

            if (responseObect.has("id"))
                commonIdSig = responseObect.getString("id");

            mainResponseObject.put("orderId", commonIdSig);
            mainResponseObject.put("signature", commonIdSig);
            mainResponseObject.put("token", commonIdSig);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            inputBody.put("platform", "android");
            inputBody.put("mode", "paypal");
            inputBody.put("product_id", currentProductId);
            inputBody.put("receipt", mainResponseObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inputBody;
    }

    /**
     * Reads the developer payload of a purchase; the payload is not checked and every purchase is accepted.
     */
    boolean verifyDeveloperPayload(Purchase p) {
        p.getDeveloperPayload();
        return true;
    }

    /**
     * Posts the store purchase receipt, and onEvent handles the reply. Without network it opens
     * the retry dialog instead of sending.
     */
    private void callApiSA(Purchase purchase) {
        String uid = SAPreferences.readString(mContext, "uid");
        String api_key = SAPreferences.readString(mContext, "api_key");
        String api_secret = SAPreferences.readString(mContext, "api_secret");
        if (CommonUtility.isNetworkAvailable(mContext)) {
            paymentManager.upgradeUserAfterPaymentSuccessfull(mContext, "POST", uid, api_key, api_secret, inputBody(purchase));
        } else {
            showalertForretryAccess(getString(R.string.china_payment_heading), getString(R.string.desc_wifi_payment_errror));
        }
    }

    /**
     * Builds the store upgrade body: platform, product_id from the SKU, and a receipt with the
     * purchase's time, state, token, package name, signature, order id and SKU alongside fixed
     * fields. A JSONException stops the filling at that point, and the partly built body is still
     * returned, possibly without its receipt.
     */
    private JSONObject inputBody(Purchase purchase) {
        JSONObject inputBody = new JSONObject();
        JSONObject receipt = new JSONObject();
        try {
            inputBody.put("platform", "android");
            inputBody.put("product_id", purchase.getSku());

            receipt.put("purchaseTime", purchase.getPurchaseTime());
            receipt.put("bubbleParent", true);
            receipt.put("developerPayload", "<< Developer Payload >>");
            receipt.put("type", "inapp");
            receipt.put("purchaseState", purchase.getPurchaseState());
            receipt.put("token", purchase.getToken());
            receipt.put("packageName", purchase.getPackageName());
            receipt.put("apiName", "Ti.Proxy");
            receipt.put("signature", purchase.getSignature());
            receipt.put("orderId", purchase.getOrderId());
            receipt.put("productId", purchase.getSku());
            inputBody.put("receipt", receipt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inputBody;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
