/*
 * Gives the sign-up screen typed fields for its email and password inputs with their error texts,
 * a captcha area, a terms checkbox with its texts and error, and the create-account and Google
 * sign-in buttons, all under a ConstraintLayout root. Both inflate methods pass the inflated root
 * to bind. bind looks up fourteen child IDs in order and wraps the included reCAPTCHA view in its
 * own LayRecaptchaBinding. A binding is returned only when every lookup succeeds; otherwise a
 * NullPointerException names the first missing ID.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * View binding for signup_fragment.xml (written from its callers, in the style of the generated ones).
 */
public final class SignupFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so parent and getRoot() refer to
   * the same ConstraintLayout.
   */
  public final ConstraintLayout parent;

  public final EditText etEmailAddress;

  public final TextView tvErrorEmail;

  public final EditText etPassword;

  public final TextView tvErrorPassword;

  public final RelativeLayout layCaptcha;

  /**
   * Holds a nested binding object for the included view rather than the raw view.
   */
  public final LayRecaptchaBinding layRecaptcha;

  public final TextView tvErrorCaptcha;

  public final CheckBox cbTerms;

  public final TextView textTermsPrivacy;

  public final TextView agreeTermsPrivacy;

  public final TextView tvErrorTerms;

  public final MaterialButton buttonCreateAccount;

  /**
   * Typed as a plain View, so only generic View methods are available without a cast.
   */
  public final View separator;

  public final MaterialButton buttonGoogleSso;

  private SignupFragmentBinding(ConstraintLayout rootView, ConstraintLayout parent, EditText etEmailAddress, TextView tvErrorEmail, EditText etPassword, TextView tvErrorPassword, RelativeLayout layCaptcha, LayRecaptchaBinding layRecaptcha, TextView tvErrorCaptcha, CheckBox cbTerms, TextView textTermsPrivacy, TextView agreeTermsPrivacy, TextView tvErrorTerms, MaterialButton buttonCreateAccount, View separator, MaterialButton buttonGoogleSso) {
    this.rootView = rootView;
    this.parent = parent;
    this.etEmailAddress = etEmailAddress;
    this.tvErrorEmail = tvErrorEmail;
    this.etPassword = etPassword;
    this.tvErrorPassword = tvErrorPassword;
    this.layCaptcha = layCaptcha;
    this.layRecaptcha = layRecaptcha;
    this.tvErrorCaptcha = tvErrorCaptcha;
    this.cbTerms = cbTerms;
    this.textTermsPrivacy = textTermsPrivacy;
    this.agreeTermsPrivacy = agreeTermsPrivacy;
    this.tvErrorTerms = tvErrorTerms;
    this.buttonCreateAccount = buttonCreateAccount;
    this.separator = separator;
    this.buttonGoogleSso = buttonGoogleSso;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SignupFragmentBinding inflate(LayoutInflater inflater) {
    // Uses no parent and no attaching, so the layout_ attributes on the ConstraintLayout root are
    // not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  public static SignupFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout's own root, which bind needs;
    // attaching follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.signup_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SignupFragmentBinding bind(View rootView) {
    int id;
    // Every lookup first assigns its ID to id, so a null result breaks out of the block with id
    // identifying the missing view; this order decides which ID is reported when several are
    // absent.
    missingId: {
      id = R.id.etEmailAddress;
      EditText etEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.tvErrorEmail;
      TextView tvErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tvErrorPassword;
      TextView tvErrorPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPassword == null) {
        break missingId;
      }

      id = R.id.layCaptcha;
      RelativeLayout layCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layCaptcha == null) {
        break missingId;
      }

      id = R.id.lay_recaptcha;
      // Found as a plain View because it is an included layout; it is converted to its binding
      // only after the null check passes.
      View layRecaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layRecaptcha == null) {
        break missingId;
      }
      // The included view is wrapped at once, so this call runs even if a later lookup, such as
      // tvErrorCaptcha, then fails.
      LayRecaptchaBinding binding_layRecaptcha = LayRecaptchaBinding.bind(layRecaptcha);

      id = R.id.tvErrorCaptcha;
      TextView tvErrorCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCaptcha == null) {
        break missingId;
      }

      id = R.id.cbTerms;
      CheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.textTermsPrivacy;
      TextView textTermsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textTermsPrivacy == null) {
        break missingId;
      }

      id = R.id.agreeTermsPrivacy;
      TextView agreeTermsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (agreeTermsPrivacy == null) {
        break missingId;
      }

      id = R.id.tvErrorTerms;
      TextView tvErrorTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTerms == null) {
        break missingId;
      }

      id = R.id.buttonCreateAccount;
      MaterialButton buttonCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateAccount == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.buttonGoogleSso;
      MaterialButton buttonGoogleSso = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleSso == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as the parent field; a root that is
      // not a ConstraintLayout fails the cast with ClassCastException.
      return new SignupFragmentBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, etEmailAddress, tvErrorEmail, etPassword, tvErrorPassword, layCaptcha, binding_layRecaptcha, tvErrorCaptcha, cbTerms, textTermsPrivacy, agreeTermsPrivacy, tvErrorTerms, buttonCreateAccount, separator, buttonGoogleSso);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
