/*
 * Holds typed references to the views of the reset_two_factor_auth_show_popup layout, including an
 * editable code field, a close control and a reset button. Either inflate method builds the tree
 * from that layout and hands its root to bind. bind resolves each child by id, takes the root
 * itself as the parent field, and only then calls the private constructor. The first view not
 * found ends binding with a NullPointerException that names its id, so no partly filled instance
 * is ever returned.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class ResetTwoFactorAuthShowPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonClose;

  @NonNull
  public final RelativeLayout outLay;

  /**
   * Refers to the same object as rootView and is exposed publicly.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout relative1;

  @NonNull
  public final MaterialButton reset2FABtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView16;

  /**
   * Declared as EditText, so callers can read text entered into it.
   */
  @NonNull
  public final EditText textViewRecoveryCode;

  /**
   * Private, so instances exist only after bind has found every view passed in here.
   */
  private ResetTwoFactorAuthShowPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonClose, @NonNull RelativeLayout outLay,
      @NonNull RelativeLayout parent, @NonNull RelativeLayout relative1,
      @NonNull MaterialButton reset2FABtn, @NonNull TextView textView, @NonNull TextView textView12,
      @NonNull TextView textView14, @NonNull TextView textView16,
      @NonNull EditText textViewRecoveryCode) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.outLay = outLay;
    this.parent = parent;
    this.relative1 = relative1;
    this.reset2FABtn = reset2FABtn;
    this.textView = textView;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView16 = textView16;
    this.textViewRecoveryCode = textViewRecoveryCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetTwoFactorAuthShowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetTwoFactorAuthShowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView below attaches instead, and throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.reset_two_factor_auth_show_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetTwoFactorAuthShowPopupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Every null result breaks out of this block to the throw, with id still set to the view just
    // searched. If button_close and textView16 are both missing, button_close is reported because
    // it is checked first.
    missingId: {
      id = R.id.button_close;
      // findChildViewById examines only the descendants of rootView and returns null when rootView
      // is not a ViewGroup.
      RelativeLayout buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.out_lay;
      RelativeLayout outLay = ViewBindings.findChildViewById(rootView, id);
      if (outLay == null) {
        break missingId;
      }

      // Cast rather than looked up, so this step cannot take the missing-id exit; a root that is
      // not a RelativeLayout throws ClassCastException here, before relative1 and the rest are
      // checked.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.relative1;
      RelativeLayout relative1 = ViewBindings.findChildViewById(rootView, id);
      if (relative1 == null) {
        break missingId;
      }

      id = R.id.reset2FABtn;
      MaterialButton reset2FABtn = ViewBindings.findChildViewById(rootView, id);
      if (reset2FABtn == null) {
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

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textViewRecoveryCode;
      EditText textViewRecoveryCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecoveryCode == null) {
        break missingId;
      }

      return new ResetTwoFactorAuthShowPopupBinding((RelativeLayout) rootView, buttonClose, outLay,
          parent, relative1, reset2FABtn, textView, textView12, textView14, textView16,
          textViewRecoveryCode);
    }
    // The message carries the resource name in package:type/entry form, for example one ending in
    // id/reset2FABtn when that button is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
