/*
 * Binds the fragment_walkthrough_two layout, which exposes nothing beyond its ConstraintLayout
 * root. bind performs no lookups and only wraps the root. Either inflate method builds the tree
 * and passes it to bind.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrevel.seekingarrangement.R;

public final class FragmentWalkthroughTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentWalkthroughTwoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkthroughTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent to get layout parameters, and attaches the root only when
   * attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static FragmentWalkthroughTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_walkthrough_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkthroughTwoBinding bind(@NonNull View rootView) {
    // Since there are no child views to check, rejecting a null root is the only validation,
    // reported as a NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout makes this cast throw a ClassCastException.
    return new FragmentWalkthroughTwoBinding((ConstraintLayout) rootView);
  }
}
