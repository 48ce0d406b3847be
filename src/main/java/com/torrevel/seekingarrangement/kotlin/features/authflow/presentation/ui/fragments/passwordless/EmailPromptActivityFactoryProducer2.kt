/*
 * Provides the host activity's default ViewModelProvider.Factory each time it is invoked, for
 * activity-level ViewModel creation.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class EmailPromptActivityFactoryProducer2(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // This fails through requireActivity if the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
