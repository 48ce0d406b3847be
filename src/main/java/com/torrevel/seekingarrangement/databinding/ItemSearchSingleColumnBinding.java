/*
 * Gives typed access to the sixteen views of the item_search_single_column layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass its root to bind, which looks each
 * view up by ID in declaration order. bind builds an instance only when all sixteen are found;
 * otherwise it throws a NullPointerException naming the first missing ID. The view types mix
 * platform widgets with a Fresco SimpleDraweeView, a PageIndicatorView and the app's
 * LoopingViewPager, each read through a public final field.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.customviews.loopingviewpager.LoopingViewPager;
import com.rd.PageIndicatorView;

/**
 * Every instance comes from bind, so no public field is null and none can be reassigned.
 */
public final class ItemSearchSingleColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bottomBasis is bound as a plain View, so callers get only the View API on it.
   */
  @NonNull
  public final View bottomBasis;

  @NonNull
  public final HorizontalScrollView hori;

  @NonNull
  public final SimpleDraweeView imageProfile;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final PageIndicatorView indicatorSearchCommon;

  @NonNull
  public final TextView ivType;

  @NonNull
  public final LinearLayout layBadges;

  @NonNull
  public final RelativeLayout layContent;

  @NonNull
  public final RelativeLayout layPhotos;

  @NonNull
  public final TextView textNumberPhoto;

  @NonNull
  public final TextView textUsername;

  @NonNull
  public final TextView tvAgeLocation;

  @NonNull
  public final TextView tvDaysago;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final LinearLayout viewNumberPhoto;

  @NonNull
  public final LoopingViewPager viewPagerSearchCommon;

  /**
   * Private; bind is its only caller, and it stores its arguments as given.
   */
  private ItemSearchSingleColumnBinding(@NonNull LinearLayout rootView, @NonNull View bottomBasis,
      @NonNull HorizontalScrollView hori, @NonNull SimpleDraweeView imageProfile,
      @NonNull ImageView imageView7, @NonNull PageIndicatorView indicatorSearchCommon,
      @NonNull TextView ivType, @NonNull LinearLayout layBadges,
      @NonNull RelativeLayout layContent, @NonNull RelativeLayout layPhotos,
      @NonNull TextView textNumberPhoto, @NonNull TextView textUsername,
      @NonNull TextView tvAgeLocation, @NonNull TextView tvDaysago, @NonNull TextView tvHeadline,
      @NonNull LinearLayout viewNumberPhoto, @NonNull LoopingViewPager viewPagerSearchCommon) {
    this.rootView = rootView;
    this.bottomBasis = bottomBasis;
    this.hori = hori;
    this.imageProfile = imageProfile;
    this.imageView7 = imageView7;
    this.indicatorSearchCommon = indicatorSearchCommon;
    this.ivType = ivType;
    this.layBadges = layBadges;
    this.layContent = layContent;
    this.layPhotos = layPhotos;
    this.textNumberPhoto = textNumberPhoto;
    this.textUsername = textUsername;
    this.tvAgeLocation = tvAgeLocation;
    this.tvDaysago = tvDaysago;
    this.tvHeadline = tvHeadline;
    this.viewNumberPhoto = viewNumberPhoto;
    this.viewPagerSearchCommon = viewPagerSearchCommon;
  }

  /**
   * Returns the root that bind cast to LinearLayout, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not applied until the caller
   * attaches it.
   */
  @NonNull
  public static ItemSearchSingleColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSingleColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false makes the inflater build the root's layout params from
    // it without attaching; the step below attaches on request.
    View root = inflater.inflate(R.layout.item_search_single_column, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView and casts to its local's type, so a wrong widget class
   * under an ID throws ClassCastException instead of breaking out. Only a null result leaves the
   * block.
   */
  @NonNull
  public static ItemSearchSingleColumnBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      // Lookups run in field order; for example, with image_profile missing, id holds that ID at
      // the break and the thirteen lookups after it never run.
      id = R.id.bottomBasis;
      View bottomBasis = ViewBindings.findChildViewById(rootView, id);
      if (bottomBasis == null) {
        break missingId;
      }

      id = R.id.hori;
      HorizontalScrollView hori = ViewBindings.findChildViewById(rootView, id);
      if (hori == null) {
        break missingId;
      }

      id = R.id.image_profile;
      SimpleDraweeView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.indicatorSearchCommon;
      PageIndicatorView indicatorSearchCommon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSearchCommon == null) {
        break missingId;
      }

      // ivType is looked up as a TextView, so the view under iv_type must be one.
      id = R.id.iv_type;
      TextView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.lay_badges;
      LinearLayout layBadges = ViewBindings.findChildViewById(rootView, id);
      if (layBadges == null) {
        break missingId;
      }

      id = R.id.layContent;
      RelativeLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.layPhotos;
      RelativeLayout layPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layPhotos == null) {
        break missingId;
      }

      id = R.id.text_number_photo;
      TextView textNumberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textNumberPhoto == null) {
        break missingId;
      }

      id = R.id.text_username;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      id = R.id.tv_age_location;
      TextView tvAgeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeLocation == null) {
        break missingId;
      }

      id = R.id.tv_daysago;
      TextView tvDaysago = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysago == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.view_number_photo;
      LinearLayout viewNumberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewNumberPhoto == null) {
        break missingId;
      }

      id = R.id.viewPagerSearchCommon;
      LoopingViewPager viewPagerSearchCommon = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSearchCommon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, so a root of another type passes all sixteen
      // lookups and then throws ClassCastException.
      return new ItemSearchSingleColumnBinding((LinearLayout) rootView, bottomBasis, hori,
          imageProfile, imageView7, indicatorSearchCommon, ivType, layBadges, layContent, layPhotos,
          textNumberPhoto, textUsername, tvAgeLocation, tvDaysago, tvHeadline, viewNumberPhoto,
          viewPagerSearchCommon);
    }
    // Runs only after a break, turning the first missing ID into its resource name for the
    // message; an ID unknown to the resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
