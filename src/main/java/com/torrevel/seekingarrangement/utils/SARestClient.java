package com.torrevel.seekingarrangement.utils;

import android.content.Context;

import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.MySSLSocketFactory;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * One static client is shared by every request, so headers added here apply to all later calls
 * until removeHeader clears them all.
 */
public class SARestClient {

    private static final Map<String, String> headers = new HashMap<>();

    /**
     * Each request takes the headers as they stand when it is issued. (The client's own headers
     * would be read only when a worker thread sends it, by which time the next call may have
     * replaced this one's Date and Authorization.) Each request also gets its own context over the
     * client's: the client's one context holds the connection of whichever request set it last, so
     * a request sent alongside another read that one's connection, already handed back, and failed
     * ("Connection has been shut down") without being sent.
     */
    private static AsyncHttpClient client = new AsyncHttpClient() {
        @Override
        protected RequestHandle sendRequest(DefaultHttpClient httpClient, HttpContext httpContext, HttpUriRequest request,
                                            String contentType, ResponseHandlerInterface handler, Context context) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.setHeader(header.getKey(), header.getValue());
            }
            return super.sendRequest(httpClient, new BasicHttpContext(httpContext), request, contentType, handler, context);
        }
    };

    /**
     * 50 seconds, used as the connect, response and retry timeout.
     */
    private static int DEFAULT_TIMEOUT = 50 * 1000;

    /**
     * Reapplied before almost every request. put(Context, …) skips it and runs with whatever
     * settings the client already has.
     */
    public static void setTimemout() {
        client.setConnectTimeout(DEFAULT_TIMEOUT); //Millisecond
        client.setMaxConnections(4);    // Maximum 4 connections allowed
        client.setResponseTimeout(DEFAULT_TIMEOUT); //Millisecond
        // Allows up to 10 retries.
        client.setMaxRetriesAndTimeout(10, DEFAULT_TIMEOUT);
        client.setUserAgent("com.torrevel.seekingarrangement");
        // The custom socket factory is installed only when the cache manager has one; otherwise
        // the client keeps its current factory.
        MySSLSocketFactory socketFactory = ModelManager.getInstance().getCacheManager().getSocketFactory();
        if (socketFactory != null)
            client.setSSLSocketFactory(socketFactory);

    }

    public static void delete(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        setTimemout();
        client.delete(getAbsoluteUrl(url), params, responseHandler);
    }

    public static void delete(String url, AsyncHttpResponseHandler responseHandler) {
        setTimemout();
        client.delete(getAbsoluteUrl(url), responseHandler);
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        setTimemout();
        client.post(getAbsoluteUrl(url), params, responseHandler);
    }

    public static void put(Context context, String url, HttpEntity params, AsyncHttpResponseHandler responseHandler) {
        client.put(context, getAbsoluteUrl(url), null, params, "application/json", responseHandler);
    }

    public static void put(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        setTimemout();
        client.put(getAbsoluteUrl(url), params, responseHandler);
    }

    public static void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public static void removeHeader() {
        headers.clear();
    }

    public static void get(String url, AsyncHttpResponseHandler responseHandler) {
        setTimemout();
        url = getAbsoluteUrl(url);

        client.get(url, responseHandler);
    }

    public static void put(String url, AsyncHttpResponseHandler responseHandler) {
        setTimemout();
        client.put(getAbsoluteUrl(url), responseHandler);
    }

    public static void post(Context mContext, String url, StringEntity entity, AsyncHttpResponseHandler responseHandler) {
        setTimemout();
        client.post(mContext, getAbsoluteUrl(url), entity,
                "application/json", responseHandler);
    }

    public static void post(String url, AsyncHttpResponseHandler responseHandler) {
        setTimemout();
        client.post(getAbsoluteUrl(url), responseHandler);
    }

    /**
     * Plain concatenation with no slash added or removed, so relativeUrl must fit how the server
     * URL ends.
     */
    private static String getAbsoluteUrl(String relativeUrl) {
        String url = ConfigFile.getInstance().getServerUrl();
        url += relativeUrl;
        return url;
    }
}
