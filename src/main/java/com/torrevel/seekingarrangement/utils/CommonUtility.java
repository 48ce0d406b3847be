package com.torrevel.seekingarrangement.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.espresso.EspressoIdlingResource;
import com.torrevel.seekingarrangement.global.SAApplication;
import com.torrevel.seekingarrangement.interfaces.DialogListener;
import com.torrevel.seekingarrangement.kotlin.common.DateUtilKt;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

import retrofit2.Response;
import timber.log.Timber;

/**
 * The helpers every legacy screen uses: the shared progress dialog, alerts and snackbars, the
 * network check, fonts, dates, ids, links and the bodies of the payment calls.
 */
public class CommonUtility {

    /** The progress dialog on screen (or last shown); dismissProgressDialog closes it. */
    public static Dialog alertDialog;

    /** The date-of-birth step that is on screen. */
    public static Fragment mFrag;

    private static final Random RANDOM = new Random();

    // region network, text

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /** Null, blank, and the literal texts "null" and "<null>" (any case) count as empty. */
    public static boolean isEmpty(String string) {
        return string == null || string.trim().isEmpty() || string.equalsIgnoreCase("null")
                || string.equalsIgnoreCase("<null>");
    }

    public static String removeWhiteSpaces(String input) {
        return input.replaceAll("\\s", "");
    }

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    // endregion

    // region progress dialogs, alerts, snackbars

    public static void showProgressDialog(Context context) {
        showProgressDialog(context, true, null);
    }

    /** A progress dialog with a message below the spinner; cancelable says whether Back closes it. */
    public static void showProgressDialog(Context context, boolean cancelable, String message) {
        try {
            dismissProgressDialog();
            alertDialog = new Dialog(context);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(cancelable);
            alertDialog.setContentView(R.layout.alert_lay);
            TextView messageView = alertDialog.findViewById(R.id.tv_progress_message);
            if (message != null && !message.isEmpty()) {
                messageView.setText(message);
                messageView.setVisibility(View.VISIBLE);
            }
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            alertDialog.show();
        } catch (Exception e) {
            Timber.e(e, "showProgressDialog");
        }
    }

