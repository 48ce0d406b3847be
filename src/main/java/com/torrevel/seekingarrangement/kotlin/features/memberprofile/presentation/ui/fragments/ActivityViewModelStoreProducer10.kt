/*
 * Gives the host activity's ViewModelStore, looked up fresh on each invoke, and throws if the
 * fragment is not attached to an activity.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer10(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
