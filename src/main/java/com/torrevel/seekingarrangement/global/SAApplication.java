package com.torrevel.seekingarrangement.global;

import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.torrevel.seekingarrangement.kotlin.MissedPaymentManager;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.torrevel.seekingarrangement.repositories.ModelManager;

import dagger.hilt.android.HiltAndroidApp;
import timber.log.Timber;

/**
 * The application: the root of the Hilt graph (SAApplication_HiltComponents), the one Play billing
 * client that the pending-purchase check at start-up uses, the Firebase analytics handle, and the
 * Fresco image pipeline.
 */
@HiltAndroidApp(Application.class)
public class SAApplication extends Hilt_SAApplication {

    private static SAApplication instance;
    private static BillingClient billingClient;
    private static FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ModelManager.getInstance().getCacheManager().setContext(getApplicationContext());
        Timber.plant(new Timber.DebugTree());
        initFresco();
    }

    /**
     * Fresco must be set up before any SimpleDraweeView inflates. Its pipeline runs here in plain
     * Java (heap buffers, the Java transcoder, no native libraries), which works the same on a
     * device and under Robolectric, where Fresco's native code does not load.
     */
    private void initFresco() {
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER);
        builder.experiment().setNativeCodeDisabled(true);
        ImagePipelineConfig config = builder.build();
        Fresco.initialize(this, config, null, false);
    }

    public static SAApplication getInstance() {
        return instance;
    }

    /** The billing client made by initBillingClient, or null before it. */
    public static BillingClient returnIntBillClient() {
        return billingClient;
    }

    public static FirebaseAnalytics analyticsFirebase() {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(instance);
        }
        return firebaseAnalytics;
    }

    /** Connects a billing client and, once connected, checks for purchases that were paid but not yet credited. */
    public void initBillingClient() {
        billingClient = BillingClient.newBuilder(this)
                .setListener((billingResult, purchases) -> { })
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Timber.d("billing setup: %s", billingResult.getResponseCode());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    new MissedPaymentManager(SAApplication.this);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
}
