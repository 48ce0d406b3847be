/*
 * Shows a notice and an upload button built in code. The member picks an image through the system
 * content picker, and the image is copied into the app's cache and posted with the stored uid and
 * API credentials. The picker's result arrives in upload. The server's reply arrives as an
 * EventBean while the screen is between onStart and onStop.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The notice of an account held for an age check (opened by the account-warning check with
 * "is_age_verified"): the member picks a document that proves their age, which is uploaded as
 * "doc_verify_age" (StickWarningAdminMessagManager.postImage). 7676 closes the screen; 7677 shows
 * the server's error.
 */
public class UnderAgeDocumentUploadActivity extends AppCompatActivity {

    /**
     * This is set up as a field initializer so it is registered before the activity starts, which
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String> pickDocument =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::upload);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView notice = new TextView(this);
        notice.setText(R.string.notice_underage_prevention);
        Button upload = new Button(this);
        upload.setText(R.string.upload_eveidence);
        upload.setOnClickListener(v -> pickDocument.launch("image/*"));
        layout.addView(notice);
        layout.addView(upload);
        setContentView(layout);
    }

    private void upload(Uri uri) {
        // A null Uri means the picker was closed without a choice, so nothing is uploaded.
        if (uri == null)
            return;
        // The cache file keeps the same name, so each pick overwrites the previous copy.
        File file = new File(getCacheDir(), "doc_verify_age.jpg");
        // The picked content is copied to a local file because postImage takes a File, not a
        // content Uri. try-with-resources closes both streams, even when the copy fails.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // With a non-empty buffer, read returns at least one byte or -1 at end of stream, so >
            // 0 ends the loop only at the end.
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
        } catch (Exception e) {
            // Any exception while copying shows a retry message and skips both the progress dialog
            // and the upload.
            CommonUtility.showSnackBar(findViewById(android.R.id.content), getString(R.string.try_again));
            return;
        }
        CommonUtility.showProgressDialog(this);
        ModelManager.getInstance().getStickWarningAdminMessagManager().postImage(this, "POST", SAPreferences.readString(this, "uid"),
                SAPreferences.readString(this, "api_key"), SAPreferences.readString(this, "api_secret"), file);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        CommonUtility.dismissProgressDialog();
        // Keys other than 7676 and 7677 only dismiss the progress dialog.
        if (eventBean.getKey() == 7676)
            finish();
        else if (eventBean.getKey() == 7677)
            CommonUtility.showalert(this, eventBean.getResponse(), eventBean.getTagFragment());
    }
}
