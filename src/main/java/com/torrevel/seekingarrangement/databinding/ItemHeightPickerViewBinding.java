/*
 * Gives typed access to the views of the item_height_picker_view layout: the root LinearLayout,
 * the bgSelector RelativeLayout and the heightPicker WheelPicker. Both inflate overloads build the
 * view tree from the layout resource and pass it to bind. Bind is the one place where the child
 * views are looked up and checked, so it also works on a tree that was inflated elsewhere.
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

import com.torrevel.seekingarrangement.kotlin.customviews.wheelpicker.WheelPicker;
import com.torrevel.seekingarrangement.R;

/**
 * A view binding for {@code R.layout.item_height_picker_view}.
 */
public final class ItemHeightPickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bgSelector;

  @NonNull
  public final WheelPicker heightPicker;

  private ItemHeightPickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bgSelector, @NonNull WheelPicker heightPicker) {
    this.rootView = rootView;
    this.bgSelector = bgSelector;
    this.heightPicker = heightPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeightPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeightPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters without attaching the view. The view
    // is added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_height_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeightPickerViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first view that was not found, and
    // the message below names that view's resource.
    missingId: {
      id = R.id.bgSelector;
      RelativeLayout bgSelector = ViewBindings.findChildViewById(rootView, id);
      if (bgSelector == null) {
        break missingId;
      }

      id = R.id.heightPicker;
      WheelPicker heightPicker = ViewBindings.findChildViewById(rootView, id);
      if (heightPicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemHeightPickerViewBinding((LinearLayout) rootView, bgSelector, heightPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
