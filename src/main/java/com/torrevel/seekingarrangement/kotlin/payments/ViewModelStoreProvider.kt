/*
 * Returns the view-model store of an owner that is resolved on demand by reading
 * ownerDelegate.value.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
