/*
 * Hands out the activity's ViewModelStore, so view models fetched through it are scoped to the
 * activity.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer19(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws unless the fragment is attached to an activity.
        return fragment.requireActivity().viewModelStore
    }
}
