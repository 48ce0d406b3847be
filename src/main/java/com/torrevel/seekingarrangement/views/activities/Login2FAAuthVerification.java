/*
 * Collects a second-factor code and sends it with the token from the sign-in step, then waits for
 * the answer on the event bus. The code field and the recovery-code dialog both lead into verify,
 * which checks the network, shows a progress dialog and hands the request to the auth manager. The
 * reply arrives as an EventBean while the screen is resumed, and onEvent dismisses the progress
 * dialog before it finishes, marks the code field or shows an alert.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.app.Dialog;
import android.os.Bundle;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.databinding.ActivityGoogleAuthBinding;
import com.torrevel.seekingarrangement.databinding.RecoveryCodeVerifyShowPopupBinding;
import com.torrevel.seekingarrangement.models.EventBean;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The second step of a sign-in with two-factor authentication (extras "verifyToken", "secType"):
 * the member types the 6-digit code of their authenticator app, or a recovery code through the
 * recovery card. A verified code signs in as the login would have (credentials stored, event 102)
 * and the screen returns {@link #RESULT_VERIFIED} to the sign-in screen that opened it.
 */
@AndroidEntryPoint(BaseActivity.class)
public class Login2FAAuthVerification extends Hilt_Login2FAAuthVerification {
    /**
     * The opener checks for this result code. Leaving through the back button keeps the activity's
     * default result, RESULT_CANCELED.
     */
    public static final int RESULT_VERIFIED = 11;
    /**
     * Codes typed in the main field must have exactly this length after trimming. Recovery codes
     * have no length rule.
     */
    private static final int CODE_LENGTH = 6;

    private ActivityGoogleAuthBinding binding;
    private String verifyToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoogleAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The same token goes with a typed code and with a recovery code on every verify call.
        verifyToken = getIntent().getStringExtra("verifyToken");
        binding.buttonBack.setOnClickListener(v -> finish());
        binding.buttonVerifyCode.setOnClickListener(v -> {
            String code = binding.verifyCodeText.getText().toString().trim();
            // Only the length is checked, not whether the characters are digits: "12345" gets the
            // error and "abc123" is sent.
            if (code.length() != CODE_LENGTH) {
                binding.verifyCodeText.setError(getString(R.string.please_enter_the_correct_code));
            } else {
                verify(code);
            }
        });
        binding.cardRecoveryCode.setOnClickListener(v -> showRecoveryCodePopup());
    }

    private void showRecoveryCodePopup() {
        Dialog dialog = new Dialog(this);
        RecoveryCodeVerifyShowPopupBinding popup = RecoveryCodeVerifyShowPopupBinding.inflate(getLayoutInflater());
        dialog.setContentView(popup.getRoot());
        popup.buttonClose.setOnClickListener(v -> dialog.dismiss());
        popup.buttonVerifyCode.setOnClickListener(v -> {
            String code = popup.textViewRecoveryCode.getText().toString().trim();
            // A recovery code is only checked for being empty. The dialog is dismissed before
            // verify runs, so it is closed even when verify stops for lack of network.
            if (CommonUtility.isEmpty(code)) {
                popup.textViewRecoveryCode.setError(getString(R.string.empty_field));
            } else {
                dialog.dismiss();
                verify(code);
            }
        });
        dialog.show();
    }

    private void verify(String code) {
        // With no network nothing is sent and no progress dialog appears, so no reply is expected.
        if (!CommonUtility.isNetworkAvailable(this)) {
            CommonUtility.showSnackBar(binding.getRoot(), Constants.INTERNET_MESSAGE);
            return;
        }
        CommonUtility.showProgressDialog(this);
        // The result comes back through onEvent, not as a return value.
        ModelManager.getInstance().getSaAuthManager().makeRequestForVerifyTwoFactor(this, verifyToken, code);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The subscription lasts from onResume to onPause. The isRegistered checks keep the screen
        // from registering or unregistering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        // Every key dismisses the progress dialog first. Keys other than 102 and 103 fall through
        // to the generic alert.
        CommonUtility.dismissProgressDialog();
        if (bean.getKey() == 102) {
            setResult(RESULT_VERIFIED);
            finish();
        } else if (bean.getKey() == 103) {
            // For key 103 the message text arrives in the tag-fragment field and is shown on the
            // code field.
            binding.verifyCodeText.setError(bean.getTagFragment());
        } else {
            CommonUtility.showAlert(this, getString(R.string.some_went_wrong), getString(R.string.try_again));
        }
    }
}
