/*
 * Binds the views of the fragment_filtered_new layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind resolves eight child views by id and passes them, with the root, to the private
 * constructor. bind throws rather than return a partial object, so every field of an instance is
 * non-null.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torrevel.seekingarrangement.R;

public final class FragmentFilteredNewBinding implements ViewBinding {
  /**
   * The layout root that bind received; it is exposed only through getRoot, which returns it typed
   * as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btBrowsemembers;

  @NonNull
  public final RelativeLayout layNoConversations;

  @NonNull
  public final CircularProgressIndicator pbPaginate;

  @NonNull
  public final RecyclerView recyclerViewFiltered;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvNoconv;

  @NonNull
  public final TextView tvNoconvDesc;

  private FragmentFilteredNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btBrowsemembers, @NonNull RelativeLayout layNoConversations,
      @NonNull CircularProgressIndicator pbPaginate, @NonNull RecyclerView recyclerViewFiltered,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvNoconv,
      @NonNull TextView tvNoconvDesc) {
    this.rootView = rootView;
    this.btBrowsemembers = btBrowsemembers;
    this.layNoConversations = layNoConversations;
    this.pbPaginate = pbPaginate;
    this.recyclerViewFiltered = recyclerViewFiltered;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeContainer = swipeContainer;
    this.tvNoconv = tvNoconv;
    this.tvNoconvDesc = tvNoconvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilteredNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root gets no LayoutParams from a
    // container, and the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilteredNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted. The parent then only supplies
    // LayoutParams, and inflate returns the layout's own root instead of the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.fragment_filtered_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilteredNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so a break leaves id holding the view that was not
    // found. Lookups stop at the first miss, so if several views are absent only the earliest in
    // this order is reported: bt_browsemembers, for example, ahead of pb_paginate.
    missingId: {
      id = R.id.bt_browsemembers;
      MaterialButton btBrowsemembers = ViewBindings.findChildViewById(rootView, id);
      if (btBrowsemembers == null) {
        break missingId;
      }

      id = R.id.lay_no_conversations;
      RelativeLayout layNoConversations = ViewBindings.findChildViewById(rootView, id);
      if (layNoConversations == null) {
        break missingId;
      }

      id = R.id.pb_paginate;
      CircularProgressIndicator pbPaginate = ViewBindings.findChildViewById(rootView, id);
      if (pbPaginate == null) {
        break missingId;
      }

      id = R.id.recyclerViewFiltered;
      RecyclerView recyclerViewFiltered = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFiltered == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_noconv;
      TextView tvNoconv = ViewBindings.findChildViewById(rootView, id);
      if (tvNoconv == null) {
        break missingId;
      }

      id = R.id.tv_noconv_desc;
      TextView tvNoconvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoconvDesc == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentFilteredNewBinding((ConstraintLayout) rootView, btBrowsemembers,
          layNoConversations, pbPaginate, recyclerViewFiltered, shimmerViewContainer,
          swipeContainer, tvNoconv, tvNoconvDesc);
    }
    // Example: if tv_noconv is absent, the block exits with id equal to R.id.tv_noconv, and
    // getResourceName turns it into the full package:type/entry name that goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
