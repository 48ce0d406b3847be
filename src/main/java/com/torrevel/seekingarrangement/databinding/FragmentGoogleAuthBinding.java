/*
 * Maps the fragment_google_auth layout's views onto typed fields: buttons, a card and text view
 * for a recovery code, an image view, a progress bar, an entry field and four further text views.
 * inflate builds the view tree and passes it to bind. bind resolves fourteen children by id, takes
 * the root itself as parent, and constructs the binding through the private constructor. Binding
 * either yields an instance with every field non-null or throws a NullPointerException naming the
 * first absent view.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class FragmentGoogleAuthBinding implements ViewBinding {
  /**
   * The same RelativeLayout object that parent holds; getRoot returns it.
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

  @NonNull
  public final ImageView ivQRCode;

  /**
   * Not a child lookup: bind fills this with the root view cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextView textViewRecoveryCode;

  @NonNull
  public final TextView tvChangeQrTOText;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final EditText verifyCodeText;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private FragmentGoogleAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull MaterialButton buttonVerifyCode,
      @NonNull CardView cardRecoveryCode, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView ivQRCode, @NonNull RelativeLayout parent, @NonNull ProgressBar pbLoad,
      @NonNull TextView textHeading, @NonNull TextView textViewRecoveryCode,
      @NonNull TextView tvChangeQrTOText, @NonNull TextView tvFour, @NonNull TextView tvOne,
      @NonNull TextView tvThree, @NonNull TextView tvTwo, @NonNull EditText verifyCodeText) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonVerifyCode = buttonVerifyCode;
    this.cardRecoveryCode = cardRecoveryCode;
    this.headerLayout = headerLayout;
    this.ivQRCode = ivQRCode;
    this.parent = parent;
    this.pbLoad = pbLoad;
    this.textHeading = textHeading;
    this.textViewRecoveryCode = textViewRecoveryCode;
    this.tvChangeQrTOText = tvChangeQrTOText;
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
  public static FragmentGoogleAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams, and the returned root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoogleAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_google_auth, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoogleAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id first, so a break out of this block leaves id naming the view
    // that failed. No later lookups run after a miss.
    missingId: {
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

      id = R.id.ivQRCode;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      // The cast comes between lookups: if the root is not a RelativeLayout, ClassCastException is
      // thrown here, before pbLoad and the nine lookups after it.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.pbLoad;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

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

      id = R.id.tvChangeQrTOText;
      TextView tvChangeQrTOText = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeQrTOText == null) {
        break missingId;
      }

      // Lookups follow field-name order, so tv_four is checked before tv_one. If tv_one and tv_two
      // are both missing, tv_one is the id reported.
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

      // Reached only after all fourteen lookups succeed. rootView is passed twice, once as the
      // root and once as parent.
      return new FragmentGoogleAuthBinding((RelativeLayout) rootView, buttonBack, buttonVerifyCode,
          cardRecoveryCode, headerLayout, ivQRCode, parent, pbLoad, textHeading, textViewRecoveryCode,
          tvChangeQrTOText, tvFour, tvOne, tvThree, tvTwo, verifyCodeText);
    }
    // Example: if pbLoad is absent, id equals R.id.pbLoad at the break, and its full resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
