/*
 * Wraps a lambda as a LiveData Observer. Through FunctionAdapter, two adapters compare equal, and
 * hash alike, whenever they wrap the same function, so an observer can be found and removed with a
 * fresh wrapper.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LifecycleObserverAdapter(
private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            functionDelegate == other.functionDelegate
        else false

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function
}
