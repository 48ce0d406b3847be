/*
 * Gives typed references to the views of the header_billing_not layout. Both inflate methods end
 * in bind, which looks up lay_cross_onhold and tv_message under the root and uses the root itself
 * as layNotParent. bind then stores everything in final fields, or throws with the missing child's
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class HeaderBillingNotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layCrossOnhold;

  /**
   * Same view as rootView, because bind casts the root instead of searching for it, so this field
   * can never be missing.
   */
  @NonNull
  public final RelativeLayout layNotParent;

  @NonNull
  public final TextView tvMessage;

  private HeaderBillingNotBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layCrossOnhold, @NonNull RelativeLayout layNotParent,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.layCrossOnhold = layCrossOnhold;
    this.layNotParent = layNotParent;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBillingNotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBillingNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done on the next line rather than by the inflater, so bind receives the
    // inflated root and not the parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.header_billing_not, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBillingNotBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.lay_cross_onhold;
      RelativeLayout layCrossOnhold = ViewBindings.findChildViewById(rootView, id);
      if (layCrossOnhold == null) {
        break missingId;
      }

      // Done only after lay_cross_onhold is found, so a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout layNotParent = (RelativeLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new HeaderBillingNotBinding((RelativeLayout) rootView, layCrossOnhold, layNotParent,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first child, in lookup order, that is absent under the root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
