/*
 * Shows a two-column grid of members who favorited the current user, backed by the shared list
 * `interestResults` held by `ModelManager`'s cache manager. `notifyFrag`/`callWeb` request the
 * current page from `InterestsManager` with a "/favorited-by" query, and scrolling to the end
 * requests the next page with `loading` set. `updateAdapter` rebinds the grid to the cache: it
 * builds a new adapter on a plain load or notifies the existing one during pagination, then
 * advances `count` and clears `loading`. `noData` and `showNag` replace the grid with an
 * empty-state panel or a profile-completion prompt. `invalidate` empties the cache and restarts
 * paging at page 1.
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.InterestsManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.CommonInterestModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.ItemClickSupport;
import com.torrevel.seekingarrangement.utils.PatternEditableBuilder;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.activities.MemberProfileActivity;
import com.torrevel.seekingarrangement.view.activities.SAMainActivity;
import com.torrevel.seekingarrangement.view.activities.UpgradePremiumActivity;
import com.torrevel.seekingarrangement.view.activities.UserProfileActivity;
import com.torrevel.seekingarrangement.view.adapters.InterestsResultsAdapter;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class FavoritedMeFragment extends BaseFragment implements  View.OnClickListener {


    public static final String VIEWED_ME = "VIEWED_ME";
    private Activity activity;
    private InterestsManager interestsManager;
    private RecyclerView rv_result_list;
    private ProgressBar pb_paginate;
    private RelativeLayout lay_contextual_nag, lay_nomembers, parent;
    private Button button_next_step;
    private ProgressBar progressBar;
    private TextView textView23, text_p_status, text_status, tv_nomem, textView22, sb_status;
    Button bt_browsemembers;
    GridLayoutManager lLayout;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_interest_common, container, false);
        init(view);
        return view;
    }

    /**
     * Alias of the cache manager's list; `getUserArrayList` reassigns it on every call so the
     * adapter and this field refer to the list currently held by the cache.
     */
    ArrayList<Object> items = new ArrayList<>();
    InterestsResultsAdapter interestsResultsAdapter;

    private void init(View view) {
        interestsManager = ModelManager.getInstance().getInterestsManager();
        rv_result_list = (RecyclerView) view.findViewById(R.id.rv_result_list);
        pb_paginate = (ProgressBar) view.findViewById(R.id.pb_paginate);
        lay_contextual_nag = (RelativeLayout) view.findViewById(R.id.lay_contextual_nag);
        lay_nomembers = (RelativeLayout) view.findViewById(R.id.lay_nomembers);
        parent = (RelativeLayout) view.findViewById(R.id.parent);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        textView23 = (TextView) view.findViewById(R.id.textView23);
        text_p_status = (TextView) view.findViewById(R.id.text_p_status);
        text_status = (TextView) view.findViewById(R.id.text_status);
        tv_nomem = (TextView) view.findViewById(R.id.tv_nomem);
        textView22 = (TextView) view.findViewById(R.id.textView22);
        sb_status = (TextView) view.findViewById(R.id.sb_status);

        button_next_step = (Button) view.findViewById(R.id.button_next_step);
        bt_browsemembers = (Button) view.findViewById(R.id.bt_browsemembers);

        // Two spans per row; the scroll listener reads child count, item count and first visible
        // position from this same manager to detect the end of the list.
        lLayout = new GridLayoutManager(getActivity(), 2);
        rv_result_list.setHasFixedSize(true);
        rv_result_list.setLayoutManager(lLayout);
        setOnClicks();

        ItemClickSupport.addTo(rv_result_list).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                        try {
                            pb_paginate.setVisibility(View.GONE);
                            // The list holds plain Objects, so only `CommonInterestModel` entries
                            // open a profile; taps on any other entry type do nothing.
                            if (items.get(position) instanceof CommonInterestModel) {
                                CommonInterestModel featuredSearchModel = (CommonInterestModel) items.get(position);

                                String uid = featuredSearchModel.getUid();

                                Intent intent = new Intent(FavoritedMeFragment.this.getActivity(), MemberProfileActivity.class);
                                intent.putExtra("memberId", uid);
                                intent.putExtra("age", featuredSearchModel.getAge());
                                intent.putExtra("url", featuredSearchModel.getImageUrl());
                                intent.putExtra("location", featuredSearchModel.getLocation());
                                intent.putExtra("sex", featuredSearchModel.getSex());

                                String name;
                                // With no name, a label is derived: a generous account whose sex
                                // is "male" gets `sugar_daddy`, any other generous account gets
                                // `sugar_mommy`, and every non-generous account gets `sugar_baby`.
                                if (featuredSearchModel.getName().equalsIgnoreCase("")) {
                                    String accountType = featuredSearchModel.getAccountType();
                                    if(accountType.equalsIgnoreCase(Constants.GENEROUS_TYPE)){
                                        if(featuredSearchModel.getSex().equalsIgnoreCase("male")){
                                            name = getString(R.string.sugar_daddy);
                                        }else{
                                            name = getString(R.string.sugar_mommy);
                                        }
                                    }else{
                                        name = getString(R.string.sugar_baby);
                                    }
                                } else {
                                    name = featuredSearchModel.getName();
                                }

                                intent.putExtra("name", name);
                                intent.putExtra("tag", "interest");
                                // Started through the parent fragment with request code 2, so the
                                // result is delivered to the parent rather than to this fragment.
                                getParentFragment().startActivityForResult(intent, 2);
                            }

                        } catch (Exception ae) {
                        }

                    }
                });


        rv_result_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // End-of-list test: e.g. 6 visible children with the first visible at position 14
                // and 20 items in total gives 6 + 14 = 20 >= 20, which triggers the next page.
                int visibleItemCount = lLayout.getChildCount();
                int totalItemCount = lLayout.getItemCount();
                int pastVisiblesItems = lLayout.findFirstVisibleItemPosition();

                pastVisiblesItems = lLayout.findFirstVisibleItemPosition();
                // Only downward scrolls (`dy > 0`) can trigger paging; upward scrolls and layout
                // passes with `dy == 0` are ignored.
                if (dy > 0) //check for scroll down
                {

                    if (!loading) {

                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Set before the request so the many `onScrolled` callbacks that
                            // follow don't send the same page again; `updateAdapter` clears it.
                            loading = true;
                            //Do pagination.. i.e. fetch new data
                            pb_paginate.setVisibility(View.VISIBLE);
                            String uid = SAPreferences.readString(getActivity(), "uid");
                            String fethQuery;
                            if (CommonUtility.isNetworkAvailable(getActivity())) {
                                fethQuery = "/favorited-by?lang=en&page=" + count;
                                // Uses the same query and page counter as `callWeb`, but passes
                                // false as the last argument where `callWeb` passes true, and
                                // shows only the inline progress bar.
                                interestsManager.getResults(getActivity(), uid, fethQuery, "2", false);
                            } else {
                                // When offline, the flag and spinner are reset immediately so a
                                // later scroll can retry the same page.
                                loading = false;
                                pb_paginate.setVisibility(View.GONE);
                                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                            }
                        }
                    }

                }
            }
        });

    }


    private void setOnClicks() {
        bt_browsemembers.setOnClickListener(this);
        button_next_step.setOnClickListener(this);
    }

    public void notifyFrag() {
        callWeb();
    }

    /**
     * Requests page `count` for the stored uid; it does nothing once the fragment is detached
     * (`getActivity()` is null) and shows only a snackbar when there is no network.
     */
    private void callWeb() {
        try {
            if (getActivity() == null) {

            } else {
                if (CommonUtility.isNetworkAvailable(getActivity())) {
                    // The blocking progress dialog appears only for a non-paginating load; during
                    // pagination the inline `pb_paginate` already shows progress.
                    if (!loading)
                        CommonUtility.showProgressDialog(getActivity());
                    String uid = SAPreferences.readString(getActivity(), "uid");
                    String fethQuery = "/favorited-by?lang=en&page=" + count;
                    interestsManager.getResults(getActivity(), uid, fethQuery, "2", true);
                } else {
                    CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                }
            }
        } catch (Exception ae) {
            ae.printStackTrace();
        }

    }




    /**
     * Next page to request, starting at 1; `updateAdapter` increments it after each bind and
     * `invalidate` sets it back to 1.
     */
    int count = 1;
    /**
     * True while a scroll-triggered page is pending; it also tells `updateAdapter` whether to
     * create a new adapter or notify the current one.
     */
    boolean loading = false;

    /**
     * Always shows the grid first, then binds the cached results.
     */
    public void updateAdapter() {

        ifData();
        try {
            pb_paginate.setVisibility(View.GONE);
            // Example: the first load runs with `loading` false, so a new adapter is attached and
            // `count` goes from 1 to 2; a scroll fetch runs with `loading` true, so the adapter is
            // notified and `count` goes from 2 to 3.
            if (!loading) {
                interestsResultsAdapter = new InterestsResultsAdapter(getParentFragment(), getUserArrayList(), "favoritedme");
                rv_result_list.setAdapter(interestsResultsAdapter);
            } else {
                // The adapter was built over the cache list, so notifying it shows entries added
                // to that list without replacing the adapter or losing the scroll position.
                interestsResultsAdapter.notifyDataSetChanged();
            }
            count++;
            loading = false;
        } catch (Exception ae) {
            ae.printStackTrace();
        }


    }

    /**
     * Grid visible, nag and empty-state panels hidden; the three layouts are toggled together here
     * and in `noData` and `showNag` so that one of them is shown at a time.
     */
    public void ifData() {
        rv_result_list.setVisibility(View.VISIBLE);
        lay_contextual_nag.setVisibility(View.GONE);
        lay_nomembers.setVisibility(View.GONE);
    }

    /**
     * Swaps the cache for a new empty list, rebinds items to it and shows it through a new
     * adapter, so the next callWeb starts again at page 1.
     */
    public void invalidate() {
        ModelManager.getInstance().getCacheManager().interestResults = new ArrayList<>();
        getUserArrayList().clear();
        count = 1;
        interestsResultsAdapter = new InterestsResultsAdapter(getParentFragment(), items, "favoritedme");
        // `rv_result_list` is set only in `init`, so if this runs before the view is inflated the
        // new adapter is kept but not attached.
        if (rv_result_list != null)
            rv_result_list.setAdapter(interestsResultsAdapter);
    }

    /**
     * Redraws the current items without fetching; does nothing if no adapter has been created yet.
     */
    public void onlyNotify() {
        if (interestsResultsAdapter != null)
            interestsResultsAdapter.notifyDataSetChanged();
    }

    /**
     * Re-reading the cache on each call means a list replaced by `invalidate` (or by the cache
     * manager) is what the adapter and `items` receive.
     */
    private ArrayList<Object> getUserArrayList() {
        items = ModelManager.getInstance().getCacheManager().interestResults;
        return items;
    }

    /**
     * Hides both the grid and the nag, and fills the empty-state text with the favorited-specific
     * message.
     */
    public void noData() {
        rv_result_list.setVisibility(View.GONE);
        lay_contextual_nag.setVisibility(View.GONE);
        tv_nomem.setText(getString(R.string.approved_nomem_txt_favorited));
        lay_nomembers.setVisibility(View.VISIBLE);
    }

    /**
     * `percentage` both fills the progress bar and picks the layout: 100 means the profile is
     * complete but not yet discoverable, and any other value shows progress and the next step to
     * complete.
     */
    public void showNag(String stepName, int percentage) {

        rv_result_list.setVisibility(View.GONE);
        lay_contextual_nag.setVisibility(View.VISIBLE);
        lay_nomembers.setVisibility(View.GONE);

        progressBar.setProgress(percentage);
        setButtonTextAtqUserTypeAndPreferences();

        // A complete profile hides the progress widgets; generous accounts see a premium hint and
        // an "upgrade now" button, while every other account sees a pending-approval note and no
        // button.
        if (percentage == 100) {

            textView22.setText(getString(R.string.profile_not_discovered_yet));

            textView23.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            text_p_status.setVisibility(View.GONE);

            String account_type = SAPreferences.readString(getActivity(), "account_type");
            if (account_type.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                text_status.setVisibility(View.VISIBLE);
                sb_status.setVisibility(View.GONE);
                CommonUtility.setFont(text_status, "SourceSansPro-Regular.otf", getActivity());
                text_status.setGravity(Gravity.CENTER);
                text_status.setText(getString(R.string.skip_by_premium));
                button_next_step.setVisibility(View.VISIBLE);
                button_next_step.setText(getString(R.string.upgrade_now));
                button_next_step.setTextColor((getActivity().getResources().getColor(R.color.app_theme_color)));

            } else {

                text_status.setVisibility(View.GONE);
                sb_status.setVisibility(View.VISIBLE);
                CommonUtility.setFont(sb_status, "SourceSansPro-Regular.otf", getActivity());
                text_status.setGravity(Gravity.CENTER);
                sb_status.setText(getString(R.string.profile_pending_approval));
                button_next_step.setVisibility(View.GONE);
            }


        } else {
            textView22.setText(getString(R.string.profile_cannot_discovered_yet));
            text_p_status.setVisibility(View.VISIBLE);
            text_status.setVisibility(View.VISIBLE);
            sb_status.setVisibility(View.GONE);
            textView23.setVisibility(View.VISIBLE);

            progressBar.setVisibility(View.VISIBLE);
            try {
                text_status.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } catch (Exception ex) {
            }
            // Example: percentage 40 with stepName "Photos" shows "40% " followed by the
            // `complete_caps` text, and the button reads the `next_step` text plus " Photos".
            text_status.setText(percentage + "% " + getString(R.string.complete_caps));
            button_next_step.setVisibility(View.VISIBLE);
            button_next_step.setText(getString(R.string.next_step) + " " + stepName);
            // `stepName` is compiled as a regular expression and its matches in the button text
            // are coloured black; `stepName` is used as pattern syntax, not as literal text.
            new PatternEditableBuilder().
                    addPattern(Pattern.compile(stepName), getResources().getColor(R.color.black),
                            new PatternEditableBuilder.SpannableClickedListener() {
                                @Override
                                public void onSpanClicked(String text) {
                                    new PatternEditableBuilder().
                                            addPattern(Pattern.compile(stepName), getResources().getColor(R.color.black),
                                                    new PatternEditableBuilder.SpannableClickedListener() {
                                                        @Override
                                                        public void onSpanClicked(String text) {

                                                        }
                                                    }).into(button_next_step);

                                }
                            }).into(button_next_step);
        }


    }

    /**
     * Generous accounts get the `complete_prfile_sb_findyou` text; otherwise `gender_preference`
     * picks the text case-insensitively: "male" gives `sd`, "female" gives `sm`, and any other
     * value gives `both`.
     */
    private void setButtonTextAtqUserTypeAndPreferences() {
        String userType = SAPreferences.readString(getActivity(), "account_type");
        String gender_preference = SAPreferences.readString(getActivity(), "gender_preference");
        if (userType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
            textView23.setText(getString(R.string.complete_prfile_sb_findyou));
        } else {
            if (gender_preference.equalsIgnoreCase("male")) {
                textView23.setText(getString(R.string.complete_prfile_sd_findyou));
            } else if (gender_preference.equalsIgnoreCase("female")) {
                textView23.setText(getString(R.string.complete_prfile_sm_findyou));
            } else {
                textView23.setText(getString(R.string.complete_prfile_both_findyou));
            }
        }

    }

    @Override
    public void onClick(View view) {
        // The same listener serves both buttons registered in `setOnClicks`, so the switch on view
        // id decides the action.
        switch (view.getId()) {
            case R.id.bt_browsemembers:

                // Casts the host to `SAMainActivity`, so this fragment must be hosted by that
                // activity; index 0 selects the first bottom-navigation tab.
                SAMainActivity saMainActivity = ((SAMainActivity) getActivity());
                saMainActivity.setSelectedBottomNavigation(0);
                break;
            case R.id.button_next_step:
                // The action is chosen from the button's current text: only the text `showNag`
                // sets for complete generous profiles opens the upgrade screen.
                if (button_next_step.getText().toString().equalsIgnoreCase(getString(R.string.upgrade_now))) {
                    startActivity(new Intent(getActivity(), UpgradePremiumActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), UserProfileActivity.class);
                    intent.putExtra("tag", "interest");
                    // Any other label opens the profile editor through the parent fragment with
                    // request code 3, tagged "interest" like the member-profile launch.
                    getParentFragment().startActivityForResult(intent, 3);

                }
                break;
        }
    }
}
