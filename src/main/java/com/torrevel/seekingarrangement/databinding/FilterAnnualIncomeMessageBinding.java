/*
 * Wraps filter_annual_income_message's root LinearLayout, with no child fields. bind only checks
 * the root and casts it, so it fails with a NullPointerException on null or a ClassCastException
 * on a root of another type.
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
 * Binds filter_annual_income_message, the annual income row of the inbox filters.
 */
public final class FilterAnnualIncomeMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FilterAnnualIncomeMessageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAnnualIncomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and then added by hand, so parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static FilterAnnualIncomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_annual_income_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterAnnualIncomeMessageBinding bind(@NonNull View rootView) {
    // There is no child lookup here, so without this check a null root would pass the cast and be
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FilterAnnualIncomeMessageBinding((LinearLayout) rootView);
  }
}
