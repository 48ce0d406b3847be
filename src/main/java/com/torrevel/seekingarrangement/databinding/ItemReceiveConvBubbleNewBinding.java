/*
 * Gives typed access to the views of the item_receive_conv_bubble_new layout. Both inflate
 * overloads build the view tree and pass its root to bind, which looks up twenty-three descendant
 * views by ID in a fixed order. If every lookup succeeds, bind wraps them and the root in a new
 * instance. The first failed lookup ends the search and raises a NullPointerException naming that
 * ID. After construction the references never change, and callers reach the views through the
 * public fields and getRoot.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torrevel.seekingarrangement.R;

/**
 * Holds one reference per looked-up view plus the root; an instance exists only after bind has
 * found every one, so no field needs a null check.
 */
public final class ItemReceiveConvBubbleNewBinding implements ViewBinding {
  /**
   * Kept private so the root is read only through getRoot, whose return type pins it to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the child view bind found under its matching R.id entry, fixed for the
   * life of this object.
   */
  @NonNull
  public final FrameLayout frameOp;

  @NonNull
  public final TextView gifAndPhotoTextDate;

  @NonNull
  public final AppCompatImageView ivDots;

  @NonNull
  public final ImageView ivGifAndPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final SimpleDraweeView ivReceivePhoto;

  @NonNull
  public final RelativeLayout layContainer;

  @NonNull
  public final ConstraintLayout layGifPhoto;

  @NonNull
  public final ConstraintLayout layPhoto;

  @NonNull
  public final ConstraintLayout layText;

  @NonNull
  public final TextView likedLabel;

  @NonNull
  public final ConstraintLayout lytPhotosViews;

  @NonNull
  public final LinearLayout lytReceivedPhoto;

  @NonNull
  public final LinearLayout lytTimeTOAgo;

  @NonNull
  public final CircularProgressIndicator pbLoadGif;

  @NonNull
  public final TextView photoDate;

  @NonNull
  public final SimpleDraweeView profileImageView;

  @NonNull
  public final ImageView shield;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textText;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView tvReveal;

  @NonNull
  public final TextView tvSharePhotos;

