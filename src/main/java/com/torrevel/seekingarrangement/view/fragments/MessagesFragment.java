/*
 * Hosts a four-tab messages screen (inbox, sent, archive, filtered) built from a ViewPager and a
 * PagerSlidingTabStrip, highlighting the active tab title and showing the filter button only on
 * some tabs. The four child fragments live in fragMentList, and the page callbacks and the
 * EventBus handler all reach them by fixed index and cast, so the list order must match the tab
 * order. Loading starts with a delayed call into the inbox tab, and each page selection reloads
 * the tab in front. Results arrive as EventBean posts that onEvent routes by key to the current
 * tab. EventBus registration follows onResume and onPause, so events posted while the fragment is
 * paused are not delivered here.
 */
package com.torrevel.seekingarrangement.view.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.MessagesManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.activities.MessageConversationActivity;
import com.torrevel.seekingarrangement.view.activities.MessageFilterRestrictionInfoActivity;
import com.torrevel.seekingarrangement.view.activities.MessagesFilterActivity;
import com.torrevel.seekingarrangement.view.activities.RegistrationActivity;
import com.torrevel.seekingarrangement.view.activities.SAMainActivity;
import com.torrevel.seekingarrangement.view.adapters.MessagesFragmentPagerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessagesFragment extends BaseFragment implements
        View.OnClickListener, ViewPager.OnPageChangeListener {

    public static final String MESSAGES = "MESSAGES";
    ImageButton filtersButton;
    Typeface normalFont, semiboldFont;
    private MessagesManager messagesManager;
    private int mPage;
    private PagerSlidingTabStrip tabsStrip;
    private ViewPager viewPager;
    /**
     * Index 0 to 3 hold inbox, sent, archive and filtered in that order; every cast in this class
     * relies on that order.
     */
    private ArrayList<Fragment> fragMentList;
    View viewRoot;
    /**
     * Root layout, used as the snackbar anchor when events 702 and 1120 arrive.
     */
    private ConstraintLayout parent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messages_old, container,
                false);
        // This is set on the host activity's window, so the pan-instead-of-resize behaviour stays
        // on the activity after this fragment is gone.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Replaces the shared cached results with an empty list each time the view is built, so
        // results from an earlier view are dropped before the tabs load.
        ModelManager.getInstance().getCacheManager().messagesResults = new ArrayList<>();
        // initialize all data and members
        init(view);
        return view;
    }

    // Initialize all data and members
    private void init(View view) {
        messagesManager = ModelManager.getInstance()
                .getMessagesManager();
        // Find Resource by id's
        viewPager = (ViewPager) view.findViewById(R.id.viewpager_m);
        tabsStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabs_m);
        filtersButton = (ImageButton) view.findViewById(R.id.image_button_filter);
        parent = (ConstraintLayout) view.findViewById(R.id.parent);
        // Fonts must be loaded before setViewPagerAdapter, which styles the tab titles with them;
        // otherwise the titles would get null typefaces.
        initFont(); // initialize fonts
        setViewPagerAdapter();
        onClicks();
    }

    private void setViewPagerAdapter() {
        // A fresh list and fresh child fragments are made on each call, so any earlier instances
        // are no longer reached by this class.
        fragMentList = new ArrayList<>();
        fragMentList.add(0, new MessagesInboxFragment());
        fragMentList.add(1, new MessagesSentFragment());
        fragMentList.add(2, new MessagesArchiveFragment());
        fragMentList.add(3, new MessagesFilteredFragment());

        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new MessagesFragmentPagerAdapter(getActivity(),
                getChildFragmentManager(), fragMentList));

        // The strip builds its tab views from the pager's adapter, so the adapter has to be set
        // first.
        tabsStrip.setViewPager(viewPager);

        // The strip's first child is the row holding one TextView per tab; the casts assume plain
        // text tabs in adapter order.
        LinearLayout viewStrip = (LinearLayout) tabsStrip.getChildAt(0);

        TextView textViewInbox = (TextView) viewStrip.getChildAt(0);
        TextView textViewSent = (TextView) viewStrip.getChildAt(1);
        TextView textViewArchive = (TextView) viewStrip.getChildAt(2);
        TextView textViewFiltered = (TextView) viewStrip.getChildAt(3);
        // Inbox starts highlighted because the pager opens on item 0.
        setTextViewSelected(textViewInbox);
        setTextViewUnselected(textViewSent);
        setTextViewUnselected(textViewArchive);
        setTextViewUnselected(textViewFiltered);

        callForFirstTime();
    }

    // Loads the inbox tab after a short delay while a progress dialog is shown
    private void callForFirstTime() {
        // This dialog stays up until onEvent runs, which dismisses it whatever event key arrives.
        CommonUtility.showProgressDialog(getActivity());
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ((MessagesInboxFragment) fragMentList.get(0)).invalidate();
                ((MessagesInboxFragment) fragMentList.get(0)).notifyFrag();
            }
        };
        // After 1200 ms the inbox is invalidated and told to load. Unlike callAsPerPageInFront,
        // disableReadOnly is not called here. The no-argument Handler posts to the main thread's
        // looper, because onCreateView runs there.
        handler.postDelayed(runnable, 1200);
    }

    private void onClicks() {
        filtersButton.setOnClickListener(this);
        // The listener is set on the strip rather than on the pager because the strip takes over
        // as the pager's listener and passes the callbacks on.
        tabsStrip.setOnPageChangeListener(this);
    }

    /**
     * Selected titles are red and semibold. Both styling methods zero the padding, so a tab keeps
     * the same box whichever state it is in.
     */
    public void setTextViewSelected(TextView textViewSelected) {
        textViewSelected.setTextColor(getResources().getColor(R.color.saRed));
        textViewSelected.setTypeface(semiboldFont);
        textViewSelected.setPadding(0, 0, 0, 0);
    }

    public void setTextViewUnselected(TextView textViewUnselected) {
        textViewUnselected.setTextColor(getResources().getColor(R.color.saLabelNormal));
        textViewUnselected.setTypeface(normalFont);
        textViewUnselected.setPadding(0, 0, 0, 0);
    }

    // Initialize all font
    private void initFont() {
        normalFont = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/SourceSansPro-Regular.otf");
        semiboldFont = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/SourceSansPro-Semibold.otf");
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.image_button_filter:
                try {
                    // Only an "is_premium" value of "1" (case-insensitive) opens the filter
                    // screen. Any exception in this branch is caught and ignored, so the tap then
                    // does nothing.
                    if (SAPreferences.readString(getActivity(), "is_premium").equalsIgnoreCase("1")) {
                        Intent intent = new Intent(getActivity(), MessagesFilterActivity.class);
                        // Request code 2 is passed, but onActivityResult tests the result code
                        // rather than this request code.
                        startActivityForResult(intent, 2);
                    } else {
                        redirectPopup();
                    }
                } catch (Exception ee) {

                }
                break;

            default:
                break;
        }


    }


    /**
     * Shows the upgrade alert only when all three hold: the account type matches ATTRACTIVE_TYPE,
     * the cached profile is incomplete, and "profile_filled_all_less_public_photo" is "0". For
     * example, an ATTRACTIVE_TYPE account with an incomplete profile and a value of "1" goes to
     * the restriction info screen instead.
     */
    private void redirectPopup() {
        try {
            String accountType = SAPreferences.readString(getActivity(), "account_type");
            boolean isComplete = ModelManager.getInstance().getCacheManager().isCompleteProfile();
            String profile_filled_all_less_public_photo = SAPreferences.readString(getActivity(), "profile_filled_all_less_public_photo");
            if (accountType.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE) && !isComplete && profile_filled_all_less_public_photo.equalsIgnoreCase("0")) {
                CommonUtility.showalert(getActivity(), getActivity().getString(R.string.upgrade), getActivity().getString(R.string.sb_before_upgrademessage));
            } else {
                Intent intent = new Intent(getActivity(), MessageFilterRestrictionInfoActivity.class);
                startActivity(intent);
            }
        } catch (Exception ee) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the result code is checked, so any activity started for a result that returns 2
        // shows the toast.
        if (resultCode == 2) {
            Toast.makeText(getActivity(), "Hi filter applied", Toast.LENGTH_SHORT).show();
        }
    }

    // Highlights the tab for the given position and shows the filter button only on inbox and filtered tabs
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs many times during a swipe, with position as the leftmost visible page. Swiping from
        // sent (1) back to inbox moves the highlight to inbox as soon as the drag starts. Swiping
        // from inbox to sent keeps inbox highlighted until the offset returns to zero on page 1.
        Log.i("onPageSelected postion", String.valueOf(position));
        LinearLayout viewStrip = (LinearLayout) tabsStrip.getChildAt(0);

        TextView textViewInbox = (TextView) viewStrip.getChildAt(0);
        TextView textViewSent = (TextView) viewStrip.getChildAt(1);
        TextView textViewArchive = (TextView) viewStrip.getChildAt(2);
        TextView textViewFiltered = (TextView) viewStrip.getChildAt(3);

        // All four tabs are reset first, so exactly one title is highlighted after the switch for
        // positions 0 to 3.
        setTextViewUnselected(textViewInbox);
        setTextViewUnselected(textViewSent);
        setTextViewUnselected(textViewArchive);
        setTextViewUnselected(textViewFiltered);

        // The filter button is visible on inbox and filtered. On sent and archive it is INVISIBLE,
        // so it still holds its layout space and the header does not shift.
        switch (position) {
            case 0:
                setTextViewSelected(textViewInbox);
                filtersButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                setTextViewSelected(textViewSent);
                filtersButton.setVisibility(View.INVISIBLE);
                break;
            case 2:
                setTextViewSelected(textViewArchive);
                filtersButton.setVisibility(View.INVISIBLE);
                break;
            case 3:
                setTextViewSelected(textViewFiltered);
                filtersButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Reads the pager's current item instead of the position argument; once a page is selected
        // the two are the same.
        callAsPerPageInFront();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // For when user click on the conversation messages list
    public void callOnMsgClick(String conUid, String name, String age, String location, String imageUrl, String memberUid, String sex) {
        Intent intent = new Intent(getActivity(), MessageConversationActivity.class);
        intent.putExtra("covId", conUid);
        intent.putExtra("memberUid", memberUid);
        intent.putExtra("username", name);
        intent.putExtra("isNew", true);
        intent.putExtra("age", age);
        intent.putExtra("sex", sex);
        intent.putExtra("location", location);
        intent.putExtra("imageUrl", imageUrl);
        startActivity(intent);
    }

    /**
     * For the tab in front, calls disableReadOnly, then invalidate, then notifyFrag. The other
     * three tabs are left untouched.
     */
    private void callAsPerPageInFront() {
        int position = viewPager.getCurrentItem();
        switch (position) {
            case 0:
                ((MessagesInboxFragment) fragMentList.get(0)).disableReadOnly();
                ((MessagesInboxFragment) fragMentList.get(0)).invalidate();
                ((MessagesInboxFragment) fragMentList.get(0)).notifyFrag();
                break;
            case 1:
                ((MessagesSentFragment) fragMentList.get(1)).disableReadOnly();
                ((MessagesSentFragment) fragMentList.get(1)).invalidate();
                ((MessagesSentFragment) fragMentList.get(1)).notifyFrag();
                break;
            case 2:
                ((MessagesArchiveFragment) fragMentList.get(2)).disableReadOnly();
                ((MessagesArchiveFragment) fragMentList.get(2)).invalidate();
                ((MessagesArchiveFragment) fragMentList.get(2)).notifyFrag();
                break;
            case 3:
                ((MessagesFilteredFragment) fragMentList.get(3)).disableReadOnly();
                ((MessagesFilteredFragment) fragMentList.get(3)).invalidate();
                ((MessagesFilteredFragment) fragMentList.get(3)).notifyFrag();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast needs the host to be SAMainActivity; any other host throws ClassCastException
        // here.
        if (getActivity() != null) {
            ((SAMainActivity) getActivity()).setBackPress(this);
        }
        // EventBus throws if a subscriber registers twice, so the check guards against repeated
        // onResume calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause means an event posted while another screen is on top does not
        // reach onEvent, so the progress dialog and tab updates are left as they were.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Zeroes the pending-upgrade and logged-in flags and blanks the API key and secret, so the
     * stored session no longer counts as logged in.
     */
    private void clearAllData() {
        SAPreferences.putInteger(getActivity(), "pend_upgrade", 0);
        SAPreferences.putInteger(getActivity(), "is_logged", 0);
        SAPreferences.putString(getActivity(), "api_key", "");
        SAPreferences.putString(getActivity(), "api_secret", "");
    }

    // Handles results posted over EventBus and applies them to the current tab on the UI thread
    @Subscribe
    public void onEvent(final EventBean bean) {
        // The dialog is dismissed for every event, even keys the switch below ignores. @Subscribe
        // with the default mode runs on the poster's thread, which is why the UI work is posted
        // with runOnUiThread.
        CommonUtility.dismissProgressDialog();
        // Captured before posting, so the update goes to the tab that was current when the event
        // arrived, even if the user swipes before the runnable runs.
        final int position = viewPager.getCurrentItem();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (bean.getKey()) {
                    case 701:
                        // A tag of "yes" refreshes the current tab's adapter. Any other tag calls
                        // nodata(false) on that tab instead.
                        if (bean.getTagFragment().equalsIgnoreCase("yes")) {
                            switch (position) {
                                case 0:
                                    ((MessagesInboxFragment) fragMentList.get(0)).updateAdapter();
                                    break;
                                case 1:
                                    ((MessagesSentFragment) fragMentList.get(1)).updateAdapter();
                                    break;
                                case 2:
                                    ((MessagesArchiveFragment) fragMentList.get(2)).updateAdapter();
                                    break;
                                case 3:
                                    ((MessagesFilteredFragment) fragMentList.get(3)).updateAdapter();
                                    break;
                                default:
                                    break;
                            }

                        } else {
                            switch (position) {
                                case 0:
                                    ((MessagesInboxFragment) fragMentList.get(0)).nodata(false);
                                    break;
                                case 1:
                                    ((MessagesSentFragment) fragMentList.get(1)).nodata(false);
                                    break;
                                case 2:
                                    ((MessagesArchiveFragment) fragMentList.get(2)).nodata(false);
                                    break;
                                case 3:
                                    ((MessagesFilteredFragment) fragMentList.get(3)).nodata(false);
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;


                    case 702:
                        CommonUtility.showSnackBar(parent, getString(R.string.unknown_error));
                        break;

                    // Clears the stored session, opens registration and finishes the host
                    // activity, ending the messages screen.
                    case 40101013:
                        clearAllData();
                        startActivity(new Intent(getActivity(), RegistrationActivity.class));
                        getActivity().finish();
                        break;
                    case 6756:
                        CommonUtility.showalert(getActivity(), getString(R.string.some_went_wrong), getString(R.string.try_again));
                        break;

                    // Only the tab in front is told a delete succeeded; the other tabs are not
                    // notified.
                    case 1119:
                        switch (position) {
                            case 0:
                                ((MessagesInboxFragment) fragMentList.get(0)).notifyAfterDeleteSuccess();
                                break;
                            case 1:
                                ((MessagesSentFragment) fragMentList.get(1)).notifyAfterDeleteSuccess();
                                break;
                            case 2:
                                ((MessagesArchiveFragment) fragMentList.get(2)).notifyAfterDeleteSuccess();
                                break;
                            case 3:
                                ((MessagesFilteredFragment) fragMentList.get(3)).notifyAfterDeleteSuccess();
                                break;
                            default:
                                break;
                        }
                        break;


                    // Same snackbar as 702. Keys that match no case do nothing beyond the dialog
                    // dismissal above.
                    case 1120:
                        CommonUtility.showSnackBar(parent, getString(R.string.unknown_error));
                        break;
                }
            }
        });
    }

}
