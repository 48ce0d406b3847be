/*
 * Shows member search results sorted by recent activity in a scrolling list and fetches more pages
 * as the user reaches the bottom. The list content lives in the shared cache's searchResults,
 * which getUserArrayList reads into items each time an adapter is built. callWeb requests page
 * number count from the search manager. updateAdapter then shows the cache, increments count and
 * clears loading, so the next scroll asks for the following page. invalidate resets the cache, the
 * page counter and the adapter for a fresh search.
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.content.Intent;
import android.os.Bundle;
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

public class RecentlyActiveSearchFragment extends BaseFragment {
    private int mPage;
    private ProgressBar pb_paginate;
    public static final String ACTIVE_SEARCH = "ACTIVE_SEARCH";
    FragmentSearchResultsAdapter fragmentSearchResultsAdapter;
    ArrayList<Object> items;
    RecyclerView recyclerView;
    ArrayList<LocationModel> locations;
    private RelativeLayout parent;
    /**
     * Page number appended to each request; it starts at 1, only updateAdapter advances it, and
     * invalidate sets it back to 1.
     */
    int count = 1;
    private SearchManager searchManager;

    /**
     * True while a scroll-triggered page is being fetched. It blocks further scroll fetches, skips
     * the full-screen progress dialog and makes updateAdapter reuse the existing adapter.
     * updateAdapter clears it, and so does callWeb when there is no network.
     */
    boolean loading = false;

    /**
     * Points items at the cache's current list instead of copying it, so the click handler reads
     * the same objects the adapter shows.
     */
    private ArrayList<Object> getUserArrayList() {
        items = ModelManager.getInstance().getCacheManager().searchResults;
        return items;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_all, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        searchManager = ModelManager.getInstance().getSearchManager();
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_results_search);
        pb_paginate = (ProgressBar) view.findViewById(R.id.pb_paginate);
        parent = (RelativeLayout) view.findViewById(R.id.parent);
        final CustomLayoutManager linearLayoutManager = new CustomLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                try {
                    pb_paginate.setVisibility(View.GONE);
                    // Featured and common results carry the same fields and open the member
                    // profile with identical extras; clicks on any other item type do nothing, and
                    // exceptions such as an out-of-range position are only logged.
                    if (items.get(position) instanceof FeaturedSearchModel) {
                        FeaturedSearchModel featuredSearchModel = (FeaturedSearchModel) items.get(position);
                        String uid = featuredSearchModel.getUid();
                        Intent intent = new Intent(getActivity(), MemberProfileActivity.class);
                        intent.putExtra("memberId", uid);
                        intent.putExtra("name", featuredSearchModel.getName());
                        intent.putExtra("age", featuredSearchModel.getAge());
                        intent.putExtra("url", featuredSearchModel.getImageUrl());
                        intent.putExtra("location", featuredSearchModel.getLocation());
                        intent.putExtra("sex", featuredSearchModel.getSex());
                        startActivity(intent);
                    } else if (items.get(position) instanceof CommonResultModel) {
                        CommonResultModel featuredSearchModel = (CommonResultModel) items.get(position);
                        String uid = featuredSearchModel.getUid();
                        Intent intent = new Intent(getActivity(), MemberProfileActivity.class);
                        intent.putExtra("memberId", uid);
                        intent.putExtra("name", featuredSearchModel.getName());
                        intent.putExtra("age", featuredSearchModel.getAge());
                        intent.putExtra("url", featuredSearchModel.getImageUrl());
                        intent.putExtra("location", featuredSearchModel.getLocation());
                        intent.putExtra("sex", featuredSearchModel.getSex());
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
                int firstVisibleItem;
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                int pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                // Only a downward scroll can start a fetch.
                if (dy > 0) //check for scroll down
                {
                    if (!loading) {
                        // Fires when the last item is on screen: with 10 items, 4 children visible
                        // and the first visible at position 6, 4 + 6 = 10 reaches the total and
                        // the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = true;
                            pb_paginate.setVisibility(View.VISIBLE);
                            // Scroll fetches build the query from the cached search parameters
                            // plus the recently-active sort, not from the string last passed to
                            // notifyFrag.
                            String paramString = ModelManager.getInstance().getCacheManager().getSearchParamString();
                            callWeb(paramString + "&sortBy=recently-active");
                        }
                    }
                }
            }
        });
    }

    public void notifyFrag(String lastSearch) {
        // Entry point for a new search string; callWeb appends the current page number to it.
        callWeb(lastSearch);
    }

    private void callWeb(String lastSearch) {
        if (CommonUtility.isNetworkAvailable(getActivity())) {
            if (!loading) {
                // The full-screen progress dialog is shown only for requests that did not come
                // from scrolling, and only if the shared dialog is not already showing; scroll
                // fetches use pb_paginate instead.
                if (!CommonUtility.alertDialog.isShowing()) {
                    CommonUtility.showProgressDialog(getActivity());
                }
            }
            String uid = SAPreferences.readString(getActivity(), "uid");
            // The response is not returned here; the page counter does not move until
            // updateAdapter runs.
            searchManager.getSearchResults(getActivity(), uid, lastSearch + "&page=" + count);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            // Resetting loading here lets a later scroll retry the same page, since count was not
            // advanced.
            loading = false;
            pb_paginate.setVisibility(View.GONE);
        }
    }

    public void updateAdapter() {
        try {
            pb_paginate.setVisibility(View.GONE);
            // A fresh adapter is built for a first page; during a scroll fetch the existing
            // adapter is told that the shared list has grown.
            if (!loading) {
                fragmentSearchResultsAdapter = new FragmentSearchResultsAdapter(getActivity(), getUserArrayList(), "active");
                recyclerView.setAdapter(fragmentSearchResultsAdapter);
            } else {
                fragmentSearchResultsAdapter.notifyDataSetChanged();
            }
            count++;
            loading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void invalidate() {
        try {
            // Puts a new empty list in the cache before rebuilding the adapter, so old results are
            // not shown; any exception is ignored.
            ModelManager.getInstance().getCacheManager().searchResults = new ArrayList<Object>();
            getUserArrayList().clear();
            count = 1;
            fragmentSearchResultsAdapter = new FragmentSearchResultsAdapter(getActivity(), getUserArrayList(),
                                                                            "active");
            recyclerView.setAdapter(fragmentSearchResultsAdapter);
        } catch (Exception e) {
        }
    }

}
