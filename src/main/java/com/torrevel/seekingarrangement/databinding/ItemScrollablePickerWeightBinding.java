/*
 * Binds the item_scrollable_picker_weight layout: a LinearLayout root with a RelativeLayout under
 * bgSelector and a WheelPickerView under itemPicker. inflate builds the tree and passes its root
 * to bind. bind finds both views in that order and wraps them, or throws naming the first ID it
 * cannot find.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.kotlin.customviews.wheelpicker.WheelPickerView;

public final class ItemScrollablePickerWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bgSelector;

  @NonNull
  public final WheelPickerView itemPicker;

  /**
   * Private and used only by bind, so both fields always hold views that bind located.
   */
  private ItemScrollablePickerWeightBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bgSelector, @NonNull WheelPickerView itemPicker) {
    this.rootView = rootView;
    this.bgSelector = bgSelector;
    this.itemPicker = itemPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScrollablePickerWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollablePickerWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends the root its layout params but is not attached here; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_scrollable_picker_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollablePickerWeightBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      id = R.id.bgSelector;
      RelativeLayout bgSelector = ViewBindings.findChildViewById(rootView, id);
      if (bgSelector == null) {
        break missingId;
      }

      id = R.id.itemPicker;
      // If a view of another class sits under itemPicker, the cast to WheelPickerView throws
      // ClassCastException rather than reporting the ID missing.
      WheelPickerView itemPicker = ViewBindings.findChildViewById(rootView, id);
      if (itemPicker == null) {
        break missingId;
      }

      return new ItemScrollablePickerWeightBinding((LinearLayout) rootView, bgSelector, itemPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
