/*
 * Holds typed references to the twenty child views of the item_grid_search layout, whose root is a
 * RelativeLayout. Callers get an instance from inflate, which inflates the layout and optionally
 * adds it to a parent, or from bind on an existing tree. bind is the single place where lookups
 * happen and where the constructor runs. The fields mix platform widgets with a Fresco
 * SimpleDraweeView, a PageIndicatorView and the project's LoopingViewPager, and each one is final
 * and non-null once the binding exists.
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
 * Every public field points into the single tree passed to bind. A different tree, such as another
 * inflated item, needs its own binding from bind or inflate.
 */
public final class ItemGridSearchBinding implements ViewBinding {
   /**
    * Private, with getRoot as the only accessor, which returns it typed as RelativeLayout.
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
    * The argument order follows the field order, and bind passes the views in that same order.
    * Adding a view means updating the field, this parameter list and the call in bind together.
    */
   private ItemGridSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnFavorite,
           @NonNull ImageButton btnMessage, @NonNull ImageView camera, @NonNull CardView cardView2,
           @NonNull HorizontalScrollView hori, @NonNull SimpleDraweeView imageProfile,
           @NonNull PageIndicatorView indicatorPager, @NonNull TextView ivType,
           @NonNull RelativeLayout layBackground, @NonNull LinearLayout layBadges,
           @NonNull RelativeLayout layContent, @NonNull RelativeLayout layPhotos,
           @NonNull TextView textNumberPhoto, @NonNull TextView textUsername,
           @NonNull TextView tvAgeLocation, @NonNull TextView tvDaysago,
           @NonNull TextView tvHeadline, @NonNull TextView tvSendGift,
           @NonNull LinearLayout viewNumberPhoto, @NonNull LoopingViewPager viewPager) {
      this.rootView = rootView;
      this.btnFavorite = btnFavorite;
      this.btnMessage = btnMessage;
      this.camera = camera;
      this.cardView2 = cardView2;
      this.hori = hori;
      this.imageProfile = imageProfile;
      this.indicatorPager = indicatorPager;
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
   public static ItemGridSearchBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemGridSearchBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false here, so the call returns the inflated root. Passing parent still
      // lets the root's layout attributes become params of the parent's type.
      View root = inflater.inflate(R.layout.item_grid_search, parent, false);
      // Requires a non-null parent when true, and the root is added as the parent's last child.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemGridSearchBinding bind(@NonNull View rootView) {
      // Each lookup records its id so a missing view can be reported by name.
      int id;
      // All twenty lookups use findChildViewById, which searches the descendants of rootView by
      // id. The block is left early on the first null with id still naming that view, so a tree
      // missing both camera and viewPager reports only camera.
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

         // Snake-case ids map to camel-case names, so image_profile becomes imageProfile; the same
         // pattern holds for the other snake-case ids below.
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

         // Reached only after all twenty lookups succeed. The cast throws ClassCastException if
         // the layout root is not a RelativeLayout.
         return new ItemGridSearchBinding((RelativeLayout) rootView, btnFavorite, btnMessage,
             camera, cardView2, hori, imageProfile, indicatorPager, ivType, layBackground,
             layBadges, layContent, layPhotos, textNumberPhoto, textUsername, tvAgeLocation,
             tvDaysago, tvHeadline, tvSendGift, viewNumberPhoto, viewPager);
      }
      // Turns the failing numeric id into its resource name, so the exception names the missing
      // view rather than an opaque number.
      String missingId = rootView.getResources().getResourceName(id);
      // Because a NullPointerException is thrown here, a mismatched layout fails at bind time
      // rather than on the first use of a field.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
