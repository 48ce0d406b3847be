/*
 * Binds one row of the upgrade-reasons list: an image and a title inside a LinearLayout root.
 * inflate creates the tree and passes it to bind, which looks up both IDs in order. bind then
 * calls the private constructor, or throws a NullPointerException naming the first absent ID.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

/**
 * Typed handles for item_whypremiumdiamond, one reason on the "why upgrade" sheet: its icon and
 * its text.
 */
public final class ItemWhypremiumdiamondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain ImageView found under iv_placeholder; its image is whatever callers or the layout set.
   */
  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only when bind has found both children.
   */
  private ItemWhypremiumdiamondBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlaceholder, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPlaceholder = ivPlaceholder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhypremiumdiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent for LayoutParams but without attaching, then adds the root only on
   * request. A true flag with a null parent throws at addView.
   */
  @NonNull
  public static ItemWhypremiumdiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_whypremiumdiamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhypremiumdiamondBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view. If
    // iv_placeholder is absent, tv_title is never searched.
    missingId: {
      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other class throws ClassCastException.
      return new ItemWhypremiumdiamondBinding((LinearLayout) rootView, ivPlaceholder, tvTitle);
    }
    // Reached only after a break, with the failing ID's resource name as the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
