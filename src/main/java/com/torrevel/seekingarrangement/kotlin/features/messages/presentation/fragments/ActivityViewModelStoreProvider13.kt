/*
 * Hands out the host activity's ViewModelStore, so ViewModels kept there are scoped to the
 * activity, not the fragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider13(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
