/*
 * Holds typed references for the default_photo_selection_picker_old layout under a RelativeLayout
 * root: a close icon, a plain set-profile-photo Button, the photo library grid and its labels.
 * inflate builds the tree unattached and passes it to bind; callers that already have a root call
 * bind directly. bind requires all eight children, looks them up in a fixed order, and throws a
 * NullPointerException with the resource name of the first one absent. No public field duplicates
 * the root, so getRoot is the only way to reach it.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.customviews.ExpandableGridView;

public final class DefaultPhotoSelectionPickerOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout libLayout;

  @NonNull
  public final ExpandableGridView listLibrary;

  /**
   * Typed as android.widget.Button, so any Button subclass with this id also satisfies the lookup.
   */
  @NonNull
  public final Button setProfilePhoto;

  @NonNull
  public final TextView tvNoPhotos;

  @NonNull
  public final TextView tvPhotoLibrary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  private DefaultPhotoSelectionPickerOldBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull RelativeLayout libLayout,
      @NonNull ExpandableGridView listLibrary, @NonNull Button setProfilePhoto,
      @NonNull TextView tvNoPhotos, @NonNull TextView tvPhotoLibrary, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.libLayout = libLayout;
    this.listLibrary = listLibrary;
    this.setProfilePhoto = setProfilePhoto;
    this.tvNoPhotos = tvNoPhotos;
    this.tvPhotoLibrary = tvPhotoLibrary;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultPhotoSelectionPickerOldBinding inflate(@NonNull LayoutInflater inflater) {
    // No container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultPhotoSelectionPickerOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return this layout's root; a true attachToParent then adds
    // it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.default_photo_selection_picker_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultPhotoSelectionPickerOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records id before searching, so a break leaves the missing view's id for the
    // message below.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.libLayout;
      RelativeLayout libLayout = ViewBindings.findChildViewById(rootView, id);
      if (libLayout == null) {
        break missingId;
      }

      id = R.id.listLibrary;
      // The grid must be the app's ExpandableGridView; a view of another class under this id fails
      // with ClassCastException.
      ExpandableGridView listLibrary = ViewBindings.findChildViewById(rootView, id);
      if (listLibrary == null) {
        break missingId;
      }

      id = R.id.setProfilePhoto;
      Button setProfilePhoto = ViewBindings.findChildViewById(rootView, id);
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

      // Every lookup succeeded; the root cast throws ClassCastException if the layout root is not
      // a RelativeLayout.
      return new DefaultPhotoSelectionPickerOldBinding((RelativeLayout) rootView, closeButton,
          libLayout, listLibrary, setProfilePhoto, tvNoPhotos, tvPhotoLibrary, tvTitle, viewDivider);
    }
    // The resource name replaces the bare integer so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
