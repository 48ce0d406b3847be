/*
 * Supplies CreationExtras for creating a view model. The given extrasProducer wins when it is
 * present. Otherwise the owner's default extras are used if the owner offers them, and
 * CreationExtras.Empty if it does not.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Reading ownerDelegate.value creates the lazy owner on the first call.
        return extrasProducer?.invoke() ?: if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
