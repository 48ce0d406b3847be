/*
 * Runs an onboarding step where the user picks a profile photo, from the camera or the gallery,
 * and chooses a username. onCreate finds and wires the views, posts a language id to the server,
 * then getData reads stored preferences and the cache manager's getFromWhich value to decide which
 * layouts show. A photo goes from selectImage through a permission check or request to takePicture
 * or accessGallery, then to onActivityResult, which compresses it and hands its Uri to
 * ProfileAfterImagePickRotateActivity. A username is checked when the keyboard's Done action
 * fires, and the server's answer comes back as an EventBean to onEvent, which is subscribed only
 * between onStart and onStop. State is shared through the SAPreferences keys "usernameIPCF",
 * "image_uri" and "angle" and through the cache manager's visiting-status map.
 */
package com.torrevel.seekingarrangement.view.activities;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.IPCFManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.CompresssionFileUtil;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.FileUtils;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileImagePickerActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {

    /**
     * Set to this activity in onCreate, then used as the Context for preferences, Glide, intents,
     * dialogs and server calls.
     */
    private Context context;

    /**
     * Root layout, used as the anchor view for every snackbar this screen shows.
     */
    private RelativeLayout parent;
    /**
     * looksgreat_lay greets the user by name and chooseuname_lay holds the username input; each
     * code path that touches them shows one and hides the other.
     */
    private RelativeLayout looksgreat_lay;
    private RelativeLayout layout_header;
    private RelativeLayout chooseuname_lay;

    private Button mBtContinue;
    private Button bt_changephoto;

    private CircleImageView mCvProfile;

    private RelativeLayout mRlCameraOpenLay;
    private TextView mTvChoosePhoto;
    private TextView tv_getstarted;
    private TextView tv_choose_username;
    private TextView tv_youlooks;
    private TextView tv_hint;
    private TextView tv_skip;
    private EditText mEtUserName;
    private AppCompatImageView imageView4;

    /**
     * Taken from ModelManager in init; it carries the language post, the username check and the
     * username save.
     */
    private IPCFManager ipcfManager ;


    /**
     * takePicture starts the camera with request code 100, not with this value; onActivityResult
     * checks 100 and this value in separate branches.
     */
    private static final int REQUEST_CAMERA = 0;
    /**
     * Request code of the gallery chooser started by accessGallery and matched in
     * onActivityResult.
     */
    public static final int PICK_IMAGE = 2;
    /**
     * Both permission requests use this one code, so onRequestPermissionsResult uses isCamera to
     * tell them apart.
     */
    private final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Set by the photo dialog before any permission work, so requestPermissionCamera asks for the
     * matching set and onRequestPermissionsResult reads grantResults with the matching layout:
     * three entries for the camera, two for the gallery.
     */
    private boolean isCamera = false;
    /**
     * File Uri of the image the camera writes to. takePicture sets it before launching, and the
     * request-100 branch of onActivityResult reads it; it stays null until a capture starts.
     */
    Uri fileurl = null;
    private ProgressBar pb_loading ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_imagepicker);
        this.context = this;
        // init must run before getData, because getData reads and changes the views that init
        // looks up.
        init();
        getData() ;
    }

    /**
     * When getFromWhich is "step" or "returnForUName" (any case), the header is hidden and the
     * saved username and image path choose the layout. Otherwise a fresh screen shows the header
     * and the username input, hides change-photo, and dims continue to alpha 0.36.
     */
    private void getData() {

        // Compared case-insensitively with "male" below; any other value gets the generic avatar
        // placeholder.
        String  gender = SAPreferences.readString(context, "sex");
        if(ModelManager.getInstance().getCacheManager().getFromWhich().equalsIgnoreCase("step") ||  ModelManager.getInstance().getCacheManager().getFromWhich().equalsIgnoreCase("returnForUName")){
            layout_header.setVisibility(View.INVISIBLE);
            String uname =  SAPreferences.readString(context,"usernameIPCF");
            String imageuri =  SAPreferences.readString(context,"image_uri");
            // With a saved name and a saved image path, the greeting shows looks_great, a space,
            // the name and "!". With a name but no image, the input shows again with the name
            // filled in and the green good_choice hint. With no name, the input shows and the hint
            // is hidden.
            if (!CommonUtility.isEmpty(uname)) {
                looksgreat_lay.setVisibility(View.VISIBLE);
                chooseuname_lay.setVisibility(View.GONE);
                if ((!CommonUtility.isEmpty(uname) && !CommonUtility.isEmpty(imageuri))) {
                    tv_youlooks.setText(getString(R.string.looks_great) + " " + uname + "!");
                }else{
                    chooseuname_lay.setVisibility(View.VISIBLE);
                    looksgreat_lay.setVisibility(View.GONE);
                    // setText fires afterTextChanged, which stores the name in the cache manager
                    // and hides tv_hint, so the hint has to be made visible after this call.
                    mEtUserName.setText(uname);
                    tv_hint.setVisibility(View.VISIBLE);
                    tv_hint.setText(getString(R.string.good_choice));
                    tv_hint.setTextColor(getResources().getColor(R.color.green_uname));
                }
            } else {
                chooseuname_lay.setVisibility(View.VISIBLE);
                looksgreat_lay.setVisibility(View.GONE);
                tv_hint.setVisibility(View.GONE);
            }

            // The saved path is decoded straight from the file, and the angle saved under "angle"
            // is applied as a rotation of the view, not of the bitmap. With an image, the
            // add-photo icon and the choose-photo text are hidden and change-photo is shown.
            if (!CommonUtility.isEmpty(imageuri)) {
                Bitmap bitmap = BitmapFactory.decodeFile(imageuri);
                mCvProfile.setImageBitmap(bitmap);
                String angleSaved = SAPreferences.readString(context, "angle");
                mCvProfile.setRotation(Float.parseFloat(angleSaved));
                imageView4.setVisibility(View.GONE);
                bt_changephoto.setVisibility(View.VISIBLE);
                mTvChoosePhoto.setVisibility(View.INVISIBLE);
            } else {
                // With no saved image, the placeholder drawable chosen by gender is what the
                // profile view is given.
                if (gender.equalsIgnoreCase("male")) {
                    Glide.with(context).load("https://empty").placeholder(R.drawable.ipcf_male).into(mCvProfile);
                } else {
                    Glide.with(context).load("https://empty").placeholder(R.drawable.ic_profile_avatar).into(mCvProfile);
                }
                imageView4.setVisibility(View.VISIBLE);
                bt_changephoto.setVisibility(View.GONE);
                mTvChoosePhoto.setVisibility(View.VISIBLE);
            }
            // Runs after the layouts are set, so the continue label and the change-photo
            // visibility match what is still missing.
            setWithoutLogic();
        }else {
            layout_header.setVisibility(View.VISIBLE);
            bt_changephoto.setVisibility(View.GONE);
            looksgreat_lay.setVisibility(View.GONE);
            chooseuname_lay.setVisibility(View.VISIBLE);
            mBtContinue.setAlpha((float)0.36);
            if (gender.equalsIgnoreCase("male")) {
                Glide.with(context).load("https://empty").placeholder(R.drawable.ipcf_male).into(mCvProfile);
            } else {
                Glide.with(context).load("https://empty").placeholder(R.drawable.ic_profile_avatar).into(mCvProfile);
            }
        }
    }

    /**
     * Puts continue at full opacity and sets its label from which values are saved. A name only
     * gives without_photo; an image only gives without_uname and hides change-photo; both give
     * continue_bt_text and show change-photo; neither leaves the label as it was. onClick compares
     * this label to decide whether to move on, so the label also acts as state.
     */
    private void setWithoutLogic() {
        String uname =  SAPreferences.readString(context,"usernameIPCF");
        String imageuri =  SAPreferences.readString(context,"image_uri");
        mBtContinue.setAlpha(1);
        if(!CommonUtility.isEmpty(uname) && CommonUtility.isEmpty(imageuri)){
            mBtContinue.setText(getString(R.string.without_photo));
        }else if(CommonUtility.isEmpty(uname) && !CommonUtility.isEmpty(imageuri)){
            mBtContinue.setText(getString(R.string.without_uname));
            bt_changephoto.setVisibility(View.GONE);
        }else if(!CommonUtility.isEmpty(uname) && !CommonUtility.isEmpty(imageuri)){
            mBtContinue.setText(getString(R.string.continue_bt_text));
            bt_changephoto.setVisibility(View.VISIBLE);
        }
    }

    protected void init() {
        // Resets the cache manager's return-to-username flag to "0" each time the screen is built.
        ModelManager.getInstance().getCacheManager().setFromReturnToUname("0");
        ipcfManager =  ModelManager.getInstance().getIpcfManager();
        mCvProfile = (CircleImageView) findViewById(R.id.cv_profile);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        tv_skip = (TextView) findViewById(R.id.tv_skip);
        tv_choose_username = (TextView) findViewById(R.id.tv_choose_username);
        mEtUserName = (EditText) findViewById(R.id.et_username);
        tv_getstarted = (TextView) findViewById(R.id.tv_getstarted);
        tv_youlooks = (TextView) findViewById(R.id.tv_youlooks);
        mCvProfile = (CircleImageView) findViewById(R.id.cv_profile);
        mBtContinue = (Button) findViewById(R.id.bt_continue);
        bt_changephoto = (Button)findViewById(R.id.bt_changephoto);
        chooseuname_lay = (RelativeLayout) findViewById(R.id.chooseuname_lay);
        looksgreat_lay = (RelativeLayout) findViewById(R.id.looksgreat_lay);
        layout_header = (RelativeLayout) findViewById(R.id.layout_header);
        imageView4 = (AppCompatImageView) findViewById(R.id.imageView4);
        parent = (RelativeLayout) findViewById(R.id.parent);
        mTvChoosePhoto = (TextView) findViewById(R.id.tv_choose_photo);
        mRlCameraOpenLay = (RelativeLayout) findViewById(R.id.lay_avatar);
        pb_loading = (ProgressBar)findViewById(R.id.pb_loading);
        // The views have to be looked up first, because setOnClicks, saveLanguageAsperlocale and
        // setFont all use them.
        setOnClicks();
        saveLanguageAsperlocale();
        setFont();
    }

    /**
     * Locale.getDefault().toString() gives forms such as "zh_TW" or "en_US", and contains also
     * matches longer forms such as "zh_TW_#Hant". So "zh_HK" and "zh_TW" send "255", "zh_CN" sends
     * "254", and anything else, such as "en_US", sends "250". When offline, only a snackbar is
     * shown and nothing is posted.
     */
    private void saveLanguageAsperlocale() {
        String language = Locale.getDefault().toString();
        if (CommonUtility.isNetworkAvailable(context)) {
            JSONObject inputBody = new JSONObject();
            try {
                // server-side language ids by device locale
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
            // The body goes out with the tag "language"; the same manager method is used later
            // with the tag "unamefirst".
            ipcfManager.saveIPCFPostToServer(context,inputBody,"language");
        } else {
            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
        }
    }

    /**
     * Each call gives CommonUtility.setFont an asset font file name and the view to apply it to.
     */
    private void setFont() {
        CommonUtility.setFont(tv_getstarted,"SourceSansPro-Regular.otf",context);
        CommonUtility.setFont(tv_skip,"SFDisplay-Regular.otf",context);
        CommonUtility.setFont(tv_choose_username,"SourceSansPro-Semibold.otf",context);

    }

    /**
     * The activity is the listener for clicks, text changes and editor actions, so the events
     * reach onClick, afterTextChanged and onEditorAction.
     */
    private void setOnClicks() {
        mBtContinue.setOnClickListener(this);
        bt_changephoto.setOnClickListener(this);
        mEtUserName.addTextChangedListener(this);
        mRlCameraOpenLay.setOnClickListener(this);
        mTvChoosePhoto.setOnClickListener(this);
        mEtUserName.setOnEditorActionListener(this);
        tv_skip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Skip marks key "1" of the visiting-status map as Visited. It then opens one of two
            // profile activities, depending on whether account_type equals GENEROUS_TYPE, ignoring
            // case.
            case R.id.tv_skip:
                ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("1","Visited");
                String aType = SAPreferences.readString(context, "account_type");
                if(aType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                    startActivity(new Intent(context, InitialProfileBaseActivityForStack.class));
                }else{
                    startActivity(new Intent(context, InitialProfileBaseActivityForStackNewChecks.class));
                }
                break;
            // The choose-photo text and the avatar layout both open the same photo-source dialog.
            case R.id.tv_choose_photo:
                selectImage();
                break;
            case R.id.lay_avatar:
                selectImage();
                break;
            // Change-photo does not open the photo dialog; visibility switches the screen back to
            // username editing.
            case R.id.bt_changephoto:
                visibility();
                break;
            case R.id.bt_continue:
                // In the "step" and "returnForUName" flows, the profile activity is started
                // through a PendingIntent with CLEAR_TOP and SINGLE_TOP. An instance already in
                // the task is then reused and the activities above it are closed, instead of a new
                // one being stacked.
                if(ModelManager.getInstance().getCacheManager().getFromWhich().equalsIgnoreCase("step") || ModelManager.getInstance().getCacheManager().getFromWhich().equalsIgnoreCase("returnForUName")) {
                    String aTypeT = SAPreferences.readString(context, "account_type");
                    Intent intentDataForRedirect;
                    if(aTypeT.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                        intentDataForRedirect = new Intent(context, InitialProfileBaseActivityForStack.class);
                    }else{
                        intentDataForRedirect = new Intent(context, InitialProfileBaseActivityForStackNewChecks.class);
                    }
                    intentDataForRedirect.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // FLAG_UPDATE_CURRENT updates the extras of a matching existing PendingIntent.
                    // If send throws CanceledException, it is only logged and no screen opens.
                    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intentDataForRedirect, PendingIntent.FLAG_UPDATE_CURRENT);
                    try {
                        contentIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }else {
                    // Outside those flows, continue moves on only when its label is without_uname
                    // or without_photo. With continue_bt_text or the starting label, this branch
                    // does nothing.
                    if(mBtContinue.getText().toString().equalsIgnoreCase(getString(R.string.without_uname)) || mBtContinue.getText().toString().equalsIgnoreCase(getString(R.string.without_photo))){
                        ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("1","Visited");
                        String aType1 = SAPreferences.readString(context, "account_type");
                        if(aType1.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                            startActivity(new Intent(context, InitialProfileBaseActivityForStack.class));

                        }else{
                            startActivity(new Intent(context, InitialProfileBaseActivityForStackNewChecks.class));
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the add-photo icon and the username input, hides the greeting, fills the field with
     * the saved name and shows the green good_choice hint. The hint lines come after setText
     * because afterTextChanged hides the hint.
     */
    private void visibility(){
        String uname = SAPreferences.readString(context,"usernameIPCF");
        imageView4.setVisibility(View.VISIBLE);
        chooseuname_lay.setVisibility(View.VISIBLE);
        looksgreat_lay.setVisibility(View.GONE);
        mEtUserName.setText(uname);
        tv_hint.setVisibility(View.VISIBLE);
        tv_hint.setText(getString(R.string.good_choice));
        tv_hint.setTextColor(getResources().getColor(R.color.green_uname));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        String resultString = s.toString();

        if (resultString.trim().length() > 0) {
            ModelManager.getInstance().getCacheManager().setUsername(resultString.trim());
        } else {
            ModelManager.getInstance().getCacheManager().setUsername("");
        }
        tv_hint.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing runs, the super call included, unless the result code is RESULT_OK.
        if (resultCode == RESULT_OK) {
            // Camera result: the file Uri saved in fileurl is turned into a path by
            // FileUtils.getPath and compressed. The compressed file's Uri is stored with setOrgUri
            // and also passed to the rotate screen as the string extra "uri".
            if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
                if (fileurl != null) {
                    File file = new File(FileUtils.getPath(this, fileurl));
                    File compressedImage  = compressImage(file);
                    Uri finalUri= Uri.fromFile(compressedImage);
                    Intent intent = new Intent(this, ProfileAfterImagePickRotateActivity.class);
                    intent.putExtra("uri", String.valueOf(finalUri));
                    ModelManager.getInstance().getCacheManager().setOrgUri(finalUri);
                    startActivity(intent);
                }
            }
            // This branch takes the Uri from the result intent's data instead of from fileurl, and
            // starts the same rotate screen with the same extra.
            if (requestCode == REQUEST_CAMERA) {
                Uri photoUri = data.getData();
                Intent intent = new Intent(context, ProfileAfterImagePickRotateActivity.class);
                intent.putExtra("uri", String.valueOf(photoUri));
                ModelManager.getInstance().getCacheManager().setOrgUri(photoUri);
                startActivity(intent);
            }
            // Gallery result: the picked content is first copied to a file by
            // CompresssionFileUtil.from, then compressed. If reading fails, a toast is shown and
            // nothing is handed on.
            if (requestCode == PICK_IMAGE) {
                // A gallery result with no intent data is ignored, and nothing opens.
                if (data != null) {
                    Uri finalUri = null;
                    try {
                        File actualImage = CompresssionFileUtil.from(ProfileImagePickerActivity.this ,data.getData());
                        File compressedImage  = compressImage(actualImage);
                        finalUri= Uri.fromFile(compressedImage);
                    } catch (IOException e) {
                        Toast.makeText(ProfileImagePickerActivity.this, "Failed to read picture data!", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        return;
                    }
                    ModelManager.getInstance().getCacheManager().setOrgUri(finalUri);
                    Intent intent1 = new Intent(this, ProfileAfterImagePickRotateActivity.class);
                    intent1.putExtra("uri", String.valueOf(finalUri));
                    startActivity(intent1);
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Returns null for null input. When compression throws, the original file is returned.
     */
    public File  compressImage(File actualImage){
        File compressedImage = null;
        if(actualImage != null)
        {
            try {
                // The Compressor library, with its default settings, writes a compressed copy and
                // returns that new file.
                Compressor compressor = new Compressor(this);
                compressedImage = compressor.compressToFile(actualImage);
            } catch (IOException e) {
                e.printStackTrace();
                compressedImage = actualImage;
            } catch (Exception e) {
                e.printStackTrace();
                compressedImage = actualImage;
            }
        }
        return  compressedImage;
    }
    /**
     * True only when the camera permission and both storage permissions are all granted.
     */
    private boolean checkPermissionCameraClick() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED &&
                result2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The gallery needs only the two storage permissions.
     */
    private boolean checkPermissionGalleryClick() {
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);

        return result1 == PackageManager.PERMISSION_GRANTED &&
                result2 == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * If no target file can be made, a toast is shown and the camera does not start. Otherwise the
     * result comes back to onActivityResult under request code 100.
     */
    public void takePicture() {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        File outputFile = getOutputMediaFile();
        if (outputFile == null) {
            Toast.makeText(this, "Unable to create image file", Toast.LENGTH_SHORT).show();
            return;
        }
        // fileurl must be set before the camera starts, because the result handler reads the file
        // path from it.
        fileurl = Uri.fromFile(outputFile);
        // The camera gets a content Uri for the same file, as a file Uri may not leave the app.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", outputFile));
        startActivityForResult(intent, 100);
    }
    private void accessGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.add_photo)), PICK_IMAGE);
    }

    /**
     * Builds a path under the public Pictures directory, in the folder "sa", and creates that
     * folder if it is missing. It returns null only when mkdirs fails. The name is IMG_ followed
     * by a yyyyMMdd_HHmmss timestamp and .jpg, so names are unique only to the second, and the
     * file itself is not created here.
     */
    private static File getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "sa");
        File mediaFile = null;
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("CameraDemo", "failed to create directory");
                return null;
            }else {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            }
        }else {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        }


        return mediaFile;
    }

    /**
     * The tapped item is found by comparing its text with the localized resource strings. isCamera
     * is set before the permission check, because both the request and its result depend on it.
     */
    private void selectImage() {
        final CharSequence[] items = {getString(R.string.take_photo), getString(R.string.choose_gallery),
                getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.add_photo) + "!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.take_photo))) {
                    isCamera = true;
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
                        // With isCamera false, this request asks for the storage permissions only.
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
     * The order of the permissions fixes the indexes read in onRequestPermissionsResult: for the
     * camera, CAMERA is 0, WRITE is 1 and READ is 2; for the gallery, WRITE is 0 and READ is 1.
     */
    private void requestPermissionCamera() {
        if (isCamera) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    if (isCamera) {
                        boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                        boolean writeAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                        boolean readAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                        if (cameraAccepted && writeAccepted && readAccepted) {
                            takePicture();
                        } else {
                            Snackbar.make(parent,"Permission Denied, Please allow permissions from settings to access camera.", 0).show();
                        }
                    } else {
                        boolean writeAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                        boolean readAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                        if (writeAccepted && readAccepted) {
                            accessGallery();
                        } else {
                            Snackbar.make(parent,"Permission Denied, Please allow permissions from settings to access gallery.", 0).show();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if(actionId==EditorInfo.IME_ACTION_DONE){
            String str = mEtUserName.getEditableText().toString();
            String uname = mEtUserName.getEditableText().toString();
            if(!CommonUtility.isEmpty(str.trim())) {
                SAPreferences.putString(context,"usernameIPCF",uname);
                // The progress dialog shown here is dismissed when the next EventBean reaches
                // onEvent.
                CommonUtility.showProgressDialog(context);
                ipcfManager.checkUserName(context,str.trim());
            }
            handled = true;
        }
        return handled;
    }

    @Subscribe
    public void onEvent(EventBean event) {
        // Every event dismisses the progress dialog first, whatever its key; keys not listed below
        // do nothing more.
        CommonUtility.dismissProgressDialog();
        switch (event.getKey()) {
            // Key 102 shows the green good_choice hint and saves the field's current text as the
            // username. If the text is not empty and the network is up, it opens a new progress
            // dialog and posts with the tag "unamefirst"; when offline it shows a snackbar
            // instead.
            case 102:
                tv_hint.setVisibility(View.VISIBLE);
                tv_hint.setText(getString(R.string.good_choice));
                tv_hint.setTextColor(getResources().getColor(R.color.green_uname));
                String name = mEtUserName.getEditableText().toString();
                SAPreferences.putString(context,"usernameIPCF",name);
                if (!CommonUtility.isEmpty(name)) {
                    if(CommonUtility.isNetworkAvailable(context)) {
                        CommonUtility.showProgressDialog(context);
                        ipcfManager.saveIPCFPostToServer(context,new JSONObject(),"unamefirst");
                    }else{
                        CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                    }
                }
                // Runs even when nothing was posted, so the continue label reflects the name just
                // saved.
                setWithoutLogic();
                break;
            // Key 103 shows the oops_choice hint in red and clears the saved username, so
            // setWithoutLogic and getData treat the name as missing.
            case 103:
                tv_hint.setVisibility(View.VISIBLE);
                tv_hint.setText(getString(R.string.oops_choice));
                SAPreferences.putString(context,"usernameIPCF","");
                tv_hint.setTextColor(getResources().getColor(R.color.red_uname));
                break;
            // Key 144 marks visiting-status key "1" as Completed when an image path is saved, and
            // as Visited otherwise.
            case 144:
                String imageuri =  SAPreferences.readString(context,"image_uri");
                if(!CommonUtility.isEmpty(imageuri)) {
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("1", "Completed");
                }else{
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("1","Visited");
                }
                break;
            // Key 175 shows an alert with the event's tag-fragment text, clears the saved username
            // and marks key "1" as Visited.
            case 175:
                CommonUtility.showalert(this,"Username not updated",event.getTagFragment());
                SAPreferences.putString(context,"usernameIPCF","");
                ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("1","Visited");
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so events posted while this activity
        // is stopped, for example while the rotate screen is in front, are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
