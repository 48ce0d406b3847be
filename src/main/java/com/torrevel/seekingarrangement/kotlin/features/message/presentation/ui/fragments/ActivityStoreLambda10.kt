/*
 * Supplies the host activity's ViewModelStore on each call, so view models kept there follow the
 * activity's lifetime.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreLambda10(private val fragment: Fragment) : Function0<ViewModelStore> {

    /**
     * Returns the hosting activity's [ViewModelStore].
     */
    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }
}
