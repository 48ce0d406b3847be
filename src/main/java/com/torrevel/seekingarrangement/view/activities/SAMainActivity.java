package com.torrevel.seekingarrangement.view.activities;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.transition.Explode;
import android.transition.Transition;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.PushRegistrationManager;
import com.torrevel.seekingarrangement.repositories.SearchManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.SearchLocationModel;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.GPSTrackerNew;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.fragments.InterestsFragment;
import com.torrevel.seekingarrangement.view.fragments.MessagesFragment;
import com.torrevel.seekingarrangement.view.fragments.SearchFragment;
import com.torrevel.seekingarrangement.view.fragments.SeekingFragment;
import com.torrevel.seekingarrangement.view.fragments.UpdateEmailFragment;

import java.util.ArrayList;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen with a five-item bottom bar. Positions 0 to 3 swap fragments inside
 * fragmentContainer, and position 4 opens MenuActivity. Tab fragments are created on first visit
 * and kept afterwards, only hidden and shown.
 */
public class SAMainActivity extends BaseActivity implements View.OnClickListener{

    Context mContext;
    Activity activity;
    GPSTrackerNew gps;
    private View viewLayout;
    private int REQUEST_CODE = 2;
    private String whichToCall = "";
    /*Bottom Section*/
    private RelativeLayout lay_search, lay_int, lay_seek, lay_messages, lay_more, bottom_customlay;
    private ImageView iv_search, iv_interest, iv_seek, iv_messages, iv_more;
    private TextView iv_not_interests, iv_not_messages;
    private TextView tv_int, tv_seek, tv_search, tv_messages, tv_more;

    /*Managers*/
    private SearchManager searchManager;
    PushRegistrationManager pushRegistrationManager;

