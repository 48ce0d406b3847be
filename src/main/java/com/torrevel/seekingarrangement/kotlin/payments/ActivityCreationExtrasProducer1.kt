/*
 * Supplies the CreationExtras for a view model scoped to the fragment's host activity, preferring
 * a caller-supplied producer and otherwise using the activity's default extras.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasProducer1(private val extrasProducer: Function0<CreationExtras?>?,
                                      private val fragment: Fragment) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * A null producer, or one that returns null, falls through to the activity; requireActivity
     * throws if the fragment is not attached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
