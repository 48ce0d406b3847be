/* Stand-in for the hCaptcha SDK's token response (hcaptcha-android-sdk), which no registry serves: see HCaptcha. */
package com.hcaptcha.sdk;

public class HCaptchaTokenResponse {
    private final String tokenResult;

    HCaptchaTokenResponse(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
        return tokenResult;
    }
}
