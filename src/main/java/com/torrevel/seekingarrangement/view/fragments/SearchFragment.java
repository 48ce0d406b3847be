/*
 * Runs the member search screen: three tabbed result lists, each with its own sort order, plus a
 * list of the user's saved searches and a set of header rows that change with the screen's state.
 * Every way of starting a search ends in callFromClickOnSaveSearch. That includes the first load
 * (from the last cached filters, or from the device location), a filter result, a tab change, a
 * tap on a saved search and clearing. It appends the current tab's sortBy to the query string and
 * hands it to that tab's child fragment. The query string and the filter maps are shared through
 * ModelManager's cache manager, which these methods read and overwrite in turn. Server replies
 * arrive as EventBean objects on EventBus while the fragment is resumed. onEvent dispatches them
 * by key on the UI thread. toSaveSearches records which header the user came from, so onBack can
 * restore it.
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SearchManager;
import com.torrevel.seekingarrangement.models.AdvancedFilterBean;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.SavedSearchModel;
import com.torrevel.seekingarrangement.models.SelectOptionsBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.GPSTrackerNew;
import com.torrevel.seekingarrangement.utils.ItemClickSupport;
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.activities.RegistrationActivity;
import com.torrevel.seekingarrangement.view.activities.SAMainActivity;
import com.torrevel.seekingarrangement.view.activities.SearchFiltersMainActivity;
import com.torrevel.seekingarrangement.view.adapters.SavedSearchAdapter;
import com.torrevel.seekingarrangement.view.adapters.SearchFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to its own buttons and to tab page events. Its fields carry state between callbacks that
 * fire at different times: the screen's origin, the name of a pending save and the child
 * fragments.
 */
public class SearchFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener{
	
	private RecyclerView rv_savedsearch;
	/**
	 * These containers are switched as a group by setInitialVisibilty. A header row is shown
	 * together with either the results area or the saved-search area. lay_nosaveresults is toggled
	 * separately by setAdapter, depending on whether any saved searches exist.
	 */
	private RelativeLayout lay_searchresults,lay_savedsearch_results,lay_clearsearchresults,lay_nosaveresults,lay_new_search,lay_unsaved_search,lay_saved_search,lay_noresult_search
	,lay_fromsavedoraftersaving_search;
	/**
	 * Holds the tab fragments in a fixed order: nearest, recently active, newest. An index in this
	 * list must match sortBy(position) and the casts in onEvent and callFromClickOnSaveSearch.
	 */
	ArrayList<Fragment> fragMentList;
	private TextView fromsaved_tv_searchname,tv_addnew;


	//views
	private ImageButton saved_searches_bt_back;
	private ImageButton new_search_bt_filter; 
	private ImageButton new_search_bt_saved_searches;
	private ImageButton unsaved_bt_filter;
	private ImageButton unsaved_bt_savedsearch;
	private ImageButton unsaved_bt_savesearch;
	private ImageButton fromsaved_bt_filter;
	private ImageButton fromsaved_bt_saved_searches;
	private ImageButton fromsaved_button_back;
	private ImageButton savedsearches_bt_plus;
	private ImageButton noresult_back;

	private RelativeLayout parent;
	
	private PagerSlidingTabStrip tabs_search;
	private ViewPager viewpager_search;
	private Button bt_clear;
	/**
	 * Loaded once in init and applied to the tab titles by setTextViewSelected and
	 * setTextViewUnselected.
	 */
	Typeface normalFont,semiboldFont;

	/**
	 * The title typed in the save dialog, kept until the save reply so the header can display it.
	 */
	private String saveSearchName = "";

	/**
	 * Holds one of "newsearch", "unsavesearch", "fromsaved" or "noresults", set before leaving the
	 * current header. It starts empty, and while it is empty onBack changes nothing.
	 */
	private String toSaveSearches = "";

	private SearchManager searchManager;
	/**
	 * Assigned only on the granted-permission path of getLatLonCurrent; a new tracker is made on
	 * each such call.
	 */
	private GPSTrackerNew gps;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Only builds and wires the views; the first search waits for onViewCreated.
		View view = inflater.inflate(R.layout.fragment_search, container, false);

		init(view);

