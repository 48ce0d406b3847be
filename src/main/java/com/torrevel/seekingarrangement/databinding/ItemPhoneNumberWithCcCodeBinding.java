/*
 * Binds the phone-entry row: a country-code area, a number field and an error line, all inside a
 * LinearLayout root. inflate builds the tree, optionally adds it to a parent, and hands it to
 * bind. bind checks five IDs in a fixed order. It either builds a binding with every field set or
 * throws a NullPointerException naming the first ID that was absent.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

/**
 * Typed handles for item_phone_number_with_cc_code: the country-code picker, the phone field and
 * its error line.
 */
public final class ItemPhoneNumberWithCcCodeBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match bind's cast; layCountrypicker and layPhone are separate
   * RelativeLayouts nested under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final RelativeLayout layCountrypicker;

  /**
   * layPhone and layCountrypicker are distinct RelativeLayout containers, each found by its own
   * ID.
   */
  @NonNull
  public final RelativeLayout layPhone;

  @NonNull
  public final TextView tvError;

  /**
   * Despite its name, this is declared and bound as a TextView, so only TextView methods apply to
   * it.
   */
  @NonNull
  public final TextView tvSpinner;

  /**
   * Private, and reached only from bind after all five lookups succeed.
   */
  private ItemPhoneNumberWithCcCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMobile, @NonNull RelativeLayout layCountrypicker,
      @NonNull RelativeLayout layPhone, @NonNull TextView tvError, @NonNull TextView tvSpinner) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.layCountrypicker = layCountrypicker;
    this.layPhone = layPhone;
    this.tvError = tvError;
    this.tvSpinner = tvSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root has no container LayoutParams yet.
   */
  @NonNull
  public static ItemPhoneNumberWithCcCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to produce matching LayoutParams. addView runs only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemPhoneNumberWithCcCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_phone_number_with_cc_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneNumberWithCcCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null lookup. Because id was set just before that
    // lookup, it names the missing child, for example R.id.lay_phone if et_mobile and
    // lay_countrypicker were found but lay_phone was not.
    missingId: {
      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.lay_countrypicker;
      RelativeLayout layCountrypicker = ViewBindings.findChildViewById(rootView, id);
      if (layCountrypicker == null) {
        break missingId;
      }

      id = R.id.lay_phone;
      RelativeLayout layPhone = ViewBindings.findChildViewById(rootView, id);
      if (layPhone == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_spinner;
      TextView tvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinner == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new ItemPhoneNumberWithCcCodeBinding((LinearLayout) rootView, etMobile,
          layCountrypicker, layPhone, tvError, tvSpinner);
    }
    // Only reachable after a break. The failing ID's resource name becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
