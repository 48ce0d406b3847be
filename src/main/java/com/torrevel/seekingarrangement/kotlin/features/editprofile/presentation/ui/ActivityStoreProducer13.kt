/*
 * Returns the host activity's store, so ViewModels taken from it outlive the fragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Store: activity-scoped
class ActivityStoreProducer13(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * requireActivity throws when called while the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