		return view;
	}

	private void init(View view) {

		// Every view is looked up before any helper runs, because setAdaptersForViewPager,
		// setonClicks, setInitialVisibilty and compilePatteren all dereference these fields.
		searchManager = ModelManager.getInstance().getSearchManager();

		normalFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");
		semiboldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");

		tabs_search= (PagerSlidingTabStrip)view.findViewById(R.id.tabs_search);
		rv_savedsearch= (RecyclerView) view.findViewById(R.id.rv_savedsearch);
		tv_addnew = (TextView) view.findViewById(R.id.tv_addnew);

		fromsaved_tv_searchname= (TextView) view.findViewById(R.id.fromsaved_tv_searchname);

		lay_searchresults = (RelativeLayout) view.findViewById(R.id.lay_searchresults);
		lay_savedsearch_results= (RelativeLayout) view.findViewById(R.id.lay_savedsearch_results);
		lay_clearsearchresults= (RelativeLayout) view.findViewById(R.id.lay_clearsearchresults);
		lay_nosaveresults= (RelativeLayout) view.findViewById(R.id.lay_nosaveresults);
		lay_new_search= (RelativeLayout) view.findViewById(R.id.lay_new_search);
		lay_unsaved_search= (RelativeLayout) view.findViewById(R.id.lay_unsaved_search);
		lay_saved_search= (RelativeLayout) view.findViewById(R.id.lay_saved_search);
		lay_noresult_search= (RelativeLayout) view.findViewById(R.id.lay_noresult_search);
		lay_fromsavedoraftersaving_search= (RelativeLayout) view.findViewById(R.id.lay_fromsavedoraftersaving_search);


		new_search_bt_filter= (ImageButton) view.findViewById(R.id.new_search_bt_filter);
		unsaved_bt_filter= (ImageButton) view.findViewById(R.id.unsaved_bt_filter);
		savedsearches_bt_plus= (ImageButton) view.findViewById(R.id.savedsearches_bt_plus);

		fromsaved_bt_filter= (ImageButton) view.findViewById(R.id.fromsaved_bt_filter);

		new_search_bt_saved_searches= (ImageButton) view.findViewById(R.id.new_search_bt_saved_searches);
		unsaved_bt_savedsearch= (ImageButton) view.findViewById(R.id.unsaved_bt_savedsearch);
		fromsaved_bt_saved_searches= (ImageButton) view.findViewById(R.id.fromsaved_bt_saved_searches);
		unsaved_bt_savesearch= (ImageButton) view.findViewById(R.id.unsaved_bt_savesearch);

		fromsaved_button_back= (ImageButton) view.findViewById(R.id.fromsaved_button_back);
		noresult_back= (ImageButton) view.findViewById(R.id.noresult_back);

		saved_searches_bt_back= (ImageButton) view.findViewById(R.id.saved_searches_bt_back);

		bt_clear= (Button) view.findViewById(R.id.bt_clear);

		viewpager_search= (ViewPager) view.findViewById(R.id.viewpager_search);
		parent= (RelativeLayout) view.findViewById(R.id.parent);

		// Needs viewpager_search and tabs_search already assigned; the tab title TextViews exist
		// only after the strip is bound to the pager here.
		setAdaptersForViewPager();

		setonClicks();

		// The screen starts in the new-search state; compilePatteren then turns the matching text
		// in tv_addnew into a tappable link.
		setInitialVisibilty("1");

		compilePatteren();
	}

	// method to call the web api
	private void callWebAndFetchList() {

		// Needs the stored user id. The reply is not returned here; it reaches onEvent, which also
		// dismisses the progress dialog. With no network, only a snackbar is shown and no request
		// is sent.
		String uid= SAPreferences.readString(getActivity(),"uid");

		if (CommonUtility.isNetworkAvailable(getActivity())){
			CommonUtility.showProgressDialog(getActivity());

			searchManager.getSavedSearchList(getActivity(),"GET",uid);


		}else {
			CommonUtility.showSnackBar(parent,Constants.INTERNET_MESSAGE);
		}

	}

	//visibility codes
