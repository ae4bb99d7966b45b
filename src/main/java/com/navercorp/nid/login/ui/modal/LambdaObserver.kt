/*
 * Wraps a lambda as a LiveData Observer whose equality follows the wrapped function.
 */
package com.navercorp.nid.login.ui.modal

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserver<T>(private val delegate: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        delegate(value)
    }

    override fun getFunctionDelegate(): Function<*> = delegate

    /**
     * Equality needs an Observer that is also a FunctionAdapter with an equal delegate, so a new
     * wrapper around the same lambda can find the registered observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && delegate == other.functionDelegate

    override fun hashCode(): Int = delegate.hashCode()
}
