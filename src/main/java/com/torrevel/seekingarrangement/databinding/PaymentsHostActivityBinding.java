/*
 * Binds the payments_host_activity layout: a ConstraintLayout root holding a
 * FragmentContainerView. inflate creates the tree and passes it to bind, which needs only the
 * navContainerPayments id. The root is exposed both through getRoot and the parent field.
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

public final class PaymentsHostActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navContainerPayments;

  /**
   * Taken from the root by a cast, not by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout parent;

  private PaymentsHostActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navContainerPayments, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.navContainerPayments = navContainerPayments;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsHostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params, and attachToParent true needs it non-null for addView.
   */
  @NonNull
  public static PaymentsHostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payments_host_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsHostActivityBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early keeps the failing id in id for the error message. Here the only
    // possible break is for navContainerPayments.
    missingId: {
      id = R.id.navContainerPayments;
      // A view with this id that is not a FragmentContainerView fails with ClassCastException
      // instead of the missing-view error.
      FragmentContainerView navContainerPayments = ViewBindings.findChildViewById(rootView, id);
      if (navContainerPayments == null) {
        break missingId;
      }

      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new PaymentsHostActivityBinding((ConstraintLayout) rootView,
          navContainerPayments, parent);
    }
    // getResourceName converts the id into its full resource name, and a missing container then
    // fails as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
