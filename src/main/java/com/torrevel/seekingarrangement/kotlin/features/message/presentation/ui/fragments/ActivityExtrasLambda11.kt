/*
 * A Function0 that supplies view model creation extras scoped to the activity hosting the
 * fragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasLambda11(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment) :
    Function0<CreationExtras> {

    /**
     * Returns the producer's [CreationExtras], or the hosting activity's default ones.
     */
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        // Falls back when no producer was given or the producer returns null; requireActivity
        // throws if the fragment is not attached.
        return producer?.invoke()
                ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
