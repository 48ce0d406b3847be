/*
 * Binds the change-email screen's inflated layout to typed view fields, so callers reach each
 * widget without looking it up by id. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind finds each required child by id, wraps the nested
 * recaptcha section in its own binding, and builds the object only once every lookup succeeds. If
 * a child is missing, bind ends with a NullPointerException that names its id. Every field is
 * final and set once in the private constructor, so an instance holds exactly the views found at
 * bind time.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torrevel.seekingarrangement.R;

public final class ChangeEmailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final TextView btnLabel;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final MaterialCardView buttonGoogleSso;

  @NonNull
  public final TextView currentEmailAddress;

  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final TextView errorCaptcha;

  @NonNull
  public final TextView errorEmail;

  @NonNull
  public final ImageView googleLogo;

  @NonNull
  public final RelativeLayout headerFrameLayout;

  @NonNull
  public final TextView labelOr;

  @NonNull
  public final RelativeLayout layCaptcha;

  /**
   * Holds the nested binding built by LayRecaptchaBinding.bind from the lay_recaptcha view, not
   * the raw view, so that section's children are reached through it.
   */
  @NonNull
  public final LayRecaptchaBinding layRecaptcha;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final LinearLayoutCompat parent;

  private ChangeEmailFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton backArrow, @NonNull TextView btnLabel,
      @NonNull MaterialButton buttonContinue, @NonNull MaterialCardView buttonGoogleSso,
      @NonNull TextView currentEmailAddress, @NonNull EditText emailAddress,
      @NonNull TextView errorCaptcha, @NonNull TextView errorEmail, @NonNull ImageView googleLogo,
      @NonNull RelativeLayout headerFrameLayout, @NonNull TextView labelOr,
      @NonNull RelativeLayout layCaptcha, @NonNull LayRecaptchaBinding layRecaptcha,
      @NonNull CircularProgressIndicator loader, @NonNull LinearLayoutCompat parent) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnLabel = btnLabel;
    this.buttonContinue = buttonContinue;
    this.buttonGoogleSso = buttonGoogleSso;
    this.currentEmailAddress = currentEmailAddress;
    this.emailAddress = emailAddress;
    this.errorCaptcha = errorCaptcha;
    this.errorEmail = errorEmail;
    this.googleLogo = googleLogo;
    this.headerFrameLayout = headerFrameLayout;
    this.labelOr = labelOr;
    this.layCaptcha = layCaptcha;
    this.layRecaptcha = layRecaptcha;
    this.loader = loader;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching is done by hand afterwards, because inflating
    // with attach set would return the parent rather than the layout root that bind needs. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.change_email_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeEmailFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Each lookup sets id before it searches, so on any break id still names the view that was not
    // found. Checks run in this fixed order and stop at the first miss: if btn_label is absent,
    // buttonContinue is never searched and the message names btn_label.
    missingId: {
      id = R.id.backArrow;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the id.
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btn_label;
      TextView btnLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.button_google_sso;
      MaterialCardView buttonGoogleSso = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleSso == null) {
        break missingId;
      }

      id = R.id.currentEmailAddress;
      TextView currentEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (currentEmailAddress == null) {
        break missingId;
      }

      id = R.id.emailAddress;
      EditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.errorCaptcha;
      TextView errorCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (errorCaptcha == null) {
        break missingId;
      }

      id = R.id.errorEmail;
      TextView errorEmail = ViewBindings.findChildViewById(rootView, id);
      if (errorEmail == null) {
        break missingId;
      }

      id = R.id.googleLogo;
      ImageView googleLogo = ViewBindings.findChildViewById(rootView, id);
      if (googleLogo == null) {
        break missingId;
      }

      id = R.id.header_frameLayout;
      RelativeLayout headerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerFrameLayout == null) {
        break missingId;
      }

      id = R.id.label_or;
      TextView labelOr = ViewBindings.findChildViewById(rootView, id);
      if (labelOr == null) {
        break missingId;
      }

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
      // The nested binding is built here, before loader is checked, so its bind runs even if
      // loader is found missing just after.
      LayRecaptchaBinding binding_layRecaptcha = LayRecaptchaBinding.bind(layRecaptcha);

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // parent is the root itself, cast again; the cast throws ClassCastException if the root is
      // not a LinearLayoutCompat.
      LinearLayoutCompat parent = (LinearLayoutCompat) rootView;

      return new ChangeEmailFragmentBinding((LinearLayoutCompat) rootView, backArrow, btnLabel,
          buttonContinue, buttonGoogleSso, currentEmailAddress, emailAddress, errorCaptcha,
          errorEmail, googleLogo, headerFrameLayout, labelOr, layCaptcha, binding_layRecaptcha,
          loader, parent);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
