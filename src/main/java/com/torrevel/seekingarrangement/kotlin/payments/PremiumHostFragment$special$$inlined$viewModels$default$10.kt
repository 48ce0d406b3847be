/*
 * Picks the ViewModelProvider.Factory for a ViewModel whose owner comes from a lazy delegate,
 * using the owner's default factory when it has one.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `PremiumHostFragment$special$$inlined$viewModels$default$10`(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory?>(0), Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value runs the lazy owner lookup on first use only; later calls reuse the same
        // owner.
        val owner: ViewModelStoreOwner =
            this.ownerDelegate.value
        // Only owners implementing HasDefaultViewModelProviderFactory can offer a factory; any
        // other owner yields null here.
        val hasDefaultViewModelProviderFactory: HasDefaultViewModelProviderFactory? =
            if (owner is HasDefaultViewModelProviderFactory) owner else null
        val defaultViewModelProviderFactory: ViewModelProvider.Factory? =
            hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
        // When the owner offers no factory, for example a plain ViewModelStoreOwner, the
        // fragment's own default factory is used instead.
        return defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
