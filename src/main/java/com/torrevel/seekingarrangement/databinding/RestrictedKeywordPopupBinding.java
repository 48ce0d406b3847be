/*
 * Holds typed references to the views of the restricted_keyword_popup layout, whose root is a
 * CardView. Both inflate methods build that tree and give its root to bind. bind looks up each
 * child by id, reuses the root as the parent field, and then calls the private constructor. If any
 * required child is absent, bind throws an exception naming it instead of returning.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class RestrictedKeywordPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton buttonOkay;

  @NonNull
  public final ImageView ivClose;

  /**
   * The root CardView itself, the same object as rootView.
   */
  @NonNull
  public final CardView parent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHelpCenter;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after all five child lookups have succeeded.
   */
  private RestrictedKeywordPopupBinding(@NonNull CardView rootView,
      @NonNull MaterialButton buttonOkay, @NonNull ImageView ivClose, @NonNull CardView parent,
      @NonNull TextView tvDescription, @NonNull TextView tvHelpCenter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonOkay = buttonOkay;
    this.ivClose = ivClose;
    this.parent = parent;
    this.tvDescription = tvDescription;
    this.tvHelpCenter = tvHelpCenter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestrictedKeywordPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestrictedKeywordPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; addView below attaches, and throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.restricted_keyword_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestrictedKeywordPopupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw, where id still holds the view just
    // searched. Checks run in field order, so buttonOkay is reported ahead of any later missing
    // view.
    missingId: {
      id = R.id.buttonOkay;
      MaterialButton buttonOkay = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a non-CardView root throws
      // ClassCastException here, before tvDescription is checked.
      CardView parent = (CardView) rootView;

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHelpCenter;
      TextView tvHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCenter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RestrictedKeywordPopupBinding((CardView) rootView, buttonOkay, ivClose, parent,
          tvDescription, tvHelpCenter, tvTitle);
    }
    // The message names the view by its full resource name, for example one ending in
    // id/tvHelpCenter when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
