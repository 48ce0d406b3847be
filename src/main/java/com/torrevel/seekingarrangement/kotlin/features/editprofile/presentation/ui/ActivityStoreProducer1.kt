package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Share the host activity's ViewModel store with this fragment. */
class ActivityStoreProducer1(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * The store belongs to the activity, so ViewModels outlive this fragment; requireActivity
     * throws if the fragment is not attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
