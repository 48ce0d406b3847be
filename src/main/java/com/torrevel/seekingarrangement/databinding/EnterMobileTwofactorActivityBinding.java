/*
 * Binds the views of the two-factor mobile-entry layout to typed fields, including two sub-layouts
 * that are held as their own binding objects. The inflate overloads create the tree and call bind.
 * bind searches for each required child by id in a fixed order, binds the sub-layouts through
 * their own bind methods, and builds the object only when nothing is missing. The root is a
 * RelativeLayout, also exposed as the parent field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class EnterMobileTwofactorActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final MaterialButton buttonSendotp;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final RelativeLayout headerFrameLayout;

  @NonNull
  public final RelativeLayout layCaptcha;

  /**
   * Holds a nested binding, not a view; that sub-layout's children are reached through this
   * object.
   */
  @NonNull
  public final ItemPhoneNumberWithCcCodeBinding layPhone;

  @NonNull
  public final LayRecaptchaBinding layRecaptcha;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvErrorCaptcha;

  /**
   * Private; the only caller is bind, once every argument has been found or bound.
   */
  private EnterMobileTwofactorActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton buttonBack, @NonNull MaterialButton buttonSendotp,
      @NonNull RelativeLayout frameLayout, @NonNull RelativeLayout headerFrameLayout,
      @NonNull RelativeLayout layCaptcha, @NonNull ItemPhoneNumberWithCcCodeBinding layPhone,
      @NonNull LayRecaptchaBinding layRecaptcha, @NonNull RelativeLayout parent,
      @NonNull TextView textTitle, @NonNull TextView textView2, @NonNull TextView textView8,
      @NonNull TextView tvErrorCaptcha) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSendotp = buttonSendotp;
    this.frameLayout = frameLayout;
    this.headerFrameLayout = headerFrameLayout;
    this.layCaptcha = layCaptcha;
    this.layPhone = layPhone;
    this.layRecaptcha = layRecaptcha;
    this.parent = parent;
    this.textTitle = textTitle;
    this.textView2 = textView2;
    this.textView8 = textView8;
    this.tvErrorCaptcha = tvErrorCaptcha;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterMobileTwofactorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the new tree detached, with its root layout parameters not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterMobileTwofactorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false; the parent only shapes the root's layout parameters, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.enter_mobile_twofactor_activity, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterMobileTwofactorActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids here mix snake_case and camelCase, such as R.id.button_back filling buttonBack, so a
    // renamed id in the layout must match these constants exactly.
    missingId: {
      id = R.id.button_back;
      AppCompatImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_sendotp;
      MaterialButton buttonSendotp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendotp == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.header_frameLayout;
      RelativeLayout headerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerFrameLayout == null) {
        break missingId;
      }

      id = R.id.lay_captcha;
      RelativeLayout layCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layCaptcha == null) {
        break missingId;
      }

      id = R.id.layPhone;
      // Taken as a plain View because it is passed to ItemPhoneNumberWithCcCodeBinding.bind; any
      // exception from that nested bind propagates out of this method before the later lookups
      // run.
      View layPhone = ViewBindings.findChildViewById(rootView, id);
      if (layPhone == null) {
        break missingId;
      }
      ItemPhoneNumberWithCcCodeBinding layPhoneBinding = ItemPhoneNumberWithCcCodeBinding.bind(layPhone);

      id = R.id.lay_recaptcha;
      View layRecaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layRecaptcha == null) {
        break missingId;
      }
      LayRecaptchaBinding layRecaptchaBinding = LayRecaptchaBinding.bind(layRecaptcha);

      // The root is cast instead of searched for, so parent and getRoot refer to the same
      // RelativeLayout, and a root of another class fails here with a ClassCastException.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_error_captcha;
      TextView tvErrorCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCaptcha == null) {
        break missingId;
      }

      // Reached only when all eleven id lookups succeeded and both nested bindings returned.
      return new EnterMobileTwofactorActivityBinding((RelativeLayout) rootView, buttonBack,
          buttonSendotp, frameLayout, headerFrameLayout, layCaptcha, layPhoneBinding,
          layRecaptchaBinding, parent, textTitle, textView2, textView8, tvErrorCaptcha);
    }
    // If textView8 is the first missing view, id still equals R.id.textView8, and the message is
    // "Missing required view with ID:" followed by its package:id/textView8 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
