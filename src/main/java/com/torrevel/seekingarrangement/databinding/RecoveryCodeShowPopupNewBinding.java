/*
 * Holds typed references to the views of the recovery_code_show_popup_new layout, so callers can
 * reach them without their own lookups. Either inflate method builds the tree from that layout and
 * hands its root to bind. bind resolves every required child by id before calling the private
 * constructor, and it also works on a view inflated elsewhere from the same layout. The first
 * child not found ends binding with a NullPointerException that names it, so any instance returned
 * has all its view fields set.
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

public final class RecoveryCodeShowPopupNewBinding implements ViewBinding {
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

  private RecoveryCodeShowPopupNewBinding(@NonNull RelativeLayout rootView,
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
  public static RecoveryCodeShowPopupNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoveryCodeShowPopupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens through addView below,
    // which throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.recovery_code_show_popup_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoveryCodeShowPopupNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return and lands on
    // the throw, where id still holds the view just searched. If button_okay and textView14 are
    // both absent, only button_okay is reported because it is checked first.
    missingId: {
      id = R.id.button_okay;
      // findChildViewById looks only below rootView, never at rootView itself, and yields null if
      // rootView has no children to search.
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

      // Casting here requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new RecoveryCodeShowPopupNewBinding((RelativeLayout) rootView, buttonOkay,
          cardRecoveryCode, outLay, textView, textView12, textView13, textView14,
          textViewRecoveryCode);
    }
    // The message carries the full resource name, for example one ending in
    // id/textViewRecoveryCode when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
