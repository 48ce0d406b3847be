/*
 * Returns the activity's ViewModelStore, which scopes ViewModels to the host activity instead of
 * the fragment, letting sibling fragments share them.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class EmailPromptActivityStoreProducer2(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
