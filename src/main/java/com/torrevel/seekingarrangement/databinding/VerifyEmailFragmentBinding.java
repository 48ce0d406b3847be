/*
 * Holds typed references to the views of the verify_email_fragment resource, whose root is a
 * LinearLayoutCompat. inflate builds the tree and passes it to bind, or bind is called on an
 * existing tree. bind looks up fifteen views by id in a fixed order. It wraps the included header
 * in its own binding and reuses the root as parent. Construction happens only after all lookups
 * succeed, and the first missing id ends the method with a NullPointerException naming it.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.customviews.pinview.PinView;

public final class VerifyEmailFragmentBinding implements ViewBinding {
  /**
   * The top view of the tree; getRoot returns it, and parent holds the same object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final TextView editEmailAddress;

  @NonNull
  public final TextView emailAddress;

  @NonNull
  public final TextView emailedVerificationCodeTo;

  @NonNull
  public final TextView errorOtp;

  /**
   * Wraps the view found at the header id, so the header's own children are reached through this
   * nested binding.
   */
  @NonNull
  public final HeaderSeekingLogoWithSpaceBinding header;

  @NonNull
  public final TextView labelDescriptionWhenReset;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final LinearLayoutCompat layOtp;

  @NonNull
  public final TextView loginViaPassword;

  @NonNull
  public final TextView otpLabel;

  /**
   * Looked up as PinView, so the layout's otpView must be that type or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PinView otpView;

  /**
   * Set to the root itself rather than found by id.
   */
  @NonNull
  public final LinearLayoutCompat parent;

  @NonNull
  public final TextView requestedOtpTimer;

  @NonNull
  public final TextView sendCodeAgain;

  @NonNull
  public final TextView tryADiffMethod;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private VerifyEmailFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonContinue, @NonNull TextView editEmailAddress,
      @NonNull TextView emailAddress, @NonNull TextView emailedVerificationCodeTo,
      @NonNull TextView errorOtp, @NonNull HeaderSeekingLogoWithSpaceBinding header,
      @NonNull TextView labelDescriptionWhenReset, @NonNull TextView labelTitle,
      @NonNull LinearLayoutCompat layOtp, @NonNull TextView loginViaPassword,
      @NonNull TextView otpLabel, @NonNull PinView otpView, @NonNull LinearLayoutCompat parent,
      @NonNull TextView requestedOtpTimer, @NonNull TextView sendCodeAgain,
      @NonNull TextView tryADiffMethod) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.editEmailAddress = editEmailAddress;
    this.emailAddress = emailAddress;
    this.emailedVerificationCodeTo = emailedVerificationCodeTo;
    this.errorOtp = errorOtp;
    this.header = header;
    this.labelDescriptionWhenReset = labelDescriptionWhenReset;
    this.labelTitle = labelTitle;
    this.layOtp = layOtp;
    this.loginViaPassword = loginViaPassword;
    this.otpLabel = otpLabel;
    this.otpView = otpView;
    this.parent = parent;
    this.requestedOtpTimer = requestedOtpTimer;
    this.sendCodeAgain = sendCodeAgain;
    this.tryADiffMethod = tryADiffMethod;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the new root is what gets bound; the parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.verify_email_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing id, and ClassCastException if the root is
   * not a LinearLayoutCompat.
   */
  @NonNull
  public static VerifyEmailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.editEmailAddress;
      TextView editEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editEmailAddress == null) {
        break missingId;
      }

      id = R.id.emailAddress;
      TextView emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.emailedVerificationCodeTo;
      TextView emailedVerificationCodeTo = ViewBindings.findChildViewById(rootView, id);
      if (emailedVerificationCodeTo == null) {
        break missingId;
      }

      id = R.id.errorOtp;
      TextView errorOtp = ViewBindings.findChildViewById(rootView, id);
      if (errorOtp == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets a real view.
      HeaderSeekingLogoWithSpaceBinding binding_header = HeaderSeekingLogoWithSpaceBinding.bind(header);

      id = R.id.labelDescriptionWhenReset;
      TextView labelDescriptionWhenReset = ViewBindings.findChildViewById(rootView, id);
      if (labelDescriptionWhenReset == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layOtp;
      LinearLayoutCompat layOtp = ViewBindings.findChildViewById(rootView, id);
      if (layOtp == null) {
        break missingId;
      }

      id = R.id.loginViaPassword;
      TextView loginViaPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginViaPassword == null) {
        break missingId;
      }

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

      // Reached after twelve lookups; the cast fails with ClassCastException if the root is
      // another type.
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

      id = R.id.tryADiffMethod;
      TextView tryADiffMethod = ViewBindings.findChildViewById(rootView, id);
      if (tryADiffMethod == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is cast again, but it is the
      // same object as parent.
      return new VerifyEmailFragmentBinding((LinearLayoutCompat) rootView, buttonContinue,
          editEmailAddress, emailAddress, emailedVerificationCodeTo, errorOtp, binding_header,
          labelDescriptionWhenReset, labelTitle, layOtp, loginViaPassword, otpLabel, otpView, parent,
          requestedOtpTimer, sendCodeAgain, tryADiffMethod);
    }
    // Example: if every view but tryADiffMethod is present, id is R.id.tryADiffMethod when the
    // block is left, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
