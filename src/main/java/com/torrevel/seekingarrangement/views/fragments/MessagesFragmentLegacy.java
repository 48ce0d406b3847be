/*
 * Shows a four-page message list (inbox, sent, archive, filtered) in a ViewPager2 whose tabs are
 * bound by a TabLayoutMediator, and routes actions between those pages and other screens.
 * onViewCreated clears the cached message results and then runs init, which reads views from the
 * binding, builds the pager and sets listeners, so it needs the binding that onCreateView sets.
 * Selecting a page, or resuming after a conversation was archived, makes the front page leave
 * read-only mode, invalidate and refresh. EventBus events arrive only between onResume and
 * onPause; they close the progress dialog and either update the current page's list or show an
 * error. The filter button opens the filter screen for premium members and an info or upgrade
 * screen for everyone else.
 */
package com.torrevel.seekingarrangement.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.databinding.FragmentMessagesBinding;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.MetaDataModel;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.Utils;
import com.torrevel.seekingarrangement.views.activities.ContextualNagMessage1Activity;
import com.torrevel.seekingarrangement.views.activities.MessageConversationActivity;
import com.torrevel.seekingarrangement.views.activities.MessageFilterRestrictionInfoActivity;
import com.torrevel.seekingarrangement.views.activities.MessagesFilterActivity;
import com.torrevel.seekingarrangement.views.activities.SAMainActivity;
import com.torrevel.seekingarrangement.views.adapters.ViewPager2Adapter;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

/**
 * Listens for clicks and tab selection, but the three tab callbacks have empty bodies, so page
 * changes are handled through pageChangeCallback instead.
 */
@AndroidEntryPoint
public class MessagesFragmentLegacy extends Hilt_MessagesFragmentLegacy implements View.OnClickListener, TabLayout.OnTabSelectedListener {
    /**
     * Cached account metadata, read again on each filter click so the premium check uses the
     * latest value.
     */
    private MetaDataModel metaDataModel = null;
    private CoordinatorLayout parent;
    private ViewPager2 viewPager;
    private TabLayout tabsStrip;
    private ImageView filtersButton;
    /**
     * Page fragments in tab order: 0 Inbox, 1 Sent, 2 Archive, 3 Filtered. Every cast of the form
     * fragmentsList.get(n) in this class depends on this order matching the pager position.
     */
    private ArrayList<Fragment> fragmentsList;

    /**
     * Null until onCreateView runs; init and every view field depend on it.
     */
    private FragmentMessagesBinding _binding;

