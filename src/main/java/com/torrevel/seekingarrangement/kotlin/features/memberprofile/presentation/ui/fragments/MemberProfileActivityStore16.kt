/*
 * Supplies the host activity's ViewModelStore, so stored view models live at activity scope.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class MemberProfileActivityStore16(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
