/*
 * Resolves the factory from whatever activity is attached at call time; requireActivity throws
 * IllegalStateException when the fragment has no activity.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Supplies the hosting activity's default ViewModel factory. */
class InterestsBaseFragmentActivityFactory18(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
