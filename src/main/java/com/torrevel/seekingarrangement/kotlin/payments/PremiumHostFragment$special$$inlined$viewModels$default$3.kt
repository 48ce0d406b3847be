/*
 * Gets the ViewModelStore from an owner held in a Lazy, so the owner is resolved only when the
 * store is first needed.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `PremiumHostFragment$special$$inlined$viewModels$default$3`(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore?>(0), Function0<ViewModelStore?> {
    override fun invoke(): ViewModelStore {
        // The first access to value initializes the Lazy, and every later call reuses that same
        // owner.
        val owner: ViewModelStoreOwner =
            this.ownerDelegate.value
        return owner.viewModelStore
    }
}
