/*
 * Holds typed references to the views of the verify_change_email_fragment resource, whose root is
 * a LinearLayoutCompat. The inflate methods build the tree and pass it to bind, and bind can also
 * be given an existing tree. bind looks up fourteen views by id in a fixed order and takes the
 * root itself as parent. Only after all of these succeed does it build the object, so it never
 * returns a partly filled binding. The code entry field is the project's own PinView type and is
 * found like any other view.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.customviews.pinview.PinView;

public final class VerifyChangeEmailFragmentBinding implements ViewBinding {
  /**
   * The top view of the tree; getRoot returns it, and parent holds the same object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout backArrow;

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

  @NonNull
  public final RelativeLayout headerFrameLayout;

  @NonNull
  public final TextView labelDescriptionWhenReset;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final LinearLayoutCompat layOtp;

  @NonNull
  public final TextView otpLabel;

  /**
   * Looked up as PinView, so the view at otpView in the layout must be that type or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PinView otpView;

  /**
   * Set to the root itself, not found by id.
   */
  @NonNull
  public final LinearLayoutCompat parent;

  @NonNull
  public final TextView requestedOtpTimer;

  @NonNull
  public final TextView sendCodeAgain;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private VerifyChangeEmailFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout backArrow, @NonNull MaterialButton buttonContinue,
      @NonNull TextView editEmailAddress, @NonNull TextView emailAddress,
      @NonNull TextView emailedVerificationCodeTo, @NonNull TextView errorOtp,
      @NonNull RelativeLayout headerFrameLayout, @NonNull TextView labelDescriptionWhenReset,
      @NonNull TextView labelTitle, @NonNull LinearLayoutCompat layOtp, @NonNull TextView otpLabel,
      @NonNull PinView otpView, @NonNull LinearLayoutCompat parent,
      @NonNull TextView requestedOtpTimer, @NonNull TextView sendCodeAgain) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.buttonContinue = buttonContinue;
    this.editEmailAddress = editEmailAddress;
    this.emailAddress = emailAddress;
    this.emailedVerificationCodeTo = emailedVerificationCodeTo;
    this.errorOtp = errorOtp;
    this.headerFrameLayout = headerFrameLayout;
    this.labelDescriptionWhenReset = labelDescriptionWhenReset;
    this.labelTitle = labelTitle;
    this.layOtp = layOtp;
    this.otpLabel = otpLabel;
    this.otpView = otpView;
    this.parent = parent;
    this.requestedOtpTimer = requestedOtpTimer;
    this.sendCodeAgain = sendCodeAgain;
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
  public static VerifyChangeEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyChangeEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so this method binds the new root. If attaching were true,
    // inflate would return the container instead.
    View root = inflater.inflate(R.layout.verify_change_email_fragment, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. A root that is not a
   * LinearLayoutCompat throws ClassCastException at the parent cast.
   */
  @NonNull
  public static VerifyChangeEmailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backArrow;
      RelativeLayout backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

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

      // The id is header_frameLayout while the field is headerFrameLayout; a rename in the layout
      // must be matched here.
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

      // Reached after twelve lookups; the cast throws ClassCastException if the root is another
      // type.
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

      // Reached only when all fourteen lookups succeeded. The root is cast again, but it is the
      // same object as parent.
      return new VerifyChangeEmailFragmentBinding((LinearLayoutCompat) rootView, backArrow,
          buttonContinue, editEmailAddress, emailAddress, emailedVerificationCodeTo, errorOtp,
          headerFrameLayout, labelDescriptionWhenReset, labelTitle, layOtp, otpLabel, otpView,
          parent, requestedOtpTimer, sendCodeAgain);
    }
    // Example: if the layout has every view except sendCodeAgain, the block is left at the last
    // check with id = R.id.sendCodeAgain, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
