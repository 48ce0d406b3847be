/*
 * Wraps the inflated item_send_conv_new layout with a RelativeLayout root and final typed
 * references to twenty-one child views, among them a SimpleDraweeView. Both inflate overloads
 * build the tree and pass it to bind. bind resolves each child by id in a fixed order and calls
 * the private constructor only when every lookup succeeded, so no public field of a returned
 * instance is null. Binding stops at the first missing id with a NullPointerException naming it.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemSendConvNewBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to RelativeLayout; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageButtonLock;

  @NonNull
  public final ImageView imageRead;

  @NonNull
  public final AppCompatImageView ivDots;

  @NonNull
  public final ImageView ivGifAndPhoto;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Typed as SimpleDraweeView, so the view with this id in the layout must be of that class, not a
   * plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView ivSendPhoto;

  @NonNull
  public final RelativeLayout layContainer;

  @NonNull
  public final ConstraintLayout layGifPhoto;

  @NonNull
  public final ConstraintLayout layPhoto;

  @NonNull
  public final TextView likedLabel;

  @NonNull
  public final ConstraintLayout lytSendTextMessage;

  @NonNull
  public final LinearLayout lytSenderPhoto;

  @NonNull
  public final LinearLayout lytTimeTOAgo;

  @NonNull
  public final CircularProgressIndicator pbLoader;

  @NonNull
  public final TextView photoDate;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDates;

  @NonNull
  public final TextView textRead;

  @NonNull
  public final TextView textText;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final ConstraintLayout viewBottom;

  /**
   * Only bind calls this, after all lookups passed. Many parameters share a type, such as the
   * seven TextViews and four ConstraintLayouts, so the argument order must match the call at the
   * end of bind; a swap would compile silently and bind fields to the wrong views.
   */
  private ItemSendConvNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageButtonLock, @NonNull ImageView imageRead,
      @NonNull AppCompatImageView ivDots, @NonNull ImageView ivGifAndPhoto,
      @NonNull ImageView ivPhoto, @NonNull SimpleDraweeView ivSendPhoto,
      @NonNull RelativeLayout layContainer, @NonNull ConstraintLayout layGifPhoto,
      @NonNull ConstraintLayout layPhoto, @NonNull TextView likedLabel,
      @NonNull ConstraintLayout lytSendTextMessage, @NonNull LinearLayout lytSenderPhoto,
      @NonNull LinearLayout lytTimeTOAgo, @NonNull CircularProgressIndicator pbLoader,
      @NonNull TextView photoDate, @NonNull TextView textDate, @NonNull TextView textDates,
      @NonNull TextView textRead, @NonNull TextView textText, @NonNull TextView timeStamp,
      @NonNull ConstraintLayout viewBottom) {
    this.rootView = rootView;
    this.imageButtonLock = imageButtonLock;
    this.imageRead = imageRead;
    this.ivDots = ivDots;
    this.ivGifAndPhoto = ivGifAndPhoto;
    this.ivPhoto = ivPhoto;
    this.ivSendPhoto = ivSendPhoto;
    this.layContainer = layContainer;
    this.layGifPhoto = layGifPhoto;
    this.layPhoto = layPhoto;
    this.likedLabel = likedLabel;
    this.lytSendTextMessage = lytSendTextMessage;
    this.lytSenderPhoto = lytSenderPhoto;
    this.lytTimeTOAgo = lytTimeTOAgo;
    this.pbLoader = pbLoader;
    this.photoDate = photoDate;
    this.textDate = textDate;
    this.textDates = textDates;
    this.textRead = textRead;
    this.textText = textText;
    this.timeStamp = timeStamp;
    this.viewBottom = viewBottom;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so layout params declared on the XML root are not applied and
   * the view is left unattached.
   */
  @NonNull
  public static ItemSendConvNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendConvNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the layout's own root instead of the parent,
    // which bind needs, while the parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_send_conv_new, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it. The view
    // is added before bind, so it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for trees built by inflate or inflated elsewhere from this layout. findChildViewById
   * searches within rootView's children and never returns rootView itself.
   */
  @NonNull
  public static ItemSendConvNewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so the exception names the first missing view in this
      // order. For example, if the first fourteen are found and photo_date is missing, id holds
      // photo_date's id at the break, and the last six lookups are skipped.
      id = R.id.image_button_lock;
      ImageView imageButtonLock = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonLock == null) {
        break missingId;
      }

      id = R.id.image_read;
      ImageView imageRead = ViewBindings.findChildViewById(rootView, id);
      if (imageRead == null) {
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

      id = R.id.ivSendPhoto;
      // The lookup's generic result is cast to SimpleDraweeView on assignment, so a view of
      // another class under this id throws a ClassCastException here instead of the missing-view
      // exception.
      SimpleDraweeView ivSendPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSendPhoto == null) {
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

      id = R.id.likedLabel;
      TextView likedLabel = ViewBindings.findChildViewById(rootView, id);
      if (likedLabel == null) {
        break missingId;
      }

      id = R.id.lytSendTextMessage;
      ConstraintLayout lytSendTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (lytSendTextMessage == null) {
        break missingId;
      }

      id = R.id.lytSenderPhoto;
      LinearLayout lytSenderPhoto = ViewBindings.findChildViewById(rootView, id);
      if (lytSenderPhoto == null) {
        break missingId;
      }

      id = R.id.lytTimeTOAgo;
      LinearLayout lytTimeTOAgo = ViewBindings.findChildViewById(rootView, id);
      if (lytTimeTOAgo == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      CircularProgressIndicator pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.photo_date;
      TextView photoDate = ViewBindings.findChildViewById(rootView, id);
      if (photoDate == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      // text_dates is a separate id from text_date above; both must exist, and each fills its own
      // field.
      id = R.id.text_dates;
      TextView textDates = ViewBindings.findChildViewById(rootView, id);
      if (textDates == null) {
        break missingId;
      }

      id = R.id.text_read;
      TextView textRead = ViewBindings.findChildViewById(rootView, id);
      if (textRead == null) {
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

      id = R.id.view_bottom;
      ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root cast comes last, so a root of
      // another type fails with a ClassCastException after the children were found.
      return new ItemSendConvNewBinding((RelativeLayout) rootView, imageButtonLock, imageRead,
          ivDots, ivGifAndPhoto, ivPhoto, ivSendPhoto, layContainer, layGifPhoto, layPhoto,
          likedLabel, lytSendTextMessage, lytSenderPhoto, lytTimeTOAgo, pbLoader, photoDate,
          textDate, textDates, textRead, textText, timeStamp, viewBottom);
    }
    // Only a break leads here, so id is the missing view's id; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
