/*
 * Returns the ViewModelStore of the activity hosting the fragment, so ViewModels kept there
 * outlive the fragment.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `PremiumHostFragment$special$$inlined$activityViewModels$default$7`(
    private val fragment: Fragment
) : Lambda<ViewModelStore?>(0), Function0<ViewModelStore?> {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so invoke
     * only while attached.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
