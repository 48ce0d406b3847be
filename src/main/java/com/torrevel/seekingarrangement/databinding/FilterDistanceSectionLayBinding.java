/*
 * Binds filter_distance_section_lay to its root LinearLayout and the app's RangeSeekBar. inflate
 * builds the layout detached and hands it to bind, which requires the seek bar and throws a
 * NullPointerException naming range_seekbar when it is absent.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.customviews.bar.RangeSeekBar;

/**
 * View binding for filter_distance_section_lay.xml (written from its callers, in the style of the generated ones).
 */
public final class FilterDistanceSectionLayBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RangeSeekBar rangeSeekbar;

  private FilterDistanceSectionLayBinding(LinearLayout rootView, RangeSeekBar rangeSeekbar) {
    this.rootView = rootView;
    this.rangeSeekbar = rangeSeekbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FilterDistanceSectionLayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false returns the layout root for bind; parent must be non-null only if attachToParent
   * is true.
   */
  public static FilterDistanceSectionLayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_distance_section_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FilterDistanceSectionLayBinding bind(View rootView) {
    int id;
    // The labelled block holds a single lookup; breaking out leaves id at R.id.range_seekbar for
    // the message.
    missingId: {
      id = R.id.range_seekbar;
      RangeSeekBar rangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FilterDistanceSectionLayBinding((LinearLayout) rootView, rangeSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
