/*
 * Picks the ViewModelProvider factory for a ViewModel lookup from an owner held in a Lazy, which
 * is read only when invoked.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

/**
 * Example: an owner that is only a ViewModelStoreOwner gives null, so the fragment's default
 * factory is used.
 */
class OwnerFactory5(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<Factory>(0), () -> Factory {
    // Prefers the owner's default factory, otherwise the fragment's own
    override fun invoke(): Factory = ownerDelegate.value.let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null } ?: fragment.defaultViewModelProviderFactory
}
