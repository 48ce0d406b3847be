/*
 * Binds the purchase_boost_layout screen, whose root is a RelativeLayout, to typed fields for its
 * buttons, header, shimmer container and text views. One entry is an included layout, wrapped in
 * its own HeaderNagbarBinding instead of a raw view. Both inflate overloads end in bind. bind
 * resolves IDs in field order, delegates the included header to the nested bind call midway
 * through, and returns an immutable binding only if every lookup succeeds.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class PurchaseBoostLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btAttractFive;

  @NonNull
  public final MaterialButton btAttractOne;

  @NonNull
  public final MaterialButton btAttractTen;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Holds a nested binding object rather than a View, so views inside the included header are
   * reached through this field's own members.
   */
  @NonNull
  public final HeaderNagbarBinding headerNagCms;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final ImageView ivAttractnow;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * Assigned the root view itself, the same instance getRoot returns, not a separately found
   * child.
   */
  @NonNull
  public final RelativeLayout parent;

  /**
   * Typed as the Facebook Shimmer library's ShimmerFrameLayout; the view under this ID must be
   * that class or a subclass.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextView tvAttract;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvPreferencetext;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwo;

  private PurchaseBoostLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btAttractFive, @NonNull MaterialButton btAttractOne,
      @NonNull MaterialButton btAttractTen, @NonNull RelativeLayout headerLayout,
      @NonNull HeaderNagbarBinding headerNagCms, @NonNull ImageButton imageButtonBack,
      @NonNull ImageView ivAttractnow, @NonNull LinearLayout layBottom,
      @NonNull RelativeLayout parent, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView textHeading, @NonNull TextView tvAttract, @NonNull TextView tvOne,
      @NonNull TextView tvPreferencetext, @NonNull TextView tvThree, @NonNull TextView tvTitle,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.btAttractFive = btAttractFive;
    this.btAttractOne = btAttractOne;
    this.btAttractTen = btAttractTen;
    this.headerLayout = headerLayout;
    this.headerNagCms = headerNagCms;
    this.imageButtonBack = imageButtonBack;
    this.ivAttractnow = ivAttractnow;
    this.layBottom = layBottom;
    this.parent = parent;
    this.shimmerViewContainer = shimmerViewContainer;
    this.textHeading = textHeading;
    this.tvAttract = tvAttract;
    this.tvOne = tvOne;
    this.tvPreferencetext = tvPreferencetext;
    this.tvThree = tvThree;
    this.tvTitle = tvTitle;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseBoostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params; the caller is responsible for attaching
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseBoostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachment happens in addView below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.purchase_boost_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseBoostLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.bt_attract_five;
      MaterialButton btAttractFive = ViewBindings.findChildViewById(rootView, id);
      if (btAttractFive == null) {
        break missingId;
      }

      id = R.id.bt_attract_one;
      MaterialButton btAttractOne = ViewBindings.findChildViewById(rootView, id);
      if (btAttractOne == null) {
        break missingId;
      }

      id = R.id.bt_attract_ten;
      MaterialButton btAttractTen = ViewBindings.findChildViewById(rootView, id);
      if (btAttractTen == null) {
        break missingId;
      }

      // This ID mixes cases (header_Layout), unlike the other lowercase IDs, and must match the
      // layout declaration exactly.
      id = R.id.header_Layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_nag_cms;
      // Looked up as a plain View because only its existence is checked here; its contents are
      // resolved by the nested bind call that follows.
      View headerNagCms = ViewBindings.findChildViewById(rootView, id);
      if (headerNagCms == null) {
        break missingId;
      }
      // Runs the included layout's own lookups before image_button_back and the rest are checked,
      // so any failure inside the header occurs before later IDs in this method are examined.
      HeaderNagbarBinding binding_headerNagCms = HeaderNagbarBinding.bind(headerNagCms);

      id = R.id.image_button_back;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.iv_attractnow;
      ImageView ivAttractnow = ViewBindings.findChildViewById(rootView, id);
      if (ivAttractnow == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      // The root is cast rather than found; a root that is not a RelativeLayout throws
      // ClassCastException here, after lay_bottom and before shimmer_view_container.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.tv_attract;
      TextView tvAttract = ViewBindings.findChildViewById(rootView, id);
      if (tvAttract == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_preferencetext;
      TextView tvPreferencetext = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferencetext == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both it and parent end up as the same object.
      return new PurchaseBoostLayoutBinding((RelativeLayout) rootView, btAttractFive, btAttractOne,
          btAttractTen, headerLayout, binding_headerNagCms, imageButtonBack, ivAttractnow,
          layBottom, parent, shimmerViewContainer, textHeading, tvAttract, tvOne, tvPreferencetext,
          tvThree, tvTitle, tvTwo);
    }
    // id holds whichever ID was assigned last before the break, for example R.id.tv_three if
    // tv_one and tv_preferencetext were found but tv_three was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
