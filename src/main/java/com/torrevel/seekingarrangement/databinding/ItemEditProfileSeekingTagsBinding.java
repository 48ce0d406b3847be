/*
 * Inflates the item_edit_profile_seeking_tags layout and binds its root ConstraintLayout, two text
 * views and a RecyclerView into final fields. It follows the same path as the other bindings here:
 * inflate, then bind, then the private constructor.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class ItemEditProfileSeekingTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView LabelDescription;

  @NonNull
  public final TextView labelTitle;

  /**
   * The root view itself, cast in bind; nvParent, rootView and getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout nvParent;

  /**
   * Only the reference is held; bind attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView seekingTags;

  private ItemEditProfileSeekingTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView LabelDescription, @NonNull TextView labelTitle,
      @NonNull ConstraintLayout nvParent, @NonNull RecyclerView seekingTags) {
    this.rootView = rootView;
    this.LabelDescription = LabelDescription;
    this.labelTitle = labelTitle;
    this.nvParent = nvParent;
    this.seekingTags = seekingTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditProfileSeekingTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditProfileSeekingTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout's own root; attachToParent true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.item_edit_profile_seeking_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditProfileSeekingTagsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.LabelDescription;
      TextView LabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (LabelDescription == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // Cast instead of looked up. A root that is not a ConstraintLayout throws ClassCastException
      // here, after LabelDescription and labelTitle were found.
      ConstraintLayout nvParent = (ConstraintLayout) rootView;

      id = R.id.seekingTags;
      RecyclerView seekingTags = ViewBindings.findChildViewById(rootView, id);
      if (seekingTags == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point, so no constructor argument is null.
      return new ItemEditProfileSeekingTagsBinding((ConstraintLayout) rootView, LabelDescription,
          labelTitle, nvParent, seekingTags);
    }
    // Example: a layout without the seekingTags ID makes the message end with that entry, in the
    // package:id/seekingTags form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
