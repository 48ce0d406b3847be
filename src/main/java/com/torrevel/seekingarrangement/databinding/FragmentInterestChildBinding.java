/*
 * Maps the interest list child fragment layout to thirteen typed child references under a
 * RelativeLayout root. Two of them, lay_contextual_nag and lay_noconnection, are included layouts
 * wrapped in LayContextualNagBinding and ActivityNoInternetBinding. inflate creates the tree from
 * R.layout.fragment_interest_child and passes the root to bind. bind checks the ids in declaration
 * order and binds each include as soon as it is found. The result is either a binding with every
 * reference non-null or a NullPointerException naming the first absent id.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * View binding for fragment_interest_child.xml (written from its callers, in the style of the generated ones).
 */
public final class FragmentInterestChildBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one or binding
   * fails with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final MaterialButton btBrowsemembers;

  public final CardView cvNewupdates;

  public final ImageView ivImage;

  /**
   * A nested binding for the included layout, so views inside it are reached through this object
   * rather than through fields here.
   */
  public final LayContextualNagBinding layContextualNag;

  public final ActivityNoInternetBinding layNoconnection;

  public final LinearLayout layNomembers;

  public final ProgressBar pbPaginate;

  public final RecyclerView rvInterestList;

  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Typed as TextView, so the view with id spSorting must be a TextView or subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  public final TextView spSorting;

  public final SwipeRefreshLayout swipeContainer;

  public final TextView tvNomem;

  public final TextView tvNomemDesc;

  private FragmentInterestChildBinding(RelativeLayout rootView, MaterialButton btBrowsemembers, CardView cvNewupdates, ImageView ivImage, LayContextualNagBinding layContextualNag, ActivityNoInternetBinding layNoconnection, LinearLayout layNomembers, ProgressBar pbPaginate, RecyclerView rvInterestList, ShimmerFrameLayout shimmerViewContainer, TextView spSorting, SwipeRefreshLayout swipeContainer, TextView tvNomem, TextView tvNomemDesc) {
    this.rootView = rootView;
    this.btBrowsemembers = btBrowsemembers;
    this.cvNewupdates = cvNewupdates;
    this.ivImage = ivImage;
    this.layContextualNag = layContextualNag;
    this.layNoconnection = layNoconnection;
    this.layNomembers = layNomembers;
    this.pbPaginate = pbPaginate;
    this.rvInterestList = rvInterestList;
    this.shimmerViewContainer = shimmerViewContainer;
    this.spSorting = spSorting;
    this.swipeContainer = swipeContainer;
    this.tvNomem = tvNomem;
    this.tvNomemDesc = tvNomemDesc;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container.
   */
  public static FragmentInterestChildBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInterestChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_interest_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so a break leaves id naming the view that was missing.
   * For example, with bt_browsemembers and cv_newupdates present but iv_image absent, the third
   * step breaks with id equal to R.id.iv_image, and neither include is ever bound.
   */
  public static FragmentInterestChildBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bt_browsemembers;
      MaterialButton btBrowsemembers = ViewBindings.findChildViewById(rootView, id);
      if (btBrowsemembers == null) {
        break missingId;
      }

      id = R.id.cv_newupdates;
      CardView cvNewupdates = ViewBindings.findChildViewById(rootView, id);
      if (cvNewupdates == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lay_contextual_nag;
      // The include's root is found as a plain View, since the nested binding's bind accepts any
      // View and resolves its own children.
      View layContextualNagView = ViewBindings.findChildViewById(rootView, id);
      if (layContextualNagView == null) {
        break missingId;
      }
      // Bound before lay_noconnection is looked up, so an exception from inside the nested bind
      // surfaces first and skips every later check in this method.
      LayContextualNagBinding layContextualNag = LayContextualNagBinding.bind(layContextualNagView);

      id = R.id.lay_noconnection;
      View layNoconnectionView = ViewBindings.findChildViewById(rootView, id);
      if (layNoconnectionView == null) {
        break missingId;
      }
      // Same pattern for the second include; its binding owns the lookups inside that layout.
      ActivityNoInternetBinding layNoconnection = ActivityNoInternetBinding.bind(layNoconnectionView);

      id = R.id.lay_nomembers;
      LinearLayout layNomembers = ViewBindings.findChildViewById(rootView, id);
      if (layNomembers == null) {
        break missingId;
      }

      id = R.id.pb_paginate;
      ProgressBar pbPaginate = ViewBindings.findChildViewById(rootView, id);
      if (pbPaginate == null) {
        break missingId;
      }

      id = R.id.rv_interest_list;
      RecyclerView rvInterestList = ViewBindings.findChildViewById(rootView, id);
      if (rvInterestList == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.spSorting;
      TextView spSorting = ViewBindings.findChildViewById(rootView, id);
      if (spSorting == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_nomem;
      TextView tvNomem = ViewBindings.findChildViewById(rootView, id);
      if (tvNomem == null) {
        break missingId;
      }

      id = R.id.tv_nomem_desc;
      TextView tvNomemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNomemDesc == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups and both nested binds succeeded.
      return new FragmentInterestChildBinding((RelativeLayout) rootView, btBrowsemembers, cvNewupdates, ivImage, layContextualNag, layNoconnection, layNomembers, pbPaginate, rvInterestList, shimmerViewContainer, spSorting, swipeContainer, tvNomem, tvNomemDesc);
    }
    // Resolves the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
