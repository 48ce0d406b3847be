package com.torrevel.seekingarrangement.kotlin.features.menu.presentation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class `MenuFragment$special$$inlined$activityViewModels$default$14`(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisActivityViewModels: Fragment
) : Function0<CreationExtras> {
    // Falls back to the activity's default extras when there is no producer or it yields null.
    public override fun invoke(): CreationExtras {
        val producer = this.extrasProducer
        if (producer != null) {
            // The producer runs on every invoke and its result is not cached here.
            val extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }

        // Reached when there is no producer or it returned null; requireActivity throws
        // IllegalStateException if the fragment is detached.
        val defaultExtras = this.thisActivityViewModels.requireActivity().getDefaultViewModelCreationExtras()

        return defaultExtras
    }
}
