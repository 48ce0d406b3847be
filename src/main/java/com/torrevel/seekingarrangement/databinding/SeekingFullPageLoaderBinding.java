/*
 * Binds the seeking_full_page_loader layout, whose RelativeLayout root holds a circular progress
 * indicator and two image views. bind checks the three children by id in order and builds the
 * holder, or throws naming the first absent id. Both inflate overloads funnel into bind, and
 * getRoot and seekingLoader return the same view.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torrevel.seekingarrangement.R;

public final class SeekingFullPageLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressIndicator pbShowNs;

  /**
   * Refers to the same RelativeLayout as rootView, not to a child found by id.
   */
  @NonNull
  public final RelativeLayout seekingLoader;

  @NonNull
  public final ImageView seekingLogo;

  @NonNull
  public final ImageView splashImage;

  private SeekingFullPageLoaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressIndicator pbShowNs, @NonNull RelativeLayout seekingLoader,
      @NonNull ImageView seekingLogo, @NonNull ImageView splashImage) {
    this.rootView = rootView;
    this.pbShowNs = pbShowNs;
    this.seekingLoader = seekingLoader;
    this.seekingLogo = seekingLogo;
    this.splashImage = splashImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekingFullPageLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekingFullPageLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; with attachToParent true the root is added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.seeking_full_page_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekingFullPageLoaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.pbShowNs;
      CircularProgressIndicator pbShowNs = ViewBindings.findChildViewById(rootView, id);
      if (pbShowNs == null) {
        break missingId;
      }

      // seekingLoader is the root itself. This cast sits between the lookups, so a root of another
      // type fails here with ClassCastException rather than with the missing-view error, and only
      // after pbShowNs was found.
      RelativeLayout seekingLoader = (RelativeLayout) rootView;

      id = R.id.seekingLogo;
      ImageView seekingLogo = ViewBindings.findChildViewById(rootView, id);
      if (seekingLogo == null) {
        break missingId;
      }

      id = R.id.splashImage;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      return new SeekingFullPageLoaderBinding((RelativeLayout) rootView, pbShowNs, seekingLoader,
          seekingLogo, splashImage);
    }
    // If pbShowNs is missing, the first check breaks out before the cast, and id still names
    // pbShowNs in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
