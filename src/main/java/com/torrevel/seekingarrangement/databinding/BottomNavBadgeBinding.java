/*
 * Binds a badge layout to its caller's parent: inflate adds the inflated views into parent and
 * binds parent itself, so getRoot returns the parent and menuItemBadge is found beneath it; bind
 * throws a NullPointerException naming the ID when the badge is absent.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrevel.seekingarrangement.R;

public final class BottomNavBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView menuItemBadge;

  private BottomNavBadgeBinding(@NonNull View rootView, @NonNull TextView menuItemBadge) {
    this.rootView = rootView;
    this.menuItemBadge = menuItemBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views go straight into parent, so a null parent is refused up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the views and returns parent,
    // which is why parent is the view bound next.
    inflater.inflate(R.layout.bottom_nav_badge, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomNavBadgeBinding bind(@NonNull View rootView) {
    TextView menuItemBadge = ViewBindings.findChildViewById(rootView, R.id.menuItemBadge);
    if (menuItemBadge == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.menuItemBadge)));
    }
    return new BottomNavBadgeBinding((View) rootView, menuItemBadge);
  }
}
