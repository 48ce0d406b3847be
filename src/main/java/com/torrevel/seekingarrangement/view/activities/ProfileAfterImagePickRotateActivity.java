/*
 * Shows a picked photo in a crop view, lets the user turn it in 90-degree steps, then crops it and
 * passes the result to the next screen. The source URI arrives as the "uri" extra and is loaded
 * once the buttons are wired. Pressing continue starts an asynchronous crop, and its result
 * reaches handleCropResult through the crop-complete listener. That method saves the cropped
 * bitmap to the media store and starts ProfileAfterImagePickNewZoomActivity with the angle, both
 * URIs, the crop's top-left corner and its size.
 */
package com.torrevel.seekingarrangement.view.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.torrevel.seekingarrangement.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;

public class ProfileAfterImagePickRotateActivity extends AppCompatActivity implements View.OnClickListener, CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {

    private Button mBtContinue;
    private Context context;

    private CropImageView mIvPickedImage;

    private AppCompatImageButton mIBBack;
    private Button mBtLeft;
    private Button mBtRight;
    /**
     * Running sum of turns, never wrapped: two right turns give 180, and one left turn from 0
     * gives -90. It is sent on as a Float extra.
     */
    private Float currentAngle = 0F;
    float xCoord, yCoord, width = 0, height =0;
    private ImageView iv_onlyforcordinates;
    String photoUri = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_imagepickrotate);
        context = this;
        init();
    }

    protected void init() {
        mBtContinue = (Button) findViewById(R.id.bt_continue);
        mIvPickedImage = (CropImageView) findViewById(R.id.iv_picked_bitmap);
        mIvPickedImage.setScaleType(CropImageView.ScaleType.FIT_CENTER);
        mIvPickedImage.setMaxZoom(0);
        mIvPickedImage.setAutoZoomEnabled(false);
        mIvPickedImage.setCropShape(CropImageView.CropShape.RECTANGLE);

        mIBBack = (AppCompatImageButton) findViewById(R.id.button_back);
        mBtLeft = (Button) findViewById(R.id.bt_left);
        mBtRight = (Button) findViewById(R.id.bt_right);
        setOnClicks();
        // Loading comes last because setImageUri needs mIvPickedImage, which is found above.
        getData();
    }

    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The source URI string is also kept for reuse as the fallback URI and the "uri_org"
            // extra.
            photoUri = intent.getStringExtra("uri");
            setImageUri(Uri.parse(photoUri));
        }
    }

    private void handleCropResult(CropImageView.CropResult result) {
        if (result.getError() == null && result.getBitmap() != null) {
            Uri uri = getImageUri(context, result.getBitmap());
            // Corner coordinates come as x,y pairs, so indexes 0 and 1 hold the first corner.
            float                [] mPoints = result.getCropPoints();

            width  = mPoints[2] - mPoints[0];
            height = mPoints[5] - mPoints[1];

            // The width and height sent on are the cropped bitmap's pixel dimensions.
            height = result.getBitmap().getHeight();
            width  = result.getBitmap().getWidth();

            Intent intent = new Intent(this, ProfileAfterImagePickNewZoomActivity.class);
            intent.putExtra("angle", currentAngle);
            intent.putExtra("uri", uri.toString());
            intent.putExtra("uri_org", photoUri.toString());
            // The first corner is sent as floats, while width and height are sent as strings.
            intent.putExtra("xCoord", (mPoints[0]));
            intent.putExtra("yCoord", (mPoints[1]));
            intent.putExtra("width", String.valueOf(width));
            intent.putExtra("height", String.valueOf(height));
            startActivity(intent);
        }
    }

    /**
     * Inserts the bitmap into the media store and returns the URI of the new entry. If insertImage
     * returns null or throws NullPointerException, the original photo URI is returned instead, so
     * the caller always gets a non-null URI.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        String path = "";
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        } catch (NullPointerException e) {
            return Uri.parse(photoUri);
        }
        return path == null ? Uri.parse(photoUri) : Uri.parse(path);
    }

    /**
     * Loading is asynchronous. The crop-complete listener set here is what later routes the
     * continue result to handleCropResult.
     */
    public void setImageUri(Uri imageUri) {
        mIvPickedImage.setImageUriAsync(imageUri);
        mIvPickedImage.setOnSetImageUriCompleteListener(this);
        mIvPickedImage.setOnCropImageCompleteListener(this);
    }

    private void setOnClicks() {
        mBtContinue.setOnClickListener(this);
        mBtLeft.setOnClickListener(this);
        mBtRight.setOnClickListener(this);
        mIBBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_back:
                finish();
                break;
            case R.id.bt_continue:
                // Nothing is returned here; the result arrives later in onCropImageComplete.
                mIvPickedImage.getCroppedImageAsync();
                break;
            case R.id.bt_right:
                rotationLogic(1);
                break;
            case R.id.bt_left:
                rotationLogic(0);
                break;
            default:
                break;
        }
    }

    /**
     * A value of 1 turns the view right by 90 degrees, and any other value turns it left.
     */
    private void rotationLogic(int which) {
        if (which==1){
            currentAngle += 90;
            mIvPickedImage.setRotation(currentAngle);
        }
        else {
            currentAngle -= 90;
            mIvPickedImage.setRotation(currentAngle);
        }
    }

    /**
     * Completion of the image load, including any error, is not acted on.
     */
    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {

    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        handleCropResult(result);
    }
}
