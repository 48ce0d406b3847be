package com.torrevel.seekingarrangement.views.activities

import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The card-payment page a charge redirects to (3-D Secure, or a payment provider's page): opens the
 * "link" extra and, when the page comes back to the app's billing/redirect/success or
 * billing/redirect/cancel address, returns result code 3 with "isSuccess" to the screen that opened
 * it. Back returns RESULT_CANCELED.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PaymentWebViewActivity : Hilt_PaymentWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                finishOnRedirect(request.url.toString())
        }
        intent.getStringExtra("link")?.let { if (!finishOnRedirect(it)) webView.loadUrl(it) }
    }

    private fun finishOnRedirect(url: String): Boolean {
        val success = url.contains("billing/redirect/success")
        if (!success && !url.contains("billing/redirect/cancel")) return false
        setResult(RESULT_CODE, Intent().putExtra("isSuccess", success))
        finish()
        return true
    }

    companion object {
        const val RESULT_CODE = 3
    }
}
