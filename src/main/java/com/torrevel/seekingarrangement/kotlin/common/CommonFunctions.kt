/*
 * Helpers shared across screens for fonts, button styling, error-message extraction, keyboard
 * control, snackbars and tooltips, analytics and performance tracing, price extraction from
 * billing product details, and opening web pages or app settings. Most methods take a Context, act
 * on it at once and keep nothing. This singleton object holds two pieces of state: one progress
 * dialog, used by showProgressDialog and dismissProgressDialog, and one performance trace, used by
 * startTrace and stopTrace. Each pair must be called in that order, and only one dialog or trace
 * is tracked at a time. Metadata is passed to, and the cached metadata model read from,
 * ModelManager.
 */
package com.torrevel.seekingarrangement.kotlin.common

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.android.billingclient.api.ProductDetails
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.global.SAApplication
import com.torrevel.seekingarrangement.helpers.GetVysionSessionId
import com.torrevel.seekingarrangement.helpers.VysionEventConstruction
import com.torrevel.seekingarrangement.kotlin.common.activities.WebViewActivity
import com.torrevel.seekingarrangement.models.IDVModel
import com.torrevel.seekingarrangement.models.MetaDataModel
import com.torrevel.seekingarrangement.repositories.ModelManager
import com.torrevel.seekingarrangement.utils.Constants
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

import timber.log.Timber

object CommonFunctions {
    /**
     * The single progress dialog used by showProgressDialog and dismissProgressDialog; showing a
     * new one replaces this reference, so dismissProgressDialog can only close the latest.
     */
    private var alertDialog: Dialog? = null
    /**
     * Trace started by startTrace and stopped by stopTrace; a second startTrace overwrites it
     * without stopping the earlier trace.
     */
    private var myTrace: Trace? = null
    /**
     * Read fresh on each access, giving the default locale in language_COUNTRY form such as
     * "en_US", so it follows locale changes at runtime.
     */
    val language: String
        get() = Locale.getDefault().toString()

    //font getters
    fun normalFont(context: Context): Typeface {
        // A new Typeface is loaded from the bundled asset on every call; nothing is cached, so
        // repeated calls repeat the asset load.
        return Typeface.createFromAsset(
            context.assets,
            "fonts/SourceSansPro-Regular.otf"
        )
    }

    //font getters
    fun semiBoldFont(context: Context): Typeface {
        return Typeface.createFromAsset(
            context.assets,
            "fonts/SourceSansPro-Semibold.otf"
        )
    }

    /**
     * Wraps one key and the decimal text of an Int into a single-entry map, e.g. ("page", 2) gives
     * {page=2} with "2" stored as a String.
     */
    fun getInputBody(param: String, value: Int): HashMap<String, String> {
        return hashMapOf(Pair(param, value.toString()))
    }

    /**
     * Sets the button background and stroke for the enabled state.
     *
     * @param context The context.
     * @param button The MaterialButton object.
     */
    fun setEnabledBgColor(context: Context, button: MaterialButton?) {
        // Each call is null-safe on the button, so a missing view is skipped; the stroke of width
        // 1 in the primary color marks the enabled state.
        button?.setBackgroundColor(
            ContextCompat.getColor(context, R.color.selection_button_state_enabled_bg_color)
        )
        button?.strokeWidth = 1
        button?.setStrokeColorResource(R.color.primary_color)
    }

