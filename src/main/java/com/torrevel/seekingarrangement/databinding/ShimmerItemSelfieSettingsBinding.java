/*
 * Wraps the shimmer_item_selfie_settings layout, whose only bound view is its LinearLayoutCompat
 * root. No children are looked up, so bind cannot fail on a missing id.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.torrevel.seekingarrangement.R;

public final class ShimmerItemSelfieSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ShimmerItemSelfieSettingsBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemSelfieSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemSelfieSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so the layout's own root, not parent, is
    // returned and bound.
    View root = inflater.inflate(R.layout.shimmer_item_selfie_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemSelfieSettingsBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the parameter
    // named.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a LinearLayoutCompat.
    return new ShimmerItemSelfieSettingsBinding((LinearLayoutCompat) rootView);
  }
}
