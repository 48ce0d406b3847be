/*
 * Holds typed references to the views of the recovery_code_verify_show_popup layout, including an
 * editable code field and close, verify and resend controls. Both inflate methods build the tree
 * from that layout and pass its root to bind. bind resolves each child by id, takes the root
 * itself as the parent field, and only then calls the private constructor. A child that cannot be
 * found ends binding with an exception naming it, so a returned instance has every field set.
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

public final class RecoveryCodeVerifyShowPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonClose;

  @NonNull
  public final MaterialButton buttonVerifyCode;

  @NonNull
  public final TextView codeResend;

  @NonNull
  public final TextView headTxt;

  @NonNull
  public final TextView headTxtDesc;

  @NonNull
  public final RelativeLayout outLay;

  /**
   * The same object as rootView, exposed publicly under the root's own id.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout relative1;

  @NonNull
  public final TextView reset2FALbl;

  @NonNull
  public final TextView textView14;

  /**
   * Typed EditText, not TextView, so callers can read or change text the user enters.
   */
  @NonNull
  public final EditText textViewRecoveryCode;

  /**
   * Private, so the only way to get an instance is through bind, after every required view has
   * been found.
   */
  private RecoveryCodeVerifyShowPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonClose, @NonNull MaterialButton buttonVerifyCode,
      @NonNull TextView codeResend, @NonNull TextView headTxt, @NonNull TextView headTxtDesc,
      @NonNull RelativeLayout outLay, @NonNull RelativeLayout parent,
      @NonNull RelativeLayout relative1, @NonNull TextView reset2FALbl, @NonNull TextView textView14,
      @NonNull EditText textViewRecoveryCode) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonVerifyCode = buttonVerifyCode;
    this.codeResend = codeResend;
    this.headTxt = headTxt;
    this.headTxtDesc = headTxtDesc;
    this.outLay = outLay;
    this.parent = parent;
    this.relative1 = relative1;
    this.reset2FALbl = reset2FALbl;
    this.textView14 = textView14;
    this.textViewRecoveryCode = textViewRecoveryCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoveryCodeVerifyShowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoveryCodeVerifyShowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it instead, and throws NullPointerException
    // if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.recovery_code_verify_show_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoveryCodeVerifyShowPopupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the throw below, with id left on the view
    // just searched. Lookups follow field order, so if button_close and headTxt are both absent,
    // button_close is the one reported.
    missingId: {
      id = R.id.button_close;
      // findChildViewById searches the descendants of rootView only, and returns null when
      // rootView is not a ViewGroup.
      RelativeLayout buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_verify_code;
      MaterialButton buttonVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerifyCode == null) {
        break missingId;
      }

      id = R.id.codeResend;
      TextView codeResend = ViewBindings.findChildViewById(rootView, id);
      if (codeResend == null) {
        break missingId;
      }

      id = R.id.headTxt;
      TextView headTxt = ViewBindings.findChildViewById(rootView, id);
      if (headTxt == null) {
        break missingId;
      }

      id = R.id.headTxtDesc;
      TextView headTxtDesc = ViewBindings.findChildViewById(rootView, id);
      if (headTxtDesc == null) {
        break missingId;
      }

      id = R.id.out_lay;
      RelativeLayout outLay = ViewBindings.findChildViewById(rootView, id);
      if (outLay == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it can never take the missing-id exit; a
      // root that is not a RelativeLayout throws ClassCastException here, before relative1 and the
      // later views are checked.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.relative1;
      RelativeLayout relative1 = ViewBindings.findChildViewById(rootView, id);
      if (relative1 == null) {
        break missingId;
      }

      id = R.id.reset2FALbl;
      TextView reset2FALbl = ViewBindings.findChildViewById(rootView, id);
      if (reset2FALbl == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textViewRecoveryCode;
      EditText textViewRecoveryCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecoveryCode == null) {
        break missingId;
      }

      return new RecoveryCodeVerifyShowPopupBinding((RelativeLayout) rootView, buttonClose,
          buttonVerifyCode, codeResend, headTxt, headTxtDesc, outLay, parent, relative1, reset2FALbl,
          textView14, textViewRecoveryCode);
    }
    // getResourceName gives the package:type/entry form, so a missing reset2FALbl, for example,
    // produces a message ending in id/reset2FALbl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
