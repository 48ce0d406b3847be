/*
 * Wraps the shimmer_member_profile_new layout without looking up any child views. Its LinearLayout
 * root is stored twice, as rootView and as the public parent field, so getRoot() and parent return
 * the same object.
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

public final class ShimmerMemberProfileNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parent;

  private ShimmerMemberProfileNewBinding(@NonNull LinearLayout rootView,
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
  public static ShimmerMemberProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerMemberProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_member_profile_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerMemberProfileNewBinding bind(@NonNull View rootView) {
    // @NonNull is only a hint, so a null root fails here with the parameter name instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // parent is the root itself cast to LinearLayout, not a child. A root of another type throws
    // ClassCastException.
    LinearLayout parent = (LinearLayout) rootView;

    return new ShimmerMemberProfileNewBinding((LinearLayout) rootView, parent);
  }
}
