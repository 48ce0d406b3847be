/*
 * Inflates or wraps the phone_number_auth_host_activity layout and keeps typed references to its
 * header views and fragment container, so callers skip repeated ID lookups. Both inflate overloads
 * end in bind, which resolves each required view in a fixed order. It either returns a binding
 * whose fields are all set and final, or throws on the first view it cannot find. getRoot and the
 * parent field hand out the same ConstraintLayout instance.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class PhoneNumberAuthHostActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout backArrow;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final FragmentContainerView navContainer;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageView seekingLogo;

  private PhoneNumberAuthHostActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout backArrow, @NonNull ConstraintLayout layoutHeader,
      @NonNull FragmentContainerView navContainer, @NonNull ConstraintLayout parent,
      @NonNull ImageView seekingLogo) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.layoutHeader = layoutHeader;
    this.navContainer = navContainer;
    this.parent = parent;
    this.seekingLogo = seekingLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberAuthHostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, and nothing is
    // attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberAuthHostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so parent only supplies layout params and attachment
    // happens in the explicit addView below; passing attachToParent true with a null parent fails
    // at that addView.
    View root = inflater.inflate(R.layout.phone_number_auth_host_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberAuthHostActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.backArrow;
      RelativeLayout backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.navContainer;
      FragmentContainerView navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      // Casting the root instead of looking it up means a root that is not a ConstraintLayout
      // throws ClassCastException here, before seekingLogo is ever checked.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.seekingLogo;
      ImageView seekingLogo = ViewBindings.findChildViewById(rootView, id);
      if (seekingLogo == null) {
        break missingId;
      }

      return new PhoneNumberAuthHostActivityBinding((ConstraintLayout) rootView, backArrow,
          layoutHeader, navContainer, parent, seekingLogo);
    }
    // For example, if only seekingLogo is absent, id still holds R.id.seekingLogo and the message
    // names it in the package:id/seekingLogo form from the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
