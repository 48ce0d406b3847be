/*
 * Shows the members who viewed the current user in a two-column grid. Pages are requested through
 * the shared interests manager and read back from the cache manager's interestResults list. A load
 * is started by notifyFrag, or by scrolling near the end of the grid. The public methods
 * updateAdapter, noData and showNag each choose one of three panels to show: the result grid, the
 * empty-state panel or the profile-completion prompt. The count and loading fields hold the paging
 * state across these calls. invalidate resets both the cache and the paging, so the next request
 * asks for page 1 again.
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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

public class ViewedMeFragment extends BaseFragment implements View.OnClickListener {
    public static final String VIEWED_ME = "VIEWED_ME";
    private RecyclerView rv_result_list;
    private RelativeLayout parent;
    private ProgressBar progressBar;
    private TextView text_status;
    private Button button_next_step;
    private TextView text_p_status;
    private TextView sb_status;
    private ProgressBar pb_paginate;
    InterestsResultsAdapter interestsResultsAdapter;
    GridLayoutManager lLayout;
    private RelativeLayout lay_nomembers;
    private Button bt_browsemembers;
    private InterestsManager interestsManager;
    private Activity activity;
    private TextView tv_nomem;
    private RelativeLayout lay_contextual_nag;
    private TextView textView22;
    private TextView textView23;
    /**
     * Holds the list that row clicks read from. getUserArrayList points it at the cache manager's
     * list, so once updateAdapter or invalidate has run, click positions index the same list
     * object the adapter shows.
     */
    ArrayList<Object> items = new ArrayList<>();
    /**
     * Next page number sent as the page query parameter. It starts at 1, updateAdapter raises it
     * by one after each delivered page, and invalidate sets it back to 1.
     */
    int count = 1;
    /**
     * True while a scroll-triggered page request is pending. It blocks further scroll requests and
     * suppresses the progress dialog in callWeb. It also tells updateAdapter to notify the
     * existing adapter rather than build a new one.
     */
    boolean loading = false;

    public ViewedMeFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_interest_common, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        // Every page request made by this fragment goes through this manager from the ModelManager
        // singleton.
        interestsManager = ModelManager.getInstance().getInterestsManager();
        pb_paginate = view.findViewById(R.id.pb_paginate);
        rv_result_list = view.findViewById(R.id.rv_result_list);
        lay_nomembers = view.findViewById(R.id.lay_nomembers);
        tv_nomem = view.findViewById(R.id.tv_nomem);
        lay_contextual_nag = view.findViewById(R.id.lay_contextual_nag);
        parent = view.findViewById(R.id.parent);
        progressBar = view.findViewById(R.id.progressBar);
        text_status = view.findViewById(R.id.text_status);
        button_next_step = view.findViewById(R.id.button_next_step);
        text_p_status = view.findViewById(R.id.text_p_status);
        sb_status = view.findViewById(R.id.sb_status);
        bt_browsemembers = view.findViewById(R.id.bt_browsemembers);
        textView23 = view.findViewById(R.id.textView23);
        textView22 = view.findViewById(R.id.textView22);
        // Two columns per row. The scroll listener reads child and item counts from this same
        // manager, so it must be set before any scrolling.
        lLayout = new GridLayoutManager(getActivity(), 2);
        // Declares that the RecyclerView's own size does not depend on adapter contents, so item
        // changes need not trigger a full relayout.
        rv_result_list.setHasFixedSize(true);
        rv_result_list.setLayoutManager(lLayout);
        // Listeners are attached before any adapter exists; they read items and lLayout only when
        // an event fires.
        rvListAndPagination();
        setOnClicks();
    }

    private void setOnClicks() {
        bt_browsemembers.setOnClickListener(this);
        button_next_step.setOnClickListener(this);
    }

    private void rvListAndPagination() {
        // Only rows that are CommonInterestModel open a profile; other entries in the Object list
        // are ignored. The profile screen is started from the parent fragment with request code 2,
        // so its result goes to the parent, not to this fragment.
        ItemClickSupport.addTo(rv_result_list).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(final RecyclerView recyclerView, int position, View v) {
                try {
                    pb_paginate.setVisibility(View.GONE);
                    if (items.get(position) instanceof CommonInterestModel) {
                        CommonInterestModel featuredSearchModel = (CommonInterestModel) items.get(position);
                        String uid = featuredSearchModel.getUid();
                        Intent intent = new Intent(getActivity(), MemberProfileActivity.class);
                        intent.putExtra("memberId", uid);
                        intent.putExtra("age", featuredSearchModel.getAge());
                        intent.putExtra("url", featuredSearchModel.getImageUrl());
                        intent.putExtra("location", featuredSearchModel.getLocation());
                        intent.putExtra("sex", featuredSearchModel.getSex());
                        String name;
                        // An empty name is replaced by a label from string resources. Generous
                        // accounts get one of two labels, chosen by whether sex is "male" (case
                        // ignored) or anything else. Every other account type gets a third label.
                        if (featuredSearchModel.getName().equalsIgnoreCase("")) {
                            String accountType = featuredSearchModel.getAccountType();
                            if (accountType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                                if (featuredSearchModel.getSex().equalsIgnoreCase("male"))
                                    name = getString(R.string.sugar_daddy);
                                else
                                    name = getString(R.string.sugar_mommy);
                            } else
                                name = getString(R.string.sugar_baby);
                        } else
                            name = featuredSearchModel.getName();
                        intent.putExtra("name", name);
                        intent.putExtra("tag", "interest");
                        getParentFragment().startActivityForResult(intent, 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
                // childCount counts the laid-out child views, so children plus the first visible
                // position reaching the total means the last item is on screen. Example: 6
                // children, first visible 14, total 20 gives 20 >= 20 and requests the next page.
                int visibleItemCount = lLayout.getChildCount();
                int totalItemCount = lLayout.getItemCount();
                int first = lLayout.findFirstVisibleItemPosition();
                int pastVisiblesItems = lLayout.findFirstVisibleItemPosition();
                // Only downward scrolls (dy > 0) can request a page.
                if (dy > 0) {
                    if (!loading && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        // Set before the request so that further onScrolled callbacks in the same
                        // scroll cannot fire duplicate requests for the same page.
                        loading = true;
                        pb_paginate.setVisibility(View.VISIBLE);
                        String uid = SAPreferences.readString(getActivity(), "uid");
                        if (CommonUtility.isNetworkAvailable(getActivity())) {
                            String fethQuery = "/views/viewed-by?lang=en&page=" + count;
                            // This call matches callWeb's request except that its last argument is
                            // false instead of true.
                            interestsManager.getResults(getActivity(), uid, fethQuery, "1", false);
                        } else {
                            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                            // With no network, the flag and spinner are reset at once so that a
                            // later scroll can retry.
                            loading = false;
                            pb_paginate.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

    }


    /**
     * Public entry point that requests the page held in count.
     */
    public void notifyFrag() {
        callWeb();
    }

    private void callWeb() {
        try {
            if (getActivity() != null) {
                if (CommonUtility.isNetworkAvailable(getActivity())) {
                    // The blocking progress dialog is shown only for a load not started by
                    // scrolling, and only if the shared dialog is not already showing.
                    if (!loading && !CommonUtility.alertDialog.isShowing())
                        CommonUtility.showProgressDialog(getActivity());
                    String uid = SAPreferences.readString(getActivity(), "uid");
                    // Uses the same counter as the scroll path, so right after invalidate this
                    // asks for page 1.
                    String fethQuery = "/views/viewed-by?lang=en&page=" + count;

                    interestsManager.getResults(getActivity(), uid, fethQuery, "1", true);
                } else {
                    CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so a failed call leaves the screen as it
            // was.
            e.printStackTrace();
        }
    }

    /**
     * Redraws rows from the current list without touching count or loading. It does nothing before
     * the first adapter exists.
     */
    public void onlyNotify() {
        if (interestsResultsAdapter != null)
            interestsResultsAdapter.notifyDataSetChanged();
    }

    public void setNagData() {

    }

    /**
     * Sets the helper text from stored preferences. Generous accounts get one message. For other
     * accounts, a stored gender preference of "male" or "female" picks a message, and any other
     * value gets the "both" message.
     */
    private void setButtonTextAtqUserTypeAndPreferences() {
        String userType = SAPreferences.readString(getActivity(), "account_type");
        String gender_preference = SAPreferences.readString(getActivity(), "gender_preference");
        if (userType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) { // if generous
            textView23.setText(getString(R.string.complete_prfile_sb_findyou));
        } else {
            if (gender_preference.equalsIgnoreCase("male"))
                textView23.setText(getString(R.string.complete_prfile_sd_findyou));
            else if (gender_preference.equalsIgnoreCase("female"))
                textView23.setText(getString(R.string.complete_prfile_sm_findyou));
            else textView23.setText(getString(R.string.complete_prfile_both_findyou));
        }
    }

    /**
     * Shows the grid and publishes the cached list. When loading is false (first load or after
     * invalidate), a new adapter is bound; after a scroll request, the existing adapter is only
     * notified, which keeps the scroll position. Example: after invalidate count is 1, and the
     * first call binds page 1 and sets count to 2, so the next scroll asks for page 2.
     */
    public void updateAdapter() {
        ifData();
        try {
            pb_paginate.setVisibility(View.GONE);
            if (!loading) {
                interestsResultsAdapter = new InterestsResultsAdapter(getParentFragment(), getUserArrayList(), "viewed");
                rv_result_list.setAdapter(interestsResultsAdapter);
            } else {
                interestsResultsAdapter.notifyDataSetChanged();
            }
            count++;
            loading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the grid with the profile-completion prompt. At 100 percent, the bar and helper
     * text are hidden and the stored account type decides what follows: generous accounts get an
     * upgrade button, and others get a pending-approval note with no button. Below 100, the bar, a
     * percent label and a next-step button are shown. Example: 40 and "Photos" give "40% " plus
     * the complete text, and a button ending in "Photos".
     */
    public void showNag(final String stepName, final int percentage) {
        rv_result_list.setVisibility(View.GONE);
        lay_contextual_nag.setVisibility(View.VISIBLE);
        lay_nomembers.setVisibility(View.GONE);
        // The helper text is set first; the 100 percent branch below then hides it.
        setButtonTextAtqUserTypeAndPreferences();
        progressBar.setProgress(percentage);
        if (percentage == 100) {
            textView22.setText(getString(R.string.profile_not_discovered_yet));
            textView23.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            String account_type = SAPreferences.readString(getActivity(), "account_type");
            text_p_status.setVisibility(View.GONE);
            if (account_type.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                text_status.setVisibility(View.VISIBLE);
                sb_status.setVisibility(View.GONE);
                text_status.setGravity(Gravity.CENTER);
                CommonUtility.setFont(text_status, "SourceSansPro-Regular.otf", getActivity());
                text_status.setText(getString(R.string.skip_by_premium));
                button_next_step.setVisibility(View.VISIBLE);
                button_next_step.setText(getString(R.string.upgrade_now));
                button_next_step.setTextColor(getActivity().getResources().getColor(R.color.app_theme_color));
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
            textView23.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            text_p_status.setVisibility(View.VISIBLE);
            text_status.setVisibility(View.VISIBLE);
            sb_status.setVisibility(View.GONE);
            try {
                text_status.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } catch (Exception e) {
            }
            text_status.setText(percentage + "% " + getString(R.string.complete_caps));
            button_next_step.setVisibility(View.VISIBLE);
            button_next_step.setText(getString(R.string.next_step) + " " + stepName);
            // stepName is compiled as a regular expression, so characters such as "(" or "+" in it
            // act as regex syntax. Text in the button that matches it is given the black color.
            new PatternEditableBuilder().
                    addPattern(Pattern.compile(stepName), getResources()
                            .getColor(R.color.black), new PatternEditableBuilder.SpannableClickedListener() {
                        @Override
                        public void onSpanClicked(String text) {
                            new PatternEditableBuilder().
                                    addPattern(Pattern.compile(stepName), getResources()
                                            .getColor(R.color.black), new PatternEditableBuilder.SpannableClickedListener() {
                                        @Override
                                        public void onSpanClicked(String text) {

                                        }
                                    }).into(button_next_step);
                        }
                    }).into(button_next_step);
        }
    }

    /**
     * Colors characters from start (inclusive) to end (exclusive). The text is rebuilt from its
     * plain string, so any spans it carried before are not kept.
     */
    private void applyBoldArea(TextView tvToSet, int start, int end) {
        SpannableString ss = new SpannableString(tvToSet.getText().toString());
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bottomNavNormal)), start, end, 0);
        tvToSet.setText(ss);
    }

    /**
     * Shows only the empty-state panel, with the message for the viewed-me list.
     */
    public void noData() {
        rv_result_list.setVisibility(View.GONE);
        lay_contextual_nag.setVisibility(View.GONE);
        tv_nomem.setText(getString(R.string.approved_nomem_txt_viwed));
        lay_nomembers.setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the grid; updateAdapter calls it before binding.
     */
    public void ifData() {
        rv_result_list.setVisibility(View.VISIBLE);
        lay_contextual_nag.setVisibility(View.GONE);
        lay_nomembers.setVisibility(View.GONE);
    }

    public void invalidate() {
        // Puts a fresh list into the cache. The next line points items at that new list, so the
        // adapter built below shares it with later loads.
        ModelManager.getInstance().getCacheManager().interestResults = new ArrayList<>();
        getUserArrayList().clear();
        count = 1;
        // A new adapter is built over items. The RecyclerView may be null if this runs before
        // onCreateView.
        interestsResultsAdapter = new InterestsResultsAdapter(getParentFragment(), items, "viewed");
        if(rv_result_list!=null)
            rv_result_list.setAdapter(interestsResultsAdapter);
    }

    /**
     * Points items at the cache manager's list on every call, so items and the adapter share one
     * list object. Code that reads items before the first call sees the field's initial empty
     * list.
     */
    private ArrayList<Object> getUserArrayList() {
        items = ModelManager.getInstance().getCacheManager().interestResults;
        return items;
    }

    @Override
    public void onClick(View v) {
        // The browse button casts the host to SAMainActivity and selects bottom-navigation tab 0.
        // The next-step button acts on its current text: the upgrade label set by showNag opens
        // UpgradePremiumActivity. Any other text opens UserProfileActivity from the parent
        // fragment with request code 3.
        switch (v.getId()) {
            case R.id.bt_browsemembers:
                ((SAMainActivity) getActivity()).setSelectedBottomNavigation(0);
                break;
            case R.id.button_next_step:
                if (button_next_step.getText().toString().equalsIgnoreCase(getString(R.string.upgrade_now)))
                    startActivity(new Intent(getActivity(), UpgradePremiumActivity.class));
                else {
                    Intent intent = new Intent(getActivity(), UserProfileActivity.class);
                    intent.putExtra("tag", "interest");
                    getParentFragment().startActivityForResult(intent, 3);
                }
                break;
        }
    }
}
