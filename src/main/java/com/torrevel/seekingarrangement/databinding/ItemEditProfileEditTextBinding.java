/*
 * Gives callers typed access to the views of an edit-profile row layout, so they don't have to
 * call findViewById repeatedly. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required view by id, in field order, and hands them all to the private
 * constructor. bind can also wrap a view that was inflated elsewhere. The instance holds only
 * these final references, and getRoot returns the same ConstraintLayout that is exposed as
 * lytParent.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.torrevel.seekingarrangement.R;

public final class ItemEditProfileEditTextBinding implements ViewBinding {
  /**
   * The root returned by getRoot. The field is private, but the same object is public as
   * lytParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtLabel;

  @NonNull
  public final ImageView ivEndImage;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout lytModerationError;

  @NonNull
  public final LinearLayout lytOtherLocations;

  /**
   * This is not a child lookup. bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final MaterialTextView tvLabel;

  @NonNull
  public final TextView tvModerationError;

  @NonNull
  public final TextView tvRemoveLocation;

  @NonNull
  public final TextView tvSetPrimary;

  @NonNull
  public final TextView tvTextCount;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ItemEditProfileEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtLabel, @NonNull ImageView ivEndImage, @NonNull ImageView ivLock,
      @NonNull LinearLayout lytModerationError, @NonNull LinearLayout lytOtherLocations,
      @NonNull ConstraintLayout lytParent, @NonNull TextView tvError,
      @NonNull MaterialTextView tvLabel, @NonNull TextView tvModerationError,
      @NonNull TextView tvRemoveLocation, @NonNull TextView tvSetPrimary,
      @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.edtLabel = edtLabel;
    this.ivEndImage = ivEndImage;
    this.ivLock = ivLock;
    this.lytModerationError = lytModerationError;
    this.lytOtherLocations = lytOtherLocations;
    this.lytParent = lytParent;
    this.tvError = tvError;
    this.tvLabel = tvLabel;
    this.tvModerationError = tvModerationError;
    this.tvRemoveLocation = tvRemoveLocation;
    this.tvSetPrimary = tvSetPrimary;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditProfileEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent-generated layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditProfileEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens below, which means root is always the inflated layout and never the parent.
    View root = inflater.inflate(R.layout.item_edit_profile_edit_text, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditProfileEditTextBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that failed.
    // For example, if edtLabel and ivEndImage are found but ivLock is not, id is R.id.ivLock when
    // control reaches the throw, and no later view is checked.
    missingId: {
      id = R.id.edtLabel;
      EditText edtLabel = ViewBindings.findChildViewById(rootView, id);
      if (edtLabel == null) {
        break missingId;
      }

      id = R.id.ivEndImage;
      ImageView ivEndImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEndImage == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.lytModerationError;
      LinearLayout lytModerationError = ViewBindings.findChildViewById(rootView, id);
      if (lytModerationError == null) {
        break missingId;
      }

      id = R.id.lytOtherLocations;
      LinearLayout lytOtherLocations = ViewBindings.findChildViewById(rootView, id);
      if (lytOtherLocations == null) {
        break missingId;
      }

      // The root is cast rather than searched for. This throws ClassCastException if the root is
      // not a ConstraintLayout, and it makes lytParent the same object as rootView.
      ConstraintLayout lytParent = (ConstraintLayout) rootView;

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      MaterialTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvModerationError;
      TextView tvModerationError = ViewBindings.findChildViewById(rootView, id);
      if (tvModerationError == null) {
        break missingId;
      }

      id = R.id.tvRemoveLocation;
      TextView tvRemoveLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveLocation == null) {
        break missingId;
      }

      id = R.id.tvSetPrimary;
      TextView tvSetPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPrimary == null) {
        break missingId;
      }

      id = R.id.tvTextCount;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ItemEditProfileEditTextBinding((ConstraintLayout) rootView, edtLabel, ivEndImage,
          ivLock, lytModerationError, lytOtherLocations, lytParent, tvError, tvLabel,
          tvModerationError, tvRemoveLocation, tvSetPrimary, tvTextCount);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
