/*
 * Returns the fragment it was built with, acting as the ViewModelStoreOwner producer for lookups.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class OwnerFragment1(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment = fragment
}
