/*
 * Hosts a three-page tab pager of member-interest lists and routes network results to whichever
 * page is in front. init builds the pager with ViewedMeFragment, FavoritedMeFragment and
 * MyFavoritesFragment at indexes 0 to 2 and styles the tab labels, and onViewCreated then triggers
 * the first page's load after a delay. Child pages call back in through callOnFavClick and
 * callOnMsgClick. Results come back as EventBus events, received only between onResume and
 * onPause, or through onActivityResult. Both paths rewrite the shared cached interestResults list
 * and tell the visible page to redraw. memberId carries the member from a favourite request to the
 * event that answers it.
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.MemberProfileManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.CommonInterestModel;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.activities.ContextualNagMessage1Activity;
import com.torrevel.seekingarrangement.view.activities.MessageConversationActivity;
import com.torrevel.seekingarrangement.view.activities.RegistrationActivity;
import com.torrevel.seekingarrangement.view.activities.SAMainActivity;
import com.torrevel.seekingarrangement.view.adapters.InterestsFragmentPagerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the pager page-change callbacks so the tab strip can forward scroll and selection
 * events here for label styling and page refreshes.
 */
public class InterestsFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    public static final String INTERESTS = "INTERESTS";
    private ConstraintLayout parent;
    private int mPage;
    private MemberProfileManager memberProfileManager;
    /**
     * Holds the member id of the latest favourite request or activity result. Events 111 and 112
     * carry no id, so they apply their change to whatever id is stored here when they arrive.
     */
    private String memberId = "";
    private PagerSlidingTabStrip tabsStrip;
    private ViewPager viewpager_interests;
    Typeface normalFont, semiboldFont;
    /**
     * The index order is fixed: every cast in this class assumes 0 is ViewedMeFragment, 1 is
     * FavoritedMeFragment and 2 is MyFavoritesFragment, and the adapter receives this same list.
     */
    ArrayList<Fragment> fragMentList;

    View viewRoot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Inflate the view for the fragment based on layout XML
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_interests_old, container, false);
        // init runs here, before the view is returned, so the pager, tab strip and fragment list
        // exist by the time onViewCreated calls callForFirstTime.
        init(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        callForFirstTime();
    }

    private void init(View view) {
        // The shared profile manager sends the add and remove favourite requests whose replies
        // arrive later in onEvent.
        memberProfileManager = ModelManager.getInstance().getMemberProfileManager();
        parent = (ConstraintLayout) view.findViewById(R.id.parent);
        tabsStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabs_interests);
        viewpager_interests = (ViewPager) view.findViewById(R.id.viewpager_interests);


        // Fonts must be loaded before setViewPagerAdapter, because that method styles the tab
        // labels with normalFont and semiboldFont; in the other order they would still be null.
        initFonts();
        setViewPagerAdapter();
        setOnClicks();


    }

    private void callForFirstTime() {
        // The progress dialog stays up until any EventBus event reaches onEvent, which dismisses
        // it first thing.
        CommonUtility.showProgressDialog(getActivity());

        // A Handler built with no arguments posts to the current thread's looper, which is the
        // main thread here, so the runnable may touch views.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                ((ViewedMeFragment) fragMentList.get(0)).invalidate();
                ((ViewedMeFragment) fragMentList.get(0)).notifyFrag();
            }
        };
        // After 1200 ms the runnable always refreshes page 0. Loading is otherwise driven by page
        // selection, and the starting page is never selected by a swipe, so this delayed call is
        // what loads it.
        handler.postDelayed(r, 1200);
    }

    /**
     * Marks a tab label as active with red semibold text. Both the initial setup and every scroll
     * callback use it, so the two stay in step.
     */
    public void setTextViewSelected(TextView getTextViewSelected) {

        getTextViewSelected.setTextColor(getResources().getColor(R.color.saRed));
        getTextViewSelected.setTypeface(semiboldFont);
        getTextViewSelected.setPadding(0, 0, 0, 0);

    }

    /**
     * The inactive counterpart: normal-weight text in the label colour, with padding zeroed the
     * same way.
     */
    public void setTextViewUnselected(TextView getTextViewSelected) {

        getTextViewSelected.setTextColor(getResources().getColor(R.color.saLabelNormal));
        getTextViewSelected.setTypeface(normalFont);
        getTextViewSelected.setPadding(0, 0, 0, 0);

    }




    private void setOnClicks() {
        // PagerSlidingTabStrip keeps the pager's own listener for itself and forwards the
        // callbacks, so the listener is registered on the strip rather than on the pager.
        tabsStrip.setOnPageChangeListener(this);


    }

    private void initFonts() {
        // createFromAsset throws if the font file is missing from assets, so both font paths must
        // match the packaged files.
        normalFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");

    }


    private void setViewPagerAdapter() {
        // The list order is also the tab order shown in the strip.
        fragMentList = new ArrayList<Fragment>();
        fragMentList.add(0, new ViewedMeFragment());
        fragMentList.add(1, new FavoritedMeFragment());
        fragMentList.add(2, new MyFavoritesFragment());
        viewpager_interests.setAdapter(new InterestsFragmentPagerAdapter(getActivity(), getChildFragmentManager(), fragMentList));
        // The strip reads page titles from the pager's adapter, so setViewPager has to come after
        // setAdapter.
        tabsStrip.setViewPager(viewpager_interests);

        // The strip's first child is the row of tab views, holding one TextView per page in list
        // order. Tab 0 starts highlighted because the pager opens on page 0.
        LinearLayout viewStrip = ((LinearLayout) tabsStrip.getChildAt(0));
        TextView v = (TextView) viewStrip.getChildAt(0);
        setTextViewSelected(v);

        TextView v1 = (TextView) viewStrip.getChildAt(1);
        setTextViewUnselected(v1);

        TextView v2 = (TextView) viewStrip.getChildAt(2);
        setTextViewUnselected(v2);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.i("onPageSelected postion", String.valueOf(position));

        // On every scroll tick all three labels are reset and only the one at position is
        // highlighted. During a drag, position is the left-hand page, so dragging from page 1
        // toward page 2 keeps tab 1 red until page 2 fully takes over.
        LinearLayout view = ((LinearLayout) tabsStrip.getChildAt(0));
        TextView v = (TextView) view.getChildAt(0);
        TextView v1 = (TextView) view.getChildAt(1);
        TextView v2 = (TextView) view.getChildAt(2);

        setTextViewUnselected(v);
        setTextViewUnselected(v1);
        setTextViewUnselected(v2);

        // Only positions 0 to 2 exist with three pages; any other value would leave every label
        // unselected.
        switch (position) {
            case 0:
                setTextViewSelected(v);

                break;
            case 1:
                setTextViewSelected(v1);


                break;
            case 2:
                setTextViewSelected(v2);

                break;
        }


    }

    @Override
    public void onPageSelected(int position) {
        // Each newly selected page is invalidated and reloaded through callAsPerPageInFront.
        callAsPerPageInFront();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void callAsPerPageInFront() {
        // Works from the pager's current item, so requestCode 3 in onActivityResult can reuse it
        // to reload whatever page is visible.
        int position = viewpager_interests.getCurrentItem();
        switch (position) {
            case 0:
                ((ViewedMeFragment) fragMentList.get(0)).invalidate();
                ((ViewedMeFragment) fragMentList.get(0)).notifyFrag();

                break;
            case 1:
                ((FavoritedMeFragment) fragMentList.get(1)).invalidate();
                ((FavoritedMeFragment) fragMentList.get(1)).notifyFrag();


                break;
            case 2:
                ((MyFavoritesFragment) fragMentList.get(2)).invalidate();
                ((MyFavoritesFragment) fragMentList.get(2)).notifyFrag();

                break;
        }
    }

    /**
     * whichFav true means add the member to favourites and false means remove them.
     */
    public void callOnFavClick(String uid, boolean whichFav) {
        callWebForAddToFavOrDelete(uid, whichFav);
    }

    public void callOnMsgClick(String conUid, String memberUid, String name, String age, String location, String imageUrl, String sex) {

        // Premium or approved users open the conversation screen; everyone else is sent to the nag
        // screen instead.
        String isApproved = SAPreferences.readString(getActivity(), "is_approved");
        if (SAPreferences.readString(getActivity(), "is_premium").equalsIgnoreCase("1") ||
                isApproved.equalsIgnoreCase("1")
                ) {
            Intent i = new Intent(getActivity(), MessageConversationActivity.class);
            i.putExtra("covId", conUid);
            i.putExtra("tag", "interest");
            i.putExtra("memberUid", memberUid);
            i.putExtra("username", name);
            i.putExtra("age", age);
            i.putExtra("sex", sex);
            i.putExtra("location", location);
            i.putExtra("imageUrl", imageUrl);
            // Request code 4 matches the onActivityResult branch that stores the returned
            // conversation id in the cache.
            startActivityForResult(i, 4);
        } else {
            Intent i = new Intent(getActivity(), ContextualNagMessage1Activity.class);
            startActivity(i);
        }
    }

    private void callWebForAddToFavOrDelete(String uid, boolean whichFav) {
        // The id is stored before the network check because the reply event carries no member id
        // and changeAndNotify reads it from this field.
        memberId = uid;
        // When offline, no dialog is shown and no request is sent; only a snackbar is shown on the
        // root layout.
        if (CommonUtility.isNetworkAvailable(getActivity())) {
            if (whichFav)  //then add to fav
            {
                CommonUtility.showProgressDialog(getActivity());
                // The HTTP method string selects the action: "POST" adds the favourite and
                // "DELETE" removes it. The outcome comes back as event 111 or 112.
                memberProfileManager.addRemoveFavourite(getActivity(), "POST", uid);
            } else {
                CommonUtility.showProgressDialog(getActivity());
                memberProfileManager.addRemoveFavourite(getActivity(), "DELETE", uid);
            }

        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    private void changeStatus(String uid, boolean whichFav, String whichTag, String covId) {
        // Finds the first cached entry whose uid matches, ignoring case, and replaces it with a
        // copy that has one field changed. If no entry matches, the cache is left as it was.
        ArrayList<Object> data = ModelManager.getInstance().getCacheManager().interestResults;
        for (int i = 0; i < data.size(); i++) {
            CommonInterestModel comInterest = ((CommonInterestModel) data.get(i));
            if (comInterest.getUid().equalsIgnoreCase(uid)) {
                CommonInterestModel comIn = new CommonInterestModel();
                comIn.setUid(comInterest.getUid());
                comIn.setFavoritedMe(comInterest.getFavoritedMe());
                // With the "covId" tag, from the message screen, the favourite flag is kept and
                // the conversation id is replaced. Any other tag, such as "fav", keeps the
                // conversation id and sets the favourite flag from whichFav.
                if (whichTag.equalsIgnoreCase("covId")) {
                    comIn.setMyFavorite(comInterest.getMyFavorite());
                    comIn.setConversationId(covId);
                } else {
                    comIn.setConversationId(comInterest.getConversationId());
                    comIn.setMyFavorite(whichFav);
                }
                comIn.setAge(comInterest.getAge());
                comIn.setLocation(comInterest.getLocation());
                comIn.setSex(comInterest.getSex());
                comIn.setNew(comInterest.getNew());
                comIn.setName(comInterest.getName());
                comIn.setIs_interacted(comInterest.getIs_interacted());
                comIn.setImageUrl(comInterest.getImageUrl());

                comIn.setAccountType(comInterest.getAccountType());
                comIn.setIs_approved(comInterest.getIs_approved());
                comIn.setIs_online(comInterest.getIs_online());
                comIn.setIs_background_checked(comInterest.getIs_background_checked());
                comIn.setIs_diamond_member(comInterest.getIs_diamond_member());
                comIn.setIs_premium_member(comInterest.getIs_premium_member());

                // Removing and re-adding at the same index keeps list positions stable for the
                // page adapters. The break right after means the index shift never affects the
                // loop.
                data.remove(i);
                data.add(i, comIn);
                break;
            }
        }

        // Writes back the same list object that was edited in place.
        ModelManager.getInstance().getCacheManager().interestResults = data;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host is cast to SAMainActivity and told that this fragment handles back presses
        // while it is resumed.
        if (getActivity() != null)
            ((SAMainActivity) getActivity()).setBackPress(this);
        // EventBus throws if a subscriber registers twice, hence the check. Pairing this with
        // unregistering in onPause limits event delivery to the resumed state.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void clearAllData() {
        // Resets the login flags and empties the stored API key and secret. Only the
        // token-invalidated event uses this, just before sending the user to registration.
        SAPreferences.putInteger(getActivity(), "pend_upgrade", 0);
        SAPreferences.putInteger(getActivity(), "is_logged", 0);
        SAPreferences.putString(getActivity(), "api_key", "");
        SAPreferences.putString(getActivity(), "api_secret", "");
    }

    /**
     * With the default thread mode, the subscriber runs on whichever thread posted the event,
     * which is why the work is moved onto the UI thread below.
     */
    @Subscribe
    public void onEvent(final EventBean bean) {
        // The dialog is dismissed for every event key, including keys this switch does not handle.
        CommonUtility.dismissProgressDialog();
        // The page index is read once before posting, and every branch below acts on that page.
        final int position = viewpager_interests.getCurrentItem();
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                        switch (bean.getKey())
                        {
                            case 103:
                                CommonUtility.showalert(getActivity(), bean.getResponse(), bean.getTagFragment());
                                break;
                            case 111:  // added to favourites
                                changeAndNotify(memberId, true, "fav", "");
                                break;
                            case 112:  // removed from favourites
                                changeAndNotify(memberId, false, "fav", "");
                                break;
                            case 601:  // interests loaded
                                // The badge count comes from the stored "interestCount" value. A
                                // count of zero or less hides the badge and passes "0".
                                int intCount = SAPreferences.readInt(getActivity(), "interestCount");
                                if (intCount > 0) {
                                    ((SAMainActivity) getActivity()).setNotCountPlusIndex(true, "int", String.valueOf(intCount));

                                } else {
                                    ((SAMainActivity) getActivity()).setNotCountPlusIndex(false, "int", "0");
                                }

                                // Here tagFragment works as a flag: "yes" means results arrived
                                // and the page's adapter is refreshed, while anything else shows
                                // the empty state. In events 103, 602 and 603 the same field
                                // carries alert text or a signup step name instead.
                                if (bean.getTagFragment().equalsIgnoreCase("yes")) {
                                    switch (position) {
                                        case 0:
                                            ((ViewedMeFragment) fragMentList.get(0)).updateAdapter();

                                            break;
                                        case 1:
                                            ((FavoritedMeFragment) fragMentList.get(1)).updateAdapter();


                                            break;
                                        case 2:
                                            ((MyFavoritesFragment) fragMentList.get(2)).updateAdapter();

                                            break;
                                    }
                                } else {
                                    switch (position) {
                                        case 0:
                                            ((ViewedMeFragment) fragMentList.get(0)).noData();

                                            break;
                                        case 1:
                                            ((FavoritedMeFragment) fragMentList.get(1)).noData();


                                            break;
                                        case 2:
                                            ((MyFavoritesFragment) fragMentList.get(2)).noData();

                                            break;
                                    }
                                }
                                break;

                            case 602:  // loading interests failed
                                CommonUtility.showalert(getActivity(), bean.getResponse(), bean.getTagFragment());
                                break;

                            case 6756:  // something went wrong
                                CommonUtility.showalert(getActivity(), getString(R.string.some_went_wrong),getString(R.string.try_again));
                                break;

                            case 40101013:  // token invalidated
                                // The stored credentials are cleared before registration starts,
                                // and the host is finished so that Back cannot return to this
                                // screen.
                                clearAllData();
                                startActivity(new Intent(getActivity(), RegistrationActivity.class));
                                getActivity().finish();
                                break;

                            case 603:  // nag limit reached

                                // Decision for 603: premium users, and approved users whose
                                // profile percentage is exactly 100, get the empty state. Everyone
                                // else gets a nag on pages 0 and 1 and nothing on page 2. For
                                // example, an approved non-premium user at 80 on page 1 sees
                                // FavoritedMeFragment's nag with the step name taken from
                                // tagFragment.
                                int percentage = ModelManager.getInstance().getCacheManager().getActual_nag_percentage();
                                String is_approved = SAPreferences.readString(getActivity(), "is_approved");
                                if (SAPreferences.readString(getActivity(), "is_premium").equalsIgnoreCase(("1")))   //for premium
                                {
                                    switch (position) {
                                        case 0:
                                            ((ViewedMeFragment) fragMentList.get(0)).noData();
                                            break;
                                        case 1:
                                            ((FavoritedMeFragment) fragMentList.get(1)).noData();

                                            break;
                                        case 2:
                                            ((MyFavoritesFragment) fragMentList.get(2)).noData();

                                            break;
                                    }
                                } else {
                                    if (is_approved.equalsIgnoreCase("1")) {

                                        if (percentage == 100)    // profile fully complete
                                        {
                                            switch (position) {
                                                case 0:
                                                    ((ViewedMeFragment) fragMentList.get(0)).noData();
                                                    break;
                                                case 1:
                                                    ((FavoritedMeFragment) fragMentList.get(1)).noData();

                                                    break;
                                                case 2:
                                                    ((MyFavoritesFragment) fragMentList.get(2)).noData();

                                                    break;
                                            }
                                        } else {
                                            switch (position) {
                                                case 0:
                                                    ((ViewedMeFragment) fragMentList.get(0)).showNag(getStepName(bean.getTagFragment()),percentage);

                                                    break;
                                                case 1:
                                                    ((FavoritedMeFragment) fragMentList.get(1)).showNag(getStepName(bean.getTagFragment()),percentage);

                                                    break;
                                                case 2:
                                                    // no nag to be shown
                                                    break;
                                            }
                                        }
                                    } else   //for non-premium, non-approved
                                    {
                                        switch (position) {
                                            case 0:
                                                ((ViewedMeFragment) fragMentList.get(0)).showNag(getStepName(bean.getTagFragment()),percentage);
                                                break;
                                            case 1:
                                                ((FavoritedMeFragment) fragMentList.get(1)).showNag(getStepName(bean.getTagFragment()),percentage);

                                                break;
                                            case 2:
                                                // no nag to be shown
                                                break;
                                        }
                                    }
                                }


                                break;


                        }



            }
        });

    }

    private void changeAndNotify(String uid, boolean isFavorite, String whichTag, String covId) {
        // The cache is updated before the redraw so the visible page reads the new value. Only the
        // page currently in front is notified here.
        changeStatus(uid, isFavorite, whichTag, covId);
        int position = viewpager_interests.getCurrentItem();
        switch (position) {
            case 0:
                ((ViewedMeFragment) fragMentList.get(0)).onlyNotify();

                break;
            case 1:
                ((FavoritedMeFragment) fragMentList.get(1)).onlyNotify();

                break;
            case 2:
                ((MyFavoritesFragment) fragMentList.get(2)).onlyNotify();

                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 returns "isFav" and "memId". If "isFav" is absent it defaults to false,
        // which is treated as a removal.
        if (requestCode == 2) {
            if (data != null) {
                boolean isFavorite = data.getBooleanExtra("isFav", false);
                memberId = data.getStringExtra("memId");
                changeAndNotify(memberId, isFavorite, "fav", "");
            }
        } else if (requestCode == 4) // from msg screen
        {
            if (data != null) {
                memberId = data.getStringExtra("memId");
                String con_id = data.getStringExtra("covId");
                // The false flag has no effect because the "covId" tag keeps the cached favourite
                // flag and replaces only the conversation id.
                changeAndNotify(memberId, false, "covId", con_id);
            }
        } else if (requestCode == 3) {
            // Request code 3 returns no data and just reloads whichever page is visible.
            callAsPerPageInFront();
        }
    }

    /**
     * Maps a signup step key to its localized label for the nag message. Any key not listed
     * returns an empty string.
     */
    private String getStepName(String signUpStageName) {
        String orgName = "";
        switch (signUpStageName) {
            case "basic":
                orgName = getActivity().getString(R.string.basic);
                break;
            case "appearance":
                orgName = getActivity().getString(R.string.appearance);
                break;
            case "personal":
                orgName = getActivity().getString(R.string.personal);
                break;
            case "photo":
                orgName = getActivity().getString(R.string.photo);
                break;
            case "location":
                orgName = getActivity().getString(R.string.location_nag);
                break;
            case "desc":
                orgName = getActivity().getString(R.string.desc);
                break;
        }

        return orgName;
    }

}
