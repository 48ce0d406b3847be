/*
 * Binds the email-prompt layout's views to typed fields, including two sub-layouts that are held
 * as their own binding objects. The inflate overloads build the tree and pass it to bind. bind
 * looks up each required child by id in a fixed order, binds the two sub-layouts through their own
 * bind methods, and only then calls the private constructor. A missing view ends binding with an
 * exception that names its id. The parent field is the root view itself, so it and getRoot refer
 * to the same NestedScrollView.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torrevel.seekingarrangement.R;

public final class EmailPromptFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnLabel;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final MaterialCardView buttonGoogleSso;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView editEmailAddress;

  @NonNull
  public final TextView emailAddressTextFilled;

  @NonNull
  public final EditText emailInputBox;

  @NonNull
  public final TextView errorCaptcha;

  @NonNull
  public final TextView errorEmail;

  @NonNull
  public final LinearLayoutCompat filledLayout;

  @NonNull
  public final ImageView googleLogo;

  /**
   * Holds a nested binding rather than a view; the child views of that sub-layout are reached
   * through this object's own fields.
   */
  @NonNull
  public final HeaderSeekingLogoWithSpaceBinding header;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final RelativeLayout layCaptcha;

  @NonNull
  public final LayRecaptchaBinding layRecaptcha;

  @NonNull
  public final CircularProgressIndicator loader;

  @NonNull
  public final LinearLayoutCompat outerLayout;

  /**
   * Same object as the root: bind fills it by casting rootView instead of looking up a child by
   * id.
   */
  @NonNull
  public final NestedScrollView parent;

  @NonNull
  public final TextView promptlySendCode;

  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * found or bound.
   */
  private EmailPromptFragmentBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnLabel,
      @NonNull MaterialButton buttonConfirm, @NonNull MaterialButton buttonContinue,
      @NonNull MaterialCardView buttonGoogleSso, @NonNull TextView descriptionLabel,
      @NonNull TextView editEmailAddress, @NonNull TextView emailAddressTextFilled,
      @NonNull EditText emailInputBox, @NonNull TextView errorCaptcha,
      @NonNull TextView errorEmail, @NonNull LinearLayoutCompat filledLayout,
      @NonNull ImageView googleLogo, @NonNull HeaderSeekingLogoWithSpaceBinding header,
      @NonNull LinearLayout inputLayout, @NonNull RelativeLayout layCaptcha,
      @NonNull LayRecaptchaBinding layRecaptcha, @NonNull CircularProgressIndicator loader,
      @NonNull LinearLayoutCompat outerLayout, @NonNull NestedScrollView parent,
      @NonNull TextView promptlySendCode, @NonNull TextView separator, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnLabel = btnLabel;
    this.buttonConfirm = buttonConfirm;
    this.buttonContinue = buttonContinue;
    this.buttonGoogleSso = buttonGoogleSso;
    this.descriptionLabel = descriptionLabel;
    this.editEmailAddress = editEmailAddress;
    this.emailAddressTextFilled = emailAddressTextFilled;
    this.emailInputBox = emailInputBox;
    this.errorCaptcha = errorCaptcha;
    this.errorEmail = errorEmail;
    this.filledLayout = filledLayout;
    this.googleLogo = googleLogo;
    this.header = header;
    this.inputLayout = inputLayout;
    this.layCaptcha = layCaptcha;
    this.layRecaptcha = layRecaptcha;
    this.loader = loader;
    this.outerLayout = outerLayout;
    this.parent = parent;
    this.promptlySendCode = promptlySendCode;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailPromptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the tree detached, and its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailPromptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is still supplied so the root's layout
    // parameters match that container, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.email_prompt_fragment, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException, so
    // callers asking to attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailPromptFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order below, and the first null stops the search, so when several views
    // are missing only the earliest one in this order is named.
    missingId: {
      // id is set before each search so that, on a break, it still holds the id that failed; if
      // emailInputBox is the first absent view, id ends as R.id.emailInputBox.
      id = R.id.btn_label;
      TextView btnLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnLabel == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonGoogleSso;
      MaterialCardView buttonGoogleSso = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleSso == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.editEmailAddress;
      TextView editEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editEmailAddress == null) {
        break missingId;
      }

      id = R.id.emailAddressTextFilled;
      TextView emailAddressTextFilled = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressTextFilled == null) {
        break missingId;
      }

      id = R.id.emailInputBox;
      EditText emailInputBox = ViewBindings.findChildViewById(rootView, id);
      if (emailInputBox == null) {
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

      id = R.id.filledLayout;
      LinearLayoutCompat filledLayout = ViewBindings.findChildViewById(rootView, id);
      if (filledLayout == null) {
        break missingId;
      }

      id = R.id.googleLogo;
      ImageView googleLogo = ViewBindings.findChildViewById(rootView, id);
      if (googleLogo == null) {
        break missingId;
      }

      id = R.id.header;
      // Taken as a plain View because it is handed to another binding's bind below rather than
      // stored directly.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates from here, ahead of the checks on the
      // views that follow.
      HeaderSeekingLogoWithSpaceBinding headerBinding = HeaderSeekingLogoWithSpaceBinding.bind(header);

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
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
      // Same pattern as the header: the found view goes to the nested binding, and the field keeps
      // that binding object, not the raw view.
      LayRecaptchaBinding layRecaptchaBinding = LayRecaptchaBinding.bind(layRecaptcha);

      id = R.id.loader;
      CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.outerLayout;
      LinearLayoutCompat outerLayout = ViewBindings.findChildViewById(rootView, id);
      if (outerLayout == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast, so this cast and the one in the return both
      // require rootView to be a NestedScrollView and fail with a ClassCastException otherwise.
      NestedScrollView parent = (NestedScrollView) rootView;

      id = R.id.promptlySendCode;
      TextView promptlySendCode = ViewBindings.findChildViewById(rootView, id);
      if (promptlySendCode == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twenty-one id lookups succeeded and both nested bindings returned.
      return new EmailPromptFragmentBinding((NestedScrollView) rootView, btnLabel, buttonConfirm,
          buttonContinue, buttonGoogleSso, descriptionLabel, editEmailAddress,
          emailAddressTextFilled, emailInputBox, errorCaptcha, errorEmail, filledLayout, googleLogo,
          headerBinding, inputLayout, layCaptcha, layRecaptchaBinding, loader, outerLayout, parent,
          promptlySendCode, separator, title);
    }
    // getResourceName turns the saved id into package:id/entry form, so a missing emailInputBox
    // yields a message ending in id/emailInputBox.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout that lacks a required view fail at
    // bind time, rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
