/*
 * Shows a web page passed in by intent inside a WebView and opens RateAppSendFeedbackActivity from
 * two places. onCreate inflates the view binding first, then init wires the back and button
 * clicks, then getData reads the "link" and "from" extras, chooses whether the header and button
 * row show, and loads the page. The inner WebViewClient keeps intercepted navigation inside this
 * WebView and turns matching links into the same feedback launch the button performs.
 */
package com.torrevel.seekingarrangement.kotlin.common.activities

import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.ClientCertRequest
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.databinding.WebViewBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.views.activities.RateAppSendFeedbackActivity
import com.torrevel.seekingarrangement.views.activities.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class WebViewActivity : Hilt_WebViewActivity(), View.OnClickListener {

    /**
     * Raw extras from the launching intent; either may be null, and getData loads a null link as
     * an empty URL and treats a null from as neither mode.
     */
    private var link: String? = null
    private var from: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before init and getData run, since both reach views only through
        // it and the safe calls silently skip everything if it is null.
        binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        init()
        getData()
    }

    private fun init() {
        binding?.viewTop?.buttonBack?.setOnClickListener(this)
        binding?.btUrl?.setOnClickListener(this)
        binding?.viewTop?.tvTitle?.text = getString(R.string.support)
    }

    private fun getData() {
        intent.run {
            link = getStringExtra("link")
            from = getStringExtra("from")
        }
        // String?.equals with ignoreCase is null-safe, so a missing extra falls to the else
        // branch; "help" and "delete" in any case both show the button row and header, and
        // anything else hides both.
        if (from.equals("help", ignoreCase = true)) {
            binding?.layBtn?.visible()
            binding?.viewTop?.headerFrameLayout?.visible()
        } else if (from.equals("delete", ignoreCase = true)) {
            binding?.layBtn?.visible()
            binding?.viewTop?.headerFrameLayout?.visible()
        } else {
            binding?.layBtn?.gone()
            binding?.viewTop?.headerFrameLayout?.gone()
        }
        binding?.webview?.apply {
            settings.javaScriptEnabled = true
            setLayerType(
                View.LAYER_TYPE_HARDWARE,
                null
            )
            settings.domStorageEnabled = true
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            // This is the inner WebViewClient declared below, which shadows the platform class
            // name, so its overrides apply to this page.
            webViewClient = WebViewClient()
            loadUrl(link ?: "")
        }
    }


    inner class WebViewClient : android.webkit.WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: WebResourceRequest): Boolean {
            // A plain substring match on the whole URL text, so the fixed substring anywhere in
            // host, path or query triggers it; returning true keeps the current page showing while
            // the feedback screen opens with from set to help, the same extra the button sends.
            if (url.url.toString().contains("ticket")) {
                val intent = Intent(this@WebViewActivity, RateAppSendFeedbackActivity::class.java)
                intent.putExtra("from", "help")
                startActivity(intent)
                return true
            }
            // Any other URL is loaded by this same WebView; returning true tells the WebView the
            // request is handled, so this explicit load is the one that runs.
            view.loadUrl(url.url.toString())
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
        }

        override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest) {
            super.onReceivedClientCertRequest(view, request)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse,
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // A page whose certificate fails the check is not loaded
            handler.cancel()
        }
    }


    /**
     * The ids match the binding's btUrl and viewTop.buttonBack views wired in init; clicks from
     * any other view id do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_url -> {
                val intent = Intent(this@WebViewActivity, RateAppSendFeedbackActivity::class.java)
                intent.putExtra("from", "help")
                startActivity(intent)

            }

            R.id.button_back -> finish()
        }
    }

    override fun onStop() {
        try {
            super.onStop()
        } catch (e: Exception) {
            super.onStop()
        }
    }

    private fun showDialogAlertForUserConsent(error: SslError, handler: SslErrorHandler) {
        val builder = AlertDialog.Builder(this).setCancelable(false)
        var message: String? = null
        when (error.primaryError) {
            SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid."
            SslError.SSL_EXPIRED -> message = "The certificate has expired."
            SslError.SSL_IDMISMATCH -> message = "The certificate Hostname mismatch."
            SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted."
            else -> message = "SSL Certificate error."
        }
        message += " " + getString(R.string.webview_consent) + "?"
        builder.setTitle(getString(R.string.webview_consent_titleerror))
        builder.setMessage(message)
        builder.setPositiveButton(
            getString(R.string.continue_bt_text)
        ) { dialog, which ->
            dialog.dismiss()
            handler.proceed()
        }
        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog, which ->
            handler.cancel()
            dialog.dismiss()
            finish()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    private var binding: WebViewBinding? = null

}