    /*Fragments*/
    private SearchFragment searchFragment;
    private UpdateEmailFragment updateEmailFragment;
    private InterestsFragment interestsFragment;
    private MessagesFragment messagesFragment;
    private SeekingFragment seekingFragment;
    private ConstraintLayout parent;
    private Fragment redirectedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // requestFeature must run before any content is set on the window, or the platform
            // throws. Keep this block ahead of setContentView.
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            Transition ts = new Explode();
            // Duration is in milliseconds, so both the enter and exit explode animations last 5
            // seconds.
            ts.setDuration(5000);//set the duration
            getWindow().setEnterTransition(ts);
            getWindow().setExitTransition(ts);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_samainnew);
        mContext = this;
        activity = this;
        ModelManager.getInstance().getCacheManager().setLast_nag_status("close");
        setTabSetAtRegistrationFlag();
        getData();
    }

    /*Stores the login tab flag as 1*/
    private void setTabSetAtRegistrationFlag() {
        SAPreferences.putInteger(mContext, "is_login_tab", 1);
    }

    private void addNav() {
        lay_search = (RelativeLayout) findViewById(R.id.lay_search);
        lay_int = (RelativeLayout) findViewById(R.id.lay_int);
        lay_seek = (RelativeLayout) findViewById(R.id.lay_seek);
        lay_messages = (RelativeLayout) findViewById(R.id.lay_messages);
        lay_more = (RelativeLayout) findViewById(R.id.lay_more);
        bottom_customlay = (RelativeLayout) findViewById(R.id.bottom_customlay);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_interest = (ImageView) findViewById(R.id.iv_interest);
        iv_seek = (ImageView) findViewById(R.id.iv_seek);
        iv_messages = (ImageView) findViewById(R.id.iv_messages);
        iv_more = (ImageView) findViewById(R.id.iv_more);
        iv_not_interests = (TextView) findViewById(R.id.iv_not_interests);
        iv_not_messages = (TextView) findViewById(R.id.iv_not_messages);
        tv_int = (TextView) findViewById(R.id.tv_int);
        tv_seek = (TextView) findViewById(R.id.tv_seek);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_messages = (TextView) findViewById(R.id.tv_messages);
        tv_more = (TextView) findViewById(R.id.tv_more);
        lay_search.setOnClickListener(this);
        lay_seek.setOnClickListener(this);
        lay_int.setOnClickListener(this);
        lay_messages.setOnClickListener(this);
        lay_more.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_search:
                setSelectedBottomNavigation(0);
                break;
            case R.id.lay_int:
                setSelectedBottomNavigation(1);
                break;
            case R.id.lay_seek:
                setSelectedBottomNavigation(2);
                break;
            case R.id.lay_messages:
                setSelectedBottomNavigation(3);
                break;
            case R.id.lay_more:
                setSelectedBottomNavigation(4);
                break;
        }
    }

    /**
     * Positions 0 to 3 switch the fragment and recolour the bar. The chosen tab gets
     * selected_bg_nav and tab_icon_color text; the others get white and selected_tab_color.
     * Position 4 opens MenuActivity and leaves the highlight unchanged. Any other value does
     * nothing. addNav must have run first, because this uses the bound views.
     */
    public void setSelectedBottomNavigation(int position) {
        switch (position) {
            case 0:
                onFragTransact("one");
                lay_search.setBackgroundColor(getResources().getColor(R.color.selected_bg_nav));
                lay_seek.setBackgroundColor(getResources().getColor(R.color.white));
                lay_int.setBackgroundColor(getResources().getColor(R.color.white));
                lay_messages.setBackgroundColor(getResources().getColor(R.color.white));
                lay_more.setBackgroundColor(getResources().getColor(R.color.white));
                CommonUtility.setDrawableColorFilter("#424242", iv_search);
                CommonUtility.setDrawableColorFilter("#999999", iv_interest);
                CommonUtility.setDrawableColorFilter("#999999", iv_seek);
                CommonUtility.setDrawableColorFilter("#999999", iv_messages);
                CommonUtility.setDrawableColorFilter("#999999", iv_more);
                tv_search.setTextColor(getResources().getColor(R.color.tab_icon_color));
                tv_seek.setTextColor(getResources().getColor(R.color.selected_tab_color));
                tv_messages.setTextColor(getResources().getColor(R.color.selected_tab_color));
                tv_int.setTextColor(getResources().getColor(R.color.selected_tab_color));
                tv_more.setTextColor(getResources().getColor(R.color.selected_tab_color));
                break;
            case 1:
                onFragTransact("two");
                lay_search.setBackgroundColor(getResources().getColor(R.color.white));
                lay_seek.setBackgroundColor(getResources().getColor(R.color.white));
                lay_int.setBackgroundColor(getResources().getColor(R.color.selected_bg_nav));
                lay_messages.setBackgroundColor(getResources().getColor(R.color.white));
                lay_more.setBackgroundColor(getResources().getColor(R.color.white));
                CommonUtility.setDrawableColorFilter("#424242", iv_interest);
                CommonUtility.setDrawableColorFilter("#999999", iv_search);
                CommonUtility.setDrawableColorFilter("#999999", iv_seek);
                CommonUtility.setDrawableColorFilter("#999999", iv_messages);
                CommonUtility.setDrawableColorFilter("#999999", iv_more);
                tv_search.setTextColor(getResources().getColor(R.color.selected_tab_color));
                tv_seek.setTextColor(getResources().getColor(R.color.selected_tab_color));
                tv_messages.setTextColor(getResources().getColor(R.color.selected_tab_color));
                tv_int.setTextColor(getResources().getColor(R.color.tab_icon_color));
                tv_more.setTextColor(getResources().getColor(R.color.selected_tab_color));
                break;
            case 2:
                onFragTransact("three");
                lay_search.setBackgroundColor(getResources().getColor(R.color.white));
                lay_seek.setBackgroundColor(getResources().getColor(R.color.selected_bg_nav));
                lay_int.setBackgroundColor(getResources().getColor(R.color.white));
                lay_messages.setBackgroundColor(getResources().getColor(R.color.white));
                lay_more.setBackgroundColor(getResources().getColor(R.color.white));
                CommonUtility.setDrawableColorFilter("#424242", iv_seek);
                CommonUtility.setDrawableColorFilter("#999999", iv_interest);
                CommonUtility.setDrawableColorFilter("#999999", iv_search);
                CommonUtility.setDrawableColorFilter("#999999", iv_messages);
                CommonUtility.setDrawableColorFilter("#999999", iv_more);
                tv_search.setTextColor(getResources().getColor(R.color.selected_tab_color));
                tv_seek.setTextColor(getResources().getColor(R.color.tab_icon_color));
                tv_messages.setTextColor(getResources().getColor(R.color.selected_tab_color));
                tv_int.setTextColor(getResources().getColor(R.color.selected_tab_color));
                tv_more.setTextColor(getResources().getColor(R.color.selected_tab_color));
                break;

            case 3:
                onFragTransact("four");
                lay_search.setBackgroundColor(getResources().getColor(R.color.white));
                lay_seek.setBackgroundColor(getResources().getColor(R.color.white));
                lay_int.setBackgroundColor(getResources().getColor(R.color.white));
                lay_messages.setBackgroundColor(getResources().getColor(R.color.selected_bg_nav));
                lay_more.setBackgroundColor(getResources().getColor(R.color.white));
                CommonUtility.setDrawableColorFilter("#424242", iv_messages);
                CommonUtility.setDrawableColorFilter("#999999", iv_interest);
                CommonUtility.setDrawableColorFilter("#999999", iv_seek);
                CommonUtility.setDrawableColorFilter("#999999", iv_search);
                CommonUtility.setDrawableColorFilter("#999999", iv_more);
                tv_search.setTextColor(getResources().getColor(R.color.selected_tab_color));
                tv_seek.setTextColor(getResources().getColor(R.color.selected_tab_color));
                tv_messages.setTextColor(getResources().getColor(R.color.tab_icon_color));
                tv_int.setTextColor(getResources().getColor(R.color.selected_tab_color));
                tv_more.setTextColor(getResources().getColor(R.color.selected_tab_color));
                break;
            case 4:
                // Exceptions from launching the menu screen are swallowed, so tapping the menu
                // item does not end this screen.
                try {
                    Intent intent = new Intent(activity, MenuActivity.class);
                    startActivity(intent);
                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * Adds rather than replaces, so earlier fragments stay in the container underneath. Each call
     * also adds one back stack entry named by flag.
     */
    public void onClickFragment(Fragment fragmentToLoad, String flag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragmentContainer, fragmentToLoad);
        fragmentTransaction.addToBackStack(flag).commit();

    }

    /**
     * Each onClickFragment call raises this by one. After the first visit to all four tabs it is
     * 4, and revisiting a tab does not raise it.
     */
    protected int getFragmentCount() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    /**
     * Shows the fragment for tag "one", "two", "three", "four" or "email" and hides the others in
     * one transaction. An unknown tag commits an empty transaction. Any exception is printed and
     * the visible fragment stays as it was.
     */
    private void onFragTransact(String tag) {
        try {

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (redirectedFragment != null) {
                fragmentTransaction.remove(redirectedFragment);
                redirectedFragment = null;
            }

            if (tag.equalsIgnoreCase("one")) {
                if (messagesFragment != null) {
                    fragmentTransaction.hide(messagesFragment);
                }
                if (interestsFragment != null) {
                    fragmentTransaction.hide(interestsFragment);
                }
                if (seekingFragment != null) {
                    fragmentTransaction.hide(seekingFragment);
                }
                if (updateEmailFragment != null) {
                    fragmentTransaction.hide(updateEmailFragment);
                }

                if (searchFragment != null) {
                    fragmentTransaction.show(searchFragment);
                }else {
                    // A missing fragment is added through its own committed transaction, which
                    // also pushes a back stack entry. That commit is queued before this one, so
                    // the show below applies to a fragment that is already added. Every branch
                    // below follows the same pattern.
                    searchFragment = new SearchFragment();
                    onClickFragment(searchFragment, "search");
                    fragmentTransaction.show(searchFragment);
                }
            } else if (tag.equalsIgnoreCase("two")) {
                if (messagesFragment != null) {
                    fragmentTransaction.hide(messagesFragment);
                }
                if (seekingFragment != null) {
                    fragmentTransaction.hide(seekingFragment);
                }
                if (searchFragment != null) {
                    fragmentTransaction.hide(searchFragment);
                }
                if (updateEmailFragment != null) {
                    fragmentTransaction.hide(updateEmailFragment);
                }
                if (interestsFragment != null) {
                    fragmentTransaction.show(interestsFragment);
                }else {
                    interestsFragment = new InterestsFragment();
                    onClickFragment(interestsFragment, "interest");
                    fragmentTransaction.show(interestsFragment);
                }
            } else if (tag.equalsIgnoreCase("three")) {
                if (messagesFragment != null) {
                    fragmentTransaction.hide(messagesFragment);
                }
                if (searchFragment != null) {
                    fragmentTransaction.hide(searchFragment);
                }
                if (interestsFragment != null) {
                    fragmentTransaction.hide(interestsFragment);
                }
                if (updateEmailFragment != null) {
                    fragmentTransaction.hide(updateEmailFragment);
                }
                if (seekingFragment != null) {
                    fragmentTransaction.show(seekingFragment);
                }else {
                    seekingFragment = new SeekingFragment();
                    onClickFragment(seekingFragment, "seeking");
                    fragmentTransaction.show(seekingFragment);
                }
            } else if (tag.equalsIgnoreCase("four")) {
                if (seekingFragment != null) {
                    fragmentTransaction.hide(seekingFragment);
                }
                if (searchFragment != null) {
                    fragmentTransaction.hide(searchFragment);
                }
                if (interestsFragment != null) {
                    fragmentTransaction.hide(interestsFragment);
                }
                if (updateEmailFragment != null) {
                    fragmentTransaction.hide(updateEmailFragment);
                }
                if (messagesFragment != null) {
                    fragmentTransaction.show(messagesFragment);
                } else {
                    messagesFragment = new MessagesFragment();
                    onClickFragment(messagesFragment, "message");
                    fragmentTransaction.show(messagesFragment);
                }
            }
            else if (tag.equalsIgnoreCase("email")) {
                if (seekingFragment != null) {
                    fragmentTransaction.hide(seekingFragment);
                }
                if (searchFragment != null) {
                    fragmentTransaction.hide(searchFragment);
                }
                if (interestsFragment != null) {
                    fragmentTransaction.hide(interestsFragment);
                }
                if (seekingFragment != null) {
                    fragmentTransaction.hide(seekingFragment);
                }

                if (updateEmailFragment != null) {
                    fragmentTransaction.show(updateEmailFragment);
                }
                else {
                    updateEmailFragment = new UpdateEmailFragment();
                    onClickFragment(updateEmailFragment, "email");
                    fragmentTransaction.show(updateEmailFragment);
                }
            }
            fragmentTransaction.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Order matters: the managers must be fetched and the views bound before any branch below,
     * because tab selection and the snackbar use them.
     */
    private void getData() {
        pushRegistrationManager = ModelManager.getInstance().getPushRegistrationManager();
        searchManager = ModelManager.getInstance().getSearchManager();
        parent = (ConstraintLayout)findViewById(R.id.parent);
        addNav();
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("from")) {
                // Notification path: selects the seeking tab and loads locations first, then
                // routes on "to". Intents without "from" only load locations. A "from" other than
                // "not" does neither.
                if (intent.getStringExtra("from").equalsIgnoreCase("not")) {
                    callWhenNotificationClicked();
                    if (intent.hasExtra("to")) {
                        String to = intent.getStringExtra("to");
                        final String memberUid = intent.getStringExtra("memberId");

                        // Message notifications open the detail screen after 1000 ms, on top of
                        // the seeking tab selected above. Without a memberId nothing extra opens.
                        if (to.equalsIgnoreCase("message")) {
                            if (!CommonUtility.isEmpty(memberUid)) {
                                Handler handler = new Handler();
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent1 = new Intent(mContext, NotificationMessageDetailsActivity.class);
                                        intent1.putExtra("memberId", memberUid);
                                        intent1.putExtra("from", "not");
                                        startActivity(intent1);
                                    }
                                };
                                handler.postDelayed(runnable, 1000);
                            }
                        } else {
                            if (!CommonUtility.isEmpty(memberUid)) {
                                Intent intent1 = new Intent(mContext, MemberProfileActivity.class);
                                intent1.putExtra("memberId", memberUid);
                                intent1.putExtra("name", "not");
                                intent1.putExtra("from", "notificationClicked");
                                startActivity(intent1);
                                // Returning here skips the toWhich check, so the seeking tab
                                // chosen in callWhenNotificationClicked stays selected under the
                                // profile screen.
                                return;
                            }
                        }
                    }
                }
            } else {
                getLocations();
            }
            // The constant comes first, so a missing "toWhich" extra yields false instead of a
            // NullPointerException. On the notification path this selects tab 2 a second time,
            // which only re-shows the fragment that already exists.
            if ("updateEmail".equalsIgnoreCase(intent.getStringExtra("toWhich"))) {
                onFragTransact("email");
            } else {
                setSelectedBottomNavigation(2);
            }
        }
    }

    private void callWhenNotificationClicked() {
        setSelectedBottomNavigation(2);
        getLocations();
    }

    /**
     * Updates one badge label. tabName is "int" or "messages"; any other value only recomputes the
     * launcher badge. count must parse as an integer. Hiding a label also resets its stored count
     * to 0.
     */
    public void setNotCountPlusIndex(boolean isShow, String tabName, String count) {
        if (tabName.equalsIgnoreCase("int")) {
            if (isShow) {
                iv_not_interests.setVisibility(View.VISIBLE);
                iv_not_interests.setText(count);
            } else {
                SAPreferences.putInteger(mContext, "interestCount", 0);
                iv_not_interests.setVisibility(View.INVISIBLE);
                iv_not_interests.setText("0");
            }
        }
        if (tabName.equalsIgnoreCase("messages")) {
            if (isShow) {
                iv_not_messages.setVisibility(View.VISIBLE);
                iv_not_messages.setText(count);
            } else {
                iv_not_messages.setVisibility(View.INVISIBLE);
                SAPreferences.putInteger(mContext, "messageCount", 0);
                iv_not_messages.setText("0");
            }
        }
        // Both labels must always hold integer text, or parseInt throws. Example: messages "3" and
        // interests "2" give an app badge of 5.
        int badgeCount = Integer.parseInt(iv_not_messages.getText().toString()) + Integer.parseInt(iv_not_interests.getText().toString());
        addBadger(badgeCount);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home finishes the activity; the item is still passed on to super.
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /*Back navigation is disabled on this screen*/
    @Override
    public void onBackPressed() {
    }

    public void changeFragAfterRedirection(Fragment mFragment, String tag) {
        // The tab fragments are hidden and kept, so a later tab switch can show them again.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (searchFragment != null) {
            fragmentTransaction.hide(searchFragment);
        }
        if (interestsFragment != null) {
            fragmentTransaction.hide(interestsFragment);
        }
        if (seekingFragment != null) {
            fragmentTransaction.hide(seekingFragment);
        }
        if (messagesFragment != null) {
            fragmentTransaction.hide(messagesFragment);
        }
        if (updateEmailFragment != null) {
            fragmentTransaction.hide(updateEmailFragment);
        }
        if (redirectedFragment != null) {
            fragmentTransaction.remove(redirectedFragment);
        }
        fragmentTransaction.add(R.id.fragmentContainer, mFragment);
        fragmentTransaction.commit();
        redirectedFragment = mFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        gps = new GPSTrackerNew(mContext);
        // Request code 5 is the return from the settings screen opened by openGpsActivity.
        // Location is checked 3000 ms later. whichToCall "2" routes to the seeking fragment and
        // any other value to the search fragment. Nothing is scheduled if seekingFragment has not
        // been created. The progress dialog is closed when location is still off or nothing is
        // scheduled.
        if (requestCode == 5) {
            try {
                CommonUtility.showProgressDialog(mContext);
                if (seekingFragment != null) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (gps.canGetLocation()) {
                                if (whichToCall.equalsIgnoreCase("2")) {
                                    seekingFragment.accessLocationFromActivityResult();
                                }
                                else {
                                    if (searchFragment != null) {
                                        searchFragment.accessLocationFromMain();
                                    }
                                }
                            } else {
                                CommonUtility.dismissProgressDialog();
                            }
                        }
                    }, 3000);
                } else {
                    CommonUtility.dismissProgressDialog();
                }

            } catch (Exception e) {
                seekingFragment.accessLocationFromActivityResult();
            }
        }
    }

    public void openGpsActivity() {
        startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 5);
    }
    public void showSettingsAlert(String which) {
        // Read back in onActivityResult once the user returns from the location settings screen.
        whichToCall = which;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("GPS settings");
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        alertDialog.setPositiveButton(
                "Settings", new DialogInterface.OnClickListener() {
                    // This which is the dialog button id. It shadows the method argument, which
                    // was already saved in whichToCall.
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        openGpsActivity();
                    }
                });
        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialog.show();
    }

    /**
     * Without network only a snackbar is shown and no push registration starts. An empty cached
     * location list triggers a fetch for the stored uid. A filled list goes straight to delayed
     * push registration.
     */
    private void getLocations() {
        if (CommonUtility.isNetworkAvailable(this)) {
            ArrayList<SearchLocationModel> searchLocationModelArrayList = ModelManager.getInstance().getCacheManager().searchLocationModelArrayList;
            int size = searchLocationModelArrayList.size();
            if (size == 0) {
                String uid = SAPreferences.readString(this, "uid");
                searchManager.getLocationSearch(this, uid, "GET");
            } else {
                registeraftersomeTime();
            }
        } else {

            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }


    /**
     * Registers for push 2000 ms later on the main thread. Each call schedules its own
     * registration; repeated calls are not merged.
     */
    private void registeraftersomeTime() {
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                registerPush();
            }
        };
        handler.postDelayed(runnable, 2000);

    }

    private void registerPush() {
        new MakeRequesttoken(false).execute();
    }

    /**
     * Fetches the JPush registration ID off the main thread, caches it, and sends it from
     * onPostExecute on the main thread. With isFcm true nothing is fetched and an empty token is
     * sent.
     */
    private class MakeRequesttoken extends AsyncTask<Void, Void, String> {

        boolean isFcm;

        MakeRequesttoken(boolean isFcm) {
            this.isFcm = isFcm;
        }

        @Override
        protected String doInBackground(Void... params) {
            String token = "";
            if (!isFcm) {
                JPushInterface.setDebugMode(false);
                JPushInterface.init(SAMainActivity.this);
                token = JPushInterface.getRegistrationID(getApplicationContext());
                ModelManager.getInstance().getCacheManager().setPushToken(token);
            }
            return token;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            register(response);
        }
    }

    /*Event bus registration*/
    @Override
    public void onResume() {
        super.onResume();
        // onResume can run several times before onStop, and EventBus throws on a second register
        // of the same subscriber, hence the check. Registration lasts until onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // One-shot flag: jump to the search tab, then clear the flag so the next resume stays on
        // the current tab.
        if (ModelManager.getInstance().getCacheManager().isClickedFromSettings()) {
            setSelectedBottomNavigation(0);
            ModelManager.getInstance().getCacheManager().setClickedFromSettings(false);
        }
        updateCount();
    }

    /**
     * Refreshes both labels from the stored counts. Each call below already updates the launcher
     * badge; the final call sets the same sum again. Example: 0 stored messages and 4 interests
     * hide the messages label and show "4", with a badge of 4.
     */
    public void updateCount() {
        int messageCount = SAPreferences.readInt(mContext, "messageCount");
        if (messageCount > 0) {
            setNotCountPlusIndex(true, "messages", String.valueOf(messageCount));
        } else {
            setNotCountPlusIndex(false, "messages", "0");
        }
        int interestCount = SAPreferences.readInt(mContext, "interestCount");
        if (interestCount > 0) {
            setNotCountPlusIndex(true, "int", String.valueOf(interestCount));
        } else {
            setNotCountPlusIndex(false, "int", "0");
        }
        int badgeCount = messageCount + interestCount;
        addBadger(badgeCount);
    }

    /**
     * A count of zero or less clears the badge. Exceptions are swallowed, so launchers without
     * badge support do not affect this screen.
     */
    private void addBadger(int badgeCount) {
        try {
            if (badgeCount > 0) {
                ShortcutBadger.applyCount(mContext, badgeCount);
            } else {
                ShortcutBadger.removeCount(mContext);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(final EventBean bean) {
        // Events may be posted from any thread, so all view work moves onto the UI thread. Key 901
        // refreshes one label: tagFragment "message" means messages, any other value means
        // interests. Keys 201 and 202 both start delayed push registration. Other keys are
        // ignored.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (bean.getKey()) {
                    case 901:
                        if (bean.getTagFragment().equalsIgnoreCase("message")) {
                            int messageCount = SAPreferences.readInt(mContext, "messageCount");
                            if (messageCount > 0) {
                                setNotCountPlusIndex(true, "messages", String.valueOf(messageCount));
                            } else {
                                setNotCountPlusIndex(false, "messages", "0");
                            }
                        } else {
                            int interestCount = SAPreferences.readInt(mContext, "interestCount");
                            if (interestCount > 0) {
                                setNotCountPlusIndex(true, "int", String.valueOf(interestCount));
                            } else {
                                setNotCountPlusIndex(false, "int", "0");
                            }
                        }
                        int badgeCount = Integer.parseInt(iv_not_messages.getText().toString()) + Integer.parseInt(iv_not_interests.getText().toString());
                        addBadger(badgeCount);
                        break;

                    case 201:
                        registeraftersomeTime();
                        break;

                    case 202:
                        registeraftersomeTime();
                        break;
                }
            }
        });
    }

    /*Register Push*/
    private void register(String token) {
        // Without network the token is dropped and nothing here retries.
        if (CommonUtility.isNetworkAvailable(this)) {
            pushRegistrationManager.registerTokenOnSaServer(this, "POST", SAPreferences.readString(this, "uid"), input("Android", getDeviceId_2(), token));
        }
    }

    private String getDeviceId_2() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The body holds three fields: "platform" set to "Android", "device_id" holding the
     * ANDROID_ID, and "device_token" holding the push token. A failed put is printed and the
     * partly filled object is still returned.
     */
    private JSONObject input(String platform, String device_id, String deviceToken) {
        JSONObject inpuJsonObject = new JSONObject();
        try {
            inpuJsonObject.put("platform", platform);
            inpuJsonObject.put("device_id", device_id);
            inpuJsonObject.put("device_token", deviceToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return inpuJsonObject;
    }

    /**
     * The fragment's view must already exist. The back key is consumed and routed to
     * onBackPressed, which does nothing here, so the back key never pops fragments.
     */
    public void setBackPress(Fragment fragment) {
        fragment.getView().setFocusableInTouchMode(true);
        fragment.getView().requestFocus();
        fragment.getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        onBackPressed();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * GONE rather than INVISIBLE releases the bar's space in the layout.
     */
    public void showHide(boolean isShow) {
        if (isShow) {
            bottom_customlay.setVisibility(View.VISIBLE);
        } else {
            bottom_customlay.setVisibility(View.GONE);
        }
    }
}
