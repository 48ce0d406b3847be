/*
 * Binds the fragment_add_update_mobile_host layout. inflate builds the tree and bind resolves each
 * required child by id. Two included layouts are wrapped in their own bindings through
 * ItemPhoneNumberWithCcCodeBinding.bind and LayRecaptchaBinding.bind. The result exposes the root
 * LinearLayoutCompat, its direct views and those nested bindings as final fields. Views are
 * checked in declared order, and a missing one ends in a NullPointerException naming the first
 * absent id.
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

public final class FragmentAddUpdateMobileHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final MaterialButton buttonSendotp;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout headerFrameLayout;

  /**
   * Holds a nested binding rather than a View; the included layout's own views are reached through
   * its fields, and its root through layPhone.getRoot().
   */
  @NonNull
  public final ItemPhoneNumberWithCcCodeBinding layPhone;

  @NonNull
  public final LayRecaptchaBinding layRecaptcha;

  /**
   * Not looked up by id: bind fills it with the root itself, so parent and getRoot() are the same
   * object.
   */
  @NonNull
  public final LinearLayoutCompat parent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvErrorCaptcha;

  @NonNull
  public final TextView tvServerError;

  private FragmentAddUpdateMobileHostBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton buttonClose, @NonNull MaterialButton buttonSendotp,
      @NonNull RelativeLayout container, @NonNull RelativeLayout headerFrameLayout,
      @NonNull ItemPhoneNumberWithCcCodeBinding layPhone, @NonNull LayRecaptchaBinding layRecaptcha,
      @NonNull LinearLayoutCompat parent, @NonNull TextView title,
      @NonNull TextView tvErrorCaptcha, @NonNull TextView tvServerError) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSendotp = buttonSendotp;
    this.container = container;
    this.headerFrameLayout = headerFrameLayout;
    this.layPhone = layPhone;
    this.layRecaptcha = layRecaptcha;
    this.parent = parent;
    this.title = title;
    this.tvErrorCaptcha = tvErrorCaptcha;
    this.tvServerError = tvServerError;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddUpdateMobileHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddUpdateMobileHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create matching layout params; attachToRoot stays
    // false and any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_add_update_mobile_host, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddUpdateMobileHostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out to the code after this block; only a run where every lookup
    // succeeds reaches the return.
    missingId: {
      id = R.id.button_close;
      AppCompatImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_sendotp;
      MaterialButton buttonSendotp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendotp == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header_frameLayout;
      RelativeLayout headerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerFrameLayout == null) {
        break missingId;
      }

      id = R.id.layPhone;
      // Found as a plain View, because only the included layout's binding knows its concrete type.
      // The null check comes first so the message names layPhone itself before the nested bind
      // looks inside it.
      View layPhone = ViewBindings.findChildViewById(rootView, id);
      if (layPhone == null) {
        break missingId;
      }
      // The nested bind applies the same checks to the included layout's children and throws its
      // own exception if one is absent, so binding can also fail inside this call.
      ItemPhoneNumberWithCcCodeBinding binding_layPhone = ItemPhoneNumberWithCcCodeBinding.bind(layPhone);

      id = R.id.lay_recaptcha;
      View layRecaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layRecaptcha == null) {
        break missingId;
      }
      LayRecaptchaBinding binding_layRecaptcha = LayRecaptchaBinding.bind(layRecaptcha);

      // The root is reused here with no lookup and no null check; the cast assumes the root is a
      // LinearLayoutCompat.
      LinearLayoutCompat parent = (LinearLayoutCompat) rootView;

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

      id = R.id.tv_server_error;
      TextView tvServerError = ViewBindings.findChildViewById(rootView, id);
      if (tvServerError == null) {
        break missingId;
      }

      return new FragmentAddUpdateMobileHostBinding((LinearLayoutCompat) rootView, buttonClose,
          buttonSendotp, container, headerFrameLayout, binding_layPhone, binding_layRecaptcha,
          parent, title, tvErrorCaptcha, tvServerError);
    }
    // id still holds the lookup that failed, since each step assigns it before searching;
    // getResourceName turns the integer into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
