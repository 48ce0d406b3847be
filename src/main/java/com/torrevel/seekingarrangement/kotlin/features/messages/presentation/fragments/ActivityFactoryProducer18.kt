/*
 * Supplies the hosting activity's default view model factory to code that builds a view model for
 * this fragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer18(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reads the factory on each call, and requireActivity throws if the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
