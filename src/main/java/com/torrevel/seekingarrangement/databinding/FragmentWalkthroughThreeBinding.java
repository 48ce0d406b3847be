/*
 * Binds the fragment_walkthrough_three layout, which exposes only its RelativeLayout root. bind
 * needs no child lookups and simply wraps the root. Both inflate methods create the tree and hand
 * it to bind.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrevel.seekingarrangement.R;

public final class FragmentWalkthroughThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentWalkthroughThreeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkthroughThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for the root's layout parameters, and adds the root to parent only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentWalkthroughThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_walkthrough_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkthroughThreeBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root is rejected with a NullPointerException that names
    // the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than RelativeLayout fails this cast with a ClassCastException.
    return new FragmentWalkthroughThreeBinding((RelativeLayout) rootView);
  }
}
