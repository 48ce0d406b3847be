/*
 * Shows the premium upgrade screen. It builds a feature pager whose page count depends on the
 * account type and asks PaymentManager for the package list. It then fills two tiles from the
 * first and last package it receives. Tapping a tile opens either ChinaPaymentModeActivity or a
 * payment-method dialog, where the card option leads to NewCardActivity. PayPal confirmations and
 * store purchases are turned into JSON receipts and posted to the server. Results arrive as
 * EventBean keys in onEvent, which is registered with EventBus only between onStart and onStop and
 * answers with dialogs, a metadata refresh, finishing, or a logout.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.torrevel.seekingarrangement.view.adapters.UpgradePremiumPagerAdapter;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.synnapps.carouselview.CirclePageIndicator;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class UpgradePremiumActivity extends BaseActivity implements
		OnClickListener {

	/**
	 * Set to this in onCreate before init runs; every preference read, dialog builder and intent
	 * in this class goes through it.
	 */
	private Context mContext;

	private ImageButton backButton;

	private RelativeLayout parent;

	private ViewPager viewPager;

	/**
	 * lay_one is shown or hidden by showPackage; lay_packageone and lay_packagetwo are the tap
	 * targets for the first and last package.
	 */
	private LinearLayout lay_one, lay_two, lay_packageone, lay_packagetwo;

	private CirclePageIndicator indicator;

	/**
	 * The "one" views are filled from the first package and the "two" views from the last package
	 * in updateData.
	 */
	private TextView textView53, tv_first_package, tv_price_one,
			tv_currency_one, tv_daya_packagetwo, tv_price_two,
			tv_currency_two;

	private PaymentManager paymentManager;
	/**
	 * Stays null until onEvent receives key 1111; onClick checks for null or empty before use, and
	 * openPaymentModesAsPerCountry relies on that check having passed.
	 */
	ArrayList<PackagesModel> packagesModelArrayList;

	/**
	 * Holds the PayPal confirmation so the Retry dialog can resend the same receipt through
	 * callApiSAPayPal.
	 */
	private JSONObject paypalResponseObj;
	/**
	 * Handed to callApiSA when the Retry dialog takes its non-PayPal branch.
	 */
	private Purchase purchaseObj;

	private boolean backpressRestricted = false;

	/**
	 * onActivityResult acts only on results carrying this request code.
	 */
	private static final int REQUEST_CODE_PAYMENT = 1;
	static final int RC_REQUEST = 10001;

	/**
	 * Sent as product_id in the PayPal request body; it starts empty.
	 */
	private String currentProductId = "";
	private Dialog mDialog;
	/**
	 * The payment dialog sets this to "cc", "paypal" or "gplay". The Retry handler treats only
	 * "paypal" (ignoring case) as PayPal, and sends anything else, including the initial empty
	 * value, down the store purchase path.
	 */
	private String whichClickedForPayment = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init, because init looks up every view with findViewById.
		// init must also run before showPackage, which reads lay_one.
		setContentView(R.layout.activity_upgrade_premium_new);
		mContext = this;
		init();
		showPackage();
		// Adds this activity to the cache manager's chinagatewayActivityStack list, so code
		// holding that list can reach it later.
		ModelManager.getInstance().getCacheManager().chinagatewayActivityStack
				.add(this);
	}

	private void startPayPalService() {
	}

	/**
	 * Reads "upgrade_count" from preferences. Any count above zero hides lay_one; zero or a
	 * negative count shows it, so "3" hides it and "0" shows it.
	 */
	private void showPackage() {

		String upgrade_count = SAPreferences.readString(mContext,
				"upgrade_count");

		// Integer.parseInt throws NumberFormatException if the stored text is not a decimal
		// integer, which would stop onCreate.
		if (Integer.parseInt(upgrade_count) > 0) {
			lay_one.setVisibility(View.GONE);
		} else {
			lay_one.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Without a network only a snackbar appears and no request is made, so the tiles keep their
	 * layout text and taps are ignored.
	 */
	private void getPackages() {
		if (CommonUtility.isNetworkAvailable(mContext)) {
			// This spinner has no matching dismiss here; onEvent dismisses it when the next event
			// of any key arrives.
			CommonUtility.showProgressDialog(mContext);
			String uid = SAPreferences.readString(mContext,
					"uid");
			String api_key = SAPreferences.readString(mContext,
					"api_key");
			String api_secret = SAPreferences.readString(mContext,
					"api_secret");

			// No list is returned; onEvent's key 1111 branch is where a package list is taken in.
			paymentManager.getPackages(mContext, uid, "GET",
					api_key, api_secret);

		} else {
			CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
		}

	}

	/**
	 * An account_type equal to Constants.ATTRACTIVE_TYPE, ignoring case, gets 7 pages; any other
	 * type gets 5.
	 */
	private void setPagerAdapter() {

		String accountType = SAPreferences.readString(mContext,
				"account_type");

		int pageCount;

		if (accountType
				.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE)) {
			pageCount = 7;
		} else {

			pageCount = 5;
		}
		viewPager.setAdapter(new UpgradePremiumPagerAdapter(
				getSupportFragmentManager(), pageCount));
		// The indicator is attached after the adapter is set so that it picks up that adapter's
		// page count.
		indicator.setViewPager(viewPager);
	}

	private void init() {
		// Resets "pendingupgrade" to "0" every time this screen is created.
		SAPreferences.putString(mContext, "pendingupgrade",
				"0");
		paymentManager = ModelManager.getInstance().getPaymentManager();
		parent = (RelativeLayout) findViewById(R.id.parent);
		backButton = (ImageButton) findViewById(R.id.image_button_back);
		lay_one = (LinearLayout) findViewById(R.id.lay_one);
		lay_two = (LinearLayout) findViewById(R.id.lay_two);

		lay_packageone = (LinearLayout) findViewById(R.id.lay_packageone);
		lay_packagetwo = (LinearLayout) findViewById(R.id.lay_packagetwo);

		viewPager = (ViewPager) findViewById(R.id.viewpager_upgrade_premium);

		indicator = (CirclePageIndicator) findViewById(R.id.indicator_upgrade_premium);
		tv_first_package = (TextView) findViewById(R.id.tv_first_package);
		tv_price_one = (TextView) findViewById(R.id.tv_price_one);
		tv_currency_one = (TextView) findViewById(R.id.tv_currency_one);

		tv_daya_packagetwo = (TextView) findViewById(R.id.tv_daya_packagetwo);
		tv_price_two = (TextView) findViewById(R.id.tv_price_two);
		tv_currency_two = (TextView) findViewById(R.id.tv_currency_two);

		// Listeners and the pager need the views looked up above. getPackages runs last, once
		// every view it might touch through the resulting event exists.
		onClickListners();
		setPagerAdapter();
		getPackages();

	}

	private void onClickListners() {
		backButton.setOnClickListener(this);
		lay_packageone.setOnClickListener(this);
		lay_packagetwo.setOnClickListener(this);

	}

	@Override
	public void onStart() {
		super.onStart();
		// Registration is paired with unregister in onStop, so each start/stop cycle registers
		// once; EventBus rejects registering the same subscriber twice.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Clears the login flags and the stored API credentials; used before the user is sent to
	 * RegistrationActivity.
	 */
	private void clearAllData() {
		SAPreferences.putInteger(mContext,
				"pend_upgrade", 0);
		SAPreferences.putInteger(mContext, "is_logged",
				0);
		SAPreferences.putString(mContext, "api_key",
				"");
		SAPreferences.putString(mContext,
				"api_secret", "");
	}

	@Subscribe
	public void onEvent(EventBean eventBean) {
		// Dismissed first for every key, including unhandled ones, so whatever spinner the last
		// request showed is cleared.
		CommonUtility.dismissProgressDialog();
		switch (eventBean.getKey()) {

		case 1001:

			finish();

			break;

		case 1111:

			// The cast is unchecked; a payload of another element type would fail only when
			// updateData reads its elements.
			packagesModelArrayList = (ArrayList<PackagesModel>) eventBean
					.getObject();
			updateData(packagesModelArrayList);

			break;

		// Both payment outcomes use the same dialog; the message text decides whether OK triggers
		// a metadata refresh.
		case 3111:
			showDialogPaymentSuccessfull(getString(R.string.payment_success));
			break;

		case 3112:
			showDialogPaymentSuccessfull(getString(R.string.payment_error));

			break;

		// Offers a Retry that resends the last PayPal or store receipt, depending on
		// whichClickedForPayment.
		case 9301:
			showalertForretryAccess(getString(R.string.china_payment_heading),
					getString(R.string.desc_wifi_payment_errror));
			break;

		case 40101013:

			// Session data is wiped before RegistrationActivity starts, and this screen finishes
			// so it is not left behind it.
			clearAllData();
			startActivity(new Intent(mContext, RegistrationActivity.class));
			finish();

			break;

		case 6756:
			CommonUtility.showalert(mContext, getString(R.string.some_went_wrong),getString(R.string.try_again));

			break;

		default:
			break;

		}

	}

	/**
	 * The dialog cannot be cancelled and has only Retry. Without a network Retry opens the same
	 * dialog again, so the user stays in this loop until a connection is available.
	 */
	private void showalertForretryAccess(String header, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(header).setMessage(message).setCancelable(false)
				.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						if (whichClickedForPayment.equalsIgnoreCase("paypal")) {
							// call paypal service

							if (CommonUtility.isNetworkAvailable(mContext)) {
								callApiSAPayPal(paypalResponseObj);
							} else {
								showalertForretryAccess(
										getString(R.string.china_payment_heading),
										getString(R.string.desc_wifi_payment_errror));
							}
						} else {
							// GPLAY

							if (CommonUtility.isNetworkAvailable(mContext)) {
								CommonUtility.showProgressDialog(mContext,
										true,
										getString(R.string.verifying_payment));
								// callApiSA shows no spinner itself, so this branch shows the
								// verifying message before calling it.
								callApiSA(purchaseObj);
							} else {
								showalertForretryAccess(
										getString(R.string.china_payment_heading),
										getString(R.string.desc_wifi_payment_errror));
							}

						}

					}
				});

		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * OK compares the message with payment_error, ignoring case. A matching message only closes
	 * the dialog; any other text, such as payment_success, also runs fetchAndUpdateMetadata.
	 */
	private void showDialogPaymentSuccessfull(final String message) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

		alertDialog.setTitle(getString(R.string.china_payment_heading));

		alertDialog.setCancelable(false);
		alertDialog.setMessage(message);

		alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				//for error
				if(message.equalsIgnoreCase(getString(R.string.payment_error))){
					dialog.dismiss();
					
				}else{
					dialog.dismiss();
					//for success
				fetchAndUpdateMetadata();
				}
				
			}
		});

		alertDialog.show();

	}

	/**
	 * The spinner shown here is cleared by onEvent when the next event arrives.
	 */
	private void fetchAndUpdateMetadata() {
		UserProfileManager userProfileManager = ModelManager.getInstance()
				.getUserProfileManager();

		if (CommonUtility.isNetworkAvailable(mContext)) {
			CommonUtility.showProgressDialog(mContext, true,
					getString(R.string.update_account_message));
			userProfileManager.getContextualNag(mContext);
		} else {
			CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
		}
	}

	/**
	 * Index 0 fills tile one (days plus the trial suffix) and the last index fills tile two. With
	 * 3 packages, index 1 is never shown; with 1 package both tiles show the same one; an empty
	 * list changes nothing.
	 */
	private void updateData(ArrayList<PackagesModel> packagesModelArrayList) {
		for (int i = 0; i < packagesModelArrayList.size(); i++) {

			if (i == 0) {
				tv_first_package.setText(packagesModelArrayList.get(i)
						.getDuration_days() + " " + getString(R.string.days) + getString(R.string.trial));
				tv_currency_one
						.setText(packagesModelArrayList.get(i).getCurrency());
				tv_price_one.setText(packagesModelArrayList.get(i).getPrice());

			}

			if (i == packagesModelArrayList.size() - 1) {
				tv_daya_packagetwo.setText(packagesModelArrayList.get(i)
						.getDuration_days() + " " + getString(R.string.days));
				tv_currency_two
						.setText(packagesModelArrayList.get(i).getCurrency());
				tv_price_two.setText(packagesModelArrayList.get(i).getPrice());

			}

		}
	}

	@Override
	public void onClick(View view) {
		// Tile one maps to index 0 and tile two to the last index, the same mapping updateData
		// uses. Taps before the list loads do nothing.
		switch (view.getId()) {
		case R.id.image_button_back:
			onBackPressed();
			break;

		case R.id.lay_packageone:
			if (packagesModelArrayList != null
					&& !packagesModelArrayList.isEmpty()) {

				openPaymentModesAsPerCountry(0,
						packagesModelArrayList.get(0).getProduct_id(),
						packagesModelArrayList.get(0).getPaymentUid(),
						packagesModelArrayList.get(0).getPrice(),
						packagesModelArrayList.get(0).getName(),
						packagesModelArrayList.get(0).getDuration_days());
			}
			break;
		case R.id.lay_packagetwo:
			if (packagesModelArrayList != null
					&& !packagesModelArrayList.isEmpty()) {
				int index = packagesModelArrayList.size() - 1;

				openPaymentModesAsPerCountry(1,
						packagesModelArrayList.get(index).getProduct_id(),
						packagesModelArrayList.get(index).getPaymentUid(),
						packagesModelArrayList.get(index).getPrice(),
						packagesModelArrayList.get(index).getName(),
						packagesModelArrayList.get(index).getDuration_days());

			}

			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// finish follows super so the screen closes even if the base class handles back
		// differently.
		finish();
	}

	/**
	 * The country values are compared with "China" ignoring case. In the China branch the extras
	 * are read again from packagesModelArrayList using packageNumber (0 means first, anything else
	 * means last), not from the productId, uid, price and days parameters, which go only to
	 * dialogOtherChina.
	 */
	private void openPaymentModesAsPerCountry(int packageNumber,
			String productId, String uid, String price, String name, String days) {

		String ipCountry = "China";

		String location_country = SAPreferences.readString(mContext,
				"location_country");
		if (ipCountry.equalsIgnoreCase("China")
				|| location_country.equalsIgnoreCase("China")) {
			Intent intent = new Intent(mContext, ChinaPaymentModeActivity.class);

			if (packageNumber == 0) {
				intent.putExtra("days", packagesModelArrayList
						.get(0).getDuration_days());
				intent.putExtra("price",
						packagesModelArrayList.get(0).getPrice());
				intent.putExtra("currency", packagesModelArrayList.get(0).getCurrency());
				intent.putExtra("uid", packagesModelArrayList.get(0).getPaymentUid());
			} else {

				intent.putExtra(
						"days",
						packagesModelArrayList.get(
								packagesModelArrayList.size() - 1)
								.getDuration_days());
				intent.putExtra("price", packagesModelArrayList
						.get(packagesModelArrayList.size() - 1).getPrice());
				intent.putExtra(
						"currency",
						packagesModelArrayList.get(
								packagesModelArrayList.size() - 1)
								.getCurrency());

				intent.putExtra(
						"uid",
						packagesModelArrayList.get(
								packagesModelArrayList.size() - 1)
								.getPaymentUid());
			}

			// from activity
			intent.putExtra("from", "normalpayment");

			// Both "from" and "mode" carry "normalpayment" for ChinaPaymentModeActivity.
			intent.putExtra("mode", "normalpayment");

			startActivity(intent);

		} else {

			dialogOtherChina(productId, uid, price, name, days);

		}

	}

	/**
	 * Each option marks itself selected, clears the other two, records its choice in
	 * whichClickedForPayment and closes the dialog. Only the card option starts an activity,
	 * NewCardActivity, with uid, price, days and from "normal". The PayPal and store options only
	 * record the choice that the Retry dialog later branches on.
	 */
	public void dialogOtherChina(String productId, final String uid,
			final String price, String name, final String days) {

		// The field is replaced on each call, and the listeners dismiss through the field, so they
		// always act on the most recently created dialog.
		mDialog = new Dialog(mContext);
		mDialog.setContentView(R.layout.payment_dialog_china_other);

		RelativeLayout lay_close = (RelativeLayout) mDialog
				.findViewById(R.id.lay_close);

		final RelativeLayout lay_creditcard = (RelativeLayout) mDialog
				.findViewById(R.id.lay_creditcard);
		final RelativeLayout lay_paypal = (RelativeLayout) mDialog
				.findViewById(R.id.lay_paypal);
		final RelativeLayout lay_googleplaystore = (RelativeLayout) mDialog
				.findViewById(R.id.lay_googleplaystore);

		lay_creditcard.setOnClickListener(new OnClickListener() {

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
				intent.putExtra("from", "normal");

				startActivity(intent);

			}
		});

		lay_paypal.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				lay_creditcard.setSelected(false);
				lay_paypal.setSelected(true);
				lay_googleplaystore.setSelected(false);
				whichClickedForPayment = "paypal";

				mDialog.dismiss();

			}
		});

		lay_googleplaystore.setOnClickListener(new OnClickListener() {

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
	 * On RESULT_OK a PaymentConfirmation is read from the extras; it is logged, kept for Retry and
	 * posted to the server. RESULT_CANCELED is only logged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE_PAYMENT) {
			if (resultCode == Activity.RESULT_OK) {
				PaymentConfirmation confirm = data
						.getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
				if (confirm != null) {
					try {
						Log.i("Paypal sdk success", confirm.toJSONObject()
								.toString(4));

						Log.i("Paypal sdk success", confirm.getPayment()
								.toJSONObject().toString(4));
						CommonUtility
								.showSnackBar(parent,
										"PaymentConfirmation info received from PayPal");
						// Saved before sending so the Retry dialog can resend it if the upgrade
						// call fails.
						paypalResponseObj = confirm.toJSONObject();

						callApiSAPayPal(confirm.toJSONObject());

					} catch (JSONException e) {
					}
				} else {
					if (resultCode == 2) {
						Log.i("Paypal sdk unauthorize",
								"An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
					} else {
						Log.i("Paypal sdk null", "no response.");
					}
				}
			} else {
				if (resultCode == Activity.RESULT_CANCELED) {
					Log.i("Paypal sdk cancel", "The user canceled.");
				}
			}
		}
	}

	boolean verifyDeveloperPayload(Purchase p) {
		p.getDeveloperPayload();

		// The developer payload is not checked; every purchase is accepted.

		return true;
	}

	/**
	 * Credentials are read from preferences before the network check. Without a network the Retry
	 * dialog is shown instead of posting.
	 */
	private void callApiSA(Purchase purchase) {
		String uid = SAPreferences.readString(mContext,
				"uid");
		String api_key = SAPreferences.readString(mContext,
				"api_key");
		String api_secret = SAPreferences.readString(mContext,
				"api_secret");

		if (CommonUtility.isNetworkAvailable(mContext)) {
			paymentManager.upgradeUserAfterPaymentSuccessfull(mContext,
					"POST", uid, api_key, api_secret,
					inputBody(purchase));

		} else {

			showalertForretryAccess(getString(R.string.china_payment_heading),
					getString(R.string.desc_wifi_payment_errror));

		}

	}

	/**
	 * Same as callApiSA, but it shows the verifying spinner itself and builds the body from the
	 * PayPal confirmation.
	 */
	private void callApiSAPayPal(JSONObject mainResponseObject) {
		String uid = SAPreferences.readString(mContext,
				"uid");
		String api_key = SAPreferences.readString(mContext,
				"api_key");
		String api_secret = SAPreferences.readString(mContext,
				"api_secret");

		if (CommonUtility.isNetworkAvailable(mContext)) {
			CommonUtility.showProgressDialog(mContext, true,
					getString(R.string.verifying_payment));
			paymentManager.upgradeUserAfterPaymentSuccessfull(mContext,
					"POST", uid, api_key, api_secret,
					inputBodyPaypal(mainResponseObject));

		} else {

			showalertForretryAccess(getString(R.string.china_payment_heading),
					getString(R.string.desc_wifi_payment_errror));

		}

	}

	/**
	 * Takes response.id from the confirmation and writes it into orderId, signature and token on
	 * the object passed in, which is modified in place. A missing id leaves all three as empty
	 * strings. A missing "response" throws and is caught, but the second block still wraps the
	 * unchanged object.
	 */
	private JSONObject inputBodyPaypal(JSONObject mainResponseObject) {
		JSONObject inputBody = new JSONObject();
		String commonIdSig="";
		try {
			
			JSONObject responseObect = mainResponseObject.getJSONObject("response");
			if(responseObect.has("id")){
				commonIdSig=responseObect.getString("id");
			}
			mainResponseObject.put("orderId", commonIdSig);
			mainResponseObject.put("signature", commonIdSig);
			mainResponseObject.put("token", commonIdSig);

			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// A separate try block, so the envelope (platform, mode "paypal", product_id, receipt) is
		// built even if the first block failed.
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
	 * Wraps the purchase as mode "inapp"; the SKU is sent both as product_id and as the receipt's
	 * productId. A JSONException is printed and the partly built body is still returned and
	 * posted.
	 */
	private JSONObject inputBody(Purchase purchase) {

		JSONObject inputBody = new JSONObject();
		JSONObject receipt = new JSONObject();

		try {
			inputBody.put("platform", "android");
			inputBody.put("mode", "inapp");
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