    /** Closes the progress dialog if it is showing. */
    public static void dismissProgressDialog() {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            Timber.e(e, "dismissProgressDialog");
        }
    }

    /**
     * The dialog of a payment step: type 1 is a progress dialog with the message; type 2 (paid)
     * offers "BROWSE" and type 3 (failed) offers "RETRY", each reported to the listener.
     */
    public static void showProgressDialogPay(Context context, String message, int type, DialogListener listener) {
        if (type == 1) {
            showProgressDialog(context, false, message);
            return;
        }
        dismissProgressDialog();
        final String tag = type == 2 ? "BROWSE" : "RETRY";
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(tag, (dialog, which) -> {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onDialogClick(type, tag);
                        }
                    });
            alertDialog = builder.show();
        } catch (Exception e) {
            Timber.e(e, "showProgressDialogPay");
        }
    }

    /** An alert with a title, a message and OK. */
    public static void showalert(Context context, String title, String message) {
        try {
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(context.getString(R.string.ok), (dialog, which) -> dialog.dismiss())
                    .show();
        } catch (Exception e) {
            Timber.e(e, "showalert");
        }
    }

    public static void showAlert(Context context, String title, String message) {
        showalert(context, title, message);
    }

    /** The app is too old: an alert that only leads to the store. */
    public static void showDialogForUpgrade(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.ok), (dialog, which) -> redirectToGooglePlay(activity))
                .show();
    }

    public static void showSnackBar(View view, String message) {
        showSnack(view, message, Snackbar.LENGTH_LONG, false);
    }

    public static void showSnackBarShort(View view, String message) {
        showSnack(view, message, Snackbar.LENGTH_SHORT, false);
    }

    /** A snackbar at the top of the screen. */
    public static void showSnackBarTop(View view, String message) {
        showSnack(view, message, Snackbar.LENGTH_LONG, true);
    }

    private static void showSnack(View view, String message, int length, boolean top) {
        if (view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, message, length);
        if (top && snackbar.getView().getLayoutParams() instanceof android.widget.FrameLayout.LayoutParams) {
            android.widget.FrameLayout.LayoutParams params =
                    (android.widget.FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
            params.gravity = android.view.Gravity.TOP;
            snackbar.getView().setLayoutParams(params);
        }
        snackbar.show();
    }

    // endregion

    // region views

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view != null ? view.getWindowToken() : null, 0);
    }

    /** Sets a font from assets/fonts, e.g. "SourceSansPro-Regular.otf". */
    public static void setFont(TextView view, String fontName, Context context) {
        if (view == null) {
            return;
        }
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName));
    }

    /** Tints an icon with a colour given as "#rrggbb". */
    public static void setDrawableColorFilter(String color, ImageView imageView) {
        imageView.setColorFilter(Color.parseColor(color));
    }

    public static void setDrawableColorFilter(Context context, int colorResId, ImageView imageView) {
        imageView.setColorFilter(ContextCompat.getColor(context, colorResId));
    }

    /** The bounce of a tapped favourite button. */
    public static void startAnimation(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.bounce));
    }

    /** Shows a photo full screen; a tap closes it. */
    public static void triggerLightBox(Context context, String url) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        Glide.with(context).load(url).into(imageView);
        dialog.show();
    }

    /** The "Online only" tag is not picked by hand. */
    public static void getOnlineOnlyAlert(Activity activity) {
        showalert(activity, activity.getString(R.string.online_only),
                "This tag is added for you while you are online.");
    }

    // endregion

    // region app, links, settings

    public static String appVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The locale sent on join: "zh_TW" for Hong Kong and Taiwan, "zh_CN", else "en". */
    public static String getLagValue() {
        String language = Locale.getDefault().toString();
        if (language.contains("zh_HK") || language.contains("zh_TW")) {
            return "zh_TW";
        } else if (language.contains("zh_CN")) {
            return "zh_CN";
        }
        return "en";
    }

    /**
     * Opens a page (terms, privacy, help) in a Custom Tab in the app's colours; from says which
     * page it is. Without a browser nothing opens.
     */
    public static void openInCustomTab(Context context, String url, String from) {
        try {
            new CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(context, R.color.primary_color))
                    .setShowTitle(true)
                    .build()
                    .launchUrl(context, Uri.parse(url));
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "openInCustomTab %s", from);
        }
    }

    /** Opens a link in the browser. */
    public static void openLinkOut(String url, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Opens a link in the browser; without a browser nothing happens. */
    public static void openLinkSafe(String url, Context context) {
        try {
            openLinkOut(url, context);
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "openLinkSafe");
        }
    }

    /** The app's page in the Play Store app, or on the web without it. */
    public static void redirectToGooglePlay(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            openLinkSafe("https://play.google.com/store/apps/details?id=" + packageName, context);
        }
    }

    /** The app's system settings (to grant a permission that was refused for good). */
    public static void redirectToSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Signs out on this device: every stored value goes, the login state and credentials with it. */
    public static void clearAllData(Context context) {
        SAPreferences.clear(context);
    }

    /** Whether search results may include members reachable by SMS: the caller's choice. */
    public static boolean isSMSEnabled(boolean enabled) {
        return enabled;
    }

    /** Raises (true) or lowers (false) the Espresso idling counter around a payment call. */
    public static void espressoAPIWait(boolean waiting) {
        if (waiting) {
            EspressoIdlingResource.increment();
        } else if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
            EspressoIdlingResource.decrement();
        }
    }

    // endregion

    // region names

    /**
     * A username holding Constants.ANY_USELESS is shown as the member-type label instead: an
     * attractive user sees "succ_member", any other "attr_member".
     */
    public static String checkUName(Context context, String name) {
        if (name != null && name.toLowerCase().contains(Constants.ANY_USELESS)) {
            String accountType = SAPreferences.readString(context, "account_type");
            return Constants.ATTRACTIVE_TYPE.equalsIgnoreCase(accountType)
                    ? context.getString(R.string.succ_member) : context.getString(R.string.attr_member);
        }
        return name;
    }

    /** One field of a video call's raw payload: the caller's username (true) or profile picture. */
    public static String fetchValue(String payload, boolean username) {
        try {
            return new JSONObject(payload).optString(username ? "username" : "profile_pic");
        } catch (JSONException e) {
            return "";
        }
    }

    // endregion

    // region dates

    /** "x minutes ago" for a server timestamp. */
    public static String time(Context context, String timestamp) {
        return DateUtilKt.getTime(context, timestamp);
    }

    /** The clock time of an epoch-millisecond timestamp, or "just now". */
    public static String timemillis(Context context, long millis) {
        return DateUtilKt.getTimeMillis(context, millis);
    }

    public static String formattedDate(String input) {
        return DateUtilKt.formattedDate(input);
    }

    /** Re-formats a GMT date; input that does not parse gives "". */
    public static String formattedDate(String input, String inputFormat, String outputFormat) {
        if (input == null || input.isEmpty()) {
            return "";
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat(inputFormat, Locale.getDefault());
            in.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = in.parse(input);
            return new SimpleDateFormat(outputFormat, Locale.getDefault()).format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /** A server date ("2024-05-01T10:00:00" or "2024-05-01 10:00:00", GMT) as "May 01, 2024". */
    public static String dateparsed(String input) {
        String out = formattedDate(input, "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy");
        if (out.isEmpty()) {
            out = formattedDate(input, "yyyy-MM-dd HH:mm:ss", "MMM dd, yyyy");
        }
        return out.isEmpty() ? input : out;
    }

    /** Whole days between now and an epoch-millisecond time, either way round. */
    public static String numberOfDays(long millis) {
        return String.valueOf(Math.abs(System.currentTimeMillis() - millis) / (24L * 60 * 60 * 1000));
    }

    public static String numberOfDays(Context context, long millis) {
        return numberOfDays(millis);
    }

    /** Whole years from a date of birth to today. */
    public static int getDiffYears(Date date) {
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar now = Calendar.getInstance();
        int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            years--;
        }
        return years;
    }

    // endregion

    // region ids

    public static String guid() {
        return UUID.randomUUID().toString();
    }

    /** Four random hex digits. */
    public static String guidRandom() {
        return String.format("%04x", RANDOM.nextInt(0x10000));
    }

    /** Six random characters [a-z0-9]. */
    public static String guidRandomSix() {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    // endregion

    // region analytics

    public static void addFirebaseAnalytics(String screenName) {
        logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, FirebaseAnalytics.Param.ITEM_NAME, screenName);
    }

    public static void addFirebaseAnalytics(Context context, String screenName) {
        addFirebaseAnalytics(screenName);
    }

    /** A login or join, with the member's sex and account type. */
    public static void newEventTrack(String event, String sex, String accountType) {
        Bundle params = new Bundle();
        params.putString("sex", sex);
        params.putString("account_type", accountType);
        logEvent(event, params);
    }

    public static void customEventTrack(String productId, String packageName) {
        customEventTrack(productId, packageName, null);
    }

    /** A completed purchase. */
    public static void customEventTrack(String productId, String packageName, String price) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, productId);
        params.putString("package_name", packageName);
        if (price != null) {
            params.putString(FirebaseAnalytics.Param.PRICE, price);
        }
        logEvent(FirebaseAnalytics.Event.PURCHASE, params);
    }

    private static void logEvent(String event, String key, String value) {
        Bundle params = new Bundle();
        params.putString(key, value);
        logEvent(event, params);
    }

    private static void logEvent(String event, Bundle params) {
        try {
            SAApplication.analyticsFirebase().logEvent(event, params);
        } catch (Exception e) {
            Timber.e(e, "analytics");
        }
    }

    // endregion

    // region payments

    /** The price of a Play product: price_amount (e.g. 4.99) and price_currency_code; empty if unknown. */
    public static HashMap<String, Object> priceDetailsObj(String productId, Map<String, SkuDetails> skuDetailsMap) {
        HashMap<String, Object> price = new HashMap<>();
        if (skuDetailsMap != null && skuDetailsMap.containsKey(productId)) {
            SkuDetails details = skuDetailsMap.get(productId);
            price.put("price_amount", (float) (details.getPriceAmountMicros() * 1E-6));
            price.put("price_currency_code", details.getPriceCurrencyCode());
        }
        return price;
    }

    /** The body that confirms a Play purchase to the server (billing/mobile/confirm-payment). */
    public static JSONObject inputBody(Context context, Purchase purchase, String paymentReferenceToken) {
        return new JSONObject(purchaseBody(purchase, context, paymentReferenceToken, null));
    }

    public static JSONObject inputBody(Context context, Purchase purchase, String paymentReferenceToken, String source) {
        return new JSONObject(purchaseBody(purchase, context, paymentReferenceToken, source));
    }

    public static HashMap<String, Object> inputBodyCommonPurchase(Purchase purchase, Context context, String paymentReferenceToken) {
        return purchaseBody(purchase, context, paymentReferenceToken, null);
    }

    private static HashMap<String, Object> purchaseBody(Purchase purchase, Context context, String paymentReferenceToken, String source) {
        HashMap<String, Object> body = new HashMap<>();
        HashMap<String, Object> receipt = new HashMap<>();
        String productId = purchase.getProducts().isEmpty() ? "" : purchase.getProducts().get(0);
        body.put("platform", "android");
        body.put("app_version", appVersion(context));
        body.put("product_id", productId);
        body.put("mode", "inapp");
        if (source != null) {
            body.put("source", source);
        }
        receipt.put("purchaseTime", purchase.getPurchaseTime());
        receipt.put("type", "inapp");
        receipt.put("purchaseState", purchase.getPurchaseState());
        receipt.put("token", purchase.getPurchaseToken());
        if (paymentReferenceToken != null && !paymentReferenceToken.isEmpty()) {
            receipt.put("payment_token", paymentReferenceToken);
        }
        receipt.put("packageName", purchase.getPackageName());
        receipt.put("signature", purchase.getSignature());
        receipt.put("orderId", purchase.getOrderId() == null ? "" : purchase.getOrderId());
        receipt.put("productId", productId);
        body.put("receipt", receipt);
        return body;
    }

    /** The error body of a failed Retrofit call as text ("" if it has none). */
    public static String convertErrorBodyToString(Response<?> response) {
        try {
            return response.errorBody() != null ? response.errorBody().string() : "";
        } catch (Exception e) {
            return "";
        }
    }

    // endregion

    /** The upgrade-to-Premium popup; its upgrade button opens the payments screen. */
    public static void showNewPopup(Activity activity) {
        com.torrevel.seekingarrangement.kotlin.features.discover.data.common.CommonDialogsKt.showUpgradeToPremiumPopup(activity, () -> {
            activity.startActivity(new Intent(activity, com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.PaymentsHostActivity.class));
            return kotlin.Unit.INSTANCE;
        });
    }
}
