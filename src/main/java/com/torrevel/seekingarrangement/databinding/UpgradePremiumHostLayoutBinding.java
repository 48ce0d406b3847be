/*
 * Holds typed references to the views of the upgrade_premium_host_layout resource, whose root must
 * be a RelativeLayout. Callers get an instance from one of the two inflate methods, which build
 * the view tree and hand it to bind, or they call bind directly on a tree they already have. bind
 * looks up each required view by id in a fixed order and wraps the two included sub-layouts in
 * their own binding classes. Only then does it call the private constructor. Every field is final
 * and points into the same tree that getRoot returns, so the object stays usable as long as that
 * tree is.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.torrevel.seekingarrangement.R;

public final class UpgradePremiumHostLayoutBinding implements ViewBinding {
  /**
   * The top view of the tree; getRoot returns it, and the parent field holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final View divider;

  /**
   * Wraps the view found at header_nag_cms in its own binding, so the header's children are
   * reached through this nested object rather than through fields here.
   */
  @NonNull
  public final HeaderNagbarBinding headerNagCms;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final RelativeLayout nagHeaders;

  @NonNull
  public final ViewPager2 pagerPremiumPackages;

  /**
   * Not a looked-up child: bind sets it to the root itself, so it is the same RelativeLayout as
   * rootView.
   */
  @NonNull
  public final RelativeLayout parent;

  /**
   * Like headerNagCms, a nested binding, built from the view found at the pendingOverlay id.
   */
  @NonNull
  public final ContentPaymentPendingBinding pendingOverlay;

  @NonNull
  public final TabLayout tabsProductsTypes;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound to the id tv_title, which is a different id from the tvTitle that the field tvTitle
   * uses; the numeric suffix only keeps the two field names apart.
   */
  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvVatdisclaimer;

  @NonNull
  public final TextView tvWhydia;

  @NonNull
  public final TextView tvWhypre;

  @NonNull
  public final LinearLayoutCompat viewBottom;

  @NonNull
  public final RelativeLayout viewMiddle;

  @NonNull
  public final RelativeLayout viewTop;

  @NonNull
  public final LinearLayoutCompat whyDiamondLay;

  @NonNull
  public final LinearLayoutCompat whyPremiumLay;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is what lets each
   * field keep its NonNull promise.
   */
  private UpgradePremiumHostLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonContinue, @NonNull View divider,
      @NonNull HeaderNagbarBinding headerNagCms, @NonNull ImageButton imageButtonBack,
      @NonNull RelativeLayout nagHeaders, @NonNull ViewPager2 pagerPremiumPackages,
      @NonNull RelativeLayout parent, @NonNull ContentPaymentPendingBinding pendingOverlay,
      @NonNull TabLayout tabsProductsTypes, @NonNull TextView textView53, @NonNull TextView tvLast,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView tvVatdisclaimer,
      @NonNull TextView tvWhydia, @NonNull TextView tvWhypre,
      @NonNull LinearLayoutCompat viewBottom, @NonNull RelativeLayout viewMiddle,
      @NonNull RelativeLayout viewTop, @NonNull LinearLayoutCompat whyDiamondLay,
      @NonNull LinearLayoutCompat whyPremiumLay) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.divider = divider;
    this.headerNagCms = headerNagCms;
    this.imageButtonBack = imageButtonBack;
    this.nagHeaders = nagHeaders;
    this.pagerPremiumPackages = pagerPremiumPackages;
    this.parent = parent;
    this.pendingOverlay = pendingOverlay;
    this.tabsProductsTypes = tabsProductsTypes;
    this.textView53 = textView53;
    this.tvLast = tvLast;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvVatdisclaimer = tvVatdisclaimer;
    this.tvWhydia = tvWhydia;
    this.tvWhypre = tvWhypre;
    this.viewBottom = viewBottom;
    this.viewMiddle = viewMiddle;
    this.viewTop = viewTop;
    this.whyDiamondLay = whyDiamondLay;
    this.whyPremiumLay = whyPremiumLay;
  }

  /**
   * Satisfies ViewBinding while narrowing the return type to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static UpgradePremiumHostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradePremiumHostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params. Attaching is
    // done by hand below, which lets this method bind the new root rather than the container that
    // inflate would return if attaching were true.
    View root = inflater.inflate(R.layout.upgrade_premium_host_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. A root that is not a RelativeLayout
   * fails with ClassCastException at the parent cast, once the six lookups before it have passed.
   */
  @NonNull
  public static UpgradePremiumHostLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_continue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_nag_cms;
      View headerNagCms = ViewBindings.findChildViewById(rootView, id);
      if (headerNagCms == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a real view.
      HeaderNagbarBinding binding_headerNagCms = HeaderNagbarBinding.bind(headerNagCms);

      id = R.id.image_button_back;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.nagHeaders;
      RelativeLayout nagHeaders = ViewBindings.findChildViewById(rootView, id);
      if (nagHeaders == null) {
        break missingId;
      }

      id = R.id.pagerPremiumPackages;
      ViewPager2 pagerPremiumPackages = ViewBindings.findChildViewById(rootView, id);
      if (pagerPremiumPackages == null) {
        break missingId;
      }

      // The root is taken as parent without any lookup. The cast throws ClassCastException if the
      // layout's root is some other type.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.pendingOverlay;
      View pendingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pendingOverlay == null) {
        break missingId;
      }
      ContentPaymentPendingBinding binding_pendingOverlay = ContentPaymentPendingBinding.bind(pendingOverlay);

      id = R.id.tabsProductsTypes;
      TabLayout tabsProductsTypes = ViewBindings.findChildViewById(rootView, id);
      if (tabsProductsTypes == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Example: if tvTitle exists but tv_title does not, the block is left here with id =
      // R.id.tv_title, and the error names that resource.
      id = R.id.tv_title;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_vatdisclaimer;
      TextView tvVatdisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvVatdisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_whydia;
      TextView tvWhydia = ViewBindings.findChildViewById(rootView, id);
      if (tvWhydia == null) {
        break missingId;
      }

      id = R.id.tv_whypre;
      TextView tvWhypre = ViewBindings.findChildViewById(rootView, id);
      if (tvWhypre == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      LinearLayoutCompat viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_middle;
      RelativeLayout viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      id = R.id.view_top;
      RelativeLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.whyDiamondLay;
      LinearLayoutCompat whyDiamondLay = ViewBindings.findChildViewById(rootView, id);
      if (whyDiamondLay == null) {
        break missingId;
      }

      id = R.id.whyPremiumLay;
      LinearLayoutCompat whyPremiumLay = ViewBindings.findChildViewById(rootView, id);
      if (whyPremiumLay == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root is cast again for the
      // constructor, but it is the same object already stored as parent.
      return new UpgradePremiumHostLayoutBinding((RelativeLayout) rootView, buttonContinue, divider,
          binding_headerNagCms, imageButtonBack, nagHeaders, pagerPremiumPackages, parent,
          binding_pendingOverlay, tabsProductsTypes, textView53, tvLast, tvTitle, tvTitle1,
          tvVatdisclaimer, tvWhydia, tvWhypre, viewBottom, viewMiddle, viewTop, whyDiamondLay,
          whyPremiumLay);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full resource name. For example, a missing divider gives a message ending in
    // id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
