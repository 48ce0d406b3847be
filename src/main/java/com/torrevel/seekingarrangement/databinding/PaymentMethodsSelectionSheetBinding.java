/*
 * Binds the views of the payment_methods_selection_sheet layout, whose root is a CardView. It
 * resolves the same eight ids as PaymentDialogChinaOtherBinding. It also exposes the root a second
 * time as the parent field, and it types tv_gpay_disclaimer only as TextView. inflate builds the
 * tree and passes it to bind, which stops at the first id that is absent and reports its resource
 * name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class PaymentMethodsSelectionSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  /**
   * Same instance as rootView: bind casts the root into it instead of searching for an id.
   */
  @NonNull
  public final CardView parent;

  @NonNull
  public final TextView textView;

  /**
   * Typed as TextView, so an AppCompatTextView, being a subclass, also satisfies this lookup.
   */
  @NonNull
  public final TextView tvGpayDisclaimer;

  private PaymentMethodsSelectionSheetBinding(@NonNull CardView rootView,
      @NonNull ImageView ivImagecard, @NonNull RelativeLayout layClose,
      @NonNull RelativeLayout layContainer, @NonNull RelativeLayout layCreditcard,
      @NonNull RelativeLayout layGoogleplaystore, @NonNull RelativeLayout layPaypal,
      @NonNull CardView parent, @NonNull TextView textView, @NonNull TextView tvGpayDisclaimer) {
    this.rootView = rootView;
    this.ivImagecard = ivImagecard;
    this.layClose = layClose;
    this.layContainer = layContainer;
    this.layCreditcard = layCreditcard;
    this.layGoogleplaystore = layGoogleplaystore;
    this.layPaypal = layPaypal;
    this.parent = parent;
    this.textView = textView;
    this.tvGpayDisclaimer = tvGpayDisclaimer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodsSelectionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root starts detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout params only, then attaches when asked. A true flag
   * requires a non-null parent.
   */
  @NonNull
  public static PaymentMethodsSelectionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_methods_selection_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodsSelectionSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both lay_container and textView are absent, the message names lay_container, the earlier
    // lookup.
    missingId: {
      id = R.id.iv_imagecard;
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

      // The cast happens after six lookups. A root that is not a CardView fails here with
      // ClassCastException only if those six were found.
      CardView parent = (CardView) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_gpay_disclaimer;
      TextView tvGpayDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvGpayDisclaimer == null) {
        break missingId;
      }

      // The rootView and parent arguments are the same object, passed through two separate casts.
      return new PaymentMethodsSelectionSheetBinding((CardView) rootView, ivImagecard, layClose,
          layContainer, layCreditcard, layGoogleplaystore, layPaypal, parent, textView,
          tvGpayDisclaimer);
    }
    // Only reached via a break. The id left in id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
