/*
 * Binds the activity_choose_weight_settings layout, exposing a header with a back button, a
 * LinearLayout container, a ShimmerFrameLayout placeholder, a SwitchMaterial and its label texts.
 * Callers get it through inflate, which builds the tree and hands it to bind, or through bind
 * directly on an existing tree. bind checks every required view before constructing the instance,
 * so a returned binding has no null fields. A layout missing one of them fails at bind time rather
 * than at first use.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torrevel.seekingarrangement.R;

public final class ActivityChooseWeightSettingsBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, since bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageButton imageButtonBack;

  @NonNull
  public final LinearLayout layWeightSettings;

  /**
   * Alias of rootView: bind assigns it the same cast root.
   */
  @NonNull
  public final RelativeLayout parent;

  /**
   * The lookup result is cast to this type on assignment, so the view under shimmer_view_container
   * must be a ShimmerFrameLayout, or a ClassCastException follows.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwitchMaterial swVisible;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextView tvVisible;

  private ActivityChooseWeightSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull ImageButton imageButtonBack,
      @NonNull LinearLayout layWeightSettings, @NonNull RelativeLayout parent,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull SwitchMaterial swVisible,
      @NonNull TextView textDesc, @NonNull TextView textHeading, @NonNull TextView tvVisible) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.imageButtonBack = imageButtonBack;
    this.layWeightSettings = layWeightSettings;
    this.parent = parent;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swVisible = swVisible;
    this.textDesc = textDesc;
    this.textHeading = textHeading;
    this.tvVisible = tvVisible;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseWeightSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not converted to LayoutParams until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseWeightSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; the parent only lends LayoutParams, and
    // addView below performs any attaching.
    View root = inflater.inflate(R.layout.activity_choose_weight_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseWeightSettingsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    missingId: {
      // Ids are looked up in the declared field order, not layout order; the first absent one
      // stops the search.
      id = R.id.header_Layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.image_button_back;
      ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.layWeightSettings;
      LinearLayout layWeightSettings = ViewBindings.findChildViewById(rootView, id);
      if (layWeightSettings == null) {
        break missingId;
      }

      // A cast, not a lookup: id still holds R.id.layWeightSettings here, but the next assignment
      // overwrites it before any further break, so the error still names the right view.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.sw_visible;
      SwitchMaterial swVisible = ViewBindings.findChildViewById(rootView, id);
      if (swVisible == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.tv_visible;
      TextView tvVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvVisible == null) {
        break missingId;
      }

      return new ActivityChooseWeightSettingsBinding((RelativeLayout) rootView, headerLayout,
          imageButtonBack, layWeightSettings, parent, shimmerViewContainer, swVisible, textDesc,
          textHeading, tvVisible);
    }
    // Reached only via break, so id names exactly the view whose lookup returned null, e.g. a
    // missing sw_visible gives a message ending in id/sw_visible.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
