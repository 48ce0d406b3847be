/*
 * Binds the item_photos_picker_new layout to eleven typed view fields on a final object. Each
 * inflate overload inflates the layout and passes the result to bind. bind searches beneath the
 * root for ten IDs in a fixed order, takes the root itself as photoPickerView, and constructs the
 * instance only when every view was found. The first missing ID stops the search and is reported
 * by name in a NullPointerException. A root that is not a RelativeLayout fails with a
 * ClassCastException instead.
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

public final class ItemPhotosPickerNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addView;

  @NonNull
  public final TextView inReviewView;

  @NonNull
  public final ImageView ivDenied;

  @NonNull
  public final ImageView ivEyes;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final FrameLayout layGradient;

  @NonNull
  public final RelativeLayout layPrimary;

  @NonNull
  public final ImageView menuPhoto;

  /**
   * Refers to the root view, not a child: bind fills it from the root by cast.
   */
  @NonNull
  public final RelativeLayout photoPickerView;

  @NonNull
  public final SimpleDraweeView profilePhotoView;

  @NonNull
  public final TextView tvDenied;

  /**
   * Private; only bind calls it, after each of the ten looked-up views has been checked against
   * null.
   */
  private ItemPhotosPickerNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addView, @NonNull TextView inReviewView,
      @NonNull ImageView ivDenied, @NonNull ImageView ivEyes, @NonNull ImageView ivInfo,
      @NonNull FrameLayout layGradient, @NonNull RelativeLayout layPrimary,
      @NonNull ImageView menuPhoto, @NonNull RelativeLayout photoPickerView,
      @NonNull SimpleDraweeView profilePhotoView, @NonNull TextView tvDenied) {
    this.rootView = rootView;
    this.addView = addView;
    this.inReviewView = inReviewView;
    this.ivDenied = ivDenied;
    this.ivEyes = ivEyes;
    this.ivInfo = ivInfo;
    this.layGradient = layGradient;
    this.layPrimary = layPrimary;
    this.menuPhoto = menuPhoto;
    this.photoPickerView = photoPickerView;
    this.profilePhotoView = profilePhotoView;
    this.tvDenied = tvDenied;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Gives the inflater no parent and no attach, so the caller owns placing the returned root.
   */
  @NonNull
  public static ItemPhotosPickerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached so parent contributes layout params only; attachToParent true then
   * needs parent to be non-null for addView.
   */
  @NonNull
  public static ItemPhotosPickerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photos_picker_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow a fixed order, so the reported ID is the earliest absent one. For example, if
   * ivEyes and tvDenied are both missing, the exception names ivEyes.
   */
  @NonNull
  public static ItemPhotosPickerNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any null result jump straight to the error path with id already set
    // to the failing ID.
    missingId: {
      id = R.id.addView;
      AppCompatImageView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.inReviewView;
      TextView inReviewView = ViewBindings.findChildViewById(rootView, id);
      if (inReviewView == null) {
        break missingId;
      }

      id = R.id.ivDenied;
      ImageView ivDenied = ViewBindings.findChildViewById(rootView, id);
      if (ivDenied == null) {
        break missingId;
      }

      id = R.id.ivEyes;
      ImageView ivEyes = ViewBindings.findChildViewById(rootView, id);
      if (ivEyes == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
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

      id = R.id.menuPhoto;
      ImageView menuPhoto = ViewBindings.findChildViewById(rootView, id);
      if (menuPhoto == null) {
        break missingId;
      }

      // A lookup would not find the root's own ID, because the search covers only descendants, so
      // the root is taken directly; a root of the wrong type throws ClassCastException here.
      RelativeLayout photoPickerView = (RelativeLayout) rootView;

      id = R.id.profilePhotoView;
      SimpleDraweeView profilePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoView == null) {
        break missingId;
      }

      id = R.id.tvDenied;
      TextView tvDenied = ViewBindings.findChildViewById(rootView, id);
      if (tvDenied == null) {
        break missingId;
      }

      // Reached only when all ten lookups produced views; rootView and photoPickerView are passed
      // as the same object.
      return new ItemPhotosPickerNewBinding((RelativeLayout) rootView, addView, inReviewView,
          ivDenied, ivEyes, ivInfo, layGradient, layPrimary, menuPhoto, photoPickerView,
          profilePhotoView, tvDenied);
    }
    // getResourceName maps the numeric ID to its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