    public MessagesFragmentLegacy() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentMessagesBinding.inflate(getLayoutInflater(), container, false);
        return _binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pan mode shifts the window when the keyboard opens rather than resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Replaces the shared cached message results with an empty list each time the view is
        // rebuilt.
        ModelManager.getInstance().getCacheManager().messagesResults = new ArrayList<>();
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        CommonUtility.addFirebaseAnalytics("Messages");
    }

    private void init() {
        metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
        parent = _binding.parentMessages;
        viewPager = _binding.viewpagerM;
        tabsStrip = _binding.tabsM;
        filtersButton = _binding.imageButtonFilter;

        setViewPagerAdapter();
        onClicks();
    }

    /**
     * Returns a page label for the current position. Any position other than 0 to 2 gives
     * "filtered out", and a null pager (no view created yet) gives "inbox".
     */
    public String getPageNameCurrentItem() {
        if (viewPager != null) {
            int curItem = viewPager.getCurrentItem();
            if (curItem == 0) {
                return "Messages - inbox";
            } else if (curItem == 1) {
                return "Messages - sent";
            } else if (curItem == 2) {
                return "Messages - archive";
            } else {
                return "Messages - filtered out";
            }
        } else {
            return "Messages - inbox";
        }
    }

    private void setViewPagerAdapter() {
        fragmentsList = new ArrayList<>();
        fragmentsList.add(new InboxFragment());
        fragmentsList.add(new SentFragment());
        fragmentsList.add(new ArchiveFragment());
        fragmentsList.add(new FilteredFragment());

        // Swiping is off, so the page changes only through tab taps or setCurrentItem.
        viewPager.setUserInputEnabled(false);
        // Keeps up to two pages on each side alive. With four pages and position 0 showing, pages
        // 1 and 2 stay created.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new ViewPager2Adapter(this, fragmentsList));

        // Labels each tab by position. attach must come after setAdapter so the mediator can read
        // the page count.
        new TabLayoutMediator(tabsStrip, viewPager, (tab, position) -> {
            switch (position) {
                case 0:
                    // Spanish and French use a shorter inbox label on narrow screens
                    String languageCodeM = Locale.getDefault().toString();
                    // Matches the full locale string: "es_ES" or "fr_FR" matches, while "es" or
                    // "es_MX" does not. On those locales a width of 411 dp, which is under 600,
                    // gets the short label.
                    if (languageCodeM.contains("es_ES") || languageCodeM.contains("fr_FR")) {
                        if (Utils.getWidthDp() < 600) {
                            tab.setText(getString(R.string.inbox_tab_small));
                        } else {
                            tab.setText(getString(R.string.inbox_tab));
                        }
                    } else {
                        tab.setText(getString(R.string.inbox_tab));
                    }
                    break;
                case 1:
                    tab.setText(getString(R.string.sent_tab));
                    break;
                case 2:
                    tab.setText(getString(R.string.archive_tab));
                    break;
                case 3:
                    tab.setText(getString(R.string.filtered_tab));
                    break;
            }
        }).attach();
        // Registered after attach; its onPageSelected is what refreshes the front page.
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * Refreshes the inbox page 1200 ms later on the looper of the calling thread. The cast assumes
     * index 0 still holds the InboxFragment.
     */
    private void callForFirstTime() {
        new Handler().postDelayed(() -> {
            ((InboxFragment) fragmentsList.get(0)).invalidate();
            ((InboxFragment) fragmentsList.get(0)).notifyFrag();
        }, 1200);
    }

    private void onClicks() {
        filtersButton.setOnClickListener(MessagesFragmentLegacy.this);
        tabsStrip.addOnTabSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the filter button is handled; clicks on other views are ignored.
        if (v.getId() == R.id.image_button_filter) {
            try {
                // Any exception, such as null metadata, is swallowed, so the click does nothing.
                metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
                int isPremium = metaDataModel.getIs_premium();
                if (isPremium == 1) {
                    // Premium members (is_premium equal to 1) open the filter screen with request
                    // code 2.
                    startActivityForResult(new Intent(getActivity(), MessagesFilterActivity.class), 2);
                } else {
                    redirectPopup();
                }
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Chooses the screen for non-premium users. Accounts that are not attractive, and verified
     * attractive accounts (is_activated equal to 1), get the restriction info screen whatever the
     * profile flag is. Only unverified attractive accounts get the nag screen tagged
     * "CTA_UPGRADE". For example, an attractive account with is_activated 0 and profile flag "1"
     * still gets the nag screen.
     */
    private void redirectPopup() {
        try {
            String accountType = metaDataModel.getAccount_type();
            String isProfileFilled = metaDataModel.getProfile_filled_all_less_public_photo();
            int isVerified = metaDataModel.getIs_activated();
            // A null account type or profile flag throws here and is swallowed, so no screen
            // opens.
            if (accountType.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE)) {
                if (isProfileFilled.equalsIgnoreCase("1") && isVerified == 1) {
                    startActivity(new Intent(getActivity(), MessageFilterRestrictionInfoActivity.class));
                } else {
                    if (isVerified == 1) {
                        startActivity(new Intent(getActivity(), MessageFilterRestrictionInfoActivity.class));
                    } else {
                        Intent intent = new Intent(getActivity(), ContextualNagMessage1Activity.class);
                        intent.putExtra("from", "CTA_UPGRADE");
                        startActivity(intent);
                    }
                }
            } else {
                startActivity(new Intent(getActivity(), MessageFilterRestrictionInfoActivity.class));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens a conversation with the given member. isNew is always true here.
     */
    public void callOnMsgClick(String covId, String userNameText, String age, String locationText, String imageUrl, String fileMsgUid, String gender) {
        Intent intent = new Intent(getActivity(), MessageConversationActivity.class);
        intent.putExtra("covId", covId);
        intent.putExtra("memberUid", fileMsgUid);
        intent.putExtra("username", userNameText);
        intent.putExtra("isNew", true);
        intent.putExtra("age", age);
        intent.putExtra("sex", gender);
        // Both a null location and the literal text "null" (in any case) are sent as an empty
        // string.
        if (locationText == null || locationText.equalsIgnoreCase("null")) {
            locationText = "";
        }
        intent.putExtra("location", locationText);
        intent.putExtra("imageUrl", imageUrl);
        startActivity(intent);
    }

    /**
     * Listens to page changes: scrolling sets whether the filter button shows, and selection
     * refreshes the new front page.
     */
    ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            Timber.tag("onPageSelectedPosition").i(String.valueOf(position));

            // The position is the leftmost visible page while scrolling. Pages 0 and 3 show the
            // button; on 1 and 2 it is INVISIBLE, so it still keeps its space in the layout.
            switch (position) {
                case 0:
                case 3:
                    filtersButton.setVisibility(View.VISIBLE);
                    break;
                case 1:
                case 2:
                    filtersButton.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            Timber.e("pageSelected=%s", String.valueOf(position));
            // Reads the current item, not the position argument.
            callAsPerPageInFront();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    /**
     * Tells the front page to leave read-only mode, invalidate and reload. A failed cast or a page
     * whose view is not ready throws, and the exception is swallowed, so the refresh is simply
     * skipped.
     */
    public void callAsPerPageInFront() {
        try {
            int currItem = viewPager.getCurrentItem();
            Timber.e("calledFromSelected=%s", String.valueOf(currItem));
            switch (currItem) {
                case 0:
                    ((InboxFragment) fragmentsList.get(0)).disableReadOnly();
                    ((InboxFragment) fragmentsList.get(0)).invalidate();
                    ((InboxFragment) fragmentsList.get(0)).notifyFrag();
                    break;
                case 1:
                    ((SentFragment) fragmentsList.get(1)).disableReadOnly();
                    ((SentFragment) fragmentsList.get(1)).invalidate();
                    ((SentFragment) fragmentsList.get(1)).notifyFrag();
                    break;
                case 2:
                    ((ArchiveFragment) fragmentsList.get(2)).disableReadOnly();
                    ((ArchiveFragment) fragmentsList.get(2)).invalidate();
                    ((ArchiveFragment) fragmentsList.get(2)).notifyFrag();
                    break;
                case 3:
                    ((FilteredFragment) fragmentsList.get(3)).disableReadOnly();
                    ((FilteredFragment) fragmentsList.get(3)).invalidate();
                    ((FilteredFragment) fragmentsList.get(3)).notifyFrag();
                    break;
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Animated move to the inbox; if the page changes, onPageSelected refreshes it.
     */
    public void setToInbox() {
        viewPager.setCurrentItem(0, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only checks that an activity is attached; the cast still assumes it is a SAMainActivity.
        if (getActivity() != null)
            ((SAMainActivity) getActivity()).setBackPress(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded on
        // every resume.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs after registration, so the refreshed page can receive the events its reload posts.
        refreshForMoveToArchive();
    }

    /**
     * Handles the archived-conversation flag once: it refreshes the front page and then clears the
     * flag, so the next resume skips the refresh.
     */
    private void refreshForMoveToArchive() {
        if (ModelManager.getInstance().getCacheManager().isArchivedConversation()) {
            callAsPerPageInFront();
            ModelManager.getInstance().getCacheManager().setArchivedConversation(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause means events posted while the fragment is not in front are never
        // received here.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode runs this handler on the UI thread, so it can update views and start activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        int currItem = viewPager.getCurrentItem();
        // Each handled key closes the progress dialog first; keys not listed are ignored.
        switch (event.getKey()) {
            case 701:
                CommonUtility.dismissProgressDialog();
                // A tag of "yes" refreshes the current page's adapter; any other tag calls
                // nodata(false) on it. A null tag throws here.
                if (event.getTagFragment().equalsIgnoreCase("yes")) {
                    switch (currItem) {
                        case 0:
                            ((InboxFragment) fragmentsList.get(0)).updateAdapter();
                            break;
                        case 1:
                            ((SentFragment) fragmentsList.get(1)).updateAdapter();
                            break;
                        case 2:
                            ((ArchiveFragment) fragmentsList.get(2)).updateAdapter();
                            break;
                        case 3:
                            ((FilteredFragment) fragmentsList.get(3)).updateAdapter();
                            break;
                    }
                } else {
                    switch (currItem) {
                        case 0:
                            ((InboxFragment) fragmentsList.get(0)).nodata(false);
                            break;
                        case 1:
                            ((SentFragment) fragmentsList.get(1)).nodata(false);
                            break;
                        case 2:
                            ((ArchiveFragment) fragmentsList.get(2)).nodata(false);
                            break;
                        case 3:
                            ((FilteredFragment) fragmentsList.get(3)).nodata(false);
                            break;
                    }
                }
                // Runs after either branch, so the add-on screens can open on top of the updated
                // list.
                openAddOns();
                break;
            case 1119:
                CommonUtility.dismissProgressDialog();
                break;
            case 1120:
                CommonUtility.dismissProgressDialog();
                CommonUtility.showSnackBar(parent, getString(R.string.unknown_error));
                break;

            case 67509:
                CommonUtility.dismissProgressDialog();
                CommonUtility.showAlert(getActivity(), getString(R.string.some_went_wrong), getString(R.string.try_again));
                break;
            case 702:
                CommonUtility.dismissProgressDialog();
                // Passes the event's response and tag strings to the alert as they are.
                CommonUtility.showAlert(getActivity(), event.getResponse(), event.getTagFragment());
                break;
            case 40101013:
                CommonUtility.dismissProgressDialog();
                startActivity(new Intent(getActivity(), AuthHostActivity.class));
                // Finishes the host activity once the auth screen has started, which ends this
                // screen.
                getActivity().finish();
                break;
        }
    }

    /**
     * The two checks are independent, so when both flags are set both redirects run, in this
     * order.
     */
    private void openAddOns() {
        if (ModelManager.getInstance().getCacheManager().isIs_on_site_message()) {
            CommonUtility.redirecttoOnSite(getActivity());
        }
        if (ModelManager.getInstance().getCacheManager().isIs_new_tc()) {
            CommonUtility.redirecttoEuActiveConsent(getActivity(), false);
        }
    }
}
