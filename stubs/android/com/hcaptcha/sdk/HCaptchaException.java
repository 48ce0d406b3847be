/* Stand-in for the hCaptcha SDK's HCaptchaException (hcaptcha-android-sdk), which no registry serves: see HCaptcha. */
package com.hcaptcha.sdk;

public class HCaptchaException extends Exception {
    HCaptchaException(String message) {
        super(message);
    }
}
