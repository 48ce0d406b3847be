/*
 * Holds typed references to the views of the passwordless_login_fragment layout, so callers read
 * fields instead of looking views up by id each time. Both inflate overloads build the view tree
 * and pass it to bind. bind can also be called directly on a tree that is already inflated. bind
 * finds each required id under the root and stops at the first absent one, reporting its resource
 * name. The root is a ConstraintLayout, exposed through both getRoot and the parent field.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torrevel.seekingarrangement.R;

public final class PasswordlessLoginFragmentBinding implements ViewBinding {
  /**
   * Holds the same instance as the parent field, because bind sets both from the one root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLabel;

  @NonNull
  public final MaterialCardView buttonGoogleSso;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCardView continueWithEmail;

  @NonNull
  public final ImageView googleLogo;

  @NonNull
  public final TextView joinToday;

  @NonNull
  public final TextView label;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final TextView needHelpLoggingIn;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is always the same
   * object as getRoot().
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageView seekLogo;

  @NonNull
  public final ImageView seekingLogo;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final TextView termsPrivacyTxt;

  private PasswordlessLoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLabel, @NonNull MaterialCardView buttonGoogleSso,
      @NonNull ConstraintLayout container, @NonNull MaterialCardView continueWithEmail,
      @NonNull ImageView googleLogo, @NonNull TextView joinToday, @NonNull TextView label,
      @NonNull CircularProgressIndicator loader, @NonNull TextView needHelpLoggingIn,
      @NonNull ConstraintLayout parent, @NonNull ImageView seekLogo, @NonNull ImageView seekingLogo,
      @NonNull ImageView splashImage, @NonNull TextView termsPrivacyTxt) {
    this.rootView = rootView;
    this.btnLabel = btnLabel;
    this.buttonGoogleSso = buttonGoogleSso;
    this.container = container;
    this.continueWithEmail = continueWithEmail;
    this.googleLogo = googleLogo;
    this.joinToday = joinToday;
    this.label = label;
    this.loader = loader;
    this.needHelpLoggingIn = needHelpLoggingIn;
    this.parent = parent;
    this.seekLogo = seekLogo;
    this.seekingLogo = seekingLogo;
    this.splashImage = splashImage;
    this.termsPrivacyTxt = termsPrivacyTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the root gets no parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static PasswordlessLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent to the inflater while forcing attach to false lets the inflater build
   * layout params from the parent without adding the view. The view is attached afterwards, and
   * only when attachToParent is true. A true flag requires a non-null parent, because addView is
   * then called on it.
   */
  @NonNull
  public static PasswordlessLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.passwordless_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new tree whether or not it was attached, so the fields are valid in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static PasswordlessLoginFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and the block is left at the first null. If both btn_label and
    // loader are absent, only btn_label appears in the error.
    missingId: {
      id = R.id.btn_label;
      // findChildViewById searches below rootView, and its result is assigned to the declared
      // type. A view with this id but a different class therefore fails with ClassCastException
      // rather than the missing-view error.
      TextView btnLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel == null) {
        break missingId;
      }

      id = R.id.button_google_sso;
      MaterialCardView buttonGoogleSso = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleSso == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.continueWithEmail;
      MaterialCardView continueWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (continueWithEmail == null) {
        break missingId;
      }

      id = R.id.googleLogo;
      ImageView googleLogo = ViewBindings.findChildViewById(rootView, id);
      if (googleLogo == null) {
        break missingId;
      }

      id = R.id.joinToday;
      TextView joinToday = ViewBindings.findChildViewById(rootView, id);
      if (joinToday == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.needHelpLoggingIn;
      TextView needHelpLoggingIn = ViewBindings.findChildViewById(rootView, id);
      if (needHelpLoggingIn == null) {
        break missingId;
      }

      // The cast comes after nine lookups. A root that is not a ConstraintLayout is only detected
      // once those views have been found, and it then fails with ClassCastException.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.seekLogo;
      ImageView seekLogo = ViewBindings.findChildViewById(rootView, id);
      if (seekLogo == null) {
        break missingId;
      }

      id = R.id.seekingLogo;
      ImageView seekingLogo = ViewBindings.findChildViewById(rootView, id);
      if (seekingLogo == null) {
        break missingId;
      }

      id = R.id.splashImage;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.termsPrivacyTxt;
      TextView termsPrivacyTxt = ViewBindings.findChildViewById(rootView, id);
      if (termsPrivacyTxt == null) {
        break missingId;
      }

      // The root is cast again here, so the rootView and parent arguments are the same instance.
      return new PasswordlessLoginFragmentBinding((ConstraintLayout) rootView, btnLabel,
          buttonGoogleSso, container, continueWithEmail, googleLogo, joinToday, label, loader,
          needHelpLoggingIn, parent, seekLogo, seekingLogo, splashImage, termsPrivacyTxt);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, instead of later as a null field access in the
    // fragment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
