/*
 * Supplies the CreationExtras used to create a view model: a caller-given producer wins when it
 * returns non-null, and only otherwise are extras taken from the lazily resolved store owner, so a
 * producer that returns extras never forces the owner to be resolved.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ExtrasSupplier(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    val producer = this.extrasProducer
    if (producer != null) {
      val producedExtras: CreationExtras? = producer.invoke()
      if (producedExtras != null) {
        return producedExtras
      }
    }

    // Fall back to the owner's default extras, or empty ones.
    val owner: ViewModelStoreOwner = this.ownerDelegate.value
    val factory: HasDefaultViewModelProviderFactory? =
      if (owner is HasDefaultViewModelProviderFactory) owner else null
    // An owner that does not implement HasDefaultViewModelProviderFactory gets
    // CreationExtras.Empty, and a null producer or a null result both lead here.
    return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
  }
}
