/*
 * Shows the stored user's hidden members as a paged list and lets rows be unhidden. onCreate
 * requests page 0 with type "hidden". Replies arrive over EventBus at onEvent, which either shows
 * the empty view or calls setAdapter; setAdapter advances count and clears loading, so a downward
 * scroll to the end can request the next page. EventBus delivery to this screen runs only between
 * onStart and onStop. The activity also joins a shared cache list of activities that the browse
 * button finishes together, and unHideMember's reply removes the remembered row.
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

public class SettingsHiddenMembersActivity extends BaseActivity implements View.OnClickListener {
    ImageButton backButton;
    RecyclerView recyclerView;
    /**
     * Assigned only by getMembersArrayList to the cache manager's shared list, so it stays null
     * until the first non-empty page reaches setAdapter; row clicks and notifyAdapter index into
     * it.
     */
    ArrayList<Object> items ;
    private RelativeLayout lay_nomembers,parent;
    private Button bt_browsemembers;
    private TextView tv_nomemtext,text_heading;
    private Context mContext;
    /**
     * Page index sent with each list request: it starts at 0 and setAdapter adds one per non-empty
     * reply, so after the first page arrives the next scroll request sends "1".
     */
    private int count =0;
    /**
     * True while a follow-up page is being requested. setAdapter, onStart and a request skipped for
     * lack of network clear it; a reply that shows the empty view leaves paging off.
     */
    private boolean loading = false;
    private SettingsAccountManager settingsAccountManager;
    private CustomLayoutManager customLayoutManager;
    private SettingsMemberAdapter settingsMemberAdapter;
    private MemberProfileManager memberProfileManager;
    /**
     * Row given to the latest unHideMember call; the key 115 reply removes this row, so it only
     * ever holds the most recent call's position.
     */
    int positionClicked=0;

    /**
     * Points items at the cache manager's shared settings list and hands that same list to the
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
        // init must run first, because callApi and rvlistClickAndPag use the managers and views it
        // looks up.
        init();
        // Listed so the browse button can finish this activity along with the others; onDestroy
        // takes it out again.
        ModelManager.getInstance().getCacheManager().activitiesArrayWhileBrowseMember.add(this);
        // loading is still false here, so this first request shows the progress dialog.
        callApi(true);
        rvlistClickAndPag();

    }

    /**
     * Wires row taps to a member profile and turns a downward scroll that reaches the list's end
     * into a request for the next page.
     */
    private void rvlistClickAndPag() {
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Only CommonResultModel rows open a profile; any other object in the list ignores
                // the tap.
                if(items.get(position) instanceof CommonResultModel) {
                    CommonResultModel featuredSearchModel = (CommonResultModel) items.get(position);
                    String uid = featuredSearchModel.getUid();
                    Intent intent = new Intent(mContext, MemberProfileActivity.class);
                    intent.putExtra("memberId", uid);
                    intent.putExtra("age", featuredSearchModel.getAge());
                    intent.putExtra("url", featuredSearchModel.getImageUrl());
                    intent.putExtra("location", featuredSearchModel.getLocation());
                    intent.putExtra("sex", featuredSearchModel.getSex());
                    String name = featuredSearchModel.getName();
                    // An empty name is replaced by a label chosen from account type and then sex.
                    // A null name or account type throws inside the try, the exception is
                    // swallowed, and name keeps its current value: null in the first case, "" in
                    // the second.
                    try {
                        if (name.equalsIgnoreCase(""))  {
                            String accountType=featuredSearchModel.getAccount_type();
                            if(accountType.equalsIgnoreCase(Constants.GENEROUS_TYPE))
                            {
                                if(featuredSearchModel.getSex().equalsIgnoreCase("male"))
                                {
                                    name = "Sugar Daddy";
                                }
                                else
                                {
                                    name = "Sugar Mommy";
                                }
                            }
                            else{
                                name = "Sugar Baby";
                            }

                        }
                        else {
                            name = featuredSearchModel.getName();
                        }
                    }catch(Exception ee)
                    {
                    }
                    intent.putExtra("name", name);
                    intent.putExtra("tag", "settings");
                    // Started for a result with request code 2; the extras carry the row's fields
                    // and the resolved name.
                    startActivityForResult(intent, 2);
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
                        // Example: with 20 rows, 7 on screen and the first visible at 13, 7 + 13
                        // >= 20 fires one request; loading then blocks repeats until a reply or an
                        // offline check clears it.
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
     * Looks up managers and views, attaches the layout manager that the scroll check reads, and
     * sets the heading and empty-view text for hidden members.
     */
    private void init() {
        memberProfileManager=ModelManager.getInstance().getMemberProfileManager();
        customLayoutManager=new CustomLayoutManager(mContext);
        settingsAccountManager=ModelManager.getInstance().getSettingsAccountManager();
        backButton = (ImageButton) findViewById(R.id.image_button_back);
        parent = (RelativeLayout) findViewById(R.id.parent);
        recyclerView = (RecyclerView) findViewById(R.id.rv_result_list);
        lay_nomembers = (RelativeLayout) findViewById(R.id.lay_nomembers);
        tv_nomemtext = (TextView) findViewById(R.id.tv_nomemtext);
        bt_browsemembers = (Button) findViewById(R.id.bt_browsemembers);
        text_heading = (TextView) findViewById(R.id.text_heading);
        recyclerView.setLayoutManager(customLayoutManager);
        recyclerView.setHasFixedSize(true);
        text_heading.setText(getString(R.string.hidden_members));
        tv_nomemtext.setText(getString(R.string.no_hidden_member_set));
        bt_browsemembers.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Asks for page count of hidden members for the stored uid; the result is not returned here
     * but arrives later at onEvent.
     */
    private void callApi(boolean isFirst) {
        if(CommonUtility.isNetworkAvailable(mContext)) {
            // A paging request (loading true) skips the progress dialog; onEvent dismisses the
            // dialog for any reply anyway.
            if (!loading) {
                CommonUtility.showProgressDialog(mContext);
            }
            String uid = SAPreferences.readString(mContext, "uid");
            settingsAccountManager.getAllTypeMembers(mContext, "GET", uid, String.valueOf(count), "hidden",isFirst);
        }
        else
        {
            // Clearing loading lets the next downward scroll retry the same page.
            loading = false;
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_button_back:
                finish();
                break;
            // Sets the settings flag on the cache manager and finishes every activity in the
            // shared list, this one included, since onCreate added it.
            case R.id.bt_browsemembers:
                try {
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

    /**
     * Runs for each non-empty list reply. With loading false (first page, or after onStart cleared
     * it), a new adapter is built on the shared list; otherwise the current adapter only redraws.
     * If anything throws, the exception is printed and count and loading stay unchanged.
     */
    private void setAdapter(){
        try {
            if (!loading) {
                settingsMemberAdapter = new SettingsMemberAdapter(mContext, getMembersArrayList(),"hide");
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
    /**
     * Remembers the row and sends a DELETE for memberId; the row is removed only when the key 115
     * reply arrives. Offline, only a snackbar is shown.
     */
    public void unHideMember(int position, String memberId) {
        positionClicked=position;
        if(CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext);
            memberProfileManager.memberHideUnhide(mContext,"DELETE",memberId);
        }
        else
        {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }

    }
    /**
     * Resets the stored upgrade and login flags to 0 and blanks the stored API key and secret
     * before registration is opened.
     */
    private void clearAllData(){
        SAPreferences.putInteger(mContext, "pend_upgrade",0);
        SAPreferences.putInteger(mContext, "is_logged",0);
        SAPreferences.putString(mContext, "api_key","");
        SAPreferences.putString(mContext, "api_secret","");
    }
    @Subscribe
    public void onEvent(EventBean bean) {
        // Every event reaching this subscriber closes the progress dialog first, whatever its key.
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {
            case 1410:
                // Tag "no" marks an empty reply: the empty view is shown, setAdapter is skipped,
                // and count does not advance.
                if (bean.getTagFragment().equalsIgnoreCase("no")) {
                    lay_nomembers.setVisibility(View.VISIBLE);
                } else {
                    lay_nomembers.setVisibility(View.GONE);
                    setAdapter();
                }
                break;
            case 40101013:
                // This key clears the stored login data, opens RegistrationActivity and closes
                // this screen.
                clearAllData();
                startActivity(new Intent(mContext,RegistrationActivity.class) );
                finish();
                break;
            case 115:
                // Reply to unHideMember: the row saved in positionClicked is dropped from the
                // list.
                notifyAdapter(positionClicked);
                break;
            case 122:
                // Shows the reply's response and additional message in an alert.
                CommonUtility.showalert(mContext, bean.getResponse(), bean.getAdditionalMessage());
                break;
        }
    }
    /**
     * Removes row pos from the shared list and shows the empty view once nothing is left. For
     * example, with one row left, removing index 0 leaves size 0 and reveals the empty view; an
     * already empty list is not touched.
     */
    private void notifyAdapter(int pos){
        if(items.size()>0) {
            items.remove(pos);
        }
        if(items.size()==0){
            lay_nomembers.setVisibility(View.VISIBLE);
        }
        if (settingsMemberAdapter!=null) {
            settingsMemberAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Reset on each start, so paging can resume after the screen comes back.
        loading = false;
        // Registered only while started, so events posted between onStop and the next onStart
        // never reach onEvent.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onDestroy() {
        // Taken out of the shared list so the browse button never finishes this destroyed
        // activity.
        ModelManager.getInstance().getCacheManager().activitiesArrayWhileBrowseMember.remove(this);
        super.onDestroy();
    }
}
