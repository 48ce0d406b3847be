/*
 * Exposes the views of an edit-profile heading layout as typed public fields. bind takes a
 * ConstraintLayout root and finds seven required descendants by id. Either inflate overload
 * creates that root and then calls bind, so a missing view surfaces at the same point however the
 * binding was obtained. After construction the binding only holds references; it adds no listeners
 * and no state.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class ItemEditProfileHeadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalised name comes from the layout id itself, R.id.LabelDescription, which bind looks
   * up verbatim. Renaming either side breaks the lookup.
   */
  @NonNull
  public final TextView LabelDescription;

  @NonNull
  public final EditText editField;

  @NonNull
  public final EditText editFieldHeading;

  @NonNull
  public final TextView labelTitle;

  /**
   * Typed as NestedScrollView, so the layout must declare that exact type (or a subclass) under
   * this id.
   */
  @NonNull
  public final NestedScrollView layEditField;

  @NonNull
  public final TextView tvErrorMessageCommon;

  @NonNull
  public final TextView tvErrorMessageHeading;

  /**
   * Only bind calls this, with every argument already checked for null.
   */
  private ItemEditProfileHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView LabelDescription, @NonNull EditText editField,
      @NonNull EditText editFieldHeading, @NonNull TextView labelTitle,
      @NonNull NestedScrollView layEditField, @NonNull TextView tvErrorMessageCommon,
      @NonNull TextView tvErrorMessageHeading) {
    this.rootView = rootView;
    this.LabelDescription = LabelDescription;
    this.editField = editField;
    this.editFieldHeading = editFieldHeading;
    this.labelTitle = labelTitle;
    this.layEditField = layEditField;
    this.tvErrorMessageCommon = tvErrorMessageCommon;
    this.tvErrorMessageHeading = tvErrorMessageHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditProfileHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, for callers that place the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditProfileHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout itself is returned. The parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_edit_profile_heading, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditProfileHeadingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Checks run in field order and stop at the first missing view. Because id was set just before
    // each lookup, it holds that view's id after the break; for example, a layout lacking only
    // editFieldHeading reports that id.
    missingId: {
      id = R.id.LabelDescription;
      TextView LabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (LabelDescription == null) {
        break missingId;
      }

      id = R.id.editField;
      EditText editField = ViewBindings.findChildViewById(rootView, id);
      if (editField == null) {
        break missingId;
      }

      id = R.id.editFieldHeading;
      EditText editFieldHeading = ViewBindings.findChildViewById(rootView, id);
      if (editFieldHeading == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layEditField;
      NestedScrollView layEditField = ViewBindings.findChildViewById(rootView, id);
      if (layEditField == null) {
        break missingId;
      }

      id = R.id.tvErrorMessageCommon;
      TextView tvErrorMessageCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessageCommon == null) {
        break missingId;
      }

      id = R.id.tvErrorMessageHeading;
      TextView tvErrorMessageHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessageHeading == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of any other type throws
      // ClassCastException even after every child was found.
      return new ItemEditProfileHeadingBinding((ConstraintLayout) rootView, LabelDescription,
          editField, editFieldHeading, labelTitle, layEditField, tvErrorMessageCommon,
          tvErrorMessageHeading);
    }
    // getResourceName yields the package:id/name string used in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
