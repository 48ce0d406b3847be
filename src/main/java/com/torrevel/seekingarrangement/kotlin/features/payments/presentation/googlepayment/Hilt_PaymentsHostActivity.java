/*
 * Base for PaymentsHostActivity that runs member injection once, as soon as the activity's context
 * becomes available. The constructor registers a listener whose callback calls inject. inject
 * casts this activity to its component holder, fetches the component as a
 * PaymentsHostActivity_GeneratedInjector and passes it the activity.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PaymentsHostActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_PaymentsHostActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The flag is set before the injector call, so any later or nested call to inject returns
        // without injecting again.
        if (!injected) {
            injected = true;
            ((PaymentsHostActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
                    .unsafeCast(this)).generatedComponent()).injectPaymentsHostActivity(
                            (PaymentsHostActivity) UnsafeCasts
                                    .unsafeCast(this));

        }
    }
}
