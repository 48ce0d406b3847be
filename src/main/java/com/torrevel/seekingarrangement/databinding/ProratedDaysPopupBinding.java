/*
 * Binds the prorated_days_popup layout, whose root is a RelativeLayout, to typed fields for its
 * button, close image and three text views. Both inflate overloads funnel into bind. bind looks up
 * each ID in turn and builds the binding only when all are present; otherwise it throws naming the
 * first missing ID.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class ProratedDaysPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonOkay;

  @NonNull
  public final ImageView ivClose;

  /**
   * Set to the root view itself, so it and getRoot refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPriceExtra;

  @NonNull
  public final TextView tvTitle;

  private ProratedDaysPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonOkay, @NonNull ImageView ivClose,
      @NonNull RelativeLayout parent, @NonNull TextView tvDesc, @NonNull TextView tvPriceExtra,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonOkay = buttonOkay;
    this.ivClose = ivClose;
    this.parent = parent;
    this.tvDesc = tvDesc;
    this.tvPriceExtra = tvPriceExtra;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProratedDaysPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, layout params are not derived from a container and the
    // caller must add the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProratedDaysPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.prorated_days_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProratedDaysPopupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Layout IDs here use underscores (button_okay) while fields are camelCase (buttonOkay);
      // renaming an ID in the layout requires the matching R.id reference here to change.
      id = R.id.button_okay;
      MaterialButton buttonOkay = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup: the root is reused, and a root that is not a RelativeLayout throws
      // ClassCastException before tv_desc is checked.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price_extra;
      TextView tvPriceExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceExtra == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ProratedDaysPopupBinding((RelativeLayout) rootView, buttonOkay, ivClose, parent,
          tvDesc, tvPriceExtra, tvTitle);
    }
    // For example, with only tv_price_extra absent, id is R.id.tv_price_extra at the break and its
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
