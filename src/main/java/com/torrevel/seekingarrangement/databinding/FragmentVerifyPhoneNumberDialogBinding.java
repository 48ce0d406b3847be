/*
 * Gives typed access to the views of the fragment_verify_phone_number_dialog layout, whose root is
 * a LinearLayoutCompat. Either inflate method creates the tree and hands it to bind. bind resolves
 * each required child by ID, binds the nested lay_recaptcha sub-layout through LayRecaptchaBinding
 * and then calls the private constructor. A missing view stops bind with an exception, so a
 * returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.customviews.pinview.PinView;

public final class FragmentVerifyPhoneNumberDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the root to LinearLayoutCompat, so the layout's root must
   * be of that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final TextView codeSentToMessageWithEditOption;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView errorOtp;

  @NonNull
  public final RelativeLayout headerFrameLayout;

  @NonNull
  public final TextView labelDescriptionWhenReset;

  @NonNull
  public final RelativeLayout layCaptcha;

  @NonNull
  public final RelativeLayout layOtpView;

  /**
   * A nested binding for the lay_recaptcha include, so its inner views are accessed through this
   * object rather than directly from this class.
   */
  @NonNull
  public final LayRecaptchaBinding layRecaptcha;

  @NonNull
  public final PinView otpView;

  /**
   * Refers to the same object as rootView, because bind casts the root to produce it instead of
   * running a lookup.
   */
  @NonNull
  public final LinearLayoutCompat parent;

  @NonNull
  public final TextView requestedOtpTimer;

  @NonNull
  public final TextView sendCodeAgain;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvErrorCaptcha;

  @NonNull
  public final MaterialButton verifyPhoneNumber;

  /**
   * Private, so instances come only from bind, after each view has been confirmed present.
   */
  private FragmentVerifyPhoneNumberDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton buttonClose,
      @NonNull TextView codeSentToMessageWithEditOption, @NonNull RelativeLayout container,
      @NonNull TextView errorOtp, @NonNull RelativeLayout headerFrameLayout,
      @NonNull TextView labelDescriptionWhenReset, @NonNull RelativeLayout layCaptcha,
      @NonNull RelativeLayout layOtpView, @NonNull LayRecaptchaBinding layRecaptcha,
      @NonNull PinView otpView, @NonNull LinearLayoutCompat parent,
      @NonNull TextView requestedOtpTimer, @NonNull TextView sendCodeAgain, @NonNull TextView title,
      @NonNull TextView tvErrorCaptcha, @NonNull MaterialButton verifyPhoneNumber) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.codeSentToMessageWithEditOption = codeSentToMessageWithEditOption;
    this.container = container;
    this.errorOtp = errorOtp;
    this.headerFrameLayout = headerFrameLayout;
    this.labelDescriptionWhenReset = labelDescriptionWhenReset;
    this.layCaptcha = layCaptcha;
    this.layOtpView = layOtpView;
    this.layRecaptcha = layRecaptcha;
    this.otpView = otpView;
    this.parent = parent;
    this.requestedOtpTimer = requestedOtpTimer;
    this.sendCodeAgain = sendCodeAgain;
    this.title = title;
    this.tvErrorCaptcha = tvErrorCaptcha;
    this.verifyPhoneNumber = verifyPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root stays detached and gets no parent layout parameters.
   */
  @NonNull
  public static FragmentVerifyPhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentVerifyPhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root receives layout parameters from it, but attaching is left
    // to the explicit addView so it happens only once.
    View root = inflater.inflate(R.layout.fragment_verify_phone_number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views one by one in a fixed order and throws at the first one that is
   * missing; later views are not checked once a lookup fails.
   */
  @NonNull
  public static FragmentVerifyPhoneNumberDialogBinding bind(@NonNull View rootView) {
    // Always holds the ID of the current lookup. Example: if container is missing, the block exits
    // with id equal to R.id.container, and that ID is reported.
    int id;
    missingId: {
      id = R.id.button_close;
      // Returns null instead of throwing when no descendant of the root has this ID, which is why
      // each result is tested right after the lookup.
      AppCompatImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.codeSentToMessageWithEditOption;
      TextView codeSentToMessageWithEditOption = ViewBindings.findChildViewById(rootView, id);
      if (codeSentToMessageWithEditOption == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.errorOtp;
      TextView errorOtp = ViewBindings.findChildViewById(rootView, id);
      if (errorOtp == null) {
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

      id = R.id.lay_captcha;
      RelativeLayout layCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layCaptcha == null) {
        break missingId;
      }

      id = R.id.layOtpView;
      RelativeLayout layOtpView = ViewBindings.findChildViewById(rootView, id);
      if (layOtpView == null) {
        break missingId;
      }

      id = R.id.lay_recaptcha;
      // Fetched as a plain View because it is the root of the included sub-layout, then bound by
      // LayRecaptchaBinding.bind to reach its children.
      View layRecaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layRecaptcha == null) {
        break missingId;
      }
      LayRecaptchaBinding binding_layRecaptcha = LayRecaptchaBinding.bind(layRecaptcha);

      id = R.id.otpView;
      PinView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      // The root is the parent view itself, so it is cast instead of searched for; a root of
      // another class throws a ClassCastException here.
      LinearLayoutCompat parent = (LinearLayoutCompat) rootView;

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

      id = R.id.verifyPhoneNumber;
      MaterialButton verifyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneNumber == null) {
        break missingId;
      }

      // All lookups succeeded by this point, so every argument is non-null.
      return new FragmentVerifyPhoneNumberDialogBinding((LinearLayoutCompat) rootView, buttonClose,
          codeSentToMessageWithEditOption, container, errorOtp, headerFrameLayout,
          labelDescriptionWhenReset, layCaptcha, layOtpView, binding_layRecaptcha, otpView, parent,
          requestedOtpTimer, sendCodeAgain, title, tvErrorCaptcha, verifyPhoneNumber);
    }
    // Resolves the ID of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
