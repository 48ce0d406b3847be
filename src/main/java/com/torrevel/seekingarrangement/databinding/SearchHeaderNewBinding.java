/*
 * Binds the search_header_new layout. The inflate overloads inflate it and hand the root to bind,
 * which finds four required children by id and wraps them, with the ConstraintLayout root, in one
 * object with final fields. bind stops at the first child it cannot find and throws with that
 * view's resource name.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class SearchHeaderNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView newSearchBtFilter;

  @NonNull
  public final ImageButton newSearchBtListGrid;

  @NonNull
  public final ImageButton newSearchBtSavedSearches;

  @NonNull
  public final TextView newSearchTvHeading;

  private SearchHeaderNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView newSearchBtFilter, @NonNull ImageButton newSearchBtListGrid,
      @NonNull ImageButton newSearchBtSavedSearches, @NonNull TextView newSearchTvHeading) {
    this.rootView = rootView;
    this.newSearchBtFilter = newSearchBtFilter;
    this.newSearchBtListGrid = newSearchBtListGrid;
    this.newSearchBtSavedSearches = newSearchBtSavedSearches;
    this.newSearchTvHeading = newSearchTvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent. When
    // attachToParent is true the root is added just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_header_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHeaderNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed. For example,
    // if new_search_bt_list_grid is missing, new_search_bt_saved_searches and
    // new_search_tv_heading are never searched.
    missingId: {
      id = R.id.new_search_bt_filter;
      ImageView newSearchBtFilter = ViewBindings.findChildViewById(rootView, id);
      if (newSearchBtFilter == null) {
        break missingId;
      }

      id = R.id.new_search_bt_list_grid;
      ImageButton newSearchBtListGrid = ViewBindings.findChildViewById(rootView, id);
      if (newSearchBtListGrid == null) {
        break missingId;
      }

      id = R.id.new_search_bt_saved_searches;
      ImageButton newSearchBtSavedSearches = ViewBindings.findChildViewById(rootView, id);
      if (newSearchBtSavedSearches == null) {
        break missingId;
      }

      id = R.id.new_search_tv_heading;
      TextView newSearchTvHeading = ViewBindings.findChildViewById(rootView, id);
      if (newSearchTvHeading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // after all four children have been found.
      return new SearchHeaderNewBinding((ConstraintLayout) rootView, newSearchBtFilter,
          newSearchBtListGrid, newSearchBtSavedSearches, newSearchTvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
