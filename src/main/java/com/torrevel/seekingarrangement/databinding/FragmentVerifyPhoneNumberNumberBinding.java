/*
 * Turns the phone-verification layout into a binding with four typed children, including the app's
 * own PinView. Its single inflate method takes a parent and an attach flag, inflates the layout,
 * adds the root to the parent when asked, and hands the root to bind. bind checks errorOtp,
 * otpView, tvMobileNumber and verifyPhoneNumber in that order. It either returns a fully populated
 * binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.customviews.pinview.PinView;
import com.torrevel.seekingarrangement.R;

/**
 * Typed handles for fragment_verify_phone_number_number: the number the code went to, the code
 * field, its error line and the verify button.
 */
public final class FragmentVerifyPhoneNumberNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorOtp;

  /**
   * Typed as the app's PinView class. A view of another class under this ID fails with
   * ClassCastException during bind, not with the missing-view message.
   */
  @NonNull
  public final PinView otpView;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final Button verifyPhoneNumber;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only once every lookup
   * has succeeded.
   */
  private FragmentVerifyPhoneNumberNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorOtp, @NonNull PinView otpView, @NonNull TextView tvMobileNumber,
      @NonNull Button verifyPhoneNumber) {
    this.rootView = rootView;
    this.errorOtp = errorOtp;
    this.otpView = otpView;
    this.tvMobileNumber = tvMobileNumber;
    this.verifyPhoneNumber = verifyPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A caller with no container passes null and false. Passing true needs a non-null parent,
   * because this method does the add itself through addView.
   */
  @NonNull
  public static FragmentVerifyPhoneNumberNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verify_phone_number_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyPhoneNumberNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break exits with id naming exactly the
    // child that was absent.
    missingId: {
      id = R.id.errorOtp;
      TextView errorOtp = ViewBindings.findChildViewById(rootView, id);
      if (errorOtp == null) {
        break missingId;
      }

      id = R.id.otpView;
      PinView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.verifyPhoneNumber;
      Button verifyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new FragmentVerifyPhoneNumberNumberBinding((LinearLayout) rootView, errorOtp, otpView,
          tvMobileNumber, verifyPhoneNumber);
    }
    // Runs only after a break. The failed ID's resource name becomes the exception message, so a
    // crash log points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
