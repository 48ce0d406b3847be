/*
 * Full-screen activity that fetches an on-site message for the user uid stored in preferences,
 * shows it, and records what the user does with it. On create it binds the views and click and
 * back handlers, then asks the manager to fetch the message. Results come back as EventBean posts
 * on the main thread, and they only reach the activity while it is started. The fetched JSON fills
 * the header, HTML body, optional image, CTA button and remind-me link, and stores the message
 * uid. Each close, back, CTA or remind-me action is saved with that uid; when the save event
 * arrives the activity finishes, first opening cta_url if the CTA triggered the save.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.repositories.CmsOnSiteNagBarManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(BaseActivity.class)
public class OnSiteMessagingActivity extends Hilt_OnSiteMessagingActivity implements View.OnClickListener{
    /**
     * Taken from the ModelManager singleton in init. Both the fetch and the save go through it,
     * and their results return as EventBus events, not as return values.
     */
    private CmsOnSiteNagBarManager cmsOnSiteNagBarManager;
    private AppCompatImageButton image_back;
    private Button button_cta;
    private Context mContext;
    private TextView tv_header;
    private CardView parent;
    private TextView tv_desc;
    private ProgressBar p_bar;
    private TextView tv_remind_me_later;
    private SimpleDraweeView iv_image_from_admin;
    /**
     * Uid of the displayed message, filled by setData. It stays empty until the fetch event
     * arrives, so an action taken before then sends an empty message uid.
     */
    private String messageUid="";
    /**
     * Set by performActions before each save and read when the save event arrives. Only the latest
     * action counts.
     */
    private boolean isCtaClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onsite_messaging_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = OnSiteMessagingActivity.this;
        init();
    }

    private void init() {
        // Back goes through performActions("close") instead of finishing directly, so the close is
        // recorded before the activity ends.
        handleBackPress();
        // Views must be bound before callApi, because with no network it shows a snackbar on
        // parent.
        cmsOnSiteNagBarManager = ModelManager.getInstance().getCmsOnSiteNagBarManager();
        image_back = (AppCompatImageButton) findViewById(R.id.image_back);
        button_cta = (Button) findViewById(R.id.button_c);
        tv_header = (TextView) findViewById(R.id.tv_header);
        parent = (CardView) findViewById(R.id.parent);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        p_bar = (ProgressBar) findViewById(R.id.p_bar);
        tv_remind_me_later = (TextView) findViewById(R.id.tv_remind_me_later);
        iv_image_from_admin = (SimpleDraweeView) findViewById(R.id.iv_image_from_admin);
        onclick();
        callApi();
    }
    private void callApi() {
        // With no network nothing is fetched, so the screen keeps the layout's default content.
        if (CommonUtility.isNetworkAvailable(mContext)) {
            String uid = SAPreferences.readString(mContext, "uid");
            // The dialog is dismissed at the top of onEvent, whatever the event key.
            CommonUtility.showProgressDialog(mContext);
            cmsOnSiteNagBarManager.fetchOnSiteMessage(uid);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }
    private void onclick() {
        image_back.setOnClickListener(this);
        button_cta.setOnClickListener(this);
        tv_remind_me_later.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // The action strings sent to the manager are: back icon gives "close", the CTA gives
        // "cta", and remind-me gives "remindme".
        int id = view.getId();
        if (id == R.id.image_back) {
            performActions("close");
        } else if (id == R.id.button_c) {
            performActions("cta");
        } else if (id == R.id.tv_remind_me_later) {
            performActions("remindme");
        }
    }
    private void handleBackPress() {
        // Added with this activity as lifecycle owner, so the callback is removed automatically
        // when the activity is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                performActions("close");
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, callback);
    }
    private void performActions(String action) {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            // Example: a CTA tap sets true, but a later remind-me tap resets it to false before
            // the save event arrives, so the link is not opened.
            isCtaClicked = "cta".equals(action);
            CommonUtility.showProgressDialog(mContext);
            String uid= SAPreferences.readString(mContext,"uid");
            // The activity does not finish here; it waits for the save event in onEvent.
            cmsOnSiteNagBarManager.saveActionOfUserOnSiteMessage(uid,action,messageUid);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the pairing balanced. EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Dismissed before the switch, so the spinner also closes for keys that no case handles.
        CommonUtility.dismissProgressDialog();
        switch (eventBean.getKey()) {
            // message fetched
            case 42009970:

                setData(eventBean.getJsonObject());
                break;
            // Both keys show the same fixed alert, whose OK button finishes the activity.
            case 6756:
            case 40909971:
                showWrongAlert(mContext,"No data","Something went wrong!");
                break;
            case 42009971:
                // Shows the response text carried by the event.
                CommonUtility.showalert(mContext, eventBean.getResponse(), eventBean.getTagFragment());
                break;
            // user action saved
            case 49009970:
                // cta_url stays "" unless the message carried one, so a CTA with no URL only
                // finishes.
                if(isCtaClicked  && !cta_url.isEmpty()){
                    openLink();
                }
                finish();
                break;
        }
    }
    /**
     * The dialog is non-cancelable, so the only way out is OK, which dismisses it and finishes the
     * activity.
     */
    public void showWrongAlert(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.ok), (dialog, id) -> {
                    dialog.dismiss();
                    finish();
                });
        AlertDialog alert = builder.create();
        alert.show();

    }
    private void openLink() {
        String url=cta_url;
        Intent in=new Intent(Intent.ACTION_VIEW);
        in.setData(Uri.parse(url));
        try {
            startActivity(in);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * Message fields default to "" so the isEmpty checks work when a key is absent. They are never
     * reset, so they keep their values across setData calls.
     */
    String name="";
    String image ="";
    String body="";
    String cta_text="";
    String cta_url="";
boolean remind_me = false;
    private void setData(JSONObject jsonObject) {
        if(jsonObject!=null){
            try {
                // getString throws JSONException when "uid" is missing; the catch then skips every
                // view update below.
                messageUid=jsonObject.getString("uid");
                if(jsonObject.has("name")){
                    name=jsonObject.getString("name");
                }
                if(jsonObject.has("body")){
                    body=jsonObject.getString("body");
                }
                if(jsonObject.has("cta_text")){
                    cta_text=jsonObject.getString("cta_text");
                }
                if(jsonObject.has("cta_url")){
                    cta_url=jsonObject.getString("cta_url");
                }
                if(jsonObject.has("remindme")) {
                    remind_me = jsonObject.getBoolean("remindme");
                }
                if(jsonObject.has("image")){
                    image=jsonObject.getString("image");
                }
                // An empty name or body leaves the layout's text as it was.
                if(!name.isEmpty()){
                    tv_header.setText(name);
                }
                if(!body.isEmpty()){
                    tv_desc.setText(Html.fromHtml(body));
                }
                if(null!=image){
                    // GONE removes the image from the layout, so it takes no space.
                    if(image.isEmpty()){
                        iv_image_from_admin.setVisibility(View.GONE);
                    }
                    else{
                        iv_image_from_admin.setVisibility(View.VISIBLE);
                        showImage(image);
                    }
                }
                else{
                    iv_image_from_admin.setVisibility(View.GONE);
                }
                if(cta_text.isEmpty()){
                    button_cta.setText("");
                    // INVISIBLE rather than GONE keeps the button's space in the layout.
                    button_cta.setVisibility(View.INVISIBLE);
                }
                else{
                    button_cta.setText(cta_text);
                    button_cta.setVisibility(View.VISIBLE);
                }
                // The remind-me link is shown only when "remindme" is true. It stays hidden when
                // the key is absent.
                if(remind_me){
                    tv_remind_me_later.setVisibility(View.VISIBLE);
                }
                else{
                    tv_remind_me_later.setVisibility(View.GONE);
                }



            } catch (JSONException e) {
                e.printStackTrace();
            }
            catch(Exception er){
                er.printStackTrace();
            }
        }
    }
    private void showImage(String image) {
        // The spinner shows until Fresco reports either the final image or a failure; both
        // callbacks hide it.
        p_bar.setVisibility(View.VISIBLE);
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable final ImageInfo imageInfo,
                    @Nullable Animatable animatable) {
                p_bar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                p_bar.setVisibility(View.GONE);
            }
        };
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(image).setAutoPlayAnimations(true)
                .setControllerListener(controllerListener).build();
        iv_image_from_admin.setController(controller);
    }

}
