/*
 * Gives typed access to the login_via_password_fragment layout: buttons, a password input, error
 * texts and a captcha area under a RelativeLayout root. bind looks up each view by ID in a fixed
 * order. header and lay_recaptcha are included layouts, so once their root views are found bind
 * passes them to HeaderSeekingLogoWithSpaceBinding.bind and LayRecaptchaBinding.bind and stores
 * those nested bindings instead of raw views. The first missing ID ends the lookup with a
 * NullPointerException naming it.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevel.seekingarrangement.R;

public final class LoginViaPasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final Button buttonForgotPassword;

  /**
   * Typed as TextInputLayout, a container widget, which is separate from the TextInputEditText
   * held in password.
   */
  @NonNull
  public final TextInputLayout editPassword;

  @NonNull
  public final TextView errorCaptcha;

  @NonNull
  public final TextView errorPassword;

  /**
   * Nested binding for the included header, giving access to its own child views rather than a
   * single View.
   */
  @NonNull
  public final HeaderSeekingLogoWithSpaceBinding header;

  @NonNull
  public final RelativeLayout layCaptcha;

  /**
   * Nested binding for the included recaptcha layout, built from the view found under
   * lay_recaptcha.
   */
  @NonNull
  public final LayRecaptchaBinding layRecaptcha;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextInputEditText password;

  private LoginViaPasswordFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonContinue, @NonNull Button buttonForgotPassword,
      @NonNull TextInputLayout editPassword, @NonNull TextView errorCaptcha,
      @NonNull TextView errorPassword, @NonNull HeaderSeekingLogoWithSpaceBinding header,
      @NonNull RelativeLayout layCaptcha, @NonNull LayRecaptchaBinding layRecaptcha,
      @NonNull RelativeLayout parent, @NonNull TextInputEditText password) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonForgotPassword = buttonForgotPassword;
    this.editPassword = editPassword;
    this.errorCaptcha = errorCaptcha;
    this.errorPassword = errorPassword;
    this.header = header;
    this.layCaptcha = layCaptcha;
    this.layRecaptcha = layRecaptcha;
    this.parent = parent;
    this.password = password;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginViaPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginViaPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches with addView only when asked, so bind always gets the
    // layout root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.login_via_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginViaPasswordFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view to report it.
    int id;
    // Each lookup sets id first, so a break leaves id at the ID that failed; for example, a
    // missing errorPassword view stops here before header, layCaptcha, lay_recaptcha and password
    // are looked up.
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.button_forgot_password;
      Button buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.edit_password;
      TextInputLayout editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.errorCaptcha;
      TextView errorCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (errorCaptcha == null) {
        break missingId;
      }

      id = R.id.errorPassword;
      TextView errorPassword = ViewBindings.findChildViewById(rootView, id);
      if (errorPassword == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises for the
      // header's own views comes before layCaptcha is checked.
      HeaderSeekingLogoWithSpaceBinding headerBinding = HeaderSeekingLogoWithSpaceBinding.bind(header);

      id = R.id.layCaptcha;
      RelativeLayout layCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layCaptcha == null) {
        break missingId;
      }

      id = R.id.lay_recaptcha;
      View layRecaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layRecaptcha == null) {
        break missingId;
      }
      // Only the included layout's root is found here; checking its children is left to
      // LayRecaptchaBinding.bind.
      LayRecaptchaBinding layRecaptchaBinding = LayRecaptchaBinding.bind(layRecaptcha);

      // The root carries the parent ID, so parent and getRoot return the same RelativeLayout; a
      // root of another type throws ClassCastException here.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The nested bindings headerBinding and layRecaptchaBinding are passed here, not the raw
      // header and layRecaptcha views.
      return new LoginViaPasswordFragmentBinding((RelativeLayout) rootView, buttonContinue,
          buttonForgotPassword, editPassword, errorCaptcha, errorPassword, headerBinding,
          layCaptcha, layRecaptchaBinding, parent, password);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
