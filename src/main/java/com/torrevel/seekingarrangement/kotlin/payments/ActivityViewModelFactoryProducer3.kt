/*
 * Supplies the host activity's default ViewModelProvider.Factory, so activity-scoped view models
 * are built the same way the activity builds them.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryProducer3(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * The activity is looked up on every call, which throws if the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
