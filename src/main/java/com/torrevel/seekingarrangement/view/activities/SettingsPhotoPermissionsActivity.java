/*
 * Shows the members who have been given photo permissions as a paged list, fetched through
 * getAllTypeMembers with the "permissions" type. The list can be paged by scrolling and opens a
 * member's profile on click. Permissions can be removed for one member or for all members through
 * the member profile manager. Every server result comes back as an EventBean on the EventBus and
 * is handled in onEvent, which updates the shared items list, the adapter and the empty-state
 * view. In onCreate the activity adds itself to the cache manager's
 * activitiesArrayWhileBrowseMember list and removes itself in onDestroy. The browse button
 * finishes every activity held in that list. The count and loading fields coordinate paging in the
 * same way as the payment history screen.
 */
package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

public class SettingsPhotoPermissionsActivity extends BaseActivity implements View.OnClickListener {
    ImageButton backButton;
    private Button bt_browsemembers;
    private Context mContext;
    private SettingsAccountManager settingsAccountManager;
    RecyclerView recyclerView;
    private RelativeLayout parent;
    private TextView tv_unshareall;
    private SettingsMemberAdapter settingsMemberAdapter;
    private RelativeLayout lay_nomembers;
    private TextView tv_nomemtext;
    ArrayList<Object> items;
    private TextView text_heading;
    /**
     * Page index sent to getAllTypeMembers. It starts at 0 here and is incremented in setAdapter
     * only after a page has been shown.
     */
    private int count = 0;
    private boolean loading = false;
    private CustomLayoutManager customLayoutManager;
    private MemberProfileManager memberProfileManager;
    /**
     * List index of the member whose permission is being removed on its own. notifyAdapter uses it
     * to drop that row when a 120 or 121 event arrives.
     */
    int positionClicked = 0;

