/*
 * Chooses the ViewModelProvider.Factory for a ViewModel lookup as a zero-argument function,
 * reading the lazily resolved owner on each call.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default [ViewModelProvider.Factory], falling back to the fragment's own.
 */
class VerifyPhoneNumberDialogFragmentViewModelFactory20(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // The safe cast yields null when the owner does not implement
        // HasDefaultViewModelProviderFactory, so the elvis then takes the fragment's factory; the
        // first call resolves the lazy owner and later calls reuse it.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
