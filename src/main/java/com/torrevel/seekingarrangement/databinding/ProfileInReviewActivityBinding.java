/*
 * Binds the profile_in_review_activity layout, whose root is a RelativeLayout, to typed fields for
 * its text views and a MaterialButton. Both inflate overloads funnel into bind, which resolves the
 * IDs in a fixed order and throws on the first one it cannot find, naming that ID.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class ProfileInReviewActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView labelTitle;

  /**
   * Filled from the root itself rather than by ID lookup, so it is the same instance getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final MaterialButton refreshStatus;

  private ProfileInReviewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull TextView labelTitle, @NonNull RelativeLayout parent,
      @NonNull MaterialButton refreshStatus) {
    this.rootView = rootView;
    this.description = description;
    this.labelTitle = labelTitle;
    this.parent = parent;
    this.refreshStatus = refreshStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInReviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: no layout params come from a parent, and the caller must
    // attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInReviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.profile_in_review_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInReviewActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after description and
      // labelTitle but before refreshStatus is checked.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.refreshStatus;
      // The view under this ID must be a MaterialButton or subclass; a plain Button would throw
      // ClassCastException on assignment.
      MaterialButton refreshStatus = ViewBindings.findChildViewById(rootView, id);
      if (refreshStatus == null) {
        break missingId;
      }

      return new ProfileInReviewActivityBinding((RelativeLayout) rootView, description, labelTitle,
          parent, refreshStatus);
    }
    // If, for example, only labelTitle is missing, the break leaves id at R.id.labelTitle and that
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
