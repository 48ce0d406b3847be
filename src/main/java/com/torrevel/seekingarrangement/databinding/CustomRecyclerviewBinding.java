/*
 * Binds the custom_recyclerview layout, which holds a title and a RecyclerView under a
 * ConstraintLayout root, and exposes them as typed fields. inflate creates the tree and hands it
 * to bind. bind takes the root as the parent field, then finds rvAdvanceFilter and tvTitle by id.
 * If either is missing, it throws a NullPointerException with the resource name of the first one
 * not found.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.torrevel.seekingarrangement.R;

public final class CustomRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView rvAdvanceFilter;

  @NonNull
  public final MaterialTextView tvTitle;

  private CustomRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parent, @NonNull RecyclerView rvAdvanceFilter,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.parent = parent;
    this.rvAdvanceFilter = rvAdvanceFilter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No container, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRecyclerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id names the view that was not found; the RecyclerView is checked before the
    // title.
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-id check.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.rvAdvanceFilter;
      RecyclerView rvAdvanceFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvanceFilter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CustomRecyclerviewBinding((ConstraintLayout) rootView, parent, rvAdvanceFilter,
          tvTitle);
    }
    // A resource name ending in id/tvTitle, for example, makes the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
