/*
 * Gives typed access to the views of the fragment_photo_upload_sheet_dialog layout, so callers use
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands it
 * to bind; bind can also be called directly on a tree the caller already has. bind resolves ten
 * child ids in a fixed order and passes them, together with the root cast to ConstraintLayout, to
 * the private constructor, so every public field is set once and then stays final. The first id it
 * cannot find ends the lookups and raises an exception that names that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class FragmentPhotoUploadSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueUploadPhotos;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout lytBar;

  @NonNull
  public final ConstraintLayout lytHeader;

  @NonNull
  public final View lytView;

  @NonNull
  public final RecyclerView photoGrid;

  @NonNull
  public final TextView tvHeadLinePhotoLimit;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView uploadPhotosLabel;

  private FragmentPhotoUploadSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueUploadPhotos, @NonNull View divider,
      @NonNull ImageView ivClose, @NonNull RelativeLayout lytBar,
      @NonNull ConstraintLayout lytHeader, @NonNull View lytView, @NonNull RecyclerView photoGrid,
      @NonNull TextView tvHeadLinePhotoLimit, @NonNull TextView tvPhotoCount,
      @NonNull TextView uploadPhotosLabel) {
    this.rootView = rootView;
    this.continueUploadPhotos = continueUploadPhotos;
    this.divider = divider;
    this.ivClose = ivClose;
    this.lytBar = lytBar;
    this.lytHeader = lytHeader;
    this.lytView = lytView;
    this.photoGrid = photoGrid;
    this.tvHeadLinePhotoLimit = tvHeadLinePhotoLimit;
    this.tvPhotoCount = tvPhotoCount;
    this.uploadPhotosLabel = uploadPhotosLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoUploadSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoUploadSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the root is added by hand below. The inflater can still use
    // parent for layout params, and bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_photo_upload_sheet_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoUploadSheetDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed, so
    // the code after the block can name it. The return inside is reached only when all ten lookups
    // succeed.
    missingId: {
      // Order decides what is reported. If both divider and ivClose are absent, id is R.id.divider
      // when the block is left, so only divider appears in the message.
      id = R.id.continueUploadPhotos;
      MaterialButton continueUploadPhotos = ViewBindings.findChildViewById(rootView, id);
      if (continueUploadPhotos == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lytBar;
      RelativeLayout lytBar = ViewBindings.findChildViewById(rootView, id);
      if (lytBar == null) {
        break missingId;
      }

      id = R.id.lytHeader;
      ConstraintLayout lytHeader = ViewBindings.findChildViewById(rootView, id);
      if (lytHeader == null) {
        break missingId;
      }

      id = R.id.lytView;
      View lytView = ViewBindings.findChildViewById(rootView, id);
      if (lytView == null) {
        break missingId;
      }

      id = R.id.photoGrid;
      RecyclerView photoGrid = ViewBindings.findChildViewById(rootView, id);
      if (photoGrid == null) {
        break missingId;
      }

      id = R.id.tvHeadLinePhotoLimit;
      TextView tvHeadLinePhotoLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadLinePhotoLimit == null) {
        break missingId;
      }

      id = R.id.tvPhotoCount;
      TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.uploadPhotosLabel;
      TextView uploadPhotosLabel = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotosLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root fails here
      // with ClassCastException.
      return new FragmentPhotoUploadSheetDialogBinding((ConstraintLayout) rootView,
          continueUploadPhotos, divider, ivClose, lytBar, lytHeader, lytView, photoGrid,
          tvHeadLinePhotoLimit, tvPhotoCount, uploadPhotosLabel);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
