/*
 * Lets the user pick one of two China payment schemes ("AP" or "UP"), shows the plan text taken
 * from the launching intent, and starts a payment request through PaymentManager. onCreate binds
 * the views and fills the texts from the extras, then reads "from". The pay button builds a JSON
 * body and calls fetchUrlString; replies arrive as EventBus EventBean objects while the activity
 * is started. Key 4112 opens PaymentWebViewActivity with the returned link, and that screen's
 * result drives a dialog, the "pend_upgrade" preference and a profile refresh through
 * getContextualNag. Key 1001 finishes each activity in the cache manager's China gateway stack,
 * then this one.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.kotlin.common.activities.WebViewActivity;
import com.torrevel.seekingarrangement.views.activities.PaymentWebViewActivity;
import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.PaymentManager;
import com.torrevel.seekingarrangement.repositories.UserProfileManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.ConfigFile;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ChinaPaymentModeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Two-way selector: exactly one of these layouts is selected at a time, and the selected one
     * always matches paymentSchema.
     */
    private LinearLayout lay_alipay,lay_unionpay;
    private ImageButton image_button_back;
    private RelativeLayout parent;
    private PaymentManager paymentManager;
    /**
     * Scheme code sent in the request body and passed to the web view as "from". It starts as "AP"
     * to match the Alipay layout that setOnClicks marks selected.
     */
    private String paymentSchema = "AP";
    private Context mContext;
    private Button button_pay;
    /**
     * Plan or boost id from the "uid" extra. It is sent inside the JSON body as boost_uid or
     * membership_uid, not as the account id used to sign the request.
     */
    private String uid = "";
    /**
     * When this is "boost", makeJsonInput sends boost fields, and the success path skips setting
     * "pendingupgrade".
     */
    private String from = "";
    private TextView tv_one,tv_two,tv_three,tv_four;
    /**
     * Read from the "currency" extra. A value of "USD" makes the pay button show a location alert
     * instead of paying.
     */
    String currency = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_china_payment_modes);
        mContext = this;
        init();
        // getData runs after init, so `from` is still empty while init fills the texts. Only
        // makeJsonInput and the success runnable read it, and both run later, after user clicks.
        getData();
    }


    /**
     * Reads only the "from" extra. The remaining extras are read by getDataAndSetetails.
     */
    private void getData(){
        Intent intent  = getIntent();
        if(intent!=null){
            from = intent.getStringExtra("from");
        }
    }


    /**
     * Fills the two description lines from the extras. Example: mode "boost" with days "1" gives
     * "1 " plus boost_free, and days "3" gives the plural string. Any other mode gives days,
     * upgrade_days and the explanation. tv_two reads desc, currency, price, descrp; for example,
     * currency "EUR" and price "10" put "EUR 10" between the two strings.
     */
    private void getDataAndSetetails(){
        Intent intent  = getIntent();
        if(intent!=null){
            String days = intent.getStringExtra("days");
            String price = intent.getStringExtra("price");
             currency = intent.getStringExtra("currency");
            String mode = intent.getStringExtra("mode");
            uid = intent.getStringExtra("uid");


            // The "mode" and "days" extras must be present whenever an intent exists, because both
            // are dereferenced here without a null check.
            if(mode.equalsIgnoreCase("boost")){

                if(days.equalsIgnoreCase("1")){
                    tv_one.setText(days +" "+getString(R.string.boost_free));
                }else{
                    tv_one.setText(days +" "+getString(R.string.boost_free_plural));
                }

            }else{
                tv_one.setText(days +" "+getString(R.string.upgrade_days) + " "+getString(R.string.upgradepage_explanation));
            }

             tv_two.setText(getString(R.string.upgrade_china_desc)+" "+currency+" "+price+" "+getString(R.string.upgrade_china_descrp));
        }
    }

    private void setOnClicks() {
        lay_alipay.setOnClickListener(this);
        lay_unionpay.setOnClickListener(this);
        image_button_back.setOnClickListener(this);
        button_pay.setOnClickListener(this);

        // The initial selection matches paymentSchema's starting value "AP". The pay button keeps
        // its layout text until the user taps a layout.
        lay_alipay.setSelected(true);
        lay_unionpay.setSelected(false);
    }


    private void init(){
        paymentManager = ModelManager.getInstance().getPaymentManager();
        button_pay = (Button)findViewById(R.id.button_pay);
        parent = (RelativeLayout)findViewById(R.id.parent);
        image_button_back = (ImageButton)findViewById(R.id.image_button_back);
        lay_alipay = (LinearLayout)findViewById(R.id.lay_alipay);
        lay_unionpay = (LinearLayout)findViewById(R.id.lay_unionpay);
        tv_one = (TextView)findViewById(R.id.tv_one);
        tv_two = (TextView)findViewById(R.id.tv_two);
        tv_three = (TextView)findViewById(R.id.tv_three);
        tv_four = (TextView)findViewById(R.id.tv_four);

        setOnClicks();
        // Must run after the findViewById calls above, since it writes to tv_one and tv_two.
        getDataAndSetetails();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_button_back:
                finish();
                break;
            case R.id.lay_alipay:
                lay_alipay.setSelected(true);
                lay_unionpay.setSelected(false);
                paymentSchema = "AP";
                button_pay.setText(getString(R.string.cont_alipay));
                break;
            case R.id.lay_unionpay:
                lay_alipay.setSelected(false);
                lay_unionpay.setSelected(true);
                paymentSchema = "UP";
                button_pay.setText(getString(R.string.cont_unionpay));
                break;
            case R.id.button_pay:

                // A USD currency means a non-China location, so the user gets an alert and no
                // request is sent.
                if(currency.equalsIgnoreCase("USD")){
                    CommonUtility.showalert(mContext,getString(R.string.china_payment_heading),getString(R.string.select_china_location));
                }else{
                    makeJsonInput();
                    if(CommonUtility.isNetworkAvailable(mContext)){
                        // This local uid is the account id from preferences and shadows the field
                        // uid. The field's plan id travels inside the JSON body instead.
                        String uid = SAPreferences.readString(mContext, "uid");
                        String api_key = SAPreferences.readString(mContext, "api_key");
                        String api_secret = SAPreferences.readString(mContext, "api_secret");
                        boolean isAlliPay;
                        if (paymentSchema.equalsIgnoreCase("AP")) {
                            isAlliPay = true;
                        } else {
                            isAlliPay = false;
                        }

                        // Alipay is refused when the fixed server URL string contains "staging" or
                        // "feature". UnionPay goes through in every case.
                        if(isAlliPay && ("https://www.app.example".contains("staging") || "https://www.app.example".contains("feature"))){
                            CommonUtility.showalert(mContext,"Payment","AliPay is not supported on Staging environment.");
                        }else{
                            // The progress dialog stays up until onEvent dismisses it, which
                            // happens for any incoming event key.
                            CommonUtility.showProgressDialog(mContext,true,getString(R.string.wait));
                            paymentManager.fetchUrlString(mContext,uid,api_key,api_secret,"POST",makeJsonInput(),"china");
                        }

                    }else{
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }
                }

                break;
        }
    }



    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events are received only
        // between those calls. A reply that arrives after onStop is not handled by this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventBean eventBean) {
        // Dismissed first so that every event key, including unhandled ones, closes the spinner.
        CommonUtility.dismissProgressDialog();
        switch (eventBean.getKey()) {
            case 1001:
                try {
                    // Closes every activity recorded in the shared China gateway stack. Exceptions
                    // are caught so the finish() below still runs.
                    ArrayList<Activity> activityArrayList = ModelManager.getInstance().getCacheManager().chinagatewayActivityStack;
                    for (int i = 0; i < activityArrayList.size(); i++) {
                        activityArrayList.get(i).finish();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                finish();
                break;

            case 4112:
                // Key 4112 carries the payment redirect URL in tagFragment. The web view is opened
                // with request code 3.
                String redirectUrl = eventBean.getTagFragment();
                Intent intent = new Intent(mContext,PaymentWebViewActivity.class);
                intent.putExtra("link",redirectUrl);
                intent.putExtra("from",paymentSchema);
                startActivityForResult(intent,3);
                break;
        }
    }


    /**
     * Builds the request body. Return and cancel URLs are the server URL plus
     * "billing/redirect/success/" or "billing/redirect/cancel/", a guid, and "?subscription=0".
     * Auto-renew is always "0". Boost payments add is_boost_payment true and boost_uid; any other
     * `from` adds membership_uid.
     */
    private JSONObject makeJsonInput(){

        String return_url = "";
        String cancel_url = "";
        JSONObject input = new JSONObject();
        return_url = ConfigFile.getInstance().getServerUrl()+"billing/redirect/success/"+guid()+"?subscription=0";
        cancel_url = ConfigFile.getInstance().getServerUrl()+"billing/redirect/cancel/"+guid()+"?subscription=0";

        try {
            input.put("platform", "android");
            input.put("url_token", guid());
            input.put("returnUrl", return_url);
            input.put("cancelUrl", cancel_url);
            input.put("paymentSchema",paymentSchema);
            input.put("is_auto_renew", "0");

            if(from.equalsIgnoreCase("boost")){
                input.put("is_boost_payment",true);
                input.put("boost_uid",uid);
            }else{
                input.put("membership_uid", uid);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return input;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 3 is handled. The "isSuccess" extra, defaulting to false, chooses the
        // message and sets "pend_upgrade" to 1 or 0.
        if(resultCode != RESULT_CANCELED) {
            if(resultCode == 3) {
                if(data.getBooleanExtra("isSuccess",false))
                {
                    showDialogPaymentSuccessfull(getString(R.string.payment_success));
                    SAPreferences.putInteger(mContext, "pend_upgrade", 1);
                }
                else {
                    showDialogPaymentSuccessfull(getString(R.string.common_error_attempt));
                    SAPreferences.putInteger(mContext, "pend_upgrade", 0);
                }
            }


        }
    }

    /**
     * The OK handler tells the two cases apart by comparing the shown message with the
     * common_error_attempt string. The error case only dismisses the dialog. The success case
     * waits 200 ms, marks "pendingupgrade" for non-boost payments, then refreshes the profile
     * data.
     */
    private void showDialogPaymentSuccessfull(final String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if(message.equalsIgnoreCase(getString(R.string.common_error_attempt)))
                {
                    dialog.dismiss();
                }
                else {
                    dialog.dismiss();
                    // new Handler() binds to the calling thread's looper, here the UI thread,
                    // because dialog clicks are delivered there.
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {

                            if(!from.equalsIgnoreCase("boost")){
                                SAPreferences.putString(mContext,"pendingupgrade","1");
                            }

                            fetchAndUpdateMetadata();
                        }
                    };
                    handler.postDelayed(runnable,200);
                }
            }
        });
        // Showing Alert Message
        alertDialog.show();
    }


    /**
     * Requests fresh account data after a payment. The progress dialog shown here is closed by
     * onEvent, which dismisses it for any event key.
     */
    private void fetchAndUpdateMetadata(){
        UserProfileManager userProfileManager = ModelManager.getInstance().getUserProfileManager();
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext, true, getString(R.string.update_account_message));
            userProfileManager.getContextualNag(mContext);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Joins eight guidRandom() results into hyphen-separated groups of 2, 1, 1, 1 and 3 results.
     */
    private String guid(){
        String guid = CommonUtility.guidRandom()+CommonUtility.guidRandom() + "-" + CommonUtility.guidRandom()
                + "-" + CommonUtility.guidRandom() + "-" + CommonUtility.guidRandom() + "-"
                + CommonUtility.guidRandom()+ CommonUtility.guidRandom() + CommonUtility.guidRandom();
        return guid;
    }
}