  /**
   * Private, and called only from bind, so every instance carries the views exactly as that method
   * found and checked them; the arguments are stored without further checks.
   */
  private ItemReceiveConvBubbleNewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameOp, @NonNull TextView gifAndPhotoTextDate,
      @NonNull AppCompatImageView ivDots, @NonNull ImageView ivGifAndPhoto,
      @NonNull ImageView ivPhoto, @NonNull SimpleDraweeView ivReceivePhoto,
      @NonNull RelativeLayout layContainer, @NonNull ConstraintLayout layGifPhoto,
      @NonNull ConstraintLayout layPhoto, @NonNull ConstraintLayout layText,
      @NonNull TextView likedLabel, @NonNull ConstraintLayout lytPhotosViews,
      @NonNull LinearLayout lytReceivedPhoto, @NonNull LinearLayout lytTimeTOAgo,
      @NonNull CircularProgressIndicator pbLoadGif, @NonNull TextView photoDate,
      @NonNull SimpleDraweeView profileImageView, @NonNull ImageView shield,
      @NonNull TextView textDate, @NonNull TextView textText, @NonNull TextView timeStamp,
      @NonNull TextView tvReveal, @NonNull TextView tvSharePhotos) {
    this.rootView = rootView;
    this.frameOp = frameOp;
    this.gifAndPhotoTextDate = gifAndPhotoTextDate;
    this.ivDots = ivDots;
    this.ivGifAndPhoto = ivGifAndPhoto;
    this.ivPhoto = ivPhoto;
    this.ivReceivePhoto = ivReceivePhoto;
    this.layContainer = layContainer;
    this.layGifPhoto = layGifPhoto;
    this.layPhoto = layPhoto;
    this.layText = layText;
    this.likedLabel = likedLabel;
    this.lytPhotosViews = lytPhotosViews;
    this.lytReceivedPhoto = lytReceivedPhoto;
    this.lytTimeTOAgo = lytTimeTOAgo;
    this.pbLoadGif = pbLoadGif;
    this.photoDate = photoDate;
    this.profileImageView = profileImageView;
    this.shield = shield;
    this.textDate = textDate;
    this.textText = textText;
    this.timeStamp = timeStamp;
    this.tvReveal = tvReveal;
    this.tvSharePhotos = tvSharePhotos;
  }

  /**
   * Satisfies ViewBinding with the same RelativeLayout that bind cast and stored, so the layout's
   * top view must stay a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * the caller adds it wherever it belongs.
   */
  @NonNull
  public static ItemReceiveConvBubbleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveConvBubbleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it,
    // while false keeps the inflater from attaching; attaching happens below instead, so inflation
    // is complete before the tree joins the parent.
    View root = inflater.inflate(R.layout.item_receive_conv_bubble_new, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly;
    // bind then runs on the root after it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each ID up beneath rootView with ViewBindings.findChildViewById, in the order the fields
   * are declared. Each result is cast to its local's type, so a view of another class under an ID
   * throws ClassCastException instead of counting as missing.
   */
  @NonNull
  public static ItemReceiveConvBubbleNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      // Order matters only for the error: if, say, frame_op is present but gif_and_photo_text_date
      // is not, id holds the second ID when the block is left, and none of the remaining
      // twenty-one lookups run.
      id = R.id.frame_op;
      FrameLayout frameOp = ViewBindings.findChildViewById(rootView, id);
      if (frameOp == null) {
        break missingId;
      }

      id = R.id.gif_and_photo_text_date;
      TextView gifAndPhotoTextDate = ViewBindings.findChildViewById(rootView, id);
      if (gifAndPhotoTextDate == null) {
        break missingId;
      }

      id = R.id.iv_dots;
      AppCompatImageView ivDots = ViewBindings.findChildViewById(rootView, id);
      if (ivDots == null) {
        break missingId;
      }

      id = R.id.iv_gif_and_photo;
      ImageView ivGifAndPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGifAndPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivReceivePhoto;
      SimpleDraweeView ivReceivePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivReceivePhoto == null) {
        break missingId;
      }

      id = R.id.lay_container;
      RelativeLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      id = R.id.lay_gif_photo;
      ConstraintLayout layGifPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layGifPhoto == null) {
        break missingId;
      }

      id = R.id.lay_photo;
      ConstraintLayout layPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layPhoto == null) {
        break missingId;
      }

      id = R.id.lay_text;
      ConstraintLayout layText = ViewBindings.findChildViewById(rootView, id);
      if (layText == null) {
        break missingId;
      }

      id = R.id.likedLabel;
      TextView likedLabel = ViewBindings.findChildViewById(rootView, id);
      if (likedLabel == null) {
        break missingId;
      }

      id = R.id.lytPhotosViews;
      ConstraintLayout lytPhotosViews = ViewBindings.findChildViewById(rootView, id);
      if (lytPhotosViews == null) {
        break missingId;
      }

      id = R.id.lytReceivedPhoto;
      LinearLayout lytReceivedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (lytReceivedPhoto == null) {
        break missingId;
      }

      id = R.id.lytTimeTOAgo;
      LinearLayout lytTimeTOAgo = ViewBindings.findChildViewById(rootView, id);
      if (lytTimeTOAgo == null) {
        break missingId;
      }

      id = R.id.pb_load_gif;
      CircularProgressIndicator pbLoadGif = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadGif == null) {
        break missingId;
      }

      id = R.id.photo_date;
      TextView photoDate = ViewBindings.findChildViewById(rootView, id);
      if (photoDate == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      SimpleDraweeView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.shield;
      ImageView shield = ViewBindings.findChildViewById(rootView, id);
      if (shield == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_text;
      TextView textText = ViewBindings.findChildViewById(rootView, id);
      if (textText == null) {
        break missingId;
      }

      id = R.id.timeStamp;
      TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      id = R.id.tv_reveal;
      TextView tvReveal = ViewBindings.findChildViewById(rootView, id);
      if (tvReveal == null) {
        break missingId;
      }

      id = R.id.tv_share_photos;
      TextView tvSharePhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePhotos == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, after all lookups, so a root of another type
      // passes every ID check and then fails with ClassCastException.
      return new ItemReceiveConvBubbleNewBinding((RelativeLayout) rootView, frameOp,
          gifAndPhotoTextDate, ivDots, ivGifAndPhoto, ivPhoto, ivReceivePhoto, layContainer,
          layGifPhoto, layPhoto, layText, likedLabel, lytPhotosViews, lytReceivedPhoto,
          lytTimeTOAgo, pbLoadGif, photoDate, profileImageView, shield, textDate, textText,
          timeStamp, tvReveal, tvSharePhotos);
    }
    // Reached only through a break, so id is the first missing one; getResourceName turns it into
    // a package:type/entry name for the message, and throws if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
