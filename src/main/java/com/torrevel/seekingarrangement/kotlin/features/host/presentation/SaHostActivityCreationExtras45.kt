package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import androidx.activity.ComponentActivity

// Falls back to the activity's default extras when no producer is given.
public  class SaHostActivityCreationExtras45(
            private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
            private val activity: ComponentActivity,
            ) : kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
        /**
         * A non-null producer's result is used as is and is never merged with the activity's
         * default extras.
         */
        override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        }
