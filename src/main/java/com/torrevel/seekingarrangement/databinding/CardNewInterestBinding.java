/*
 * Gives typed, non-null references to the sixteen views of the card_new_interest layout under a
 * RelativeLayout root. The no-parent inflate delegates to the three-argument one, which inflates
 * detached, optionally adds the root to parent, and hands it to bind. bind looks up each view by
 * ID in a fixed order. It either builds the binding or throws a NullPointerException naming the
 * first ID that was not found, so a built binding never holds a null field.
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

public final class CardNewInterestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose RelativeLayout return type lets callers
   * use it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final HorizontalScrollView hvView;

  @NonNull
  public final ImageButton imageButtonFavorite;

  @NonNull
  public final ImageButton imageButtonMessage;

  /**
   * Typed as Fresco's SimpleDraweeView, so the view with this ID must be of that class or the
   * assignment in bind fails.
   */
  @NonNull
  public final SimpleDraweeView ivProfilePic;

  @NonNull
  public final TextView ivType;

  @NonNull
  public final TextView ivUserMemType;

  @NonNull
  public final RelativeLayout layBackground;

  @NonNull
  public final LinearLayout layBadges;

  @NonNull
  public final RelativeLayout layPic;

  @NonNull
  public final TextView textNumberPhoto;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMatchText;

  @NonNull
  public final TextView tvUname;

  @NonNull
  public final LinearLayout viewNumberPhoto;

  /**
   * Private: instances come only from bind, which calls this only after every lookup has returned
   * a view.
   */
  private CardNewInterestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView camera,
      @NonNull CardView cardView2, @NonNull HorizontalScrollView hvView,
      @NonNull ImageButton imageButtonFavorite, @NonNull ImageButton imageButtonMessage,
      @NonNull SimpleDraweeView ivProfilePic, @NonNull TextView ivType,
      @NonNull TextView ivUserMemType, @NonNull RelativeLayout layBackground,
      @NonNull LinearLayout layBadges, @NonNull RelativeLayout layPic,
      @NonNull TextView textNumberPhoto, @NonNull TextView tvDesc, @NonNull TextView tvMatchText,
      @NonNull TextView tvUname, @NonNull LinearLayout viewNumberPhoto) {
    this.rootView = rootView;
    this.camera = camera;
    this.cardView2 = cardView2;
    this.hvView = hvView;
    this.imageButtonFavorite = imageButtonFavorite;
    this.imageButtonMessage = imageButtonMessage;
    this.ivProfilePic = ivProfilePic;
    this.ivType = ivType;
    this.ivUserMemType = ivUserMemType;
    this.layBackground = layBackground;
    this.layBadges = layBadges;
    this.layPic = layPic;
    this.textNumberPhoto = textNumberPhoto;
    this.tvDesc = tvDesc;
    this.tvMatchText = tvMatchText;
    this.tvUname = tvUname;
    this.viewNumberPhoto = viewNumberPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNewInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root's XML layout params get no parent to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNewInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Inflating with it true would return parent rather than
    // the card's root, so attaching is done by addView below and bind always gets the card's own
    // root.
    View root = inflater.inflate(R.layout.card_new_interest, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNewInterestBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break out of the block below, it holds the ID
    // of the view that was missing.
    int id;
    missingId: {
      id = R.id.camera;
      // findChildViewById returns its generic type unchecked, so if the view with this ID is of
      // another class, the ClassCastException surfaces at this assignment rather than inside the
      // lookup.
      ImageView camera = ViewBindings.findChildViewById(rootView, R.id.camera);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, R.id.cardView2);
      if (cardView2 == null) {
        break missingId;
      }

      // Resource IDs use underscores while fields use camel case; the error message uses the
      // resource name, so a missing hv_view is reported as an :id/hv_view entry, not as hvView.
      id = R.id.hv_view;
      HorizontalScrollView hvView = ViewBindings.findChildViewById(rootView, R.id.hv_view);
      if (hvView == null) {
        break missingId;
      }

      id = R.id.image_button_favorite;
      ImageButton imageButtonFavorite = ViewBindings.findChildViewById(rootView, R.id.image_button_favorite);
      if (imageButtonFavorite == null) {
        break missingId;
      }

      id = R.id.image_button_message;
      ImageButton imageButtonMessage = ViewBindings.findChildViewById(rootView, R.id.image_button_message);
      if (imageButtonMessage == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic;
      SimpleDraweeView ivProfilePic = ViewBindings.findChildViewById(rootView, R.id.iv_profile_pic);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.iv_type;
      TextView ivType = ViewBindings.findChildViewById(rootView, R.id.iv_type);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.iv_user_mem_type;
      TextView ivUserMemType = ViewBindings.findChildViewById(rootView, R.id.iv_user_mem_type);
      if (ivUserMemType == null) {
        break missingId;
      }

      id = R.id.lay_background;
      RelativeLayout layBackground = ViewBindings.findChildViewById(rootView, R.id.lay_background);
      if (layBackground == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are missing only the earliest is
      // reported; e.g. with lay_badges and tv_desc both absent, the message names lay_badges.
      id = R.id.lay_badges;
      LinearLayout layBadges = ViewBindings.findChildViewById(rootView, R.id.lay_badges);
      if (layBadges == null) {
        break missingId;
      }

      id = R.id.lay_pic;
      RelativeLayout layPic = ViewBindings.findChildViewById(rootView, R.id.lay_pic);
      if (layPic == null) {
        break missingId;
      }

      id = R.id.text_number_photo;
      TextView textNumberPhoto = ViewBindings.findChildViewById(rootView, R.id.text_number_photo);
      if (textNumberPhoto == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_match_text;
      TextView tvMatchText = ViewBindings.findChildViewById(rootView, R.id.tv_match_text);
      if (tvMatchText == null) {
        break missingId;
      }

      id = R.id.tv_uname;
      TextView tvUname = ViewBindings.findChildViewById(rootView, R.id.tv_uname);
      if (tvUname == null) {
        break missingId;
      }

      id = R.id.view_number_photo;
      LinearLayout viewNumberPhoto = ViewBindings.findChildViewById(rootView, R.id.view_number_photo);
      if (viewNumberPhoto == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new CardNewInterestBinding((RelativeLayout) rootView, camera, cardView2, hvView,
          imageButtonFavorite, imageButtonMessage, ivProfilePic, ivType, ivUserMemType,
          layBackground, layBadges, layPic, textNumberPhoto, tvDesc, tvMatchText, tvUname,
          viewNumberPhoto);
    }
    // getResourceName yields the full package:type/entry form, so the message reads like "Missing
    // required view with ID: " followed by the app package and :id/tv_uname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
