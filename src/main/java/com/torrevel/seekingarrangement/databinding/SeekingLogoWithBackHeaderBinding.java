/*
 * Binds the seeking_logo_with_back_header layout: a RelativeLayout root that also serves as the
 * header, holding a back-arrow container and a logo image. bind confirms the two children by id
 * and builds the holder, or throws naming the first missing one. Both inflate overloads end in
 * bind.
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

import com.torrevel.seekingarrangement.R;

public final class SeekingLogoWithBackHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a RelativeLayout container, not an image view.
   */
  @NonNull
  public final RelativeLayout backArrow;

  /**
   * header and rootView are the same object.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView seekingLogo;

  private SeekingLogoWithBackHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backArrow, @NonNull RelativeLayout header,
      @NonNull ImageView seekingLogo) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.header = header;
    this.seekingLogo = seekingLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekingLogoWithBackHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekingLogoWithBackHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false at inflation; with attachToParent true, addView below attaches the root
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.seeking_logo_with_back_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekingLogoWithBackHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.backArrow;
      RelativeLayout backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // The root doubles as header, so it is cast instead of found. This step sits between the two
      // lookups, so a root of another type fails here with ClassCastException after backArrow was
      // found.
      RelativeLayout header = (RelativeLayout) rootView;

      id = R.id.seekingLogo;
      ImageView seekingLogo = ViewBindings.findChildViewById(rootView, id);
      if (seekingLogo == null) {
        break missingId;
      }

      return new SeekingLogoWithBackHeaderBinding((RelativeLayout) rootView, backArrow, header,
          seekingLogo);
    }
    // If backArrow is absent, the first check breaks out before the cast, and the message names
    // backArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
