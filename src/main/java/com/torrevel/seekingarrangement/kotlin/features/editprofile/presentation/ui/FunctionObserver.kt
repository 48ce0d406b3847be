/*
 * Adapts a Kotlin function to a LiveData Observer and forwards each value to it. Equality and hash
 * code are based on the wrapped function, so removeObserver can match a different wrapper of the
 * same function.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Exposes the wrapped function that equals and hashCode compare.
     */
    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
