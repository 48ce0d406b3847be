/*
 * Wraps the inflated photo-editing layout, whose root is a NestedScrollView, and exposes each
 * required child view as a final public field. Both inflate overloads funnel into bind, which
 * finds every child by resource ID in a fixed order and passes them to the private constructor.
 * The first missing ID aborts with an exception, so a returned instance never holds a null field.
 * Unlike the edit-profile binding, every field here is a plain view found directly, with no nested
 * binding objects.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.torrevel.seekingarrangement.R;

public final class FragmentEditUploadedPhotoBinding implements ViewBinding {
  /**
   * The view passed to bind; bind casts it to NestedScrollView after all lookups succeed, so a
   * layout with a different root type fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The field name matches the ID bind looks up for it, R.id.LabelDescription, capital letter
   * included.
   */
  @NonNull
  public final TextView LabelDescription;

  @NonNull
  public final RelativeLayout btnDeletePhoto;

  @NonNull
  public final RelativeLayout btnMakePrivatePhoto;

  @NonNull
  public final RelativeLayout btnPrimaryAndRotatePhoto;

  @NonNull
  public final MaterialButton cancelAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPrimaryAndRotate;

  @NonNull
  public final ImageView ivPrivate;

  @NonNull
  public final ImageView ivUserPrivatePhoto;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final LinearLayoutCompat layActions;

  @NonNull
  public final LinearLayout lytAction;

  @NonNull
  public final SwitchCompat makePrivatePhoto;

  @NonNull
  public final RelativeLayout primaryActions;

  @NonNull
  public final TextView primaryPhoto;

  @NonNull
  public final SimpleDraweeView profilePhotoView;

  @NonNull
  public final MaterialButton saveAction;

  @NonNull
  public final MaterialTextView tvPrimaryAndRotate;

  @NonNull
  public final MaterialTextView tvPrivatePhotoLabel;

  /**
   * Private, so instances come only from bind. Many parameters share a type, such as the two
   * MaterialButtons, the ImageViews and the RelativeLayouts, so only the argument order in bind's
   * call keeps each field paired with its own view.
   */
  private FragmentEditUploadedPhotoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView LabelDescription, @NonNull RelativeLayout btnDeletePhoto,
      @NonNull RelativeLayout btnMakePrivatePhoto,
      @NonNull RelativeLayout btnPrimaryAndRotatePhoto, @NonNull MaterialButton cancelAction,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivPrimaryAndRotate,
      @NonNull ImageView ivPrivate, @NonNull ImageView ivUserPrivatePhoto,
      @NonNull TextView labelTitle, @NonNull LinearLayoutCompat layActions,
      @NonNull LinearLayout lytAction, @NonNull SwitchCompat makePrivatePhoto,
      @NonNull RelativeLayout primaryActions, @NonNull TextView primaryPhoto,
      @NonNull SimpleDraweeView profilePhotoView, @NonNull MaterialButton saveAction,
      @NonNull MaterialTextView tvPrimaryAndRotate,
      @NonNull MaterialTextView tvPrivatePhotoLabel) {
    this.rootView = rootView;
    this.LabelDescription = LabelDescription;
    this.btnDeletePhoto = btnDeletePhoto;
    this.btnMakePrivatePhoto = btnMakePrivatePhoto;
    this.btnPrimaryAndRotatePhoto = btnPrimaryAndRotatePhoto;
    this.cancelAction = cancelAction;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivPrimaryAndRotate = ivPrimaryAndRotate;
    this.ivPrivate = ivPrivate;
    this.ivUserPrivatePhoto = ivUserPrivatePhoto;
    this.labelTitle = labelTitle;
    this.layActions = layActions;
    this.lytAction = lytAction;
    this.makePrivatePhoto = makePrivatePhoto;
    this.primaryActions = primaryActions;
    this.primaryPhoto = primaryPhoto;
    this.profilePhotoView = profilePhotoView;
    this.saveAction = saveAction;
    this.tvPrimaryAndRotate = tvPrimaryAndRotate;
    this.tvPrivatePhotoLabel = tvPrivatePhotoLabel;
  }

  /**
   * Typed as NestedScrollView so callers can use its scrolling methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attachment; the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentEditUploadedPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUploadedPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent;
    // parent, if given, only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_edit_uploaded_photo, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here, before any
    // lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUploadedPhotoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each ID is stored in id before its lookup, so breaking out of this block leaves the failed
    // lookup's ID for the message below.
    missingId: {
      id = R.id.LabelDescription;
      // findChildViewById returns null for an absent ID. Its generic return type means a view of
      // the wrong class under this ID fails with a ClassCastException rather than being reported
      // as missing.
      TextView LabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (LabelDescription == null) {
        break missingId;
      }

      // Checks run in declared order: if btnDeletePhoto and ivBack were both absent, only
      // btnDeletePhoto would be named.
      id = R.id.btnDeletePhoto;
      RelativeLayout btnDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePhoto == null) {
        break missingId;
      }

      id = R.id.btnMakePrivatePhoto;
      RelativeLayout btnMakePrivatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnMakePrivatePhoto == null) {
        break missingId;
      }

      id = R.id.btnPrimaryAndRotatePhoto;
      RelativeLayout btnPrimaryAndRotatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimaryAndRotatePhoto == null) {
        break missingId;
      }

      id = R.id.cancelAction;
      MaterialButton cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPrimaryAndRotate;
      ImageView ivPrimaryAndRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimaryAndRotate == null) {
        break missingId;
      }

      id = R.id.ivPrivate;
      ImageView ivPrivate = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivate == null) {
        break missingId;
      }

      id = R.id.ivUserPrivatePhoto;
      ImageView ivUserPrivatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPrivatePhoto == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layActions;
      LinearLayoutCompat layActions = ViewBindings.findChildViewById(rootView, id);
      if (layActions == null) {
        break missingId;
      }

      id = R.id.lytAction;
      LinearLayout lytAction = ViewBindings.findChildViewById(rootView, id);
      if (lytAction == null) {
        break missingId;
      }

      id = R.id.makePrivatePhoto;
      SwitchCompat makePrivatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (makePrivatePhoto == null) {
        break missingId;
      }

      id = R.id.primaryActions;
      RelativeLayout primaryActions = ViewBindings.findChildViewById(rootView, id);
      if (primaryActions == null) {
        break missingId;
      }

      id = R.id.primaryPhoto;
      TextView primaryPhoto = ViewBindings.findChildViewById(rootView, id);
      if (primaryPhoto == null) {
        break missingId;
      }

      id = R.id.profilePhotoView;
      SimpleDraweeView profilePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoView == null) {
        break missingId;
      }

      id = R.id.saveAction;
      MaterialButton saveAction = ViewBindings.findChildViewById(rootView, id);
      if (saveAction == null) {
        break missingId;
      }

      id = R.id.tvPrimaryAndRotate;
      MaterialTextView tvPrimaryAndRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryAndRotate == null) {
        break missingId;
      }

      id = R.id.tvPrivatePhotoLabel;
      MaterialTextView tvPrivatePhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivatePhotoLabel == null) {
        break missingId;
      }

      // Reached only once every lookup has succeeded; the cast of rootView is the last check.
      return new FragmentEditUploadedPhotoBinding((NestedScrollView) rootView, LabelDescription,
          btnDeletePhoto, btnMakePrivatePhoto, btnPrimaryAndRotatePhoto, cancelAction, ivBack,
          ivDelete, ivPrimaryAndRotate, ivPrivate, ivUserPrivatePhoto, labelTitle, layActions,
          lytAction, makePrivatePhoto, primaryActions, primaryPhoto, profilePhotoView, saveAction,
          tvPrimaryAndRotate, tvPrivatePhotoLabel);
    }
    // Resolves to the "package:type/entry" form; for a missing saveAction the message ends in
    // "com.torrevel.seekingarrangement:id/saveAction". It throws Resources.NotFoundException if
    // id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than null keeps the @NonNull contract shared by bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
