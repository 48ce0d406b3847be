/*
 * Holds typed references to the views of the fragment_verify2fa_otp layout, so calling code
 * reaches them as fields instead of looking them up by ID. Either inflate method builds the view
 * tree and hands its root to bind. bind finds each required view, wraps the lay_recaptcha
 * sub-layout in its own binding and passes everything to the private constructor. A binding exists
 * only if every required view was found; otherwise bind throws before any object is created.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.customviews.pinview.PinView;

public final class FragmentVerify2faOtpBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as NestedScrollView because bind casts the root to that
   * class; getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final TextView editPhoneNumber;

  @NonNull
  public final TextView errorOtp;

  @NonNull
  public final TextView errorVerify;

  @NonNull
  public final RelativeLayout headerFrameLayout;

  @NonNull
  public final TextView labelDescriptionWhenReset;

  @NonNull
  public final RelativeLayout layAction;

  @NonNull
  public final RelativeLayout layCaptcha;

  @NonNull
  public final LinearLayoutCompat layEdit;

  @NonNull
  public final LinearLayoutCompat layOtp;

  /**
   * A nested binding for the lay_recaptcha sub-layout rather than a plain view, so the views
   * inside it are reached through this field's own members.
   */
  @NonNull
  public final LayRecaptchaBinding layRecaptcha;

  @NonNull
  public final TextView otpLabel;

  @NonNull
  public final PinView otpView;

  /**
   * The same object as rootView: bind assigns it by casting the root instead of searching for it.
   */
  @NonNull
  public final NestedScrollView parent;

  @NonNull
  public final TextView requestedOtpTimer;

  @NonNull
  public final TextView sendCodeAgain;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvErrorCaptcha;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final MaterialButton verifyPhoneNumber;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private FragmentVerify2faOtpBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageButton buttonBack, @NonNull TextView editPhoneNumber,
      @NonNull TextView errorOtp, @NonNull TextView errorVerify,
      @NonNull RelativeLayout headerFrameLayout, @NonNull TextView labelDescriptionWhenReset,
      @NonNull RelativeLayout layAction, @NonNull RelativeLayout layCaptcha,
      @NonNull LinearLayoutCompat layEdit, @NonNull LinearLayoutCompat layOtp,
      @NonNull LayRecaptchaBinding layRecaptcha, @NonNull TextView otpLabel,
      @NonNull PinView otpView, @NonNull NestedScrollView parent,
      @NonNull TextView requestedOtpTimer, @NonNull TextView sendCodeAgain, @NonNull TextView title,
      @NonNull TextView tvErrorCaptcha, @NonNull TextView tvMobileNumber,
      @NonNull MaterialButton verifyPhoneNumber) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.editPhoneNumber = editPhoneNumber;
    this.errorOtp = errorOtp;
    this.errorVerify = errorVerify;
    this.headerFrameLayout = headerFrameLayout;
    this.labelDescriptionWhenReset = labelDescriptionWhenReset;
    this.layAction = layAction;
    this.layCaptcha = layCaptcha;
    this.layEdit = layEdit;
    this.layOtp = layOtp;
    this.layRecaptcha = layRecaptcha;
    this.otpLabel = otpLabel;
    this.otpView = otpView;
    this.parent = parent;
    this.requestedOtpTimer = requestedOtpTimer;
    this.sendCodeAgain = sendCodeAgain;
    this.title = title;
    this.tvErrorCaptcha = tvErrorCaptcha;
    this.tvMobileNumber = tvMobileNumber;
    this.verifyPhoneNumber = verifyPhoneNumber;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied and the root stays
   * detached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentVerify2faOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentVerify2faOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false for attachToRoot lets the inflater build the root's layout
    // parameters from the parent without adding it yet. The explicit addView below does the
    // attaching, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_verify2fa_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by ID in a fixed order. At the first absent view it leaves the
   * labeled block and throws, and it returns a binding only when all views are present.
   */
  @NonNull
  public static FragmentVerify2faOtpBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it names exactly the view that was missing.
    // Example: if errorOtp is absent, id still equals R.id.errorOtp when the block exits, and the
    // message names that resource.
    int id;
    missingId: {
      id = R.id.button_back;
      // ViewBindings.findChildViewById searches the root's descendants for the ID and returns null
      // when nothing matches; that null result is what triggers the break.
      AppCompatImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.editPhoneNumber;
      TextView editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.errorOtp;
      TextView errorOtp = ViewBindings.findChildViewById(rootView, id);
      if (errorOtp == null) {
        break missingId;
      }

      id = R.id.errorVerify;
      TextView errorVerify = ViewBindings.findChildViewById(rootView, id);
      if (errorVerify == null) {
        break missingId;
      }

      id = R.id.header_frameLayout;
      RelativeLayout headerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerFrameLayout == null) {
        break missingId;
      }

      id = R.id.labelDescriptionWhenReset;
      TextView labelDescriptionWhenReset = ViewBindings.findChildViewById(rootView, id);
      if (labelDescriptionWhenReset == null) {
        break missingId;
      }

      id = R.id.layAction;
      RelativeLayout layAction = ViewBindings.findChildViewById(rootView, id);
      if (layAction == null) {
        break missingId;
      }

      id = R.id.lay_captcha;
      RelativeLayout layCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layCaptcha == null) {
        break missingId;
      }

      id = R.id.layEdit;
      LinearLayoutCompat layEdit = ViewBindings.findChildViewById(rootView, id);
      if (layEdit == null) {
        break missingId;
      }

      id = R.id.layOtp;
      LinearLayoutCompat layOtp = ViewBindings.findChildViewById(rootView, id);
      if (layOtp == null) {
        break missingId;
      }

      id = R.id.lay_recaptcha;
      // Looked up as a plain View because it is the root of a sub-layout; LayRecaptchaBinding.bind
      // then binds the views inside it.
      View layRecaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layRecaptcha == null) {
        break missingId;
      }
      LayRecaptchaBinding binding_layRecaptcha = LayRecaptchaBinding.bind(layRecaptcha);

      id = R.id.otpLabel;
      TextView otpLabel = ViewBindings.findChildViewById(rootView, id);
      if (otpLabel == null) {
        break missingId;
      }

      id = R.id.otpView;
      PinView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      // No lookup is needed for parent because it is the root itself. A root of any other class
      // fails this cast with a ClassCastException.
      NestedScrollView parent = (NestedScrollView) rootView;

      id = R.id.requestedOtpTimer;
      TextView requestedOtpTimer = ViewBindings.findChildViewById(rootView, id);
      if (requestedOtpTimer == null) {
        break missingId;
      }

      id = R.id.sendCodeAgain;
      TextView sendCodeAgain = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeAgain == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_error_captcha;
      TextView tvErrorCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCaptcha == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.verifyPhoneNumber;
      MaterialButton verifyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneNumber == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null.
      return new FragmentVerify2faOtpBinding((NestedScrollView) rootView, buttonBack,
          editPhoneNumber, errorOtp, errorVerify, headerFrameLayout, labelDescriptionWhenReset,
          layAction, layCaptcha, layEdit, layOtp, binding_layRecaptcha, otpLabel, otpView, parent,
          requestedOtpTimer, sendCodeAgain, title, tvErrorCaptcha, tvMobileNumber,
          verifyPhoneNumber);
    }
    // Turns the failing ID into its resource name, so the exception message names the view instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
