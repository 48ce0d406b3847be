/*
 * Taking the store from the activity lets ViewModels held there outlive this fragment;
 * requireActivity throws IllegalStateException when detached.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Supplies the hosting activity's ViewModelStore. */
class InterestsBaseFragmentActivityStore19(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