//1 - new search
//2 - saved searches list
//3 - unsaved search
//4 - no search results available
//5 - from saved search or after saving a search
	private void setInitialVisibilty(String clicked) {

		// Codes are compared as strings, so anything other than "1" to "5" changes nothing. States
		// 1, 3 and 5 differ only in which header row is visible. State 4 hides the pager and shows
		// lay_clearsearchresults with bt_clear, and leaves both result containers as they were.
		if (clicked.equalsIgnoreCase("1")){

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
		}else if (clicked.equalsIgnoreCase("2")){
			lay_saved_search.setVisibility(View.VISIBLE);
			lay_noresult_search.setVisibility(View.GONE);
			lay_unsaved_search.setVisibility(View.GONE);
			lay_nosaveresults.setVisibility(View.GONE);
			lay_fromsavedoraftersaving_search.setVisibility(View.GONE);
			lay_searchresults.setVisibility(View.GONE);
			lay_savedsearch_results.setVisibility(View.VISIBLE);

			// Each entry into state 2 requests the list again; the RecyclerView is rebuilt by
			// setAdapter when event key 301 arrives.
			callWebAndFetchList();


		}else if (clicked.equalsIgnoreCase("3")){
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
		}else if (clicked.equalsIgnoreCase("4")){
			lay_noresult_search.setVisibility(View.VISIBLE);
			lay_unsaved_search.setVisibility(View.GONE);
			lay_saved_search.setVisibility(View.GONE);
			lay_new_search.setVisibility(View.GONE);
			lay_fromsavedoraftersaving_search.setVisibility(View.GONE);
			viewpager_search.setVisibility(View.GONE);
			tabs_search.setVisibility(View.GONE);
			lay_clearsearchresults.setVisibility(View.VISIBLE);


		}else if (clicked.equalsIgnoreCase("5")){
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



	private void compilePatteren() {

		// The resource text is compiled as a regular expression, and each match inside tv_addnew
		// is colored with the theme color and made clickable, so regex metacharacters in that text
		// would change what matches.
		String patterenChange = getActivity().getResources().getString(R.string.adding_search_filters);
		PatternEditableBuilder builder = new PatternEditableBuilder();
		builder.
				addPattern(Pattern.compile(patterenChange), getResources().getColor(R.color.app_theme_color),
						new PatternEditableBuilder.SpannableClickedListener() {
							@Override
							public void onSpanClicked(String text) {

								final Handler handler = new Handler();
								Runnable runnable=new Runnable() {
									@Override
									public void run() {
										redirectToFilters();
									}
								};
								// Opening the filters is posted 800 ms later onto the main
								// thread's queue rather than started inside the span click
								// callback.
								handler.postDelayed(runnable, 800);
							}
						}).into(tv_addnew);
	}

	private void redirectToFilters() {

		// Started for result with request code 0. onActivityResult handles the outcome without
		// checking the request code.
		Intent intent = new Intent(getActivity(), SearchFiltersMainActivity.class);
		intent.putExtra("statusOpenOther", "1");
		startActivityForResult(intent, 0);
	}

	private void setAdaptersForViewPager() {

		// A new list and adapter are built on each view creation, using the child fragment
		// manager, so the tab fragments are owned by this fragment.
		fragMentList=new ArrayList<>();

		fragMentList.add(0,new NearestSearchFragment());
		fragMentList.add(1,new RecentlyActiveSearchFragment());
		fragMentList.add(2,new NewestSearchFragment());


		viewpager_search.setAdapter(new SearchFragmentPagerAdapter(getActivity(), getChildFragmentManager(), fragMentList));
		tabs_search.setViewPager(viewpager_search);


		// The strip's first child is the LinearLayout of tab title TextViews, so children 0 to 2
		// are the three titles. The first is highlighted to match the pager's starting page.
		LinearLayout viewStrip = ((LinearLayout) tabs_search.getChildAt(0));
		setTextViewSelected((TextView)viewStrip.getChildAt(0));
		setTextViewUnselected((TextView)viewStrip.getChildAt(1));
		setTextViewUnselected((TextView)viewStrip.getChildAt(2));
	}

	@Override
	public void onViewCreated(View view,@Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The first search starts only once the view hierarchy exists, because both of its paths
		// reach the pager and the child fragments.
		callFirstTime();

	}

	private void callFirstTime() {

		// Any exception on this path is caught and dropped, so neither a search nor an error
		// message follows.
		try {

			// This is the last filter query string kept by the cache manager; the literal text
			// "null" counts as no previous search, just like an empty string.
			String lastSearch = ModelManager.getInstance().getCacheManager().getLastSearchFiltersSave();

			if (!lastSearch.isEmpty() && !lastSearch.equalsIgnoreCase("null")){

				//already called the search

				CommonUtility.showProgressDialog(getActivity());

				final Handler handler = new Handler();
				Runnable runnable=new Runnable() {
					@Override
					public void run() {
						callFromClickOnSaveSearch(breakStringAndRemoveSortByAndPage(lastSearch));

					}
				};
				// After one second, the page and sortBy pairs are stripped and the search runs.
				// For example, "lat=1&lon=2&page=3&sortBy=newest-profile" becomes "lat=1&lon=2",
				// and the current tab then adds its own sortBy. fillMapFromLastSearch, below, runs
				// immediately, so the filter maps are rebuilt before the delayed search.
				handler.postDelayed(runnable, 1000);


				fillMapFromLastSearch(lastSearch);

			}else {

				// With no usable previous search, the query is built from the device location or
				// from the default coordinates.
				getLatLonCurrent();
			}

		}catch (Exception e){
		}

	}


	/**
	 * The two styles differ in color and typeface; both set zero padding, so switching between
	 * them does not move the text.
	 */
	public void setTextViewSelected(TextView textView){
		textView.setTextColor(getResources().getColor(R.color.saRed));
		textView.setTypeface(semiboldFont);
		textView.setPadding(0,0,0,0);

	}
	public void setTextViewUnselected(TextView textView){
		textView.setTextColor(getResources().getColor(R.color.saLabelNormal));
		textView.setTypeface(normalFont);
		textView.setPadding(0,0,0,0);
	}

	private void setonClicks() {

		// Page events are taken from the tab strip, which forwards the pager's page callbacks to
		// this fragment.
		tabs_search.setOnPageChangeListener(this);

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
	}

	@Override
	public void onClick(View v) {

		// The three saved-search buttons record the header they came from before the list opens,
		// so the back arrow in the list returns to that same header.
		int i = v.getId();
		if (i == R.id.new_search_bt_saved_searches) {
			toSaveSearches = "newsearch";
			setInitialVisibilty("2");

		} else if (i == R.id.unsaved_bt_savedsearch) {
			toSaveSearches = "unsavesearch";
			setInitialVisibilty("2");

		} else if (i == R.id.fromsaved_bt_saved_searches) {
			toSaveSearches = "fromsaved";
			setInitialVisibilty("2");

		} else if (i == R.id.unsaved_bt_savesearch) {

			// The query saved is the cached query plus the current tab's sort. For example, on tab
			// 2 it ends in "&sortBy=newest-profile"; that pair is stripped again when the saved
			// search is replayed.
			String paramStringToSave = ModelManager.getInstance().getCacheManager().getSearchParamString() + "&sortBy=" + sortBy(viewpager_search.getCurrentItem());
			showSearchSaveDialog(paramStringToSave);

		} else if (i == R.id.new_search_bt_filter || i == R.id.unsaved_bt_filter || i == R.id.savedsearches_bt_plus || i == R.id.fromsaved_bt_filter) {
			// None of the four filter buttons change toSaveSearches, so coming back from the
			// filters restores whichever header was recorded last.
			redirectToFilters();

		} else if (i == R.id.saved_searches_bt_back) {
			onBack();

		} else if (i == R.id.fromsaved_button_back) {
			toSaveSearches = "newsearch";
			setInitialVisibilty("1");
		} else if (i == R.id.noresult_back) {
			// Back on the no-results header opens the filters instead of leaving. "noresults" is
			// recorded so that onBack can bring state 4 back if no filter is applied.
			toSaveSearches = "noresults";
			redirectToFilters();

		}else if (i == R.id.bt_clear) {
			// Clearing resets the header, replaces both cached filter maps with empty ones so the
			// filters screen starts blank, and then runs the location-based default search again.
			toSaveSearches = "newsearch";
			setInitialVisibilty("1");
			ModelManager.getInstance().getCacheManager().advancedHashMap = new HashMap<String, ArrayList<AdvancedFilterBean>>();
			ModelManager.getInstance().getCacheManager().setHashMapSearchFilters(new HashMap<String, Object>());
			getLatLonCurrent();

		}



	}

	private void onBack() {
		// Maps the recorded origin to a visibility code; an unknown or empty value leaves the
		// views as they are.
		if (toSaveSearches.equalsIgnoreCase("newsearch")) {
			setInitialVisibilty("1");

		} else if (toSaveSearches.equalsIgnoreCase("unsavesearch")) {
			setInitialVisibilty("3");

		} else if (toSaveSearches.equalsIgnoreCase("fromsaved")) {
			setInitialVisibilty("5");

		} else if (toSaveSearches.equalsIgnoreCase("noresults")) {
			setInitialVisibilty("4");

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The header is restored and the results area shown for every result code, including a
		// cancelled one. Only resultCode 1 with isFilter true starts a new search.
		onBack();

		lay_savedsearch_results.setVisibility(View.GONE);
		lay_searchresults.setVisibility(View.VISIBLE);

		if (resultCode != 0) {
			if (resultCode == 1) {//getting a filter
				// data must be non-null whenever resultCode is 1, because the extra is read from
				// it directly.
				if (data.getBooleanExtra("isFilter", false)) {
					viewpager_search.getCurrentItem();
					// State 3 shows the unsaved-search header, whose save button stores the
					// current query. The search then runs with the query string currently held in
					// the cache manager.
					setInitialVisibilty("3");

					String paramString = ModelManager.getInstance().getCacheManager().getSearchParamString();

					callFromClickOnSaveSearch(paramString);

				}
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		Log.i("onPageSelected postion",String.valueOf(position));

		// Runs on every scroll callback. All three titles are reset, and then the one at position
		// is highlighted; position is the page at the left edge during a drag. A position outside
		// 0 to 2 leaves all three unselected.
		LinearLayout viewStrip = ((LinearLayout) tabs_search.getChildAt(0));
		setTextViewUnselected((TextView)viewStrip.getChildAt(0));
		setTextViewUnselected((TextView)viewStrip.getChildAt(1));
		setTextViewUnselected((TextView)viewStrip.getChildAt(2));

		switch (position){

			case 0 :
				setTextViewSelected((TextView)viewStrip.getChildAt(0));
				break;

			case 1 :
				setTextViewSelected((TextView)viewStrip.getChildAt(1));
				break;

			case 2 :
				setTextViewSelected((TextView)viewStrip.getChildAt(2));
				break;

		}

	}

	@Override
	public void onPageSelected(int position) {

		// Each tab switch runs the cached search again for the newly shown tab.
		// callFromClickOnSaveSearch picks the child from getCurrentItem, not from position.
		String paramsString = ModelManager.getInstance().getCacheManager().getSearchParamString();
		//call the webservice

		callFromClickOnSaveSearch(paramsString);

		getSearchStringData();

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onResume() {
		// The host is cast to SAMainActivity and given this fragment as its back-press target, so
		// the fragment can only be hosted by that activity.
		super.onResume();

		//Set the fragment in the receiver. setting the current fragment
		if (getActivity() != null) {
			((SAMainActivity) getActivity()).setBackPress(this);
		}
		// EventBus rejects a second registration of the same subscriber, hence the check. The
		// subscription runs from onResume to onPause, so replies that arrive while paused never
		// reach onEvent.
		if (!EventBus.getDefault().isRegistered(SearchFragment.this)) {
			EventBus.getDefault().register(SearchFragment.this);
		}


	}

	@Override
	public void onPause() {
		super.onPause();

		//unregister if it is registered
		if (EventBus.getDefault().isRegistered(SearchFragment.this)) {
			EventBus.getDefault().unregister(SearchFragment.this);
		}
	}

	private void clearAllData() {

		// Resets the pending-upgrade flag, the logged-in flag and both API credentials in
		// preferences. Its only caller in this class is event key 40101013.
		SAPreferences.putInteger(getActivity(), "pend_upgrade", 0);//To Check Pending Upgrade
		SAPreferences.putInteger(getActivity(), "is_logged", 0); // To Check Logged In
		SAPreferences.putString(getActivity(), "api_key", "");
		SAPreferences.putString(getActivity(), "api_secret", "");


	}

	@Subscribe
	public void onEvent(final EventBean bean) {

		// The progress dialog is dismissed for every event key, including keys the switch does not
		// handle, before the UI update is posted. @Subscribe with the default thread mode delivers
		// on the poster's thread, which is why the view changes go through runOnUiThread.
		CommonUtility.dismissProgressDialog();

		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {

				switch (bean.getKey()) {

					// Key 102 switches to the no-results state when the cached searchResults list
					// is empty. Only the visible tab's child refreshes its adapter.
					case 102:

						settingsWhenNoResults();

						int position = viewpager_search.getCurrentItem();
						switch (position){

							case 0 :
								((NearestSearchFragment)fragMentList.get(0)).updateAdapter();
								break;

							case 1:
								((RecentlyActiveSearchFragment)fragMentList.get(1)).updateAdapter();

								break;

							case 2 :
								((NewestSearchFragment)fragMentList.get(2)).updateAdapter();

								break;

						}

						break;

					case 103:
						// Keys 103 and 302 both pass the bean's response text and fragment tag to
						// CommonUtility.showalert.
						CommonUtility.showalert(getContext(),bean.getResponse(),bean.getTagFragment());
						break;

					// Key 301 rebuilds the saved-search list from the cached list.
					case 301:

						setAdapter();

						break;

					case 302:
						CommonUtility.showalert(getContext(), bean.getResponse(),bean.getTagFragment());
						break;

					case 304:// success response when one search is saved

						setInitialVisibilty("5");

						// Shows the title that saveNewSearch stored just before sending the
						// request.
						fromsaved_tv_searchname.setText(saveSearchName);

						break;

					// Key 305 requests the saved-search list again.
					case 305:

						callWebAndFetchList();

						break;

					case 6756:
						CommonUtility.showalert(getActivity(), getString(R.string.some_went_wrong), getString(R.string.try_again));
						break;

					// Key 40101013 clears the login preferences, opens registration and finishes
					// the host activity, so the user cannot return to this screen.
					case 40101013:

						clearAllData();

						startActivity(new Intent(getActivity(),RegistrationActivity.class));
						getActivity().finish();


						break;
				}
			}
		});
	}

	public void deleteSearch(String searchUID) {

		// Uses the same network check as the other requests but shows no progress dialog; the
		// reply is handled in onEvent.
		if ( CommonUtility.isNetworkAvailable(getActivity())){
			String uid= SAPreferences.readString(getActivity(),"uid");

			searchManager.deleteSavedSearch(getActivity(),"DELETE",uid,searchUID);

		}else {
			CommonUtility.showSnackBar(parent,Constants.INTERNET_MESSAGE);
		}

	}

	public void editSearch(String parms) {

		//after filling the values redirect to filters with the params from the saved search
		fillMapFromLastSearch(parms);

		// The filter maps are rebuilt from the saved parameters first, so the filters screen opens
		// with the saved choices. toSaveSearches is left unchanged.
		redirectToFilters();


	}

	private void settingsWhenNoResults() {
		// Called for key 102 before the visible tab refreshes; a non-empty result list leaves the
		// current header as it is.
		if (getUserArrayListSize()==0){
			setInitialVisibilty("4");
		}
	}

	private void setAdapter() {

		// A new adapter is built on each call, passing this fragment and the cached list. The
		// click handler is attached on each non-empty rebuild as well.
		ArrayList<SavedSearchModel> savedSearchModelArrayList = ModelManager.getInstance().getCacheManager().getSavedSearchModelArrayList();


		if (savedSearchModelArrayList.size() > 0) {

			callOnClickingSaveSearch();


			lay_nosaveresults.setVisibility(View.GONE);
			rv_savedsearch.setVisibility(View.VISIBLE);
			LinearLayoutManager llm = new LinearLayoutManager(getActivity());
			llm.setOrientation(LinearLayoutManager.VERTICAL);
			rv_savedsearch.setLayoutManager(llm);
			SavedSearchAdapter savedSearchAdapter = new SavedSearchAdapter(getActivity(),this,savedSearchModelArrayList);
			rv_savedsearch.setAdapter(savedSearchAdapter);

		} else {
			rv_savedsearch.setVisibility(View.GONE);
			lay_nosaveresults.setVisibility(View.VISIBLE);
		}
	}


	private String sortBy(int position) {
		String sortBy="";

		// Positions 0, 1 and 2 give the three sort keys; any other index gives "", which yields a
		// bare "&sortBy=" when appended.
		switch (position){
			case 0 :
				 sortBy = "nearest-location";
				break;

			case 1 :

				sortBy = "recently-active";
				break;

			case 2 :
				sortBy= "newest-profile";
				break;

		}
		return sortBy;
	}

	private void showSearchSaveDialog(final String paramString) {

		// The param string is fixed when the dialog is opened, so changing tabs while the dialog
		// is up does not change what gets saved.
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.custom_dialog_savesearch);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));

		final EditText et_savetitle = (EditText) dialog.findViewById(R.id.et_savetitle);
		LinearLayout lay_cancel = (LinearLayout) dialog.findViewById(R.id.lay_cancel);
		LinearLayout lay_save= (LinearLayout) dialog.findViewById(R.id.lay_save);
		final TextView tv_error= (TextView) dialog.findViewById(R.id.tv_error);

		et_savetitle.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// Validation runs on every edit. A title of 1 to 50 characters hides the error; 51
				// characters shows the length error; deleting everything shows the empty-field
				// error.
				if (s.toString().length()> 0 && s.toString().length()<= 50) {
					tv_error.setVisibility(View.GONE);
				}else if (s.toString().length()> 50){
					tv_error.setVisibility(View.VISIBLE);
					tv_error.setText(getString(R.string.error_max_savesearch));
				}else if (s.toString().length()==0){
					tv_error.setVisibility(View.VISIBLE);
					tv_error.setText(getString(R.string.empty_field));
				}

			}
		});



		lay_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();

			}
		});
		lay_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String etValue = et_savetitle.getEditableText().toString();
				// The save button checks again because the watcher only runs after an edit, so a
				// field never touched is still empty when Save is tapped.
				if (CommonUtility.isEmpty(etValue)) {
					tv_error.setVisibility(View.VISIBLE);
					tv_error.setText(getString(R.string.empty_field));
				}else if (etValue.length()> 50){
					tv_error.setVisibility(View.VISIBLE);
					tv_error.setText(getString(R.string.error_max_savesearch));
				}
				else {
					tv_error.setVisibility(View.GONE);

					// The dialog closes only when the title passes both checks; on a failed check
					// it stays open with the error shown.
					dialog.dismiss();
					//	update the title name in the view
					saveNewSearch(etValue, paramString);
				}
			}
		});

		dialog.show();
	}

	private void saveNewSearch(String title, String paramString) {

		if ( CommonUtility.isNetworkAvailable(getActivity())){
			CommonUtility.showProgressDialog(getActivity());

			String uid= SAPreferences.readString(getActivity(),"uid");


			// The name is stored only when a request is actually sent; the key 304 handler reads
			// it later.
			saveSearchName = title;
			searchManager.saveNewSearch(getActivity(),"POST",uid,inputBody(title,paramString));


		}else {
			CommonUtility.showSnackBar(parent,Constants.INTERNET_MESSAGE);
		}


	}
	private JSONObject inputBody(String title,String paramsString) {

		// For example, title "Weekend" with params "lat=1&lon=2&sortBy=nearest-location" gives
		// {"name":"Weekend","searchparams":"lat=1&lon=2&sortBy=nearest-location"}. A JSONException
		// is only printed, and the object is returned as far as it was filled.
		JSONObject inputbody=new JSONObject();

		try {

			inputbody.put("name",title);
			inputbody.put("searchparams",paramsString);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return inputbody;


	}




	private void callOnClickingSaveSearch() {

		ItemClickSupport.addTo(rv_savedsearch).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
			@Override
			public void onItemClicked(RecyclerView recyclerView, int position, View v) {

				// The cached list is read again at tap time, and the tapped row's position indexes
				// into it; setAdapter built the adapter from that same list.
				ArrayList<SavedSearchModel> savedSearchModelArrayList = ModelManager.getInstance().getCacheManager().getSavedSearchModelArrayList();

				fromsaved_tv_searchname.setText(savedSearchModelArrayList.get(position).getName());
				toSaveSearches="fromsaved";
				setInitialVisibilty("5");


				// The filter maps are filled before the search runs, so opening the filters
				// afterwards shows the saved choices. A failure here is printed and the search
				// still goes ahead with the saved string, minus its sortBy pair.
				try {

					//fill the filters from the saved search params
					fillMapFromLastSearch(savedSearchModelArrayList.get(position).getParameter_string());

				}catch (Exception e){
					e.printStackTrace();
				}

				//call the webservice with the saved params
				callFromClickOnSaveSearch(breakStringAndRemoveSortBy(savedSearchModelArrayList.get(position).getParameter_string()));

				getSearchStringData();

			}
		});
	}

	private void callFromClickOnSaveSearch(String stringParm) {

		// Forces the results area visible in place of the saved-search list whichever path called
		// it.
		lay_savedsearch_results.setVisibility(View.GONE);
		lay_searchresults.setVisibility(View.VISIBLE);

		// For example, on tab 1 "lat=1&lon=2&radius=100" is sent as
		// "lat=1&lon=2&radius=100&sortBy=recently-active" after the child is invalidated. A
		// position outside 0 to 2 notifies no child.
		int position = viewpager_search.getCurrentItem();
		switch (position){

			case 0 :
				((NearestSearchFragment)fragMentList.get(0)).invalidate();
				((NearestSearchFragment)fragMentList.get(0)).notifyFrag(stringParm + "&sortBy=" + sortBy(0));
				break;

			case 1:
				((RecentlyActiveSearchFragment)fragMentList.get(1)).invalidate();
				((RecentlyActiveSearchFragment)fragMentList.get(1)).notifyFrag(stringParm + "&sortBy=" + sortBy(1));

				break;

			case 2 :
				((NewestSearchFragment)fragMentList.get(2)).invalidate();
				((NewestSearchFragment)fragMentList.get(2)).notifyFrag(stringParm + "&sortBy=" + sortBy(2));

				break;

		}

		getSearchStringData();

	}


	private String breakStringAndRemoveSortBy(String parmsSTring) {


		// Besides returning the trimmed string, this caches the lat and lon values and overwrites
		// the cached query string. For example, "lat=1&lon=2&sortBy=newest-profile" caches "1" and
		// "2" and returns "lat=1&lon=2".
		String paramsNewString = "";
		// e.g. "body_type[0]=103&lat=36.1699&lon=-115.1398&radius=100&age_min=18&age_max=43"


		List<String> items=Arrays.asList(parmsSTring.split("&"));


		//saving the lat and lon

		int indexofSortBy = 0;


		ArrayList<String> arrayList=new ArrayList<>(); // convert the split array to array list

		for (int i=0;i<items.size(); i++){

			// The match is by substring, so every pair whose text contains "lat" or "lon" passes
			// its value to the cache; only pairs that contain an '=' set a value.
			if (items.get(i).contains("lat")){

				//split the key from its value and store the value
				String[] keyValue = items.get(i).split("=");

				if (keyValue.length > 1){

					ModelManager.getInstance().getCacheManager().setLat(keyValue[1]);


				}
			}

			if ( items.get(i).contains("lon")){

				String[] keyValue = items.get(i).split("=");

				if (keyValue.length > 1){
					ModelManager.getInstance().getCacheManager().setLon(keyValue[1]);

				}
			}

			if (items.get(i).contains("sortBy")){
				indexofSortBy = i;
			}

			arrayList.add(items.get(i));
		}


		// Removes by position, the one recorded last in the loop when several pairs contain
		// "sortBy".
		arrayList.remove(indexofSortBy);



		for (int i=0;i<arrayList.size(); i++){

				// The first element starts the string, and later ones are joined with '&', so the
				// result has no leading separator.
				if (CommonUtility.isEmpty(paramsNewString)){
					paramsNewString =arrayList.get(i);
				}else {
					paramsNewString =paramsNewString+"&"+arrayList.get(i);

				}


		}

		ModelManager.getInstance().getCacheManager().setSearchParamString(paramsNewString);

		getSearchStringData();




		return paramsNewString;

	}

	private String breakStringAndRemoveSortByAndPage(String parmsSTring) {


		// Same side effects as breakStringAndRemoveSortBy, but drops every pair containing
		// "sortBy" or "page". For example, "lat=1&page=2&sortBy=x&radius=100" gives
		// "lat=1&radius=100".
		String paramsNewString = "";
		// e.g. "body_type[0]=103&lat=36.1699&lon=-115.1398&radius=100&age_min=18&age_max=43"


		List<String> items=Arrays.asList(parmsSTring.split("&"));


		//saving the lat and lon




		ArrayList<String> arrayList=new ArrayList<>(); // convert the split array to array list

		for (int i=0;i<items.size(); i++){

			if (items.get(i).contains("lat")){

				//split the key from its value and store the value
				String[] keyValue = items.get(i).split("=");

				if (keyValue.length > 1){

					ModelManager.getInstance().getCacheManager().setLat(keyValue[1]);


				}
			}

			if ( items.get(i).contains("lon")){

				String[] keyValue = items.get(i).split("=");

				if (keyValue.length > 1){
					ModelManager.getInstance().getCacheManager().setLon(keyValue[1]);

				}
			}


			if (items.get(i).contains("sortBy")){
				// Dropped pairs become the marker "no" and are skipped when the string is joined;
				// a pair that is literally "no" is skipped as well.
				arrayList.add("no");

			}else if (items.get(i).contains("page")){
				arrayList.add("no");

			}else {
				arrayList.add(items.get(i));

			}

		}


		for (int i=0;i<arrayList.size(); i++){
			if (CommonUtility.isEmpty(paramsNewString)){
				// Only kept items start the string, so dropping the first pair still produces no
				// leading '&'.
				if (!arrayList.get(i).equalsIgnoreCase("no")){
					paramsNewString =arrayList.get(i);
				}
			}else {
				if (!arrayList.get(i).equalsIgnoreCase("no")) {
					paramsNewString =paramsNewString+"&"+arrayList.get(i);
				}

			}


		}

		ModelManager.getInstance().getCacheManager().setSearchParamString(paramsNewString);

		getSearchStringData();




		return paramsNewString;

	}

	private int getUserArrayListSize() {

		// The result list is shared through the cache manager; its size decides whether key 102
		// switches to the no-results state.
		ArrayList<Object> items = ModelManager.getInstance().getCacheManager().searchResults;
		return items.size();
	}

	private void getLatLonCurrent() {

		// without location permission search with the default lat and lon
		if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

			// With neither location permission, the default coordinates are used and no progress
			// dialog is shown on this branch.
			String value = firstTimeAndOnClearResults(false, "","");
			ModelManager.getInstance().getCacheManager().setSearchParamString(value);

			final String finalValue = value;
			final Handler handler = new Handler();

			Runnable runnable=new Runnable() {
				@Override
				public void run() {


					callFromClickOnSaveSearch(finalValue);


				}
			};
			// Every branch that searches stores the query string in the cache first and runs the
			// search 1.5 s later.
			handler.postDelayed(runnable, 1500);

		} else {
			gps = new GPSTrackerNew(getActivity());

			// When canGetLocation is false, SAMainActivity is asked to show its settings alert
			// with "0" and no search starts.
			if (gps.canGetLocation()) {

				double latitude = gps.getLatitude();
				double longitude = gps.getLongitude();

				String lat = String.valueOf(latitude);
				String lon = String.valueOf(longitude);


				// A zero latitude prints as "0.0" and is treated as having no fix, which falls
				// back to the default coordinates.
				if (!lat.equalsIgnoreCase("0.0")) {
					CommonUtility.showProgressDialog(getActivity());

					String value = firstTimeAndOnClearResults(true,lat,lon);
					ModelManager.getInstance().getCacheManager().setSearchParamString(value);

					final String finalValue = value;
					final Handler handler = new Handler();

					Runnable runnable=new Runnable() {
						@Override
						public void run() {


							callFromClickOnSaveSearch(finalValue);


						}
					};
					handler.postDelayed(runnable, 1500);

				}else {

					String value = firstTimeAndOnClearResults(false, "","");
					ModelManager.getInstance().getCacheManager().setSearchParamString(value);

					final String finalValue = value;
					final Handler handler = new Handler();

					Runnable runnable=new Runnable() {
						@Override
						public void run() {


							callFromClickOnSaveSearch(finalValue);


						}
					};
					handler.postDelayed(runnable, 1500);
				}

			}else {
				((SAMainActivity)getActivity()).showSettingsAlert("0");

			}

		}
	}

	public void accessLocationFromMain() {

		// A public way in to run the location-based search again.
		getLatLonCurrent();
	}

	private String firstTimeAndOnClearResults(boolean isLocation,String lat, String lon) {


		String paramString;

		// For example, lat "40.5" and lon "-3.7" give "lat=40.5&lon=-3.7&radius=100"; the radius
		// is 100 on both branches.
		if (isLocation){
			paramString= "lat="+lat+"&"+"lon="+lon+"&"+"radius=100";

		}else{
			// default location
			paramString= "lat=36.1699412&lon=-115.1398296000&radius=100";

		}
		return paramString;
	}

	private String replaceAllSpecial() {
		String value = "body_type%5B1%5D=103&smoking%5B0%5D=29";
		return value.replaceAll("[0-9A-Z%]","");
	}


	private void fillMapFromLastSearch(String lastSearch) {

		//e.g. body_type%5B1%5D=103&smoking%5B0%5D=29

		try {
			// myMapBasic keeps one plain value per key, and myMap keeps a list of selected beans
			// per key, with "-1" and the "any" label standing for no value.
			HashMap<String, ArrayList<AdvancedFilterBean>> myMap=new HashMap<String, ArrayList<AdvancedFilterBean>>();
			HashMap<String, Object> myMapBasic=new HashMap<String, Object>();

			String[] pairs= lastSearch.split("&");

		for (int i=0;i<pairs.length;i++){


			String[] keyValue = pairs[i].split("=");


			// Digits, capital letters and '%' are stripped from the key, so "body_type%5B1%5D" and
			// "body_type%5B0%5D" both become "body_type" and merge into one entry.
			String zeroIndexValue = keyValue[0].replaceAll("[0-9A-Z%]","");


			// A repeated key appends another bean to its list, while myMapBasic keeps the first
			// value seen. For example, "body_type%5B0%5D=103&body_type%5B1%5D=104" gives basic
			// "103" and two beans.
			if (myMap.containsKey(zeroIndexValue)){
				ArrayList<AdvancedFilterBean> tempList=myMap.get(zeroIndexValue) ;
				if (tempList == null){
					tempList=new ArrayList<AdvancedFilterBean>();
				}

				if (keyValue.length>1){


					if (!keyValue[1].isEmpty()){
						tempList.add(new AdvancedFilterBean(keyValue[1],nameOfFilter(zeroIndexValue,keyValue[1]),true,true,false,0));
						myMap.put(zeroIndexValue,tempList);
					}else {
						tempList.add(new AdvancedFilterBean("-1",getString(R.string.any_txt),true,true,false,0));
						myMap.put(zeroIndexValue,tempList);
					}
				}else {
					tempList.add(new AdvancedFilterBean("-1",getString(R.string.any_txt),true,true,false,0));
					myMap.put(zeroIndexValue,tempList);
				}


				//add value to arraylist and then put the array list in hashtable



			}else {

				// The first occurrence of a key creates both entries; an empty or missing value
				// stores "" and an "any" bean.
				if (keyValue.length>1){

					if (!keyValue[1].isEmpty()){
						myMapBasic.put(zeroIndexValue,keyValue[1]);
						ArrayList<AdvancedFilterBean> tempList=new ArrayList<AdvancedFilterBean>();
						tempList.add(new AdvancedFilterBean(keyValue[1],nameOfFilter(zeroIndexValue,keyValue[1]),true,true,false,0));

						myMap.put(zeroIndexValue, tempList);
					}else {

						//no value given, so "any"
						myMapBasic.put(zeroIndexValue,"");

						ArrayList<AdvancedFilterBean> tempList=new ArrayList<AdvancedFilterBean>();
						tempList.add(new AdvancedFilterBean("-1",getString(R.string.any_txt),true,true,false,0));

						myMap.put(zeroIndexValue, tempList);
					}


				}else {
					//no value given, so "any"
					myMapBasic.put(zeroIndexValue,"");

					ArrayList<AdvancedFilterBean> tempList=new ArrayList<AdvancedFilterBean>();
					tempList.add(new AdvancedFilterBean("-1",getString(R.string.any_txt),true,true,false,0));

					myMap.put(zeroIndexValue, tempList);
				}
			}

		}
			//			list of advance filters
			ModelManager.getInstance().getCacheManager().setHashMapSearchFilters(myMapBasic);
			// Both cached maps are replaced only after the whole string parses, so an exception
			// leaves the previous maps in place.
			ModelManager.getInstance().getCacheManager().advancedHashMap = myMap;
		}catch (Exception e){

		}

	}

	private  String nameOfFilter(String key,String id){

		String name = "";
		HashMap<String, ArrayList<SelectOptionsBean>> mapAlldata = null;
		// The option table is chosen from the default locale: Hong Kong and Taiwan Chinese get the
		// traditional table, mainland Chinese the simplified one, and every other locale the
		// cached profile attributes.
		String language= Locale.getDefault().toString();

		if (language.contains("zh_HK") || language.contains("zh_TW")){
			mapAlldata= ModelManager.getInstance().getLanguageConvertAttriManager().makeTraddata();
		}else if (language.contains("zh_CN")){

			mapAlldata= ModelManager.getInstance().getLanguageConvertAttriManager().makeSimplifieddata();
		}
		else {
			mapAlldata= ModelManager.getInstance().getCacheManager().getHashMapProfileAttributes();
		}





		ArrayList<SelectOptionsBean> selectOptionsBeanArrayList = new ArrayList<>();
		// A key that is missing from the table leaves the list null, and the method returns "".
		selectOptionsBeanArrayList = mapAlldata.get(key);


		if (selectOptionsBeanArrayList != null){

		for (int i=0;i<selectOptionsBeanArrayList.size();i++){

			if (selectOptionsBeanArrayList.get(i).getId().equalsIgnoreCase(id)){



				// Ids are compared case-insensitively. net_worth and income values are reformatted
				// as dollar text; other keys return the option's value as it is.
				if (key.equalsIgnoreCase("net_worth")){

					name= selectOptionsBeanArrayList.get(i).getValue();
					name = getShowName(name);
					return name;

				}else if (key.equalsIgnoreCase("income")){

					name= selectOptionsBeanArrayList.get(i).getValue();
					name = getShowNameIncome(name);
					return name;


				}else if (key.equalsIgnoreCase("language")){

					// For language, the label is taken from the separate spinner list at the same
					// index, so both lists must share one order.
					name = ModelManager.getInstance().getCacheManager().getSpinnerLanguageArrayList().get(i).getValue();

					return name;

				}



				name= selectOptionsBeanArrayList.get(i).getValue();
				return name;


			}

		}
		}
		return name;
	}

	private String getShowName(String value) {

		String name="";
		// "0" gives "". Six digits, such as "555555", give "US$ 555,555". Seven digits, such as
		// "5000000", give "US$ 5 million", and eight give the first two digits, for example "US$
		// 50 million". Any other length keeps the first three digits, so "100000000" gives "US$
		// 100 million". "100000001" has its own "More than" label.
		if(!value.equalsIgnoreCase("0")){

			if(value.equalsIgnoreCase("100000001")){
				name = "More than US$ 100 million";

			}else if (value.length() == 6){
				name = value;
				name=name.substring(0,3)+","+name.substring(3,name.length());
				name="US$ "+name;

			}else if (value.length() == 7){
				name = value;
				name=name.substring(0,1);
				name="US$ "+name+ " million";

			}else if (value.length() == 8){
				name = value;
				name=name.substring(0,2);
				name="US$ "+name+ " million";

			}else{
				name = value;
				name=name.substring(0,3);
				name="US$ "+name+ " million";

			}


		}

		// $555,555
		// $ 5 million
		// $ 50 million
		// $ 100 million

		return name;
	}

	private String getShowNameIncome(String value) {

		String name="";
		// "0" gives "" and "1000001" gets the "More than" label. Seven digits, such as "2000000",
		// give "US$ 2 million". Five digits, such as "50000", give "US$ 50,000". Any other length
		// puts a comma after three digits, so "150000" gives "US$ 150,000".
		if(!value.equalsIgnoreCase("0")){
			if(value.equalsIgnoreCase("1000001")){
				name = "More than US$ 1 million";

			}else if (value.length() == 7){
				name = value;
				name=name.substring(0,1);
				name="US$ "+name+ " million";

			}else if (value.length() == 5){
				name = value;
				name=name.substring(0,2)+","+name.substring(2,name.length());
				name="US$ "+name;

			}else{
				name = value;
				name=name.substring(0,3)+","+name.substring(3,name.length());
				name="US$ "+name;

			}
		}

		return name;
	}

	private void getSearchStringData() {

		ModelManager.getInstance().getCacheManager().getSearchParamString();

	}

}
