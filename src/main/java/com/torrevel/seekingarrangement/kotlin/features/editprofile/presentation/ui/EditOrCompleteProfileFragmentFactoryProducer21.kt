/*
 * Function object returning the host activity's default factory for building view models.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class EditOrCompleteProfileFragmentFactoryProducer21(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity() throws IllegalStateException if this runs while the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
