/*
 * Gives typed access to the views of the cc_payments_fragment layout, including three sub-layouts
 * that are wrapped in their own binding classes. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each required child by id in a fixed order, builds the nested
 * bindings as it reaches them, and then calls the private constructor. The first id with no
 * matching view stops the search and is reported in a NullPointerException. Every field is final
 * and set once, so an instance reflects the views that existed when bind ran.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevel.seekingarrangement.R;

public final class CcPaymentsFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same object stored in the public field parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAddPromo;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final RelativeLayout buttonCpurchase;

  @NonNull
  public final CardView cvErrorCard;

  @NonNull
  public final TextInputEditText etPromo;

  @NonNull
  public final RelativeLayout headerFrameLayout;

  @NonNull
  public final RelativeLayout layNewSave;

  @NonNull
  public final LinearLayoutCompat layPromoBox;

  @NonNull
  public final RelativeLayout layPromoContainer;

  @NonNull
  public final LinearLayout laySelection;

  @NonNull
  public final RelativeLayout laySuccessPromo;

  /**
   * Holds the binding object that NewCellPaymentCardBinding.bind returned for the view with id
   * lay_topinfo, not that view itself.
   */
  @NonNull
  public final NewCellPaymentCardBinding layTopinfo;

  @NonNull
  public final LinearLayout layUseExistingcard;

  @NonNull
  public final LinearLayout layUseNewcard;

  @NonNull
  public final RelativeLayout layoutNewCard;

  @NonNull
  public final RelativeLayout layoutSavedCard;

  /**
   * Holds the binding that ActivityCardDetailsBinding.bind returned for the view with id
   * newCardDetails.
   */
  @NonNull
  public final ActivityCardDetailsBinding newCardDetails;

  @NonNull
  public final NestedScrollView nscLay;

  /**
   * This field is not found by id. bind fills it with the root view cast to RelativeLayout, the
   * same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout proRatedlayoutBot;

  /**
   * Holds the binding that ActivitySavedCardBinding.bind returned for the view with id
   * saved_cards_layout.
   */
  @NonNull
  public final ActivitySavedCardBinding savedCardsLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextInputLayout tlPromo;

  @NonNull
  public final TextView tvAmountDiscount;

  @NonNull
  public final TextView tvAmountTotal;

  @NonNull
  public final TextView tvChargeStm;

  @NonNull
  public final TextView tvDurationandtype;

  @NonNull
  public final TextView tvExcludetaxamt;

  @NonNull
  public final TextView tvExistingcard;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final AppCompatTextView tvPay;

  @NonNull
  public final TextView tvPromoAdd;

  @NonNull
  public final TextView tvPromoCodeValue;

  @NonNull
  public final TextView tvProratedamountBot;

  @NonNull
  public final TextView tvProratedcreditsBot;

  @NonNull
  public final TextView tvRenwal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitlePromo;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUsenewcard;

  @NonNull
  public final TextView tvVatamount;

  @NonNull
  public final TextView tvVatplusloc;

  /**
   * Declared as plain View, so a caller that needs a subclass method must cast it. It is found by
   * the id R.id.view.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewAfterselection;

  @NonNull
  public final ImageView viewClose;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null. Arguments are matched by position and most share the type TextView. Reordering
   * these parameters without changing the call in bind would swap views with no compile error.
   */
  private CcPaymentsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAddPromo,
      @NonNull ImageButton buttonBack, @NonNull RelativeLayout buttonCpurchase,
      @NonNull CardView cvErrorCard, @NonNull TextInputEditText etPromo,
      @NonNull RelativeLayout headerFrameLayout, @NonNull RelativeLayout layNewSave,
      @NonNull LinearLayoutCompat layPromoBox, @NonNull RelativeLayout layPromoContainer,
      @NonNull LinearLayout laySelection, @NonNull RelativeLayout laySuccessPromo,
      @NonNull NewCellPaymentCardBinding layTopinfo, @NonNull LinearLayout layUseExistingcard,
      @NonNull LinearLayout layUseNewcard, @NonNull RelativeLayout layoutNewCard,
      @NonNull RelativeLayout layoutSavedCard, @NonNull ActivityCardDetailsBinding newCardDetails,
      @NonNull NestedScrollView nscLay, @NonNull RelativeLayout parent,
      @NonNull RelativeLayout proRatedlayoutBot, @NonNull ActivitySavedCardBinding savedCardsLayout,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextInputLayout tlPromo,
      @NonNull TextView tvAmountDiscount, @NonNull TextView tvAmountTotal,
      @NonNull TextView tvChargeStm, @NonNull TextView tvDurationandtype,
      @NonNull TextView tvExcludetaxamt, @NonNull TextView tvExistingcard, @NonNull TextView tvLast,
      @NonNull AppCompatTextView tvPay, @NonNull TextView tvPromoAdd,
      @NonNull TextView tvPromoCodeValue, @NonNull TextView tvProratedamountBot,
      @NonNull TextView tvProratedcreditsBot, @NonNull TextView tvRenwal, @NonNull TextView tvTitle,
      @NonNull TextView tvTitlePromo, @NonNull TextView tvTotal, @NonNull TextView tvUsenewcard,
      @NonNull TextView tvVatamount, @NonNull TextView tvVatplusloc, @NonNull View view,
      @NonNull View viewAfterselection, @NonNull ImageView viewClose) {
    this.rootView = rootView;
    this.btnAddPromo = btnAddPromo;
    this.buttonBack = buttonBack;
    this.buttonCpurchase = buttonCpurchase;
    this.cvErrorCard = cvErrorCard;
    this.etPromo = etPromo;
    this.headerFrameLayout = headerFrameLayout;
    this.layNewSave = layNewSave;
    this.layPromoBox = layPromoBox;
    this.layPromoContainer = layPromoContainer;
    this.laySelection = laySelection;
    this.laySuccessPromo = laySuccessPromo;
    this.layTopinfo = layTopinfo;
    this.layUseExistingcard = layUseExistingcard;
    this.layUseNewcard = layUseNewcard;
    this.layoutNewCard = layoutNewCard;
    this.layoutSavedCard = layoutSavedCard;
    this.newCardDetails = newCardDetails;
    this.nscLay = nscLay;
    this.parent = parent;
    this.proRatedlayoutBot = proRatedlayoutBot;
    this.savedCardsLayout = savedCardsLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tlPromo = tlPromo;
    this.tvAmountDiscount = tvAmountDiscount;
    this.tvAmountTotal = tvAmountTotal;
    this.tvChargeStm = tvChargeStm;
    this.tvDurationandtype = tvDurationandtype;
    this.tvExcludetaxamt = tvExcludetaxamt;
    this.tvExistingcard = tvExistingcard;
    this.tvLast = tvLast;
    this.tvPay = tvPay;
    this.tvPromoAdd = tvPromoAdd;
    this.tvPromoCodeValue = tvPromoCodeValue;
    this.tvProratedamountBot = tvProratedamountBot;
    this.tvProratedcreditsBot = tvProratedcreditsBot;
    this.tvRenwal = tvRenwal;
    this.tvTitle = tvTitle;
    this.tvTitlePromo = tvTitlePromo;
    this.tvTotal = tvTotal;
    this.tvUsenewcard = tvUsenewcard;
    this.tvVatamount = tvVatamount;
    this.tvVatplusloc = tvVatplusloc;
    this.view = view;
    this.viewAfterselection = viewAfterselection;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcPaymentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against a
    // container and nothing is attached. The caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcPaymentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params but never as the attach target here, because attaching is
    // done explicitly below. That keeps one path for both values of attachToParent.
    View root = inflater.inflate(R.layout.cc_payments_fragment, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcPaymentsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labelled block with id left at the id just tried, and
    // the code after the block turns it into an error. For example, if etPromo is found but
    // header_frameLayout is not, id is R.id.header_frameLayout at the break. Because lookups run
    // top to bottom, only the first missing view is ever reported.
    missingId: {
      id = R.id.btnAddPromo;
      TextView btnAddPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPromo == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_cpurchase;
      RelativeLayout buttonCpurchase = ViewBindings.findChildViewById(rootView, id);
      if (buttonCpurchase == null) {
        break missingId;
      }

      id = R.id.cv_error_card;
      CardView cvErrorCard = ViewBindings.findChildViewById(rootView, id);
      if (cvErrorCard == null) {
        break missingId;
      }

      id = R.id.etPromo;
      TextInputEditText etPromo = ViewBindings.findChildViewById(rootView, id);
      if (etPromo == null) {
        break missingId;
      }

      id = R.id.header_frameLayout;
      RelativeLayout headerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerFrameLayout == null) {
        break missingId;
      }

      id = R.id.lay_new_save;
      RelativeLayout layNewSave = ViewBindings.findChildViewById(rootView, id);
      if (layNewSave == null) {
        break missingId;
      }

      id = R.id.layPromoBox;
      LinearLayoutCompat layPromoBox = ViewBindings.findChildViewById(rootView, id);
      if (layPromoBox == null) {
        break missingId;
      }

      id = R.id.layPromoContainer;
      RelativeLayout layPromoContainer = ViewBindings.findChildViewById(rootView, id);
      if (layPromoContainer == null) {
        break missingId;
      }

      id = R.id.lay_selection;
      LinearLayout laySelection = ViewBindings.findChildViewById(rootView, id);
      if (laySelection == null) {
        break missingId;
      }

      id = R.id.laySuccessPromo;
      RelativeLayout laySuccessPromo = ViewBindings.findChildViewById(rootView, id);
      if (laySuccessPromo == null) {
        break missingId;
      }

      id = R.id.lay_topinfo;
      // Looked up as a plain View because it is only passed on to the nested bind below. The null
      // check comes first, so that call never receives null.
      View layTopinfo = ViewBindings.findChildViewById(rootView, id);
      if (layTopinfo == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the lookup sequence. If a later id such as
      // lay_use_existingcard is missing, this nested binding has already been built and is dropped
      // when the throw happens.
      NewCellPaymentCardBinding binding_layTopinfo = NewCellPaymentCardBinding.bind(layTopinfo);

      id = R.id.lay_use_existingcard;
      LinearLayout layUseExistingcard = ViewBindings.findChildViewById(rootView, id);
      if (layUseExistingcard == null) {
        break missingId;
      }

      id = R.id.lay_use_newcard;
      LinearLayout layUseNewcard = ViewBindings.findChildViewById(rootView, id);
      if (layUseNewcard == null) {
        break missingId;
      }

      id = R.id.layout_new_card;
      RelativeLayout layoutNewCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewCard == null) {
        break missingId;
      }

      id = R.id.layout_saved_card;
      RelativeLayout layoutSavedCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutSavedCard == null) {
        break missingId;
      }

      id = R.id.newCardDetails;
      View newCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (newCardDetails == null) {
        break missingId;
      }
      // Same pattern as lay_topinfo: null check first, then the nested bind, whose result becomes
      // the newCardDetails field.
      ActivityCardDetailsBinding binding_newCardDetails = ActivityCardDetailsBinding.bind(newCardDetails);

      id = R.id.nsc_lay;
      NestedScrollView nscLay = ViewBindings.findChildViewById(rootView, id);
      if (nscLay == null) {
        break missingId;
      }

      // No lookup here. The root itself is cast, and the cast throws ClassCastException if the
      // bound view is not a RelativeLayout. It depends on none of the lookups around it.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.pro_ratedlayout_bot;
      RelativeLayout proRatedlayoutBot = ViewBindings.findChildViewById(rootView, id);
      if (proRatedlayoutBot == null) {
        break missingId;
      }

      id = R.id.saved_cards_layout;
      View savedCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (savedCardsLayout == null) {
        break missingId;
      }
      // Same pattern as the other nested bindings. Its result becomes the savedCardsLayout field.
      ActivitySavedCardBinding binding_savedCardsLayout = ActivitySavedCardBinding.bind(savedCardsLayout);

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tlPromo;
      TextInputLayout tlPromo = ViewBindings.findChildViewById(rootView, id);
      if (tlPromo == null) {
        break missingId;
      }

      id = R.id.tvAmountDiscount;
      TextView tvAmountDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDiscount == null) {
        break missingId;
      }

      id = R.id.tv_amount_total;
      TextView tvAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTotal == null) {
        break missingId;
      }

      id = R.id.tv_charge_stm;
      TextView tvChargeStm = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeStm == null) {
        break missingId;
      }

      id = R.id.tv_durationandtype;
      TextView tvDurationandtype = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationandtype == null) {
        break missingId;
      }

      id = R.id.tv_excludetaxamt;
      TextView tvExcludetaxamt = ViewBindings.findChildViewById(rootView, id);
      if (tvExcludetaxamt == null) {
        break missingId;
      }

      id = R.id.tv_existingcard;
      TextView tvExistingcard = ViewBindings.findChildViewById(rootView, id);
      if (tvExistingcard == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      AppCompatTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPromoAdd;
      TextView tvPromoAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoAdd == null) {
        break missingId;
      }

      id = R.id.tvPromoCodeValue;
      TextView tvPromoCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeValue == null) {
        break missingId;
      }

      id = R.id.tv_proratedamount_bot;
      TextView tvProratedamountBot = ViewBindings.findChildViewById(rootView, id);
      if (tvProratedamountBot == null) {
        break missingId;
      }

      id = R.id.tv_proratedcredits_bot;
      TextView tvProratedcreditsBot = ViewBindings.findChildViewById(rootView, id);
      if (tvProratedcreditsBot == null) {
        break missingId;
      }

      id = R.id.tv_renwal;
      TextView tvRenwal = ViewBindings.findChildViewById(rootView, id);
      if (tvRenwal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitlePromo;
      TextView tvTitlePromo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePromo == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_usenewcard;
      TextView tvUsenewcard = ViewBindings.findChildViewById(rootView, id);
      if (tvUsenewcard == null) {
        break missingId;
      }

      id = R.id.tv_vatamount;
      TextView tvVatamount = ViewBindings.findChildViewById(rootView, id);
      if (tvVatamount == null) {
        break missingId;
      }

      id = R.id.tv_vatplusloc;
      TextView tvVatplusloc = ViewBindings.findChildViewById(rootView, id);
      if (tvVatplusloc == null) {
        break missingId;
      }

      // The id R.id.view comes from a layout element whose id is literally "view".
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_afterselection;
      View viewAfterselection = ViewBindings.findChildViewById(rootView, id);
      if (viewAfterselection == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. The root is passed twice, cast as
      // rootView and again as parent. Nested bindings go in place of the raw views that were found
      // for them.
      return new CcPaymentsFragmentBinding((RelativeLayout) rootView, btnAddPromo, buttonBack,
          buttonCpurchase, cvErrorCard, etPromo, headerFrameLayout, layNewSave, layPromoBox,
          layPromoContainer, laySelection, laySuccessPromo, binding_layTopinfo, layUseExistingcard,
          layUseNewcard, layoutNewCard, layoutSavedCard, binding_newCardDetails, nscLay, parent,
          proRatedlayoutBot, binding_savedCardsLayout, shimmerViewContainer, tlPromo,
          tvAmountDiscount, tvAmountTotal, tvChargeStm, tvDurationandtype, tvExcludetaxamt,
          tvExistingcard, tvLast, tvPay, tvPromoAdd, tvPromoCodeValue, tvProratedamountBot,
          tvProratedcreditsBot, tvRenwal, tvTitle, tvTitlePromo, tvTotal, tvUsenewcard,
          tvVatamount, tvVatplusloc, view, viewAfterselection, viewClose);
    }
    // Converts the int id to its full resource name, such as
    // com.torrevel.seekingarrangement:id/tv_pay, so the message names the view. It is reached
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception reports a layout that lacks a required id, not a null argument. If both
    // tv_total and tv_usenewcard are absent, only tv_total is named, because its lookup comes
    // first and ends the search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
