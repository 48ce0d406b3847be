package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Simple observer that forwards updates to the provided callback.
 */
class EditOrCompleteProfileFragmentObserver<T>(
    private val onChanged: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        onChanged.invoke(value)
    }

    /**
     * Exposing the wrapped lambda lets equals and hashCode compare callbacks, so two wrappers
     * around one lambda count as the same observer.
     */
    override fun getFunctionDelegate(): Function<*> = onChanged

    // Two adapters are equal when they wrap the same callback
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
