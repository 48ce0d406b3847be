/*
 * Wraps the item_settings_selfie_verified layout in a ViewBinding; the layout's root is a
 * LinearLayout and no child views are looked up by id. Both inflate overloads build the view tree
 * and pass it to bind. bind casts the root and stores the same object twice: once as rootView,
 * which getRoot returns, and once as the public parent field.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrevel.seekingarrangement.R;

public final class ItemSettingsSelfieVerifiedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parent;

  private ItemSettingsSelfieVerifiedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsSelfieVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSelfieVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent.
    // Attaching is then done by hand, and that needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_settings_selfie_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSelfieVerifiedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout, so bind only accepts
    // roots of this layout's type.
    LinearLayout parent = (LinearLayout) rootView;

    return new ItemSettingsSelfieVerifiedBinding((LinearLayout) rootView, parent);
  }
}
