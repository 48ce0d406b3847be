package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Kotlin version of the viewmodels package view model provider for a lambda function */
class `LoginHostActivity$special$$inlined$viewModels$default$1`(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    /**
     * Reads the factory each time it is invoked, so it is not fixed at construction.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
