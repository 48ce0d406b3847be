/*
 * Wraps a component activity in a no-argument function that yields its default ViewModel factory
 * on request.
 */
package com.fenvivia.kotlin.ui.tomtom

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class TomActivityDefaultViewModelFactory(private val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The factory is read from the activity on each call, not captured at construction.
        return activity.defaultViewModelProviderFactory
    }
}
