/*
 * Hands a fragment the host activity's default ViewModelProvider.Factory, read lazily when
 * invoked.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
