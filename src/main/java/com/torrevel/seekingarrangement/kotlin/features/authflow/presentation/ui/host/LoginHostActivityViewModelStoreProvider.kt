package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Kotlin version of the viewmodels package view model provider for a lambda function */
class `LoginHostActivity$special$$inlined$viewModels$default$2`(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    /**
     * The ViewModel lives in this activity's store and is cleared only when the activity is
     * finished.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
