package com.torrevel.seekingarrangement.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Opens the system's image picker; the chosen image's Uri comes back in the launcher's result
 * (data.getData()). Profile photos ask the picker for a square crop, which gallery apps that
 * support the crop extras honour.
 */
public class ImagePicker {

    public static void selectImage(Activity activity, ActivityResultLauncher<Intent> launcher, boolean crop) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (crop) {
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        launcher.launch(intent);
    }
}
