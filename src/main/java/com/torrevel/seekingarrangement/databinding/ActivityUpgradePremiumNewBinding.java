/*
 * Gives typed, ready-made references to the views of the activity_upgrade_premium_new layout, so
 * callers use fields instead of searching by ID. Both inflate methods end in bind, and bind can
 * also be called on a root that was inflated elsewhere. bind finds every required child under the
 * root, casts the root itself, and passes all of them to the private constructor. Each field is
 * final and set once, and bind either returns a binding with every field filled or throws.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torrevel.seekingarrangement.R;
import com.rd.PageIndicatorView;

public final class ActivityUpgradePremiumNewBinding implements ViewBinding {
  /**
   * Same object as the parent field: bind casts the one root view to RelativeLayout for both, so
   * the two fields always refer to the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final PageIndicatorView indicatorUpgradePremium;

  @NonNull
  public final LinearLayout layIds;

  @NonNull
  public final LinearLayout layOne;

  @NonNull
  public final LinearLayout layPackageone;

  @NonNull
  public final LinearLayout layPackagetwo;

  @NonNull
  public final LinearLayout layTwo;

  /**
   * Not found by ID but taken from the root itself, so it can never cause the missing-view error,
   * and changing it changes the whole layout.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView tvCurrencyOne;

  @NonNull
  public final TextView tvCurrencyTwo;

  @NonNull
  public final TextView tvDayaPackagetwo;

  @NonNull
  public final TextView tvFirstPackage;

  @NonNull
  public final TextView tvPriceOne;

  @NonNull
  public final TextView tvPriceTwo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewBottom;

  @NonNull
  public final RelativeLayout viewMiddle;

  @NonNull
  public final RelativeLayout viewTop;

  @NonNull
  public final ViewPager viewpagerUpgradePremium;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before any of them is stored.
   */
  private ActivityUpgradePremiumNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imageButtonBack, @NonNull PageIndicatorView indicatorUpgradePremium,
      @NonNull LinearLayout layIds, @NonNull LinearLayout layOne,
      @NonNull LinearLayout layPackageone, @NonNull LinearLayout layPackagetwo,
      @NonNull LinearLayout layTwo, @NonNull RelativeLayout parent,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView textView3,
      @NonNull TextView textView53, @NonNull TextView tvCurrencyOne, @NonNull TextView tvCurrencyTwo,
      @NonNull TextView tvDayaPackagetwo, @NonNull TextView tvFirstPackage,
      @NonNull TextView tvPriceOne, @NonNull TextView tvPriceTwo, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewBottom, @NonNull RelativeLayout viewMiddle,
      @NonNull RelativeLayout viewTop, @NonNull ViewPager viewpagerUpgradePremium) {
    this.rootView = rootView;
    this.imageButtonBack = imageButtonBack;
    this.indicatorUpgradePremium = indicatorUpgradePremium;
    this.layIds = layIds;
    this.layOne = layOne;
    this.layPackageone = layPackageone;
    this.layPackagetwo = layPackagetwo;
    this.layTwo = layTwo;
    this.parent = parent;
    this.shimmerViewContainer = shimmerViewContainer;
    this.textView3 = textView3;
    this.textView53 = textView53;
    this.tvCurrencyOne = tvCurrencyOne;
    this.tvCurrencyTwo = tvCurrencyTwo;
    this.tvDayaPackagetwo = tvDayaPackagetwo;
    this.tvFirstPackage = tvFirstPackage;
    this.tvPriceOne = tvPriceOne;
    this.tvPriceTwo = tvPriceTwo;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewMiddle = viewMiddle;
    this.viewTop = viewTop;
    this.viewpagerUpgradePremium = viewpagerUpgradePremium;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false, so the root gets no layout params from a
   * container and stays detached until the caller places it.
   */
  @NonNull
  public static ActivityUpgradePremiumNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradePremiumNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container from the root
    // element, but attach is always false here. If the inflater attached the root itself it would
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_upgrade_premium_new, parent, false);
    // attachToParent true needs a non-null parent, because with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, since bind casts it twice, and each required child must be
   * among its descendants.
   */
  @NonNull
  public static ActivityUpgradePremiumNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // The labeled block is left either by the return at its end or by a break. Only a break
    // reaches the code after the block, and id then still holds the ID whose lookup failed.
    missingId: {
      // Lookups follow the field order, so when several views are missing only the first one in
      // this sequence, starting with image_button_back, is named in the error.
      id = R.id.image_button_back;
      // findChildViewById searches only the children of rootView and their descendants, never
      // rootView itself. It returns null rather than throwing when nothing matches.
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.indicator_upgrade_premium;
      PageIndicatorView indicatorUpgradePremium = ViewBindings.findChildViewById(rootView, id);
      if (indicatorUpgradePremium == null) {
        break missingId;
      }

      id = R.id.lay_ids;
      LinearLayout layIds = ViewBindings.findChildViewById(rootView, id);
      if (layIds == null) {
        break missingId;
      }

      id = R.id.lay_one;
      LinearLayout layOne = ViewBindings.findChildViewById(rootView, id);
      if (layOne == null) {
        break missingId;
      }

      id = R.id.lay_packageone;
      LinearLayout layPackageone = ViewBindings.findChildViewById(rootView, id);
      if (layPackageone == null) {
        break missingId;
      }

      id = R.id.lay_packagetwo;
      LinearLayout layPackagetwo = ViewBindings.findChildViewById(rootView, id);
      if (layPackagetwo == null) {
        break missingId;
      }

      id = R.id.lay_two;
      LinearLayout layTwo = ViewBindings.findChildViewById(rootView, id);
      if (layTwo == null) {
        break missingId;
      }

      // Done after seven successful lookups. So a root that is not a RelativeLayout, but has those
      // children, fails here with ClassCastException rather than the missing-view error.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.tv_currency_one;
      TextView tvCurrencyOne = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyOne == null) {
        break missingId;
      }

      id = R.id.tv_currency_two;
      TextView tvCurrencyTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyTwo == null) {
        break missingId;
      }

      id = R.id.tv_daya_packagetwo;
      TextView tvDayaPackagetwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayaPackagetwo == null) {
        break missingId;
      }

      id = R.id.tv_first_package;
      TextView tvFirstPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPackage == null) {
        break missingId;
      }

      id = R.id.tv_price_one;
      TextView tvPriceOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOne == null) {
        break missingId;
      }

      id = R.id.tv_price_two;
      TextView tvPriceTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      RelativeLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_middle;
      RelativeLayout viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      id = R.id.view_top;
      RelativeLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.viewpager_upgrade_premium;
      ViewPager viewpagerUpgradePremium = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerUpgradePremium == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so all twenty-two views passed here
      // are non-null.
      return new ActivityUpgradePremiumNewBinding((RelativeLayout) rootView, imageButtonBack,
          indicatorUpgradePremium, layIds, layOne, layPackageone, layPackagetwo, layTwo, parent,
          shimmerViewContainer, textView3, textView53, tvCurrencyOne, tvCurrencyTwo, tvDayaPackagetwo,
          tvFirstPackage, tvPriceOne, tvPriceTwo, tvTitle, viewBottom, viewMiddle, viewTop,
          viewpagerUpgradePremium);
    }
    // Turns the numeric ID into its resource name, for example
    // com.torrevel.seekingarrangement:id/tv_title, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the inflated layout lacks a view this class requires. For example, a root
    // without tv_price_two ends here with that resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
