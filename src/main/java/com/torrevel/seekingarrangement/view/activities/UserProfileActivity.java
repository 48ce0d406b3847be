/*
 * Shows the user's profile for editing and sends the changed fields back to the server. On
 * creation it asks UserProfileManager for the profile. When an EventBus event with key 3102
 * arrives, it fills the views from the cached profile map, records the loaded text of the five
 * free-text fields, and fetches the option lists if the cache lacks them. Attribute rows and the
 * birthday picker store chosen option ids in the static map hashMapLocalOptionSelected. Save
 * checks text lengths by locale, then sends only changed text plus every picked option. Photo
 * slots lead to camera or gallery capture, compression and a hand-off to
 * ProfileAfterImagePickRotateActivity.
 */
package com.torrevel.seekingarrangement.view.activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.IPCFManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.repositories.UserProfileManager;
import com.torrevel.seekingarrangement.models.CommonImagesModel;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.models.SelectOptionsBean;
import com.torrevel.seekingarrangement.models.UserProfileCommonModel;
import com.torrevel.seekingarrangement.utils.AttributesUtilities;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.CompresssionFileUtil;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.ExpandableGridView;
import com.torrevel.seekingarrangement.utils.FileUtils;
import com.torrevel.seekingarrangement.utils.PermissionUtils;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.view.adapters.SelectionAdapter;
import com.torrevel.seekingarrangement.view.adapters.UploadPhotosAdapter;
import com.torrevel.seekingarrangement.view.adapters.UploadPhotosSecondAdapter;
import com.jaeger.library.StatusBarUtil;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One click handler and one TextWatcher serve many views. onClick dispatches on the view id, and
 * afterTextChanged dispatches on which field's Editable changed. A new tappable view therefore
 * needs both a registration in onClick() and a case in onClick(View), or its taps do nothing.
 */
public class UserProfileActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher {

    /**
     * Request code checked in onActivityResult for a result whose Intent carries the image Uri in
     * getData. The camera launch in takePicture uses request code 100 instead, and that branch
     * reads the image from fileurl, not from the result Intent.
     */
    private static final int REQUEST_CAMERA = 0;
    /**
     * Request code shared by the camera and the gallery permission requests.
     * onRequestPermissionsResult tells the two apart with isCamera, not with this code.
     */
    private final int PERMISSION_REQUEST_CODE = 1;
    PermissionUtils permissionUtils;
    private ImageButton ib_edituname, mIbBack, ib_edit_location_age, ib_headline;
    private LinearLayout lay_edit_one, lay_edit_two, lay_edit_three, lay_edit_four,
            lay_edit_five, lay_edit_seven, lay_edit_eight, lay_edit_nine, lay_edit_ten,
            lay_edit_eleven, lay_income, lay_networth, lay_edit_six, lay_edit_income, lay_edit_net_worth,
            lay_edit_haircolor;
    private Context mContext;
    private TextView tv_label_height, tv_label_bodytype, tv_label_ethnicity, tv_label_education,
            tv_label_occupation, tv_label_relationship, tv_label_children,
            tv_label_smoke, tv_label_drink, tv_label_income, tv_label_net_worth,
            tv_uname, tv_set_genderpreference, tv_selected_lifestyle, tv_label_lifestyle,
            tv_selected_height, tv_selected_ethnicity, tv_selected_haircolor, tv_selected_education,
            tv_selected_relationship, tv_selected_smokes, tv_selected_drink, tv_selected_children,
            tv_info, tv_selectedoccupation, tv_photostext, tv_publabel, tv_privatelabel,
            tv_label_lookfor,
            tv_lookfor_error, tv_abtme_error, tv_lookingfor, tv_aboutme, tv_location,
            tv_status, tv_aboutme_status, tv_lookfor_status, tv_hint, tv_charcount_one, tv_charcount_look, tv_headline,
            tv_selected_btype, tv_dot, tv_selected_income, tv_selected_net_worth, tv_content_denied_show;
    private EditText et_uname, et_headline, et_aboutme, et_lookingfor, et_occupation;
    private RelativeLayout iv_notdoneyet;
    private Button button_save;
    /**
     * Static, along with parent and tv_age. onDestroy clears all three together, and only when
     * they still belong to the instance being destroyed.
     */
    private static RelativeLayout lay_sectionthree;
    private ScrollView sv_whole;
    private ImageView carouselView, iv_status_occupation, iv_pendinguname, iv_pendingheadline;
    private ExpandableGridView gv_publicphotos, gv_privatephotos;
    private View view_abtme, view_lookfor, view_income, view_n_worth;
    /**
     * Static so DatePickerFragmentTwo, a static nested class with no outer instance, can write the
     * computed age into it. It refers to the view of the most recently created activity, because
     * init reassigns it on every creation.
     */
    private static TextView tv_age;
    /**
     * Copied from the profile's age_updated_count in updateUi. Tapping the age opens the date
     * picker only while this is below 2, so a profile with 0 or 1 earlier age changes may change
     * it again.
     */
    private int age_updated_count = 0;

