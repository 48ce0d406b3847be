/*
 * Resolves CreationExtras in order: the explicit producer if present, then the lazily resolved
 * owner's default extras when it implements HasDefaultViewModelProviderFactory, and finally
 * CreationExtras.Empty, so the owner is touched only without a producer.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
