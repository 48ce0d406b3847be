/*
 * Supplies CreationExtras: the explicit producer's result if a producer is given, otherwise the
 * lazy owner's default extras when it has a default factory, otherwise CreationExtras.Empty. The
 * owner is resolved only when no producer is set.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class ViewModelExtrasFallbackProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
