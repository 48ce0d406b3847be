/*
 * Shows the signed-in member's favorites in a two-column grid, fetched page by page through the
 * shared interests manager with the "/favorites" query. Results live in a cache list held by
 * ModelManager, and getUserArrayList points `items` at that list so the adapter and the click
 * handler read the same data. notifyFrag fetches the current page with a progress dialog, and
 * scrolling to the end fetches the next page with a bottom progress bar. updateAdapter then either
 * builds a new adapter or refreshes the current one, depending on `loading`, and advances the page
 * number; invalidate resets the cache, page number and adapter.
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.InterestsManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.CommonInterestModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.ItemClickSupport;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.activities.MemberProfileActivity;
import com.torrevel.seekingarrangement.view.activities.SAMainActivity;
import com.torrevel.seekingarrangement.view.adapters.InterestsResultsAdapter;

import java.util.ArrayList;

public class MyFavoritesFragment extends BaseFragment {

	private Activity activity;
	private RecyclerView rv_result_list;
	private ProgressBar pb_paginate;
	private RelativeLayout parent;
	private RelativeLayout lay_contextual_nag;
	private Button bt_browsemembers;

	/**
	 * Rebound to the cache list on each getUserArrayList call; clicks index into it, so it must be
	 * the list the adapter shows.
	 */
	ArrayList<Object> items = new ArrayList<Object>();
	InterestsResultsAdapter interestsResultsAdapter;
	GridLayoutManager lLayout;
	/**
	 * Next page number to request; it starts at 1, goes up once per updateAdapter and returns to 1
	 * in invalidate.
	 */
	int count = 1;

	/**
	 * True while a scroll-triggered page fetch is pending. It blocks further scroll fetches and
	 * tells updateAdapter to refresh the existing adapter instead of replacing it.
	 */
	boolean loading = false;

	private RelativeLayout lay_nomembers;

	private InterestsManager interestsManager;
	public static final String VIEWED_ME = "VIEWED_ME";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_interest_common,
				container, false);
		init(view);
		return view;
	}

	private void init(View view) {
		interestsManager = ModelManager.getInstance().getInterestsManager();
		rv_result_list = (RecyclerView) view.findViewById(R.id.rv_result_list);
		pb_paginate = (ProgressBar) view.findViewById(R.id.pb_paginate);
		lay_contextual_nag = (RelativeLayout) view
				.findViewById(R.id.lay_contextual_nag);
		parent = (RelativeLayout) view.findViewById(R.id.parent);
		lay_nomembers = (RelativeLayout) view.findViewById(R.id.lay_nomembers);
		bt_browsemembers = (Button) view.findViewById(R.id.bt_browsemembers);
		bt_browsemembers.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((SAMainActivity) getActivity()).setSelectedBottomNavigation(0);

			}
		});

		lLayout = new GridLayoutManager(getActivity(), 2);
		rv_result_list.setHasFixedSize(true);
		rv_result_list.setLayoutManager(lLayout);

		ItemClickSupport.addTo(rv_result_list).setOnItemClickListener(
				new ItemClickSupport.OnItemClickListener() {

					@Override
					public void onItemClicked(RecyclerView recyclerView,
							int position, View v) {

						try {
							pb_paginate.setVisibility(View.GONE);
							// The list holds plain Objects, so only CommonInterestModel entries
							// open a profile; a click on any other entry does nothing.
							if (items.get(position) instanceof CommonInterestModel) {
								CommonInterestModel featuredSearchModel = (CommonInterestModel) items
										.get(position);
								String uid = featuredSearchModel.getUid();
								Intent intent = new Intent(getActivity(),
										MemberProfileActivity.class);
								intent.putExtra("memberId", uid);
								intent.putExtra("age",
										featuredSearchModel.getAge());
								intent.putExtra("url",
										featuredSearchModel.getImageUrl());
								intent.putExtra("location",
										featuredSearchModel.getLocation());
								intent.putExtra("sex",
										featuredSearchModel.getSex());
								String name = "";
								// An empty name falls back to a label. The generous account type
								// picks its first label when sex equals "male" in any case, such
								// as "Male", and its second label otherwise. Every other account
								// type gets the third label.
								if (featuredSearchModel.getName()
										.equalsIgnoreCase("")) {
									String typeMem = featuredSearchModel
											.getAccountType();
									if (typeMem
											.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
										if (featuredSearchModel.getSex()
												.equalsIgnoreCase("male")) {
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
								intent.putExtra("tag", "interest");
								// The activity is started from the parent fragment with request
								// code 2, so the parent receives the result.
								getParentFragment().startActivityForResult(
										intent, 2);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
		rv_result_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// A fetch starts once the last visible row reaches the end. For example, 6 visible
				// children with the first at index 14 and 20 items in total gives 6 + 14 >= 20.
				int visibleItemCount = lLayout.getChildCount();
				int totalItemCount = lLayout.getItemCount();
				lLayout.findFirstVisibleItemPosition();
				int pastVisiblesItems = lLayout.findFirstVisibleItemPosition();

				// Only downward scrolls (positive dy) can start a fetch.
				if (dy > 0) // check for scroll down
				{
					if (!loading) {
						if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
							loading = true;
							pb_paginate.setVisibility(View.VISIBLE);
							String uid = SAPreferences.readString(
									getActivity(), "uid");
							if (CommonUtility
									.isNetworkAvailable(getActivity())) {
								String fethQuery = "/favorites?lang=en&page="
										+ count;
								// This sends the same query as callWeb but passes false as the
								// last argument and shows no progress dialog.
								interestsManager.getResults(getActivity(), uid,
										fethQuery, "3", false);
							} else {
								// Offline, the flag is cleared so that a later scroll can try
								// again.
								loading = false;
								pb_paginate.setVisibility(View.GONE);
								CommonUtility.showSnackBar(parent,
										Constants.INTERNET_MESSAGE);
							}
						}
					}
				}
			}

		});
	}

	/**
	 * Public entry point that fetches the current page.
	 */
	public void notifyFrag() {
		callWeb();
	}

	private void callWeb() {

		try {
			if (getActivity() != null) {
				if (CommonUtility.isNetworkAvailable(getActivity())) {
					// The blocking dialog is skipped while a scroll fetch is under way, because
					// the bottom progress bar already shows that one.
					if (!loading) {
						CommonUtility.showProgressDialog(getActivity());
					}
					String uid = SAPreferences
							.readString(getActivity(), "uid");
					// After invalidate, this requests page 1.
					String fethQuery = "/favorites?lang=en&page=" + count;
					interestsManager.getResults(getActivity(), uid, fethQuery,
							"3", true);
				} else {
					CommonUtility.showSnackBar(parent,
							Constants.INTERNET_MESSAGE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void noData() {
		rv_result_list.setVisibility(View.GONE);
		lay_contextual_nag.setVisibility(View.GONE);
		lay_nomembers.setVisibility(View.VISIBLE);

	}

	public void ifData() {
		rv_result_list.setVisibility(View.VISIBLE);
		lay_contextual_nag.setVisibility(View.GONE);
		lay_nomembers.setVisibility(View.GONE);

	}

	public void updateAdapter() {
		ifData();
		try {
			pb_paginate.setVisibility(View.GONE);
			// With loading false (first load or reload), a new adapter is built over the cache
			// list. With loading true, the new page has been added to that list, so the existing
			// adapter is only notified.
			if (!loading) {
				interestsResultsAdapter = new InterestsResultsAdapter(
						getParentFragment(), getUserArrayList(), "myfav");
				rv_result_list.setAdapter(interestsResultsAdapter);
			} else {
				interestsResultsAdapter.notifyDataSetChanged();
			}
			// Advancing after each result means the next fetch asks for the following page.
			count++;
			loading = false;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void onlyNotify() {
		if (interestsResultsAdapter != null) {
			interestsResultsAdapter.notifyDataSetChanged();
		}
	}

	public void invalidate() {

		ModelManager manager = ModelManager.getInstance();
		// The cache gets a new empty list, and getUserArrayList then points `items` at it, so the
		// new adapter below wraps that fresh list.
		manager.getCacheManager().interestResults = new ArrayList<Object>();
		getUserArrayList().clear();

		count = 1;
		interestsResultsAdapter = new InterestsResultsAdapter(
				getParentFragment(), items, "myfav");
		// The view may not exist yet if this runs before onCreateView.
		if (rv_result_list != null)
			rv_result_list.setAdapter(interestsResultsAdapter);
	}

	/**
	 * Reads the cache list each time, so `items` follows any replacement made elsewhere.
	 */
	private ArrayList<Object> getUserArrayList() {
		ModelManager manager = ModelManager.getInstance();
		items = manager.getCacheManager().interestResults;
		return items;

	}


}
