/*
 * Binds the views of the fragment_inbox_new layout, among them a list, a refresh container, a
 * shimmer container, a pagination indicator and an empty-state block, to typed fields. inflate
 * produces the layout and passes its root to bind. bind finds eight children by id, in a fixed
 * order, and builds the instance through the private constructor. An instance exists only if every
 * lookup succeeded; otherwise bind throws a NullPointerException carrying the missing view's
 * resource name.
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

public final class FragmentInboxNewBinding implements ViewBinding {
  /**
   * The root handed to bind, returned by getRoot typed as ConstraintLayout.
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
  public final RecyclerView recyclerViewInbox;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvNoconv;

  @NonNull
  public final TextView tvNoconvDesc;

  /**
   * Private, so only bind creates instances, after confirming each argument is non-null.
   */
  private FragmentInboxNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btBrowsemembers, @NonNull RelativeLayout layNoConversations,
      @NonNull CircularProgressIndicator pbPaginate, @NonNull RecyclerView recyclerViewInbox,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvNoconv,
      @NonNull TextView tvNoconvDesc) {
    this.rootView = rootView;
    this.btBrowsemembers = btBrowsemembers;
    this.layNoConversations = layNoConversations;
    this.pbPaginate = pbPaginate;
    this.recyclerViewInbox = recyclerViewInbox;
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
  public static FragmentInboxNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attachment: the root gets no container LayoutParams and must be added by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent; the parent
    // contributes only LayoutParams.
    View root = inflater.inflate(R.layout.fragment_inbox_new, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so leaving the block by break means id names the first view,
    // in this order, that is missing.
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

      // The only lookup besides the root's type that decides which list field this binding offers;
      // it fails if the layout has no recyclerViewInbox child.
      id = R.id.recyclerViewInbox;
      RecyclerView recyclerViewInbox = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInbox == null) {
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

      // Runs only when all eight views were found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentInboxNewBinding((ConstraintLayout) rootView, btBrowsemembers,
          layNoConversations, pbPaginate, recyclerViewInbox, shimmerViewContainer, swipeContainer,
          tvNoconv, tvNoconvDesc);
    }
    // Example: with swipe_container missing, the break leaves id at R.id.swipe_container, and its
    // resource name is concatenated into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
