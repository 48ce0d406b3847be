/*
 * Binds the views of the payment_dialog_china_other layout, whose root is a RelativeLayout. The
 * inflate overloads create the tree, and bind looks up eight ids under the root, stopping at the
 * first one absent. Unlike the other bindings here, this class has no parent field: the root is
 * reachable only through getRoot.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class PaymentDialogChinaOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImagecard;

  @NonNull
  public final RelativeLayout layClose;

  @NonNull
  public final RelativeLayout layContainer;

  @NonNull
  public final RelativeLayout layCreditcard;

  @NonNull
  public final RelativeLayout layGoogleplaystore;

  @NonNull
  public final RelativeLayout layPaypal;

  @NonNull
  public final TextView textView;

  /**
   * Requires an AppCompatTextView. A plain TextView with the same id fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvGpayDisclaimer;

  private PaymentDialogChinaOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImagecard, @NonNull RelativeLayout layClose,
      @NonNull RelativeLayout layContainer, @NonNull RelativeLayout layCreditcard,
      @NonNull RelativeLayout layGoogleplaystore, @NonNull RelativeLayout layPaypal,
      @NonNull TextView textView, @NonNull AppCompatTextView tvGpayDisclaimer) {
    this.rootView = rootView;
    this.ivImagecard = ivImagecard;
    this.layClose = layClose;
    this.layContainer = layContainer;
    this.layCreditcard = layCreditcard;
    this.layGoogleplaystore = layGoogleplaystore;
    this.layPaypal = layPaypal;
    this.textView = textView;
    this.tvGpayDisclaimer = tvGpayDisclaimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDialogChinaOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which gives a detached root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. With attachToParent true it must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static PaymentDialogChinaOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_dialog_china_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDialogChinaOtherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both lay_close and lay_paypal are absent, the error names lay_close, since lookups stop
    // at the first null.
    missingId: {
      id = R.id.iv_imagecard;
      // The found view is cast to the declared type, so a view with this id but a different class
      // throws ClassCastException.
      ImageView ivImagecard = ViewBindings.findChildViewById(rootView, id);
      if (ivImagecard == null) {
        break missingId;
      }

      id = R.id.lay_close;
      RelativeLayout layClose = ViewBindings.findChildViewById(rootView, id);
      if (layClose == null) {
        break missingId;
      }

      id = R.id.lay_container;
      RelativeLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      id = R.id.lay_creditcard;
      RelativeLayout layCreditcard = ViewBindings.findChildViewById(rootView, id);
      if (layCreditcard == null) {
        break missingId;
      }

      id = R.id.lay_googleplaystore;
      RelativeLayout layGoogleplaystore = ViewBindings.findChildViewById(rootView, id);
      if (layGoogleplaystore == null) {
        break missingId;
      }

      id = R.id.lay_paypal;
      RelativeLayout layPaypal = ViewBindings.findChildViewById(rootView, id);
      if (layPaypal == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_gpay_disclaimer;
      AppCompatTextView tvGpayDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvGpayDisclaimer == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups, so a wrong root type shows up last
      // and as ClassCastException.
      return new PaymentDialogChinaOtherBinding((RelativeLayout) rootView, ivImagecard, layClose,
          layContainer, layCreditcard, layGoogleplaystore, layPaypal, textView, tvGpayDisclaimer);
    }
    // getResourceName gives the full resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
