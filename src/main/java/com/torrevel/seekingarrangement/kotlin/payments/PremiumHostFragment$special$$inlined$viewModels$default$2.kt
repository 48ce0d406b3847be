/*
 * Forwards each call to the given owner producer and returns whatever owner it yields, null
 * included, without caching.
 */
package com.torrevel.seekingarrangement.kotlin.payments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class `PremiumHostFragment$special$$inlined$viewModels$default$2`(
    private val ownerProducer: Function0<ViewModelStoreOwner?>
) : Lambda<ViewModelStoreOwner?>(0), Function0<ViewModelStoreOwner?> {
    override fun invoke(): ViewModelStoreOwner? {
        return this.ownerProducer.invoke()
    }
}
