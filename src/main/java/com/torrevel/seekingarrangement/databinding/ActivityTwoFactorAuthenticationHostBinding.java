/*
 * Wraps activity_two_factor_authentication_host, a ConstraintLayout root whose only required child
 * is a FragmentContainerView with id navHostFragment. inflate produces the hierarchy, and bind
 * turns it into this binding or throws if the container cannot be found.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

/**
 * Typed handles for activity_two_factor_authentication_host: the nav host of the 2FA screens.
 */
public final class ActivityTwoFactorAuthenticationHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds only the container view; this binding keeps no reference to whatever fragment is placed
   * in it.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityTwoFactorAuthenticationHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwoFactorAuthenticationHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoFactorAuthenticationHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; addView below attaches it only on request, and
    // needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.activity_two_factor_authentication_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwoFactorAuthenticationHostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.navHostFragment must match the android:id in the layout exactly. A renamed layout id
      // stops this line compiling, and a removed view reaches the throw below.
      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; a LinearLayout root would
      // throw ClassCastException.
      return new ActivityTwoFactorAuthenticationHostBinding((ConstraintLayout) rootView,
          navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