    fun setEnabledTextColor(context: Context, button: MaterialButton?) {
        // Uses the same color resource as setDisabledTextColor, so text color alone doesn't
        // distinguish the two states.
        button?.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.button_text_color
            )
        )
    }


    /**
     * Sets the button background for the disabled state.
     *
     * @param context The context.
     * @param button The MaterialButton object.
     */
    fun setDisabledBgColor(context: Context, button: MaterialButton?) {
        // Only the background changes; a stroke applied earlier by setEnabledBgColor stays on the
        // button.
        button?.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.selection_button_state_disabled_bg_color
            )
        )
    }

    fun setDisabledTextColor(context: Context, button: MaterialButton?) {
        button?.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.button_text_color
            )
        )
    }

    /**
     * Updates the metadata based on the provided JSON response.
     *
     * @param context The context.
     * @param response The JSON response.
     * @throws JSONException If there is an error parsing the JSON.
     */
    @Throws(JSONException::class)
    fun updateMetaDeta(context: Context, response: String) {
        // Throws JSONException if response isn't a JSON object; only the "metadata" object is
        // forwarded, and a response without that key leaves metadata untouched.
        val `object` = JSONObject(response)

        //get metadata data model
        if (`object`.has("metadata")) {
            val mObj = `object`.getJSONObject("metadata")
            ModelManager.getInstance().commonMetaDataUpdateManager.updateMetaData(
                context,
                mObj,
                false
            )
        }
    }

    /**
     * Manipulates an error response body and returns the appropriate error message.
     *
     * @param message The error response body as a ResponseBody object.
     * @return The manipulated error message.
     */
    fun manipulateErrorJson(message: ResponseBody?, defaultMessage: String?): String {
        var defaultMsg = defaultMessage
        // The body is returned as its raw text, not parsed as JSON. A null body falls back to
        // defaultMessage, an IOException while reading yields a fixed message, and if the chosen
        // value is still null the last fallback text is used.
        defaultMsg = try {
            if (message != null) {
                message.string()
            } else {
                defaultMsg
            }

        } catch (e: IOException) {
            "An unexpected error occurred, Try again later."
        }
        return defaultMsg ?: "Error occurred, Try again later."
    }

    fun handleHttpException(e: HttpException): String {
        // errorBody is null when there is no response or it carries no error body.
        val errorBody = e.response()?.errorBody()
        var errorMessage = "An unexpected error occurred, Try again later."
        try {
            // A present error body wins and is returned as its raw text, even if empty; only
            // without a body does the HTTP status message replace the default. A read failure
            // keeps the default text.
            errorBody?.string()?.let { return it }
            errorMessage = e.response()?.message() ?: errorMessage
        } catch (ignored: IOException) {
            // Do nothing
        }

        return errorMessage
    }

    fun getIOExceptionMessage(e: IOException): String {
        val defaultMsg =
            "An error occurred while communicating with the server. Please check your internet connection and try again later."
        // The exception's own message is preferred; the connectivity hint is used only when that
        // message is null.
        return e.message ?: defaultMsg
    }

    fun openKeyboard(context: Context) {
        val inputMethodManager = context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Toggles the soft input, so calling it while the keyboard is already up hides it instead.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    /**
     * Checks if the given string is empty.
     *
     * @param string The input string.
     * @return True if the string is empty, false otherwise.
     */
    fun isEmpty(string: String?): Boolean {
        // Treats null, blank text and the literal words "null" or "<null>" in any case as empty,
        // e.g. "  " and "NULL" both give true while "nil" gives false.
        return string == null || string.isBlank() || string.equals("<null>", ignoreCase = true) || string.equals(
            "null", ignoreCase = true
        )
    }

    /**
     * Displays a snackbar with the given message and snackbar type.
     *
     * @param view The view to display the snackbar on.
     * @param message The message to display in the snackbar.
     * @param barType The type of snackbar to display.
     */
    fun seekingSnackBar(view: View, message: String, barType: BarType, length: Int = Snackbar.LENGTH_SHORT) {
        // Create a snackbar with the given message and length.
        val snack: Snackbar = Snackbar.make(view, message, length)
            // Set the background color of the snackbar to the secondary color of the screen.
            .setBackgroundTint(view.context.getColor(R.color.screen_secondary_color))

        // Get the text view of the snackbar.
        val snackbarTextView: TextView = snack.view.findViewById(R.id.snackbar_text)

        // Set the text color and background color of the snackbar based on the snackbar type.
        when (barType) {
            BarType.SUCCESS -> {
                snackbarTextView.setTextColor(ContextCompat.getColor(view.context, R.color.dark_green_color))
                // The bar's own tint replaces the secondary-color tint for SUCCESS and ERROR. Other bar
                // types keep the secondary-color tint and default text color.
                snack.setBackgroundTint(
                    ContextCompat.getColor(
                        view.context,
                        R.color.light_green_color
                    )
                )
            }

            BarType.ERROR -> {
                snack.setBackgroundTint(
                    ContextCompat.getColor(
                        view.context,
                        R.color.error_bg_color
                    )
                )
                snackbarTextView.setTextColor(ContextCompat.getColor(view.context, R.color.error_color))
            }

            else -> {}
        }

        // Show the snackbar.
        snack.show()
    }

    fun logVysionEvent(
        context: Context,
        eventName: String,
        component: String,
        page: String,
        action: String,
        extraInfo: String
    ) {
        // The session id is fetched on every call; vysionEventLog takes page and action before
        // component, so the arguments are reordered from this method's parameter order.
        val vysionSessionID = GetVysionSessionId.getVysionSessionId()

        VysionEventConstruction
            .getInstance()
            .vysionEventLog(
                context,
                eventName,
                vysionSessionID,
                page,
                action,
                component,
                extraInfo
            )
    }

    fun returnLocalisedAttributeValue(context: Context, value: String): String {
        // Strip letters directly preceding digits (e.g. currency prefixes)
        val pattern = "[A-Za-z$]+(?=\\d)".toRegex()
        // Removes letters and dollar signs directly before a digit, then splits on spaces; e.g.
        // "Less than $1 million" becomes "Less than 1 million" and splits into [Less, than, 1,
        // million].
        var tmpAttributeValue = value.replace(pattern, "").trim()
        val tmpAttributes = tmpAttributeValue.split(" ")

        if (value.contains("Less than")) {
            // The number is the third word, or empty when there are fewer than three words.
            // Continuing the example, the result is the localized less-than label, "1", then the
            // localized million word.
            val lastTmpAttrValue = if (tmpAttributes.getOrNull(2) != null) tmpAttributes[2] else ""
            // "billion" is tested before "million"; neither word contains the other, so at most
            // one branch matches.
            tmpAttributeValue = if (value.contains("billion")) {
                "${context.getString(R.string.less_than_label)} $lastTmpAttrValue ${context.getString(R.string.billion_label)}"
            } else if (value.contains("million")) {
                "${context.getString(R.string.less_than_label)} $lastTmpAttrValue ${context.getString(R.string.million)}"
            } else {
                "${context.getString(R.string.less_than_label)} $lastTmpAttrValue"
            }
        } else if (value.contains("More than")) {
            val lastTmpAttrValue = if (tmpAttributes.getOrNull(2) != null) tmpAttributes[2] else ""
            tmpAttributeValue = if (value.contains("billion")) {
                "${context.getString(R.string.more_than_label)} $lastTmpAttrValue ${context.getString(R.string.billion_label)}"
            } else if (value.contains("million")) {
                "${context.getString(R.string.more_than_label)} $lastTmpAttrValue ${context.getString(R.string.million)}"
            } else {
                "${context.getString(R.string.more_than_label)} $lastTmpAttrValue"
            }
        } else if (value.contains("million")) {
            // Without a Less/More prefix the first word is taken as the number, e.g. "$5 million"
            // gives "5" plus the localized million word. Values with none of these keywords come
            // back stripped and trimmed but otherwise unchanged.
            tmpAttributeValue = "${tmpAttributes[0]} ${context.getString(R.string.million)}"
        } else if (value.contains("billion")) {
            tmpAttributeValue = "${tmpAttributes[0]} ${context.getString(R.string.billion_label)}"
        }

        return tmpAttributeValue
    }

    fun isConnected(context: Context): Boolean {
        var connected: Boolean
        // Any exception is reported as not connected, and having no active network also gives
        // false.
        try {
            val cm = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val nwInfo = cm.activeNetworkInfo
            connected = if (nwInfo != null) {
                nwInfo.isConnected
            } else {
                false
            }
        } catch (e: Exception) {
            connected = false
        }
        return connected
    }

    fun showToolTip(context: Context, view: View, textToolShow: String) {
        val builder = Balloon.Builder(context)
        // Builds a new balloon on each call with fixed size, padding, colors and the semi-bold
        // font, no animation, and an arrow aligned to the anchor.
        val balloon: Balloon = builder
            .setArrowSize(8)
            .setPadding(10)
            .setHeight(50)
            .setText(textToolShow).setTextTypeface(semiBoldFont(context))
            .setTextColorResource(R.color.all_white)
            .setBackgroundColorResource(R.color.splash_background_color)
            .setBalloonAnimation(BalloonAnimation.NONE)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setLifecycleOwner(builder.lifecycleOwner)
            .build()
        // Shown below the anchor view with zero x and y offsets.
        balloon.showAlignBottom(view, 0, 0)
    }

    fun hideSoftKeyboard(mContext: Context, view: View?) {
        val inputMethodManager = mContext.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Hides the keyboard for the window the view belongs to; flag 0 adds no extra conditions.
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun showKeyboard(mContext: Context, view: View?) {
        val inputMethodManager = mContext.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Forces the keyboard open for the given view; unlike the single-argument overload, focus
        // isn't requested here.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    fun showKeyboard(view: View?) {
        if (view == null) return

        // Focus is requested first so the keyboard has a view to send input to.
        view.requestFocus()
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // An EditText gets an implicit show request; any other view falls back to toggling the
        // keyboard, which hides it if it is already shown.
        if (view is EditText) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
        }
    }

    /**
     * Logs a select_content event to Firebase Analytics.
     *
     * @param screenName The screen key.
     */
    fun addFirebaseAnalytics(screenName: String) {
        // Any failure from analytics is swallowed, so logging never interrupts the caller.
        try {
            if (!"GOOGLE".equals("CHINA", ignoreCase = true)) {
                val params = Bundle()
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, screenName)
                SAApplication.analyticsFirebase().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)

                Timber.e("firebaseAnalyticsFor=$screenName")
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Shows a progress dialog using the alert_lay layout.
     *
     * @param mContext The context.
     */
    fun showProgressDialog(mContext: Context?) {
        try {
            // With a null context no new dialog is made and the previous dialog, if any, is
            // configured and shown again; with no previous dialog the resulting exception is
            // swallowed by the outer catch.
            if (mContext != null) {
                // A dialog still showing is dismissed first, since its reference is about to be
                // replaced and could not be dismissed later.
                runCatching { if (alertDialog?.isShowing == true) alertDialog?.dismiss() }
                alertDialog = Dialog(mContext)
                alertDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
            alertDialog!!.setCanceledOnTouchOutside(false)
            // Back press can cancel the dialog, but touches outside it can't.
            alertDialog!!.setCancelable(true)
            alertDialog!!.setContentView(R.layout.alert_lay)
            val progressBar: ProgressBar? = alertDialog!!.findViewById(R.id.pbar)
            progressBar?.isIndeterminate = true
            // ColorDrawable(0) gives a fully transparent window background, so only the layout's
            // progress bar is visible.
            alertDialog!!.window?.setBackgroundDrawable(ColorDrawable(0))
            alertDialog!!.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            alertDialog!!.show()
        } catch (ignored: Exception) {
        }
    }

    // Method to dismiss progress dialog
    fun dismissProgressDialog() {
        // Does nothing if no dialog was shown or it is already closed.
        if (alertDialog != null && alertDialog!!.isShowing) alertDialog!!.dismiss()
    }

    fun removeWhiteSpaces(stringInp: String): String {
        // Removes every whitespace character, inner ones included, e.g. " a b\n" becomes "ab".
        return stringInp.replace("\\s".toRegex(), "")
    }

    //method to get HashMap containing price data
    fun getProductPriceAndCurrencyDetails(
        isSubscription: Boolean = false,
        productID: String,
        mProductDetailsMap: Map<String, ProductDetails?>
    ): HashMap<String, Any?> {

        val priceObj: HashMap<String, Any?> = HashMap()
        // A product id missing from the map gives an empty map.
        if (mProductDetailsMap.containsKey(productID)) {
            val productDetails = mProductDetailsMap[productID]

            try {
                // Micros are scaled by 1E-6, e.g. 9990000 becomes 9.99. Subscriptions use only the
                // first pricing phase of the first offer; one-time products use their offer price.
                val number = if (isSubscription)
                    productDetails?.subscriptionOfferDetails?.firstOrNull()
                        ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros?.times(1E-6)
                else productDetails?.oneTimePurchaseOfferDetails?.getPriceAmountMicros()
                    ?.times(1E-6)

                val currencyCode = if (isSubscription)
                    productDetails?.subscriptionOfferDetails?.firstOrNull()
                        ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceCurrencyCode
                else productDetails?.oneTimePurchaseOfferDetails?.priceCurrencyCode

                // The Double is stored as a Float. A null price becomes the text "null", whose
                // toFloat throws; the catch then leaves the map empty, because currency is set
                // only after price.
                priceObj["price_amount"] = number.toString().toFloat()
                priceObj["price_currency_code"] = currencyCode

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        Timber.e("priceDetailsObj=%s", priceObj)

        return priceObj
    }

    fun getIDVRedirectAction(idvModel: IDVModel?): String {
        val isRequired: Boolean? = idvModel?.isRequired
        val status: String? = idvModel?.status
        val isEligibleToPurchase: Boolean? = idvModel?.isIs_eligible_to_purchase
        var redirectAction: String = Constants.NONE_TYPE

        // Required with status "required" gives the redirect action; required with "pending" or
        // "denied" gives the pending action; explicitly not required and eligible to purchase
        // gives purchase. Anything else, including a null model or null fields, stays NONE_TYPE.
        if (isRequired == true && status == "required") {
            redirectAction = Constants.REDIRECT_STATUS
        } else if (isRequired == true && (status == "pending" || status == "denied")) {
            redirectAction = Constants.PENDING_STATUS
        } else if (isRequired != null && !isRequired && isEligibleToPurchase == true) {
            redirectAction = Constants.PURCHASE_STATUS
        }

        return redirectAction
    }

    fun basedOnDays(days: Int): String {
        // Adds days to the current date (negative values go back) and formats the result as full
        // month name, two-digit day and four-digit year in US English, whatever the device locale.
        val cal = Calendar.getInstance()
        val sdf = SimpleDateFormat("MMMM dd, yyyy", Locale.US)
        cal.add(Calendar.DATE, days)
        return sdf.format(cal.time)
    }

    /**
     * Retrieves the language ID based on the current locale.
     *
     * @return The language ID as a string.
     */
    fun getLanguageID(): String {
        // "250" is returned for any locale not matched below, and also if anything throws.
        var langID = "250"
        try {
            val lang = Locale.getDefault().toString()
            // Matching uses contains on the locale string, so forms with a script suffix such as
            // "zh_TW_#Hant" still match; zh_HK and zh_TW share one id.
            if (lang.contains("zh_HK") || lang.contains("zh_TW")) {
                langID = "255"
            } else if (lang.contains("zh_CN")) {
                langID = "254"
            } else if (lang.contains("es_ES")) {
                langID = "251"
            } else if (lang.contains("fr_FR")) {
                langID = "252"
            } else if (lang.contains("de_DE")) {
                langID = "253"
            }
        } catch (ignored: Exception) {
        }
        return langID
    }

    fun openInCustomTab(mContext: Context, url: String?, from: String?) {
        try {
            val customTabsIntent = CustomTabsIntent.Builder()
                .setToolbarColor(mContext.resources.getColor(R.color.primary_color))
                .setShowTitle(true)
                .build()
            // launchUrl throws ActivityNotFoundException when no browser can take the intent; that
            // and any other exception fall back to WebViewActivity, with the URL and origin passed
            // as the "link" and "from" extras.
            customTabsIntent.launchUrl(mContext, Uri.parse(url))
        } catch (ignored: ActivityNotFoundException) {
            val webIntent = Intent(mContext, WebViewActivity::class.java)
            webIntent.putExtra("link", url)
            webIntent.putExtra("from", from)
            mContext.startActivity(webIntent)
        } catch (e: Exception) {
            Timber.e("exceptionInOpenTab=" + e.localizedMessage)

            val webIntent = Intent(mContext, WebViewActivity::class.java)
            webIntent.putExtra("link", url)
            webIntent.putExtra("from", from)
            mContext.startActivity(webIntent)
        }
    }

    fun startTrace(traceName: String) {
        // A new trace replaces any earlier one; stopTrace stops only the latest and does nothing
        // if none was started.
        myTrace = FirebasePerformance.getInstance().newTrace(traceName)
        myTrace?.start()
    }

    fun stopTrace() {
        myTrace?.stop()
    }

    //method to transform username in accordance with a members account type
    fun transformUsername(mContext: Context, input: String): String {
        val metaDataModel: MetaDataModel? =
            ModelManager.getInstance().cacheManager.metaDataModel

        var derivedString = input

        // The input is replaced only when metadata is cached, the input is non-empty and its
        // lowercase form contains Constants.ANY_USELESS; otherwise it comes back unchanged.
        if (metaDataModel != null && input.isNotEmpty() &&
            (input.lowercase()
                .contains(Constants.ANY_USELESS))
        ) {
            // The label is picked from the cached account type: ATTRACTIVE_TYPE gives succ_member,
            // and every other type gives attr_member.
            derivedString = if (metaDataModel.account_type.equals(
                    Constants.ATTRACTIVE_TYPE,
                    ignoreCase = true
                )
            ) mContext.getString(R.string.succ_member)
            else mContext.getString(R.string.attr_member)
        }

        return derivedString
    }

    fun goToPermissionSettings(context: Context) {
        // Opens the system app-details screen for the fixed package name given here.
        val intent =
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", "com.torrevel.seekingarrangement", null)
            )
        // NEW_TASK lets a non-Activity context, such as the application, start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
