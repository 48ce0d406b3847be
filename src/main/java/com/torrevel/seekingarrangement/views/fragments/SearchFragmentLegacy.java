/*
 * Runs a search screen. Three tabbed result fragments (nearest, recently active, newest) sit in a
 * ViewPager2 under a header whose five states are chosen by the codes given to
 * setInitialVisibility. The current query is kept as an ampersand-joined parameter string in the
 * cache manager. callFromClickOnSaveSearch appends the sortBy value for the current tab and pushes
 * the string into that tab's fragment. Saved searches, last-search storage and deletion go through
 * SearchManager, and their results come back as EventBus events handled in onEvent, which is
 * registered only between onResume and onPause. toSaveSearches remembers which header opened the
 * saved-search list so the back button can restore it.
 */
package com.torrevel.seekingarrangement.views.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.databinding.FragmentSearchBinding;
import com.torrevel.seekingarrangement.helpers.GetVysionSessionId;
import com.torrevel.seekingarrangement.helpers.VysionEventConstruction;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity;
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation.TrackMixpanelEventsViewModel;
import com.torrevel.seekingarrangement.models.AdvancedFilterBean;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.SavedSearchModel;
import com.torrevel.seekingarrangement.models.SearchLocationModel;
import com.torrevel.seekingarrangement.models.SelectOptionsBean;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SearchManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.ItemClickSupport;
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder;
import com.torrevel.seekingarrangement.views.activities.SAMainActivity;
import com.torrevel.seekingarrangement.views.activities.SearchFiltersMainActivity;
import com.torrevel.seekingarrangement.views.adapters.SavedSearchAdapter;
import com.torrevel.seekingarrangement.views.adapters.ViewPager2Adapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Serves as the one OnClickListener for every header button; onClick dispatches on the view id.
 */
