/*
 * The factory is read on each invocation, not stored, and requireActivity throws
 * IllegalStateException if the fragment is detached then.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Supplies the hosting activity's default ViewModel factory. */
class InterestsBaseFragmentActivityFactory21(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
