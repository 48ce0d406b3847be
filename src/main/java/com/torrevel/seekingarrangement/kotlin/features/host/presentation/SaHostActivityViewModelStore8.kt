/*
 * Exposes the activity's view-model store as a no-argument function.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import androidx.activity.ComponentActivity

public  class SaHostActivityViewModelStore8(
            private val activity: ComponentActivity,
            ) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
        /**
         * Fetches the store anew on each call; nothing is cached.
         */
        override fun invoke(): androidx.lifecycle.ViewModelStore = activity.viewModelStore
    }
