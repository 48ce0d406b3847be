/*
 * Binds the activity_google_auth layout, which holds a back button, a verify button, an EditText
 * for a code, a CardView, a recovery-code text and four numbered text views. bind resolves every
 * required view inside the supplied root in field order. It returns a binding only when all of
 * them are present; otherwise it reports the first absent id. inflate inflates
 * activity_google_auth and then defers to bind, so both entry points share the same checks. The
 * fields are final, so an instance keeps the views it was built with.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class ActivityGoogleAuthBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout; both this and the parent field come from casting the root passed to
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final MaterialButton buttonVerifyCode;

  @NonNull
  public final CardView cardRecoveryCode;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Alias of rootView, not a separate container.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextView textViewRecoveryCode;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * The lookup result is cast on assignment, so whatever view carries verify_code_text must be an
   * EditText.
   */
  @NonNull
  public final EditText verifyCodeText;

  private ActivityGoogleAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull MaterialButton buttonVerifyCode,
      @NonNull CardView cardRecoveryCode, @NonNull RelativeLayout headerLayout,
      @NonNull RelativeLayout parent, @NonNull TextView textHeading,
      @NonNull TextView textViewRecoveryCode, @NonNull TextView tvFour, @NonNull TextView tvOne,
      @NonNull TextView tvThree, @NonNull TextView tvTwo, @NonNull EditText verifyCodeText) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonVerifyCode = buttonVerifyCode;
    this.cardRecoveryCode = cardRecoveryCode;
    this.headerLayout = headerLayout;
    this.parent = parent;
    this.textHeading = textHeading;
    this.textViewRecoveryCode = textViewRecoveryCode;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.verifyCodeText = verifyCodeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a true flag would return the
    // parent instead. The parent, when given, supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_google_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleAuthBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    missingId: {
      // The first check: a root that is not a ViewGroup has no children, so this lookup returns
      // null and button_back is reported.
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_verify_code;
      MaterialButton buttonVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerifyCode == null) {
        break missingId;
      }

      id = R.id.cardRecoveryCode;
      CardView cardRecoveryCode = ViewBindings.findChildViewById(rootView, id);
      if (cardRecoveryCode == null) {
        break missingId;
      }

      id = R.id.header_Layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Casting here does not touch id; the next lookup sets it before any further break.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.text_heading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.textViewRecoveryCode;
      TextView textViewRecoveryCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecoveryCode == null) {
        break missingId;
      }

      // tvOne to tvFour are checked in field order (four, one, three, two), so if tv_one and
      // tv_two are both absent, tv_one is the one reported.
      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.verify_code_text;
      EditText verifyCodeText = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeText == null) {
        break missingId;
      }

      return new ActivityGoogleAuthBinding((RelativeLayout) rootView, buttonBack, buttonVerifyCode,
          cardRecoveryCode, headerLayout, parent, textHeading, textViewRecoveryCode, tvFour, tvOne,
          tvThree, tvTwo, verifyCodeText);
    }
    // Reached only via break; the NullPointerException carries the resource name, for example
    // ending in id/verify_code_text when the code field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
