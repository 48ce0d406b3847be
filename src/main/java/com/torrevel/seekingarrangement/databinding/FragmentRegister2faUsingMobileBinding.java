/*
 * Holds typed references to the views of the fragment_register2fa_using_mobile layout so callers
 * reach them without repeated lookups. Either inflate overload creates the layout and passes its
 * root to bind, which finds every required child, wraps the two included sub-layouts in their own
 * binding classes and builds one immutable instance. Callers may also call bind directly on a root
 * they inflated themselves. A missing view makes bind throw a NullPointerException naming the
 * first absent ID, so a layout edit that drops or renames a view fails at bind time rather than
 * later on field access.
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

public final class FragmentRegister2faUsingMobileBinding implements ViewBinding {
/**
 * Root of the inflated layout, returned by getRoot; bind casts the root to RelativeLayout, so the
 * layout's top element must be one.
 */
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
 * Holds the binding object of an included sub-layout rather than the raw view, so that
 * sub-layout's children are reached through this field.
 */
@NonNull
public final ItemPhoneNumberWithCcCodeBinding layPhone;

@NonNull
public final LayRecaptchaBinding layRecaptcha;

/**
 * Same object as rootView: bind assigns it from the root itself instead of searching for it.
 */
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
 * Private, so instances come only from bind, after every lookup has returned a non-null view.
 */
private FragmentRegister2faUsingMobileBinding(@NonNull RelativeLayout rootView,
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
public static FragmentRegister2faUsingMobileBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentRegister2faUsingMobileBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The layout is inflated without attaching so the parent only supplies layout parameters;
  // attaching is then done with addView, which needs a non-null parent whenever attachToParent is
  // true.
  View root = inflater.inflate(R.layout.fragment_register2fa_using_mobile, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentRegister2faUsingMobileBinding bind(@NonNull View rootView) {
  // Looks up each required child view; the first missing one breaks out to report its ID.
  int id;
  // Each step stores its ID in id before the null check, so after a break id still names the
  // absent view; lookups run in a fixed order and stop at the first gap.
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
    View layPhone = ViewBindings.findChildViewById(rootView, id);
    if (layPhone == null) {
      break missingId;
    }
    // The found view is handed to the sub-layout's own bind, and any exception from that call
    // leaves this bind unfinished.
    ItemPhoneNumberWithCcCodeBinding binding_layPhone = ItemPhoneNumberWithCcCodeBinding.bind(layPhone);

    id = R.id.lay_recaptcha;
    View layRecaptcha = ViewBindings.findChildViewById(rootView, id);
    if (layRecaptcha == null) {
      break missingId;
    }
    LayRecaptchaBinding binding_layRecaptcha = LayRecaptchaBinding.bind(layRecaptcha);

    // The root is taken directly because the child search runs below the root, not on it; a root
    // that is not a RelativeLayout fails here with a ClassCastException.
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

    return new FragmentRegister2faUsingMobileBinding((RelativeLayout) rootView, buttonBack,
        buttonSendotp, frameLayout, headerFrameLayout, layCaptcha, binding_layPhone,
        binding_layRecaptcha, parent, textTitle, textView2, textView8, tvErrorCaptcha);
  }
  // Example: if button_back is found but button_sendotp is not, id still holds
  // R.id.button_sendotp, and the message ends with its full resource name, of the form
  // package:id/button_sendotp.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
