/*
 * Picks the ViewModelProvider.Factory for a view model: the store owner's default factory when the
 * owner offers one, otherwise the given fragment's default factory, and reading the lazy owner
 * here resolves it if nothing has yet.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FactorySupplier(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    val owner = ownerDelegate.value
    val ownerFactory: ViewModelProvider.Factory?
    if (owner is HasDefaultViewModelProviderFactory) {
      ownerFactory = owner.defaultViewModelProviderFactory
    } else {
      ownerFactory = null
    }

    var factory: ViewModelProvider.Factory? = ownerFactory
    // Reached only when the owner does not implement HasDefaultViewModelProviderFactory.
    if (ownerFactory == null) {
      factory = fragment.defaultViewModelProviderFactory
    }

    // The !! restores the non-null return type and fails only if both sources gave null.
    return factory!!
  }
}
