/*
 * Wraps the activate_boost_layout view tree and keeps direct references to its named views, so
 * callers avoid repeated findViewById lookups. A caller gets an instance from one of the two
 * inflate methods, which build the tree and pass it to bind, or from bind on a tree that already
 * exists. bind resolves every view up front and either returns a fully populated binding or
 * throws. After that, getRoot and the public fields are plain reads of what bind found.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torrevel.seekingarrangement.R;

public final class ActivateBoostLayoutBinding implements ViewBinding {
  /**
   * The top-level view of the layout; bind casts the passed root to RelativeLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btAttractNow;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final ImageView ivAttractnow;

  /**
   * Not a separate child: bind assigns it the same cast root object as rootView, so both
   * references point to one view.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView purchaseMoreBoost;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextView tvAvailableBoost;

  @NonNull
  public final TextView tvNotYet;

  @NonNull
  public final TextView tvUp;

  /**
   * Typed only as View, so callers must cast it before using any subclass API.
   */
  @NonNull
  public final View viewLungada;

  private ActivateBoostLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btAttractNow, @NonNull RelativeLayout headerLayout,
      @NonNull ImageButton imageButtonBack, @NonNull ImageView ivAttractnow,
      @NonNull RelativeLayout parent, @NonNull TextView purchaseMoreBoost,
      @NonNull TextView textHeading, @NonNull TextView tvAvailableBoost, @NonNull TextView tvNotYet,
      @NonNull TextView tvUp, @NonNull View viewLungada) {
    this.rootView = rootView;
    this.btAttractNow = btAttractNow;
    this.headerLayout = headerLayout;
    this.imageButtonBack = imageButtonBack;
    this.ivAttractnow = ivAttractnow;
    this.parent = parent;
    this.purchaseMoreBoost = purchaseMoreBoost;
    this.textHeading = textHeading;
    this.tvAvailableBoost = tvAvailableBoost;
    this.tvNotYet = tvNotYet;
    this.tvUp = tvUp;
    this.viewLungada = viewLungada;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivateBoostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are not turned into LayoutParams; the
    // caller places the view itself, for example via setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivateBoostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. The parent only builds LayoutParams
    // from the root's layout_ attributes, and the explicit addView below does the attaching, so
    // bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activate_boost_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivateBoostLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.btAttractNow;
      // findChildViewById searches the root's descendants, so each id must exist somewhere inside
      // the tree. The checks run in this order, and the first missing id is the one reported.
      MaterialButton btAttractNow = ViewBindings.findChildViewById(rootView, id);
      if (btAttractNow == null) {
        break missingId;
      }

      id = R.id.header_Layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.iv_attractnow;
      ImageView ivAttractnow = ViewBindings.findChildViewById(rootView, id);
      if (ivAttractnow == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root itself is cast, so a root of another type
      // fails with ClassCastException rather than the missing-view error.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.purchaseMoreBoost;
      TextView purchaseMoreBoost = ViewBindings.findChildViewById(rootView, id);
      if (purchaseMoreBoost == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.tv_available_boost;
      TextView tvAvailableBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBoost == null) {
        break missingId;
      }

      id = R.id.tvNotYet;
      TextView tvNotYet = ViewBindings.findChildViewById(rootView, id);
      if (tvNotYet == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.view_lungada;
      View viewLungada = ViewBindings.findChildViewById(rootView, id);
      if (viewLungada == null) {
        break missingId;
      }

      return new ActivateBoostLayoutBinding((RelativeLayout) rootView, btAttractNow, headerLayout,
          imageButtonBack, ivAttractnow, parent, purchaseMoreBoost, textHeading, tvAvailableBoost,
          tvNotYet, tvUp, viewLungada);
    }
    // id still holds the last id assigned before the break, which is the view that was not found.
    // getResourceName gives it in package:type/entry form, so a missing tv_up yields a message
    // ending in id/tv_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
