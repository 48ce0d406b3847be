/*
 * Function object that supplies CreationExtras at the moment a view model is resolved.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class EditOrCompleteProfileFragmentExtrasProducer23(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    /**
     * When no producer is given, the host activity's default extras are returned; a detached
     * fragment makes this throw.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
