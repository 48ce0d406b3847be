/*
 * Binds the checkout header layout and exposes its ten child views as final, non-null fields under
 * a LinearLayout root. inflate creates the tree and passes it to bind. bind resolves the children
 * one by one in a fixed order and calls the private constructor only after all are found. A
 * missing child stops the sequence at once and becomes a NullPointerException naming that child's
 * resource, so later children are never searched.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

/**
 * Typed handles for new_cell_payment_card, the top of the card checkout: the package picker and its price, tax and pro-rated credit lines.
 */
public final class NewCellPaymentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only container among the children. It is resolved first in bind, so its absence is
   * reported before any text field is checked.
   */
  @NonNull
  public final RelativeLayout proRatedlayout;

  /**
   * An AutoCompleteTextView, so it can take a ListAdapter and show a drop-down of choices as well
   * as hold editable text.
   */
  @NonNull
  public final AutoCompleteTextView spOptionspay;

  @NonNull
  public final TextView tvAmountTotalN;

  @NonNull
  public final TextView tvDescriptiontop;

  @NonNull
  public final TextView tvDurationandtypeN;

  @NonNull
  public final TextView tvExcludetaxamtN;

  @NonNull
  public final TextView tvLearnmoretip;

  @NonNull
  public final TextView tvProratedamount;

  @NonNull
  public final TextView tvVatamountN;

  @NonNull
  public final TextView tvVatpluslocN;

  private NewCellPaymentCardBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout proRatedlayout, @NonNull AutoCompleteTextView spOptionspay, @NonNull TextView tvAmountTotalN, @NonNull TextView tvDescriptiontop, @NonNull TextView tvDurationandtypeN, @NonNull TextView tvExcludetaxamtN, @NonNull TextView tvLearnmoretip, @NonNull TextView tvProratedamount, @NonNull TextView tvVatamountN, @NonNull TextView tvVatpluslocN) {
    this.rootView = rootView;
    this.proRatedlayout = proRatedlayout;
    this.spOptionspay = spOptionspay;
    this.tvAmountTotalN = tvAmountTotalN;
    this.tvDescriptiontop = tvDescriptiontop;
    this.tvDurationandtypeN = tvDurationandtypeN;
    this.tvExcludetaxamtN = tvExcludetaxamtN;
    this.tvLearnmoretip = tvLearnmoretip;
    this.tvProratedamount = tvProratedamount;
    this.tvVatamountN = tvVatamountN;
    this.tvVatpluslocN = tvVatpluslocN;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCellPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCellPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params while the inflated LinearLayout
    // itself is returned. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.new_cell_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCellPaymentCardBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in declaration order, and id is overwritten before each one. For
    // example, if tv_learnmoretip is missing, the first six succeed and id holds
    // R.id.tv_learnmoretip at the break. The message names it, and the last three lookups never
    // run.
    missingId: {
      id = R.id.pro_ratedlayout;
      RelativeLayout proRatedlayout = ViewBindings.findChildViewById(rootView, id);
      if (proRatedlayout == null) {
        break missingId;
      }

      id = R.id.sp_optionspay;
      AutoCompleteTextView spOptionspay = ViewBindings.findChildViewById(rootView, id);
      if (spOptionspay == null) {
        break missingId;
      }

      id = R.id.tv_amount_total_n;
      TextView tvAmountTotalN = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTotalN == null) {
        break missingId;
      }

      id = R.id.tv_descriptiontop;
      TextView tvDescriptiontop = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptiontop == null) {
        break missingId;
      }

      id = R.id.tv_durationandtype_n;
      TextView tvDurationandtypeN = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationandtypeN == null) {
        break missingId;
      }

      id = R.id.tv_excludetaxamt_n;
      TextView tvExcludetaxamtN = ViewBindings.findChildViewById(rootView, id);
      if (tvExcludetaxamtN == null) {
        break missingId;
      }

      id = R.id.tv_learnmoretip;
      TextView tvLearnmoretip = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnmoretip == null) {
        break missingId;
      }

      id = R.id.tv_proratedamount;
      TextView tvProratedamount = ViewBindings.findChildViewById(rootView, id);
      if (tvProratedamount == null) {
        break missingId;
      }

      id = R.id.tv_vatamount_n;
      TextView tvVatamountN = ViewBindings.findChildViewById(rootView, id);
      if (tvVatamountN == null) {
        break missingId;
      }

      id = R.id.tv_vatplusloc_n;
      TextView tvVatpluslocN = ViewBindings.findChildViewById(rootView, id);
      if (tvVatpluslocN == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null. The root cast throws a
      // ClassCastException if the layout's root is not a LinearLayout.
      return new NewCellPaymentCardBinding((LinearLayout) rootView, proRatedlayout, spOptionspay, tvAmountTotalN, tvDescriptiontop, tvDurationandtypeN, tvExcludetaxamtN, tvLearnmoretip, tvProratedamount, tvVatamountN, tvVatpluslocN);
    }
    // getResourceName gives the full package:type/name form of the id, so the message identifies
    // the missing view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
