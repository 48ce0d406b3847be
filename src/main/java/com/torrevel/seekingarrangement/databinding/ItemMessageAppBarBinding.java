/*
 * Inflates or wraps the item_message_app_bar layout and exposes its required children as typed
 * final fields, among them an EditText, a Spinner and two ShapeableImageViews. Both inflate
 * overloads delegate to bind, which returns a binding only after finding every child. If a child
 * is absent, bind throws an exception naming its id.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.torrevel.seekingarrangement.R;

public final class ItemMessageAppBarBinding implements ViewBinding {
  /**
   * This is the root handed to bind and returned by getRoot. It is always a ConstraintLayout,
   * because bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtTextSearch;

  @NonNull
  public final ShapeableImageView icSearch;

  @NonNull
  public final ShapeableImageView ivFiltered;

  @NonNull
  public final ImageView ivSearchEdit;

  @NonNull
  public final RelativeLayout lytFilter;

  @NonNull
  public final Spinner spinnerFiltered;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemMessageAppBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtTextSearch, @NonNull ShapeableImageView icSearch,
      @NonNull ShapeableImageView ivFiltered, @NonNull ImageView ivSearchEdit,
      @NonNull RelativeLayout lytFilter, @NonNull Spinner spinnerFiltered,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.edtTextSearch = edtTextSearch;
    this.icSearch = icSearch;
    this.ivFiltered = ivFiltered;
    this.ivSearchEdit = ivSearchEdit;
    this.lytFilter = lytFilter;
    this.spinnerFiltered = spinnerFiltered;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not converted to layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the new root, not the parent, is returned and passed to bind. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_message_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAppBarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's id. The return
    // is skipped and control reaches the throw.
    missingId: {
      id = R.id.edtTextSearch;
      EditText edtTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtTextSearch == null) {
        break missingId;
      }

      id = R.id.icSearch;
      ShapeableImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.ivFiltered;
      ShapeableImageView ivFiltered = ViewBindings.findChildViewById(rootView, id);
      if (ivFiltered == null) {
        break missingId;
      }

      id = R.id.ivSearchEdit;
      ImageView ivSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchEdit == null) {
        break missingId;
      }

      id = R.id.lytFilter;
      RelativeLayout lytFilter = ViewBindings.findChildViewById(rootView, id);
      if (lytFilter == null) {
        break missingId;
      }

      id = R.id.spinnerFiltered;
      Spinner spinnerFiltered = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFiltered == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only when all lookups succeeded. The cast throws ClassCastException for a root that
      // is not a ConstraintLayout.
      return new ItemMessageAppBarBinding((ConstraintLayout) rootView, edtTextSearch, icSearch,
          ivFiltered, ivSearchEdit, lytFilter, spinnerFiltered, tvTitle);
    }
    // Resolves the failing id to a name of the form package:id/entry. For example, if
    // spinnerFiltered were absent, the name would end in id/spinnerFiltered.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
