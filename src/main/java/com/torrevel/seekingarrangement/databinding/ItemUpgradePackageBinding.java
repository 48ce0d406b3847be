/*
 * Binds the item_upgrade_package layout, a RelativeLayout root, in a ViewBinding. bind first takes
 * the root as itemParent. It then looks up ten children by id: two RelativeLayouts counting the
 * root, seven TextViews, and two plain Views. Any missing child aborts construction with a
 * NullPointerException naming that child's resource. A returned binding therefore has every field
 * set, with rootView and itemParent referring to the same object.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class ItemUpgradePackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id; bind fills it with the root itself, the same object as rootView.
   */
  @NonNull
  public final RelativeLayout itemParent;

  @NonNull
  public final RelativeLayout layAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDollarsign;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLeftdecimalamt;

  @NonNull
  public final TextView tvPackagename;

  @NonNull
  public final TextView tvTag;

  /**
   * Typed only as View, so callers can change visibility or layout on it but have no
   * widget-specific methods.
   */
  @NonNull
  public final View underlineDecimal;

  @NonNull
  public final View viewDivider;

  private ItemUpgradePackageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemParent, @NonNull RelativeLayout layAmount,
      @NonNull TextView tvAmount, @NonNull TextView tvCancel, @NonNull TextView tvDollarsign,
      @NonNull TextView tvDuration, @NonNull TextView tvLeftdecimalamt,
      @NonNull TextView tvPackagename, @NonNull TextView tvTag, @NonNull View underlineDecimal,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.itemParent = itemParent;
    this.layAmount = layAmount;
    this.tvAmount = tvAmount;
    this.tvCancel = tvCancel;
    this.tvDollarsign = tvDollarsign;
    this.tvDuration = tvDuration;
    this.tvLeftdecimalamt = tvLeftdecimalamt;
    this.tvPackagename = tvPackagename;
    this.tvTag = tvTag;
    this.underlineDecimal = underlineDecimal;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpgradePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpgradePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the inflated root. The optional manual addView then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_upgrade_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpgradePackageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails at once with
      // ClassCastException, not with the missing-id message.
      RelativeLayout itemParent = (RelativeLayout) rootView;

      // From here on, id is set before each search, so a break leaves it naming the first child
      // that could not be found, in the order listed.
      id = R.id.lay_amount;
      RelativeLayout layAmount = ViewBindings.findChildViewById(rootView, id);
      if (layAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dollarsign;
      TextView tvDollarsign = ViewBindings.findChildViewById(rootView, id);
      if (tvDollarsign == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_leftdecimalamt;
      TextView tvLeftdecimalamt = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftdecimalamt == null) {
        break missingId;
      }

      id = R.id.tv_packagename;
      TextView tvPackagename = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagename == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Accepts any View subclass under this id, since the field only needs View.
      id = R.id.underline_decimal;
      View underlineDecimal = ViewBindings.findChildViewById(rootView, id);
      if (underlineDecimal == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as itemParent, so both fields share one
      // RelativeLayout.
      return new ItemUpgradePackageBinding((RelativeLayout) rootView, itemParent, layAmount,
          tvAmount, tvCancel, tvDollarsign, tvDuration, tvLeftdecimalamt, tvPackagename, tvTag,
          underlineDecimal, viewDivider);
    }
    // Reports the failed child by full resource name rather than by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
