/*
 * Lists the stored user's members under the "notes" type as a paged list. onCreate asks for page
 * 0. onEvent gets the reply over EventBus and either shows the empty view or calls setAdapter,
 * which advances count and clears loading so a downward scroll to the end fetches the next page.
 * EventBus delivery runs only between onStart and onStop. The activity joins a shared cache list
 * of activities that the browse button finishes together, and tapping a row opens
 * MemberProfileNotes for that member.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.MemberProfileNotes;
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
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.SettingsAccountManager;
import com.torrevel.seekingarrangement.models.CommonResultModel;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.CustomLayoutManager;
import com.torrevel.seekingarrangement.utils.ItemClickSupport;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.adapters.SettingsMemberNotesAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingsMemberNotesActivity extends BaseActivity implements View.OnClickListener {
    ImageButton backButton;
    RecyclerView recyclerView;
    /**
     * Assigned only by getMembersArrayList, so it is null until a first non-empty reply reaches
     * setAdapter; the click handler indexes into it.
     */
    ArrayList<Object> items ;
    private RelativeLayout lay_nomembers,parent;
    private Button bt_browsemembers;
    private TextView text_heading,tv_nomemtext;
    private Context mContext;
    /**
     * Page number sent with each request, starting at 0 and raised by one in setAdapter for each
     * non-empty reply.
     */
    private int count =0;
    /**
     * True while a follow-up page is being requested. setAdapter clears it, as does an offline
     * request; an empty reply leaves paging off.
     */
    private boolean loading = false;
    private SettingsAccountManager settingsAccountManager;
    private CustomLayoutManager customLayoutManager;
    private SettingsMemberNotesAdapter settingsMemberAdapter;
    /**
     * Points items at the cache manager's shared settings list and returns that same list for the
     * adapter.
     */
    private ArrayList<Object> getMembersArrayList() {
        items = ModelManager.getInstance().getCacheManager().settingsCommonArrayList;
        return items;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_settings_common);
        mContext=this;
        init();
        // Listed so the browse button can finish this screen with the others; onDestroy removes
        // it.
        ModelManager.getInstance().getCacheManager().activitiesArrayWhileBrowseMember.add(this);
        // loading is false at this point, so the first request shows the progress dialog.
        callApi(true);
        rvlistClickAndPag();
    }

    private void rvlistClickAndPag() {
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Rows that are not CommonResultModel ignore the tap.
                if(items.get(position) instanceof CommonResultModel) {
                    CommonResultModel featuredSearchModel = (CommonResultModel) items.get(position);
                    Intent intent = new Intent(mContext, MemberProfileNotes.class);
                    intent.putExtra("memberId", featuredSearchModel.getUid());
                    String name = featuredSearchModel.getName();
                    // An empty name becomes a string-resource label chosen from account type and
                    // sex. A null name or field throws inside the try, and the exception is
                    // swallowed, so the name as read at that moment is passed on.
                    try {
                        if (name.equalsIgnoreCase("")) {
                            String accountType = featuredSearchModel.getAccount_type();
                            if (accountType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                                if (featuredSearchModel.getSex().equalsIgnoreCase("male")) {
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
                    }catch(Exception ee)
                    {
                    }
                    intent.putExtra("name", name);
                    // Started without a result; only the member id and resolved name are passed.
                    startActivity(intent);
                }
            } });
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
                customLayoutManager.findFirstVisibleItemPosition();
                int pastVisiblesItems = customLayoutManager.findFirstVisibleItemPosition();
                if (dy > 0) //check for scroll down
                {
                    if (!loading) {
                        // Example: 5 rows visible, first visible at 15, 20 rows in all gives 5 +
                        // 15 >= 20, so one page is requested and loading blocks further requests
                        // until cleared.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = true;
                            callApi(false);
                        }
                    }
                }
            }
        });
    }
    /**
     * Looks up managers and views, attaches the layout manager the scroll check reads, and sets
     * the heading and empty text for member notes.
     */
    private void init() {
        customLayoutManager=new CustomLayoutManager(mContext);
        settingsAccountManager=ModelManager.getInstance().getSettingsAccountManager();
        backButton = (ImageButton) findViewById(R.id.image_button_back);
        parent = (RelativeLayout) findViewById(R.id.parent);
        recyclerView = (RecyclerView) findViewById(R.id.rv_result_list);
        text_heading = (TextView) findViewById(R.id.text_heading);
        recyclerView.setLayoutManager(customLayoutManager);
        lay_nomembers = (RelativeLayout) findViewById(R.id.lay_nomembers);
        tv_nomemtext = (TextView) findViewById(R.id.tv_nomemtext);
        bt_browsemembers = (Button) findViewById(R.id.bt_browsemembers);
        recyclerView.setHasFixedSize(true);
        text_heading.setText(getString(R.string.member_notes));
        tv_nomemtext.setText(getString(R.string.no_member_notes_set));
        bt_browsemembers.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Requests page count of "notes" members for the stored uid; the reply comes back through
     * onEvent.
     */
    private void callApi(boolean isFirst) {
        if(CommonUtility.isNetworkAvailable(mContext)) {
            // Paging requests run without the progress dialog; onEvent dismisses it for any reply.
            if (!loading) {
                CommonUtility.showProgressDialog(mContext);
            }
            String uid = SAPreferences.readString(mContext, "uid");
            settingsAccountManager.getAllTypeMembers(mContext, "GET", uid, String.valueOf(count), "notes",isFirst);
        }
        else
        {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            // Clearing loading lets a later downward scroll retry this page.
            loading = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_button_back:
                finish();
                break;
            case R.id.bt_browsemembers:
                try {
                    // Sets the settings flag and finishes every activity in the shared list, this
                    // one among them.
                    ModelManager.getInstance().getCacheManager().setClickedFromSettings(true);
                    ArrayList<Activity> activityArrayList = ModelManager.getInstance().getCacheManager().activitiesArrayWhileBrowseMember;
                    for (int i = 0; i < activityArrayList.size(); i++) {
                        activityArrayList.get(i).finish();
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
        }
    }
    @Subscribe
    public void onEvent(EventBean bean) {
        // The progress dialog is closed for every event before its key is checked.
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {
            case 1410:
                // A "no" tag means an empty reply: the empty view shows, count stays put, and
                // loading is left as it was.
                if (bean.getTagFragment().equalsIgnoreCase("no")) {
                    lay_nomembers.setVisibility(View.VISIBLE);
                } else {
                    lay_nomembers.setVisibility(View.GONE);
                    setAdapter();
                }
                break;
        }
    }
    /**
     * Runs for each non-empty reply. With loading false, a new adapter is built on the shared
     * list; while paging, the existing one only redraws. count and loading change only if nothing
     * throws.
     */
    private void setAdapter(){
        try {
            if (!loading) {
                settingsMemberAdapter = new SettingsMemberNotesAdapter(getMembersArrayList(),"notes");
                recyclerView.setAdapter(settingsMemberAdapter);
            } else {
                settingsMemberAdapter.notifyDataSetChanged();
            }
            count++;
            loading=false;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // loading is not reset here; only setAdapter or an offline request clears it.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Unregistered while stopped, so replies posted in that time are not delivered to this
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Leaving the shared list keeps the browse button from finishing this destroyed activity.
        ModelManager.getInstance().getCacheManager().activitiesArrayWhileBrowseMember.remove(this);
        super.onDestroy();
    }

}
