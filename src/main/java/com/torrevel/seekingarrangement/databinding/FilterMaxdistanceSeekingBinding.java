/*
 * Wraps the max-distance filter layout, whose only required child is the custom RangeSeekBar under
 * a LinearLayout root. inflate creates the tree, and bind checks that rb_distance exists before
 * exposing it through rbDistance.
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
 * View binding for filter_maxdistance_seeking.xml (written from its callers, in the style of the generated ones).
 */
public final class FilterMaxdistanceSeekingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RangeSeekBar rbDistance;

  private FilterMaxdistanceSeekingBinding(LinearLayout rootView, RangeSeekBar rbDistance) {
    this.rootView = rootView;
    this.rbDistance = rbDistance;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FilterMaxdistanceSeekingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FilterMaxdistanceSeekingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the new root, not the parent, comes back; it is added by
    // hand below when requested.
    View root = inflater.inflate(R.layout.filter_maxdistance_seeking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FilterMaxdistanceSeekingBinding bind(View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so the error path can only ever report R.id.rb_distance.
      id = R.id.rb_distance;
      RangeSeekBar rbDistance = ViewBindings.findChildViewById(rootView, id);
      if (rbDistance == null) {
        break missingId;
      }

      return new FilterMaxdistanceSeekingBinding((LinearLayout) rootView, rbDistance);
    }
    // Builds the message from the resource name of the missing id; an unknown id would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
