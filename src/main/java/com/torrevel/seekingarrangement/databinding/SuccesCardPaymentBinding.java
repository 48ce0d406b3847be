/*
 * Binds the card payment success screen under a LinearLayout root: a RelativeLayout close control,
 * an OK Button, a layVat RelativeLayout, and TextViews tv_itemprice, tv_ref, tv_total, tv_vat and
 * tv_vatamt. Inflating always ends in bind. bind looks up the eight children in a fixed order and
 * returns a binding only when every one is present, throwing otherwise.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

/**
 * Typed handles for succes_card_payment, the card payment receipt: item price, VAT, total and transaction reference.
 */
public final class SuccesCardPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a RelativeLayout rather than a Button, so only ViewGroup methods are available
   * without a cast.
   */
  @NonNull
  public final RelativeLayout buttonClose;

  @NonNull
  public final Button buttonOk;

  /**
   * A container view; setting its visibility also affects every view it holds.
   */
  @NonNull
  public final RelativeLayout layVat;

  @NonNull
  public final TextView tvItemprice;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVat;

  @NonNull
  public final TextView tvVatamt;

  private SuccesCardPaymentBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout buttonClose, @NonNull Button buttonOk, @NonNull RelativeLayout layVat, @NonNull TextView tvItemprice, @NonNull TextView tvRef, @NonNull TextView tvTotal, @NonNull TextView tvVat, @NonNull TextView tvVatamt) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonOk = buttonOk;
    this.layVat = layVat;
    this.tvItemprice = tvItemprice;
    this.tvRef = tvRef;
    this.tvTotal = tvTotal;
    this.tvVat = tvVat;
    this.tvVatamt = tvVatamt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccesCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root stays detached and its layout_ attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccesCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root even when parent is given, and
    // parent contributes only LayoutParams.
    View root = inflater.inflate(R.layout.succes_card_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccesCardPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Eight checks run in declaration order; for example, if tv_total is missing, button_close
    // through tv_ref are found first and the break leaves id at R.id.tv_total.
    missingId: {
      id = R.id.button_close;
      RelativeLayout buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.lay_vat;
      RelativeLayout layVat = ViewBindings.findChildViewById(rootView, id);
      if (layVat == null) {
        break missingId;
      }

      id = R.id.tv_itemprice;
      TextView tvItemprice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemprice == null) {
        break missingId;
      }

      id = R.id.tv_ref;
      TextView tvRef = ViewBindings.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_vat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      id = R.id.tv_vatamt;
      TextView tvVatamt = ViewBindings.findChildViewById(rootView, id);
      if (tvVatamt == null) {
        break missingId;
      }

      // Every local is non-null by this point, which the @NonNull marks on the fields rely on; the
      // root cast needs a LinearLayout.
      return new SuccesCardPaymentBinding((LinearLayout) rootView, buttonClose, buttonOk, layVat, tvItemprice, tvRef, tvTotal, tvVat, tvVatamt);
    }
    // getResourceName gives the package:id/entry form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
