/*
 * Produces ViewModel creation extras, preferring a caller-supplied producer over the activity's
 * defaults.
 */
package com.fenvivia.kotlin.ui.tomtom

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class TomActivityViewModelExtrasProducer(
    private val extrasProducer: (Function0<CreationExtras?>)?,
    private val activity: ComponentActivity
) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null producer, or a producer that returns null, falls back to the activity's default
        // extras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
