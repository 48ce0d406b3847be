/*
 * Binds one list row: a value TextView and a separator View under a LinearLayout root. The binding
 * is obtained either by inflating the row or by binding an existing row view.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrevel.seekingarrangement.R;

/**
 * View binding for list_item_selection_withspacing.xml (written from its callers, in the style of the generated ones).
 */
public final class ListItemSelectionWithspacingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvValue;

  /**
   * Typed as a plain View, so only generic View methods such as setVisibility are available on it
   * without a cast.
   */
  public final View viewLine;

  private ListItemSelectionWithspacingBinding(LinearLayout rootView, TextView tvValue, View viewLine) {
    this.rootView = rootView;
    this.tvValue = tvValue;
    this.viewLine = viewLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemSelectionWithspacingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemSelectionWithspacingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row itself rather than the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_selection_withspacing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemSelectionWithspacingBinding bind(View rootView) {
    int id;
    // Lookup order is tvValue, then viewLine. The first null breaks out with id still set to that
    // view's resource, which the exception message names.
    missingId: {
      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ListItemSelectionWithspacingBinding((LinearLayout) rootView, tvValue, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
