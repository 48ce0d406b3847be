/*
 * Lazily supplies a fragment's hosting activity's default ViewModel factory as a callable.
 */
package com.torrevel.seekingarrangement.kotlin.features.menu.presentation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException while the fragment is unattached, so invoke
        // only after attachment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
