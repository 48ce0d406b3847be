/*
 * Gives typed references to views of the fragment_photo_pinch_and_zoom layout: a RelativeLayout
 * root with a LinearLayout, a TabLayout, a ViewPager2, another RelativeLayout and a TextView among
 * its descendants. Either inflate overload inflates and then calls bind, which resolves each id in
 * a fixed order and throws NullPointerException naming the first absent one. No included
 * sub-layouts are bound, so every field is a plain view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torrevel.seekingarrangement.R;

public final class FragmentPhotoPinchAndZoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imageButtonBack;

  @NonNull
  public final TabLayout pageIndicator;

  @NonNull
  public final ViewPager2 pagerPhotos;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView username;

  private FragmentPhotoPinchAndZoomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imageButtonBack, @NonNull TabLayout pageIndicator,
      @NonNull ViewPager2 pagerPhotos, @NonNull RelativeLayout topLayout,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.imageButtonBack = imageButtonBack;
    this.pageIndicator = pageIndicator;
    this.pagerPhotos = pagerPhotos;
    this.topLayout = topLayout;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoPinchAndZoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoPinchAndZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams; attaching is done below so root stays the
    // inflated view.
    View root = inflater.inflate(R.layout.fragment_photo_pinch_and_zoom, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoPinchAndZoomBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.image_button_back;
      // The lookup result is cast on assignment, so an image_button_back element that is not a
      // LinearLayout throws ClassCastException rather than being reported as missing.
      LinearLayout imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pagerPhotos;
      ViewPager2 pagerPhotos = ViewBindings.findChildViewById(rootView, id);
      if (pagerPhotos == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // No field but rootView holds the root; this cast runs after every lookup, so a root of
      // another class fails only once all children were found.
      return new FragmentPhotoPinchAndZoomBinding((RelativeLayout) rootView, imageButtonBack,
          pageIndicator, pagerPhotos, topLayout, username);
    }
    // Reports the first id missing in lookup order, for example
    // "com.torrevel.seekingarrangement:id/username".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
