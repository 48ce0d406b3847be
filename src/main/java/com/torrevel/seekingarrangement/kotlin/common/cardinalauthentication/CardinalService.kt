/*
 * Runs a hidden WebView that submits a form carrying the JWT, PMT_BIN value and DDC_URL, then
 * waits for the page to post back a session id. initAndStart3ds stores the inputs and start3ds
 * builds the WebView and loads a local asset page; after each load the client injects the form
 * values, submits, and registers a message listener that calls JavaScriptInterface. A five-second
 * timer on the main looper reloads the page until a message marks the flow complete or retries run
 * out. Callers follow progress through cardinalServiceSessionState, which moves from None to
 * Started, InProgress and Completed.
 */
package com.torrevel.seekingarrangement.kotlin.common.cardinalauthentication

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class CardinalService {
    private var mWebView: WebView? = null
    private var mActivity: Activity? = null

    /**
     * Set by initAndStart3ds and pasted as literals into the injected script, so they must be
     * assigned before start3ds loads the page.
     */
    private var JWTCOLLECTED: String = ""
    private var PMT_BIN: String = ""
    private var DDC_URL: String = ""

    private var DDC_REFERENCEID: String = ""

    @Volatile
    private var SessionId3DS: String? = ""

    private var retryHandler: Handler? = null
    private var myRunnable: Runnable? = null

    /**
     * Counts timer ticks that reloaded the page; it starts at 1 and removeCallbacks resets it to
     * 1.
     */
    private var retryCounter: Int = 1
    @Volatile
    private var is3dsCompleted: Boolean = false

    private val _cardinalServiceSessionState =
        MutableStateFlow<CardinalServiceSessionState>(CardinalServiceSessionState.None)
    val cardinalServiceSessionState: StateFlow<CardinalServiceSessionState> =
        _cardinalServiceSessionState

    fun initAndStart3ds(
        context: Activity?,
        jwtCollected: String,
        pmtBin: String,
        ddcUrl: String,
        ddcReferenceId: String,
    ) {
        mActivity = context
        JWTCOLLECTED = jwtCollected
        PMT_BIN = pmtBin
        DDC_URL = ddcUrl
        DDC_REFERENCEID = ddcReferenceId
        start3ds()
    }

    private fun start3ds() {
        _cardinalServiceSessionState.value = CardinalServiceSessionState.Started

        // With a null activity no WebView is built and every later call on it is skipped, but the
        // timer still runs and ends in Completed with an empty session id.
        mWebView = mActivity?.let { WebView(it) }
        mWebView?.visibility = View.GONE
        mWebView?.settings?.javaScriptEnabled = true
        mWebView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        mWebView?.settings?.domStorageEnabled = true
        mWebView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        mWebView?.settings?.allowFileAccessFromFileURLs = true
        mWebView?.addJavascriptInterface(JavaScriptInterface(mActivity), "Android")
        mWebView?.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Timber.e("CardinalDDCHelper==>" + consoleMessage.message() + " " + "MessageLevel=" + consoleMessage.messageLevel() + " " + consoleMessage.sourceId())
                return true
            }

        }
        mWebView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                super.shouldOverrideUrlLoading(view, request)
                Timber.e("urlOverride=%s", request.url.toString())

                return false
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Timber.e("pageStarted=%s", url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Runs after each load, including every timer reload: it first fills and submits
                // the form, then hooks the message listener, and the state is set to InProgress
                // each time.
                val finalJs = dynamicJavaScript(true)
                // The script carries the JWT, so it is not written to the log
                Timber.e("finalJs loaded")
                view.loadUrl(finalJs)
                view.loadUrl(addEventListener())
                _cardinalServiceSessionState.value = CardinalServiceSessionState.InProgress
            }
        }
        loadWebView()
        setRetryCounter()
    }


    private fun loadWebView() {
        mWebView?.loadUrl(URL_DDC)
    }

    private fun setRetryCounter() {
        retryHandler = Handler(Looper.getMainLooper())
        myRunnable = object : Runnable {
            override fun run() {
                // Reposting first keeps the tick going every 5 s; the two stopping branches then
                // call removeCallbacks, which removes this just-posted run.
                retryHandler?.postDelayed(this, 5000);
                when {
                    (!is3dsCompleted && retryCounter <= 7) -> {
                        retryCounter++
                        Timber.e("retryCounter:NUM_RETRIES=$retryCounter")
                        loadWebView()
                    }

                    (is3dsCompleted) -> {
                        Timber.e("retryCounter:3DS_CONDITION_MET")
                        removeCallbacks()
                    }

                    else -> {
                        removeCallbacks()
                        // Clearing both makes the emitted state Completed with an empty session id
                        // and the completion flag false.
                        DDC_REFERENCEID = ""
                        SessionId3DS = ""
                        Timber.e("retryCounter:3DS_CONDITION_NOT_MET, DDC_REF_ID=$DDC_REFERENCEID")
                        emitEvent()
                    }
                }
            }
        }
        retryHandler?.postDelayed(myRunnable!!, 5000)
    }

    fun removeCallbacks() {
        try {
            retryCounter = 1
            if (retryHandler != null && myRunnable != null) {
                retryHandler?.removeCallbacks(myRunnable!!)
            }
        } catch (ignored: Exception) {
        }
    }

    private fun addEventListener(): String {
        // Forwards each message event on window.parent to the bridge; data and origin both pass
        // through JSON.stringify, so receiveMessage gets them as JSON text.
        val addEventListenerJS = "javascript:(function() {" +
                "window.parent.addEventListener ('message', function(event) {" +
                " Android.receiveMessage(JSON.stringify(event.data),JSON.stringify(event.origin));" +
                "});" + "})()"
        return addEventListenerJS
    }

    private fun dynamicJavaScript(isFrameElement: Boolean): String {
        // true addresses the form inside the iframe with id formFrame, false the form in the top
        // document; both set action, JWT and Bin, then submit.
        return if (isFrameElement) {
            "javascript: " +
                    "document.getElementById('formFrame').contentWindow.document.getElementById('ddcForm').action='" + DDC_URL + "';" +
                    "document.getElementById('formFrame').contentWindow.document.getElementById('JWT').value='" + JWTCOLLECTED + "';" +
                    "document.getElementById('formFrame').contentWindow.document.getElementById('Bin').value='" + PMT_BIN + "';" +
                    "document.getElementById('formFrame').contentWindow.document.getElementById('ddcForm').submit()"
        } else {
            "javascript: " +
                    "document.getElementById('ddcForm').action='" + DDC_URL + "';" +
                    "document.getElementById('JWT').value='" + JWTCOLLECTED + "';" +
                    "document.getElementById('Bin').value='" + PMT_BIN + "';" +
                    "document.getElementById('ddcForm').submit()"
        }
    }

    inner class JavaScriptInterface(var mContext: Context?) {
        @JavascriptInterface
        fun receiveMessage(messageEvent: String, origin: String) {
            var msg = messageEvent
            try {
                // Unwraps a stringified string: data sent as the text {"SessionId":"a"} arrives as
                // "{\"SessionId\":\"a\"}", and dropping backslashes and the outer quotes gives
                // {"SessionId":"a"}. Object data has no outer quotes and only loses backslashes.
                msg = msg.replace("\\", "")
                if (msg.endsWith("\"")) {
                    msg = msg.substring(1, msg.length - 1)
                }
                Timber.e("receiveMessage=$msg, origin=$origin")
            } catch (ignored: Exception) {

            }
            // origin is also stringified, so its surrounding quotes are removed before the exact
            // match; messages from any other origin are dropped without changing state.
            if (origin.trim().removeSurrounding("\"") == "https://centinelapi.cardinalcommerce.com") {
                try {
                    val jsonObject: JSONObject
                    val busiGif = JSONObject(msg)
                    // A session id comes from Payload.SessionId or a top-level SessionId; a
                    // Payload without SessionId changes nothing, and a message with neither
                    // completes with the current session id only when CommonUtility.isEmpty
                    // reports DDC_REFERENCEID as not empty.
                    if (busiGif.has("Payload")) {
                        jsonObject = busiGif.getJSONObject("Payload")
                        if (jsonObject.has("SessionId")) {
                            is3dsCompleted = true
                            SessionId3DS = jsonObject.getString("SessionId")
                            Timber.e("SessionId3DS=$SessionId3DS")
                            emitEvent()
                        }
                    } else if (busiGif.has("SessionId")) {
                        is3dsCompleted = true
                        SessionId3DS = busiGif.getString("SessionId")
                        Timber.e("SessionIdRG3DS=$SessionId3DS")
                        emitEvent()
                    } else {
                        if (!CommonUtility.isEmpty(DDC_REFERENCEID)) {
                            is3dsCompleted = true
                            emitEvent()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // An unparseable message publishes the current session id. The next timer
                    // tick sees the flag and stops retrying.
                    is3dsCompleted = true
                    emitEvent()
                }
            }
        }

    }

    private fun emitEvent() {
        // A null session id is sent as an empty string, so Completed always carries text.
        _cardinalServiceSessionState.value =
            CardinalServiceSessionState.Completed(SessionId3DS ?: "", is3dsCompleted)
    }

}
