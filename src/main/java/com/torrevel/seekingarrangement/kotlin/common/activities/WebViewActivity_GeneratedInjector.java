/*
 * Declares the one method through which Hilt_WebViewActivity.inject() hands a WebViewActivity to
 * its component.
 */
package com.torrevel.seekingarrangement.kotlin.common.activities;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);

}
