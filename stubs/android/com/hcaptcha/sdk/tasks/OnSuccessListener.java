/* Stand-in for the hCaptcha SDK's success listener (hcaptcha-android-sdk), which no registry serves: see HCaptcha. */
package com.hcaptcha.sdk.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
