/*
 * Wraps the inflated item_send_conv layout, whose root is a RelativeLayout, with final typed
 * references to thirteen child views. inflate builds the tree and hands it to bind. bind resolves
 * each child by id in a fixed order and calls the private constructor only once all are found, so
 * a returned instance holds no null view. The first missing id ends binding with a
 * NullPointerException instead.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torrevel.seekingarrangement.R;

public final class ItemSendConvBinding implements ViewBinding {
  /**
   * The object handed to bind, cast to RelativeLayout; getRoot is its only reader.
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

  @NonNull
  public final RelativeLayout layContainer;

  @NonNull
  public final ConstraintLayout layGifPhoto;

  @NonNull
  public final ConstraintLayout layPhoto;

  @NonNull
  public final CircularProgressIndicator pbLoader;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textRead;

  @NonNull
  public final TextView textText;

  @NonNull
  public final ConstraintLayout viewBottom;

  /**
   * Called only from bind with views already checked for null. Several parameters share a type
   * (ImageView, ConstraintLayout, TextView), so the order must match the call in bind; a swap
   * would compile but bind the wrong views.
   */
  private ItemSendConvBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageButtonLock, @NonNull ImageView imageRead,
      @NonNull AppCompatImageView ivDots, @NonNull ImageView ivGifAndPhoto,
      @NonNull ImageView ivPhoto, @NonNull RelativeLayout layContainer,
      @NonNull ConstraintLayout layGifPhoto, @NonNull ConstraintLayout layPhoto,
      @NonNull CircularProgressIndicator pbLoader, @NonNull TextView textDate,
      @NonNull TextView textRead, @NonNull TextView textText,
      @NonNull ConstraintLayout viewBottom) {
    this.rootView = rootView;
    this.imageButtonLock = imageButtonLock;
    this.imageRead = imageRead;
    this.ivDots = ivDots;
    this.ivGifAndPhoto = ivGifAndPhoto;
    this.ivPhoto = ivPhoto;
    this.layContainer = layContainer;
    this.layGifPhoto = layGifPhoto;
    this.layPhoto = layPhoto;
    this.pbLoader = pbLoader;
    this.textDate = textDate;
    this.textRead = textRead;
    this.textText = textText;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params from the XML root are not applied and the view is not attached
   * anywhere.
   */
  @NonNull
  public static ItemSendConvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendConvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, not the parent, while a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_send_conv, parent, false);
    // parent must be non-null here, since addView is called on it; the view is added before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches through findChildViewById, which looks inside each child of rootView and never
   * matches rootView itself.
   */
  @NonNull
  public static ItemSendConvBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order sets which id is reported. For example, if image_button_lock and image_read are
      // found but iv_dots is missing, id holds iv_dots' id at the break, and the remaining ten
      // lookups never run.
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

      id = R.id.pb_loader;
      CircularProgressIndicator pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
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

      id = R.id.view_bottom;
      ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. Casting the root comes last, so a root
      // that is not a RelativeLayout fails with a ClassCastException, not the missing-view
      // message.
      return new ItemSendConvBinding((RelativeLayout) rootView, imageButtonLock, imageRead, ivDots,
          ivGifAndPhoto, ivPhoto, layContainer, layGifPhoto, layPhoto, pbLoader, textDate, textRead,
          textText, viewBottom);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
