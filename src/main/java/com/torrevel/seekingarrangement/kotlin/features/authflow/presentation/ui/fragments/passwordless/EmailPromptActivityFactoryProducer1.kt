/*
 * Returns the host activity's default ViewModel factory, so ViewModels are created as the activity
 * would create them.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class EmailPromptActivityFactoryProducer1(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws when the fragment has no activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
