/*
 * Supplies CreationExtras as a zero-argument function, taking extrasProducer's result when a
 * producer is given and the activity's defaultViewModelCreationExtras otherwise.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SaHostActivityViewModelsDefault12(private val extrasProducer: (() -> CreationExtras)?,
                                        private val activity: ComponentActivity): () -> CreationExtras {

    override fun invoke(): CreationExtras {

        // The producer returns non-null extras, so the fallback applies only when extrasProducer
        // itself is null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
