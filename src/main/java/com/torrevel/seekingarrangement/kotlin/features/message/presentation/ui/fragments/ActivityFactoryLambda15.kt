/*
 * A Function0 that reads the host activity's default view model factory each time it is invoked,
 * not once at construction.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryLambda15(private val fragment: Fragment): Function0<ViewModelProvider.Factory> {

    /**
     * Returns the hosting activity's default [ViewModelProvider.Factory].
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment has no activity yet.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
