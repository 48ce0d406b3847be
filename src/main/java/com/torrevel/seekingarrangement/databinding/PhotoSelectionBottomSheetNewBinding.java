/*
 * Binds the photo_selection_bottom_sheet_new layout, whose root is a NestedScrollView, to twelve
 * typed view fields. Callers either inflate the layout through one of the inflate overloads or
 * hand an existing view to bind, and both routes end in the same lookup sequence. That sequence
 * checks the IDs in the order the fields are declared. It returns an immutable binding only when
 * every ID is found, and otherwise reports the first missing one. Unlike the sibling bindings,
 * this class has no parent alias for the root, so the scroll view is reachable only through
 * getRoot.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class PhotoSelectionBottomSheetNewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addNewPhotoLabel;

  /**
   * Typed as TextView despite its name, so the layout must declare a TextView or subclass under
   * this ID, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnAskMorePhoto;

  @NonNull
  public final Button buttonAddPrivatePhoto;

  /**
   * A LinearLayout container rather than a Button; whatever acts as the button lives inside it,
   * and click handling must be set on this container or its children.
   */
  @NonNull
  public final LinearLayout buttonAddPublicPhoto;

  /**
   * Typed as plain View, so any widget under this ID satisfies the lookup; only its presence is
   * enforced.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTwo;

  /**
   * bind only locates this list; no adapter or layout manager is set anywhere in this class.
   */
  @NonNull
  public final RecyclerView gridExamples;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvExamplesDesc;

  @NonNull
  public final TextView tvPrivatePhotoTip;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView uploadPhotosLabel;

  private PhotoSelectionBottomSheetNewBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addNewPhotoLabel, @NonNull TextView btnAskMorePhoto,
      @NonNull Button buttonAddPrivatePhoto, @NonNull LinearLayout buttonAddPublicPhoto,
      @NonNull View divider, @NonNull View dividerTwo, @NonNull RecyclerView gridExamples,
      @NonNull ImageView ivClose, @NonNull TextView tvExamplesDesc,
      @NonNull TextView tvPrivatePhotoTip, @NonNull TextView tvTips,
      @NonNull TextView uploadPhotosLabel) {
    this.rootView = rootView;
    this.addNewPhotoLabel = addNewPhotoLabel;
    this.btnAskMorePhoto = btnAskMorePhoto;
    this.buttonAddPrivatePhoto = buttonAddPrivatePhoto;
    this.buttonAddPublicPhoto = buttonAddPublicPhoto;
    this.divider = divider;
    this.dividerTwo = dividerTwo;
    this.gridExamples = gridExamples;
    this.ivClose = ivClose;
    this.tvExamplesDesc = tvExamplesDesc;
    this.tvPrivatePhotoTip = tvPrivatePhotoTip;
    this.tvTips = tvTips;
    this.uploadPhotosLabel = uploadPhotosLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSelectionBottomSheetNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached, with no parent to supply layout params; the caller decides
    // where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSelectionBottomSheetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; if attachToParent is true, parent must be non-null or
    // addView below throws.
    View root = inflater.inflate(R.layout.photo_selection_bottom_sheet_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSelectionBottomSheetNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // The lookups run in field order, so when several IDs are absent only the earliest is
      // reported, for example addNewPhotoLabel before uploadPhotosLabel.
      id = R.id.addNewPhotoLabel;
      TextView addNewPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (addNewPhotoLabel == null) {
        break missingId;
      }

      id = R.id.btnAskMorePhoto;
      TextView btnAskMorePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAskMorePhoto == null) {
        break missingId;
      }

      id = R.id.buttonAddPrivatePhoto;
      // The generic lookup casts on assignment, so a non-Button view under this ID fails with
      // ClassCastException instead of the missing-view error.
      Button buttonAddPrivatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPrivatePhoto == null) {
        break missingId;
      }

      id = R.id.buttonAddPublicPhoto;
      LinearLayout buttonAddPublicPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPublicPhoto == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.gridExamples;
      RecyclerView gridExamples = ViewBindings.findChildViewById(rootView, id);
      if (gridExamples == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvExamplesDesc;
      TextView tvExamplesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExamplesDesc == null) {
        break missingId;
      }

      id = R.id.tvPrivatePhotoTip;
      TextView tvPrivatePhotoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivatePhotoTip == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.uploadPhotosLabel;
      TextView uploadPhotosLabel = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotosLabel == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups succeed, so a root that is not a
      // NestedScrollView surfaces here as ClassCastException.
      return new PhotoSelectionBottomSheetNewBinding((NestedScrollView) rootView, addNewPhotoLabel,
          btnAskMorePhoto, buttonAddPrivatePhoto, buttonAddPublicPhoto, divider, dividerTwo,
          gridExamples, ivClose, tvExamplesDesc, tvPrivatePhotoTip, tvTips, uploadPhotosLabel);
    }
    // id still holds the last ID assigned before the break, which is exactly the first one that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
