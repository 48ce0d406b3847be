package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** Returns the produced [CreationExtras], or else the default ones of the host [Activity]. */
private class ActivityCreationExtrasPromise17(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment
) : () -> CreationExtras {
    /**
     * The activity is read only when extrasProducer is null, so only then can a detached fragment
     * throw.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
