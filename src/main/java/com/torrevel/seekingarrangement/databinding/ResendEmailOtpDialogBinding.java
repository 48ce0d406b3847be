/*
 * Holds typed references to the views of the resend_email_otp_dialog layout, whose root is a
 * LinearLayoutCompat. Both inflate methods pass the inflated root to bind. bind finds each child
 * by id, wraps the included lay_recaptcha subtree in its own LayRecaptchaBinding, and then calls
 * the private constructor. If any required view is absent, bind throws an exception naming its id,
 * so a returned instance has every field set.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class ResendEmailOtpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonOkGotIt;

  @NonNull
  public final MaterialButton buttonResend;

  @NonNull
  public final TextView errorCaptcha;

  @NonNull
  public final ImageView imageCloseButton;

  @NonNull
  public final RelativeLayout layCaptcha;

  /**
   * A nested binding rather than a view; callers reach the included layout's views through it.
   */
  @NonNull
  public final LayRecaptchaBinding layRecaptcha;

  /**
   * Only bind calls this, once all six lookups and the nested bind have succeeded.
   */
  private ResendEmailOtpDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonOkGotIt, @NonNull MaterialButton buttonResend,
      @NonNull TextView errorCaptcha, @NonNull ImageView imageCloseButton,
      @NonNull RelativeLayout layCaptcha, @NonNull LayRecaptchaBinding layRecaptcha) {
    this.rootView = rootView;
    this.buttonOkGotIt = buttonOkGotIt;
    this.buttonResend = buttonResend;
    this.errorCaptcha = errorCaptcha;
    this.imageCloseButton = imageCloseButton;
    this.layCaptcha = layCaptcha;
    this.layRecaptcha = layRecaptcha;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ResendEmailOtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root and supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResendEmailOtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params; attaching is done by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.resend_email_otp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResendEmailOtpDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Any null lookup breaks out of this block to the throw, where id still names the view just
    // searched. Since checks follow field order, buttonOkGotIt is reported ahead of any later
    // missing view.
    missingId: {
      id = R.id.buttonOkGotIt;
      MaterialButton buttonOkGotIt = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkGotIt == null) {
        break missingId;
      }

      id = R.id.buttonResend;
      MaterialButton buttonResend = ViewBindings.findChildViewById(rootView, id);
      if (buttonResend == null) {
        break missingId;
      }

      id = R.id.errorCaptcha;
      TextView errorCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (errorCaptcha == null) {
        break missingId;
      }

      id = R.id.imageCloseButton;
      ImageView imageCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseButton == null) {
        break missingId;
      }

      id = R.id.layCaptcha;
      RelativeLayout layCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layCaptcha == null) {
        break missingId;
      }

      id = R.id.lay_recaptcha;
      // Looked up as a plain View because it is the root of an included layout, which the next
      // step wraps in its own binding.
      View layRecaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layRecaptcha == null) {
        break missingId;
      }
      // This runs only after the included root is found, and any exception thrown by this nested
      // bind propagates from here rather than through the missing-id exit.
      LayRecaptchaBinding binding_layRecaptcha = LayRecaptchaBinding.bind(layRecaptcha);

      // The cast requires the layout root to be a LinearLayoutCompat; any other type throws
      // ClassCastException.
      return new ResendEmailOtpDialogBinding((LinearLayoutCompat) rootView, buttonOkGotIt,
          buttonResend, errorCaptcha, imageCloseButton, layCaptcha, binding_layRecaptcha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
