/*
 * Binds the select_height_fragment layout: a confirm button, hint and title text, an OptionToggle
 * and an included scrollable picker, under a ConstraintLayout root. bind resolves these by id in
 * order, wraps the picker in ItemScrollablePickerViewBinding, and either builds the holder or
 * throws naming the first absent id. Both inflate overloads finish in bind.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.kotlin.customviews.customswitch.OptionToggle;

public final class SelectHeightFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmHeight;

  @NonNull
  public final TextView hint;

  /**
   * Nested binding for the included picker, so its inner views are reached through this field.
   */
  @NonNull
  public final ItemScrollablePickerViewBinding itemPickerView;

  /**
   * Resolved as an OptionToggle; a view of another type under this id makes the lookup in bind
   * throw ClassCastException.
   */
  @NonNull
  public final OptionToggle switchUnits;

  @NonNull
  public final TextView tvTitle;

  private SelectHeightFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmHeight, @NonNull TextView hint,
      @NonNull ItemScrollablePickerViewBinding itemPickerView,
      @NonNull OptionToggle switchUnits, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.confirmHeight = confirmHeight;
    this.hint = hint;
    this.itemPickerView = itemPickerView;
    this.switchUnits = switchUnits;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectHeightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectHeightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false at inflation; with attachToParent true, addView below attaches the root,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.select_height_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectHeightFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.confirmHeight;
      MaterialButton confirmHeight = ViewBindings.findChildViewById(rootView, id);
      if (confirmHeight == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.item_picker_view;
      // Only the include's root is checked here. It then goes to
      // ItemScrollablePickerViewBinding.bind, and because that call comes before switchUnits and
      // tvTitle are checked, any exception from it surfaces before theirs.
      View itemPickerView = ViewBindings.findChildViewById(rootView, id);
      if (itemPickerView == null) {
        break missingId;
      }
      ItemScrollablePickerViewBinding binding_itemPickerView = ItemScrollablePickerViewBinding.bind(itemPickerView);

      id = R.id.switchUnits;
      OptionToggle switchUnits = ViewBindings.findChildViewById(rootView, id);
      if (switchUnits == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new SelectHeightFragmentBinding((ConstraintLayout) rootView, confirmHeight, hint,
          binding_itemPickerView, switchUnits, tvTitle);
    }
    // For example, if only tvTitle is missing, the four earlier checks pass, id remains
    // R.id.tvTitle, and the message ends in a name of the form package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
