/*
 * Hands back the host activity's default ViewModel factory, so ViewModels get built the same way
 * the activity builds them.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class EmailPromptActivityFactoryProducer4(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // This throws through requireActivity when the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
