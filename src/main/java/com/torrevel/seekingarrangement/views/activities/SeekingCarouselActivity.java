/*
 * Shows one member's photos in a looping pager with a page indicator, plus pass, favorite, message
 * and close buttons. init reads the member details from the launching intent and requests that
 * member's profile. The reply comes back through EventBus: key 102 fills the pager from the cached
 * images. Pass and favorite return result code 3 with a "state" extra, while back and close return
 * without one. The message button chooses between the conversation, a nag screen and payments from
 * cached account metadata. Events only reach this activity between onStart and onStop, because
 * that is when it is registered.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.customviews.loopingviewpager.LoopingViewPager;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.models.CommonImagesModel;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.MetaDataModel;
import com.torrevel.seekingarrangement.repositories.MemberProfileManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.views.adapters.SeekingInfiniteAdapter;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(AppCompatActivity.class)
public class SeekingCarouselActivity extends Hilt_SeekingCarouselActivity implements View.OnClickListener {
    /**
     * Set to this in init. callApiToRequestPrivate and redirectToMessages use it, so they must not
     * run before init.
     */
    private Context mContext;
    // View Variables
    private RelativeLayout parent, closeButton;
    ImageButton image_button_pass;
    ImageButton image_button_message;
    private PageIndicatorView indicator;
    LoopingViewPager viewpager;
    TextView usernameText;
    ImageButton image_button_favorite;
    private SeekingInfiniteAdapter adapter;
    // Model Managers
    private MemberProfileManager memberProfileManager;
    // Data
    private MetaDataModel metaDataModel = null;
    /**
     * getData overwrites these defaults with intent extras, which become null if an extra is
     * missing.
     */
    private String memberId = "", name = "", age = "", sex = "", location = "", imageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loop_photo);
        getWindow().addFlags(LayoutParams.FLAG_FULLSCREEN);
        init();
    }

    private void init() {
        handleBackPress();
        mContext = this;

        metaDataModel = ModelManager.getInstance().getCacheManager().getMetaDataModel();
        memberProfileManager = ModelManager.getInstance().getMemberProfileManager();
        parent = findViewById(R.id.parent);
        closeButton = findViewById(R.id.image_button_close);
        image_button_pass = findViewById(R.id.image_button_pass);
        image_button_message = findViewById(R.id.image_button_message);
        viewpager = findViewById(R.id.viewpager);

        indicator = findViewById(R.id.indicator);
        usernameText = findViewById(R.id.text_username);
        image_button_favorite = findViewById(R.id.image_button_favorite);
        // Listeners are attached before getData, so the buttons respond while the profile request
        // is still in flight.
        onclick();
        getData();
    }

    private void getData() {
        Intent intent = getIntent();
        // Without an intent, the name is never shown and no profile is requested, so the pager
        // stays empty.
        if (intent != null) {
            memberId = intent.getStringExtra("memberId");
            name = intent.getStringExtra("username");
            age = intent.getStringExtra("age");
            sex = intent.getStringExtra("sex");
            location = intent.getStringExtra("location");
            imageUrl = intent.getStringExtra("imageurl");

            usernameText.setText(name);
            callWeb();
        }
    }

    private void callWeb() {
        if (CommonUtility.isNetworkAvailable(SeekingCarouselActivity.this)) {
            // The progress dialog stays up until onEvent dismisses it, whatever the event key is.
            // The offline branch shows only a snackbar and opens no dialog.
            CommonUtility.showProgressDialog(SeekingCarouselActivity.this);
            memberProfileManager.getMemberProfileData(SeekingCarouselActivity.this, memberId);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    private void onclick() {
        image_button_pass.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        image_button_favorite.setOnClickListener(this);
        image_button_message.setOnClickListener(this);
    }

    private void setData() {
        // The image list is read from the cache at the moment event 102 arrives. It is not passed
        // in through the intent.
        ArrayList<CommonImagesModel> commonImagesModelArrayList = ModelManager.getInstance().getCacheManager().getMemberProfileImagesModelArrayList();
        adapter = new SeekingInfiniteAdapter(this, SeekingCarouselActivity.this, commonImagesModelArrayList, true, "Seeking");
        viewpager.setAdapter(adapter);
        // The count comes from the pager after the adapter is set, so the adapter must be assigned
        // first.
        indicator.setCount(viewpager.getIndicatorCount());
        viewpager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
            @Override
            public void onIndicatorProgress(int selectingPosition, float progress) {
                // Forwards swipe progress so the indicator moves smoothly between dots during a
                // drag.
                indicator.setProgress(selectingPosition, progress);
            }

            @Override
            public void onIndicatorPageChange(int newIndicatorPosition) {
            }
        });
    }

    /**
     * Reads the stored "uid", shows the progress dialog, and sends the private-photo request with
     * the body from inputBody. When offline, it shows only a snackbar.
     */
    public void callApiToRequestPrivate() {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            String uid = SAPreferences.readString(mContext, "uid");
            CommonUtility.showProgressDialog(mContext);
            memberProfileManager.requestPrivatePhotos(mContext, uid, inputBody());
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Routes by cached metadata. Example: if upgrading is open to all, premium 0, activated 1 and
     * percentage 90 fails the test, so an attractive account gets the nag screen and any other
     * type gets payments. Otherwise premium or approval is required first. Then a generous account
     * needs activation, while an attractive one needs activation and approval. So a generous
     * account with premium 1, approved 0 and activated 1 opens the conversation, but an attractive
     * one with the same values gets the nag screen.
     */
    public void redirectToMessages() {
        final int approved = metaDataModel.getIs_approved();
        final int premium = metaDataModel.getIs_premium();
        final int activated = metaDataModel.getIs_activated();
        final String type = metaDataModel.getAccount_type();
        final int getPercentage = metaDataModel.getProfile_percentage();
        boolean any_member_can_upgrade = metaDataModel.isAny_member_can_upgrade();
        if (any_member_can_upgrade) {
            if (premium == 1 || (activated == 1 && getPercentage == 100)) {
                Intent intent = new Intent(mContext, MessageConversationActivity.class);
                // The conversation is opened with an empty "covId" plus the member details read in
                // getData.
                intent.putExtra("covId", "");
                intent.putExtra("memberUid", memberId);
                intent.putExtra("username", name);
                intent.putExtra("age", age);
                intent.putExtra("sex", sex);
                intent.putExtra("location", location);
                intent.putExtra("imageUrl", imageUrl);
                startActivity(intent);
            } else {
                if (type.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE)) {
                    startActivity(new Intent(mContext, ContextualNagMessage1Activity.class));

                } else {
                    startActivity(new Intent(mContext, PaymentsActivity.class));

                }
            }
        } else {
            // Failing this outer test, or the type-specific test inside it, always leads to the
            // nag screen and never to payments.
            if (premium == 1 || approved == 1) {
                if ((type.equalsIgnoreCase(Constants.ATTRACTIVE_TYPE) && activated == 1 && approved == 1) || (type.equalsIgnoreCase(Constants.GENEROUS_TYPE) && activated == 1)) {
                    Intent intent = new Intent(mContext, MessageConversationActivity.class);
                    intent.putExtra("covId", "");
                    intent.putExtra("memberUid", memberId);
                    intent.putExtra("username", name);
                    intent.putExtra("age", age);
                    intent.putExtra("sex", sex);
                    intent.putExtra("location", location);
                    intent.putExtra("imageUrl", imageUrl);
                    startActivity(intent);
                } else startActivity(new Intent(mContext, ContextualNagMessage1Activity.class));
            } else startActivity(new Intent(mContext, ContextualNagMessage1Activity.class));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_button_close:
                finish();
                break;
            case R.id.image_button_pass:
                // Pass and favorite return to the caller as "dislike" and "like" respectively.
                setResultAndFinish("dislike");
                break;
            case R.id.image_button_favorite:
                setResultAndFinish("like");
                break;
            case R.id.image_button_message:
                redirectToMessages();
                break;
        }
    }
    private void handleBackPress() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back returns RESULT_CANCELED with no extras. The close button's plain finish()
                // gives the caller the same default result.
                setResult(RESULT_CANCELED);
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }
    private void setResultAndFinish(String state) {
        Intent intent = new Intent();
        intent.putExtra("state", state);
        // Callers must check for result code 3 before reading the "state" extra.
        setResult(3, intent);
        finish();
    }

    // EVENT BUS
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // Dismissed for every event, including keys not handled below.
        CommonUtility.dismissProgressDialog();
        switch (event.getKey()) {
            case 102:
                setData();
                break;
            case 127:
                ModelManager.getInstance().getCacheManager().setHas_requested_private_photo(true);
                // The adapter is null if event 127 arrives before event 102 has built it, so only
                // the cache flag is set in that case.
                if(adapter != null) adapter.notifyDataSetChanged();
                break;
            case 103:
                // Shows the event's additional message together with its response in an alert.
                CommonUtility.showalert(SeekingCarouselActivity.this, event.getAdditionalMessage(), event.getResponse());
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the subscription matched to the
        // visible lifecycle.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the viewed member's uid and a fixed source label for the private-photo request. Any
     * exception while filling the map is printed, and the map is returned as far as it got.
     */
    private HashMap<String, Object> inputBody() {
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("member_uid", memberId);
            map.put("source", "Seeking - Photo Lightbox");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return map;
    }

}
