/*
 * Shows the user's blocked members as a paged list, lets a row open that member's profile, and
 * lets a member be unblocked. onCreate builds the views, adds this screen to a shared list of open
 * activities, requests the first page and then wires row clicks and scroll paging. Each request
 * answers asynchronously with an EventBean, which onEvent receives only between onStart and
 * onStop. Key 1410 either shows the empty layout or fills the list through setAdapter. Key 118
 * removes the row at positionClicked. The fields count, loading and positionClicked carry state
 * between the requests and these answers, and items refers to the cache manager's shared list.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.MemberProfileManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SettingsAccountManager;
import com.torrevel.seekingarrangement.models.CommonResultModel;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.CustomLayoutManager;
import com.torrevel.seekingarrangement.utils.ItemClickSupport;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.adapters.SettingsMemberAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingsBlockedMembersActivity extends BaseActivity implements View.OnClickListener {
    ImageButton backButton;
    RecyclerView recyclerView;
    ArrayList<Object> items;
    private CustomLayoutManager customLayoutManager;
    /**
     * Page index sent with each list request; it starts at 0 and setAdapter raises it by one after
     * each filled page.
     */
    private int count = 0;
    private TextView text_heading;
    /**
     * True while a next-page request is pending. The scroll listener sets it; setAdapter and the
     * no-network branch clear it. setAdapter also uses it to choose between creating the adapter
     * and only refreshing it.
     */
    private boolean loading = false;
    private SettingsAccountManager settingsAccountManager;
    private RelativeLayout parent;
    private Context mContext;
    private MemberProfileManager memberProfileManager;
    private SettingsMemberAdapter settingsMemberAdapter;
    private RelativeLayout lay_nomembers;
    private TextView tv_nomemtext;
    private Button bt_browsemembers;
    /**
     * Position of the member being unblocked
     */
    int positionClicked = 0;

    private ArrayList<Object> getMembersArrayList() {

        // This assigns a reference to the cache manager's list, not a copy, so the adapter and
        // notifyAdapter change that shared cached list in place.
        items = ModelManager.getInstance().getCacheManager().settingsCommonArrayList;

        return items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_settings_common);
        mContext = this;
        init();
        // Registering here lets the browse-members button finish this screen along with the
        // others; onDestroy removes it again.
        ModelManager.getInstance().getCacheManager().activitiesArrayWhileBrowseMember.add(this);
        // The first request goes out with count 0. Because loading is still false, it shows the
        // progress dialog.
        callApi(true);
        rvlistClickAndPag();
    }

    /**
     * method RecyclerView onclick and onscroll
     */
    private void rvlistClickAndPag() {

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Only CommonResultModel rows open a profile; taps on any other object in the list
                // do nothing.
                if (items.get(position) instanceof CommonResultModel) {
                    CommonResultModel featuredSearchModel = (CommonResultModel) items.get(position);
                    String uid = featuredSearchModel.getUid();
                    Intent intent = new Intent(mContext, MemberProfileActivity.class);
                    intent.putExtra("memberId", uid);
                    intent.putExtra("age", featuredSearchModel.getAge());
                    intent.putExtra("url", featuredSearchModel.getImageUrl());
                    intent.putExtra("location", featuredSearchModel.getLocation());
                    intent.putExtra("sex", featuredSearchModel.getSex());
                    String name = featuredSearchModel.getName();
                    // An empty name is replaced by a label. A generous account with sex "male"
                    // gives "Sugar Daddy", a generous account of any other sex gives "Sugar
                    // Mommy", and any other account type gives "Sugar Baby". An exception inside
                    // this block is swallowed and leaves name as it was read.
                    try {
                        if (name.equalsIgnoreCase("")) {
                            String accountType = featuredSearchModel.getAccount_type();
                            if (accountType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                                String sex = featuredSearchModel.getSex();
                                if (sex.equalsIgnoreCase("male"))
                                    name = "Sugar Daddy";
                                else
                                    name = "Sugar Mommy";

                            } else {
                                name = "Sugar Baby";
                            }
                        } else {
                            name = featuredSearchModel.getName();
                        }
                    } catch (Exception e) {

                    }
                    intent.putExtra("name", name);
                    intent.putExtra("tag", "settings");
                    startActivityForResult(intent, 2);
                }

            }
        });
        // Pagination for the member list
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The next page is requested once the last visible row reaches the end of the
                // list. For example, 5 visible rows starting at position 15 out of 20 items give 5
                // + 15 = 20 >= 20.
                int visibleItemCount = customLayoutManager.getChildCount();
                int totalItemCount = customLayoutManager.getItemCount();
                int pastVisiblesItems = customLayoutManager.findFirstVisibleItemPosition();
                pastVisiblesItems = customLayoutManager.findFirstVisibleItemPosition();

                // Paging reacts only to downward scrolls while no page request is pending.
                if (dy > 0) //check for scroll down
                {
                    if (!loading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Setting this before the call stops further scroll events from
                            // sending duplicate requests. It also makes callApi skip the progress
                            // dialog and makes setAdapter refresh the existing adapter.
                            loading = true;
                            callApi(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * initialize all the views
     */

    private void init() {
        memberProfileManager = ModelManager.getInstance().getMemberProfileManager();
        customLayoutManager = new CustomLayoutManager(mContext);
        settingsAccountManager = ModelManager.getInstance().getSettingsAccountManager();
        backButton = findViewById(R.id.image_button_back);
        parent = findViewById(R.id.parent);
        lay_nomembers = findViewById(R.id.lay_nomembers);
        tv_nomemtext = findViewById(R.id.tv_nomemtext);
        bt_browsemembers = findViewById(R.id.bt_browsemembers);
        recyclerView = findViewById(R.id.rv_result_list);
        text_heading = findViewById(R.id.text_heading);
        recyclerView.setLayoutManager(customLayoutManager);
        recyclerView.setHasFixedSize(true);
        text_heading.setText(getString(R.string.blocked_members));
        tv_nomemtext.setText(getString(R.string.no_blocked_member_set));
        bt_browsemembers.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Fetches the next page of blocked members
     */
    private void callApi(boolean isFirst) {
        // Without a network, loading is reset so that a later scroll can try again.
        if (CommonUtility.isNetworkAvailable(mContext)) {
            if (!loading)
                CommonUtility.showProgressDialog(mContext);
            String uid = SAPreferences.readString(mContext, "uid");
            // count goes out as the page value with list type "block". The result arrives later
            // through onEvent rather than as a return value.
            settingsAccountManager.getAllTypeMembers(mContext, "GET", uid, String.valueOf(count), "block", isFirst);

        } else {
            loading = false;
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    // unblock member at the given position
    public void unBlockMember(int position, String memberId) {
        // The position is stored before the request so that the key 118 handler knows which row to
        // remove.
        positionClicked = position;
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext);
            memberProfileManager.memberBlockUnblock(mContext, "DELETE", memberId);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_button_back:
                this.finish();
                break;

            case R.id.bt_browsemembers:
                try {
                    // This sets the cache flag and then finishes every registered activity, this
                    // one included.
                    ModelManager.getInstance().getCacheManager().setClickedFromSettings(true);
                    ArrayList<Activity> activityArrayList = ModelManager.getInstance().getCacheManager().activitiesArrayWhileBrowseMember;

                    // finish() only asks for destruction, so the onDestroy removal from this same
                    // list happens later rather than during this loop.
                    for (int i = 0; i < activityArrayList.size(); i++) {
                        activityArrayList.get(i).finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

        }
    }

    /**
     * Clears the stored login state and api credentials
     */
    private void clearAllData() {
        // This resets the pending-upgrade and logged-in flags and blanks the stored API key and
        // secret. It runs for event 40101013, before the registration screen opens.
        SAPreferences.putInteger(mContext, "pend_upgrade", 0);
        SAPreferences.putInteger(mContext, "is_logged", 0);
        SAPreferences.putString(mContext, "api_key", "");
        SAPreferences.putString(mContext, "api_secret", "");

    }

    @Subscribe
    public void onEvent(EventBean event) {
        // The progress dialog is dismissed for every incoming event, whatever its key.
        CommonUtility.dismissProgressDialog();
        switch (event.getKey()) {
            case 118:
                notifyAdapter(positionClicked);
                break;

            case 122:
                CommonUtility.showalert(mContext, event.getResponse(), event.getAdditionalMessage());
                break;

            case 1410:
                // A tag of "no" shows the empty-list layout and leaves any rows already loaded in
                // place. Any other tag hides that layout and shows the fetched page.
                if (event.getTagFragment().equalsIgnoreCase("no")) {
                    lay_nomembers.setVisibility(View.VISIBLE);
                } else {
                    lay_nomembers.setVisibility(View.GONE);
                    setAdapter();
                }
                break;

            case 40101013:
                clearAllData();
                startActivity(new Intent(mContext, RegistrationActivity.class));
                // Finishing here keeps Back from returning to this screen after the stored login
                // data has been cleared.
                finish();
                break;
        }
    }

    private void notifyAdapter(int pos) {
        // remove(int) deletes by index and is skipped on an empty list. If the list is empty after
        // this, the empty-list layout is shown.
        if (items.size() > 0)
            items.remove(pos);
        if (items.size() == 0) {
            lay_nomembers.setVisibility(View.VISIBLE);
        }
        if (settingsMemberAdapter != null) {
            settingsMemberAdapter.notifyDataSetChanged();
        }
    }

    private void setAdapter() {
        try {
            if (!loading) {
                // The first answer, with loading false, creates the adapter over the cached list.
                // Later pages only notify it, because the same list object has already grown. For
                // example, count goes from 0 to 1 after the first page, so the next scroll request
                // sends "1".
                settingsMemberAdapter = new SettingsMemberAdapter(mContext, getMembersArrayList(), "block");
                recyclerView.setAdapter(settingsMemberAdapter);
            } else {
                settingsMemberAdapter.notifyDataSetChanged();
            }
            count++;
            loading = false;

        } catch (Exception e) {
            // Exceptions here are only printed, and in that case count and loading stay unchanged.
            e.printStackTrace();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits delivery to while the screen
        // is started, so answers posted while it is stopped never reach this onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // The screen leaves the shared activity list before super.onDestroy runs.
        ModelManager.getInstance().getCacheManager().activitiesArrayWhileBrowseMember.remove(this);
        super.onDestroy();
    }

}
