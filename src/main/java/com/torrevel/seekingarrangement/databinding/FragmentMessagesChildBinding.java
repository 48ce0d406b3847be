/*
 * Inflates or wraps the messages-list layout and turns its eleven required children into final
 * public fields, one of them wrapped in a nested binding. Control runs from inflate to bind to the
 * private constructor. inflate only creates the view tree, bind looks up each ID in a fixed order,
 * and the constructor only stores what bind found. If any lookup fails, binding stops with a
 * NullPointerException naming the first absent ID, so a binding object either has every field set
 * or is never built. Each bind call walks the tree afresh, and instances share no state.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

/**
 * Binds fragment_messages_child, the list that each tab of the messages screen shows (inbox, sent, archived, filtered).
 */
public final class FragmentMessagesChildBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as RelativeLayout because bind casts the given root to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btBrowsemembers;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final LinearLayout layNoConversations;

  /**
   * This is not a raw view but a nested binding built over the included view found under
   * lay_noconnection. Its own children are reached through this object.
   */
  @NonNull
  public final ActivityNoInternetBinding layNoconnection;

  @NonNull
  public final ProgressBar pbPaginate;

  @NonNull
  public final RecyclerView rvListMessages;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final SwitchCompat switchShowUnreadOnly;

  @NonNull
  public final TextView tvNoconv;

  @NonNull
  public final TextView tvNoconvDesc;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no public field is
   * ever null.
   */
  private FragmentMessagesChildBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btBrowsemembers, @NonNull EditText editTextSearch, @NonNull LinearLayout layNoConversations, @NonNull ActivityNoInternetBinding layNoconnection, @NonNull ProgressBar pbPaginate, @NonNull RecyclerView rvListMessages, @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull SwipeRefreshLayout swipeContainer, @NonNull SwitchCompat switchShowUnreadOnly, @NonNull TextView tvNoconv, @NonNull TextView tvNoconvDesc) {
    this.rootView = rootView;
    this.btBrowsemembers = btBrowsemembers;
    this.editTextSearch = editTextSearch;
    this.layNoConversations = layNoConversations;
    this.layNoconnection = layNoconnection;
    this.pbPaginate = pbPaginate;
    this.rvListMessages = rvListMessages;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeContainer = swipeContainer;
    this.switchShowUnreadOnly = switchShowUnreadOnly;
    this.tvNoconv = tvNoconv;
    this.tvNoconvDesc = tvNoconvDesc;
  }

  /**
   * Returns the same RelativeLayout that was handed to bind, not a new view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root gets no LayoutParams from a container until someone
   * adds it.
   */
  @NonNull
  public static FragmentMessagesChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout attributes resolve into LayoutParams
   * for that parent type. Attaching is done separately by addView. If attachToParent is true,
   * parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentMessagesChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_messages_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child by ID beneath rootView and builds the binding. It works on any
   * tree, inflated here or elsewhere, as long as the tree holds every ID.
   */
  @NonNull
  public static FragmentMessagesChildBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call. id always
    // holds the last ID tried, so after a break it names the view that was not found. Example: if
    // bt_browsemembers is found but edit_text_search is not, the break at the second check leaves
    // id equal to R.id.edit_text_search.
    missingId: {
      id = R.id.bt_browsemembers;
      MaterialButton btBrowsemembers = ViewBindings.findChildViewById(rootView, id);
      if (btBrowsemembers == null) {
        break missingId;
      }

      id = R.id.edit_text_search;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.lay_no_conversations;
      LinearLayout layNoConversations = ViewBindings.findChildViewById(rootView, id);
      if (layNoConversations == null) {
        break missingId;
      }

      id = R.id.lay_noconnection;
      View layNoconnectionView = ViewBindings.findChildViewById(rootView, id);
      if (layNoconnectionView == null) {
        break missingId;
      }
      // Runs right after its own null check. If the included view lacks one of its own required
      // children, this nested bind throws before the remaining lookups here run.
      ActivityNoInternetBinding layNoconnection = ActivityNoInternetBinding.bind(layNoconnectionView);

      id = R.id.pb_paginate;
      ProgressBar pbPaginate = ViewBindings.findChildViewById(rootView, id);
      if (pbPaginate == null) {
        break missingId;
      }

      id = R.id.rv_list_messages;
      RecyclerView rvListMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvListMessages == null) {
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

      id = R.id.switch_show_unread_only;
      SwitchCompat switchShowUnreadOnly = ViewBindings.findChildViewById(rootView, id);
      if (switchShowUnreadOnly == null) {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new FragmentMessagesChildBinding((RelativeLayout) rootView, btBrowsemembers, editTextSearch, layNoConversations, layNoconnection, pbPaginate, rvListMessages, shimmerViewContainer, swipeContainer, switchShowUnreadOnly, tvNoconv, tvNoconvDesc);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
