/*
 * Binds the weight-selection screen: a confirm button, a hint, a title, two OptionToggle views and
 * an included weight picker. inflate builds the layout and passes its root to bind. bind finds
 * each child by ID in a fixed order and wraps the picker's view in an
 * ItemScrollablePickerWeightBinding. The first child not found stops binding with an exception
 * naming that ID. Callers reach the picker's own views through the nested itemPickerView field.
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

public final class SelectWeightFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmWeight;

  @NonNull
  public final TextView hint;

  /**
   * Binding for the included picker, created from the child whose ID is item_picker_view.
   */
  @NonNull
  public final ItemScrollablePickerWeightBinding itemPickerView;

  @NonNull
  public final OptionToggle switchSettings;

  @NonNull
  public final OptionToggle switchUnits;

  @NonNull
  public final TextView tvTitle;

  private SelectWeightFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmWeight, @NonNull TextView hint,
      @NonNull ItemScrollablePickerWeightBinding itemPickerView,
      @NonNull OptionToggle switchSettings, @NonNull OptionToggle switchUnits,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.confirmWeight = confirmWeight;
    this.hint = hint;
    this.itemPickerView = itemPickerView;
    this.switchSettings = switchSettings;
    this.switchUnits = switchUnits;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectWeightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectWeightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps it from attaching; addView below does that instead, and
    // it fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.select_weight_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectWeightFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error at the end.
    int id;
    // Lookup order is confirmWeight, hint, item_picker_view, switchSettings, switchUnits, tvTitle;
    // for example, with switchUnits absent, id ends at R.id.switchUnits and the message names it.
    missingId: {
      id = R.id.confirmWeight;
      MaterialButton confirmWeight = ViewBindings.findChildViewById(rootView, id);
      if (confirmWeight == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.item_picker_view;
      // Kept as a plain View since only the nested bind needs it.
      View itemPickerView = ViewBindings.findChildViewById(rootView, id);
      if (itemPickerView == null) {
        break missingId;
      }
      // Anything ItemScrollablePickerWeightBinding.bind throws leaves this method at once, before
      // switchSettings is looked up.
      ItemScrollablePickerWeightBinding binding_itemPickerView = ItemScrollablePickerWeightBinding.bind(itemPickerView);

      id = R.id.switchSettings;
      OptionToggle switchSettings = ViewBindings.findChildViewById(rootView, id);
      if (switchSettings == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout only at this point, after all lookups passed.
      return new SelectWeightFragmentBinding((ConstraintLayout) rootView, confirmWeight, hint,
          binding_itemPickerView, switchSettings, switchUnits, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
