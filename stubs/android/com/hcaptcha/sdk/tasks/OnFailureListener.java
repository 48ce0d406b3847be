/* Stand-in for the hCaptcha SDK's failure listener (hcaptcha-android-sdk), which no registry serves: see HCaptcha. */
package com.hcaptcha.sdk.tasks;

import com.hcaptcha.sdk.HCaptchaException;

public interface OnFailureListener {
    void onFailure(HCaptchaException exception);
}
