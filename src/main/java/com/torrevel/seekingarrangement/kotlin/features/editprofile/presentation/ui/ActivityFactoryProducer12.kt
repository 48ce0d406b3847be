/*
 * Hands a fragment its host activity's default ViewModel factory for building activity-scoped
 * ViewModels.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Factory: activity default VM factory
class ActivityFactoryProducer12(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Read on every invoke, so it must run while the fragment is attached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
