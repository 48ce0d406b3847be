/*
 * Wraps the item_member_profile_header layout, whose LinearLayout root is also its only bound
 * view. The inflate overloads inflate the layout and pass the root to bind, which does no child
 * lookups and only checks for null before wrapping the root.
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

public final class ItemMemberProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lytParentLinear;

  private ItemMemberProfileHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lytParentLinear) {
    this.rootView = rootView;
    this.lytParentLinear = lytParentLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberProfileHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so this explicit test is the only null
    // check and it runs before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // lytParentLinear is the root view itself, so it and getRoot() return the same object; the
    // cast throws ClassCastException if the root is not a LinearLayout.
    LinearLayout lytParentLinear = (LinearLayout) rootView;
    return new ItemMemberProfileHeaderBinding((LinearLayout) rootView, lytParentLinear);
  }
}
