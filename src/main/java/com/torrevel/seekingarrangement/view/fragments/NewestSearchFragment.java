/*
 * Shows member search results sorted by newest profile and opens a member profile when a row is
 * tapped, passing each stored name through unchanged. The rows come from the cache manager's
 * shared result list. notifyFrag sends the request for the current page, updateAdapter binds or
 * refreshes the adapter and advances the page, and scrolling to the end requests the next page.
 * count and loading hold the paging state across these calls, and invalidate resets both for a new
 * search.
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

public class NewestSearchFragment extends BaseFragment {

    public static final String NEWEST_SEARCH = "NEWEST_SEARCH";
    /**
     * Next page number to request, starting at 1; raised by updateAdapter and reset by invalidate.
     */
    int count = 1;
    /**
     * Set while a scroll-triggered page request is pending; it blocks further requests and makes
     * updateAdapter refresh rather than rebind.
     */
    boolean loading = false;
    FragmentSearchResultsAdapter fragmentSearchResultsAdapter;
    ArrayList<Object> items;
    ArrayList<LocationModel> locations;
    RecyclerView recyclerView;
    private SearchManager searchManager;
    private ProgressBar pb_paginate;
    private int mPage;
    private RelativeLayout parent;

    /**
     * Reads the cache manager's list afresh on each call, so items tracks the list currently held
     * in the cache.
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
        pb_paginate = view.findViewById(R.id.pb_paginate);
        recyclerView = view.findViewById(R.id.rv_results_search);
        parent = view.findViewById(R.id.parent);
        // Local and final because the scroll listener below captures it.
        final CustomLayoutManager linearLayoutManager = new CustomLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, final int position, View v) {
                try {
                    pb_paginate.setVisibility(View.GONE);
                    String uid;
                    // Both model types send the same extras, with the name as stored even when it
                    // is empty; rows of other types are ignored.
                    if (items.get(position) instanceof FeaturedSearchModel) {
                        FeaturedSearchModel featuredSearchModel = (FeaturedSearchModel) items.get(position);
                        uid = featuredSearchModel.getUid();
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
                        uid = featuredSearchModel.getUid();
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
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                // Load the next page once the end of the list is reached
                if (dy > 0) {
                    if (!loading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = true;
                            pb_paginate.setVisibility(View.VISIBLE);
                            // Last cached search parameters plus the newest-profile sort; callWeb
                            // adds the page number.
                            String last_Search = ModelManager.getInstance().getCacheManager().getSearchParamString();
                            last_Search = last_Search + "&sortBy=newest-profile";
                            callWeb(last_Search);
                        }
                    }
                }
            }
        });


    }

    public void notifyFrag(String searchParams) {
        this.callWeb(searchParams);
    }

    /**
     * Sends the request for page count without changing count. When offline or on an exception, it
     * clears loading and hides the paging spinner, so the next scroll to the end can retry the
     * same page.
     */
    private void callWeb(final String searchParams) {
        try {
            if (CommonUtility.isNetworkAvailable(getActivity())) {
                // The full-screen progress dialog is shown only for a load not started by
                // scrolling, and only if it is not already showing.
                if (!loading) {
                    if (!CommonUtility.alertDialog.isShowing()) {
                        CommonUtility.showProgressDialog(getActivity());
                    }
                }
                String uid = SAPreferences.readString(NewestSearchFragment.this.getActivity(), "uid");

                searchManager.getSearchResults(getActivity(), uid, searchParams + "&page=" + count);
            } else {
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                loading = false;
                pb_paginate.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            loading = false;
            if (pb_paginate != null) {
                pb_paginate.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Binds a new adapter tagged newest when no page load is pending, and otherwise refreshes the
     * existing adapter over the shared list. It then moves to the next page and allows paging
     * again; for example, the first result set leaves count at 2.
     */
    public void updateAdapter() {
        try {
            pb_paginate.setVisibility(View.GONE);
            if (!loading) {
                fragmentSearchResultsAdapter = new FragmentSearchResultsAdapter(getActivity(), getUserArrayList(), "newest");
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

    /**
     * Starts over for a new search with an empty cache list, page 1 and no pending load.
     */
    public void invalidate() {
        ModelManager.getInstance().getCacheManager().searchResults = new ArrayList<>();
        this.getUserArrayList().clear();
        this.count = 1;
        this.loading = false;
        // With an adapter but no view yet, only a refresh is done; otherwise a new adapter over
        // the empty list is bound. If both are missing, setAdapter on the null view throws and the
        // exception is ignored, leaving nothing bound.
        if (fragmentSearchResultsAdapter != null && recyclerView == null) {
            fragmentSearchResultsAdapter.notifyDataSetChanged();
        } else {
            try {
                fragmentSearchResultsAdapter = new FragmentSearchResultsAdapter(getActivity(), getUserArrayList(), "newest");
                recyclerView.setAdapter(fragmentSearchResultsAdapter);
            } catch (Exception e) {

            }
        }
    }
}
