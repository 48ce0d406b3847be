/*
 * Supplies the host activity's ViewModelStore, so any ViewModel stored through it lives as long as
 * the activity.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class EmailPromptActivityStoreProducer3(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
