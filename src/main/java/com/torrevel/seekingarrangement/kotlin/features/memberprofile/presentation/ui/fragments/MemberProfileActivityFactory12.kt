package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the host activity's default ViewModel factory for an activity-scoped view model lookup.
 */
internal class MemberProfileActivityFactory12(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * Resolved on each call, so requireActivity() throws IllegalStateException if the fragment is
     * not yet attached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
