/*
 * Returns the fragment it was given, unchanged, on every call; no activity lookup happens, so it
 * works even before attachment.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `PremiumHostFragment$special$$inlined$viewModels$default$1`(
    private val fragment: Fragment
) : Lambda<Fragment?>(0), Function0<Fragment?> {
    override fun invoke(): Fragment {
        return fragment
    }
}
