/*
 * Produces CreationExtras for building a ViewModel, preferring the caller's producer and otherwise
 * using the host activity's defaults.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `PremiumHostFragment$special$$inlined$activityViewModels$default$2`(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Lambda<CreationExtras?>(0), Function0<CreationExtras?> {
    override fun invoke(): CreationExtras {
        // A null producer and a producer that returns null both end in the activity's default
        // extras; requireActivity throws if the fragment is detached.
        val invoke: CreationExtras? = this.extrasProducer?.invoke()
        return if (invoke != null) {
            invoke
        } else {
            fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
