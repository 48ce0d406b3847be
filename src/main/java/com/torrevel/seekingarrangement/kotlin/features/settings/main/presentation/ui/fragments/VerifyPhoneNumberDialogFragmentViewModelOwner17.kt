package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStoreOwner] returned by the given producer.
 */
class VerifyPhoneNumberDialogFragmentViewModelOwner17(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    /**
     * The producer runs again on every invoke, since nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
