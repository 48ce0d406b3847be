/*
 * Supplies the host activity's default ViewModelProvider.Factory for building ViewModels stored in
 * that activity.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `PremiumHostFragment$special$$inlined$activityViewModels$default$15`(
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * Throws IllegalStateException through requireActivity if the fragment has no activity yet.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
