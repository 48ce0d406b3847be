/*
 * Binds the views of the edit-photo layout to typed fields, so callers don't repeat id lookups.
 * Either inflate overload builds the view tree and hands it to bind. bind finds every required
 * child by id in a fixed order and only then calls the private constructor; if any child is absent
 * it throws rather than returning a partial object. The root is a NestedScrollView returned by
 * getRoot, and every field is final, so one instance stays tied to the tree it was bound against.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class EditPhotoFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it was given to this type, so a root of any other
   * class fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView LabelDescription;

  @NonNull
  public final MaterialButton cancelAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final LinearLayoutCompat layActions;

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

  private EditPhotoFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView LabelDescription, @NonNull MaterialButton cancelAction,
      @NonNull ImageView ivBack, @NonNull TextView labelTitle,
      @NonNull LinearLayoutCompat layActions, @NonNull SwitchCompat makePrivatePhoto,
      @NonNull RelativeLayout primaryActions, @NonNull TextView primaryPhoto,
      @NonNull SimpleDraweeView profilePhotoView, @NonNull MaterialButton saveAction) {
    this.rootView = rootView;
    this.LabelDescription = LabelDescription;
    this.cancelAction = cancelAction;
    this.ivBack = ivBack;
    this.labelTitle = labelTitle;
    this.layActions = layActions;
    this.makePrivatePhoto = makePrivatePhoto;
    this.primaryActions = primaryActions;
    this.primaryPhoto = primaryPhoto;
    this.profilePhotoView = profilePhotoView;
    this.saveAction = saveAction;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree is not attached anywhere and its root layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is still passed so the root gets layout parameters
    // that fit that container, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.edit_photo_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPhotoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so on a break id still names the view just missed. For
    // example, if only cancelAction is absent, LabelDescription is found, id becomes
    // R.id.cancelAction, and the block is left holding that value.
    missingId: {
      id = R.id.LabelDescription;
      TextView LabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (LabelDescription == null) {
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

      return new EditPhotoFragmentBinding((NestedScrollView) rootView, LabelDescription,
          cancelAction, ivBack, labelTitle, layActions, makePrivatePhoto, primaryActions,
          primaryPhoto, profilePhotoView, saveAction);
    }
    // getResourceName turns the saved id into its full package:id/entry name, so the message names
    // the exact missing view, such as one ending in id/cancelAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
