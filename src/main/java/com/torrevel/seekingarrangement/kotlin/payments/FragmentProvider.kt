package com.torrevel.seekingarrangement.kotlin.payments

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val thisViewModels: Fragment
) : () -> Fragment {
    /**
     * Always returns the fragment passed at construction.
     */
    override fun invoke(): Fragment = thisViewModels
}
