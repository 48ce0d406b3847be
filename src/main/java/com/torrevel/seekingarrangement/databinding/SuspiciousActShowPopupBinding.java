package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

@SuppressWarnings("ALL")
public final class SuspiciousActShowPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as a RelativeLayout. Unlike some sibling bindings, no public field
   * repeats it.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout buttonClose;

  public final MaterialButton buttonOkay;

  public final LinearLayout layResendEmail;

  public final RelativeLayout outLay;

  public final TextView textView;

  public final TextView textView12;

  public final TextView tvCantaccess;

  private SuspiciousActShowPopupBinding(RelativeLayout rootView, RelativeLayout buttonClose,
      MaterialButton buttonOkay, LinearLayout layResendEmail, RelativeLayout outLay,
      TextView textView, TextView textView12, TextView tvCantaccess) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonOkay = buttonOkay;
    this.layResendEmail = layResendEmail;
    this.outLay = outLay;
    this.textView = textView;
    this.textView12 = textView12;
    this.tvCantaccess = tvCantaccess;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SuspiciousActShowPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SuspiciousActShowPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the popup's own root rather than the parent, which is
    // what bind expects. A true attachToParent with a null parent throws NullPointerException on
    // the next line.
    View root = inflater.inflate(R.layout.suspicious_act_show_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SuspiciousActShowPopupBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // The first null lookup ends the block, so ids after it are never checked.
      id = R.id.button_close;
      RelativeLayout buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_okay;
      // The lookup result is cast to the declared type. A view with this id but of another class
      // throws ClassCastException instead of being reported missing.
      MaterialButton buttonOkay = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkay == null) {
        break missingId;
      }

      id = R.id.lay_resend_email;
      LinearLayout layResendEmail = ViewBindings.findChildViewById(rootView, id);
      if (layResendEmail == null) {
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

      id = R.id.tv_cantaccess;
      TextView tvCantaccess = ViewBindings.findChildViewById(rootView, id);
      if (tvCantaccess == null) {
        break missingId;
      }

      // The root cast runs only after all seven children are found. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new SuspiciousActShowPopupBinding((RelativeLayout) rootView, buttonClose, buttonOkay,
          layResendEmail, outLay, textView, textView12, tvCantaccess);
    }
    // With tv_cantaccess missing, the message ends in a resource name of the form
    // package:id/tv_cantaccess.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
