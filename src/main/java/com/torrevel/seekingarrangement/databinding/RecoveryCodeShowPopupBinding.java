/*
 * Holds typed references to the views of the recovery_code_show_popup layout so callers can reach
 * them without their own lookups. Both inflate methods build the view tree from that layout and
 * pass its root to bind. bind finds each required child by id and only then calls the private
 * constructor; it can also be called directly on a view already inflated from this layout. A
 * missing child stops binding with an exception naming its id, so a returned instance has every
 * public view field set.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class RecoveryCodeShowPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonOkay;

  @NonNull
  public final CardView cardRecoveryCode;

  @NonNull
  public final RelativeLayout outLay;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textViewRecoveryCode;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private RecoveryCodeShowPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonOkay, @NonNull CardView cardRecoveryCode,
      @NonNull RelativeLayout outLay, @NonNull TextView textView, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textViewRecoveryCode) {
    this.rootView = rootView;
    this.buttonOkay = buttonOkay;
    this.cardRecoveryCode = cardRecoveryCode;
    this.outLay = outLay;
    this.textView = textView;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textViewRecoveryCode = textViewRecoveryCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoveryCodeShowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoveryCodeShowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, but attaching is done by
    // addView below; parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.recovery_code_show_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoveryCodeShowPopupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each step sets id before searching, and any null result breaks out of this block to the
    // throw below. Lookups run in field order, so when several views are missing, the first one
    // checked (button_okay before cardRecoveryCode, and so on) is the one reported.
    missingId: {
      id = R.id.button_okay;
      // ViewBindings.findChildViewById searches only the descendants of rootView and returns null
      // when rootView is not a ViewGroup, so a bare view fails at this first check.
      MaterialButton buttonOkay = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkay == null) {
        break missingId;
      }

      id = R.id.cardRecoveryCode;
      CardView cardRecoveryCode = ViewBindings.findChildViewById(rootView, id);
      if (cardRecoveryCode == null) {
        break missingId;
      }

      id = R.id.out_lay;
      RelativeLayout outLay = ViewBindings.findChildViewById(rootView, id);
      if (outLay == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textViewRecoveryCode;
      TextView textViewRecoveryCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecoveryCode == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type throws
      // ClassCastException here.
      return new RecoveryCodeShowPopupBinding((RelativeLayout) rootView, buttonOkay,
          cardRecoveryCode, outLay, textView, textView12, textView13, textView14,
          textViewRecoveryCode);
    }
    // getResourceName returns the package:type/entry form, so a missing textView13, for example,
    // yields a message ending in id/textView13.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
