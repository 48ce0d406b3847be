/*
 * Because the store is the activity's, its ViewModels last until the activity finishes;
 * requireActivity throws if detached.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Supplies the hosting activity's ViewModelStore. */
class InterestsBaseFragmentActivityStore22(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
