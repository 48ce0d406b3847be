/*
 * Wraps the verifications filter layout and exposes only its root. bind rejects null and casts the
 * root to LinearLayout, without looking up any child id.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

/**
 * Binds filter_verifications, the verifications row of the inbox filters.
 */
public final class FilterVerificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FilterVerificationsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterVerificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterVerificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, because attaching inside inflate would
    // return the parent instead of the root.
    View root = inflater.inflate(R.layout.filter_verifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterVerificationsBinding bind(@NonNull View rootView) {
    // Explicit run-time check, since @NonNull on the parameter only informs tooling and callers.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any view other than a LinearLayout fails here with ClassCastException.
    return new FilterVerificationsBinding((LinearLayout) rootView);
  }
}
