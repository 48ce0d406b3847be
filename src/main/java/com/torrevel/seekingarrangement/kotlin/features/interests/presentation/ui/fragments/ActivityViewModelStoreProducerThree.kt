/*
 * Resolves the host activity's ViewModelStore when invoked, letting fragments share
 * activity-scoped ViewModels.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducerThree(val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws when no activity is attached.
        return fragment.requireActivity().viewModelStore
    }
}
