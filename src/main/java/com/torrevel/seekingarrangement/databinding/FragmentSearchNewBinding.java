/*
 * Builds typed references to fourteen views of the fragment_search_new layout, whose root must be
 * a CoordinatorLayout. Three of those references are nested bindings for included layouts. Both
 * inflate overloads end in bind, which looks up every required ID in a fixed order. It either
 * returns a fully populated instance or throws, naming the first ID it could not find. After
 * construction the instance never changes, and getRoot and the parent field return the same root
 * view.
 */
package com.torrevel.seekingarrangement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torrevel.seekingarrangement.R;

/**
 * All fields are final and set only by the private constructor, so instances come only from bind
 * or inflate, and each reference stays fixed for the binding's lifetime.
 */
public final class FragmentSearchNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. The same object is also exposed as parent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout headerFrameLayout;

  /**
   * Holds the included layout's own binding rather than its root view, so callers reach that
   * layout's children through this object.
   */
  @NonNull
  public final LayoutClearFiltersBinding layClearFilters;

  @NonNull
  public final RelativeLayout layClearsearchresults;

  @NonNull
  public final SearchHeaderNewBinding layNewSearch;

  @NonNull
  public final NoresultsSearchNavBinding layNoresultSearch;

  @NonNull
  public final RelativeLayout layNosaveresults;

  @NonNull
  public final RelativeLayout laySavedsearchResults;

  @NonNull
  public final ConstraintLayout laySearchresults;

  /**
   * Not looked up by ID: bind sets it to the root cast to CoordinatorLayout, so it is the same
   * object as getRoot().
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TabLayout tabsSearch;

  @NonNull
  public final ViewPager2 viewpagerSearch;

  /**
   * Stores the references as given, with no checks here, because bind has already rejected any
   * null lookup before calling it.
   */
  private FragmentSearchNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout headerFrameLayout,
      @NonNull LayoutClearFiltersBinding layClearFilters,
      @NonNull RelativeLayout layClearsearchresults, @NonNull SearchHeaderNewBinding layNewSearch,
      @NonNull NoresultsSearchNavBinding layNoresultSearch,
      @NonNull RelativeLayout layNosaveresults, @NonNull RelativeLayout laySavedsearchResults,
      @NonNull ConstraintLayout laySearchresults, @NonNull CoordinatorLayout parent,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TabLayout tabsSearch,
      @NonNull ViewPager2 viewpagerSearch) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.headerFrameLayout = headerFrameLayout;
    this.layClearFilters = layClearFilters;
    this.layClearsearchresults = layClearsearchresults;
    this.layNewSearch = layNewSearch;
    this.layNoresultSearch = layNoresultSearch;
    this.layNosaveresults = layNosaveresults;
    this.laySavedsearchResults = laySavedsearchResults;
    this.laySearchresults = laySearchresults;
    this.parent = parent;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tabsSearch = tabsSearch;
    this.viewpagerSearch = viewpagerSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build layout params for the
    // root from the container without adding it. The addView below then attaches the root only
    // when asked, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
    // Each step assigns id before searching, so after a break id still holds the ID that failed.
    // The order of the lookups decides which ID is reported when several are missing.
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

      id = R.id.header_frameLayout;
      ConstraintLayout headerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerFrameLayout == null) {
        break missingId;
      }

      id = R.id.lay_clear_filters;
      // Fetched as a plain View and then passed to the included layout's own bind, which checks
      // that layout's children and can throw by itself.
      View layClearFilters = ViewBindings.findChildViewById(rootView, id);
      if (layClearFilters == null) {
        break missingId;
      }
      LayoutClearFiltersBinding binding_layClearFilters = LayoutClearFiltersBinding.bind(layClearFilters);

      id = R.id.lay_clearsearchresults;
      RelativeLayout layClearsearchresults = ViewBindings.findChildViewById(rootView, id);
      if (layClearsearchresults == null) {
        break missingId;
      }

      id = R.id.lay_new_search;
      View layNewSearch = ViewBindings.findChildViewById(rootView, id);
      if (layNewSearch == null) {
        break missingId;
      }
      SearchHeaderNewBinding binding_layNewSearch = SearchHeaderNewBinding.bind(layNewSearch);

      id = R.id.lay_noresult_search;
      View layNoresultSearch = ViewBindings.findChildViewById(rootView, id);
      if (layNoresultSearch == null) {
        break missingId;
      }
      NoresultsSearchNavBinding binding_layNoresultSearch = NoresultsSearchNavBinding.bind(layNoresultSearch);

      id = R.id.lay_nosaveresults;
      RelativeLayout layNosaveresults = ViewBindings.findChildViewById(rootView, id);
      if (layNosaveresults == null) {
        break missingId;
      }

      id = R.id.lay_savedsearch_results;
      RelativeLayout laySavedsearchResults = ViewBindings.findChildViewById(rootView, id);
      if (laySavedsearchResults == null) {
        break missingId;
      }

      id = R.id.lay_searchresults;
      ConstraintLayout laySearchresults = ViewBindings.findChildViewById(rootView, id);
      if (laySearchresults == null) {
        break missingId;
      }

      // A cast, not a search, so it cannot take the missing-ID path. A root that is not a
      // CoordinatorLayout fails here with ClassCastException instead.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tabs_search;
      TabLayout tabsSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabsSearch == null) {
        break missingId;
      }

      id = R.id.viewpager_search;
      ViewPager2 viewpagerSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerSearch == null) {
        break missingId;
      }

      // Reached only when all thirteen ID lookups found a view.
      return new FragmentSearchNewBinding((CoordinatorLayout) rootView, appbar, collapsingToolbar,
          headerFrameLayout, binding_layClearFilters, layClearsearchresults, binding_layNewSearch,
          binding_layNoresultSearch, layNosaveresults, laySavedsearchResults, laySearchresults,
          parent, shimmerViewContainer, tabsSearch, viewpagerSearch);
    }
    // Turns the numeric ID into its full resource name. For example, if lay_new_search is absent,
    // the message ends in the package prefix followed by ":id/lay_new_search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
