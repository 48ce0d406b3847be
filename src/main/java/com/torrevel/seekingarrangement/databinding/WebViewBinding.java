/*
 * Binds the web-view layout, whose root is a ConstraintLayout, to typed fields for its button,
 * button container, embedded WebView and included header. inflate builds the tree without
 * attaching it, optionally adds it to the given parent, and passes the root to bind. bind checks
 * the four children in order and throws for the first one missing. The header is wrapped in its
 * own HeaderLeftAlignedBinding.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btUrl;

  @NonNull
  public final RelativeLayout layBtn;

  /**
   * Nested binding for the included header, built from the view found under view_top.
   */
  @NonNull
  public final HeaderLeftAlignedBinding viewTop;

  @NonNull
  public final WebView webview;

  private WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btUrl,
      @NonNull RelativeLayout layBtn, @NonNull HeaderLeftAlignedBinding viewTop,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btUrl = btUrl;
    this.layBtn = layBtn;
    this.viewTop = viewTop;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and attached afterwards; passing attachToParent as true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the missing
    // view. For example, it is R.id.lay_btn when only the container is absent.
    missingId: {
      id = R.id.bt_url;
      MaterialButton btUrl = ViewBindings.findChildViewById(rootView, id);
      if (btUrl == null) {
        break missingId;
      }

      id = R.id.lay_btn;
      RelativeLayout layBtn = ViewBindings.findChildViewById(rootView, id);
      if (layBtn == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      // Runs only after view_top is confirmed present, so HeaderLeftAlignedBinding.bind never
      // receives null from here.
      HeaderLeftAlignedBinding binding_viewTop = HeaderLeftAlignedBinding.bind(viewTop);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new WebViewBinding((ConstraintLayout) rootView, btUrl, layBtn, binding_viewTop,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
