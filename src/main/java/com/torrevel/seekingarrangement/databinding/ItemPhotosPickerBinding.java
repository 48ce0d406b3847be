/*
 * Wraps the item_photos_picker layout, whose root must be a RelativeLayout, in an object with
 * eight typed view fields. inflate builds the view tree and hands it to bind. bind searches the
 * root's descendants for seven IDs in declaration order, reuses the root itself as
 * photoPickerView, and constructs the instance only if every lookup succeeded. The first failed
 * lookup ends the search with a NullPointerException carrying that ID's resource name.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torrevel.seekingarrangement.R;

public final class ItemPhotosPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addAPhoto;

  @NonNull
  public final AppCompatImageView addView;

  @NonNull
  public final RelativeLayout layEditPhoto;

  @NonNull
  public final FrameLayout layGradient;

  @NonNull
  public final RelativeLayout layPrimary;

  /**
   * Not a separate child: bind assigns it the root view, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout photoPickerView;

  @NonNull
  public final SimpleDraweeView profilePhotoView;

  @NonNull
  public final ImageView removePhoto;

  /**
   * Private, so instances come only from bind with every argument already checked.
   */
  private ItemPhotosPickerBinding(@NonNull RelativeLayout rootView, @NonNull TextView addAPhoto,
      @NonNull AppCompatImageView addView, @NonNull RelativeLayout layEditPhoto,
      @NonNull FrameLayout layGradient, @NonNull RelativeLayout layPrimary,
      @NonNull RelativeLayout photoPickerView, @NonNull SimpleDraweeView profilePhotoView,
      @NonNull ImageView removePhoto) {
    this.rootView = rootView;
    this.addAPhoto = addAPhoto;
    this.addView = addView;
    this.layEditPhoto = layEditPhoto;
    this.layGradient = layGradient;
    this.layPrimary = layPrimary;
    this.photoPickerView = photoPickerView;
    this.profilePhotoView = profilePhotoView;
    this.removePhoto = removePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout params from, so the root's own
   * layout attributes take effect only once the caller adds it to a parent.
   */
  @NonNull
  public static ItemPhotosPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching; a true attachToParent is handled below and then
   * needs a non-null parent.
   */
  @NonNull
  public static ItemPhotosPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photos_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in order. For example, if layGradient and removePhoto are both absent, the
   * search stops at layGradient and only that ID is reported.
   */
  @NonNull
  public static ItemPhotosPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addAPhoto;
      TextView addAPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addAPhoto == null) {
        break missingId;
      }

      id = R.id.addView;
      AppCompatImageView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.layEditPhoto;
      RelativeLayout layEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layEditPhoto == null) {
        break missingId;
      }

      id = R.id.layGradient;
      FrameLayout layGradient = ViewBindings.findChildViewById(rootView, id);
      if (layGradient == null) {
        break missingId;
      }

      id = R.id.layPrimary;
      RelativeLayout layPrimary = ViewBindings.findChildViewById(rootView, id);
      if (layPrimary == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the child search does not match the root's
      // own ID; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout photoPickerView = (RelativeLayout) rootView;

      id = R.id.profilePhotoView;
      SimpleDraweeView profilePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoView == null) {
        break missingId;
      }

      id = R.id.removePhoto;
      ImageView removePhoto = ViewBindings.findChildViewById(rootView, id);
      if (removePhoto == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views.
      return new ItemPhotosPickerBinding((RelativeLayout) rootView, addAPhoto, addView,
          layEditPhoto, layGradient, layPrimary, photoPickerView, profilePhotoView, removePhoto);
    }
    // id still holds the ID of the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
