/*
 * Adapts an owner-producing lambda into a function object; each call runs the producer again,
 * without caching.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
