package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** Kotlin version of the viewmodels package view model provider for a lambda function */
class `LoginHostActivity$special$$inlined$viewModels$default$3`(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * A non-null extrasProducer fully replaces the activity's default extras and is not merged
     * with them.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
