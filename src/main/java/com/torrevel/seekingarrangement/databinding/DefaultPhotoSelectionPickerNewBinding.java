/*
 * Holds typed references for the default_photo_selection_picker_new layout: a ConstraintLayout
 * with cancel and set-profile-photo buttons, a photo library grid and related labels. Callers get
 * it through inflate, which inflates and then calls bind, or by passing an existing root to bind.
 * bind checks eight children by id in a fixed order and throws a NullPointerException naming the
 * first missing one. mainParent needs no lookup because it is the root itself.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.customviews.ExpandableGridView;

public final class DefaultPhotoSelectionPickerNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final RelativeLayout libLayout;

  /**
   * The grid is the app's own ExpandableGridView type; the lookup fails with ClassCastException if
   * the view with this id is of another class.
   */
  @NonNull
  public final ExpandableGridView listLibrary;

  @NonNull
  public final ConstraintLayout mainParent;

  @NonNull
  public final MaterialButton setProfilePhoto;

  @NonNull
  public final TextView tvNoPhotos;

  @NonNull
  public final TextView tvPhotoLibrary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  private DefaultPhotoSelectionPickerNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull RelativeLayout libLayout,
      @NonNull ExpandableGridView listLibrary, @NonNull ConstraintLayout mainParent,
      @NonNull MaterialButton setProfilePhoto, @NonNull TextView tvNoPhotos,
      @NonNull TextView tvPhotoLibrary, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.libLayout = libLayout;
    this.listLibrary = listLibrary;
    this.mainParent = mainParent;
    this.setProfilePhoto = setProfilePhoto;
    this.tvNoPhotos = tvNoPhotos;
    this.tvPhotoLibrary = tvPhotoLibrary;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultPhotoSelectionPickerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultPhotoSelectionPickerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; with attachToRoot false the inflater returns the
    // layout root, which bind requires. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.default_photo_selection_picker_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultPhotoSelectionPickerNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; the first one that returns null breaks out with id still set to
    // its value.
    missingId: {
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.libLayout;
      RelativeLayout libLayout = ViewBindings.findChildViewById(rootView, id);
      if (libLayout == null) {
        break missingId;
      }

      id = R.id.listLibrary;
      ExpandableGridView listLibrary = ViewBindings.findChildViewById(rootView, id);
      if (listLibrary == null) {
        break missingId;
      }

      // This is the root itself, cast rather than searched, so it needs no id check and cannot
      // cause a missing-id failure.
      ConstraintLayout mainParent = (ConstraintLayout) rootView;

      id = R.id.setProfilePhoto;
      MaterialButton setProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (setProfilePhoto == null) {
        break missingId;
      }

      id = R.id.tvNoPhotos;
      TextView tvNoPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPhotos == null) {
        break missingId;
      }

      id = R.id.tvPhotoLibrary;
      TextView tvPhotoLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoLibrary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root is cast again for the private field and is the same
      // object as mainParent.
      return new DefaultPhotoSelectionPickerNewBinding((ConstraintLayout) rootView, buttonCancel,
          libLayout, listLibrary, mainParent, setProfilePhoto, tvNoPhotos, tvPhotoLibrary, tvTitle,
          viewDivider);
    }
    // getResourceName turns the stored id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
