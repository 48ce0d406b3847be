/*
 * Wraps an owner producer as its own function type; each invoke calls ownerProducer again, with no
 * caching.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    public override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
