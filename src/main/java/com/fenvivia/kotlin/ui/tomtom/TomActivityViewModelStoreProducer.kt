/*
 * Hands out the activity's ViewModel store through a no-argument function object.
 */
package com.fenvivia.kotlin.ui.tomtom

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class TomActivityViewModelStoreProducer(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The store is looked up on each call, not captured at construction.
        return activity.viewModelStore
    }
}
