/* Stand-in for the hCaptcha SDK's HCaptchaConfig (hcaptcha-android-sdk), which no registry serves: see HCaptcha. The hosts are taken but unused, as no challenge is fetched. */
package com.hcaptcha.sdk;

public class HCaptchaConfig {
    final String siteKey;

    private HCaptchaConfig(String siteKey) {
        this.siteKey = siteKey;
    }

    public static class HCaptchaConfigBuilder {
        private String siteKey;

        public HCaptchaConfigBuilder siteKey(String siteKey) {
            this.siteKey = siteKey;
            return this;
        }

        public HCaptchaConfigBuilder endpoint(String endpoint) {
            return this;
        }

        public HCaptchaConfigBuilder apiEndpoint(String apiEndpoint) {
            return this;
        }

        public HCaptchaConfigBuilder assethost(String assethost) {
            return this;
        }

        public HCaptchaConfigBuilder imghost(String imghost) {
            return this;
        }

        public HCaptchaConfigBuilder reportapi(String reportapi) {
            return this;
        }

        public HCaptchaConfig build() {
            return new HCaptchaConfig(siteKey);
        }
    }
}
