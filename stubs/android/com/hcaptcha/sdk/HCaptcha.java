/*
 * Stand-in for the hCaptcha Android SDK (com.github.hcaptcha:hcaptcha-android-sdk), which no registry
 * serves and whose challenge service can't be reached here: a plain stand-in that shows no challenge
 * and, for a site key, hands the success listeners a fresh token for the app to send (a missing site
 * key fails, as it would there). Listeners are called on the main thread.
 */
package com.hcaptcha.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hcaptcha.sdk.tasks.OnFailureListener;
import com.hcaptcha.sdk.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HCaptcha {
    private final List<OnSuccessListener<HCaptchaTokenResponse>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private HCaptchaTokenResponse result;
    private HCaptchaException error;

    private HCaptcha() {
    }

    public static HCaptcha getClient(Activity activity) {
        return new HCaptcha();
    }

    public HCaptcha verifyWithHCaptcha(String siteKey) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (siteKey == null || siteKey.isEmpty()) {
                error = new HCaptchaException("Invalid site key");
                for (OnFailureListener listener : failureListeners) listener.onFailure(error);
            } else {
                result = new HCaptchaTokenResponse("standin-" + UUID.randomUUID());
                for (OnSuccessListener<HCaptchaTokenResponse> listener : successListeners) listener.onSuccess(result);
            }
        });
        return this;
    }

    public HCaptcha verifyWithHCaptcha(HCaptchaConfig config) {
        return verifyWithHCaptcha(config.siteKey);
    }

    public HCaptcha addOnSuccessListener(OnSuccessListener<HCaptchaTokenResponse> listener) {
        successListeners.add(listener);
        if (result != null) listener.onSuccess(result);
        return this;
    }

    public HCaptcha addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        if (error != null) listener.onFailure(error);
        return this;
    }
}
