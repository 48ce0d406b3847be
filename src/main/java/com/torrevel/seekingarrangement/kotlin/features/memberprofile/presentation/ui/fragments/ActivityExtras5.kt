/*
 * Supplies CreationExtras for a ViewModel lookup, using the caller's producer when it gives a
 * value and the host activity's defaults otherwise.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityExtras5(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * requireActivity throws when the fragment is not attached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
