/*
 * Wraps one fixed Fragment as a no-argument function that returns that same instance on every
 * call.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
