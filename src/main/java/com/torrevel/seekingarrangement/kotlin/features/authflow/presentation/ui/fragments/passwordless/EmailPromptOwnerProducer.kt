/*
 * Casts whatever the wrapped producer returns to ViewModelStoreOwner, so a value of any other type
 * makes invoke throw.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless

import androidx.lifecycle.ViewModelStoreOwner

class EmailPromptOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
