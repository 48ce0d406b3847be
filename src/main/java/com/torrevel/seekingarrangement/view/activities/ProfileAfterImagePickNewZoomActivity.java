/*
 * Shows a picked photo that the user can zoom with a seek bar, then uploads the original file
 * together with the crop rectangle, scale and rotation. The intent supplies the displayed and
 * original image URIs, the original width, height and coordinates, the angle and a starting scale;
 * getData loads the image into CustomImageView and applies the rotation. On continue,
 * getCroppedImage records the crop rectangle, the image path and angle go into preferences, and
 * IPCFManager.postImage sends everything. The server's answer returns as an EventBean over
 * EventBus, and after a delay the success path updates the cached visiting status and opens the
 * next screen chosen from cached flags and account type.
 */
package com.torrevel.seekingarrangement.view.activities;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.repositories.IPCFManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;
import com.torrevel.seekingarrangement.utils.FileUtils;
import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.utils.cropimageviewutills.CustomImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProfileAfterImagePickNewZoomActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private Context context;
    private RelativeLayout parent;
    private AppCompatImageButton mIBBack;
    private CustomImageView mIvPickedImage;
    private SeekBar mSbZoom;
    private Button mBtContinue;
    private IPCFManager ipcfManager;
    /**
     * Rotation from the intent, applied to the image view and sent with the upload.
     */
    private float angle = 0;
    /**
     * Set by getCroppedImage to the original width plus the crop's left x; when positive it
     * replaces the slider scale at upload time.
     */
    float scalewidth;
    /**
     * Starts as the intent's scale, is rewritten by the seek bar to between 1 and about 1.59, and
     * is adjusted once more just before upload.
     */
    private float scale = 0;
    private String photoUri = "";
    private String photoUriOrg = "";

    /**
     * Crop rectangle filled by getCroppedImage: left x, top y, width and height, in the
     * coordinates getCroppedImageXY returns.
     */
    float xCoord;

    float width;

    /**
     * Values from the calling intent, sent unchanged to postImage; orgWidth must parse as a float
     * because the continue path divides by it.
     */
    float orgxCoord, orgyCoord;
    String orgWidth, orgHeight;

    float yCoord;

    float height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_profile_imagepicknewzoom);
            context = this;
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initializing all views
     */
    protected void init() {

        ipcfManager = ModelManager.getInstance().getIpcfManager();

        parent = findViewById(R.id.parent);
        mBtContinue = findViewById(R.id.bt_add_photo);
        mIvPickedImage = findViewById(R.id.iv_picked_bitmapnew);
        mSbZoom = findViewById(R.id.sb_zoom);
        mIBBack = findViewById(R.id.button_back);

        setOnClicks();
        getData();
    }

    /**
     * <p>Reads the picked image and its crop data from the intent and shows the image in {@link CustomImageView}</p>
     */
    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            photoUri = intent.getStringExtra("uri");
            photoUriOrg = intent.getStringExtra("uri_org");
            orgWidth = intent.getStringExtra("width");
            orgHeight = intent.getStringExtra("height");
            orgxCoord = intent.getFloatExtra("xCoord", 0);
            orgyCoord = intent.getFloatExtra("yCoord", 0);

            angle = intent.getFloatExtra("angle", 0);
            // The displayed image is decoded from the file path that getPath resolves for the uri
            // extra; the seek bar runs 0 to 100 while the view itself allows zoom up to 10.
            mIvPickedImage.setImageBitmap(BitmapFactory.decodeFile(getPath(Uri.parse(photoUri))));
            mSbZoom.setMax(100);
            mIvPickedImage.setMaxZoom(10f);
            // This scale is not applied to the view; it only matters if continue is pressed before
            // the slider moves.
            scale = intent.getFloatExtra("scale", 0);

            rotateIfNeeded(angle);
        }
    }

    private void rotateIfNeeded(Float angle) {
        mIvPickedImage.setRotation(angle);
    }

    /**
     * Set listeners for all views
     */
    private void setOnClicks() {
        mBtContinue.setOnClickListener(this);
        mSbZoom.setOnSeekBarChangeListener(this);
        mIBBack.setOnClickListener(this);
    }

    /*
     * Get file path from URI
     * */
    public String getRealPathFromURI(Uri contentUri) {
        // Returns the DATA column of the first row for the content uri; finally closes the cursor
        // even when the query or column lookup throws.
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    //To get image Path
    private String getPath(Uri photo) {
        // Same lookup as getRealPathFromURI but with getColumnIndex, which returns -1 instead of
        // throwing when the column is absent.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(photo, filePathColumn, null, null, null);
        cursor.moveToFirst();

        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String picturePath = cursor.getString(columnIndex);
        cursor.close();

        return picturePath;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_back:
                finish();
                break;
            case R.id.bt_add_photo:
                // Must run first because it sets xCoord, yCoord, width, height and scalewidth, all
                // read below.
                getCroppedImage();
                FileUtils.getPath(this, Uri.parse(photoUriOrg));
                String pathToShow = FileUtils.getPath(this, Uri.parse(photoUri));
                // The displayed image's path and the angle are saved before the upload starts,
                // whatever its outcome.
                SAPreferences.putString(context, "image_uri", pathToShow);
                SAPreferences.putString(context, "angle", String.valueOf(angle));
                File sourceFile = null;
                try {
                    // If FileUtils.getPath fails, the uri's own path is tried; the finally block
                    // then decides from whether either attempt produced a File.
                    sourceFile = new File(FileUtils.getPath(this, Uri.parse(photoUriOrg)));
                } catch (Exception e) {
                    try {
                        sourceFile = (new File(Uri.parse(photoUriOrg).getPath()));
                    } catch (Exception ee) {


                    }
                } finally {
                    if (sourceFile != null) {
                        if (CommonUtility.isNetworkAvailable(context)) {
                            CommonUtility.showProgressDialog(context);
                            // The slider stores 1 plus a fraction, so subtracting 1 keeps only the
                            // added zoom, e.g. 1.5 becomes 0.5; a scale of 0 is left as is.
                            if (this.scale == 0) {
                                this.scale = 0;
                            } else {
                                this.scale = this.scale - 1;
                            }

                            // When positive this replaces the value above, e.g. orgWidth "1000"
                            // and xCoord 50 give scalewidth 1050 and a scale of 1.05.
                            if (scalewidth > 0) {

                                this.scale = scalewidth / Float.parseFloat(orgWidth);

                            }
                            // Arguments go as strings in this order: scale, original x and y,
                            // original height and width, crop x and y, crop width and height,
                            // angle.
                            ipcfManager.postImage(context, sourceFile, String.valueOf(this.scale), String.valueOf(orgxCoord), String.valueOf(orgyCoord), orgHeight, orgWidth, String.valueOf(xCoord), String.valueOf(yCoord), String.valueOf(width), String.valueOf(height), String.valueOf(angle));

                        } else {
                            CommonUtility.showSnackBar(parent, Constants.INTERNET_MESSAGE);
                        }
                    } else {
                        Toast.makeText(ProfileAfterImagePickNewZoomActivity.this, "File not found", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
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

    @Subscribe
    public void onEvent(EventBean eventBean) {
        // The dialog shown before postImage is dismissed for any key; 100 takes the success path,
        // and 101 the failure path with the event's tag as the message.
        CommonUtility.dismissProgressDialog();
        switch (eventBean.getKey()) {
            // Success
            case 100:
                showMessageOrRedirect(true, getString(R.string.uploaded_pic));
                break;
            case 101:
                showMessageOrRedirect(false, eventBean.getTagFragment());
                break;

        }
    }

    /**
     * <p>Shows the message; on success redirects the user to the next screen after a short delay</p>
     * <p>On failure marks the step as visited after the delay</p>
     *
     * @param isSuccess
     * @param message
     */
    private void showMessageOrRedirect(final boolean isSuccess, String message) {

        CommonUtility.showSnackBar(parent, message);
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                // Runs 800 ms after the snackbar; on success the status under key "1" becomes
                // Completed when a usernameIPCF value is stored, otherwise Visited.
                if (isSuccess) {
                    if (!CommonUtility.isEmpty(SAPreferences.readString(context, "usernameIPCF"))) {
                        ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("1", "Completed");
                    } else {

                        ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("1", "Visited");
                        // With no stored name and a return flag of "0", fromWhich becomes
                        // returnForUName and the picker screen opens instead, skipping the routing
                        // below.
                        if (ModelManager.getInstance().getCacheManager().getFromReturnToUname().equalsIgnoreCase("0")) {
                            ModelManager.getInstance().getCacheManager().setFromWhich("returnForUName");
                            startActivity(new Intent(ProfileAfterImagePickNewZoomActivity.this, ProfileImagePickerActivity.class));
                            finish();
                            return;
                        }

                    }
                    String fromWhich = ModelManager.getInstance().getCacheManager().getFromWhich();
                    // fromWhich picks the destination: step and userprofile launch through a
                    // PendingIntent with CLEAR_TOP and SINGLE_TOP so an existing instance is
                    // brought forward, and any other value starts a profile screen and finishes
                    // this activity and those below it with the same affinity.
                    if (fromWhich.equalsIgnoreCase("step")) {
                        String accountType = SAPreferences.readString(context, "account_type");

                        Intent intentDataForRedirect;
                        // Accounts of GENEROUS_TYPE go to InitialProfileBaseActivityForStack;
                        // every other account type goes to the NewChecks screen.
                        if (accountType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                            intentDataForRedirect = new Intent(context, InitialProfileBaseActivityForStack.class);
                        } else {
                            intentDataForRedirect = new Intent(context, InitialProfileBaseActivityForStackNewChecks.class);
                        }
                        intentDataForRedirect.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intentDataForRedirect,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                        try {
                            contentIntent.send();
                        } catch (PendingIntent.CanceledException e) {
                            e.printStackTrace();
                        }
                    } else if (fromWhich.equalsIgnoreCase("userprofile")) {

                        Intent intentDataForRedirect = new Intent(context, UserProfileActivity.class);
                        intentDataForRedirect.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intentDataForRedirect,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                        try {
                            contentIntent.send();
                        } catch (PendingIntent.CanceledException e) {
                            e.printStackTrace();
                        }

                    } else {
                        String accountType = SAPreferences.readString(context, "account_type");

                        if (accountType.equalsIgnoreCase(Constants.GENEROUS_TYPE)) {
                            startActivity(new Intent(context, InitialProfileBaseActivityForStack.class));
                            overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
                        } else {
                            startActivity(new Intent(context, InitialProfileBaseActivityForStackNewChecks.class));
                            overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
                        }
                        finishAffinity();
                    }
                } else {
                    // A failed upload still marks the step Visited but leaves this screen open for
                    // another try.
                    ModelManager.getInstance().getCacheManager().hashMapVistingStatus.put("1", "Visited");
                }
            }
        };
        handler.postDelayed(runnable, 800);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Maps progress 0 to 100 onto a zoom of 1 to about 1.588, e.g. progress 85 gives 1 +
        // 85/170 = 1.5; the zoom is applied around the current scroll position so the visible
        // center stays in place.
        scale = 1 + (progress / 170f);
        Log.d("Scale : ", scale + "");
        PointF center = mIvPickedImage.getScrollPosition();
        mIvPickedImage.setZoom(scale, center.x, center.y, ImageView.ScaleType.MATRIX);
    }

    /**
     * Applies a fixed zoom the same way as onProgressChanged, without moving the seek bar.
     */
    private void setIntialMatrix() {
        scale = 1.28123f;
        Log.d("Scale : ", scale + "");
        PointF center = mIvPickedImage.getScrollPosition();
        mIvPickedImage.setZoom(scale, center.x, center.y, ImageView.ScaleType.MATRIX);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Shrinks an image file in place and returns the same File, or null if any step throws.
     */
    public File saveBitmapToFile(File file) {
        try {

            // BitmapFactory options to downsize the image
            BitmapFactory.Options o = new BitmapFactory.Options();
            // This first decode only fills o's outWidth and outHeight without allocating pixels.
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;
            // factor of downsizing the image

            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            // The new size we want to scale to
            final int REQUIRED_SIZE = 75;

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // Doubles the sample size while both halved dimensions stay at least 75, e.g. 1200x800
            // goes 1, 2, 4, 8 and stops since 800/8/2 = 50, so decoding yields about 150x100.
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE && o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);

            Bitmap selectedBitmap = null;
            selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();

            // here i override the original image file
            file.createNewFile();
            // The downsampled bitmap overwrites the source file as a quality-100 JPEG, so the
            // full-size pixels are gone afterwards.
            FileOutputStream outputStream = new FileOutputStream(file);

            try {
                selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            } finally {
                outputStream.close();
            }
        } catch (Exception e) {
            return null;
        }

        return file;
    }


    public void getCroppedImage() {
        // Index 0 is one crop corner and index 1 the opposite corner, so width and height are
        // their differences, e.g. (20,30) and (220,330) give 200 by 300.
        PointF[] cropCorners = mIvPickedImage.getCroppedImageXY();
        xCoord = cropCorners[0].x;
        yCoord = cropCorners[0].y;
        width = (cropCorners[1].x) - xCoord;
        height = (cropCorners[1].y) - yCoord;

        mIvPickedImage.buildDrawingCache();
        mIvPickedImage.getDrawingCache();


        // Throws NumberFormatException if the intent's width extra is absent or not numeric.
        scalewidth = Float.parseFloat(orgWidth) + xCoord;
    }

}
