/*
 * Produces the host activity's ViewModelStore on demand for activity-scoped ViewModel lookup from
 * a fragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducerTwo(val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Fails with an exception if the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
