/*
 * Returns the host activity's default ViewModelProvider factory on each call; requireActivity
 * throws when the fragment has no activity.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory
import kotlin.jvm.internal.Lambda

class ActivityFactory30(private val fragment: Fragment) : Lambda<Factory>(0), () -> Factory {
    override fun invoke(): Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
