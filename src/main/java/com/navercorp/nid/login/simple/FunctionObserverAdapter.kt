/*
 * Wraps a one-argument function as a LiveData Observer and passes each value to it. Equality and
 * hash follow the wrapped function, so two adapters around one function count as the same
 * observer.
 */
package com.navercorp.nid.login.simple

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAdapter(private val delegate: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = delegate

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && delegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        delegate.invoke(value)
    }
}
