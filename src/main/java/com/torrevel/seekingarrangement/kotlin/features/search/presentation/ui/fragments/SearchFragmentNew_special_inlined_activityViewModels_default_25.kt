/*
 * Returns the host activity's ViewModelStore, so view models retrieved with it are kept at
 * activity scope and shared across its fragments.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SearchFragmentNew_special_inlined_activityViewModels_default_25(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        // Fails via requireActivity when the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }
}
