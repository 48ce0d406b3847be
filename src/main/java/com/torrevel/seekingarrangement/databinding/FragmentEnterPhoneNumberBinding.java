/*
 * Binds the enter-phone-number screen under a LinearLayout root: a Button and an included layout
 * wrapped in ItemPhoneNumberWithCcCodeBinding. inflate creates the tree. bind finds both children
 * by id, then hands the included layout's root to the nested binding's own bind, which resolves
 * the views inside it.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

/**
 * Typed handles for fragment_enter_phone_number: the phone field with its country code, and the
 * button that sends the code.
 */
public final class FragmentEnterPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSendotp;

  /**
   * A nested binding rather than a raw View, so views inside the included layout are reached
   * through layPhone's own fields.
   */
  @NonNull
  public final ItemPhoneNumberWithCcCodeBinding layPhone;

  private FragmentEnterPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSendotp, @NonNull ItemPhoneNumberWithCcCodeBinding layPhone) {
    this.rootView = rootView;
    this.buttonSendotp = buttonSendotp;
    this.layPhone = layPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind receives it rather than the parent; it is attached
    // below only when asked, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_enter_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_sendotp;
      Button buttonSendotp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendotp == null) {
        break missingId;
      }

      // The include's root is found as a plain View; its own children are checked only when the
      // nested bind below receives it.
      id = R.id.layPhone;
      View layPhone = ViewBindings.findChildViewById(rootView, id);
      if (layPhone == null) {
        break missingId;
      }

      // The nested bind runs only after both lookups succeeded; anything it throws propagates
      // straight out of this bind, bypassing the missingId message.
      return new FragmentEnterPhoneNumberBinding((LinearLayout) rootView, buttonSendotp,
          ItemPhoneNumberWithCcCodeBinding.bind(layPhone));
    }
    // Reached only after a break, with id holding whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
