/*
 * Wraps the stick_warning_web_view layout so callers get its root ConstraintLayout, the
 * seekingLogo ImageView and the webview WebView as final fields. Inflate builds the tree from the
 * layout resource, optionally adds it to a parent, and hands it to bind. Bind looks up both
 * children and fails fast if either is absent.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

/**
 * A view binding for {@code R.layout.stick_warning_web_view}.
 */
public final class StickWarningWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView seekingLogo;

  @NonNull
  public final WebView webview;

  private StickWarningWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView seekingLogo, @NonNull WebView webview) {
    this.rootView = rootView;
    this.seekingLogo = seekingLogo;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickWarningWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickWarningWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built without attaching, so parent only supplies layout parameters. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.stick_warning_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickWarningWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labelled block early keeps id at the lookup that failed. For example, a missing
    // webview reports the resource name of R.id.webview, not that of seekingLogo.
    missingId: {
      id = R.id.seekingLogo;
      ImageView seekingLogo = ViewBindings.findChildViewById(rootView, id);
      if (seekingLogo == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new StickWarningWebViewBinding((ConstraintLayout) rootView, seekingLogo, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
