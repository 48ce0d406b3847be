/*
 * Shows one of the user's photos full size and lets them delete it or make it their default photo.
 * onCreate binds views and the profile manager in init, then getData reads photo_id, url and pos
 * from the launching intent. Delete and make-default start a request on UserProfileManager behind
 * a progress dialog. The result comes back later as an EventBean on the default EventBus, which
 * this activity only receives between onStart and onStop. On success it shows a snackbar and, 500
 * ms later, returns to UserProfileActivity.
 */
package com.torrevel.seekingarrangement.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.UserProfileManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserSinglePhotoViewActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout lay_close;
    private ImageView iv_user_image;
    private RelativeLayout parent;
    private Context mContext;
    private ProgressBar pb_center;
    private LinearLayout lay_delete;
    private UserProfileManager userProfileManager;
    /**
     * Replaced by the "photo_id" extra in getData and sent with both the delete and the
     * make-default request.
     */
    private String photo_id = "";
    /**
     * Read from SAPreferences under "uid" in init, before any click can send a request with it.
     */
    String uId="";
    private TextView tv_makedefault;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_userphoto);
        mContext  = this;
        setForStatusBar();
        init();
        getData();
    }

    private void getData() {
        Intent intent = getIntent();
        photo_id = intent.getStringExtra("photo_id");
        String url = intent.getStringExtra("url");

        // pos falls back to 0 when the extra is absent, and position 0 hides the make-default
        // option. INVISIBLE rather than GONE keeps its space in the layout, so the rest of the
        // screen does not shift between the two cases.
        int pos =intent.getIntExtra("pos",0);
        if(pos==0){
            tv_makedefault.setVisibility(View.INVISIBLE);
        }else {
            tv_makedefault.setVisibility(View.VISIBLE);
        }

        // The spinner is hidden as soon as a non-empty url is handed to Glide, not when loading
        // finishes. With an empty url the spinner stays up and no image is requested. fitCenter
        // scales the whole photo into the view, and dontAnimate skips Glide's fade-in.
        if(!url.isEmpty()) {
            pb_center.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(url)
                    .fitCenter()
                    .dontAnimate()
                    .into(iv_user_image);
        }
    }

    private void setForStatusBar() {
        // From API 21 the window must draw system bar backgrounds for setStatusBarColor to take
        // effect. Older versions make the status bar transparent through StatusBarUtil instead.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        }else {
            StatusBarUtil.setTransparent(this);
        }
    }

    private void init() {
        uId = SAPreferences.readString(mContext,"uid");
        pb_center = findViewById(R.id.pb_center);
        userProfileManager = ModelManager.getInstance().getUserProfileManager();
        lay_close = findViewById(R.id.lay_close);
        lay_delete = findViewById(R.id.lay_delete);
        iv_user_image = findViewById(R.id.iv_user_image);
        parent = findViewById(R.id.parent);
        tv_makedefault = findViewById(R.id.tv_makedefault);
        // This no-argument overload only attaches the click listeners; the clicks themselves are
        // handled by onClick(View).
        onClick();
    }

    private void onClick() {
        lay_close.setOnClickListener(this);
        lay_delete.setOnClickListener(this);
        tv_makedefault.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Both requests check the network first. Offline, only a snackbar appears and no
            // progress dialog is shown. Online, the progress dialog stays up until onEvent
            // dismisses it.
            case R.id.lay_delete:
                if(CommonUtility.isNetworkAvailable(mContext)){
                    CommonUtility.showProgressDialog(mContext);
                    userProfileManager.deletePhoto(mContext,uId,photo_id);
                }else {
                    CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                }
                break;
            case R.id.tv_makedefault:
                if(CommonUtility.isNetworkAvailable(mContext)){
                    CommonUtility.showProgressDialog(mContext);
                    userProfileManager.makePhotoAsDefault(mContext,uId,photo_id);
                }else {
                    CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                }
                break;
            case R.id.lay_close:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events posted while the screen is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventBean bean){
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {
            case 103:
                CommonUtility.showalert(mContext, bean.getResponse(), bean.getTagFragment());
                break;
            case 123:
                CommonUtility.showSnackBar(parent, getString(R.string.delete_photo_success));
                redirect();
                break;
            case 124:
                CommonUtility.showSnackBar(parent, getString(R.string.photo_marked_default));
                redirect();
                break;
        }
    }

    private void redirect() {
        // Handler() binds to the looper of the thread that calls redirect, and the runnable runs
        // there.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mContext, UserProfileActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing UserProfileActivity and removes the
                // activities above it, this one included, instead of stacking a new profile
                // screen. finish() then also ends this screen if no such instance was on the
                // stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP| Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        };
        // The 500 ms delay leaves the success snackbar on screen briefly before leaving.
        handler.postDelayed(runnable, 500);
    }
}
