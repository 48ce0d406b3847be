/*
 * Binds the why_premium_diamond layout, a card with the same child set as WhyLayoutLegacyBinding:
 * okay button, close icon, list, description and title. Its inflate overloads and bind follow the
 * same path. The tree is built detached and attached only on request; then each child is looked up
 * in order, and bind throws for the first absent one or constructs the instance with all of them.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class WhyPremiumDiamondBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton buttonOkay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CardView parent;

  @NonNull
  public final RecyclerView rvlist;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller and the seven arguments are never null when it runs.
   */
  private WhyPremiumDiamondBinding(@NonNull CardView rootView, @NonNull MaterialButton buttonOkay,
      @NonNull ImageView ivClose, @NonNull CardView parent, @NonNull RecyclerView rvlist,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonOkay = buttonOkay;
    this.ivClose = ivClose;
    this.parent = parent;
    this.rvlist = rvlist;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WhyPremiumDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhyPremiumDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does so only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.why_premium_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhyPremiumDiamondBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is written before its search, so after a break id names the first missing view. With
    // only tv_title absent, all four earlier lookups pass and the message names tv_title.
    missingId: {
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

      // Cast rather than searched, since findChildViewById skips the root; the cast runs only
      // after iv_close is confirmed.
      CardView parent = (CardView) rootView;

      id = R.id.rvlist;
      RecyclerView rvlist = ViewBindings.findChildViewById(rootView, id);
      if (rvlist == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new WhyPremiumDiamondBinding((CardView) rootView, buttonOkay, ivClose, parent, rvlist,
          tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
