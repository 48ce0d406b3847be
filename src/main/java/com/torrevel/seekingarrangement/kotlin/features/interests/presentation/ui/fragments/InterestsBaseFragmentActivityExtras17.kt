package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies creation extras from [extrasProducer], falling back to the activity's defaults. */
class InterestsBaseFragmentActivityExtras17(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    /**
     * A supplied producer always overrides the activity defaults; null means use the activity's
     * extras.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