    /**
     * Also sets the unshare-all label, which is visible only when the list holds more than one
     * item. For example, 2 items show it and 1 item hides it as INVISIBLE. This needs
     * tv_unshareall, so init must already have run.
     */
    private ArrayList<Object> getMembersArrayList() {
        items = ModelManager.getInstance().getCacheManager().
                settingsCommonArrayList;

        if (items.size() > 1) {
            tv_unshareall.setVisibility(View.VISIBLE);
        } else {
            tv_unshareall.setVisibility(View.INVISIBLE);
        }

        return items;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_settings_common);
        mContext = this;
        init();
        ModelManager.getInstance().
                getCacheManager().activitiesArrayWhileBrowseMember.add(this);
        callApi(true);
        // The click and paging listeners are attached after the first request has been sent.
        rvlistClickAndPag();
    }

    @Override
    protected void onDestroy() {
        ModelManager.getInstance().
                getCacheManager().activitiesArrayWhileBrowseMember.remove(this);
        super.onDestroy();
    }

    private void rvlistClickAndPag() {

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView,
                                              int position, View v) {
                        // Only entries that are CommonResultModel open a profile. Clicks on any
                        // other kind of object in items are ignored.
                        if (items.get(position) instanceof CommonResultModel) {
                            CommonResultModel
                                    featuredSearchModel = (CommonResultModel )
                                    items.get(position);
                            String uid = featuredSearchModel.getUid();
                            Intent intent = new Intent(mContext, MemberProfileActivity.class);
                            intent.putExtra("memberId", uid);
                            intent.putExtra("age", featuredSearchModel.getAge());
                            intent.putExtra("url", featuredSearchModel.getImageUrl());
                            intent.putExtra("location", featuredSearchModel.getLocation());
                            intent.putExtra("sex", featuredSearchModel.getSex());
                            String name =  featuredSearchModel.getName();
                            try {
                                // An empty name is replaced by a label based on account type and
                                // sex. For example, the generous type with sex "male" gives "Sugar
                                // Daddy", and any other non-empty type gives "Sugar Baby". An
                                // empty type leaves the name empty. Any exception, such as a null
                                // name, is swallowed and the current name is passed on.
                                if (name.equalsIgnoreCase("")) {
                                    String accType = featuredSearchModel.getAccount_type();

                                    if (!accType.isEmpty()) {
                                        if (accType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                                            if (featuredSearchModel.getSex().equalsIgnoreCase("male")) {
                                                name = "Sugar Daddy";
                                            } else {
                                                name = "Suagar Mommy";
                                            }
                                        } else {
                                            name = "Sugar Baby";
                                        }
                                    }
                                } else {
                                    name =  featuredSearchModel.getName();
                                }
                            }catch (Exception E){

                            }

                            intent.putExtra("name", name);
                            intent.putExtra("tag", "settings");
                            // Starts the profile screen with request code 2 and the "settings"
                            // tag.
                            startActivityForResult(intent, 2);
                        }

                    }

                });
        // on scrolling list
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
                int firstVisibleItem = customLayoutManager.findFirstVisibleItemPosition();
                int pastVisiblesItems = customLayoutManager.findFirstVisibleItemPosition();

                // Same paging rule as the payment history screen: a downward scroll that brings
                // the last loaded item into view requests the next page, unless a request is
                // already in flight.
                if (dy > 0) //check for scroll down
                {

                    if (!loading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = true;
                            callApi(false);
                        }
                    }
                }
            }
        });
    }

    private void init() {
        memberProfileManager = ModelManager.getInstance().getMemberProfileManager();
        customLayoutManager = new CustomLayoutManager(mContext);
        settingsAccountManager =
                ModelManager.getInstance().getSettingsAccountManager();
        backButton = (ImageButton) findViewById(R.id.image_button_back);
        parent = (RelativeLayout) findViewById(R.id.parent);
        recyclerView = (RecyclerView) findViewById(R.id.rv_result_list);
        tv_unshareall = (TextView) findViewById(R.id.tv_unshareall);
        text_heading = (TextView) findViewById(R.id.text_heading);
        lay_nomembers = (RelativeLayout) findViewById(R.id.lay_nomembers);
        tv_nomemtext = (TextView) findViewById(R.id.tv_nomemtext);
        bt_browsemembers = (Button) findViewById(R.id.bt_browsemembers);
        recyclerView.setLayoutManager(customLayoutManager);
        recyclerView.setHasFixedSize(true);
        text_heading.setText(getString(R.string.photo_permissions));
        tv_nomemtext.setText(getString(R.string.no_photo_toshare_set));
        backButton.setOnClickListener(this);
        tv_unshareall.setOnClickListener(this);
        bt_browsemembers.setOnClickListener(this);
    }

    private void callApi(boolean isFirst) {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            if (!loading)
                CommonUtility.showProgressDialog(mContext);
            String uid = SAPreferences.readString(mContext, "uid");

            settingsAccountManager.getAllTypeMembers(mContext, "GET", uid,
                    String.valueOf(count), "permissions",isFirst);
        } else {
            loading = false;
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }

    }

    /*
     * Unshares private photo permissions with one member, or with all members when flag is set.
     */

    public void unsharePhotoPermissions(int position, String memberId, boolean flag) {
        // When flag is false, removes permission for one member with a DELETE and remembers
        // position for notifyAdapter. When flag is true, removes permissions for all members by
        // the user's uid, and position and memberId are ignored. Without a network neither request
        // is sent.
        if (!flag) {
            positionClicked = position;
            if (CommonUtility.isNetworkAvailable(mContext)) {
                CommonUtility.showProgressDialog(mContext);
                memberProfileManager.memberRequestPermissions(mContext, "DELETE", memberId);
            } else {
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            }
        }else {
            if (CommonUtility.isNetworkAvailable(mContext)) {
                CommonUtility.showProgressDialog(mContext);
                String uid = SAPreferences.readString(mContext, "uid");
                memberProfileManager.unshareAllPermissionsPrivatePhotos(mContext,
                        "DELETE", uid);
            } else {
                CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
            }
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
                    // The flag is set before the activities are finished. Because this activity is
                    // also in the list, it is finished too.
                    ModelManager.getInstance().getCacheManager().setClickedFromSettings(true);
                    ArrayList<Activity> activityArrayList = ModelManager.getInstance().
                            getCacheManager().activitiesArrayWhileBrowseMember;
                    for (int i = 0; i < activityArrayList.size(); i++) {
                        (activityArrayList.get(i)).finish();
                    }
                } catch (Exception E) {
                    E.printStackTrace();
                }
                break;

            case R.id.tv_unshareall:
                // The position 0 and empty memberId are unused because flag is true.
                unsharePhotoPermissions(0, "", true);
                break;
        }
    }

    private void clearAllData() {
        SAPreferences.putInteger(mContext, "pend_upgrade", 0);
        SAPreferences.putInteger(mContext, "is_logged", 0);
        SAPreferences.putString(mContext, "api_key", "");
        SAPreferences.putString(mContext, "api_secret", "");
    }

    @Subscribe
    public void onEvent(EventBean eventBean) {
        CommonUtility.dismissProgressDialog();
        switch (eventBean.getKey()) {
            // Keys 120 and 121 both remove the row at positionClicked.
            case 120:
                notifyAdapter(positionClicked);
                break;
            case 121:
                notifyAdapter(positionClicked);
                break;
            case 122:
                // Key 122 shows an alert built from the event's response and additional message.
                CommonUtility.showalert(mContext, eventBean.getResponse(),
                        eventBean.getAdditionalMessage());
                break;

            // Key 924 empties the list and then closes the screen after a short delay.
            case 924:
                invalidate();
                finishAfter();
                break;
            case 1410:
                // Unlike the payment screen, the "no" tag only shows the empty layout and leaves
                // the browse button's visibility unchanged.
                if (eventBean.getTagFragment().equalsIgnoreCase("no")) {
                    lay_nomembers.setVisibility(View.VISIBLE);
                } else {
                    lay_nomembers.setVisibility(View.GONE);
                    setAdapter();
                }

                break;
            // Clears the stored session values, opens RegistrationActivity and closes this screen.
            case 40101013:
                clearAllData();
                startActivity(new Intent(mContext, RegistrationActivity.class));
                finish();
                break;
        }


    }

    private void finishAfter() {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                finish();
            }
        };

        // finish is posted to run 400 milliseconds later instead of being called immediately.
        handler.postDelayed(r, 400);
    }

    /**
     * Clears the list in place when it exists, instead of replacing it, and refreshes the adapter
     * only if one has been created.
     */
    private void invalidate() {
        if (items != null) {
            items.clear();
        } else {
            items = new ArrayList<>();
        }
        if (settingsMemberAdapter != null) {
            settingsMemberAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the clicked row only when the list is not empty, and shows the empty layout once no
     * rows are left. Calling getMembersArrayList afterwards applies the unshare-all rule again.
     * For example, going from 2 items to 1 hides the label.
     */
    private void notifyAdapter(int position) {
        if (items.size() > 0) {
            items.remove(position);
        }

        if (items.size() == 0) {
            lay_nomembers.setVisibility(View.VISIBLE);
        }
        if (settingsMemberAdapter != null) {
            settingsMemberAdapter.notifyDataSetChanged();
            getMembersArrayList();
        }
    }

    /**
     * The first page creates the adapter with the "photo" mode, and later pages only notify it.
     * count then moves on and loading is cleared, which allows the next scroll request.
     */
    private void setAdapter() {
        try {

            if (!loading) {
                settingsMemberAdapter = new SettingsMemberAdapter(mContext,
                        getMembersArrayList(), "photo");
                recyclerView.setAdapter(settingsMemberAdapter);
            } else {
                settingsMemberAdapter.notifyDataSetChanged();
            }
            count++;
            loading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register to receive messages.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }


}
