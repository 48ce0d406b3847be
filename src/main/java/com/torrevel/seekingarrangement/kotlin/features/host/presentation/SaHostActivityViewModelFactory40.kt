/*
 * Exposes the activity's default view-model factory as a no-argument function.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import androidx.activity.ComponentActivity

public  class SaHostActivityViewModelFactory40(
            private val activity: ComponentActivity,
            ) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
        /**
         * Reads the activity property on every call; nothing is cached here.
         */
        override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
    }
