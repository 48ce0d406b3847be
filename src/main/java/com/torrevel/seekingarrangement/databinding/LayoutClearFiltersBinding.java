/*
 * Gives typed access to the layout_clear_filters layout, a ConstraintLayout holding a button, an
 * image view and a text view. inflate produces the tree and passes its root to bind. bind finds
 * the three required views by ID in order and throws a NullPointerException with the resource name
 * of the first missing one. The root is cast only after all three lookups succeed.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class LayoutClearFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field is final and non-null once a binding exists, because the constructor is
   * reached only after each lookup succeeds.
   */
  @NonNull
  public final MaterialButton btClear;

  @NonNull
  public final ImageView ivClearicon;

  @NonNull
  public final TextView tvNosearchresults;

  private LayoutClearFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btClear, @NonNull ImageView ivClearicon,
      @NonNull TextView tvNosearchresults) {
    this.rootView = rootView;
    this.btClear = btClear;
    this.ivClearicon = ivClearicon;
    this.tvNosearchresults = tvNosearchresults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClearFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no container: the view is not attached and gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClearFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_clear_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClearFiltersBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view to report it.
    int id;
    // Lookups run in the order bt_clear, iv_clearicon, tv_nosearchresults; if both the icon and
    // the text are missing, only iv_clearicon is reported.
    missingId: {
      id = R.id.bt_clear;
      MaterialButton btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.iv_clearicon;
      ImageView ivClearicon = ViewBindings.findChildViewById(rootView, id);
      if (ivClearicon == null) {
        break missingId;
      }

      id = R.id.tv_nosearchresults;
      TextView tvNosearchresults = ViewBindings.findChildViewById(rootView, id);
      if (tvNosearchresults == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong type raises ClassCastException only after
      // all three IDs were found.
      return new LayoutClearFiltersBinding((ConstraintLayout) rootView, btClear, ivClearicon,
          tvNosearchresults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
