/*
 * Supplies the activity's ViewModelStore as a zero-argument function, read each time it is
 * invoked.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SaHostActivityViewModelsDefault11(private val activity: ComponentActivity): () -> ViewModelStore {

    override fun invoke(): ViewModelStore {

        return activity.viewModelStore
    }
}
