/*
 * Shows member search results sorted by nearest location in a list and opens a member profile when
 * a row is tapped. The rows are the shared search result list held by the cache manager, so the
 * fragment never owns the data; it only binds or refreshes an adapter over that list. notifyFrag
 * sends the request for the current page, and updateAdapter binds or refreshes the list and
 * advances the page. Scrolling to the end requests the next page using the cached search
 * parameters. count and loading carry the paging state between these calls, and invalidate resets
 * the state for a new search.
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SearchManager;
import com.torrevel.seekingarrangement.models.CommonResultModel;
import com.torrevel.seekingarrangement.models.FeaturedSearchModel;
import com.torrevel.seekingarrangement.models.LocationModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.CustomLayoutManager;
import com.torrevel.seekingarrangement.utils.ItemClickSupport;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.activities.MemberProfileActivity;
import com.torrevel.seekingarrangement.view.adapters.FragmentSearchResultsAdapter;

import java.util.ArrayList;

public class NearestSearchFragment extends BaseFragment {

    public static final String NEAREST_SEARCH = "NEAREST_SEARCH";

    private FragmentSearchResultsAdapter fragmentSearchResultsAdapter;
    /**
     * Points at the cache manager's result list as last read by getUserArrayList; the tap handler
     * indexes into it, so it has to be the same list the adapter shows.
     */
    private ArrayList<Object> items;
    private ArrayList<LocationModel> locations;

    private RecyclerView recyclerView;
    private CustomLayoutManager linearLayoutManager;
    private SearchManager searchManager;
    private ProgressBar pb_paginate;
    private Activity activity;
    private int mPage;
    private RelativeLayout parent;
    /**
     * Page number sent with the next request; starts at 1, is raised only by updateAdapter and
     * reset to 1 by invalidate. Example: after the first page is shown it is 2, so the next
     * scroll-triggered request ends with &page=2.
     */
    int count = 1;
    /**
     * True while a scroll-triggered page request is pending. It blocks further page requests,
     * keeps callWeb from opening the full-screen progress dialog, and makes updateAdapter refresh
     * the existing adapter instead of creating a new one.
     */
    boolean loading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_all, container, false);
        init(view);
        return view;
    }

    /**
     * Must run before any listener fires: the scroll listener reads linearLayoutManager, and both
     * listeners touch pb_paginate.
     */
    private void init(View view) {
        searchManager = ModelManager.getInstance().getSearchManager();
        pb_paginate = view.findViewById(R.id.pb_paginate);
        recyclerView = view.findViewById(R.id.rv_results_search);
        parent = view.findViewById(R.id.parent);
        linearLayoutManager = new CustomLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        rvlistClickAndPag();
    }

    /**
     * Registers the row tap handler and the end-of-list paging trigger on recyclerView.
     */
    private void rvlistClickAndPag() {
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                try {
                    pb_paginate.setVisibility(View.GONE);
                    String uid, name;
                    // Only these two model types open a profile; a row of any other type is
                    // ignored.
                    if (items.get(position) instanceof FeaturedSearchModel) {
                        FeaturedSearchModel featuredSearchModel = (FeaturedSearchModel) items.get(position);
                        uid = featuredSearchModel.getUid();
                        Intent intent = new Intent(getActivity(), MemberProfileActivity.class);
                        intent.putExtra("memberId", uid);
                        intent.putExtra("age", featuredSearchModel.getAge());
                        intent.putExtra("url", featuredSearchModel.getImageUrl());
                        intent.putExtra("location", featuredSearchModel.getLocation());
                        intent.putExtra("sex", featuredSearchModel.getSex());

                        String f_name = featuredSearchModel.getName();
                        // An empty name is replaced by a label chosen from account type and sex. A
                        // generous account with sex male gets the sugar daddy string, a generous
                        // account with any other sex gets the sugar mommy string, and every other
                        // account type gets the sugar baby string. A null name or account type
                        // throws here and is caught below, so no profile opens.
                        if (f_name.equalsIgnoreCase("")) {
                            String account_type = featuredSearchModel.getAccount_type();
                            if (account_type.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                                if (featuredSearchModel.getSex().equalsIgnoreCase("male")) {
                                    name = getString(R.string.sugar_daddy);
                                } else {
                                    name = getString(R.string.sugar_mommy);
                                }
                            } else {
                                name = getString(R.string.sugar_baby);
                            }
                        } else {
                            name = featuredSearchModel.getName();
                        }
                        intent.putExtra("name", name);

                        startActivity(intent);
                    } else if (items.get(position) instanceof CommonResultModel) {
                        CommonResultModel featuredSearchModel = (CommonResultModel) items.get(position);
                        uid = featuredSearchModel.getUid();
                        Intent intent = new Intent(getActivity(), MemberProfileActivity.class);
                        intent.putExtra("memberId", uid);
                        intent.putExtra("age", featuredSearchModel.getAge());
                        intent.putExtra("url", featuredSearchModel.getImageUrl());
                        intent.putExtra("location", featuredSearchModel.getLocation());
                        intent.putExtra("sex", featuredSearchModel.getSex());

                        String f_name = featuredSearchModel.getName();
                        // Same label rule as the featured branch, but with fixed English text
                        // instead of string resources.
                        if (f_name.equalsIgnoreCase("")) {
                            String account_type = featuredSearchModel.getAccount_type();
                            if (account_type.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                                if (featuredSearchModel.getSex().equalsIgnoreCase("male")) {
                                    name = "Sugar Daddy";
                                } else {
                                    name = "Sugar Mommy";
                                }
                            } else {
                                name = "Sugar Baby";
                            }
                        } else {
                            name = featuredSearchModel.getName();
                        }
                        intent.putExtra("name", name);

                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                // Load the next page once the end of the list is reached
                if (dy > 0) {
                    if (!loading) {
                        // True once the last item is on screen. Example: with 20 items, first
                        // visible position 14 and 6 children laid out, 14 + 6 = 20 reaches the
                        // total and starts a load; with first visible position 13 the sum is 19
                        // and nothing happens.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = true;
                            pb_paginate.setVisibility(View.VISIBLE);
                            // The next page reuses the last search parameters from the cache
                            // manager with the nearest-location sort added; callWeb appends the
                            // page number.
                            String last_Search = ModelManager.getInstance().getCacheManager().getSearchParamString();
                            last_Search += "&sortBy=nearest-location";
                            callWeb(last_Search);
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    /**
     * Starts a search with the given parameters at the current page. Because loading is normally
     * false here, callWeb shows the full-screen progress dialog rather than the paging spinner.
     */
    public void notifyFrag(String searchParams) {
        this.callWeb(searchParams);
    }

    /**
     * Sends the request for page count only. It never changes count and clears loading only when
     * offline; updateAdapter advances and clears them.
     */
    private void callWeb(final String searchParams) {
        try {
            if (getActivity() != null) {
                if (CommonUtility.isNetworkAvailable(getActivity())) {
                    if (!loading) {
                        // The blocking dialog is only for loads not started by scrolling, and it
                        // is not opened again if it is already showing.
                        if (!CommonUtility.alertDialog.isShowing()) {
                            CommonUtility.showProgressDialog(getActivity());
                        }
                    }
                    String uid = SAPreferences.readString(getActivity(), "uid");
                    // Example: with count 3 the request parameters are searchParams followed by
                    // &page=3.
                    searchManager.getSearchResults(getActivity(), uid, searchParams + "&page=" + count);
                } else {
                    // Offline, no request is sent; count keeps its value and a pending page load
                    // is cleared.
                    CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    loading = false;
                    pb_paginate.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows the results now in the cache list. On a first load or after invalidate, loading is
     * false and a new adapter tagged nearest is bound; during a page load, the existing adapter is
     * told that the shared list changed.
     */
    public void updateAdapter() {
        try {
            pb_paginate.setVisibility(View.GONE);
            if (!loading) {
                fragmentSearchResultsAdapter = new FragmentSearchResultsAdapter(getActivity(), getUserArrayList(), "nearest");
                recyclerView.setAdapter(fragmentSearchResultsAdapter);
            } else {
                fragmentSearchResultsAdapter.notifyDataSetChanged();
            }
            // Advanced only here, so a request that never reaches updateAdapter leaves the page
            // number unchanged and the same page is asked for again.
            count++;
            loading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares for a new search: the cache gets a fresh empty list and paging restarts at page 1.
     */
    public void invalidate() {
        ModelManager.getInstance().getCacheManager().searchResults = new ArrayList<>();
        this.getUserArrayList().clear();
        this.count = 1;
        // A new adapter is created over the empty list, so no old results stay shown.
        // recyclerView is null until onCreateView has run.
        fragmentSearchResultsAdapter = new FragmentSearchResultsAdapter(getActivity(), getUserArrayList(), "nearest");
        if (recyclerView != null) {
            recyclerView.setAdapter(fragmentSearchResultsAdapter);
        }
    }

    /**
     * Re-reads the cache manager's list on every call, so items follows whatever list invalidate
     * swapped in; the returned reference is that same shared list.
     */
    private ArrayList<Object> getUserArrayList() {
        items = ModelManager.getInstance().getCacheManager().searchResults;
        return items;
    }

}
