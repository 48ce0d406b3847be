/*
 * Supplies the hosting activity's ViewModelStore, so view models kept in it are shared across that
 * activity and outlive the fragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStore13(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
