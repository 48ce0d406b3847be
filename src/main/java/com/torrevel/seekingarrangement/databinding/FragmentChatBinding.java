/*
 * Binds the fragment_chat layout. inflate creates the view tree and bind finds every required
 * child by id, wrapping the included layouts itemChatHeader and sendMsgComponent in
 * ItemChatHeaderBinding and SendMsgComponentNewBinding. The finished instance holds the root
 * RelativeLayout and each child as a final field. Library widgets such as RecyclerRefreshLayout,
 * ShimmerFrameLayout and SimpleDraweeView keep their concrete types, so callers need no casts.
 * Lookups run in a fixed order, and the first absent view ends binding with a
 * NullPointerException.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btUnblock;

  /**
   * A nested binding built from the included view, not the view itself; its root is
   * itemChatHeader.getRoot().
   */
  @NonNull
  public final ItemChatHeaderBinding itemChatHeader;

  @NonNull
  public final RelativeLayout itemHeader;

  @NonNull
  public final SimpleDraweeView ivTypingIndicatorPhoto;

  @NonNull
  public final LinearLayout lytTypingIndicator;

  /**
   * Set from the root by a cast in bind rather than by an id lookup, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RecyclerRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMessagesConversation;

  @NonNull
  public final SendMsgComponentNewBinding sendMsgComponent;

  @NonNull
  public final ShimmerFrameLayout shimmerProfileDetails;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tipSb;

  @NonNull
  public final TextView tvGdprBlock;

  @NonNull
  public final TextView tvPurgedmessage;

  @NonNull
  public final TextView tvTypingIndicator;

  @NonNull
  public final TextView tvUserDeactivated;

  @NonNull
  public final CardView viewBottom;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; bind is the only caller and passes non-null values for every parameter.
   */
  private FragmentChatBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btUnblock, @NonNull ItemChatHeaderBinding itemChatHeader,
      @NonNull RelativeLayout itemHeader, @NonNull SimpleDraweeView ivTypingIndicatorPhoto,
      @NonNull LinearLayout lytTypingIndicator, @NonNull RelativeLayout parent,
      @NonNull RecyclerRefreshLayout refreshLayout,
      @NonNull RecyclerView rvMessagesConversation,
      @NonNull SendMsgComponentNewBinding sendMsgComponent,
      @NonNull ShimmerFrameLayout shimmerProfileDetails,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView tipSb,
      @NonNull TextView tvGdprBlock, @NonNull TextView tvPurgedmessage,
      @NonNull TextView tvTypingIndicator, @NonNull TextView tvUserDeactivated,
      @NonNull CardView viewBottom, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btUnblock = btUnblock;
    this.itemChatHeader = itemChatHeader;
    this.itemHeader = itemHeader;
    this.ivTypingIndicatorPhoto = ivTypingIndicatorPhoto;
    this.lytTypingIndicator = lytTypingIndicator;
    this.parent = parent;
    this.refreshLayout = refreshLayout;
    this.rvMessagesConversation = rvMessagesConversation;
    this.sendMsgComponent = sendMsgComponent;
    this.shimmerProfileDetails = shimmerProfileDetails;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tipSb = tipSb;
    this.tvGdprBlock = tvGdprBlock;
    this.tvPurgedmessage = tvPurgedmessage;
    this.tvTypingIndicator = tvTypingIndicator;
    this.tvUserDeactivated = tvUserDeactivated;
    this.viewBottom = viewBottom;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent serves only for layout params, and attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before searching, so on a break id names the view that failed. If both
   * tip_sb and view_bottom are absent, tip_sb is reported because its lookup runs first. Included
   * layouts are checked for presence here and then bound, which checks their own children.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere in this labelled block skips the return and lands on the exception
    // code after it.
    missingId: {
      id = R.id.bt_unblock;
      MaterialButton btUnblock = ViewBindings.findChildViewById(rootView, id);
      if (btUnblock == null) {
        break missingId;
      }

      id = R.id.itemChatHeader;
      // Looked up as a plain View because its concrete type comes from the included layout;
      // ItemChatHeaderBinding.bind then resolves its children.
      View itemChatHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemChatHeader == null) {
        break missingId;
      }
      // May throw from inside the nested bind when one of the header's own views is missing,
      // before any later lookup here runs.
      ItemChatHeaderBinding binding_itemChatHeader = ItemChatHeaderBinding.bind(itemChatHeader);

      id = R.id.itemHeader;
      RelativeLayout itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }

      id = R.id.ivTypingIndicatorPhoto;
      SimpleDraweeView ivTypingIndicatorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTypingIndicatorPhoto == null) {
        break missingId;
      }

      id = R.id.lytTypingIndicator;
      LinearLayout lytTypingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lytTypingIndicator == null) {
        break missingId;
      }

      // The root is reused as parent without a lookup or null check; the cast assumes the layout
      // root is a RelativeLayout.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.refresh_layout;
      RecyclerRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvMessagesConversation;
      RecyclerView rvMessagesConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvMessagesConversation == null) {
        break missingId;
      }

      id = R.id.sendMsgComponent;
      View sendMsgComponent = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgComponent == null) {
        break missingId;
      }
      // Like the header binding, this call fails on its own if the included layout lacks one of
      // its required views.
      SendMsgComponentNewBinding binding_sendMsgComponent = SendMsgComponentNewBinding.bind(sendMsgComponent);

      id = R.id.shimmerProfileDetails;
      ShimmerFrameLayout shimmerProfileDetails = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProfileDetails == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tip_sb;
      TextView tipSb = ViewBindings.findChildViewById(rootView, id);
      if (tipSb == null) {
        break missingId;
      }

      id = R.id.tv_gdpr_block;
      TextView tvGdprBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvGdprBlock == null) {
        break missingId;
      }

      id = R.id.tv_purgedmessage;
      TextView tvPurgedmessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPurgedmessage == null) {
        break missingId;
      }

      id = R.id.tvTypingIndicator;
      TextView tvTypingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTypingIndicator == null) {
        break missingId;
      }

      id = R.id.tvUserDeactivated;
      TextView tvUserDeactivated = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDeactivated == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      CardView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The same cast as for parent is repeated, so both fields point at one RelativeLayout.
      return new FragmentChatBinding((RelativeLayout) rootView, btUnblock, binding_itemChatHeader,
          itemHeader, ivTypingIndicatorPhoto, lytTypingIndicator, parent, refreshLayout,
          rvMessagesConversation, binding_sendMsgComponent, shimmerProfileDetails,
          shimmerViewContainer, tipSb, tvGdprBlock, tvPurgedmessage, tvTypingIndicator,
          tvUserDeactivated, viewBottom, viewDivider);
    }
    // The resource name, e.g. "com.torrevel.seekingarrangement:id/tip_sb", identifies the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used instead of a null return, so callers receive a fully
    // populated binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
