/*
 * Returns the host activity's ViewModelStore, so ViewModels found through it are scoped to the
 * activity, not this fragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityStore4(private val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
