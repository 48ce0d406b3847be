/*
 * Builds a lambda that returns the caller's creation extras if given, or else the host activity's
 * defaults, read when invoked.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal fun Fragment.ActivityCreationExtrasProvider(
    extrasProducer: (() -> CreationExtras)?
) = { extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras }
