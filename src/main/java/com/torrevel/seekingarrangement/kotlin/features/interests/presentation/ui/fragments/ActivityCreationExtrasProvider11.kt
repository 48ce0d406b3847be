/*
 * Lazily supplies CreationExtras for creating an activity-scoped view model.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ActivityCreationExtrasProvider11(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The activity's defaults are used only when no producer was passed, because the
        // producer's result type is non-null.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
