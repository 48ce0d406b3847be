/*
 * Returns the hosting activity's default ViewModel factory whenever invoked; requireActivity
 * throws when the fragment is not attached.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SearchActivityFactory30(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = this.fragment.requireActivity().defaultViewModelProviderFactory
}
