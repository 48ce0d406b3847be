/*
 * Returns a lambda that reads the host activity's default ViewModel factory when invoked, so it
 * fails if the fragment is detached.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal fun Fragment.ActivityDefaultFactory(): () -> ViewModelProvider.Factory =
    {
        requireActivity().defaultViewModelProviderFactory
    }
