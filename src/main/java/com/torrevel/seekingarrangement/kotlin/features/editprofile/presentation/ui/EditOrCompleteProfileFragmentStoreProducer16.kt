/*
 * Returns the host activity's ViewModelStore, so view models resolved through it are shared by
 * that activity's fragments.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class EditOrCompleteProfileFragmentStoreProducer16(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
