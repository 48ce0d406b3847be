/*
 * Inflates or wraps the advanced-filter options layout and exposes its back button, labels and
 * option RecyclerView as typed final fields. Both inflate overloads lead into bind. bind resolves
 * each child by id in a fixed order and builds the instance only once all five are found.
 * Otherwise it throws an exception naming the first missing id.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrevel.seekingarrangement.R;

/**
 * View binding for lay_filter_options_foradvanced.xml (written from its callers, in the style of the generated ones).
 */
public final class LayFilterOptionsForadvancedBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot(). bind casts the passed root to LinearLayout, so a
   * layout with another root type fails there with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageButton buttonBack;

  public final TextView textHeading;

  public final TextView tvSelectedParentfilter;

  public final TextView tvReset;

  public final RecyclerView rvOptionlist;

  private LayFilterOptionsForadvancedBinding(LinearLayout rootView, ImageButton buttonBack, TextView textHeading, TextView tvSelectedParentfilter, TextView tvReset, RecyclerView rvOptionlist) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.textHeading = textHeading;
    this.tvSelectedParentfilter = tvSelectedParentfilter;
    this.tvReset = tvReset;
    this.rvOptionlist = rvOptionlist;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayFilterOptionsForadvancedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayFilterOptionsForadvancedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params, and attaching is done by
    // hand below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_filter_options_foradvanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayFilterOptionsForadvancedBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it still holds the id that was not found.
    // For example, if tv_reset is absent, the message names tv_reset and rv_optionlist is never
    // searched.
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.tv_selected_parentfilter;
      TextView tvSelectedParentfilter = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedParentfilter == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.rv_optionlist;
      RecyclerView rvOptionlist = ViewBindings.findChildViewById(rootView, id);
      if (rvOptionlist == null) {
        break missingId;
      }

      return new LayFilterOptionsForadvancedBinding((LinearLayout) rootView, buttonBack, textHeading, tvSelectedParentfilter, tvReset, rvOptionlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
