/*
 * Binds the item_scrollable_picker_view layout, a LinearLayout root holding a RelativeLayout under
 * bgSelector and a WheelPicker under itemPicker. inflate builds the tree and hands it to bind,
 * which finds both views or throws naming the first missing ID.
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
import com.torrevel.seekingarrangement.kotlin.customviews.wheelpicker.WheelPicker;

public final class ItemScrollablePickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bgSelector;

  @NonNull
  public final WheelPicker itemPicker;

  /**
   * Private and reached only through bind, so both fields are always set to views that bind found.
   */
  private ItemScrollablePickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bgSelector, @NonNull WheelPicker itemPicker) {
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
  public static ItemScrollablePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollablePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply the root's layout params without attaching;
    // addView below attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scrollable_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollablePickerViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    // bgSelector is checked before itemPicker, so if both are absent the error names bgSelector.
    missingId: {
      id = R.id.bgSelector;
      RelativeLayout bgSelector = ViewBindings.findChildViewById(rootView, id);
      if (bgSelector == null) {
        break missingId;
      }

      id = R.id.itemPicker;
      WheelPicker itemPicker = ViewBindings.findChildViewById(rootView, id);
      if (itemPicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type passes both lookups and then fails on this
      // cast.
      return new ItemScrollablePickerViewBinding((LinearLayout) rootView, bgSelector, itemPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
