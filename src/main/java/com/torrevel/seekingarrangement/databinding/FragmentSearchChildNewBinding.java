/*
 * Provides typed fields for the views of the fragment_search_child_new layout, whose
 * RelativeLayout root holds a refresh container, a RecyclerView, a progress indicator, shimmer
 * placeholders and an included layout. inflate creates the tree and passes it to bind, which finds
 * each required child in a fixed order. bind wraps the included layout in
 * ActivityNoInternetBinding before continuing, and builds the instance only when every lookup has
 * succeeded. A missing child ends bind with a NullPointerException naming its ID.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torrevel.seekingarrangement.R;

public final class FragmentSearchChildNewBinding implements ViewBinding {
/**
 * Root of the tree, returned by getRoot; bind casts it to RelativeLayout, so the layout must start
 * with one.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final LinearLayout gridShimmer;

/**
 * Holds the binding of an included layout rather than the raw view; that layout's children are
 * reached through this object.
 */
@NonNull
public final ActivityNoInternetBinding layNoconnection;

/**
 * Same object as rootView; bind takes it straight from the root.
 */
@NonNull
public final RelativeLayout parent;

@NonNull
public final CircularProgressIndicator pbPaginate;

@NonNull
public final RecyclerView rvResultsSearch;

@NonNull
public final ShimmerFrameLayout shimmerViewContainer;

@NonNull
public final LinearLayoutCompat singleShimmer;

@NonNull
public final SwipeRefreshLayout swipeContainer;

/**
 * Private so every instance passes through bind, which rejects a tree with any required view
 * absent.
 */
private FragmentSearchChildNewBinding(@NonNull RelativeLayout rootView,
    @NonNull LinearLayout gridShimmer, @NonNull ActivityNoInternetBinding layNoconnection,
    @NonNull RelativeLayout parent, @NonNull CircularProgressIndicator pbPaginate,
    @NonNull RecyclerView rvResultsSearch, @NonNull ShimmerFrameLayout shimmerViewContainer,
    @NonNull LinearLayoutCompat singleShimmer, @NonNull SwipeRefreshLayout swipeContainer) {
  this.rootView = rootView;
  this.gridShimmer = gridShimmer;
  this.layNoconnection = layNoconnection;
  this.parent = parent;
  this.pbPaginate = pbPaginate;
  this.rvResultsSearch = rvResultsSearch;
  this.shimmerViewContainer = shimmerViewContainer;
  this.singleShimmer = singleShimmer;
  this.swipeContainer = swipeContainer;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentSearchChildNewBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentSearchChildNewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is only consulted for layout parameters here; when attachToParent is true the view
  // is added afterwards with addView, so the parent must be non-null in that case.
  View root = inflater.inflate(R.layout.fragment_search_child_new, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentSearchChildNewBinding bind(@NonNull View rootView) {
  // Looks up each required child view; the first missing one breaks out to report its ID.
  int id;
  // id is reassigned before each search, so after a break it holds the ID whose search returned
  // null; only the first absent view in this order is reported.
  missingId: {
    id = R.id.gridShimmer;
    LinearLayout gridShimmer = ViewBindings.findChildViewById(rootView, id);
    if (gridShimmer == null) {
      break missingId;
    }

    id = R.id.lay_noconnection;
    View layNoconnection = ViewBindings.findChildViewById(rootView, id);
    if (layNoconnection == null) {
      break missingId;
    }
    // The found view is passed to the nested binding's bind, and any exception thrown there
    // propagates out of this bind.
    ActivityNoInternetBinding binding_layNoconnection = ActivityNoInternetBinding.bind(layNoconnection);

    // Taken from the root directly because the child search only looks below the root; a root of
    // another type throws ClassCastException.
    RelativeLayout parent = (RelativeLayout) rootView;

    id = R.id.pb_paginate;
    CircularProgressIndicator pbPaginate = ViewBindings.findChildViewById(rootView, id);
    if (pbPaginate == null) {
      break missingId;
    }

    id = R.id.rv_results_search;
    RecyclerView rvResultsSearch = ViewBindings.findChildViewById(rootView, id);
    if (rvResultsSearch == null) {
      break missingId;
    }

    id = R.id.shimmer_view_container;
    ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
    if (shimmerViewContainer == null) {
      break missingId;
    }

    id = R.id.singleShimmer;
    LinearLayoutCompat singleShimmer = ViewBindings.findChildViewById(rootView, id);
    if (singleShimmer == null) {
      break missingId;
    }

    id = R.id.swipe_container;
    SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
    if (swipeContainer == null) {
      break missingId;
    }

    return new FragmentSearchChildNewBinding((RelativeLayout) rootView, gridShimmer,
        binding_layNoconnection, parent, pbPaginate, rvResultsSearch, shimmerViewContainer,
        singleShimmer, swipeContainer);
  }
  // Example: if gridShimmer and lay_noconnection are found but pb_paginate is not, id still holds
  // R.id.pb_paginate and the message ends with its full resource name, of the form
  // package:id/pb_paginate.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
