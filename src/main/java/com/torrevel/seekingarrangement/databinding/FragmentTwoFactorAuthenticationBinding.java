/*
 * Binds the views of the fragment_two_factor_authentication layout to typed final fields, with a
 * RelativeLayout as the root. The inflate overloads produce the view tree and pass it to bind.
 * bind resolves each required child in turn and stops at the first id that has no matching view. A
 * successful bind yields an instance whose fields are all non-null and never reassigned.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torrevel.seekingarrangement.R;

/**
 * Built only by bind, through the private constructor. Holding an instance keeps references to the
 * whole bound tree.
 */
public final class FragmentTwoFactorAuthenticationBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also stored in the public field parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final RelativeLayout headerFrameLayout;

  @NonNull
  public final RelativeLayout layEnableDisable;

  @NonNull
  public final RelativeLayout layGauth;

  @NonNull
  public final RelativeLayout layTextmsg;

  /**
   * Despite its name, this is the layout root itself, taken by casting in bind. It is not the
   * ViewGroup passed to inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RadioButton rbGoogleAuth;

  @NonNull
  public final RadioButton rbTextMsg;

  @NonNull
  public final RadioGroup rgVerificationOptions;

  @NonNull
  public final NestedScrollView svDesc;

  @NonNull
  public final SwitchMaterial swEnableDisable;

  @NonNull
  public final TextView textForgotPassword;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEnabledDisabled;

  @NonNull
  public final TextView tvGoogleAuthDesc;

  @NonNull
  public final TextView tvMobileNumberDesc;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTypeauth;

  @NonNull
  public final View viewline;

  /**
   * Plain field assignment. Non-null arguments are ensured by bind before this runs.
   */
  private FragmentTwoFactorAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton buttonBack, @NonNull RelativeLayout headerFrameLayout,
      @NonNull RelativeLayout layEnableDisable, @NonNull RelativeLayout layGauth,
      @NonNull RelativeLayout layTextmsg, @NonNull RelativeLayout parent,
      @NonNull RadioButton rbGoogleAuth, @NonNull RadioButton rbTextMsg,
      @NonNull RadioGroup rgVerificationOptions, @NonNull NestedScrollView svDesc,
      @NonNull SwitchMaterial swEnableDisable, @NonNull TextView textForgotPassword,
      @NonNull TextView tvDesc, @NonNull TextView tvEnabledDisabled,
      @NonNull TextView tvGoogleAuthDesc, @NonNull TextView tvMobileNumberDesc,
      @NonNull TextView tvTop, @NonNull TextView tvTypeauth, @NonNull View viewline) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.headerFrameLayout = headerFrameLayout;
    this.layEnableDisable = layEnableDisable;
    this.layGauth = layGauth;
    this.layTextmsg = layTextmsg;
    this.parent = parent;
    this.rbGoogleAuth = rbGoogleAuth;
    this.rbTextMsg = rbTextMsg;
    this.rgVerificationOptions = rgVerificationOptions;
    this.svDesc = svDesc;
    this.swEnableDisable = swEnableDisable;
    this.textForgotPassword = textForgotPassword;
    this.tvDesc = tvDesc;
    this.tvEnabledDisabled = tvEnabledDisabled;
    this.tvGoogleAuthDesc = tvGoogleAuthDesc;
    this.tvMobileNumberDesc = tvMobileNumberDesc;
    this.tvTop = tvTop;
    this.tvTypeauth = tvTypeauth;
    this.viewline = viewline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static FragmentTwoFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so its result is the layout root. Attachment, when
   * requested, happens separately just below. The parent argument still shapes the root's layout
   * params when it is non-null.
   */
  @NonNull
  public static FragmentTwoFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_two_factor_authentication, parent, false);
    // Requires a non-null parent. A null parent with attachToParent true fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree with this layout's ids, not only one that came from inflate. The
   * lookups run in the order written, so the first absent id is the one reported.
   */
  @NonNull
  public static FragmentTwoFactorAuthenticationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup leaves its own id in id before jumping out, so the error after the block
    // names that view. Example: if rb_text_msg-style lookups all pass but sw_enable_disable is
    // absent, the message names sw_enable_disable.
    missingId: {
      id = R.id.button_back;
      AppCompatImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.header_frameLayout;
      RelativeLayout headerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerFrameLayout == null) {
        break missingId;
      }

      id = R.id.lay_enable_disable;
      RelativeLayout layEnableDisable = ViewBindings.findChildViewById(rootView, id);
      if (layEnableDisable == null) {
        break missingId;
      }

      id = R.id.lay_gauth;
      RelativeLayout layGauth = ViewBindings.findChildViewById(rootView, id);
      if (layGauth == null) {
        break missingId;
      }

      id = R.id.lay_textmsg;
      RelativeLayout layTextmsg = ViewBindings.findChildViewById(rootView, id);
      if (layTextmsg == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, so it never counts as missing. A
      // root of another type throws ClassCastException at this point.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.rbGoogleAuth;
      RadioButton rbGoogleAuth = ViewBindings.findChildViewById(rootView, id);
      if (rbGoogleAuth == null) {
        break missingId;
      }

      id = R.id.rbTextMsg;
      RadioButton rbTextMsg = ViewBindings.findChildViewById(rootView, id);
      if (rbTextMsg == null) {
        break missingId;
      }

      id = R.id.rg_verification_options;
      RadioGroup rgVerificationOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgVerificationOptions == null) {
        break missingId;
      }

      id = R.id.sv_desc;
      NestedScrollView svDesc = ViewBindings.findChildViewById(rootView, id);
      if (svDesc == null) {
        break missingId;
      }

      id = R.id.sw_enable_disable;
      SwitchMaterial swEnableDisable = ViewBindings.findChildViewById(rootView, id);
      if (swEnableDisable == null) {
        break missingId;
      }

      id = R.id.text_forgot_password;
      TextView textForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_enabled_disabled;
      TextView tvEnabledDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvEnabledDisabled == null) {
        break missingId;
      }

      id = R.id.tvGoogleAuthDesc;
      TextView tvGoogleAuthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleAuthDesc == null) {
        break missingId;
      }

      id = R.id.tvMobileNumberDesc;
      TextView tvMobileNumberDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumberDesc == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_typeauth;
      TextView tvTypeauth = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeauth == null) {
        break missingId;
      }

      id = R.id.viewline;
      View viewline = ViewBindings.findChildViewById(rootView, id);
      if (viewline == null) {
        break missingId;
      }

      // Only reached once all nineteen lookups have returned a view. The root is cast again for
      // the private rootView field.
      return new FragmentTwoFactorAuthenticationBinding((RelativeLayout) rootView, buttonBack,
          headerFrameLayout, layEnableDisable, layGauth, layTextmsg, parent, rbGoogleAuth,
          rbTextMsg, rgVerificationOptions, svDesc, swEnableDisable, textForgotPassword, tvDesc,
          tvEnabledDisabled, tvGoogleAuthDesc, tvMobileNumberDesc, tvTop, tvTypeauth, viewline);
    }
    // Resolves the numeric id to its resource name so the message is readable. The exception
    // raised is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
