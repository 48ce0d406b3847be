package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the host activity's [ViewModelStore] for an activity-scoped view model of ChatFragment.
 */
class ChatFragmentStoreProducer19(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Throws if the fragment is detached; the view model lives as long as the activity, not this
     * fragment.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
