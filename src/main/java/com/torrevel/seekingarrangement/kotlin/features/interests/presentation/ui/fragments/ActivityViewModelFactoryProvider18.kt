/*
 * Resolves the hosting activity's default view model factory each time it is invoked.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class ActivityViewModelFactoryProvider18(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Nothing is cached, so each call asks the current activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
