/*
 * Supplies a lambda that returns the host activity's ViewModelStore, so ViewModels resolved
 * through it are shared at activity scope.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal fun Fragment.ActivityViewModelStoreProvider(): () -> ViewModelStore =
    {
        requireActivity().viewModelStore
    }
