/*
 * Shows the user's hidden members as a paged list with shimmer loading, pull-to-refresh,
 * scroll-to-load-more and unhiding. Pages are requested either through SettingsViewModel or
 * through SettingsAccountManager, chosen by a settings flag in cached metadata. Rows are read from
 * settingsCommonArrayList in the shared cache manager, and outcomes arrive as numbered EventBus
 * events. The activity adds itself to a shared list of activities opened while browsing members,
 * so the browse button can finish them all, and removes itself on destroy. pageNumber, loading and
 * isPullRefresh together decide whether shimmer shows, whether a new adapter is built and which
 * page comes next.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.CustomLayoutManager;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.databinding.FragmentSettingsCommonBinding;
import com.torrevel.seekingarrangement.helpers.GetVysionSessionId;
import com.torrevel.seekingarrangement.helpers.VysionEventConstruction;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.SettingsViewModel;
import com.torrevel.seekingarrangement.models.CommonResultModel;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.MetaDataModel;
import com.torrevel.seekingarrangement.repositories.MemberProfileManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SettingsAccountManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.ItemClickSupport;
import com.torrevel.seekingarrangement.views.adapters.SettingsMemberAdapterLegacy;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HiddenMembersActivityLegacy extends Hilt_HiddenMembersActivityLegacy implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private RelativeLayout parent, lay_nomembers;
    private Button bt_browsemembers;
    private TextView text_heading, tv_nomemtext;
    private ImageButton backButton;

    private Context mContext;
    private MetaDataModel metaDataModel;
    private CustomLayoutManager customLayoutManager;
    private SettingsAccountManager settingsAccountManager;
    private SettingsMemberAdapterLegacy settingsMemberAdapterLegacy;

    private SwipeRefreshLayout swipe_container;
    private ShimmerFrameLayout shimmer_view_container;

    /**
     * Starts at 1, advances only in setAdapter after a non-empty page is shown, and returns to 1
     * in invalidate.
     */
    private int pageNumber = 1;
    /**
     * True while a scroll-triggered next page is in flight. It blocks more scroll requests and
     * makes setAdapter notify the existing adapter instead of building a new one.
     */
    private boolean loading = false;
    private MemberProfileManager memberProfileManager;
    private SettingsViewModel settingsViewModel;
    /**
     * Alias of the cache manager's list, refreshed on every getMembersArrayList call.
     */
    private ArrayList<Object> items;
    /**
     * Set during swipe refresh so shimmer is not shown on top of the refresh spinner.
     */
    private boolean isPullRefresh = false;
    /**
     * Remembers the row passed to unHideMember so event 115 can remove it later.
     */
    private int positionClicked = 0;
    private FragmentSettingsCommonBinding _binding;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        _binding = FragmentSettingsCommonBinding.inflate(getLayoutInflater());
        setContentView(_binding.getRoot());
        mContext = HiddenMembersActivityLegacy.this;
        init();
    }

    private void rvListClickAndPag(){
        // The item type check matters because the list holds Object; only CommonResultModel rows
        // open a profile, and out-of-range positions are ignored.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener((recyclerView1, position, v) -> {
            if (items != null && items.size() > 0 && items.size() > position) {
                if (items.get(position) instanceof CommonResultModel) {
                    CommonResultModel commonResultModel = (CommonResultModel) items.get(position);
                    String uid = commonResultModel.getUid();
                    Intent intent = new Intent(mContext, MemberProfileActivity.class);
                    intent.putExtra("memberId", uid);
                    intent.putExtra("age", commonResultModel.getAge());
                    intent.putExtra("url", commonResultModel.getImageUrl());
                    intent.putExtra("location", commonResultModel.getLocation());
                    intent.putExtra("sex", commonResultModel.getSex());
                    String name = commonResultModel.getName();
                    // An empty name becomes the no_username string. A null name throws inside the
                    // try and is passed on as null.
                    try {
                        name = name.equalsIgnoreCase("") ? getString(R.string.no_username) : commonResultModel.getName();
                    } catch (Exception ignored) {
                    }
                    intent.putExtra("name", name);
                    intent.putExtra("tag", "settings");
                    // Request code 2 is used for the profile screen.
                    startActivityForResult(intent, 2);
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
                int visibleItemCount = customLayoutManager.getChildCount();
                int totalItemCount = customLayoutManager.getItemCount();
                int pastVisiblesItems = customLayoutManager.findFirstVisibleItemPosition();
                // Only downward scrolls can load more. For example, with 5 visible children, first
                // visible position 15 and 20 items, 5+15 >= 20 requests the next page. Setting
                // loading first stops later scroll callbacks from sending duplicate requests.
                if (dy > 0){
                    if (!loading && (visibleItemCount + pastVisiblesItems) >= totalItemCount){
                        loading = true;
                        checkWhichSourceToCall(false);
                    }
                }
            }
        });
    }

    private void init(){
        // The ViewModel is scoped to this activity through ViewModelProvider.
        settingsViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
        memberProfileManager = ModelManager.getInstance().getMemberProfileManager();
        customLayoutManager = new CustomLayoutManager(mContext);
        settingsAccountManager = ModelManager.getInstance().getSettingsAccountManager();

        shimmer_view_container = _binding.shimmerViewContainer;
        backButton = _binding.imageButtonBack;
        parent = _binding.parent;
        recyclerView = _binding.rvResultList;
        lay_nomembers = _binding.layNomembers;
        tv_nomemtext = _binding.tvNomemtext;
        bt_browsemembers = _binding.btBrowsemembers;
        text_heading = _binding.textHeading;

        recyclerView.setLayoutManager(customLayoutManager);
        recyclerView.setHasFixedSize(true);

        text_heading.setText(getString(R.string.hidden_members));
        tv_nomemtext.setText(getString(R.string.no_hidden_member_set));

        bt_browsemembers.setOnClickListener(this);
        backButton.setOnClickListener(this);

        swipe_container = _binding.swipeContainer;
        swipe_container.setColorSchemeColors(getResources().getColor(R.color.app_theme_color), getResources().getColor(R.color.diamond), getResources().getColor(android.R.color.holo_green_dark));
        swipe_container.setOnRefreshListener(this);
        // Joining the shared list lets the browse-members button finish this activity; onDestroy
        // removes it again.
        ModelManager.getInstance().getCacheManager().activitiesArrayWhileBrowseMember.add(this);
        // A new empty list is assigned to the cache field, and the clear below acts on that new
        // list through getMembersArrayList.
        ModelManager.getInstance().getCacheManager().settingsCommonArrayList = new ArrayList<>();
        getMembersArrayList().clear();
        // The first page is requested with refresh true before the click and scroll listeners are
        // attached.
        checkWhichSourceToCall(true);
        rvListClickAndPag();
        logVysionEvent("settings-hiddenMembers", "", "Settings", "view", "Hidden Members");
    }

    /**
     * The GraphQL path is used only when metadata exists and its GraphQL model flags settings. The
     * refresh argument reaches only the account manager path.
     */
    private void checkWhichSourceToCall(Boolean refresh){
        boolean useGraphQl = false;
        if (metaDataModel != null && metaDataModel.getGraphQlModel().isSettings()){
            useGraphQl = true;
        }
        if (CommonUtility.isNetworkAvailable(mContext)){
            // Scroll loads have loading set, and pulls have isPullRefresh set, so shimmer appears
            // only for a load started from init.
            if (!loading && !isPullRefresh){
                startStopShimmer(true);
            }
            if (useGraphQl){
                settingsViewModel.getHiddenMembers(pageNumber);
            }else {
                callApi(refresh);
            }
        }else {
            // When offline, both flags are reset and the spinner stops, so a later scroll or pull
            // can try again.
            loading = false;
            isPullRefresh = false;
            swipe_container.setRefreshing(false);
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    private void startStopShimmer(boolean start){
        if (start){
            shimmer_view_container.setVisibility(View.VISIBLE);
            shimmer_view_container.startShimmer();
            recyclerView.setVisibility(View.GONE);
        }
        else {
            shimmer_view_container.setVisibility(View.GONE);
            shimmer_view_container.stopShimmer();
            shimmer_view_container.clearAnimation();
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets to page 1 with an empty shared list and binds a new adapter to that list.
     */
    public void invalidate(){
        ModelManager.getInstance().getCacheManager().settingsCommonArrayList = new ArrayList<>();
        getMembersArrayList().clear();
        pageNumber = 1;
        // With loading false, the next result builds a fresh adapter instead of notifying this
        // one.
        loading = false;
        settingsMemberAdapterLegacy = new SettingsMemberAdapterLegacy(mContext, getMembersArrayList(), "hide");
        if (recyclerView != null)recyclerView.setAdapter(settingsMemberAdapterLegacy);
    }

    /**
     * The page number is sent as a string, and "hidden" selects which member list to fetch.
     */
    private void callApi(boolean refresh){
        String uid = SAPreferences.readString(mContext, "uid");
        settingsAccountManager.getAllTypeMembers(mContext, uid, String.valueOf(pageNumber),"hidden", refresh);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.image_button_back:
                finish();
                break;

            case R.id.bt_browsemembers:
                //close every activity opened while browsing members
                try{
                    // The flag is set before the loop finishes every activity in the shared list,
                    // this one included.
                    ModelManager.getInstance().getCacheManager().setClickedFromSettings(true);
                    ArrayList<Activity> activities = ModelManager.getInstance().getCacheManager().activitiesArrayWhileBrowseMember;
                    for(int i = 0; i < activities.size(); i++){
                        Activity currentActivity = activities.get(i);
                        currentActivity.finish();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Runs only for event 1410 with a non-empty list. When not loading (first page or after
     * invalidate), it binds a new adapter over the shared list. For a scroll load, it notifies the
     * adapter already bound to that list. Afterwards pageNumber advances, for example from 1 to 2
     * after the first page, which the next scroll requests. Exceptions are printed and swallowed.
     */
    private void setAdapter(){
        try {
            swipe_container.setRefreshing(false);
            if (!loading) {
                settingsMemberAdapterLegacy = new SettingsMemberAdapterLegacy(mContext, getMembersArrayList(), "hide");
                recyclerView.setAdapter(settingsMemberAdapterLegacy);
            } else {
                settingsMemberAdapterLegacy.notifyDataSetChanged();
            }
            isPullRefresh = false;
            pageNumber = pageNumber + 1;
            loading = false;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stores the position and sends a "DELETE" hide/unhide request. The row is removed only when
     * event 115 arrives.
     */
    public void unHideMember(int position, String memberId){
        positionClicked = position;
        if(CommonUtility.isNetworkAvailable(mContext)){
            CommonUtility.showProgressDialog(mContext);
            memberProfileManager.memberHideUnhide(mContext,"DELETE",memberId);
        }else {
            CommonUtility.showSnackBar(parent,Constants.INTERNET_MESSAGE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // Every event closes the progress dialog and stops shimmer before the key decides what
        // else happens.
        CommonUtility.dismissProgressDialog();
        startStopShimmer(false);
        switch (event.getKey()) {
            case 115:
                notifyAdapter(positionClicked);
                break;

            case 1410:
                // A non-empty list hides the empty state and shows rows; an empty list stops the
                // spinner and shows the empty state.
                if (!getMembersArrayList().isEmpty()){
                    lay_nomembers.setVisibility(View.GONE);
                    setAdapter();
                }else {
                    swipe_container.setRefreshing(false);
                    lay_nomembers.setVisibility(View.VISIBLE);
                }
                break;

            case 122:
                // Event 122 resets both flags so scrolling and pulling can retry, and shows the
                // event's response and additional message.
                loading = false;
                isPullRefresh = false;
                swipe_container.setRefreshing(false);
                CommonUtility.showalert(mContext,event.getResponse(),event.getAdditionalMessage());
                break;

            case 40101013:
                // Event 40101013 clears all stored data, opens AuthHostActivity and finishes this
                // screen.
                CommonUtility.clearAllData(mContext);
                startActivity(new Intent(mContext, AuthHostActivity.class));
                finish();
                break;
        }
    }

    /**
     * Removes the stored row only when the list is non-empty. For example, removing the last of 1
     * item leaves 0, which shows the empty state.
     */
    private void notifyAdapter(int position){
        if (items.size() > 0){
            items.remove(position);
        }
        if (items.size() == 0) {
            lay_nomembers.setVisibility(View.VISIBLE);
        }
        if (settingsMemberAdapterLegacy != null)settingsMemberAdapterLegacy.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        ModelManager.getInstance().getCacheManager().activitiesArrayWhileBrowseMember.remove(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // isPullRefresh is set before invalidate and the request, so shimmer stays hidden and page
        // 1 is fetched again.
        isPullRefresh = true;
        invalidate();
        checkWhichSourceToCall(true);
    }

    /**
     * Reads the current session id and passes it to the event logger together with the other
     * arguments, with info placed after action.
     */
    private void logVysionEvent(String event_name, String info, String category, String action, String label_info){
        String session_id = GetVysionSessionId.getVysionSessionId();
        VysionEventConstruction.getInstance().vysionEventLog(this, event_name, session_id, category, action, info, label_info);
    }

    private ArrayList<Object> getMembersArrayList(){
        // The cache field is re-read on every call, so after init or invalidate replaces it, items
        // points at the new list.
        items = ModelManager.getInstance().getCacheManager().settingsCommonArrayList;
        return items;
    }
}
