/*
 * Turns an inflated seekbar_filter_message layout into one object with final fields for its three
 * RangeSeekBar controls and three SwitchCompat toggles under a LinearLayout root. Both inflate
 * overloads create the view and pass it to bind, the only place where views are looked up. bind
 * checks six IDs in sequence and then either returns a fully filled binding or throws, so no field
 * is null on a returned instance.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar;

/**
 * Binds seekbar_filter_message, the age, height and distance ranges of the inbox filters, each with its switch.
 */
public final class SeekbarFilterMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RangeSeekBar rangeSeekbar;

  @NonNull
  public final RangeSeekBar rbAge;

  @NonNull
  public final RangeSeekBar rbHeight;

  @NonNull
  public final SwitchCompat swAge;

  @NonNull
  public final SwitchCompat swDistance;

  @NonNull
  public final SwitchCompat swHeight;

  private SeekbarFilterMessageBinding(@NonNull LinearLayout rootView, @NonNull RangeSeekBar rangeSeekbar, @NonNull RangeSeekBar rbAge, @NonNull RangeSeekBar rbHeight, @NonNull SwitchCompat swAge, @NonNull SwitchCompat swDistance, @NonNull SwitchCompat swHeight) {
    this.rootView = rootView;
    this.rangeSeekbar = rangeSeekbar;
    this.rbAge = rbAge;
    this.rbHeight = rbHeight;
    this.swAge = swAge;
    this.swDistance = swDistance;
    this.swHeight = swHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarFilterMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent and false as attach keeps the view detached and leaves its root
    // layout_ attributes without LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarFilterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns this layout's root; adding it to parent
    // happens afterwards, and only when asked.
    View root = inflater.inflate(R.layout.seekbar_filter_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarFilterMessageBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the labelled block is left with id still set to that view's ID,
    // which skips the constructor; for example, a layout without sw_distance fails after the four
    // earlier lookups succeed.
    missingId: {
      id = R.id.range_seekbar;
      RangeSeekBar rangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbar == null) {
        break missingId;
      }

      id = R.id.rb_age;
      RangeSeekBar rbAge = ViewBindings.findChildViewById(rootView, id);
      if (rbAge == null) {
        break missingId;
      }

      id = R.id.rb_height;
      RangeSeekBar rbHeight = ViewBindings.findChildViewById(rootView, id);
      if (rbHeight == null) {
        break missingId;
      }

      id = R.id.sw_age;
      SwitchCompat swAge = ViewBindings.findChildViewById(rootView, id);
      if (swAge == null) {
        break missingId;
      }

      id = R.id.sw_distance;
      SwitchCompat swDistance = ViewBindings.findChildViewById(rootView, id);
      if (swDistance == null) {
        break missingId;
      }

      id = R.id.sw_height;
      SwitchCompat swHeight = ViewBindings.findChildViewById(rootView, id);
      if (swHeight == null) {
        break missingId;
      }

      return new SeekbarFilterMessageBinding((LinearLayout) rootView, rangeSeekbar, rbAge, rbHeight, swAge, swDistance, swHeight);
    }
    // getResourceName converts the numeric ID into the package:id/entry form, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
