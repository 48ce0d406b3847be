/*
 * Binds content_payment_pending. inflate builds the layout without attaching it, then bind finds
 * the one required text view and casts the root to NestedScrollView. A missing view ends in a
 * NullPointerException naming its id, so a returned binding always has both fields set.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

/**
 * Typed handles for content_payment_pending, the overlay the upgrade screen shows while a payment
 * is pending: the latest package's description.
 */
public final class ContentPaymentPendingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvPackageDesc;

  private ContentPaymentPendingBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvPackageDesc) {
    this.rootView = rootView;
    this.tvPackageDesc = tvPackageDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPaymentPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added by hand after inflation, so parent must then be
   * non-null.
   */
  @NonNull
  public static ContentPaymentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_payment_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPaymentPendingBinding bind(@NonNull View rootView) {
    // If this id is absent, the message ends with its resource name, such as id/tvPackageDesc.
    int id = R.id.tvPackageDesc;
    TextView tvPackageDesc = ViewBindings.findChildViewById(rootView, id);
    if (tvPackageDesc == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a NestedScrollView.
    return new ContentPaymentPendingBinding((NestedScrollView) rootView, tvPackageDesc);
  }
}