public class SearchFragmentLegacy extends Hilt_SearchFragmentLegacy implements View.OnClickListener {
    /**
     * Holds the tab fragments in tab order: index 0 nearest, 1 recently active, 2 newest. sortBy,
     * switchLayout, getOnActivityResult, onEvent and callFromClickOnSaveSearch all cast by these
     * indices, so the order must match the tab titles and sortBy values.
     */
    private ArrayList<Fragment> fragmentList;
    private ConstraintLayout lay_new_search, lay_saved_search, lay_noresult_search, lay_fromsavedoraftersaving_search, lay_unsaved_search;
    private TabLayout tabs_search;
    private RecyclerView rv_savedsearch;
    private ViewPager2 viewpager_search;
    private ConstraintLayout lay_searchresults;
    private RelativeLayout lay_savedsearch_results;
    private RelativeLayout lay_clearsearchresults, lay_nosaveresults;
    /**
     * Keeps the name typed into the save dialog, so the handler for event 304 can show it once
     * that event arrives.
     */
    private String saveSearchName = "";
    private ShimmerFrameLayout shimmer_view_container;
    private TrackMixpanelEventsViewModel mixpanelEventsViewModel;
    private TextView tv_addnew, fromsaved_tv_searchname;
    private ImageView new_search_bt_filter;
    private ImageButton new_search_bt_saved_searches, new_search_bt_list_grid, savedsearches_bt_plus,
            unsaved_bt_filter, unsaved_bt_savedsearch, unsaved_bt_savesearch, saved_searches_bt_back, fromsaved_bt_filter,
            fromsaved_bt_saved_searches, fromsaved_button_back, noresult_back, new_search_bt_list_grid_unsaved, new_search_bt_list_grid_saved;
    private MaterialButton bt_clear;
    private CoordinatorLayout parent;
    /**
     * Records where the saved-search list was opened from: "newsearch", "unsavesearch",
     * "fromsaved" or "noresults". onBack maps each value to a header state. While the field is
     * still empty, onBack changes nothing.
     */
    private String toSaveSearches = "";
    private FragmentSearchBinding _binding;
    private SearchManager searchManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the fragment's own getLayoutInflater() and not the inflater argument.
        // The binding is stored before init runs, because init reads its views.
        _binding = FragmentSearchBinding.inflate(getLayoutInflater(), container, false);
        init(_binding.getRoot());
        return _binding.getRoot();
    }

    private void init(View view) {
        // The view model is scoped to this fragment, so every tracking call in this class shares
        // one instance.
        mixpanelEventsViewModel = new ViewModelProvider(this).get(TrackMixpanelEventsViewModel.class);

        // Every request in this class goes through this SearchManager instance.
        searchManager = ModelManager.getInstance().getSearchManager();

        parent = _binding.parent;
        tabs_search = _binding.tabsSearch;
        rv_savedsearch = _binding.rvSavedsearch;
        lay_searchresults = _binding.laySearchresults;
        lay_savedsearch_results = _binding.laySavedsearchResults;
        lay_clearsearchresults = _binding.layClearsearchresults;
        lay_nosaveresults = _binding.layNosaveresults;
        shimmer_view_container = _binding.shimmerViewContainer;
        // Views inside nested layouts are looked up with findViewById on the root. The views above
        // come straight from the binding.
        tv_addnew = view.findViewById(R.id.tv_addnew);
        fromsaved_tv_searchname = view.findViewById(R.id.fromsaved_tv_searchname);
        lay_new_search = view.findViewById(R.id.lay_new_search);
        lay_unsaved_search = view.findViewById(R.id.lay_unsaved_search);
        lay_saved_search = view.findViewById(R.id.lay_saved_search);
        lay_noresult_search = view.findViewById(R.id.lay_noresult_search);
        lay_fromsavedoraftersaving_search = view.findViewById(R.id.lay_fromsavedoraftersaving_search);
        new_search_bt_filter = view.findViewById(R.id.new_search_bt_filter);
        unsaved_bt_filter = view.findViewById(R.id.unsaved_bt_filter);
        savedsearches_bt_plus = view.findViewById(R.id.savedsearches_bt_plus);
        fromsaved_bt_filter = view.findViewById(R.id.fromsaved_bt_filter);
        new_search_bt_saved_searches = view.findViewById(R.id.new_search_bt_saved_searches);
        unsaved_bt_savedsearch = view.findViewById(R.id.unsaved_bt_savedsearch);
        fromsaved_bt_saved_searches = view.findViewById(R.id.fromsaved_bt_saved_searches);
        unsaved_bt_savesearch = view.findViewById(R.id.unsaved_bt_savesearch);
        fromsaved_button_back = view.findViewById(R.id.fromsaved_button_back);
        noresult_back = view.findViewById(R.id.noresult_back);
        saved_searches_bt_back = view.findViewById(R.id.saved_searches_bt_back);
        new_search_bt_list_grid=view.findViewById(R.id.new_search_bt_list_grid);
        new_search_bt_list_grid_unsaved=view.findViewById(R.id.new_search_bt_list_grid_unsaved);
        new_search_bt_list_grid_saved=view.findViewById(R.id.new_search_bt_list_grid_saved);
        bt_clear = view.findViewById(R.id.bt_clear);
        viewpager_search = _binding.viewpagerSearch;
        // The pager and its fragment list are built before the header state is set. Later calls
        // that cast fragmentList entries depend on this.
        setAdaptersForViewPager();
        setonClicks();
        // Starts in the new-search header state, with the result tabs visible.
        setInitialVisibility("1");
        // Makes the filters phrase in tv_addnew tappable. It needs tv_addnew, which was looked up
        // above.
        compilePattern();
    }
    /**
     * Loads the user's saved searches for the uid in preferences. Without a network connection it
     * shows a snackbar and leaves the list area as it was.
     */
    private void callWebAndFetchSavedList() {
        String userid = SAPreferences.readString(getActivity(), "uid");
        if (CommonUtility.isNetworkAvailable(getActivity())) {
            // The shimmer stays on until setAdapter runs from event 301.
            shimmerSave(true);
         searchManager.getSavedSearchList(getActivity(),userid);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }
    /**
     * Swaps between a loading placeholder and the saved-search list. Starting also makes the
     * saved-search pane visible. Stopping shows the list again and clears the shimmer animation.
     */
    private void shimmerSave(boolean start) {
        if (start) {
            lay_savedsearch_results.setVisibility(View.VISIBLE);
            rv_savedsearch.setVisibility(View.GONE);
            shimmer_view_container.setVisibility(View.VISIBLE);
            shimmer_view_container.startShimmer();
        } else {
            rv_savedsearch.setVisibility(View.VISIBLE);
            shimmer_view_container.setVisibility(View.GONE);
            shimmer_view_container.stopShimmer();
            shimmer_view_container.clearAnimation();
        }

    }

    /**
     * Applies one of five header states: "1" new search, "2" saved-search list, "3" unsaved
     * applied search, "4" no results, "5" a search opened from the saved list or just saved. Each
     * branch sets only the views it names, so views it skips keep their state. Branch "2" leaves
     * lay_new_search untouched, and "4" leaves both result panes as they were. Any other code does
     * nothing.
     */
    private void setInitialVisibility(String checkVisibilty) {
        if (checkVisibilty.equalsIgnoreCase("1")) {
            lay_new_search.setVisibility(View.VISIBLE);
            lay_unsaved_search.setVisibility(View.GONE);
            lay_noresult_search.setVisibility(View.GONE);
            lay_saved_search.setVisibility(View.GONE);
            lay_fromsavedoraftersaving_search.setVisibility(View.GONE);
            lay_searchresults.setVisibility(View.VISIBLE);
            lay_savedsearch_results.setVisibility(View.GONE);
            viewpager_search.setVisibility(View.VISIBLE);
            tabs_search.setVisibility(View.VISIBLE);
            lay_clearsearchresults.setVisibility(View.GONE);

        } else if (checkVisibilty.equalsIgnoreCase("2")) {
            lay_saved_search.setVisibility(View.VISIBLE);
            lay_noresult_search.setVisibility(View.GONE);
            lay_unsaved_search.setVisibility(View.GONE);
            lay_nosaveresults.setVisibility(View.GONE);
            lay_fromsavedoraftersaving_search.setVisibility(View.GONE);
            lay_searchresults.setVisibility(View.GONE);
            lay_savedsearch_results.setVisibility(View.VISIBLE);
            // Entering state "2" refetches the list and logs an event on every entry, even when a
            // list is already shown.
            callWebAndFetchSavedList();
            logVysionEvent("search-savedSearchAndOptions", "Saved searches and options", "Search", "click", "");
        } else if (checkVisibilty.equalsIgnoreCase("3")) {
            lay_unsaved_search.setVisibility(View.VISIBLE);
            lay_saved_search.setVisibility(View.GONE);
            lay_noresult_search.setVisibility(View.GONE);
            lay_nosaveresults.setVisibility(View.GONE);
            lay_fromsavedoraftersaving_search.setVisibility(View.GONE);
            lay_searchresults.setVisibility(View.VISIBLE);
            lay_savedsearch_results.setVisibility(View.GONE);
            viewpager_search.setVisibility(View.VISIBLE);
            tabs_search.setVisibility(View.VISIBLE);
            lay_clearsearchresults.setVisibility(View.GONE);
        } else if (checkVisibilty.equalsIgnoreCase("4")) {
            // Hides the tabs and pager and shows the clear-results row. bt_clear in that row
            // returns to state "1".
            lay_noresult_search.setVisibility(View.VISIBLE);
            lay_unsaved_search.setVisibility(View.GONE);
            lay_saved_search.setVisibility(View.GONE);
            lay_new_search.setVisibility(View.GONE);
            lay_fromsavedoraftersaving_search.setVisibility(View.GONE);
            viewpager_search.setVisibility(View.GONE);
            tabs_search.setVisibility(View.GONE);
            lay_clearsearchresults.setVisibility(View.VISIBLE);

        } else if (checkVisibilty.equalsIgnoreCase("5")) {
            lay_unsaved_search.setVisibility(View.GONE);
            lay_saved_search.setVisibility(View.GONE);
            lay_noresult_search.setVisibility(View.GONE);
            lay_new_search.setVisibility(View.GONE);
            lay_fromsavedoraftersaving_search.setVisibility(View.VISIBLE);
            lay_searchresults.setVisibility(View.VISIBLE);
            lay_savedsearch_results.setVisibility(View.GONE);
            viewpager_search.setVisibility(View.VISIBLE);
            tabs_search.setVisibility(View.VISIBLE);
            lay_clearsearchresults.setVisibility(View.GONE);
        }
    }

    /**
     * Makes each match of the filters phrase clickable in the primary text colour. A click opens
     * the filters screen after 800 ms.
     */
    private void compilePattern() {
        String filtersText = getActivity().getResources().getString(R.string.adding_search_filters);
        PatternEditableBuilder builder = new PatternEditableBuilder();
        // The resource text is compiled as a regular expression, so any regex metacharacters in it
        // act as such. The Handler here is created on the calling thread's looper.
        builder.addPattern(Pattern.compile(filtersText), ContextCompat.getColor(requireContext(), R.color.selected_primary_text_color), text -> new Handler().postDelayed(this::redirectToFilters, 800)).into(tv_addnew);
    }

    /**
     * Opens the filters screen with request code 0. Its result comes back in onActivityResult.
     */
    private void redirectToFilters() {
        Intent goToSearch = new Intent(getActivity(), SearchFiltersMainActivity.class);
        goToSearch.putExtra("statusOpenOther", "1");
        startActivityForResult(goToSearch, 0);
    }

    /**
     * Builds the three tabs. setUserInputEnabled(false) turns off swiping, so pages change only
     * when a tab is tapped through the mediator.
     */
    private void setAdaptersForViewPager() {
        viewpager_search.setUserInputEnabled(false);
        ViewPager2Adapter pagerAdapter = new ViewPager2Adapter(this, fragmentAddList());
        viewpager_search.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps the pages on both sides of the middle tab built.
        viewpager_search.setOffscreenPageLimit(2);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                tabs_search, viewpager_search, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText(getString(R.string.nearest_tab));
                    break;
                case 1:
                    tab.setText(getString(R.string.recently_tab));
                    break;
                case 2:
                    tab.setText(getString(R.string.newest_tab));
                    break;
            }
        }
        );
        // Attaching the mediator creates the tabs, with titles set by position through the lambda
        // above.
        tabLayoutMediator.attach();
        // The callback reruns the current query whenever a tab is selected.
        viewpager_search.registerOnPageChangeCallback(pageChangeCallback);
        // Opens on index 1, the recently active tab, which sortBy maps to "recently-active".
        viewpager_search.setCurrentItem(1);

    }

    /**
     * Creates new fragment instances on each call and replaces fragmentList. It must be called
     * only when the adapter is built, or the list would stop matching the pages the adapter holds.
     */
    private ArrayList<Fragment> fragmentAddList() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new NearestSearchFragment());
        fragmentList.add(new RecentlyActiveFragment());
        fragmentList.add(new NewestSearchFragment());
        return fragmentList;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first search once the view exists. The pager and fragment list are already
        // set up by onCreateView.
        callFirstTime();
    }

    /**
     * Without a stored last search, the first load is based on location. Otherwise the stored
     * filters are loaded into the cache at once, and after 1 s, if the fragment is still attached,
     * the stored query runs without its sortBy and page entries. Any exception is swallowed, leaving
     * the screen without an initial search.
     */
    private void callFirstTime() {
        try {
            String lastSearchData = ModelManager.getInstance().getCacheManager().getLastSearchFiltersSave();
            if (CommonUtility.isEmpty(lastSearchData)) {
                getLatLonCurrent();
            }else{
                if (getActivity() != null) {
                    // Posts to the main looper. The inner runOnUiThread then runs the body
                    // directly, since the body is already on the UI thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> {
                        if (getActivity() != null) getActivity().runOnUiThread(() -> {
                            // For example "age=25&page=3&sortBy=newest-profile" becomes "age=25".
                            // The tab's own sortBy is appended again inside
                            // callFromClickOnSaveSearch.
                            String newParams = breakStringAndRemoveSortByAndPage(lastSearchData);
                            callFromClickOnSaveSearch(newParams);
                        });
                    }, 1000);
                    // This line runs right away, before the delayed query. The filter caches are
                    // therefore filled from the stored search about a second before that search is
                    // sent.
                    fillMapFromLastSearch(lastSearchData);
                }
            }
        } catch (Exception ignored) {

        }
    }


    /**
     * Every button routes to this fragment's onClick. The three list/grid buttons share one case
     * there.
     */
    private void setonClicks() {
        bt_clear.setOnClickListener(this);
        new_search_bt_filter.setOnClickListener(this);
        unsaved_bt_filter.setOnClickListener(this);
        savedsearches_bt_plus.setOnClickListener(this);
        fromsaved_bt_filter.setOnClickListener(this);
        new_search_bt_saved_searches.setOnClickListener(this);
        unsaved_bt_savedsearch.setOnClickListener(this);
        fromsaved_bt_saved_searches.setOnClickListener(this);
        unsaved_bt_savesearch.setOnClickListener(this);
        fromsaved_button_back.setOnClickListener(this);
        noresult_back.setOnClickListener(this);
        saved_searches_bt_back.setOnClickListener(this);
        new_search_bt_list_grid.setOnClickListener(this);
        new_search_bt_list_grid_unsaved.setOnClickListener(this);
        new_search_bt_list_grid_saved.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Resets all filter caches to empty and returns to state "1". It then reloads by
            // device location, or by the fallback location when no fix is available.
            case R.id.bt_clear: {
                toSaveSearches = "newsearch";
                setInitialVisibility("1");
                ModelManager.getInstance().getCacheManager().advancedHashMap = new HashMap<>();
                ModelManager.getInstance().getCacheManager().setHashMapSearchFilters(new HashMap<>());
                ModelManager.getInstance().getCacheManager().setLookingForLastSearchData(new ArrayList<>());
                ModelManager.getInstance().getCacheManager().setNotlookingForLastSearchData(new ArrayList<>());
                getLatLonCurrent();
                break;
            }
            case R.id.new_search_bt_list_grid_saved:
            case R.id.new_search_bt_list_grid_unsaved:
            case R.id.new_search_bt_list_grid: {
                // setViewIcon flips the grid flag first; switchLayout then reads the new value.
                // Swapping the two calls would apply the old layout.
                setViewIcon();
                switchLayout();
                break;
            }
            case R.id.new_search_bt_filter:
            case R.id.unsaved_bt_filter:
            // The plus button in the saved-search header opens the filters screen too, like the
            // filter buttons.
            case R.id.savedsearches_bt_plus:
            case R.id.fromsaved_bt_filter: {
                redirectToFilters();
                break;
            }
            case R.id.fromsaved_bt_saved_searches: {
                toSaveSearches = "fromsaved";
                setInitialVisibility("2");
                break;
            }
            case R.id.fromsaved_button_back: {
                toSaveSearches = "newsearch";
                setInitialVisibility("1");
                break;
            }
            case R.id.new_search_bt_saved_searches: {
                toSaveSearches = "newsearch";
                setInitialVisibility("2");
                break;
            }
            case R.id.noresult_back: {
                // Records "noresults" so that, after returning from filters, onBack restores state
                // "4" when the result is non-zero.
                toSaveSearches = "noresults";
                redirectToFilters();
                break;
            }
            case R.id.saved_searches_bt_back: {
                // Returns to the state recorded in toSaveSearches when the saved-search list was
                // opened.
                onBack();
                break;
            }
            case R.id.unsaved_bt_savedsearch: {
                toSaveSearches = "unsavesearch";
                setInitialVisibility("2");
                break;
            }
            case R.id.unsaved_bt_savesearch: {
                // For example, a cached "age=25" on tab 2 gives "age=25&sortBy=newest-profile".
                // This string is what the dialog saves.
                String searchParams = ModelManager.getInstance().getCacheManager().getSearchParamString() + "&sortBy=" + sortBy(viewpager_search.getCurrentItem());
                logVysionEvent("search-savedSearchAndOptions-saveNewSearchAs", "Saved searches and options", "Search", "click",
                        "Save as new search");
                saveSearchPopUp(searchParams);
                break;
            }
        }
    }

    /**
     * Restores the header for the recorded origin: "newsearch" to 1, "unsavesearch" to 3,
     * "fromsaved" to 5, "noresults" to 4.
     */
    private void onBack() {
        if (toSaveSearches.equalsIgnoreCase("newsearch")) {
            setInitialVisibility("1");
        } else if (toSaveSearches.equalsIgnoreCase("unsavesearch")) {
            setInitialVisibility("3");
        } else if (toSaveSearches.equalsIgnoreCase("fromsaved")) {
            setInitialVisibility("5");
        } else if (toSaveSearches.equalsIgnoreCase("noresults")) {
            setInitialVisibility("4");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is Activity.RESULT_CANCELED. A cancelled filters screen leaves the current
        // screen as it is.
        if (resultCode == 0) {
            return;
        }
        // Any other result restores the previous header and shows the results pane in place of the
        // saved-search pane.
        onBack();
        lay_savedsearch_results.setVisibility(View.GONE);
        lay_searchresults.setVisibility(View.VISIBLE);
        if (resultCode == 0) {
            return;
        }
        // Result code 1 is Activity.RESULT_FIRST_USER. Here data must be non-null. With isFilter
        // true, the screen moves to the unsaved state and reruns the cached query.
        if (resultCode == 1) {
            boolean check = data.getBooleanExtra("isFilter", false);
            if (check) {
                setInitialVisibility("3");
                callFromClickOnSaveSearch(ModelManager.getInstance().getCacheManager().getSearchParamString());
            }
        }
    }

    /**
     * Sends a search-view tracking event. The format comes from the grid flag, and the
     * profiles-per-page (25) and filter-applied (true) values are fixed. Each property is written
     * into the tracking object's property map before the payload is built.
     */
    void trackMixPanel(String sortingMode, boolean isFilterChanged,int pageNumberLocal) {
        String presentationFormat;
        if (!ModelManager.getInstance().getCacheManager().isGridSearch()) {
            presentationFormat = "List";
        } else {
            presentationFormat = "Grid";
        }
        String currentUid = SAPreferences.readString(requireContext(), "uid");
        mixpanelEventsViewModel.getSearchViewTracking().getEventProperties().put("Sorting Mode", sortingMode);
        mixpanelEventsViewModel.getSearchViewTracking().getEventProperties().put("Presentation format", presentationFormat);
        mixpanelEventsViewModel.getSearchViewTracking().getEventProperties().put("Profile per page", 25);
        mixpanelEventsViewModel.getSearchViewTracking().getEventProperties().put("Was Filter Changed", isFilterChanged);
        mixpanelEventsViewModel.getSearchViewTracking().getEventProperties().put("Filter Applied", true);
        mixpanelEventsViewModel.getSearchViewTracking().getEventProperties().put("Page Number", pageNumberLocal);
        mixpanelEventsViewModel.trackMixpanelEvents(mixpanelEventsViewModel.getSearchViewPayload(currentUid));
    }

    /**
     * Flips the cached grid flag and sets the opposite icon on all three toggle buttons, one per
     * header. Grid mode shows ic_list and single mode shows ic_grid, so the icon names the mode a
     * tap switches to. A view event is logged for the new mode.
     */
    private void setViewIcon() {
        if (requireContext() != null) {
            if (ModelManager.getInstance().getCacheManager().isGridSearch()) {
                ModelManager.getInstance().getCacheManager().setGridSearch(false);
                new_search_bt_list_grid.setImageDrawable(getResources().getDrawable(R.drawable.ic_grid));
                new_search_bt_list_grid_unsaved.setImageDrawable(getResources().getDrawable(R.drawable.ic_grid));
                new_search_bt_list_grid_saved.setImageDrawable(getResources().getDrawable(R.drawable.ic_grid));
                logVysionEvent("search-singleView", "Single view", "Search", "click", "");
            } else {
                ModelManager.getInstance().getCacheManager().setGridSearch(true);
                new_search_bt_list_grid.setImageDrawable(getResources().getDrawable(R.drawable.ic_list));
                new_search_bt_list_grid_unsaved.setImageDrawable(getResources().getDrawable(R.drawable.ic_list));
                new_search_bt_list_grid_saved.setImageDrawable(getResources().getDrawable(R.drawable.ic_list));
                logVysionEvent("search-gridView", "Grid view", "Search", "click", "");
            }

        }
    }

    /**
     * Passes the current grid flag to the visible tab's fragment only. The other tabs pick up the
     * flag when their next query or update arrives.
     */
    public void switchLayout() {
        int positionItem = viewpager_search.getCurrentItem();
        boolean switchFormat = ModelManager.getInstance().getCacheManager().isGridSearch();
        switch (positionItem) {
            case 0:
                NearestSearchFragment nearestSearchFragment = (NearestSearchFragment) fragmentList.get(0);
                nearestSearchFragment.updateAdapterSwitch(switchFormat);
                break;
            case 1:
                RecentlyActiveFragment recentlyActiveFragment = (RecentlyActiveFragment) fragmentList.get(1);
                recentlyActiveFragment.updateAdapterSwitch(switchFormat);
                break;
            case 2:
                NewestSearchFragment newestSearchFragment = (NewestSearchFragment) fragmentList.get(2);
                newestSearchFragment.updateAdapterSwitch(switchFormat);
                break;
        }
    }

    /**
     * Asks only the visible tab's fragment to refresh its adapter. Any other pager position does
     * nothing.
     */
    public void getOnActivityResult() {
        int positionItem = viewpager_search.getCurrentItem();
        switch (positionItem) {
            case 0:
                NearestSearchFragment nearestSearchFragment = (NearestSearchFragment) fragmentList.get(0);
                nearestSearchFragment.updateAdapterIns();
                break;
            case 1:
                RecentlyActiveFragment recentlyActiveFragment = (RecentlyActiveFragment) fragmentList.get(1);
                recentlyActiveFragment.updateAdapterIns();
                break;
            case 2:
                NewestSearchFragment newestSearchFragment = (NewestSearchFragment) fragmentList.get(2);
                newestSearchFragment.updateAdapterIns();
                break;
        }


    }
    @Override
    public void onStart() {
        super.onStart();
        // Records a screen event named "Search" each time the fragment starts.
        CommonUtility.addFirebaseAnalytics("Search");
    }
    @Override
    public void onResume() {
        super.onResume();
        // Assumes the host is SAMainActivity; any other host would throw ClassCastException. The
        // host's back press is routed to this fragment while it is resumed.
        if (getActivity() != null) {
            ((SAMainActivity) getActivity()).setBackPress(this);
        }
        // Registration is tied to resume and pause. Events posted while the fragment is paused are
        // not delivered to it, and the isRegistered check prevents double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            // Register if this fragment is not registered
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        if (EventBus.getDefault().isRegistered(this)) {
            // Unregister the registered event
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so every branch can touch views directly. Most branches first
     * dismiss the progress dialog shown by save or load calls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        switch (eventBean.getKey()) {
            case 301: {
                CommonUtility.dismissProgressDialog();
                // The saved-search list is in the cache now. setAdapter stops the shimmer and
                // fills the list.
                setAdapter();
                break;
            }
            case 304: {
                CommonUtility.dismissProgressDialog();
                // Shows the saved header with the name captured in saveNewSearch, then hides the
                // keyboard opened by the save dialog.
                setInitialVisibility("5");
                fromsaved_tv_searchname.setText(saveSearchName);
                CommonUtility.hideSoftKeyboard(getActivity(), parent);
                break;
            }
            case 305: {
                CommonUtility.dismissProgressDialog();
                // Reloads the saved-search list, with the shimmer shown again.
                callWebAndFetchSavedList();
                break;
            }
            case 6756:
            case 67508:{
                CommonUtility.dismissProgressDialog();
                CommonUtility.showAlert(getActivity(),
                        getString(R.string.some_went_wrong),
                        getString(R.string.try_again));
                break;
            }
            // Tracks a content-swiped analytics event for the "Search" screen. There is no dialog
            // to dismiss on this path.
            case 6525662:{
                String currentUid = SAPreferences.readString(requireContext(), "uid");
                mixpanelEventsViewModel.trackMixpanelEvents(mixpanelEventsViewModel.getContentSwipedPayload(currentUid, "Search"));
                break;
            }
            case 654312: {
                CommonUtility.dismissProgressDialog();
                // Reruns whatever query is cached, on the current tab.
                callFromClickOnSaveSearch(ModelManager.getInstance().getCacheManager().getSearchParamString());
                break;
            }
            case 102: {
                CommonUtility.dismissProgressDialog();
                // Runs before the tab update: with zero results it switches to state "4",
                // otherwise the header stays as it was.
                settingsWhenNoResults();
                int positionItem = viewpager_search.getCurrentItem();
                boolean switchFormat = ModelManager.getInstance().getCacheManager().isGridSearch();
                switch (positionItem) {
                    case 0:
                        NearestSearchFragment nearestSearchFragment = (NearestSearchFragment) fragmentList.get(0);
                        nearestSearchFragment.updateAdapter(switchFormat);
                        break;
                    case 1:
                        RecentlyActiveFragment recentlyActiveFragment = (RecentlyActiveFragment) fragmentList.get(1);
                        recentlyActiveFragment.updateAdapter(switchFormat);
                        break;
                    case 2:
                        NewestSearchFragment newestSearchFragment = (NewestSearchFragment) fragmentList.get(2);
                        newestSearchFragment.updateAdapter(switchFormat);
                        break;
                }
                // The event's tag holds the search string, which is stored as the user's last
                // search. An empty tag is skipped inside saveLastSearch.
                saveLastSearch(eventBean.getTagFragment());
                // Opens any pending on-site message and terms-consent screens after results load.
                openAddOns();
                break;
            }
            case 103:
            case 302: {
                CommonUtility.dismissProgressDialog();
                // Shows the event's response and tag as the two texts of an alert.
                CommonUtility.showAlert(getContext(), eventBean.getResponse(), eventBean.getTagFragment());
                break;
            }

            case 127: {
                CommonUtility.dismissProgressDialog();
                break;
            }
            case 40101013:{
                // Clears stored user data and opens the authentication flow. finish() then closes
                // the host activity so back cannot return to it.
                CommonUtility.clearAllData(getActivity());
                startActivity(new Intent(getActivity(), AuthHostActivity.class));
                getActivity().finish();
                break;
            }
            case 8756102: {
                // Only the visible tab's fragment is told to redraw its list, without a new query.
                int positionItem = viewpager_search.getCurrentItem();
                boolean switchFormat = ModelManager.getInstance().getCacheManager().isGridSearch();
                switch (positionItem) {
                    case 0:
                        NearestSearchFragment nearestSearchFragment = (NearestSearchFragment) fragmentList.get(0);
                        nearestSearchFragment.justNotify();
                        break;
                    case 1:
                        RecentlyActiveFragment recentlyActiveFragment = (RecentlyActiveFragment) fragmentList.get(1);
                        recentlyActiveFragment.justNotify();
                        break;
                    case 2:
                        NewestSearchFragment newestSearchFragment = (NewestSearchFragment) fragmentList.get(2);
                        newestSearchFragment.justNotify();
                        break;
                }
                break;
            }

        }
    }



    /**
     * Sends the search string to the server as {"last_search": lastSearch} for the uid in
     * preferences. Null or empty strings send nothing.
     */
    private void saveLastSearch(String lastSearch) {
        if (!CommonUtility.isEmpty(lastSearch)) {
            String userid = SAPreferences.readString(getActivity(), "uid");
            HashMap<String, String>saveLastSearchesMap=new HashMap<>();
            saveLastSearchesMap.put("last_search", lastSearch);
            Timber.e("LAST_SearchBody%s", saveLastSearchesMap.toString());
            searchManager.savedLastSearchSMS(getActivity(),userid,saveLastSearchesMap);
        }

    }

    /**
     * The two checks are independent, so both redirects can run one after another on one call.
     */
    private void openAddOns() {
        if (ModelManager.getInstance().getCacheManager().isIs_on_site_message()) {
            CommonUtility.redirecttoOnSite(getActivity());
        }
        if (ModelManager.getInstance().getCacheManager().isIs_new_tc()) {
            CommonUtility.redirecttoEuActiveConsent(getActivity(), false);
        }

    }

    /**
     * Deletes the saved search with this id for the current uid. Without a network connection only
     * a snackbar is shown.
     */
    public void deleteSearch(String searchUid) {
        Timber.e("searchUID==>" + searchUid);
        if (CommonUtility.isNetworkAvailable(getActivity())) {
            String userid = SAPreferences.readString(getActivity(), "uid");
            searchManager.deleteSavedSearch(userid,searchUid);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Loads the saved string's values into the filter caches first, so the filters screen opens
     * with them already set.
     */
    public void editSearch(String searchString) {
        fillMapFromLastSearch(searchString);
        redirectToFilters();
    }

    /**
     * Only switches to the no-results state; it never switches back. Other states are set
     * elsewhere.
     */
    private void settingsWhenNoResults() {
        if (getUserArrayListSize() == 0) {
            setInitialVisibility("4");
        }
    }

    /**
     * Builds a new adapter over the cached list on every call and re-attaches the row click
     * handler. An empty list shows the no-saved-results view in its place.
     */
    private void setAdapter() {
        shimmerSave(false);
        ArrayList<SavedSearchModel> savedSearchModelArrayList = ModelManager.getInstance().getCacheManager().getSavedSearchModelArrayList();
        if (savedSearchModelArrayList.size() > 0) {
            callOnClickingSaveSearch();
            lay_nosaveresults.setVisibility(View.GONE);
            rv_savedsearch.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_savedsearch.setLayoutManager(layoutManager);
            SavedSearchAdapter savedApdapte = new SavedSearchAdapter(getActivity(), this, savedSearchModelArrayList);
            rv_savedsearch.setAdapter(savedApdapte);
        } else {
            rv_savedsearch.setVisibility(View.GONE);
            lay_nosaveresults.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps a tab index to its sortBy value: 0 "nearest-location", 1 "recently-active", 2
     * "newest-profile". Any other index gives an empty string, so the caller appends a bare
     * "&sortBy=".
     */
    public String sortBy(int currentItem) {
        String valSort = "";
        switch (currentItem) {
            case 0: {
                valSort = "nearest-location";
                break;
            }
            case 1: {
                valSort = "recently-active";
                break;
            }

            case 2: {
                valSort = "newest-profile";
                break;
            }
        }
        return valSort;
    }

    /**
     * Reruns the query each time a tab is selected, so every tab shows the same filters under its
     * own sort order.
     */
    ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Starts from the cached string and rebuilds the mobileView entry from the current
            // grid flag. For example "age=25" in grid mode becomes "age=25&mobileView=grid". The
            // rebuilt string goes only to the fragment and is not stored back in the cache.
            String paramSwitchTabs =ModelManager.getInstance().getCacheManager().getSearchParamString();
            // Only an entry preceded by "&" counts as present. The match removes just the
            // "mobileView=..." text.
            if(paramSwitchTabs.contains("&mobileView=grid")){
                paramSwitchTabs=paramSwitchTabs.replace("mobileView=grid","");
            }else if(paramSwitchTabs.contains("&mobileView=single")){
                paramSwitchTabs=paramSwitchTabs.replace("mobileView=single","");
            }
            if(ModelManager.getInstance().getCacheManager().isGridSearch()){
                paramSwitchTabs =paramSwitchTabs+"&mobileView=grid";
            }else{
                paramSwitchTabs =paramSwitchTabs+"&mobileView=single";
            }
            Timber.e("paramSwitchTabs==>"+paramSwitchTabs);
            // By now the pager reports the new position, so the sortBy appended inside is the new
            // tab's.
            callFromClickOnSaveSearch(paramSwitchTabs);
            getSearchStringData();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    /**
     * Opens a dialog that asks for a name of 1 to 50 characters and saves searchParams under that
     * name.
     */
    private void saveSearchPopUp(String searchParams) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_dialog_save_search);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final EditText et_savetitle = dialog.findViewById(R.id.et_savetitle);
        et_savetitle.requestFocus();
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open for the title field. The 304 event hides it again after a
        // successful save.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        LinearLayout lay_cancel = dialog.findViewById(R.id.lay_cancel);
        LinearLayout lay_save = dialog.findViewById(R.id.lay_save);
        final TextView tv_error = dialog.findViewById(R.id.tv_error);
        et_savetitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0 && s.toString().length() <= 50) {
                    tv_error.setVisibility(View.GONE);
                } else if (s.toString().length() > 50) {
                    tv_error.setVisibility(View.VISIBLE);
                    tv_error.setText(getString(R.string.error_max_savesearch));
                } else if (s.toString().length() == 0) {
                    tv_error.setVisibility(View.VISIBLE);
                    tv_error.setText(getString(R.string.empty_field));
                }
            }
        });
        // Cancel closes the dialog without saving and logs the cancel.
        lay_cancel.setOnClickListener(v -> {
            dialog.dismiss();
           logVysionEvent("search-saveSearch-cancel", "Save search pop-up", "Search", "click",
                    "Cancel");
        });
        lay_save.setOnClickListener(v -> {
            // Validates again on Save, since the watcher only runs after an edit and an untouched
            // field would otherwise pass.
            String text = et_savetitle.getEditableText().toString();
            if (CommonUtility.isEmpty(text)) {
                tv_error.setVisibility(View.VISIBLE);
                tv_error.setText(getString(R.string.empty_field));
            } else if (text.length() > 50) {
                tv_error.setVisibility(View.VISIBLE);
                tv_error.setText(getString(R.string.error_max_savesearch));
            } else {
                tv_error.setVisibility(View.GONE);
                dialog.dismiss();
                saveNewSearch(text,searchParams);
            }
            // Logged on every Save tap, including taps rejected by validation.
            logVysionEvent("search-saveSearch-saveSearch", "Save search pop-up", "Search", "click",
                    "Save");
        });
        dialog.show();
        // The view event is logged once the dialog is shown.
        logVysionEvent("Save search pop-up", "Save search pop-up", "Search", "view",
                "Save search pop-up");
    }

    /**
     * Starts the save request with a progress dialog. The 304 event handler later dismisses that
     * dialog and shows saveSearchName, which must be set before the request.
     */
    private void saveNewSearch(String text,String searchParams) {
        if (CommonUtility.isNetworkAvailable(getActivity())) {
            CommonUtility.showProgressDialog(getActivity());
            String userid = SAPreferences.readString(getActivity(), "uid");
            saveSearchName = text;
            searchManager.saveNewSearch(getActivity(),userid,inputBody(text,searchParams));
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Builds the request body with "name" and "searchparams" keys. Nothing in the try block
     * throws, so the map always has both entries.
     */
    public HashMap<String, Object> inputBody(String name, String param) {

        HashMap<String, Object> savedsearchmap = new HashMap<>();
        try {
            savedsearchmap.put("name", name);
            savedsearchmap.put("searchparams", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return savedsearchmap;
    }

    private void callOnClickingSaveSearch() {
        // The list is read from the cache again on each click. The position therefore indexes the
        // cache's current list, not a copy taken when the adapter was built.
        ItemClickSupport.addTo(rv_savedsearch).setOnItemClickListener((recyclerView, position, v) -> {
            ArrayList<SavedSearchModel> savedSearchModelArrayList = ModelManager.getInstance().getCacheManager().getSavedSearchModelArrayList();
            fromsaved_tv_searchname.setText(savedSearchModelArrayList.get(position).getName());
            toSaveSearches = "fromsaved";
            // Marks the origin as "fromsaved" before switching to state "5", so a later back from
            // the saved list returns to this header.
            setInitialVisibility("5");
            try {
                // Fills the filter caches from the saved string before the query runs. A parsing
                // failure is printed and the query still runs.
                fillMapFromLastSearch(savedSearchModelArrayList.get(position).getParameter_string());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Strips the saved sortBy so the current tab's sort is applied. This also caches the
            // stripped string and any lat and lon values.
            callFromClickOnSaveSearch(breakStringAndRemoveSortBy(savedSearchModelArrayList.get(position).getParameter_string()));
            getSearchStringData();
            logVysionEvent("search-savedSearchAndOptions-savedSearches", "Saved searches and options", "Search", "click", "Saved searches");
        });

    }
    /**
     * Runs a query on the visible tab. It appends "&sortBy=" plus that tab's value, clears the
     * fragment with invalidate, then passes it the string. For example "lat=10&lon=20&radius=100"
     * on tab 0 becomes "lat=10&lon=20&radius=100&sortBy=nearest-location". The string goes only to
     * the fragment; the cached string is unchanged. A matching sort event is logged, and a
     * tracking event goes out with page 1 and filter-changed true.
     */
    public void callFromClickOnSaveSearch(String sortParametersForCall) {
        String statistics;
        // Hides the saved-search pane so results show whichever header state called in.
        lay_savedsearch_results.setVisibility(View.GONE);
        lay_searchresults.setVisibility(View.VISIBLE);
        int positionItem = viewpager_search.getCurrentItem();
        switch (positionItem) {
            case 0:
                NearestSearchFragment nearestSearchFragment = (NearestSearchFragment) fragmentList.get(0);
                nearestSearchFragment.invalidate();
                nearestSearchFragment.notifyFrag(sortParametersForCall+= "&sortBy=" + sortBy(positionItem));
                logVysionEvent("search-sortBy-nearest", "Sort by", "Search", "click", "Nearest");
                statistics = "Nearest to Me";
                break;
            case 1:
                RecentlyActiveFragment recentlyActiveFragment = (RecentlyActiveFragment) fragmentList.get(1);
                recentlyActiveFragment.invalidate();
                recentlyActiveFragment.notifyFrag(sortParametersForCall += "&sortBy=" + sortBy(positionItem));
                logVysionEvent("search-sortBy-recentActive", "Sort by", "Search", "click", "Recently Active");
                statistics = "Recent Activity";
                break;
            case 2:
                NewestSearchFragment newestSearchFragment = (NewestSearchFragment) fragmentList.get(2);
                newestSearchFragment.invalidate();
                newestSearchFragment.notifyFrag(sortParametersForCall += "&sortBy=" + sortBy(positionItem));
                logVysionEvent("search-sortBy-newest", "Sort by", "Search", "click", "Newest");
                statistics = "Newest Members";
                break;
             // When the pager position is none of the three tabs, no fragment is notified. The
             // tracking event still goes out, labelled "Recent Activity".
             default:
                 statistics="Recent Activity";
                 break;
        }
        getSearchStringData();
        trackMixPanel(statistics,true,1);
    }

    /**
     * Drops the sortBy entry from an ampersand-joined string and stores the result as the cached
     * search string. Any entry whose text contains "lat" or "lon" also updates the cached latitude
     * or longitude from the part after "=". For example "age=25&sortBy=newest-profile&lat=10"
     * gives "age=25&lat=10" and caches lat "10".
     */
    public String breakStringAndRemoveSortBy(String params) {
        // Arrays.asList gives a fixed-size list. Entries are copied into an ArrayList so that one
        // can be removed.
        List<String> items = Arrays.asList(params.split("&"));
        String newParams = "";
        int size = items.size();
        Timber.e("size==>" + size);
        List<String> searchParamsFinalList = new ArrayList<>();
        int breakPoint = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).contains("lat")) {
                String[] latArray = items.get(i).split("=");
                if (latArray.length > 1) {
                    String lat = latArray[1];
                    ModelManager.getInstance().getCacheManager().setLat(lat);
                }
            }
            if (items.get(i).contains("lon")) {
                String[] latArray = items.get(i).split("=");
                if (latArray.length > 1) {
                    String lat = latArray[1];
                    ModelManager.getInstance().getCacheManager().setLon(lat);
                }

            }
            if (items.get(i).contains("sortBy")) {
                // Later matches overwrite earlier ones, so only the last entry containing "sortBy"
                // is removed.
                breakPoint = i;
            }
            searchParamsFinalList.add(items.get(i));
        }
        // Only drop an entry when a sortBy parameter was actually found
        if (breakPoint >= 0) {
            searchParamsFinalList.remove(breakPoint);
        }
        String concatString = "";
        // Joins with "&", starting from the first entry and putting a separator before each later
        // one.
        for (int i = 0; i < searchParamsFinalList.size(); i++) {
            if (CommonUtility.isEmpty(concatString)) {
                concatString = searchParamsFinalList.get(i);
            } else
                concatString += "&" + searchParamsFinalList.get(i);
        }
        newParams = concatString;
        ModelManager.getInstance().getCacheManager().setSearchParamString(newParams);
        Timber.e("newParams==>" + ModelManager.getInstance().getCacheManager().getSearchParamString());
        getSearchStringData();
        return newParams;

    }
    /**
     * Replaces every entry containing "sortBy" or "page" with a "no" placeholder, then skips
     * placeholders when joining. Unlike breakStringAndRemoveSortBy, this drops all such entries.
     * For example "lat=10&page=2&sortBy=recently-active&age=25" gives "lat=10&age=25". Lat and lon
     * are cached the same way, and the result is stored as the cached search string.
     */
    public String breakStringAndRemoveSortByAndPage(String params) {
        List<String> items = Arrays.asList(params.split("&"));
        String newParams = "";
        List<String> searchParamsFinalList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).contains("lat")) {
                String[] latArray = items.get(i).split("=");
                if (latArray.length > 1) {
                    String lat = latArray[1];
                    ModelManager.getInstance().getCacheManager().setLat(lat);
                }
            }
            if (items.get(i).contains("lon")) {
                String[] latArray = items.get(i).split("=");
                if (latArray.length > 1) {
                    String lat = latArray[1];
                    ModelManager.getInstance().getCacheManager().setLon(lat);
                }

            }
            if (items.get(i).contains("sortBy")) {
                searchParamsFinalList.add("no");
            } else if (items.get(i).contains("page")) {
                searchParamsFinalList.add("no");
            } else {
                searchParamsFinalList.add(items.get(i));
            }
        }
        // Applied before joining, so a stored mobileView entry sets the grid flag, the icons and
        // the visible tab's layout.
        checkForViewType(searchParamsFinalList);
        String concatString = "";
        for (int i = 0; i < searchParamsFinalList.size(); i++) {
            if (CommonUtility.isEmpty(concatString)) {
                // A real entry whose text equals "no" in any case is skipped as well.
                if(!(searchParamsFinalList.get(i)).equalsIgnoreCase("no")) {
                    concatString = searchParamsFinalList.get(i);
                }
            }else {
                if (!(searchParamsFinalList.get(i)).equalsIgnoreCase("no")) {
                    concatString += "&" + searchParamsFinalList.get(i);
                }
            }
        }
        newParams = concatString;
        ModelManager.getInstance().getCacheManager().setSearchParamString(newParams);
        Timber.e("lastSearchStr==>" + ModelManager.getInstance().getCacheManager().getSearchParamString());
        getSearchStringData();
        return newParams;

    }

    /**
     * For each entry containing "mobileView", makes the grid flag and icons match its value. Any
     * value other than "grid" selects single view, and each matching entry also re-lays out the
     * visible tab.
     */
    private void checkForViewType(List<String> searchParamsFinalList) {
        if(searchParamsFinalList!=null&&!searchParamsFinalList.isEmpty()){
            for(String se:searchParamsFinalList){
                if(se.contains("mobileView")){
                    String viewType=se.split("=")[1];
                    // setViewIcon toggles the flag, so the opposite value is stored first
                    if(viewType.equalsIgnoreCase("grid")){
                        ModelManager.getInstance().getCacheManager().setGridSearch(false);
                    }else{
                        ModelManager.getInstance().getCacheManager().setGridSearch(true);
                    }
                    setViewIcon();
                    // Applies the restored mode to the visible tab's list right away.
                    switchLayout();
                }
            }
        }
    }

    /**
     * Counts the results held in the cache's searchMapResults. A count of zero selects the
     * no-results state.
     */
    private int getUserArrayListSize(){
        return ModelManager.getInstance().getCacheManager().searchMapResults.size();
    }
    /**
     * Chooses where the first or cleared search is centred. Both location providers off means
     * nothing is loaded. If both fine and coarse permissions are denied, the cached primary
     * location is used. Otherwise the last known device location is used, falling back to the
     * primary location when it is null or the location client is missing. Granting either
     * permission is enough to try the device location.
     */
    private void getLatLonCurrent() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps_enabled && !network_enabled) {
            // Location services are off; nothing is loaded
        } else if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            applyFromPrimaryLocation();
        } else {
            if (getActivity() != null) {
                if (((SAMainActivity) getActivity()).instanceOfApiClientLocation() != null) {
                    ((SAMainActivity) getActivity()).instanceOfApiClientLocation().getLastLocation()
                            .addOnSuccessListener(getActivity(), location -> {
                                if (location != null) {
                                    double latitude = location.getLatitude();
                                    double longitude = location.getLongitude();
                                    // For example latitude 10.5 and longitude 20.25 give
                                    // "lat=10.5&lon=20.25&radius=100". That string is cached
                                    // before the query runs.
                                    String searchParams=firstTimeAndOnClearResults(true, String.valueOf(latitude), String.valueOf(longitude));
                                    ModelManager.getInstance().getCacheManager().setSearchParamString(searchParams);
                                    callFromClickOnSaveSearch(searchParams);
                                } else {
                                   applyFromPrimaryLocation();
                                }
                            });
                } else {
                   applyFromPrimaryLocation();
                }
            } else {
               applyFromPrimaryLocation();
            }
        }
    }
    /**
     * After 1.5 s, searches around the first cached search location. With no locations, it runs a
     * radius-only query. The null check and the emptiness check happen when the task is posted,
     * and the first element is read when it runs.
     */
    private void applyFromPrimaryLocation() {
           // A no-argument Handler uses the calling thread's looper, so this must be called from a
           // thread that has one.
           Handler handler=new Handler();
           ArrayList<SearchLocationModel>locationModelArrayList= ModelManager.getInstance().getCacheManager().searchLocationModelArrayList;
        if(locationModelArrayList!=null){
            handler.postDelayed(!locationModelArrayList.isEmpty()?
                           ()->{ SearchLocationModel locationModel= locationModelArrayList.get(0);
                               Timber.e("locationAppliedFromLocation");
                               String searchParams = firstTimeAndOnClearResults(true, locationModel.getLat(), locationModel.getLon());
                               callFromClickOnSaveSearch(searchParams);
                               // Here the query runs before the string is cached, the reverse of
                               // the device-location path.
                               ModelManager.getInstance().getCacheManager().setSearchParamString(searchParams);
                             }
                           :()->{
                                   String searchParams = firstTimeAndOnClearResults(false,"","");
                                   callFromClickOnSaveSearch(searchParams);
                                   ModelManager.getInstance().getCacheManager().setSearchParamString(searchParams);
                                                           },1500);
        }else{
            handler.postDelayed(()->{
                        String searchParams = firstTimeAndOnClearResults(false,"","");
                        callFromClickOnSaveSearch(searchParams);
                        ModelManager.getInstance().getCacheManager().setSearchParamString(searchParams);
                },1500);
        }
        }


    /**
     * Builds the starting query with a fixed radius of 100. With coordinates "10" and "20" it
     * returns "lat=10&lon=20&radius=100". Without them it returns "&radius=100", whose leading
     * ampersand becomes an empty first entry when the string is later split.
     */
    public String firstTimeAndOnClearResults(boolean isLocationAvailable, String latitude, String longitude) {
        String manualPart;
        if (isLocationAvailable) {
            manualPart = "lat=" + latitude + "&lon=" + longitude + "&radius=100";
        } else {
            manualPart = "&radius=100";
        }
        return manualPart;
    }

    /**
     * Turns a stored search string into the two filter caches. hashMapSearchFilters gets the first
     * raw value for each key. filterHashmap gets a list of AdvancedFilterBean per key, named
     * through nameOfFilter. Both caches are replaced together only after the whole string parses.
     * Any exception leaves them as they were and skips tracking and the looking-for lists.
     */
    private void fillMapFromLastSearch(String str) {
        try {
            HashMap<String, ArrayList<AdvancedFilterBean>> filterHashmap = new HashMap<>();
            HashMap<String, Object> hashMapSearchFilters = new HashMap<>();
            String[] arrOfStr = str.split("&");
            for (int i = 0; i < arrOfStr.length; i++) {
                String[] arrOfSTR2 = arrOfStr[i].split("=");
                String key = arrOfSTR2[0];
                // Removes digits, capital letters and "%" from the key, so repeated encoded array
                // keys merge. For example "seeking_tags%5B0%5D=12" and "seeking_tags%5B1%5D=14"
                // both give "seeking_tags", and their values go into one list.
                key = key.replaceAll("[0-9A-Z%]", "");
                // A key enters filterHashmap only when a bean is added. A first value of "33" adds
                // none, so a later entry with that key takes the first-occurrence branch again and
                // overwrites its raw value in hashMapSearchFilters.
                if (filterHashmap.containsKey(key)) {
                    ArrayList<AdvancedFilterBean> list = filterHashmap.get(key);
                    if (list == null)
                        list = new ArrayList<>();
                    if (arrOfSTR2.length > 1) {
                        if (!arrOfSTR2[1].isEmpty()) {
                            if (!arrOfSTR2[1].equalsIgnoreCase("33")) {
                                list.add(new AdvancedFilterBean(arrOfSTR2[1], nameOfFilter(key, arrOfSTR2[1]), true, true, false, 0));
                                filterHashmap.put(key, list);
                            }
                        } else {
                            // An empty value becomes an "any" entry with id "-1" in the existing
                            // list.
                            list.add(new AdvancedFilterBean("-1", getString(R.string.any_txt), true, true, false, 0));
                            filterHashmap.put(key, list);
                        }
                    } else {
                        list.add(new AdvancedFilterBean("-1", getString(R.string.any_txt), true, true, false, 0));
                        filterHashmap.put(key, list);
                    }
                } else {
                    if (arrOfSTR2.length > 1) {
                        if (!arrOfSTR2[1].isEmpty()) {
                            // The raw value is stored even when it is "33", though no bean is
                            // added for it.
                            hashMapSearchFilters.put(key, arrOfSTR2[1]);
                        ArrayList<AdvancedFilterBean> list = new ArrayList<>();
                            if (!arrOfSTR2[1].equalsIgnoreCase("33")) {
                                list.add(new AdvancedFilterBean(arrOfSTR2[1], nameOfFilter(key, arrOfSTR2[1]), true, true, false, 0));
                                filterHashmap.put(key, list);
                            }
                        } else {
                            hashMapSearchFilters.put(key, "");
                            ArrayList<AdvancedFilterBean> list = new ArrayList<>();
                            list.add(new AdvancedFilterBean("-1", getString(R.string.any_txt), true, true, false, 0));
                            filterHashmap.put(key, list);
                        }
                    } else {
                        // An entry with no "=" records an empty raw value and an "any" bean, the
                        // same as an empty value.
                        hashMapSearchFilters.put(key, "");
                        ArrayList<AdvancedFilterBean> list = new ArrayList<>();
                        list.add(new AdvancedFilterBean("-1", getString(R.string.any_txt), true, true, false, 0));
                        filterHashmap.put(key, list);
                    }
                }
            }
            ModelManager.getInstance().getCacheManager().setHashMapSearchFilters(hashMapSearchFilters);
            ModelManager.getInstance().getCacheManager().advancedHashMap = filterHashmap;
            // Tracks the restored filters before the looking-for lists are rebuilt. A failure in
            // tracking skips the rebuild through the outer catch.
            trackLastSearchMixpanel(hashMapSearchFilters, filterHashmap);
            fillWilfData(filterHashmap);
        } catch (Exception ignore) {
        }
    }

    /**
     * Puts both filter maps into the search-view tracking properties and sends the payload for the
     * current uid.
     */
    private void trackLastSearchMixpanel(HashMap<String, Object> hashMapSearchFilters, HashMap<String, ArrayList<AdvancedFilterBean>> filterHashmap) {
        String currentUid = SAPreferences.readString(requireContext(), "uid");
        mixpanelEventsViewModel.getSearchViewTracking().getEventProperties().put("Search Filters", hashMapSearchFilters);
        mixpanelEventsViewModel.getSearchViewTracking().getEventProperties().put("Search Filters Details", filterHashmap);
        mixpanelEventsViewModel.trackMixpanelEvents(mixpanelEventsViewModel.getSearchViewPayload(currentUid));
    }

    /**
     * Rebuilds the included and excluded looking-for lists from the "seeking_tags" and
     * "seeking_tags_exclude" beans. Each keeps the "looking_for_tags" options whose ids match a
     * bean id, ignoring case, in bean order. A missing key clears that list. A null or empty map
     * leaves both lists untouched, and any exception stops the rebuild partway.
     */
    private void fillWilfData(HashMap<String, ArrayList<AdvancedFilterBean>> allfilter) {
        try {
            if (allfilter != null) {
                if (!allfilter.isEmpty()) {
                    if (allfilter.containsKey("seeking_tags")) {
                        ArrayList<AdvancedFilterBean> wilfKey = allfilter.get("seeking_tags");
                        ArrayList<SelectOptionsBean> lookingForMainList = ModelManager.getInstance().getCacheManager().getHashMapProfileAttributes().get("looking_for_tags");
                        ArrayList<SelectOptionsBean> lookingForLatest = new ArrayList<>();
                        for (int j = 0; j < wilfKey.size(); j++) {
                            // Checks every option against every bean. A bean id that matches two
                            // options adds both, and duplicate bean ids add the option again.
                            for (int k = 0; k < lookingForMainList.size(); k++) {
                                if (wilfKey.get(j).getId().equalsIgnoreCase((lookingForMainList.get(k)).getId())) {
                                    lookingForLatest.add(lookingForMainList.get(k));
                                }
                            }
                        }
                        ModelManager.getInstance().getCacheManager().setLookingForLastSearchData(lookingForLatest);
                    } else {
                        ModelManager.getInstance().getCacheManager().setLookingForLastSearchData(new ArrayList<>());
                    }
                    if (allfilter.containsKey("seeking_tags_exclude")) {
                        ArrayList<AdvancedFilterBean> wilfNotKEy = allfilter.get("seeking_tags_exclude");
                        ArrayList<SelectOptionsBean> lookingForMainList = ModelManager.getInstance().getCacheManager().getHashMapProfileAttributes().get("looking_for_tags");
                        ArrayList<SelectOptionsBean> lookingForLatest = new ArrayList<>();
                        for (int j = 0; j < wilfNotKEy.size(); j++) {
                            for (int k = 0; k < lookingForMainList.size(); k++) {
                                if (wilfNotKEy.get(j).getId().equalsIgnoreCase(lookingForMainList.get(k).getId())) {
                                    lookingForLatest.add(lookingForMainList.get(k));
                                }
                            }
                        }
                        ModelManager.getInstance().getCacheManager().setNotlookingForLastSearchData(lookingForLatest);
                    } else {
                        ModelManager.getInstance().getCacheManager().setNotlookingForLastSearchData(new ArrayList<>());
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }


    /**
     * Finds the display name for a filter value by matching its id, ignoring case, among the
     * cached profile-attribute options for the key. It returns the empty string when there is no
     * option list or no match.
     */
    private String nameOfFilter(String key, String value) {
        String name = "";
        ArrayList<SelectOptionsBean> optionarrayList = ModelManager.getInstance().getCacheManager().getHashMapProfileAttributes().get(key);
        if (optionarrayList != null) {
            for (int i = 0; i < optionarrayList.size(); i++) {
                SelectOptionsBean beanSelect = optionarrayList.get(i);
                String idFormList = beanSelect.getId();
                if (idFormList.equalsIgnoreCase(value)) {
                    if (key.equalsIgnoreCase("language")) {
                        // Language names come from the spinner language list at the same index.
                        // That list must stay parallel to the "language" options, or a different
                        // name or an index error results.
                        return ModelManager.getInstance().getCacheManager().getSpinnerLanguageArrayList().get(i).getValue();
                    } else {
                        String valueName = beanSelect.getValue();
                        // Keeps the first word and adds the localised word. For example "5
                        // million" becomes "5 " plus the R.string.million text.
                        if (valueName.contains("million")) {
                            String str[] = valueName.split(" ");
                            valueName = str[0] + " " + getString(R.string.million);
                        }
                        return valueName;
                    }
                }
            }
        }
        return name;
    }
    /**
     * Reads the cached search string. The class's own calls to this method ignore the result.
     */
    public String getSearchStringData() {
        return ModelManager.getInstance().getCacheManager().getSearchParamString();
    }
    /**
     * Logs an event with the current session id. The helper's parameter order differs from this
     * method's: it receives category and action before title. requireActivity() throws if the
     * fragment is detached when this runs.
     */
    public void logVysionEvent(String eventId, String eventTitle, String eventCategory, String eventAction, String eventLabel){
        String vysionSessionId = GetVysionSessionId.getVysionSessionId();
        VysionEventConstruction.getInstance().vysionEventLog(requireActivity(), eventId, vysionSessionId, eventCategory, eventAction,eventTitle, eventLabel);
    }
}
