/*
 * Binds the item_grid_search_featured layout the same way ItemGridSearchBinding binds
 * item_grid_search: the same twenty views plus ivFeaturedType, twenty-one in all, under a
 * RelativeLayout root. inflate builds the tree and hands it to bind, or callers pass an existing
 * tree to bind directly. bind resolves every view by id and only then constructs the binding. The
 * shared views are looked up through the same R.id constants used by ItemGridSearchBinding, while
 * each binding reads only the tree it is given.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.customviews.loopingviewpager.LoopingViewPager;
import com.rd.PageIndicatorView;

/**
 * Fields are public and final, so callers read views directly, and nothing here changes them after
 * construction.
 */
public final class ItemGridSearchFeaturedBinding implements ViewBinding {
   /**
    * Exposed only through getRoot, typed as RelativeLayout to match the layout's root.
    */
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final ImageButton btnFavorite;

   @NonNull
   public final ImageButton btnMessage;

   @NonNull
   public final ImageView camera;

   @NonNull
   public final CardView cardView2;

   @NonNull
   public final HorizontalScrollView hori;

   @NonNull
   public final SimpleDraweeView imageProfile;

   @NonNull
   public final PageIndicatorView indicatorPager;

   /**
    * The one field absent from ItemGridSearchBinding. It sits between indicatorPager and ivType in
    * field, constructor and lookup order.
    */
   @NonNull
   public final TextView ivFeaturedType;

   @NonNull
   public final TextView ivType;

   @NonNull
   public final RelativeLayout layBackground;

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
   public final TextView tvSendGift;

   @NonNull
   public final LinearLayout viewNumberPhoto;

   @NonNull
   public final LoopingViewPager viewPager;

   /**
    * Private, and its twenty-two parameters must stay in the order bind passes them. Eight of them
    * are TextView, so a swapped pair would still compile and bind the wrong view to a field.
    */
   private ItemGridSearchFeaturedBinding(@NonNull RelativeLayout rootView,
           @NonNull ImageButton btnFavorite, @NonNull ImageButton btnMessage,
           @NonNull ImageView camera, @NonNull CardView cardView2,
           @NonNull HorizontalScrollView hori, @NonNull SimpleDraweeView imageProfile,
           @NonNull PageIndicatorView indicatorPager, @NonNull TextView ivFeaturedType,
           @NonNull TextView ivType, @NonNull RelativeLayout layBackground,
           @NonNull LinearLayout layBadges, @NonNull RelativeLayout layContent,
           @NonNull RelativeLayout layPhotos, @NonNull TextView textNumberPhoto,
           @NonNull TextView textUsername, @NonNull TextView tvAgeLocation,
           @NonNull TextView tvDaysago, @NonNull TextView tvHeadline, @NonNull TextView tvSendGift,
           @NonNull LinearLayout viewNumberPhoto, @NonNull LoopingViewPager viewPager) {
      this.rootView = rootView;
      this.btnFavorite = btnFavorite;
      this.btnMessage = btnMessage;
      this.camera = camera;
      this.cardView2 = cardView2;
      this.hori = hori;
      this.imageProfile = imageProfile;
      this.indicatorPager = indicatorPager;
      this.ivFeaturedType = ivFeaturedType;
      this.ivType = ivType;
      this.layBackground = layBackground;
      this.layBadges = layBadges;
      this.layContent = layContent;
      this.layPhotos = layPhotos;
      this.textNumberPhoto = textNumberPhoto;
      this.textUsername = textUsername;
      this.tvAgeLocation = tvAgeLocation;
      this.tvDaysago = tvDaysago;
      this.tvHeadline = tvHeadline;
      this.tvSendGift = tvSendGift;
      this.viewNumberPhoto = viewNumberPhoto;
      this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemGridSearchFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemGridSearchFeaturedBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps the inflater's return value as the inflated root instead of the parent, which
      // bind requires.
      View root = inflater.inflate(R.layout.item_grid_search_featured, parent, false);
      // A true flag with a null parent makes addView throw NullPointerException, so parent must be
      // given whenever attaching.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static ItemGridSearchFeaturedBinding bind(@NonNull View rootView) {
      // Each lookup records its id so a missing view can be reported by name.
      int id;
      // Lookups run in field order and stop at the first missing view. For example, if
      // iv_featured_type is absent, the first seven lookups succeed, id is left at
      // R.id.iv_featured_type, and the later views are never looked up.
      missingId: {
         id = R.id.btnFavorite;
         ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
         if (btnFavorite == null) {
            break missingId;
         }

         id = R.id.btnMessage;
         ImageButton btnMessage = ViewBindings.findChildViewById(rootView, id);
         if (btnMessage == null) {
            break missingId;
         }

         id = R.id.camera;
         ImageView camera = ViewBindings.findChildViewById(rootView, id);
         if (camera == null) {
            break missingId;
         }

         id = R.id.cardView2;
         CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
         if (cardView2 == null) {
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

         id = R.id.indicatorPager;
         PageIndicatorView indicatorPager = ViewBindings.findChildViewById(rootView, id);
         if (indicatorPager == null) {
            break missingId;
         }

         // Binding succeeds only on trees that also contain iv_featured_type; a tree that lacks it
         // fails here with that id in the message.
         id = R.id.iv_featured_type;
         TextView ivFeaturedType = ViewBindings.findChildViewById(rootView, id);
         if (ivFeaturedType == null) {
            break missingId;
         }

         id = R.id.iv_type;
         TextView ivType = ViewBindings.findChildViewById(rootView, id);
         if (ivType == null) {
            break missingId;
         }

         id = R.id.lay_background;
         RelativeLayout layBackground = ViewBindings.findChildViewById(rootView, id);
         if (layBackground == null) {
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

         id = R.id.tvSendGift;
         TextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
         if (tvSendGift == null) {
            break missingId;
         }

         id = R.id.view_number_photo;
         LinearLayout viewNumberPhoto = ViewBindings.findChildViewById(rootView, id);
         if (viewNumberPhoto == null) {
            break missingId;
         }

         id = R.id.viewPager;
         LoopingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
         if (viewPager == null) {
            break missingId;
         }

         // Reached only once all twenty-one lookups have returned non-null. The cast throws
         // ClassCastException when the root is not a RelativeLayout.
         return new ItemGridSearchFeaturedBinding((RelativeLayout) rootView, btnFavorite, btnMessage,
             camera, cardView2, hori, imageProfile, indicatorPager, ivFeaturedType, ivType,
             layBackground, layBadges, layContent, layPhotos, textNumberPhoto, textUsername,
             tvAgeLocation, tvDaysago, tvHeadline, tvSendGift, viewNumberPhoto, viewPager);
      }
      // Resolves the last id written before the break into its package:id/entry name, so the
      // message names the view that was not found.
      String missingId = rootView.getResources().getResourceName(id);
      // Failing here, at bind time, means a missing view surfaces immediately instead of as a null
      // field discovered at first use.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
