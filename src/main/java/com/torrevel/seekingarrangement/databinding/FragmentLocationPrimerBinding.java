/*
 * Binds the six child views of the fragment_location_primer layout to typed fields, with a
 * RelativeLayout as the root. inflate creates the layout and passes it to bind. bind looks each
 * view up by id and either constructs the instance or throws a NullPointerException naming the
 * first view it could not find.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class FragmentLocationPrimerBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btAllowLoc;

  @NonNull
  public final ImageView closeX;

  @NonNull
  public final ImageView ivShake;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvManuallyFill;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentLocationPrimerBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btAllowLoc, @NonNull ImageView closeX, @NonNull ImageView ivShake,
      @NonNull TextView tvDesc, @NonNull TextView tvManuallyFill, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAllowLoc = btAllowLoc;
    this.closeX = closeX;
    this.ivShake = ivShake;
    this.tvDesc = tvDesc;
    this.tvManuallyFill = tvManuallyFill;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationPrimerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root has no container LayoutParams and is left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationPrimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, so bind gets the view it
    // expects.
    View root = inflater.inflate(R.layout.fragment_location_primer, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationPrimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching, so after a break id identifies the first
    // missing view, in this order.
    missingId: {
      id = R.id.bt_allow_loc;
      MaterialButton btAllowLoc = ViewBindings.findChildViewById(rootView, id);
      if (btAllowLoc == null) {
        break missingId;
      }

      id = R.id.closeX;
      ImageView closeX = ViewBindings.findChildViewById(rootView, id);
      if (closeX == null) {
        break missingId;
      }

      id = R.id.iv_shake;
      ImageView ivShake = ViewBindings.findChildViewById(rootView, id);
      if (ivShake == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_manually_fill;
      TextView tvManuallyFill = ViewBindings.findChildViewById(rootView, id);
      if (tvManuallyFill == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentLocationPrimerBinding((RelativeLayout) rootView, btAllowLoc, closeX,
          ivShake, tvDesc, tvManuallyFill, tvTitle);
    }
    // Example: if iv_shake is absent, the block ends with id equal to R.id.iv_shake, and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
