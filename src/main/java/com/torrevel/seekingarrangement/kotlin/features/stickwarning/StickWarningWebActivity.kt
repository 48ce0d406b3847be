/*
 * Shows a web page in a WebView and closes the activity once a finished page's URL contains the
 * acknowledge marker. onCreate inflates the layout, and setupWebView configures the WebView,
 * installs a console logger and a custom WebViewClient, then loads the address built by makeLink
 * from the stored uid and api key. While a page loads, the client shows the shared CommonUtility
 * progress dialog, hides it when the page finishes, and passes each finished URL to
 * operateUrlOnSuccessFailure. An SSL error opens a dialog whose only button cancels the load and
 * finishes the activity.
 */
package com.torrevel.seekingarrangement.kotlin.features.stickwarning

import android.app.AlertDialog
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.webkit.ConsoleMessage
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.utils.SAPreferences
import com.torrevel.seekingarrangement.databinding.StickWarningWebViewBinding
import com.torrevel.seekingarrangement.utils.MakeAuthorizationHelper
import com.torrevel.seekingarrangement.utils.CommonUtility
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class StickWarningWebActivity : Hilt_StickWarningWebActivity() {

    private lateinit var binding: StickWarningWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StickWarningWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
    }

    private fun initialize() {
        setupWebView()
    }

    private fun setupWebView() {
        binding.webview.settings.run {
            javaScriptEnabled = true
            binding.webview.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            allowFileAccessFromFileURLs = true
        }

        binding.webview.webChromeClient = object : WebChromeClient() {

            // Each console message is logged with its level and source. Returning true marks it as
            // handled, so the WebView does not report it again itself.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Timber.e(
                    "consoleMsgStick==>%s MessageLevel=%s %s",
                    consoleMessage.message(),
                    consoleMessage.messageLevel(),
                    consoleMessage.sourceId()
                )
                return true
            }
        }
        binding.webview.webViewClient = CustomWebViewClient()
        binding.webview.loadUrl(makeLink())
    }

    inner class CustomWebViewClient : WebViewClient() {


        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // The progress dialog is shown only when CommonUtility.alertDialog exists and is not
            // already visible, so redirects that start several pages do not stack dialogs.
            if (CommonUtility.alertDialog != null && CommonUtility.alertDialog
                    .isShowing.not()
            ) CommonUtility.showProgressDialog(this@StickWarningWebActivity)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Returning true tells the WebView to drop the navigation, and that happens only for
            // URLs containing faq. Any other URL, including a null one, is loaded into the view
            // and false is returned.
            val url = request?.url?.toString()
            if (url?.contains("faq") != true) {
                view?.loadUrl(url ?: "")
                return false
            }
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if (CommonUtility.alertDialog != null && CommonUtility.alertDialog
                    .isShowing
            ) CommonUtility.dismissProgressDialog()
            // Runs after the dialog check, so the dialog is dismissed even when the acknowledge
            // URL then closes the activity.
            url?.let { operateUrlOnSuccessFailure(it) }
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            handler?.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD")
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            showDialogAlertForUserConsent(error, handler)
        }

    }

    /**
     * The primary SSL error picks the message. A null error, or any code not listed, falls back to
     * the generic certificate text. Because the dialog is not cancelable, back or an outside tap
     * cannot dismiss it, and the single Cancel button cancels the handler, closes the dialog and
     * finishes the activity.
     */
    private fun showDialogAlertForUserConsent(error: SslError?, handler: SslErrorHandler?) {
        val message: String = when (error?.primaryError) {
            SslError.SSL_UNTRUSTED -> getString(R.string.the_certificate_authority_is_not_trusted)
            SslError.SSL_EXPIRED -> getString(R.string.the_certificate_has_expired)
            SslError.SSL_IDMISMATCH -> getString(R.string.the_certificate_hostname_mismatch)
            SslError.SSL_NOTYETVALID -> getString(R.string.the_certificate_is_not_yet_valid)
            else -> getString(R.string.ssl_certificate_error)
        }
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.webview_consent_titleerror))
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
            handler?.cancel()
            dialog.dismiss()
            finish()
        }
        builder.create()
        builder.show()
    }

    companion object {
        /**
         * Matched as a substring anywhere in a finished page's URL, query string included.
         */
        const val ACKNOWLEDGE = "acknowledge"
    }

    private fun makeLink(): String {
        // A missing uid becomes an empty string, and a missing api key is encoded as an empty
        // string, so a link is always produced even without stored credentials.
        val uid = SAPreferences.readString(this, "uid") ?: ""
        val apiKey = SAPreferences.readString(this, "api_key")

        val url = "https://members.site.example/stick-warning/access/?user=$uid&access_token=${
            MakeAuthorizationHelper.base64(apiKey.orEmpty())
        }"
        // The access token must not end up in the log
        Timber.e("SW_URL created for user=$uid")
        return url
    }

    /**
     * stopLoading comes before finish so that the acknowledge page does not keep loading while the
     * activity closes.
     */
    private fun operateUrlOnSuccessFailure(url: String) {
        if (url.contains(ACKNOWLEDGE)) {
            binding.webview.stopLoading()
            finish()
        }
    }
}
