/*
 * Binds the forced date-of-birth check layout: inflate creates the RelativeLayout tree, and bind
 * pulls out the confirm Button and the pickDob TextView by id. The constructor is private, so
 * every instance comes from bind with both views present. A missing view raises a
 * NullPointerException carrying its resource name.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

/**
 * Typed handles for layout_forced_check_dob: the birth-date field and the confirm button.
 */
public final class LayoutForcedCheckDobBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmDob;

  @NonNull
  public final TextView pickDob;

  private LayoutForcedCheckDobBinding(@NonNull RelativeLayout rootView, @NonNull Button confirmDob,
      @NonNull TextView pickDob) {
    this.rootView = rootView;
    this.confirmDob = confirmDob;
    this.pickDob = pickDob;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForcedCheckDobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForcedCheckDobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params. The addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_forced_check_dob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForcedCheckDobBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run confirmDob first, then pickDob. id keeps the last one tried, so the exception
    // after the block always names the view that was not found.
    missingId: {
      id = R.id.confirmDob;
      Button confirmDob = ViewBindings.findChildViewById(rootView, id);
      if (confirmDob == null) {
        break missingId;
      }

      id = R.id.pickDob;
      TextView pickDob = ViewBindings.findChildViewById(rootView, id);
      if (pickDob == null) {
        break missingId;
      }

      return new LayoutForcedCheckDobBinding((RelativeLayout) rootView, confirmDob, pickDob);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
