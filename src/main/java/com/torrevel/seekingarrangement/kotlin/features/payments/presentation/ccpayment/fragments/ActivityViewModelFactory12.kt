/*
 * Supplies the hosting activity's default ViewModelProvider.Factory for activity-scoped view
 * models.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactory12(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Read on each call; requireActivity throws if the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
