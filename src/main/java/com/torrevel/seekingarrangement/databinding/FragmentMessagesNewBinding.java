/*
 * Gives typed references to views of the fragment_messages_new layout, whose root is a
 * CoordinatorLayout and whose descendants include an AppBarLayout, a CollapsingToolbarLayout, a
 * RelativeLayout, a TabLayout and a ViewPager2. inflate hands the inflated root to bind, which
 * finds each required view by id, wraps the included itemMessagesAppBar view in
 * ItemMessageAppBarBinding and throws if any id is absent.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torrevel.seekingarrangement.R;

public final class FragmentMessagesNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds the binding for the included layout, not the view itself; the view is reachable through
   * that binding's getRoot.
   */
  @NonNull
  public final ItemMessageAppBarBinding itemMessagesAppBar;

  @NonNull
  public final RelativeLayout layoutHeader;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by lookup.
   */
  @NonNull
  public final CoordinatorLayout parentMessages;

  @NonNull
  public final TabLayout tabsMessages;

  @NonNull
  public final ViewPager2 viewpagerMessages;

  private FragmentMessagesNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ItemMessageAppBarBinding itemMessagesAppBar,
      @NonNull RelativeLayout layoutHeader, @NonNull CoordinatorLayout parentMessages,
      @NonNull TabLayout tabsMessages, @NonNull ViewPager2 viewpagerMessages) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.itemMessagesAppBar = itemMessagesAppBar;
    this.layoutHeader = layoutHeader;
    this.parentMessages = parentMessages;
    this.tabsMessages = tabsMessages;
    this.viewpagerMessages = viewpagerMessages;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout parameters from the XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the LayoutParams; attachment happens below, so root stays the inflated
    // layout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_messages_new, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.itemMessagesAppBar;
      // Found as a plain View first, so an absent include is reported under this id before
      // ItemMessageAppBarBinding.bind is reached.
      View itemMessagesAppBar = ViewBindings.findChildViewById(rootView, id);
      if (itemMessagesAppBar == null) {
        break missingId;
      }
      ItemMessageAppBarBinding binding_itemMessagesAppBar = ItemMessageAppBarBinding.bind(itemMessagesAppBar);

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // findChildViewById never returns the root itself, so the root is cast; a root of another
      // class throws ClassCastException here.
      CoordinatorLayout parentMessages = (CoordinatorLayout) rootView;

      id = R.id.tabsMessages;
      TabLayout tabsMessages = ViewBindings.findChildViewById(rootView, id);
      if (tabsMessages == null) {
        break missingId;
      }

      id = R.id.viewpagerMessages;
      ViewPager2 viewpagerMessages = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMessages == null) {
        break missingId;
      }

      // The root is cast again for rootView, so getRoot and parentMessages return one object.
      return new FragmentMessagesNewBinding((CoordinatorLayout) rootView, appbar, collapsingToolbar,
          binding_itemMessagesAppBar, layoutHeader, parentMessages, tabsMessages, viewpagerMessages);
    }
    // For example, "com.torrevel.seekingarrangement:id/tabsMessages" if the tab layout is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
