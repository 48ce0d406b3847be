/*
 * Binds header_seeking_logo_with_space to a holder for its root, a back-arrow container and a logo
 * image. Both inflate overloads go through bind, which checks backArrow and then seekingLogo, and
 * reports the first one that is missing. header is not looked up; bind reuses the root for it.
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

public final class HeaderSeekingLogoWithSpaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backArrow;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView seekingLogo;

  /**
   * Private; only bind calls it, after its null checks, so the public fields hold non-null views.
   */
  private HeaderSeekingLogoWithSpaceBinding(@NonNull RelativeLayout rootView,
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
  public static HeaderSeekingLogoWithSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSeekingLogoWithSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_seeking_logo_with_space, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSeekingLogoWithSpaceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The id variable is overwritten before each lookup, so after a break it holds the id of the
      // view that failed.
      id = R.id.backArrow;
      RelativeLayout backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // header is the root view itself, so header and getRoot() return the same object.
      // findChildViewById searches only descendants and would not find the root.
      RelativeLayout header = (RelativeLayout) rootView;

      id = R.id.seekingLogo;
      ImageView seekingLogo = ViewBindings.findChildViewById(rootView, id);
      if (seekingLogo == null) {
        break missingId;
      }

      return new HeaderSeekingLogoWithSpaceBinding((RelativeLayout) rootView, backArrow, header,
          seekingLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
