package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * This class wraps a lambda expression so that we don't need to
 * declare a named class that implements [Observer]
 */
internal class FunctionObserverAdapter<T>(private val function: (T) -> Unit):
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap the same function, so a new wrapper of the same lambda
     * matches an existing observer.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false

    /**
     * The hash uses the wrapped function, consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
