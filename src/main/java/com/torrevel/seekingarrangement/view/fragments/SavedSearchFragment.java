/*
 * Screen that lists the user's saved searches, loaded from the server through the search manager
 * when the view is created. Results arrive as EventBus events, which dismiss the progress dialog
 * and fill the list from the shared cache. The back button, the hardware back key and the
 * add-search icon all replace this fragment with SearchFragment in the same container. The event
 * subscription is registered in onResume and removed in onDestroy.
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SearchManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.SavedSearchModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.activities.SearchFiltersMainActivity;
import com.torrevel.seekingarrangement.view.adapters.SavedSearchAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SavedSearchFragment extends BaseFragment implements View.OnClickListener {

    private RelativeLayout parent;
    private RecyclerView rv_savedsearch;
    private ImageButton button_back;
    private ImageView iv_add_search;
    private SearchManager searchManager;

    public SavedSearchFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_savedsearch, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        searchManager = ModelManager.getInstance().getSearchManager();
        parent = (RelativeLayout) view.findViewById(R.id.parent);
        rv_savedsearch = (RecyclerView) view.findViewById(R.id.rv_savedsearch);
        button_back = (ImageButton) view.findViewById(R.id.button_back);
        iv_add_search = (ImageView) view.findViewById(R.id.iv_add_search);
        setOnClick();
        // The fetch starts as soon as the views exist; without a network only a snackbar is shown,
        // and nothing in this class retries the request.
        callWebAndFetchList();
    }

    private void callWebAndFetchList() {
        String uid = SAPreferences.readString(getActivity(), "uid");
        if (CommonUtility.isNetworkAvailable(getActivity())) {
            CommonUtility.showProgressDialog(getActivity());
            searchManager.getSavedSearchList(getActivity(), "GET", uid);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    private void setOnClick() {
        button_back.setOnClickListener(this);
        iv_add_search.setOnClickListener(this);
    }

    private void setBackPress() {
        // The root view must take focus to receive key events, so this runs from onResume, after
        // onCreateView has produced the view.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of the back key is consumed; returning true stops the default
                // back handling, and every other key passes through.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        change();
                        ModelManager.getInstance().getCacheManager().setLaunchNew("1");
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_back:
                // Sets launchNew to "1" in the cache before leaving; the hardware back path in
                // setBackPress sets the same flag.
                ModelManager.getInstance().getCacheManager().setLaunchNew("1");
                change();
                break;
            case R.id.iv_add_search:
                // Opens the filter screen, then swaps this fragment out after an 800 ms delay, so
                // the replacement happens while the new activity is already on top.
                Intent intent = new Intent(getActivity(), SearchFiltersMainActivity.class);
                startActivity(intent);
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        change();
                    }
                };
                handler.postDelayed(runnable, 800);
                break;
        }
    }

    private void change() {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new SearchFragment()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the key listener and focus are restored; the isRegistered check
        // below means repeated resumes subscribe only once.
        setBackPress();
        /**
         * Register
         */
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /**
         * Unregister eventbus
         */
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Use this event to notify the UI
     * with all the events needed
     */
    @Subscribe
    public void onEvent(EventBean bean) {
        // Every event closes the progress dialog, including keys this switch ignores.
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {
            // saved search list loaded
            case 102:
                // Adapter work is posted to the main thread because the event may be delivered on
                // the thread that posted it.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setAdapter();
                    }
                });
                break;
            // saved search list cleared
            case 103:
                // Empties the cached list so setAdapter hides the list; unlike the loaded case,
                // setAdapter runs directly on the delivering thread.
                ModelManager.getInstance().getCacheManager().setSavedSearchModelArrayList(new ArrayList<SavedSearchModel>());
                setAdapter();
                break;
        }
    }

    private void setAdapter() {
        ArrayList<SavedSearchModel> savedSearchModelArrayList = ModelManager.getInstance().getCacheManager().getSavedSearchModelArrayList();
        // An empty list hides the recycler view instead of showing an empty adapter; a non-empty
        // one gets a fresh vertical layout manager and adapter each time, with this fragment
        // passed to the adapter.
        if (savedSearchModelArrayList.size() > 0) {
            rv_savedsearch.setVisibility(View.VISIBLE);
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            rv_savedsearch.setLayoutManager(llm);
            SavedSearchAdapter savedSearchAdapter = new SavedSearchAdapter(getActivity(), SavedSearchFragment.this, savedSearchModelArrayList);
            rv_savedsearch.setAdapter(savedSearchAdapter);
        } else {
            rv_savedsearch.setVisibility(View.GONE);
        }
    }
}
