/*
 * Supplies the activity's default ViewModelProvider.Factory as a zero-argument function, so the
 * factory is read only when invoked.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SaHostActivityViewModelsDefault10(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
