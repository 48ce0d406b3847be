/*
 * Supplies CreationExtras for an activity-scoped view model lookup, preferring the caller's
 * producer over the host activity's defaults.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class MemberProfileActivityExtras29(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * Falls back only when extrasProducer is null; requireActivity throws if the fragment is not
     * attached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}