    /**
     * Request code for the gallery chooser started in accessGallery. Its result is turned into a
     * File, compressed, and handed to the rotate screen.
     */
    public static final int PICK_IMAGE = 2;
    private static final int REQUEST_CAMERA_PERMISSION = 2;
    /**
     * Records which chooser item was picked. requestPermissionCamera and
     * onRequestPermissionsResult both read it to choose between the three-permission camera set
     * and the two-permission storage set, so it must be set before either runs.
     */
    private boolean isCamera = false;
    private UserProfileManager userProfileManager;
    /**
     * Holds the list shown by the most recent selection dialog. The dialog's item listener reads
     * this field, so the clicked position indexes the same list the adapter displays.
     */
    private ArrayList<SelectOptionsBean> optionsBeanArrayList = null;
    /**
     * Root view used as the Snackbar anchor and as the window token for hiding the keyboard. It is
     * static so the date picker fragment can hide the keyboard through it.
     */
    private static RelativeLayout parent;
    /**
     * Caller marker taken from the intent extra "tag". The values "interest" and "seeking" change
     * how the screen finishes and which result code it returns. Any other value, including the
     * default "", leads to a plain finish.
     */
    String tag = "";
    /**
     * These five fields hold the text each free-text field had once the profile was loaded, as
     * captured by saveInitialSetData. inputBody sends a field when its snapshot is empty, or when
     * its text differs from the snapshot, ignoring case.
     */
    private String usernameInitial = "";
    private String headlineInitial = "";
    private String occupationInitial = "";
    private String lookingForInitial = "";
    private String aboutMeInitial = "";
    /**
     * File URI of the camera's output, set in takePicture. onActivityResult reads it for request 100,
     * because the captured image is written there rather than returned in the result Intent.
     */
    Uri fileurl = null;
    /**
     * Option picks made on this screen, keyed by attribute name, with the chosen option id as the
     * value. It is static so DatePickerFragmentTwo can add the three birthday keys. init replaces
     * it with a new map for every instance. inputBody copies every entry into the save request,
     * and nothing removes entries before the screen closes.
     */
    static HashMap<String, String> hashMapLocalOptionSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before init, which looks up every view. init also starts the
        // profile fetch, whose result fills the views later through onEvent. getData runs last;
        // tag is read only on back press, in the after-update alert and in the delayed finishes,
        // so it is set by then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userprofile_activity);
        mContext = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clears any focus the layout gave a view, so no edit field holds focus when the screen
        // appears.
        removeFocus();
        setForStatusBar();
        init();
        getData();
    }

    private void getData() {
        // A null intent or a missing "tag" extra leaves tag as "". All later comparisons on tag
        // then fall through to a plain finish.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("tag")) {
                tag = intent.getStringExtra("tag");
            }
        }
    }

    private void init() {
        // The manager must be fetched before callWebToFetchUserDetails below, which calls it.
        userProfileManager = ModelManager.getInstance().getUserProfileManager();
        // A fresh map for each activity instance, so picks staged by an earlier instance are not
        // resent by this one.
        hashMapLocalOptionSelected = new HashMap<>();
        mIbBack = findViewById(R.id.image_button_back);
        carouselView = findViewById(R.id.carouselView);
        iv_notdoneyet = findViewById(R.id.iv_notdoneyet);
        tv_content_denied_show = findViewById(R.id.tv_content_denied_show);
        parent = findViewById(R.id.parent);
        lay_sectionthree = findViewById(R.id.lay_sectionthree);
        sv_whole = findViewById(R.id.sv_whole);
        ib_edituname = findViewById(R.id.ib_edituname);
        ib_edit_location_age = findViewById(R.id.ib_edit_location_age);
        ib_headline = findViewById(R.id.ib_headline);
        lay_edit_one = findViewById(R.id.lay_edit_one);
        lay_edit_two = findViewById(R.id.lay_edit_two);
        lay_edit_three = findViewById(R.id.lay_edit_three);
        lay_edit_four = findViewById(R.id.lay_edit_four);
        lay_edit_five = findViewById(R.id.lay_edit_five);
        lay_edit_six = findViewById(R.id.lay_edit_six);
        lay_edit_haircolor = findViewById(R.id.lay_edit_haircolor);
        lay_edit_seven = findViewById(R.id.lay_edit_seven);
        lay_edit_eight = findViewById(R.id.lay_edit_eight);
        lay_edit_nine = findViewById(R.id.lay_edit_nine);
        lay_edit_ten = findViewById(R.id.lay_edit_ten);
        lay_edit_eleven = findViewById(R.id.lay_edit_eleven);
        lay_networth = findViewById(R.id.lay_networth);
        lay_income = findViewById(R.id.lay_income);
        lay_edit_income = findViewById(R.id.lay_edit_income);
        lay_edit_net_worth = findViewById(R.id.lay_edit_net_worth);
        tv_status = findViewById(R.id.tv_status);
        view_abtme = findViewById(R.id.view_abtme);
        view_lookfor = findViewById(R.id.view_lookfor);
        tv_charcount_one = findViewById(R.id.tv_charcount_one);
        tv_charcount_look = findViewById(R.id.tv_charcount_look);
        tv_abtme_error = findViewById(R.id.tv_abtme_error);
        tv_lookfor_error = findViewById(R.id.tv_lookfor_error);
        et_uname = findViewById(R.id.et_uname);
        et_headline = findViewById(R.id.et_headline);
        et_occupation = findViewById(R.id.et_occupation);
        et_aboutme = findViewById(R.id.et_aboutme);
        et_lookingfor = findViewById(R.id.et_lookingfor);
        tv_selected_income = findViewById(R.id.tv_selected_income);
        tv_selected_net_worth = findViewById(R.id.tv_selected_net_worth);
        tv_set_genderpreference = findViewById(R.id.tv_set_genderpreference);
        tv_selected_btype = findViewById(R.id.tv_selected_btype);
        tv_selected_haircolor = findViewById(R.id.tv_selected_haircolor);
        tv_selected_children = findViewById(R.id.tv_selected_children);
        tv_selected_drink = findViewById(R.id.tv_selected_drink);
        tv_selected_education = findViewById(R.id.tv_selected_education);
        tv_dot = findViewById(R.id.tv_dot);
        tv_selected_ethnicity = findViewById(R.id.tv_selected_ethnicity);
        tv_selected_height = findViewById(R.id.tv_selected_height);
        tv_selected_lifestyle = findViewById(R.id.tv_selected_lifestyle);
        tv_selected_relationship = findViewById(R.id.tv_selected_relationship);
        tv_selected_smokes = findViewById(R.id.tv_selected_smokes);
        tv_selectedoccupation = findViewById(R.id.tv_selectedoccupation);
        tv_age = findViewById(R.id.tv_age);
        tv_location = findViewById(R.id.tv_location);
        button_save = findViewById(R.id.button_save);
        tv_uname = findViewById(R.id.tv_uname);
        tv_headline = findViewById(R.id.tv_headline);
        view_income = findViewById(R.id.view_income);
        view_n_worth = findViewById(R.id.view_n_worth);
        gv_publicphotos = findViewById(R.id.gv_publicphotos);
        gv_publicphotos.setExpanded(true);
        gv_privatephotos = findViewById(R.id.gv_privatephotos);
        gv_privatephotos.setExpanded(true);
        iv_pendinguname = findViewById(R.id.iv_pendinguname);
        iv_pendingheadline = findViewById(R.id.iv_pendingheadline);
        iv_status_occupation = findViewById(R.id.iv_status_occupation);
        tv_aboutme_status = findViewById(R.id.tv_aboutme_status);
        tv_lookfor_status = findViewById(R.id.tv_lookfor_status);
        tv_hint = findViewById(R.id.tv_hint);
        tv_label_net_worth = findViewById(R.id.tv_label_net_worth);
        tv_label_income = findViewById(R.id.tv_label_income);
        tv_aboutme = findViewById(R.id.tv_aboutme);
        tv_lookingfor = findViewById(R.id.tv_lookingfor);
        tv_info = findViewById(R.id.tv_info);
        tv_label_lookfor = findViewById(R.id.tv_label_lookfor);
        tv_label_lifestyle = findViewById(R.id.tv_label_lifestyle);
        tv_label_height = findViewById(R.id.tv_label_height);
        tv_label_bodytype = findViewById(R.id.tv_label_bodytype);
        tv_label_ethnicity = findViewById(R.id.tv_label_ethnicity);
        tv_label_education = findViewById(R.id.tv_label_education);
        tv_label_occupation = findViewById(R.id.tv_label_occupation);
        tv_label_relationship = findViewById(R.id.tv_label_relationship);
        tv_label_children = findViewById(R.id.tv_label_children);
        tv_label_smoke = findViewById(R.id.tv_label_smoke);
        tv_label_drink = findViewById(R.id.tv_label_drink);
        tv_photostext = findViewById(R.id.tv_photostext);
        tv_publabel = findViewById(R.id.tv_publabel);
        tv_privatelabel = findViewById(R.id.tv_privatelabel);
        // setVisibility reads the stored account type before the fetch starts. EventBus
        // registration happens only in onStart, after onCreate, so no profile event can reach this
        // instance before the listeners, fonts and focus handlers below are attached.
        setVisibility();
        callWebToFetchUserDetails();
        onClick();
        setFont();
        setData();
        setFocus();
    }

    /**
     * Gaining focus on the username or headline field swaps the pending or denied status icon for
     * the edit button. Losing focus changes nothing, so the status icon stays hidden until the
     * next profile load.
     */
    private void setFocus() {
        et_uname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ib_edituname.setVisibility(View.VISIBLE);
                    iv_pendinguname.setVisibility(View.GONE);
                }
            }
        });
        et_headline.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ib_headline.setVisibility(View.VISIBLE);
                    iv_pendingheadline.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The income and net-worth rows and their dividers appear only when the stored account_type
     * equals Constants.GENEROUS_TYPE, ignoring case. Any other value hides all four views.
     */
    private void setVisibility() {
        String userType = SAPreferences.readString(mContext, "account_type");
        if (userType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
            lay_income.setVisibility(View.VISIBLE);
            lay_networth.setVisibility(View.VISIBLE);
            view_n_worth.setVisibility(View.VISIBLE);
            view_income.setVisibility(View.VISIBLE);
        } else {
            lay_income.setVisibility(View.GONE);
            lay_networth.setVisibility(View.GONE);
            view_n_worth.setVisibility(View.GONE);
            view_income.setVisibility(View.GONE);
        }
    }

    private void setData() {
        String userType = SAPreferences.readString(mContext, "account_type");
        if (userType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
            tv_label_lifestyle.setText(getString(R.string.lifestyle));
        } else {
            tv_label_lifestyle.setText(getString(R.string.lifestyle));
        }
    }

    /**
     * Offline, only a Snackbar is shown and the views keep their layout defaults. Online, the
     * progress dialog stays up until onEvent dismisses it on the next event of any key.
     */
    private void callWebToFetchUserDetails() {
        if (CommonUtility.isNetworkAvailable(mContext)) {
            CommonUtility.showProgressDialog(mContext);
            userProfileManager.getUserProfileData(mContext);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Labels and editable fields get the Regular face. Chosen values, section titles and status
     * badges get the Semibold face.
     */
    private void setFont() {
        CommonUtility.setFont(tv_age, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_location, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(et_headline, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(et_uname, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_publabel, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_privatelabel, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(et_aboutme, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(et_lookingfor, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(et_occupation, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_aboutme_status, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_lookfor_status, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_set_genderpreference, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_selected_education, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_selected_ethnicity, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_selected_haircolor, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_selected_lifestyle, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_selected_relationship, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_selected_height, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_selected_btype, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_selected_income, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_selected_net_worth, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_selected_drink, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_selected_smokes, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_selected_children, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_selectedoccupation, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_photostext, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_info, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_aboutme, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_lookingfor, "SourceSansPro-Semibold.otf", mContext);
        CommonUtility.setFont(tv_label_bodytype, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_label_children, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_label_drink, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_label_education, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_label_ethnicity, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_label_height, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_label_lifestyle, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_label_lookfor, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_label_occupation, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_label_relationship, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_label_smoke, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_label_income, "SourceSansPro-Regular.otf", mContext);
        CommonUtility.setFont(tv_label_net_worth, "SourceSansPro-Regular.otf", mContext);
    }

    /**
     * Reads five moderation flags from the cached profile map and passes the same flags to both
     * photo adapters. The public grid gets the non-private images and the private grid gets the
     * private ones, split by returnBasedOnStatus. All five keys must be present in the cached map,
     * which holds once the 3102 event has filled it.
     */
    private void setPhotosAdapters() {

        HashMap<String, UserProfileCommonModel> hashMap = ModelManager.getInstance().getCacheManager().getHashMapUserProfileModel();
        UserProfileCommonModel userProfileCommonModel = hashMap.get("is_approved");
        String approved = userProfileCommonModel.getValue();
        userProfileCommonModel = hashMap.get("is_activated");
        String activated = userProfileCommonModel.getValue();
        userProfileCommonModel = hashMap.get("is_any_attribute_denied_before");
        String is_any_attribute_denied_before = userProfileCommonModel.getValue();
        userProfileCommonModel = hashMap.get("is_profile_sent_to_pas");
        String is_profile_sent_to_pas = userProfileCommonModel.getValue();
        userProfileCommonModel = hashMap.get("profile_percentage");
        String profile_percentage = userProfileCommonModel.getValue();
        gv_publicphotos.setAdapter(new UploadPhotosAdapter(mContext, approved, activated,
                is_any_attribute_denied_before, is_profile_sent_to_pas, profile_percentage
                , returnBasedOnStatus(1)));
        gv_privatephotos.setAdapter(new UploadPhotosSecondAdapter(mContext, approved, activated,
                is_any_attribute_denied_before, is_profile_sent_to_pas, profile_percentage
                , returnBasedOnStatus(0)));
    }

    /**
     * Handles a tap on a photo slot. An id of "none" marks an empty slot: the upload source is
     * recorded as "userprofile", which is stored in the isPrivate preference, and the add-photo
     * chooser opens. Any other id opens the single-photo viewer with the url and photo id. The
     * viewer gets position 0 when which is 1, and the slot position otherwise.
     */
    public void onCLick(int position, int visibility, String url, String id, int which) {
        if (id.equalsIgnoreCase("none")) {
            ModelManager.getInstance().getCacheManager().setFromWhich("userprofile");
            SAPreferences.putInteger(mContext, "isPrivate", which);
            selectImage();
        } else {
            Intent intent = new Intent(mContext, UserSinglePhotoViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("photo_id", id);
            if (which == 1) {
                intent.putExtra("pos", 0);
            } else {
                intent.putExtra("pos", position);
            }
            startActivity(intent);
        }
    }

    private void selectImage() {
        ModelManager.getInstance().getCacheManager().setFromReturnToUname("1");
        final CharSequence[] items = {getString(R.string.take_photo), getString(R.string.choose_gallery),
                getString(R.string.cancel)};

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.add_photo) + "!");
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {

                // Chooser items are matched by their localized text rather than by index. The
                // strings in items and in these comparisons must therefore stay the same
                // resources.
                if (items[item].equals(getString(R.string.take_photo))) {
                    isCamera = true;
                    // When all three permissions are already granted, the camera opens at once.
                    // Otherwise the outcome is decided in onRequestPermissionsResult, which calls
                    // takePicture only if every permission in the request was granted.
                    if (checkPermissionCameraClick()) {
                        takePicture();
                    } else {
                        requestPermissionCamera();
                    }

                } else if (items[item].equals(getString(R.string.choose_gallery))) {
                    isCamera = false;
                    if (checkPermissionGalleryClick()) {
                        accessGallery();
                    } else {
                        // isCamera was just set to false, so requestPermissionCamera asks only for
                        // the two storage permissions.
                        requestPermissionCamera();
                    }
                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * onRequestPermissionsResult reads the grant results by position in this array order. The
     * camera request is camera, write, read; the gallery request is write, then read. Reordering
     * either array changes which permission each index checks.
     */
    private void requestPermissionCamera() {
        if (isCamera) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grant array leaves the screen unchanged, with no Snackbar and no
                // capture.
                if (grantResults.length > 0) {
                    // isCamera still holds the choice made when the request began. Indexes 0 to 2
                    // therefore follow the camera request order, and indexes 0 to 1 follow the
                    // gallery order.
                    if (isCamera) {
                        boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                        boolean writeAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                        boolean readAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                        if (cameraAccepted && writeAccepted && readAccepted) {
                            takePicture();
                        } else {
                            Snackbar.make(parent, "Permission Denied, Please allow permissions from settings to access camera.", Snackbar.LENGTH_SHORT).show();
                        }

                    } else {
                        boolean writeAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                        boolean readAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                        if ((writeAccepted) && (readAccepted)) {
                            accessGallery();
                        } else {
                            Snackbar.make(parent, "Permission Denied, Please allow permissions from settings to access gallery.", Snackbar.LENGTH_SHORT).show();

                        }

                    }
                }
                break;
        }
    }

    private void accessGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.add_photo)), PICK_IMAGE);
    }

    /**
     * Returns true only when all three permissions are granted; one missing permission sends the
     * flow through requestPermissionCamera.
     */
    private boolean checkPermissionCameraClick() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CAMERA);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED &&
                result2 == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionGalleryClick() {
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

        return result1 == PackageManager.PERMISSION_GRANTED
                && result2 == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Camera result. The image was written to the file behind fileurl, so data is not read
        // here. The Uri is resolved to a path through FileUtils and compressed. A null from
        // compressImage shows a toast instead of starting the rotate screen.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (fileurl != null) {
                File file = new File(FileUtils.getPath(UserProfileActivity.this, fileurl));
                file = compressImage(file);
                if (file == null) {
                    Toast.makeText(UserProfileActivity.this, "Failed to read picture data!", Toast.LENGTH_SHORT).show();
                } else {
                    Uri newUri = Uri.fromFile(file);
                    Intent intent = new Intent(mContext, ProfileAfterImagePickRotateActivity.class);
                    intent.putExtra("uri", String.valueOf(newUri));
                    ModelManager.getInstance().getCacheManager().setOrgUri(newUri);
                    startActivity(intent);
                }
            }
        }
        // This tests the result code 4, not the request code. It then reads primary_loc from data
        // to set the location label.
        if (resultCode == 4) {
            tv_location.setText(data.getStringExtra("primary_loc"));
        }
        if (resultCode == RESULT_OK) {
            // Branch for REQUEST_CAMERA. It reads the image Uri from data and forwards it to the
            // rotate screen without compression.
            if (requestCode == REQUEST_CAMERA) {

                final Uri photoUri = data.getData();
                Intent intent = new Intent(mContext, ProfileAfterImagePickRotateActivity.class);
                intent.putExtra("uri", String.valueOf(photoUri));
                ModelManager.getInstance().getCacheManager().setOrgUri(photoUri);
                startActivity(intent);

            }
            // Gallery result. When data is null, the whole branch is skipped and no toast is
            // shown.
            if (requestCode == PICK_IMAGE
                    && data != null) {
                // Stays null on any failure, so the rotate screen starts only with a compressed
                // copy.
                Uri finalUri = null;
                try {
                    // CompresssionFileUtil gives a File for the picked Uri, which Compressor can
                    // then read. A thrown IOException lands in the catch below.
                    File actualImage = CompresssionFileUtil.from(UserProfileActivity.this, data.getData());
                    actualImage = compressImage(actualImage);
                    if (actualImage == null) {
                        Toast.makeText(UserProfileActivity.this, "Failed to read picture data!", Toast.LENGTH_SHORT).show();
                    } else {
                        finalUri = Uri.fromFile(actualImage);
                    }
                } catch (IOException e) {
                    // On failure finalUri stays null, and the rotate screen is not started.
                    Toast.makeText(UserProfileActivity.this, "Failed to read picture data!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                if (finalUri != null) {
                    Intent intent = new Intent(mContext, ProfileAfterImagePickRotateActivity.class);
                    intent.putExtra("uri", String.valueOf(finalUri));
                    ModelManager.getInstance().getCacheManager().setOrgUri(finalUri);
                    startActivity(intent);
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns the file Compressor writes with its default settings. It returns null for a null
     * input or when compression throws, and every caller here treats null as a failed read.
     */
    public File compressImage(File actualImage) {
        File compressedImage = null;
        if (actualImage != null) {
            try {
                compressedImage = new Compressor(this).compressToFile(actualImage);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return compressedImage;
    }

    public void takePicture() {
        // A null file means the picture directory could not be created, so the camera is not
        // launched.
        File mediaFile = getOutputMediaFile();
        if (mediaFile == null) {
            Toast.makeText(UserProfileActivity.this, "Failed to read picture data!", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // fileurl keeps the file-scheme Uri so that onActivityResult can resolve a local path
        // after the camera returns.
        fileurl = Uri.fromFile(mediaFile);
        // The camera gets a content Uri for the same file, as a file Uri may not leave the app.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mediaFile));
        // Request code 100 routes the result to the first branch of onActivityResult.
        startActivityForResult(takePictureIntent, 100);
    }

    /**
     * Builds a path in the subfolder sa under the public Pictures directory, without creating the
     * file. The name is IMG_ plus the current time in yyyyMMdd_HHmmss form, so two captures within
     * the same second get the same name.
     */
    private static File getOutputMediaFile() {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.

        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "sa");
        // This location works best if you want the created images to be shared
        // between applications and persist after your app has been uninstalled.

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // A failed mkdirs makes the method return null, which takePicture reports with the
            // read-failure toast.
            if (!mediaStorageDir.mkdirs()) {
                Log.d("CameraDemo", "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());

        // The timestamp uses SimpleDateFormat with the default locale and time zone.
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator
                + "IMG_" + timeStamp + ".jpg");
        return mediaFile;
    }

    /**
     * A user whose is_premium preference reads "1" gets AddLocationsChinaPremiumActivity; everyone
     * else gets ChinaLocationPickerActivity. Both are started with request code 4, and the chosen
     * place is written into tv_location by the result-code-4 branch of onActivityResult.
     */
    private void startAutocomplete() {
        String is_prem = SAPreferences.readString(mContext, "is_premium");
        if (is_prem.equalsIgnoreCase("1")) {
            Intent intent = new Intent(mContext, AddLocationsChinaPremiumActivity.class);
            startActivityForResult(intent, 4);
        } else {
            Intent intent = new Intent(mContext, ChinaLocationPickerActivity.class);
            startActivityForResult(intent, 4);
        }
    }

    /**
     * Splits the cached image list into a new list. Status 0 keeps the private images, and any
     * other value keeps the non-private ones. Order follows the cache list, and an empty cache
     * gives an empty list.
     */
    private ArrayList<CommonImagesModel> returnBasedOnStatus(int status) {
        ArrayList<CommonImagesModel> commonImagesModelArrayList = new ArrayList<>();
        ArrayList<CommonImagesModel> alldataList = ModelManager.getInstance().getCacheManager().getCommonImagesModelArrayList();
        if (status == 0) {
            for (CommonImagesModel commonImagesModel : alldataList) {
                if (commonImagesModel.isPrivate()) {
                    commonImagesModelArrayList.add(commonImagesModel);
                }
            }
        } else {
            for (CommonImagesModel commonImagesModel : alldataList) {
                if (!commonImagesModel.isPrivate()) {
                    commonImagesModelArrayList.add(commonImagesModel);
                }
            }
        }
        return commonImagesModelArrayList;
    }

    /**
     * Attaches the listeners. Every view given this as a click listener is handled in
     * onClick(View), and the four fields given this as a TextWatcher are handled in
     * afterTextChanged.
     */
    private void onClick() {
        ib_edituname.setOnClickListener(this);
        ib_edit_location_age.setOnClickListener(this);
        ib_headline.setOnClickListener(this);
        lay_edit_one.setOnClickListener(this);
        lay_edit_two.setOnClickListener(this);
        lay_edit_three.setOnClickListener(this);
        lay_edit_haircolor.setOnClickListener(this);
        lay_edit_four.setOnClickListener(this);
        lay_edit_five.setOnClickListener(this);
        lay_edit_six.setOnClickListener(this);
        lay_edit_seven.setOnClickListener(this);
        lay_edit_eight.setOnClickListener(this);
        lay_edit_nine.setOnClickListener(this);
        lay_edit_ten.setOnClickListener(this);
        lay_edit_eleven.setOnClickListener(this);
        button_save.setOnClickListener(this);
        tv_age.setOnClickListener(this);
        tv_location.setOnClickListener(this);
        mIbBack.setOnClickListener(this);
        et_uname.addTextChangedListener(this);
        et_headline.addTextChangedListener(this);
        et_uname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The untrimmed text is stored under usernameIPCF. The availability check
                    // receives the trimmed text and is skipped when the input is blank.
                    final String username = et_uname.getEditableText().toString();
                    final String uname = et_uname.getEditableText().toString();
                    SAPreferences.putString(mContext, "usernameIPCF", uname);
                    if (!CommonUtility.isEmpty(username.trim())) {
                        if (CommonUtility.isNetworkAvailable(mContext)) {
                            CommonUtility.showProgressDialog(mContext);
                            userProfileManager.checkUserName(mContext, username.trim());
                        } else {
                            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                        }
                    }
                    // DONE counts as handled even when no check ran. Returning true stops the
                    // editor's default DONE action.
                    handled = true;
                }
                return handled;
            }
        });
        et_headline.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        // Any error while hiding the keyboard is only logged, and the action still
                        // counts as handled.
                        CommonUtility.hideSoftKeyboard(mContext, v);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    handled = true;
                }
                return handled;
            }
        });
        tv_uname.setOnClickListener(this);
        tv_headline.setOnClickListener(this);
        lay_edit_income.setOnClickListener(this);
        lay_edit_net_worth.setOnClickListener(this);
        iv_notdoneyet.setOnClickListener(this);
        et_aboutme.addTextChangedListener(this);
        et_lookingfor.addTextChangedListener(this);
        iv_status_occupation.setOnClickListener(this);
        iv_pendingheadline.setOnClickListener(this);
        iv_pendinguname.setOnClickListener(this);
        tv_lookfor_status.setOnClickListener(this);
        tv_aboutme_status.setOnClickListener(this);
        tv_selectedoccupation.setOnClickListener(this);
        // Save calls setFocusable(false) on both long fields. setFocusableInTouchMode(true) on the
        // next touch makes each field focusable again, and returning false lets normal touch
        // handling place the cursor.
        et_aboutme.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_aboutme.setFocusableInTouchMode(true);
                return false;
            }
        });
        et_lookingfor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_lookingfor.setFocusableInTouchMode(true);
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_button_back:
                onBackPressed();
                break;
            case R.id.button_save:
                // Both long fields lose focusability so their cursor and keyboard go away before
                // saving. The touch listeners restore focusability later.
                et_lookingfor.setFocusable(false);
                et_aboutme.setFocusable(false);
                removeFocus();
                CommonUtility.hideSoftKeyboard(mContext, parent);
                // The body is built before validation. When validation fails, the built body is
                // simply not sent.
                JSONObject inputBody = inputBody();
                String language = Locale.getDefault().toString();
                // Locales whose Locale.toString contains zh_HK, zh_CN or zh_TW use the
                // 15-character minimum for about-me and looking-for. All other locales use 50.
                if (language.contains("zh_HK") || language.contains("zh_CN") || language.contains("zh_TW")) {
                    if (returnValidityChina()) {
                        if (CommonUtility.isNetworkAvailable(mContext)) {
                            CommonUtility.showProgressDialog(mContext);
                            // Sends the user id from the uid preference and the "userProfile" tag.
                            // The progress dialog shown just before stays until onEvent dismisses
                            // it.
                            userProfileManager.saveUserProfileEditedAttributes(mContext, SAPreferences.readString(mContext, "uid"), inputBody, "userProfile");

                        } else {
                            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                        }
                    }
                } else {
                    if (returnValidity()) {
                        if (CommonUtility.isNetworkAvailable(mContext)) {
                            CommonUtility.showProgressDialog(mContext);
                            userProfileManager.saveUserProfileEditedAttributes(mContext, SAPreferences.readString(mContext, "uid"), inputBody, "userProfile");

                        } else {
                            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                        }
                    }
                }
                break;
            case R.id.tv_location:
                startAutocomplete();
                break;
            case R.id.tv_uname:
                // Swaps the underlined label for the edit field, puts the cursor at the end of the
                // text, enables the field, focuses it and forces the keyboard open.
                tv_uname.setVisibility(View.INVISIBLE);
                et_uname.setVisibility(View.VISIBLE);
                ib_edituname.setVisibility(View.VISIBLE);
                iv_pendinguname.setVisibility(View.GONE);
                et_uname.setSelection(et_uname.getEditableText().toString().length());
                et_uname.setEnabled(true);
                et_uname.requestFocus();
                showforceKeyBoard();
                break;
            case R.id.tv_age:
                // At 0 or 1 earlier updates the picker opens. At 2 or more the tap is ignored.
                if (age_updated_count < 2) {
                    DialogFragment newFragment = new DatePickerFragmentTwo();
                    newFragment.show(getSupportFragmentManager(), "datePicker");
                }
                break;
            case R.id.tv_headline:
                tv_headline.setVisibility(View.INVISIBLE);
                et_headline.setVisibility(View.VISIBLE);
                ib_headline.setVisibility(View.VISIBLE);
                iv_pendingheadline.setVisibility(View.GONE);
                et_headline.setSelection(et_headline.getEditableText().toString().length());
                et_headline.setEnabled(true);
                et_headline.requestFocus();
                showforceKeyBoard();
                break;
            case R.id.tv_aboutme_status:
                // The denial reason is shown only when the badge text equals "Content Denied",
                // ignoring case. If the about_me entry is missing, the lookup throws inside the
                // try and the tap is ignored.
                if (tv_aboutme_status.getText().toString().equalsIgnoreCase("Content Denied")) {
                    try {
                        UserProfileCommonModel userProfileCommonModel = ModelManager.getInstance().getCacheManager().getHashMapUserProfileModel()
                                .get("about_me");
                        String reason = userProfileCommonModel.getReason();
                        CommonUtility.showalert(mContext, "Content Denied", "Reason: " + reason);
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.tv_lookfor_status:
                if (tv_lookfor_status.getText().toString().equalsIgnoreCase("Content Denied")) {
                    try {
                        UserProfileCommonModel userProfileCommonModel = ModelManager.getInstance().getCacheManager().getHashMapUserProfileModel()
                                .get("looking_for");
                        String reason = userProfileCommonModel.getReason();
                        CommonUtility.showalert(mContext, "Content Denied", "Reason: " + reason);
                    } catch (Exception e) {
                    }

                }
                break;
            case R.id.lay_edit_one:
                // Each attribute row opens the selection dialog for its key and writes the pick
                // into its label. The key must match a key in the cached attribute map, or the
                // dialog lists nothing for it.
                getOptionListAndShowDialog("gender_preference", tv_set_genderpreference);
                break;
            case R.id.lay_edit_two:
                getOptionListAndShowDialog("budget", tv_selected_lifestyle);
                break;
            case R.id.lay_edit_net_worth:
                getOptionListAndShowDialog("net_worth", tv_selected_net_worth);
                break;
            case R.id.lay_edit_income:
                getOptionListAndShowDialog("income", tv_selected_income);
                break;
            case R.id.lay_edit_three:
                getOptionListAndShowDialog("height", tv_selected_height);
                break;
            case R.id.lay_edit_four:
                getOptionListAndShowDialog("body_type", tv_selected_btype);
                break;
            case R.id.lay_edit_five:
                getOptionListAndShowDialog("ethnicity", tv_selected_ethnicity);
                break;
            case R.id.lay_edit_haircolor:
                getOptionListAndShowDialog("hair_color", tv_selected_haircolor);
                break;
            case R.id.lay_edit_six:
                getOptionListAndShowDialog("education", tv_selected_education);
                break;
            case R.id.iv_status_occupation:
                // The icon's drawable tells pending from denied. Only when its constant state
                // matches R.drawable.denied, as set by checkOccupation, is the reason alert shown.
                if (iv_status_occupation.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.denied).getConstantState())) {
                    try {
                        UserProfileCommonModel userProfileCommonModel = ModelManager.getInstance().getCacheManager().getHashMapUserProfileModel()
                                .get("occupation");
                        String reason = userProfileCommonModel.getReason();
                        CommonUtility.showalert(mContext, "Content Denied", "Reason: " + reason);
                    } catch (Exception e) {
                    }
                }
                break;
            // The occupation label and its row share one action. The edit field is shown, enabled
            // and focused, while the label and status icon are hidden.
            case R.id.tv_selectedoccupation:
            case R.id.lay_edit_seven:
                et_occupation.setVisibility(View.VISIBLE);
                et_occupation.setEnabled(true);
                et_occupation.requestFocus();
                tv_selectedoccupation.setVisibility(View.GONE);
                iv_status_occupation.setVisibility(View.GONE);
                showforceKeyBoard();
                break;
            case R.id.lay_edit_eight:
                getOptionListAndShowDialog("relationship_status", tv_selected_relationship);
                break;
            case R.id.lay_edit_nine:
                getOptionListAndShowDialog("children", tv_selected_children);
                break;
            case R.id.lay_edit_ten:
                getOptionListAndShowDialog("smoking", tv_selected_smokes);
                break;
            case R.id.lay_edit_eleven:
                getOptionListAndShowDialog("drinking", tv_selected_drink);
                break;
            case R.id.ib_edituname:
                // Unlike tapping the label, the edit button leaves the label's visibility as it
                // is. It only moves the cursor to the end, enables the field and forces the
                // keyboard.
                et_uname.setSelection(et_uname.getEditableText().toString().length());
                et_uname.setEnabled(true);
                et_uname.requestFocus();
                showforceKeyBoard();
                break;
            case R.id.iv_pendinguname:
                if (iv_pendinguname.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.denied).getConstantState())) {
                    try {
                        UserProfileCommonModel userProfileCommonModel = ModelManager.getInstance().getCacheManager().getHashMapUserProfileModel()
                                .get("username");
                        String reason = userProfileCommonModel.getReason();
                        CommonUtility.showalert(mContext, "Content Denied", "Reason: " + reason);
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.ib_headline:
                et_headline.setSelection(et_headline.getEditableText().toString().length());
                et_headline.setEnabled(true);
                et_headline.requestFocus();
                showforceKeyBoard();
                break;
            case R.id.iv_pendingheadline:
                if (iv_pendingheadline.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.denied).getConstantState())) {
                    try {
                        UserProfileCommonModel userProfileCommonModel = ModelManager.getInstance().getCacheManager().getHashMapUserProfileModel()
                                .get("heading");
                        String reason = userProfileCommonModel.getReason();
                        CommonUtility.showalert(mContext, "Content Denied", "Reason: " + reason);
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.iv_notdoneyet:
                startActivity(new Intent(mContext, NotDoneYetInstructionsActivity.class));
                break;
        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out. OK dismisses it and then finishes
     * according to tag: "interest" and "seeking" finish after a 300 ms delay with their result
     * codes, and any other tag finishes at once.
     */
    private void showalertForAfterUpdate(String header, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(header).setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if (tag.equalsIgnoreCase("interest")) {
                            finishIfFromInterests();
                        } else if (tag.equalsIgnoreCase("seeking")) {
                            finishIfFromSeeking();
                        } else {
                            finish();
                        }
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showforceKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput toggles the keyboard, so calling it while the keyboard is already
        // showing hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Checks the rules in a fixed order and shows only the first failure in a Snackbar. An empty
     * field always passes, so clearing a field never blocks saving. For example, a 30-character
     * about-me fails the first rule even when the headline is too long as well. Lengths count the
     * untrimmed text in UTF-16 chars.
     */
    private boolean returnValidity() {
        String aboutMe = et_aboutme.getEditableText().toString();
        String lookingFor = et_lookingfor.getEditableText().toString();
        String headline = et_headline.getEditableText().toString();
        String occupation = et_occupation.getEditableText().toString();
        boolean isValidate = true;
        if (!CommonUtility.isEmpty(aboutMe) && aboutMe.length() < 50) {
            isValidate = false;
            CommonUtility.showSnackBar(parent, "About me should be atleast 50 characters.");
        } else if (!CommonUtility.isEmpty(aboutMe) && aboutMe.length() > 4000) {
            isValidate = false;
            CommonUtility.showSnackBar(parent, "About me should not more than 4000 characters.");
        } else if (!CommonUtility.isEmpty(lookingFor) && lookingFor.length() < 50) {
            isValidate = false;
            CommonUtility.showSnackBar(parent, "Looking for should be atleast 50 characters.");
        } else if (!CommonUtility.isEmpty(lookingFor) && lookingFor.length() > 4000) {
            isValidate = false;
            CommonUtility.showSnackBar(parent, "Looking for should not more than 4000 characters.");
        } else if (!CommonUtility.isEmpty(headline) && headline.length() < 4) {
            isValidate = false;
            CommonUtility.showSnackBar(parent, "Headline should be atleast 4 characters.");
        } else if (!CommonUtility.isEmpty(headline) && headline.length() > 50) {
            isValidate = false;
            CommonUtility.showSnackBar(parent, "Headline should not more than 50 characters.");
        } else if (!CommonUtility.isEmpty(occupation) && occupation.length() < 2) {
            isValidate = false;
            CommonUtility.showSnackBar(parent, "Occupation should be atleast 2 characters.");
        } else if (!CommonUtility.isEmpty(occupation) && occupation.length() > 50) {
            isValidate = false;
            CommonUtility.showSnackBar(parent, "Occupation should not more than 50 characters.");
        }
        return isValidate;
    }

    /**
     * Same rules in the same order as returnValidity, except that the about-me and looking-for
     * minimum is 15 characters instead of 50. The headline limits (4 to 50) and occupation limits
     * (2 to 50) are unchanged.
     */
    private boolean returnValidityChina() {
        String aboutMe = et_aboutme.getEditableText().toString();
        String lookingFor = et_lookingfor.getEditableText().toString();
        String headline = et_headline.getEditableText().toString();
        String occupation = et_occupation.getEditableText().toString();
        boolean isValidate = true;
        if (!CommonUtility.isEmpty(aboutMe) && aboutMe.length() < 15) {
            isValidate = false;
            CommonUtility.showSnackBar(parent, "About me should be atleast 15 characters.");
        } else if (!CommonUtility.isEmpty(aboutMe) && aboutMe.length() > 4000) {
            isValidate = false;
            CommonUtility.showSnackBar(parent, "About me should not more than 4000 characters.");
        } else if (!CommonUtility.isEmpty(lookingFor) && lookingFor.length() < 15) {
            isValidate = false;
            CommonUtility.showSnackBar(parent, "Looking for should be atleast 15 characters.");
        } else if (!CommonUtility.isEmpty(lookingFor) && lookingFor.length() > 4000) {
            isValidate = false;
            CommonUtility.showSnackBar(parent, "Looking for should not more than 4000 characters.");
        } else if (!CommonUtility.isEmpty(headline) && headline.length() < 4) {
            isValidate = false;
            CommonUtility.showSnackBar(parent, "Headline should be atleast 4 characters.");
        } else if (!CommonUtility.isEmpty(headline) && headline.length() > 50) {
            isValidate = false;
            CommonUtility.showSnackBar(parent, "Headline should not more than 50 characters.");
        } else if (!CommonUtility.isEmpty(occupation) && occupation.length() < 2) {
            isValidate = false;
            CommonUtility.showSnackBar(parent, "Occupation should be atleast 2 characters.");
        } else if (!CommonUtility.isEmpty(occupation) && occupation.length() > 50) {
            isValidate = false;
            CommonUtility.showSnackBar(parent, "Occupation should not more than 50 characters.");
        }
        return isValidate;
    }

    /**
     * Builds the save request. A text field is added only when it is non-empty and either no
     * snapshot was recorded or it differs from the snapshot, ignoring case; the stored value is
     * trimmed. So an edit that changes only case, such as "john" to "John", is not sent, and
     * clearing a field sends nothing for it.
     */
    private JSONObject inputBody() {
        String language = Locale.getDefault().toString();
        JSONObject inputBody = new JSONObject();
        String username = et_uname.getEditableText().toString();
        String occupation = et_occupation.getEditableText().toString();
        String aboutMe = et_aboutme.getEditableText().toString();
        String lookingFor = et_lookingfor.getEditableText().toString();
        String heading = et_headline.getEditableText().toString();
        try {
            // An empty snapshot means the field had no loaded text, so any non-empty text is sent.
            // The same rule repeats for username, about-me, looking-for and heading below.
            if (!CommonUtility.isEmpty(occupation)) {
                if (occupationInitial.isEmpty()) {
                    inputBody.put("occupation", occupation.trim());
                } else {
                    if (!occupationInitial.equalsIgnoreCase(occupation)) {
                        inputBody.put("occupation", occupation.trim());
                    }
                }
            }
            if (!CommonUtility.isEmpty(username)) {
                if (usernameInitial.isEmpty()) {
                    inputBody.put("username", username.trim());
                } else {
                    if (!usernameInitial.equalsIgnoreCase(username)) {
                        inputBody.put("username", username.trim());
                    }
                }
            }
            if (!CommonUtility.isEmpty(aboutMe)) {
                if (aboutMeInitial.isEmpty()) {
                    inputBody.put("about_me", aboutMe.trim());
                } else {
                    if (!aboutMeInitial.equalsIgnoreCase(aboutMe)) {
                        inputBody.put("about_me", aboutMe.trim());
                    }
                }
            }
            if (!CommonUtility.isEmpty(lookingFor)) {
                if (lookingForInitial.isEmpty()) {
                    inputBody.put("looking_for", lookingFor.trim());
                } else {
                    if (!lookingForInitial.equalsIgnoreCase(lookingFor)) {
                        inputBody.put("looking_for", lookingFor.trim());
                    }
                }
            }
            if (!CommonUtility.isEmpty(heading)) {
                if (headlineInitial.isEmpty()) {
                    inputBody.put("heading", heading.trim());
                } else {
                    if (!headlineInitial.equalsIgnoreCase(heading)) {
                        inputBody.put("heading", heading.trim());
                    }
                }
            }

            // Every save carries a language code chosen from the default locale, using the same
            // three-way mapping as saveLanguageAsperlocale.
            if (language.contains("zh_HK") || language.contains("zh_TW")) {
                inputBody.put("language", "255");
            } else if (language.contains("zh_CN")) {
                inputBody.put("language", "254");
            } else {
                inputBody.put("language", "250");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Every option staged on this screen, including the three birthday parts from the date
        // picker, is added under its key as a string id. Choosing again in the same dialog
        // overwrites the earlier id for that key.
        if (!hashMapLocalOptionSelected.isEmpty()) {
            Iterator<Map.Entry<String, String>> itrLocal = hashMapLocalOptionSelected.entrySet().iterator();
            while (itrLocal.hasNext()) {
                Map.Entry pairLocal = itrLocal.next();
                try {
                    if (pairLocal.getKey().toString().equalsIgnoreCase("gender_preference")) {
                        // "both" is sent as both gender option ids
                        if (pairLocal.getValue().toString().equalsIgnoreCase("both")) {
                            JSONArray arrayPref = new JSONArray();
                            arrayPref.put("248");
                            arrayPref.put("249");
                            inputBody.put("gender_preference", arrayPref);
                        } else {
                            inputBody.put(pairLocal.getKey().toString(), pairLocal.getValue().toString());
                        }
                    } else {
                        inputBody.put(pairLocal.getKey().toString(), pairLocal.getValue().toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return inputBody;
    }

    /**
     * Resets the stored login state before the registration screen opens for event key 40101013:
     * pend_upgrade and is_logged become 0, and the API key and secret are blanked.
     */
    private void clearAllData() {
        //clear all values
        SAPreferences.putInteger(mContext, "pend_upgrade", 0);
        SAPreferences.putInteger(mContext, "is_logged", 0);
        SAPreferences.putString(mContext, "api_key", "");
        SAPreferences.putString(mContext, "api_secret", "");
    }

    @Subscribe
    public void onEvent(EventBean bean) {
        // Runs for every EventBean posted while this activity is registered. It first dismisses
        // the progress dialog whatever the key, so any event, related to a pending request or not,
        // closes the spinner.
        CommonUtility.dismissProgressDialog();
        switch (bean.getKey()) {
            case 3102:
                // Order matters here. updateUi sets the edit fields, and those setText calls fire
                // afterTextChanged, which shows the character counters. The next two lines hide
                // the counters again, and only after that does saveInitialSetData snapshot the
                // loaded text for inputBody.
                setCarousellView();
                setPhotosAdapters();
                updateUi();
                tv_charcount_one.setVisibility(View.GONE);
                tv_charcount_look.setVisibility(View.GONE);
                saveInitialSetData();
                checkProfileAttributeDataAndCall();
                Handler handler = new Handler();
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        saveLanguageAsperlocale();
                    }
                };
                // The language update runs 2000 ms later on this thread's looper, whether or not
                // the screen is still open by then.
                handler.postDelayed(runnable, 2000);
                break;
            case 170:
                tv_hint.setVisibility(View.VISIBLE);
                tv_hint.setText(getString(R.string.good_choice));
                tv_hint.setTextColor(getResources().getColor(R.color.green_uname));
                break;
            case 171:
                tv_hint.setVisibility(View.VISIBLE);
                tv_hint.setText(getString(R.string.oops_choice));
                tv_hint.setTextColor(getResources().getColor(R.color.red_uname));
                break;
            case 3103:
                // Only a response equal to Constants.MUSTEIGHTEEN, ignoring case, is shown word
                // for word, followed by a reload. Every other failure shows the generic
                // failed_update_profile message.
                if (bean.getResponse().equalsIgnoreCase(Constants.MUSTEIGHTEEN)) {
                    CommonUtility.showalert(mContext, "Example App", bean.getResponse());
                    callWebToFetchUserDetails();
                } else {
                    CommonUtility.showSnackBar(parent, getString(R.string.failed_update_profile));
                }
                break;
            case 124:
                // A successful save reloads the profile and shows the confirmation. Its title is
                // the profile_dot string without its last character.
                callWebToFetchUserDetails();
                showalertForAfterUpdate(getString(R.string.profile_dot).substring(0, getString(R.string.profile_dot).length() - 1), getString(R.string.profile_updated_success));
                break;
            case 6756:
                CommonUtility.showalert(mContext, getString(R.string.some_went_wrong), getString(R.string.try_again));
                break;
            case 40101013:
                clearAllData();
                startActivity(new Intent(mContext, RegistrationActivity.class));
                finish();
                break;
            case 103:
                // Key 103 shows the response as the alert title and the tagFragment value as its
                // message.
                CommonUtility.showalert(mContext, bean.getResponse(), bean.getTagFragment());
                break;
            default:
                break;
        }
    }

    /**
     * Must run after updateUi has set the loaded values. If it ran earlier, every snapshot would
     * be "" and inputBody would resend each non-empty field.
     */
    private void saveInitialSetData() {
        usernameInitial = et_uname.getEditableText().toString();
        headlineInitial = et_headline.getEditableText().toString();
        aboutMeInitial = et_aboutme.getEditableText().toString();
        lookingForInitial = et_lookingfor.getEditableText().toString();
        occupationInitial = et_occupation.getEditableText().toString();
    }

    /**
     * Fetches the attribute option lists when the cached map is null, empty, or throws on access.
     * Returns true only when data was already there.
     */
    private boolean checkProfileAttributeDataAndCall() {
        boolean isData;
        try {
            if (ModelManager.getInstance().getCacheManager().getHashMapProfileAttributes() == null) {
                callPAttributes();
                isData = false;
            } else {
                if (ModelManager.getInstance().getCacheManager().getHashMapProfileAttributes().isEmpty()) {
                    callPAttributes();
                    isData = false;
                } else {
                    isData = true;
                }
            }
        } catch (Exception e) {
            callPAttributes();
            isData = false;
        }
        return isData;
    }

    /**
     * Offline it only shows the Snackbar, and no fetch is made.
     */
    private void callPAttributes() {
        IPCFManager ipcfManager = ModelManager.getInstance().getIpcfManager();
        if (CommonUtility.isNetworkAvailable(mContext)) {
            ipcfManager.getUserProfileAttributesData(mContext);
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }

    }

    /**
     * Waits 300 ms, then, if tag is still "seeking", sets result code 6 with an empty Intent and
     * finishes.
     */
    private void finishIfFromSeeking() {
        Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (tag.equalsIgnoreCase("seeking")) {
                    Intent intent = new Intent();
                    setResult(6, intent);
                    finish();
                }
            }
        };
        handler.postDelayed(runnable, 300);

    }

    /**
     * Same 300 ms delay. For tag "interest" it returns result code 3 with updated set to true, as
     * onBackPressed does.
     */
    private void finishIfFromInterests() {
        Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (tag.equalsIgnoreCase("interest")) {
                    Intent intent = new Intent();
                    intent.putExtra("updated", true);
                    setResult(3, intent);
                    finish();
                }
            }
        };
        handler.postDelayed(runnable, 300);

    }

    /**
     * Chooses the header image. A cached image list of exactly two entries shows the placeholder
     * for the sex value without looking at the entries. Otherwise any entry with a real photo id
     * and the default flag supplies its thumbnail, and the last such entry wins. "male", ignoring
     * case, picks the male placeholder; any other value picks the female one.
     */
    private void setCarousellView() {
        HashMap<String, UserProfileCommonModel> hashMap = ModelManager.getInstance().getCacheManager().getHashMapUserProfileModel();
        ArrayList<CommonImagesModel> alldataList = ModelManager.getInstance().getCacheManager().getCommonImagesModelArrayList();
        UserProfileCommonModel userProfileCommonModel = hashMap.get("sex");
        String sex = userProfileCommonModel.getValue();
        String imgUrl = "";
        if (!alldataList.isEmpty()) {
            if (alldataList.size() == 2) {
                carouselView.setVisibility(View.VISIBLE);
                if (sex.equalsIgnoreCase("male")) {
                    carouselView.setImageResource(R.drawable.nophoto_male_new);
                } else {
                    carouselView.setImageResource(R.drawable.nophoto_female_new);
                }
                return;
            } else {
                // The sentinel means no default photo was found yet, so the check after the loop
                // can fall back to the placeholder image.
                imgUrl = "http://empty";
                for (CommonImagesModel commonImagesModel : alldataList) {
                    if (!commonImagesModel.getPhoto_id().equalsIgnoreCase("none")) {
                        if (commonImagesModel.isDefault()) {
                            imgUrl = commonImagesModel.getThumb();
                        }
                    }
                }
            }
        }
        carouselView.setVisibility(View.VISIBLE);
        if (imgUrl.equalsIgnoreCase("http://empty")) {
            if (sex.equalsIgnoreCase("male")) {
                carouselView.setImageResource(R.drawable.nophoto_male_new);
            } else {
                carouselView.setImageResource(R.drawable.nophoto_female_new);
            }
        } else {
            // Glide shows the gender placeholder until the thumbnail has loaded.
            if (sex.equalsIgnoreCase("male")) {
                Glide.with(mContext).load(imgUrl).placeholder(R.drawable.nophoto_male_new).into(carouselView);
            } else {
                Glide.with(mContext).load(imgUrl).placeholder(R.drawable.nophoto_female_new).into(carouselView);
            }
        }
    }

    /**
     * Fills the views from the cached profile map. The five moderation flags and age_updated_count
     * are read first; those keys must exist, and age_updated_count must parse as an integer, or
     * the method throws before any view is set.
     */
    private void updateUi() {
        HashMap<String, UserProfileCommonModel> hashMap = ModelManager.getInstance().getCacheManager().getHashMapUserProfileModel();
        UserProfileCommonModel userProfileCommonModel = hashMap.get("is_approved");
        String approved = userProfileCommonModel.getValue();
        userProfileCommonModel = hashMap.get("is_activated");
        String activated = userProfileCommonModel.getValue();
        userProfileCommonModel = hashMap.get("is_any_attribute_denied_before");
        String is_any_attribute_denied_before = userProfileCommonModel.getValue();
        userProfileCommonModel = hashMap.get("is_profile_sent_to_pas");
        String is_profile_sent_to_pas = userProfileCommonModel.getValue();
        userProfileCommonModel = hashMap.get("profile_percentage");
        String profile_percentage = userProfileCommonModel.getValue();
        userProfileCommonModel = hashMap.get("age_updated_count");
        age_updated_count = Integer.parseInt(userProfileCommonModel.getValue());
        // HashMap iteration order is arbitrary, so each case below touches only the views of its
        // own key. Keys without a case are skipped.
        Iterator<Map.Entry<String, UserProfileCommonModel>> itrGlobal = hashMap.entrySet().iterator();
        while (itrGlobal.hasNext()) {
            Map.Entry pair = itrGlobal.next();
            switch (pair.getKey().toString()) {
                case "username":
                    userProfileCommonModel = hashMap.get("username");
                    String nameU = userProfileCommonModel.getValue();
                    if (!CommonUtility.isEmpty(nameU)) {
                        et_uname.setVisibility(View.VISIBLE);
                        ib_edituname.setVisibility(View.GONE);
                        tv_uname.setText(nameU);
                        setSpan(tv_uname);
                        et_uname.setText(nameU);
                        et_uname.setSelection(nameU.length());
                        // checkUname runs after setText because setText fires afterTextChanged,
                        // which resets the edit button and status icon. Calling it last makes the
                        // moderation status win.
                        checkUname(userProfileCommonModel.getStatus(), userProfileCommonModel.getIs_disallow_post_moderation(), is_any_attribute_denied_before, approved, is_profile_sent_to_pas, profile_percentage, activated);
                    } else {
                        tv_uname.setVisibility(View.INVISIBLE);
                        et_uname.setVisibility(View.VISIBLE);
                        ib_edituname.setVisibility(View.VISIBLE);
                        et_uname.setText("");
                    }
                    break;
                case "heading":
                    userProfileCommonModel = hashMap.get("heading");
                    String name = userProfileCommonModel.getValue();
                    if (!CommonUtility.isEmpty(name)) {
                        tv_headline.setVisibility(View.GONE);
                        et_headline.setVisibility(View.VISIBLE);
                        ib_headline.setVisibility(View.GONE);
                        tv_headline.setText(name);
                        setSpan(tv_headline);
                        et_headline.setText(name);
                        et_headline.setSelection(name.length());
                    } else {
                        tv_headline.setVisibility(View.GONE);
                        et_headline.setVisibility(View.VISIBLE);
                        ib_headline.setVisibility(View.VISIBLE);
                        et_headline.setText("");
                        et_headline.setSelection(et_headline.getEditableText().toString().length());
                    }
                    // Runs for both empty and filled headlines, and comes after setText for the
                    // same reason as checkUname.
                    checkHeading(userProfileCommonModel.getStatus(), userProfileCommonModel.getIs_disallow_post_moderation(), is_any_attribute_denied_before, approved, is_profile_sent_to_pas, profile_percentage, activated);
                    break;
                case "about_me":
                    userProfileCommonModel = hashMap.get("about_me");
                    et_aboutme.setVisibility(View.VISIBLE);
                    // This setText fires afterTextChanged, which validates the text and shows the
                    // counter. onEvent hides the counter again once updateUi returns.
                    et_aboutme.setText(userProfileCommonModel.getValue());
                    et_aboutme.setSelection(et_aboutme.getEditableText().toString().length());
                    checkAboutMe(userProfileCommonModel.getStatus(), userProfileCommonModel.getIs_disallow_post_moderation(), is_any_attribute_denied_before, approved, is_profile_sent_to_pas, profile_percentage, activated);
                    break;
                case "location":
                    userProfileCommonModel = hashMap.get("location");
                    tv_location.setText(userProfileCommonModel.getValue().trim());
                    break;
                case "looking_for":
                    userProfileCommonModel = hashMap.get("looking_for");
                    et_lookingfor.setVisibility(View.VISIBLE);
                    et_lookingfor.setText(userProfileCommonModel.getValue());
                    et_lookingfor.setSelection(et_lookingfor.getEditableText().toString().length());
                    checkLookingFor(userProfileCommonModel.getStatus(), userProfileCommonModel.getIs_disallow_post_moderation(), is_any_attribute_denied_before, approved, is_profile_sent_to_pas, profile_percentage, activated);
                    break;
                case "age":
                    try {
                        userProfileCommonModel = hashMap.get("age");
                        // An age of "0" shows the msg_rest_age text instead of a number. Any
                        // exception in this case leaves the age label as it was.
                        if (userProfileCommonModel.getValue().equalsIgnoreCase("0")) {
                            tv_age.setText(getString(R.string.msg_rest_age));
                            tv_age.setIncludeFontPadding(false);
                        } else {
                            tv_age.setText(userProfileCommonModel.getValue().trim());
                            tv_age.setIncludeFontPadding(false);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case "net_worth":
                    try {
                        userProfileCommonModel = hashMap.get("net_worth");
                        // The server value is converted to the label for the preferred currency. A
                        // failure anywhere in the lookup is swallowed, and the old label stays.
                        String cur = SAPreferences.readString(mContext, "currency");
                        String nw = getShowNetWorthValue(cur, userProfileCommonModel.getValue());
                        tv_selected_net_worth.setText(nw);
                        setSpan(tv_selected_net_worth);
                    } catch (Exception e) {
                    }
                    break;
                case "income":
                    try {
                        userProfileCommonModel = hashMap.get("income");
                        String cur = SAPreferences.readString(mContext, "currency");
                        String nw = getShowIncomeValue(cur, userProfileCommonModel.getValue());
                        tv_selected_income.setText(nw);
                        setSpan(tv_selected_income);
                    } catch (Exception e) {
                    }
                    break;
                case "occupation":
                    // Occupation starts in label mode. The label shows the value, and the edit
                    // field holds the same text but stays hidden until the row or label is tapped.
                    tv_selectedoccupation.setVisibility(View.VISIBLE);
                    et_occupation.setVisibility(View.GONE);
                    userProfileCommonModel = hashMap.get("occupation");
                    et_occupation.setText(userProfileCommonModel.getValue());
                    tv_selectedoccupation.setText(userProfileCommonModel.getValue());
                    setSpan(tv_selectedoccupation);
                    et_occupation.setSelection(et_occupation.getEditableText().toString().length());
                    checkOccupation(userProfileCommonModel.getStatus(), userProfileCommonModel.getIs_disallow_post_moderation(), is_any_attribute_denied_before, approved, is_profile_sent_to_pas, profile_percentage, activated);
                    break;
                case "budget":
                    userProfileCommonModel = hashMap.get("budget");
                    tv_selected_lifestyle.setText(userProfileCommonModel.getValue());
                    setSpan(tv_selected_lifestyle);
                    break;
                case "children":
                    userProfileCommonModel = hashMap.get("children");
                    tv_selected_children.setText(userProfileCommonModel.getValue());
                    setSpan(tv_selected_children);
                    break;
                case "relationship_status":
                    userProfileCommonModel = hashMap.get("relationship_status");
                    tv_selected_relationship.setText(userProfileCommonModel.getValue());
                    setSpan(tv_selected_relationship);
                    break;
                case "drinking":
                    userProfileCommonModel = hashMap.get("drinking");
                    tv_selected_drink.setText(userProfileCommonModel.getValue());
                    setSpan(tv_selected_drink);
                    break;
                case "smoking":
                    userProfileCommonModel = hashMap.get("smoking");
                    tv_selected_smokes.setText(userProfileCommonModel.getValue());
                    setSpan(tv_selected_smokes);
                    break;
                case "education":
                    userProfileCommonModel = hashMap.get("education");
                    tv_selected_education.setText(userProfileCommonModel.getValue());
                    setSpan(tv_selected_education);
                    break;
                case "hair_color":
                    userProfileCommonModel = hashMap.get("hair_color");
                    tv_selected_haircolor.setText(userProfileCommonModel.getValue());
                    setSpan(tv_selected_haircolor);
                    break;
                case "ethnicity":
                    userProfileCommonModel = hashMap.get("ethnicity");
                    tv_selected_ethnicity.setText(userProfileCommonModel.getValue());
                    setSpan(tv_selected_ethnicity);
                    break;
                case "body_type":
                    userProfileCommonModel = hashMap.get("body_type");
                    tv_selected_btype.setText(userProfileCommonModel.getValue());
                    setSpan(tv_selected_btype);
                    break;
                case "gender_preference":
                    userProfileCommonModel = hashMap.get("gender_preference");
                    String value = userProfileCommonModel.getValue();
                    // Upper-cases only the first character; for example, "women" becomes "Women".
                    value = value.substring(0, 1).toUpperCase() + value.substring(1);
                    tv_set_genderpreference.setText(value);
                    setSpan(tv_set_genderpreference);
                    break;
                case "height":
                    userProfileCommonModel = hashMap.get("height");
                    String valueH = userProfileCommonModel.getValue();
                    // An empty height leaves the label unchanged. Otherwise two spaces and the cm
                    // suffix from getCms are appended, so a value V with suffix " (N cm)" shows as
                    // "V   (N cm)", and with an empty suffix just "V  ".
                    if (!valueH.isEmpty()) {
                        String cms = getCms(valueH);
                        valueH = valueH + "  " + cms;
                        tv_selected_height.setText(valueH);
                        setSpan(tv_selected_height);
                    }
                    break;
                case "isNotDoneYet":
                    userProfileCommonModel = hashMap.get("isNotDoneYet");
                    // Only "1" shows the banner with the content_not_approved text. Tapping the
                    // banner opens the instructions screen.
                    if (userProfileCommonModel.getValue().equalsIgnoreCase("1")) {
                        tv_content_denied_show.setText(getString(R.string.content_not_approved));
                        iv_notdoneyet.setVisibility(View.VISIBLE);
                    } else {
                        iv_notdoneyet.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Maps a server value to a display label by position. The value's index in
     * AttributesUtilities.netWorthBackend(), compared ignoring case, selects the entry at the same
     * index in the list for the currency. For example, a value at index 3 with currency EUR
     * returns networthEUR().get(3). An empty value returns "".
     */
    private String getShowNetWorthValue(String cur, String valueFromBE) {
        String value = "";
        int position = -1;
        if (!valueFromBE.isEmpty()) {
            ArrayList<String> valueBEList = AttributesUtilities.netWorthBackend();
            for (int i = 0; i < valueBEList.size(); i++) {
                if (valueFromBE.equalsIgnoreCase(valueBEList.get(i))) {
                    position = i;
                    break;
                }
            }
        } else {
            return value;
        }
        // GBP, EUR, CNY, TWD and HKD have their own lists; every other currency code uses the US
        // list.
        switch (cur) {
            case "GBP":
                value = AttributesUtilities.networthGBP().get(position);
                break;
            case "EUR":
                value = AttributesUtilities.networthEUR().get(position);
                break;
            case "CNY":
                value = AttributesUtilities.networthCNY().get(position);
                break;
            case "TWD":
                value = AttributesUtilities.networthTWD().get(position);
                break;
            case "HKD":
                value = AttributesUtilities.networthHKD().get(position);
                break;
            default:
                value = AttributesUtilities.networthUS().get(position);
                break;
        }
        return value;
    }

    /**
     * Same position mapping as getShowNetWorthValue, using AttributesUtilities.incomeBackend() and
     * the income lists.
     */
    private String getShowIncomeValue(String cur, String valueFromBE) {
        String value = "";
        int position = -1;
        if (!valueFromBE.isEmpty()) {
            ArrayList<String> valueBEList = AttributesUtilities.incomeBackend();
            for (int i = 0; i < valueBEList.size(); i++) {
                if (valueFromBE.equalsIgnoreCase(valueBEList.get(i))) {
                    position = i;
                    break;
                }
            }
        } else {
            return value;
        }
        switch (cur) {
            case "GBP":
                value = AttributesUtilities.incomeGBP().get(position);
                break;
            case "EUR":
                value = AttributesUtilities.incomeEUR().get(position);
                break;
            case "CNY":
                value = AttributesUtilities.incomeCNY().get(position);
                break;
            case "TWD":
                value = AttributesUtilities.incomeTWD().get(position);
                break;
            case "HKD":
                value = AttributesUtilities.incomeHKD().get(position);
                break;
            default:
                value = AttributesUtilities.incomeUS().get(position);
                break;
        }
        return value;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop. Events posted while the screen is
        // stopped, or before the first onStart, do not reach this instance.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // The static views may already have been replaced by a newer instance of this activity.
        // They are cleared only when parent still points at this instance's view, so an old
        // instance being destroyed does not wipe the new one's references.
        if (parent == findViewById(R.id.parent)) {
            parent = null;
            tv_age = null;
            lay_sectionthree = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back from the interest flow returns result code 3 with updated set to true, even when
        // nothing was saved. Every other caller just finishes.
        if (tag.equalsIgnoreCase("interest")) {
            Intent intent = new Intent();
            intent.putExtra("updated", true);
            setResult(3, intent);
            finish();
        } else {
            finish();
        }
    }

    private void setForStatusBar() {
        // From API 21 the window draws the status bar background, which is set to white. Older
        // versions make the bar transparent through StatusBarUtil.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        } else {
            StatusBarUtil.setTransparent(UserProfileActivity.this);
        }
    }

    /**
     * Replaces the text with an underlined copy of itself. Only the plain string is kept, so any
     * earlier spans are dropped. LinkMovementMethod is set on the view as well.
     */
    private void setSpan(TextView textView) {
        SpannableString s3 = new SpannableString(textView.getText().toString());
        s3.setSpan(new UnderlineSpan(), 0, s3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(s3);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * EditText overload with the same body. Java picks it for EditText arguments because it is the
     * more specific type.
     */
    private void setSpan(EditText textView) {
        SpannableString s3 = new SpannableString(textView.getText().toString());
        s3.setSpan(new UnderlineSpan(), 0, s3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(s3);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        callWebToFetchUserDetails();
    }

    /**
     * Opens a list dialog for one attribute. getListChina supplies the list for zh_HK, zh_CN and
     * zh_TW locales and getList for all others, and the list is kept in optionsBeanArrayList for
     * the click listener. A pick writes the value, first letter capitalized and underlined, into
     * tvSelected, and stages key to option id in hashMapLocalOptionSelected for inputBody.
     */
    private void getOptionListAndShowDialog(String key, TextView tvSelected) {
        removeFocus();

        String language = Locale.getDefault().toString();
        if (language.contains("zh_HK") || language.contains("zh_CN") || language.contains("zh_TW")) {
            optionsBeanArrayList = getListChina(key);
        } else {
            optionsBeanArrayList = getList(key);
        }
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_selection_userprofile);
        TextView tv_topheading = dialog.findViewById(R.id.tv_topheading);
        tv_topheading.setText(getString(R.string.select_option));
        CommonUtility.setFont(tv_topheading, "SourceSansPro-Regular.otf", mContext);
        ListView lv_selectionchoice = dialog.findViewById(R.id.lv_selectionchoice);
        lv_selectionchoice.setAdapter(new SelectionAdapter(mContext, optionsBeanArrayList));
        lv_selectionchoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.setSelected(true);
                dialog.dismiss();
                String idSelected = optionsBeanArrayList.get(position).getId();
                String selectedValue = optionsBeanArrayList.get(position).getValue();
                selectedValue = selectedValue.substring(0, 1).toUpperCase() + selectedValue.substring(1);
                tvSelected.setText(selectedValue);
                setSpan(tvSelected);
                hashMapLocalOptionSelected.put(key, idSelected);
            }
        });
        dialog.show();
    }

    /**
     * Builds the option list for Chinese locales. net_worth, income and height come from the
     * cached attribute map and are relabelled as in getList. Every other key comes from the
     * traditional or simplified table of LanguageConvertAttriManager, chosen by locale, and only
     * that branch appends the "both" gender option.
     */
    private ArrayList<SelectOptionsBean> getListChina(String key) {
        ArrayList<SelectOptionsBean> optionsBeanArrayList = new ArrayList<>();
        if (key.equalsIgnoreCase("net_worth") || key.equalsIgnoreCase("income") || key.equalsIgnoreCase("height")) {
            HashMap<String, ArrayList<SelectOptionsBean>> stringArrayListHashMap = ModelManager.getInstance().getCacheManager().getHashMapProfileAttributes();
            Iterator<Map.Entry<String, ArrayList<SelectOptionsBean>>> itrLocal = stringArrayListHashMap.entrySet().iterator();
            while (itrLocal.hasNext()) {
                Map.Entry pairLocal = itrLocal.next();
                if (pairLocal.getKey().toString().equalsIgnoreCase(key)) {
                    optionsBeanArrayList.addAll((ArrayList<SelectOptionsBean>) pairLocal.getValue());
                }
            }
            // Entries whose value is "0" are dropped, and the rest take their label from the
            // currency list at index i - 1. The labels line up when the "0" entry comes first: raw
            // values "0", A, B give A the currency label at position 0 and B the one at position
            // 1. A failed lookup leaves that entry's value unset.
            if (key.equalsIgnoreCase("net_worth")) {
                ArrayList<SelectOptionsBean> selectOptionsBeenNW = new ArrayList<SelectOptionsBean>();
                for (int i = 0; i < optionsBeanArrayList.size(); i++) {
                    if (!optionsBeanArrayList.get(i).getValue().toLowerCase().equalsIgnoreCase("0")) {
                        SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                        selectOptionsBean.setId(optionsBeanArrayList.get(i).getId());
                        try {
                            selectOptionsBean.setValue(returnValueNetWorthAsPerCurrency(i - 1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        selectOptionsBeenNW.add(selectOptionsBean);
                    }
                }
                return selectOptionsBeenNW;
            } else if (key.equalsIgnoreCase("income")) {
                ArrayList<SelectOptionsBean> selectOptionsIncome = new ArrayList<SelectOptionsBean>();
                for (int i = 0; i < optionsBeanArrayList.size(); i++) {
                    if (!optionsBeanArrayList.get(i).getValue().toLowerCase().equalsIgnoreCase("0")) {
                        SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                        selectOptionsBean.setId(optionsBeanArrayList.get(i).getId());
                        try {
                            selectOptionsBean.setValue(returnValueIncomeAsPerCurrency(i - 1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        selectOptionsIncome.add(selectOptionsBean);
                    }
                }
                return selectOptionsIncome;
            } else if (key.equalsIgnoreCase("height")) {
                ArrayList<SelectOptionsBean> selectOptionsBeenHeight = new ArrayList<>();
                // Each height label gets the cm figure at the same index i from
                // Constants.makeCmArrayList. Only "other", ignoring case, keeps its text
                // unchanged.
                ArrayList<String> localCms = Constants.makeCmArrayList();
                for (int i = 0; i < optionsBeanArrayList.size(); i++) {
                    if (optionsBeanArrayList.get(i).getValue().toLowerCase().equalsIgnoreCase("other")) {
                        SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                        selectOptionsBean.setId(optionsBeanArrayList.get(i).getId());
                        selectOptionsBean.setValue(optionsBeanArrayList.get(i).getValue());
                        selectOptionsBeenHeight.add(selectOptionsBean);
                    } else {
                        SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                        selectOptionsBean.setId(optionsBeanArrayList.get(i).getId());
                        selectOptionsBean.setValue(optionsBeanArrayList.get(i).getValue() + "   (" + localCms.get(i) + " " + getString(R.string.cm) + ")");
                        selectOptionsBeenHeight.add(selectOptionsBean);
                    }
                }
                return selectOptionsBeenHeight;
            }
            return optionsBeanArrayList;
        } else {
            HashMap<String, ArrayList<SelectOptionsBean>> stringArrayListHashMap = null;
            String language = Locale.getDefault().toString();
            // getOptionListAndShowDialog calls this method only for the three Chinese locales, so
            // one of these two branches always assigns the map.
            if (language.contains("zh_HK") || language.contains("zh_TW")) {
                stringArrayListHashMap = ModelManager.getInstance().getLanguageConvertAttriManager().makeTraddata();
            } else if (language.contains("zh_CN")) {
                stringArrayListHashMap = ModelManager.getInstance().getLanguageConvertAttriManager().makeSimplifieddata();
            }
            Iterator<Map.Entry<String, ArrayList<SelectOptionsBean>>> itrLocal = stringArrayListHashMap.entrySet().iterator();
            while (itrLocal.hasNext()) {
                Map.Entry pairLocal = itrLocal.next();
                if (pairLocal.getKey().toString().equalsIgnoreCase(key)) {
                    optionsBeanArrayList.addAll((ArrayList<SelectOptionsBean>) pairLocal.getValue());
                }
            }
            if (key.equalsIgnoreCase("gender_preference")) {
                SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                selectOptionsBean.setValue(getString(R.string.both));
                selectOptionsBean.setId("both");
                optionsBeanArrayList.add(selectOptionsBean);
            }

            return optionsBeanArrayList;
        }
    }

    /**
     * Sends only the language code for the current locale through IPCFManager with the tag
     * "language". Offline it does nothing and shows no message. onEvent schedules it 2000 ms after
     * each profile load.
     */
    private void saveLanguageAsperlocale() {
        IPCFManager ipcfManager = ModelManager.getInstance().getIpcfManager();
        String language = Locale.getDefault().toString();
        if (CommonUtility.isNetworkAvailable(mContext)) {
            JSONObject inputBody = new JSONObject();
            try {
                if (language.contains("zh_HK") || language.contains("zh_TW")) {
                    inputBody.put("language", "255");
                } else if (language.contains("zh_CN")) {
                    inputBody.put("language", "254");
                } else {
                    inputBody.put("language", "250");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ipcfManager.saveIPCFPostToServer(mContext, inputBody, "language");
        }
    }

    /**
     * A null cache map is treated as empty, so the dialog then lists nothing except the "both"
     * entry for gender_preference. Entries for the key are copied, not shared. net_worth, income
     * and height are then rebuilt with currency or cm labels, and other keys are returned as
     * copied.
     */
    private ArrayList<SelectOptionsBean> getList(String key) {
        ArrayList<SelectOptionsBean> optionsBeanArrayList = new ArrayList<>();
        HashMap<String, ArrayList<SelectOptionsBean>> stringArrayListHashMap = ModelManager.getInstance().getCacheManager().getHashMapProfileAttributes();
        if (stringArrayListHashMap == null) {
            stringArrayListHashMap = new HashMap<>();
        }
        Iterator<Map.Entry<String, ArrayList<SelectOptionsBean>>> itrLocal = stringArrayListHashMap.entrySet().iterator();
        while (itrLocal.hasNext()) {
            Map.Entry pairLocal = itrLocal.next();
            if (pairLocal.getKey().toString().equalsIgnoreCase(key)) {
                optionsBeanArrayList.addAll((ArrayList<SelectOptionsBean>) pairLocal.getValue());
            }
        }
        // The id "both" is not a server option id. inputBody replaces it with an array of the two
        // gender option ids.
        if (key.equalsIgnoreCase("gender_preference")) {
            SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
            selectOptionsBean.setValue(getString(R.string.both));
            selectOptionsBean.setId("both");
            optionsBeanArrayList.add(selectOptionsBean);
        }

        if (key.equalsIgnoreCase("net_worth")) {
            ArrayList<SelectOptionsBean> selectOptionsBeenNW = new ArrayList<SelectOptionsBean>();
            for (int i = 0; i < optionsBeanArrayList.size(); i++) {
                if (!optionsBeanArrayList.get(i).getValue().toLowerCase().equalsIgnoreCase("0")) {
                    SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                    selectOptionsBean.setId(optionsBeanArrayList.get(i).getId());
                    try {
                        selectOptionsBean.setValue(returnValueNetWorthAsPerCurrency(i - 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    selectOptionsBeenNW.add(selectOptionsBean);
                }
            }
            return selectOptionsBeenNW;
        } else if (key.equalsIgnoreCase("income")) {
            ArrayList<SelectOptionsBean> selectOptionsIncome = new ArrayList<SelectOptionsBean>();
            for (int i = 0; i < optionsBeanArrayList.size(); i++) {
                if (!optionsBeanArrayList.get(i).getValue().toLowerCase().equalsIgnoreCase("0")) {
                    SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                    selectOptionsBean.setId(optionsBeanArrayList.get(i).getId());
                    try {
                        selectOptionsBean.setValue(returnValueIncomeAsPerCurrency(i - 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    selectOptionsIncome.add(selectOptionsBean);
                }
            }
            return selectOptionsIncome;
        } else if (key.equalsIgnoreCase("height")) {
            ArrayList<SelectOptionsBean> selectOptionsBeenHeight = new ArrayList<>();
            ArrayList<String> localCms = Constants.makeCmArrayList();
            for (int i = 0; i < optionsBeanArrayList.size(); i++) {
                if (optionsBeanArrayList.get(i).getValue().toLowerCase().equalsIgnoreCase("other")) {
                    SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                    selectOptionsBean.setId(optionsBeanArrayList.get(i).getId());
                    selectOptionsBean.setValue(optionsBeanArrayList.get(i).getValue());
                    selectOptionsBeenHeight.add(selectOptionsBean);
                } else {
                    SelectOptionsBean selectOptionsBean = new SelectOptionsBean();
                    selectOptionsBean.setId(optionsBeanArrayList.get(i).getId());
                    selectOptionsBean.setValue(optionsBeanArrayList.get(i).getValue() + "   (" + localCms.get(i) + " " + getString(R.string.cm) + ")");
                    selectOptionsBeenHeight.add(selectOptionsBean);
                }
            }
            return selectOptionsBeenHeight;
        } else {
            return optionsBeanArrayList;
        }
    }

    /**
     * Returns the label at position in the list for the stored currency preference. GBP, EUR, CNY,
     * TWD and HKD have their own lists, and anything else uses the US list. A position outside the
     * list throws, which the callers in getList and getListChina catch.
     */
    private String returnValueNetWorthAsPerCurrency(int position) {
        String value;
        String cur = SAPreferences.readString(mContext, "currency");
        switch (cur) {
            case "GBP":
                value = AttributesUtilities.networthGBP().get(position);
                break;
            case "EUR":
                value = AttributesUtilities.networthEUR().get(position);
                break;
            case "CNY":
                value = AttributesUtilities.networthCNY().get(position);
                break;
            case "TWD":
                value = AttributesUtilities.networthTWD().get(position);
                break;
            case "HKD":
                value = AttributesUtilities.networthHKD().get(position);
                break;
            default:
                value = AttributesUtilities.networthUS().get(position);
                break;
        }
        return value;
    }

    /**
     * Income counterpart of returnValueNetWorthAsPerCurrency, with the same choice of list by
     * currency.
     */
    private String returnValueIncomeAsPerCurrency(int position) {
        String value;
        String cur = SAPreferences.readString(mContext, "currency");
        switch (cur) {
            case "GBP":
                value = AttributesUtilities.incomeGBP().get(position);
                break;
            case "EUR":
                value = AttributesUtilities.incomeEUR().get(position);
                break;
            case "CNY":
                value = AttributesUtilities.incomeCNY().get(position);
                break;
            case "TWD":
                value = AttributesUtilities.incomeTWD().get(position);
                break;
            case "HKD":
                value = AttributesUtilities.incomeHKD().get(position);
                break;
            default:
                value = AttributesUtilities.incomeUS().get(position);
                break;
        }
        return value;
    }

    /**
     * Formats a raw US dollar amount by its digit count. "0" gives "", and "100000001" gives "More
     * than US$ 100 million". Six digits such as "250000" give "US$ 250,000"; seven such as
     * "5000000" give "US$ 5 million"; eight such as "50000000" give "US$ 50 million". Any other
     * length puts its first three digits before "million".
     */
    private String getShowName(String value) {
        String name = "";
        if (!value.equalsIgnoreCase("0")) {
            if (value.equalsIgnoreCase("100000001")) {
                name = "More than US$ 100 million";
            } else if (value.length() == 6) {
                String x = value;
                x = x.substring(0, 3) + "," + x.substring(3, x.length());
                name = "US$ " + x;
            } else if (value.length() == 7) {
                String s = value;
                name = "US$ " + s.substring(0, 1) + " million";
            } else if (value.length() == 8) {
                String s = value;
                name = "US$ " + s.substring(0, 2) + " million";
            } else {
                String s = value;
                name = "US$ " + s.substring(0, 3) + " million";
            }
        }
        return name;
    }

    /**
     * Income formatting by digit count. "0" gives "", and "1000001" gives "More than US$ 1
     * million". Seven digits such as "2000000" give "US$ 2 million", and five such as "50000" give
     * "US$ 50,000". Other lengths get a comma after the third digit, so "150000" gives "US$
     * 150,000".
     */
    private String getShowNameIncome(String value) {
        String name = "";
        if (!value.equalsIgnoreCase("0")) {
            if (value.equalsIgnoreCase("1000001")) {
                name = "More than US$ 1 million";
            } else if (value.length() == 7) {
                String s = value;
                name = "US$ " + s.substring(0, 1) + " million";
            } else if (value.length() == 5) {
                String s = value;
                s = s.substring(0, 2) + "," + s.substring(2, s.length());
                name = "US$ " + s;
            } else {
                String s = value;
                s = s.substring(0, 3) + "," + s.substring(3, s.length());
                name = "US$ " + s;
            }
        }
        return name;
    }

    /**
     * Not needed here; all the work happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * One watcher serves four fields. The source is found by comparing each field's Editable with
     * s. Programmatic setText calls reach here too.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String resultString = s.toString();
        // The identity check with == works because getText returns the field's own Editable
        // instance, the same object passed in as s.
        if (et_uname.getText() == s) {
            if (resultString.trim().length() > 0) {
                // The trimmed username is copied into the cache manager on every change, and blank
                // input stores "".
                ModelManager.getInstance().getCacheManager().setUsername(resultString.trim());
            } else {
                ModelManager.getInstance().getCacheManager().setUsername("");
            }
            // Any edit hides the hint left by the previous availability check and shows the edit
            // button in place of the status icon.
            tv_hint.setVisibility(View.GONE);
            ib_edituname.setVisibility(View.VISIBLE);
            iv_pendinguname.setVisibility(View.GONE);
        } else if (et_aboutme.getText() == s) {
            String language = Locale.getDefault().toString();
            if (language.contains("zh_HK") || language.contains("zh_CN") || language.contains("zh_TW")) {
                showErrorBelowChina(1, resultString);
            } else {
                showErrorBelow(1, resultString);
            }
            tv_charcount_one.setVisibility(View.VISIBLE);
            // The counter counts untrimmed characters; for example, 120 characters shows "120/4000
            // " followed by the characters string.
            tv_charcount_one.setText(resultString.length() + "/4000 " + getString(R.string.characters));
        } else if (et_lookingfor.getText() == s) {
            String language = Locale.getDefault().toString();
            if (language.contains("zh_HK") || language.contains("zh_CN") || language.contains("zh_TW")) {
                showErrorBelowChina(2, resultString);
            } else {
                showErrorBelow(2, resultString);
            }
            tv_charcount_look.setVisibility(View.VISIBLE);
            tv_charcount_look.setText(resultString.length() + "/4000 " + getString(R.string.characters));
        } else if (et_headline.getText() == s) {
            iv_pendingheadline.setVisibility(View.GONE);
            ib_headline.setVisibility(View.VISIBLE);
        }

    }

    /**
     * pos 1 is about-me and pos 2 is looking-for. Empty text hides the error and makes the divider
     * invisible. Under 50 or over 4000 characters shows the matching error with the divider
     * visible. A valid length hides only the error text and leaves the divider as it was.
     */
    private void showErrorBelow(int pos, String input) {
        switch (pos) {
            case 1:
                if (input.length() == 0) {
                    view_abtme.setVisibility(View.INVISIBLE);
                    tv_abtme_error.setVisibility(View.GONE);
                    tv_abtme_error.setText(getString(R.string.empty_field));
                } else if (input.length() < 50) {
                    view_abtme.setVisibility(View.VISIBLE);
                    tv_abtme_error.setVisibility(View.VISIBLE);
                    tv_abtme_error.setText(getString(R.string.error_min_looking));
                } else if (input.length() > 4000) {
                    view_abtme.setVisibility(View.VISIBLE);
                    tv_abtme_error.setVisibility(View.VISIBLE);
                    tv_abtme_error.setText(getString(R.string.error_max_looking));
                } else {
                    tv_abtme_error.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (input.length() == 0) {
                    view_lookfor.setVisibility(View.INVISIBLE);
                    tv_lookfor_error.setVisibility(View.GONE);
                    tv_lookfor_error.setText(getString(R.string.empty_field));
                } else if (input.length() < 50) {
                    view_lookfor.setVisibility(View.VISIBLE);
                    tv_lookfor_error.setVisibility(View.VISIBLE);
                    tv_lookfor_error.setText(getString(R.string.error_min_looking));
                } else if (input.length() > 4000) {
                    view_lookfor.setVisibility(View.VISIBLE);
                    tv_lookfor_error.setVisibility(View.VISIBLE);
                    tv_lookfor_error.setText(getString(R.string.error_max_looking));
                } else {
                    tv_lookfor_error.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Same as showErrorBelow, but with a 15-character minimum and the error_min_looking_china
     * message.
     */
    private void showErrorBelowChina(int pos, String input) {
        switch (pos) {
            case 1:
                if (input.length() == 0) {
                    view_abtme.setVisibility(View.INVISIBLE);
                    tv_abtme_error.setVisibility(View.GONE);
                    tv_abtme_error.setText(getString(R.string.empty_field));
                } else if (input.length() < 15) {
                    view_abtme.setVisibility(View.VISIBLE);
                    tv_abtme_error.setVisibility(View.VISIBLE);
                    tv_abtme_error.setText(getString(R.string.error_min_looking_china));
                } else if (input.length() > 4000) {
                    view_abtme.setVisibility(View.VISIBLE);
                    tv_abtme_error.setVisibility(View.VISIBLE);
                    tv_abtme_error.setText(getString(R.string.error_max_looking));
                } else {
                    tv_abtme_error.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (input.length() == 0) {
                    view_lookfor.setVisibility(View.INVISIBLE);
                    tv_lookfor_error.setVisibility(View.GONE);
                    tv_lookfor_error.setText(getString(R.string.empty_field));
                } else if (input.length() < 15) {
                    view_lookfor.setVisibility(View.VISIBLE);
                    tv_lookfor_error.setVisibility(View.VISIBLE);
                    tv_lookfor_error.setText(getString(R.string.error_min_looking_china));
                } else if (input.length() > 4000) {
                    view_lookfor.setVisibility(View.VISIBLE);
                    tv_lookfor_error.setVisibility(View.VISIBLE);
                    tv_lookfor_error.setText(getString(R.string.error_max_looking));
                } else {
                    tv_lookfor_error.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * A static nested class has no outer instance, which the fragment framework needs in order to
     * re-create it. It therefore reaches the activity only through the static parent, tv_age and
     * hashMapLocalOptionSelected.
     */
    public static class DatePickerFragmentTwo extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, this, year, month, day);
            // Latest selectable birth date
            Calendar cal = Calendar.getInstance();
            // The latest selectable date is 18 years before today.
            cal.add(Calendar.YEAR, -18);
            long eighteenYearsAgo = cal.getTimeInMillis();
            datePickerDialog.getDatePicker().setMaxDate(eighteenYearsAgo);
            return datePickerDialog;
        }

        /**
         * month is zero-based, so it indexes Constants.MONTHS directly. Each birthday part is
         * converted to its option id through getOrgId and staged for the next save. The age label
         * shows the year difference from getDiffYears, and nothing is sent until Save is tapped.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            String monthName = Constants.MONTHS[month];
            hashMapLocalOptionSelected.put("birthday_day", getOrgId("birthday_day", String.valueOf(day)));
            hashMapLocalOptionSelected.put("birthday_month", getOrgId("birthday_month", monthName));
            hashMapLocalOptionSelected.put("birthday_year", getOrgId("birthday_year", String.valueOf(year)));
            CommonUtility.hideSoftKeyboard(getActivity(), parent);
            tv_age.setText(String.valueOf(CommonUtility.getDiffYears(new GregorianCalendar(year, month, day).getTime())));
        }
    }


    /**
     * Finds the option id for a display value within one attribute list, comparing values ignoring
     * case. When no entry matches, the input string itself is returned. For example, name
     * "birthday_day" and s "7" returns the id of the option whose value is "7".
     */
    private static String getOrgId(String name, String s) {
        HashMap<String, ArrayList<SelectOptionsBean>> hashMap = ModelManager.getInstance().getCacheManager().getHashMapProfileAttributes();
        Iterator<Map.Entry<String, ArrayList<SelectOptionsBean>>> itrGlobal = hashMap.entrySet().iterator();
        while (itrGlobal.hasNext()) {
            Map.Entry pair = itrGlobal.next();
            ArrayList<SelectOptionsBean> selectOptionsBeanArrayList = (ArrayList<SelectOptionsBean>) pair.getValue();
            if (pair.getKey().toString().equalsIgnoreCase(name)) {
                for (int i = 0; i < selectOptionsBeanArrayList.size(); i++) {
                    if (selectOptionsBeanArrayList.get(i).getValue().equalsIgnoreCase(s)) {
                        s = selectOptionsBeanArrayList.get(i).getId();
                        break;
                    }
                }
            }
        }
        return s;
    }

    private void removeFocus() {
        getWindow().getDecorView().clearFocus();
    }

    /**
     * Sets the about-me badge from the moderation flags; the first matching branch wins. Every
     * status "0" ends in the hourglass style, with the temp_approved text only when approved is
     * "1" and the first branch did not match, and review otherwise. Status "2" shows the denied
     * badge, whose text the tap handler compares with "Content Denied". Any other status hides the
     * badge.
     */
    private void checkAboutMe(String status, String is_disallow_post_moderation, String is_any_attribute_denied_before, String is_approved, String is_profile_sent_to_pas, String profile_percentage, String is_activated) {
        if (is_approved.equalsIgnoreCase("1") && status.equalsIgnoreCase("0") && is_disallow_post_moderation.equalsIgnoreCase("1") && is_any_attribute_denied_before.equalsIgnoreCase("1")) {
            tv_aboutme_status.setVisibility(View.VISIBLE);
            tv_aboutme_status.setBackground(mContext.getResources().getDrawable(R.drawable.temporary_approved));
            tv_aboutme_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hourglass_copy, 0, 0, 0);
            tv_aboutme_status.setText(getString(R.string.review));
            tv_aboutme_status.setTextColor(getResources().getColor(R.color.temporary_approved));
        } else if (is_approved.equalsIgnoreCase("1") && status.equalsIgnoreCase("0")) {
            tv_aboutme_status.setVisibility(View.VISIBLE);
            tv_aboutme_status.setBackground(mContext.getResources().getDrawable(R.drawable.temporary_approved));
            tv_aboutme_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hourglass_copy, 0, 0, 0);
            tv_aboutme_status.setText(getString(R.string.temp_approved));
            tv_aboutme_status.setTextColor(getResources().getColor(R.color.temporary_approved));
        } else if (is_profile_sent_to_pas.equalsIgnoreCase("0") && status.equalsIgnoreCase("0")) {
            tv_aboutme_status.setVisibility(View.VISIBLE);
            tv_aboutme_status.setBackground(mContext.getResources().getDrawable(R.drawable.temporary_approved));
            tv_aboutme_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hourglass_copy, 0, 0, 0);
            tv_aboutme_status.setText(getString(R.string.review));
            tv_aboutme_status.setTextColor(getResources().getColor(R.color.temporary_approved));
        } else if (status.equalsIgnoreCase("0")) {
            tv_aboutme_status.setVisibility(View.VISIBLE);
            tv_aboutme_status.setBackground(mContext.getResources().getDrawable(R.drawable.temporary_approved));
            tv_aboutme_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hourglass_copy, 0, 0, 0);
            tv_aboutme_status.setText(getString(R.string.review));
            tv_aboutme_status.setTextColor(getResources().getColor(R.color.temporary_approved));
        } else if (status.equalsIgnoreCase("2")) {
            tv_aboutme_status.setVisibility(View.VISIBLE);
            tv_aboutme_status.setBackground(mContext.getResources().getDrawable(R.drawable.content_denied));
            tv_aboutme_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.denied, 0, 0, 0);
            tv_aboutme_status.setText(getString(R.string.content_denied));
            tv_aboutme_status.setTextColor(getResources().getColor(R.color.content_denied));
        } else {
            tv_aboutme_status.setVisibility(View.GONE);
        }
    }

    /**
     * Same branches as checkAboutMe, applied to the looking-for badge.
     */
    private void checkLookingFor(String status, String is_disallow_post_moderation, String is_any_attribute_denied_before, String is_approved, String is_profile_sent_to_pas, String profile_percentage, String is_activated) {
        if (is_approved.equalsIgnoreCase("1") && status.equalsIgnoreCase("0") && is_disallow_post_moderation.equalsIgnoreCase("1") && is_any_attribute_denied_before.equalsIgnoreCase("1")) {
            tv_lookfor_status.setVisibility(View.VISIBLE);
            tv_lookfor_status.setBackground(mContext.getResources().getDrawable(R.drawable.temporary_approved));
            tv_lookfor_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hourglass_copy, 0, 0, 0);
            tv_lookfor_status.setText(getString(R.string.review));
            tv_lookfor_status.setTextColor(getResources().getColor(R.color.temporary_approved));
        } else if (is_approved.equalsIgnoreCase("1") && status.equalsIgnoreCase("0")) {
            tv_lookfor_status.setVisibility(View.VISIBLE);
            tv_lookfor_status.setBackground(mContext.getResources().getDrawable(R.drawable.temporary_approved));
            tv_lookfor_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hourglass_copy, 0, 0, 0);
            tv_lookfor_status.setText(getString(R.string.temp_approved));
            tv_lookfor_status.setTextColor(getResources().getColor(R.color.temporary_approved));
        } else if (is_profile_sent_to_pas.equalsIgnoreCase("0") && status.equalsIgnoreCase("0")) {
            tv_lookfor_status.setVisibility(View.VISIBLE);
            tv_lookfor_status.setBackground(mContext.getResources().getDrawable(R.drawable.temporary_approved));
            tv_lookfor_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hourglass_copy, 0, 0, 0);
            tv_lookfor_status.setText(getString(R.string.review));
            tv_lookfor_status.setTextColor(getResources().getColor(R.color.temporary_approved));
        } else if (status.equalsIgnoreCase("0")) {
            tv_lookfor_status.setVisibility(View.VISIBLE);
            tv_lookfor_status.setBackground(mContext.getResources().getDrawable(R.drawable.temporary_approved));
            tv_lookfor_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hourglass_copy, 0, 0, 0);
            tv_lookfor_status.setText(getString(R.string.review));
            tv_lookfor_status.setTextColor(getResources().getColor(R.color.temporary_approved));
        } else if (status.equalsIgnoreCase("2")) {
            tv_lookfor_status.setVisibility(View.VISIBLE);
            tv_lookfor_status.setBackground(mContext.getResources().getDrawable(R.drawable.content_denied));
            tv_lookfor_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.denied, 0, 0, 0);
            tv_lookfor_status.setText(getString(R.string.content_denied));
            tv_lookfor_status.setTextColor(getResources().getColor(R.color.content_denied));
        } else {
            tv_lookfor_status.setVisibility(View.GONE);
        }
    }

    /**
     * Same conditions as checkAboutMe, shown as an icon. Status "0" gives the hourglass, "2" gives
     * the denied drawable that onClick compares against, and any other status hides the icon.
     */
    private void checkOccupation(String status, String is_disallow_post_moderation, String is_any_attribute_denied_before, String is_approved, String is_profile_sent_to_pas, String profile_percentage, String is_activated) {
        if (is_approved.equalsIgnoreCase("1") && status.equalsIgnoreCase("0") && is_disallow_post_moderation.equalsIgnoreCase("1") && is_any_attribute_denied_before.equalsIgnoreCase("1")) {
            iv_status_occupation.setVisibility(View.VISIBLE);
            iv_status_occupation.setImageResource(R.drawable.hourglass);
        } else if (is_approved.equalsIgnoreCase("1") && status.equalsIgnoreCase("0")) {
            iv_status_occupation.setVisibility(View.VISIBLE);
            iv_status_occupation.setImageResource(R.drawable.hourglass);
        } else if (is_profile_sent_to_pas.equalsIgnoreCase("0") && status.equalsIgnoreCase("0")) {
            iv_status_occupation.setVisibility(View.VISIBLE);
            iv_status_occupation.setImageResource(R.drawable.hourglass);
        } else if (status.equalsIgnoreCase("0")) {
            iv_status_occupation.setVisibility(View.VISIBLE);
            iv_status_occupation.setImageResource(R.drawable.hourglass);
        } else if (status.equalsIgnoreCase("2")) {
            iv_status_occupation.setVisibility(View.VISIBLE);
            iv_status_occupation.setImageResource(R.drawable.denied);
        } else {
            iv_status_occupation.setVisibility(View.GONE);
        }
    }

    /**
     * Same conditions for the username. Whenever the status icon is shown the edit button is
     * hidden, and the other way round, so exactly one of the two is visible.
     */
    private void checkUname(String status, String is_disallow_post_moderation, String is_any_attribute_denied_before, String is_approved, String is_profile_sent_to_pas, String profile_percentage, String is_activated) {
        if (is_approved.equalsIgnoreCase("1") && status.equalsIgnoreCase("0") && is_disallow_post_moderation.equalsIgnoreCase("1") && is_any_attribute_denied_before.equalsIgnoreCase("1")) {
            iv_pendinguname.setVisibility(View.VISIBLE);
            iv_pendinguname.setImageResource(R.drawable.hourglass);
            ib_edituname.setVisibility(View.GONE);
        } else if (is_approved.equalsIgnoreCase("1") && status.equalsIgnoreCase("0")) {
            iv_pendinguname.setVisibility(View.VISIBLE);
            iv_pendinguname.setImageResource(R.drawable.hourglass);
            ib_edituname.setVisibility(View.GONE);
        } else if (is_profile_sent_to_pas.equalsIgnoreCase("0") && status.equalsIgnoreCase("0")) {
            iv_pendinguname.setVisibility(View.VISIBLE);
            iv_pendinguname.setImageResource(R.drawable.hourglass);
            ib_edituname.setVisibility(View.GONE);
        } else if (status.equalsIgnoreCase("0")) {
            iv_pendinguname.setVisibility(View.VISIBLE);
            iv_pendinguname.setImageResource(R.drawable.hourglass);
            ib_edituname.setVisibility(View.GONE);
        } else if (status.equalsIgnoreCase("2")) {
            iv_pendinguname.setVisibility(View.VISIBLE);
            iv_pendinguname.setImageResource(R.drawable.denied);
            ib_edituname.setVisibility(View.GONE);
        } else {
            iv_pendinguname.setVisibility(View.GONE);
            ib_edituname.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same conditions for the headline, toggling the status icon and the edit button as checkUname
     * does.
     */
    private void checkHeading(String status, String is_disallow_post_moderation, String is_any_attribute_denied_before, String is_approved, String is_profile_sent_to_pas, String profile_percentage, String is_activated) {
        if (is_approved.equalsIgnoreCase("1") && status.equalsIgnoreCase("0") && is_disallow_post_moderation.equalsIgnoreCase("1") && is_any_attribute_denied_before.equalsIgnoreCase("1")) {
            iv_pendingheadline.setVisibility(View.VISIBLE);
            ib_headline.setVisibility(View.GONE);
            iv_pendingheadline.setImageResource(R.drawable.hourglass);
        } else if (is_approved.equalsIgnoreCase("1") && status.equalsIgnoreCase("0")) {
            iv_pendingheadline.setVisibility(View.VISIBLE);
            ib_headline.setVisibility(View.GONE);
            iv_pendingheadline.setImageResource(R.drawable.hourglass);
        } else if (is_profile_sent_to_pas.equalsIgnoreCase("0") && status.equalsIgnoreCase("0")) {
            iv_pendingheadline.setVisibility(View.VISIBLE);
            ib_headline.setVisibility(View.GONE);
            iv_pendingheadline.setImageResource(R.drawable.hourglass);
        } else if (status.equalsIgnoreCase("0")) {
            iv_pendingheadline.setVisibility(View.VISIBLE);
            ib_headline.setVisibility(View.GONE);
            iv_pendingheadline.setImageResource(R.drawable.hourglass);
        } else if (status.equalsIgnoreCase("2")) {
            iv_pendingheadline.setVisibility(View.VISIBLE);
            ib_headline.setVisibility(View.GONE);
            iv_pendingheadline.setImageResource(R.drawable.denied);
        } else {
            iv_pendingheadline.setVisibility(View.GONE);
            ib_headline.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the centimetre suffix, such as " (170 cm)", for a height label by position in the
     * cached height list. "other", an unmatched value and any lookup failure return "".
     */
    private String getCms(String value) {
        String cms = "";
        try {

            // The label's index in the cached spinner list selects the cm string at the same
            // index. With no match, indexMatched stays -1 and get throws, so the catch leaves cms
            // empty.
            ArrayList<SelectOptionsBean> modelData = ModelManager.getInstance().getCacheManager().getSpinnerHeightIncomeArrayList();
            ArrayList<String> localCms = Constants.makeCmArrayList();
            int indexMatched = -1;
            for (int i = 0; i < modelData.size(); i++) {
                if (modelData.get(i).getValue().equalsIgnoreCase(value)) {
                    indexMatched = i;
                    break;
                }
            }
            cms = localCms.get(indexMatched);
        } catch (Exception e) {
        }
        if (value.equalsIgnoreCase("other") || cms.isEmpty()) {
            return "";
        } else {
            return " (" + cms + " " + getString(R.string.cm) + ")";
        }
    }
}
