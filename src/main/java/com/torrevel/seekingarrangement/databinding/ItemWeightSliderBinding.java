/*
 * Gives typed access to the item_weight_slider layout, a LinearLayout holding a switch, three text
 * views, a RelativeLayout and a range slider. inflate builds the tree and passes its root to bind.
 * bind looks up six required children by ID in a fixed order and stops at the first one missing,
 * putting its resource name in a NullPointerException. The root is exposed twice, through getRoot
 * and through weightLayoutParent.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.torrevel.seekingarrangement.R;

public final class ItemWeightSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layWeightseeklay;

  @NonNull
  public final SwitchCompat swWeight;

  @NonNull
  public final TextView textWeightDesc;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView weightLabel;

  /**
   * Same object as rootView: the layout's root carries this ID, so bind fills it with a cast
   * rather than a lookup.
   */
  @NonNull
  public final LinearLayout weightLayoutParent;

  @NonNull
  public final RangeSlider weightRangeSlider;

  private ItemWeightSliderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layWeightseeklay, @NonNull SwitchCompat swWeight,
      @NonNull TextView textWeightDesc, @NonNull TextView tvWeight, @NonNull TextView weightLabel,
      @NonNull LinearLayout weightLayoutParent, @NonNull RangeSlider weightRangeSlider) {
    this.rootView = rootView;
    this.layWeightseeklay = layWeightseeklay;
    this.swWeight = swWeight;
    this.textWeightDesc = textWeightDesc;
    this.tvWeight = tvWeight;
    this.weightLabel = weightLabel;
    this.weightLayoutParent = weightLayoutParent;
    this.weightRangeSlider = weightRangeSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root's layout params are not resolved against any parent and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches; addView below does that when asked, so bind always gets the
    // inflated root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_weight_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightSliderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view to report it.
    int id;
    // id is reassigned before each lookup, so a break leaves it at the view that failed; for
    // example, if sw_weight is absent the block exits with id equal to R.id.sw_weight, and later
    // IDs are never checked.
    missingId: {
      id = R.id.lay_weightseeklay;
      RelativeLayout layWeightseeklay = ViewBindings.findChildViewById(rootView, id);
      if (layWeightseeklay == null) {
        break missingId;
      }

      id = R.id.sw_weight;
      SwitchCompat swWeight = ViewBindings.findChildViewById(rootView, id);
      if (swWeight == null) {
        break missingId;
      }

      id = R.id.text_weight_desc;
      TextView textWeightDesc = ViewBindings.findChildViewById(rootView, id);
      if (textWeightDesc == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.weight_label;
      TextView weightLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, before the slider lookup
      // runs.
      LinearLayout weightLayoutParent = (LinearLayout) rootView;

      id = R.id.weight_range_slider;
      RangeSlider weightRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (weightRangeSlider == null) {
        break missingId;
      }

      return new ItemWeightSliderBinding((LinearLayout) rootView, layWeightseeklay, swWeight,
          textWeightDesc, tvWeight, weightLabel, weightLayoutParent, weightRangeSlider);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
