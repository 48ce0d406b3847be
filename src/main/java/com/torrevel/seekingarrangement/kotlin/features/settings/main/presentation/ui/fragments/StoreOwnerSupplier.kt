/*
 * Turns an untyped producer into a supplier of ViewModelStoreOwner, calling the producer anew on
 * each invoke.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class StoreOwnerSupplier(private val ownerProducer: Function0<*>) : Lambda<ViewModelStoreOwner>(
    0
), Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner {
    // The cast throws if the producer returns null or a non-owner.
    return this.ownerProducer.invoke() as ViewModelStoreOwner
  }
}
