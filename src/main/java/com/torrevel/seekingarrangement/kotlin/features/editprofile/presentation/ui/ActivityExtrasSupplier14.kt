/*
 * Supplies ViewModel creation extras for a fragment, using the given producer first and the host
 * activity's defaults otherwise.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityExtrasSupplier14(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Falls back when the producer is null or returns null; requireActivity throws if the
        // fragment is detached.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
