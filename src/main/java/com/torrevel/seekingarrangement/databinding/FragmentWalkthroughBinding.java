/*
 * Binds the fragment_walkthrough layout: a close image, a TabLayout used as the page indicator and
 * a ViewPager2 holding the walkthrough pages, under a ConstraintLayout root. inflate creates the
 * tree and bind finds the three children by ID in a fixed order. If any child is missing, bind
 * throws instead of returning a partial binding.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torrevel.seekingarrangement.R;

public final class FragmentWalkthroughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeX;

  @NonNull
  public final TabLayout indicatorWalkthrough;

  @NonNull
  public final ViewPager2 viewpagerWalkthrough;

  private FragmentWalkthroughBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeX, @NonNull TabLayout indicatorWalkthrough,
      @NonNull ViewPager2 viewpagerWalkthrough) {
    this.rootView = rootView;
    this.closeX = closeX;
    this.indicatorWalkthrough = indicatorWalkthrough;
    this.viewpagerWalkthrough = viewpagerWalkthrough;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static FragmentWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout parameters, while
    // the attaching is done by the explicit addView.
    View root = inflater.inflate(R.layout.fragment_walkthrough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkthroughBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it names the first missing view. Example: if closeX is present
    // but the indicator is absent, the block exits with id equal to R.id.indicator_walkthrough,
    // and that resource name goes into the message.
    int id;
    missingId: {
      id = R.id.closeX;
      ImageView closeX = ViewBindings.findChildViewById(rootView, id);
      if (closeX == null) {
        break missingId;
      }

      id = R.id.indicator_walkthrough;
      TabLayout indicatorWalkthrough = ViewBindings.findChildViewById(rootView, id);
      if (indicatorWalkthrough == null) {
        break missingId;
      }

      id = R.id.viewpager_walkthrough;
      ViewPager2 viewpagerWalkthrough = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerWalkthrough == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another class fails with a
      // ClassCastException.
      return new FragmentWalkthroughBinding((ConstraintLayout) rootView, closeX,
          indicatorWalkthrough, viewpagerWalkthrough);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
