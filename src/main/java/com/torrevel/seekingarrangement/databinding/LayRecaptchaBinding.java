/*
 * Wraps the captcha row's RelativeLayout and its two ImageViews so callers can reach them without
 * findViewById. inflate builds the view tree and hands it to bind. bind looks up iv_checkbox, then
 * iv_icon, and throws a NullPointerException naming the first one not found.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

/**
 * Typed handles for lay_recaptcha, the "I am human" captcha row. layRecaptcha is the root itself.
 */
public final class LayRecaptchaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout layRecaptcha;

  private LayRecaptchaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheckbox,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout layRecaptcha) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.ivIcon = ivIcon;
    this.layRecaptcha = layRecaptcha;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRecaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayRecaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent's layout params apply while attaching stays
    // under this method's control. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_recaptcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRecaptchaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_checkbox;
      ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Taken from the root rather than looked up by id, so it cannot trigger the missing-view
      // error. Only the cast can fail, if the root is not a RelativeLayout.
      RelativeLayout layRecaptcha = (RelativeLayout) rootView;

      return new LayRecaptchaBinding((RelativeLayout) rootView, ivCheckbox, ivIcon, layRecaptcha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
