/*
 * Adapts a LoginUpdateViewLambda into a Boolean LiveData Observer. Equality and hash follow the
 * wrapped lambda, so adapters around one lambda instance count as the same observer.
 */
package com.navercorp.nid.login.simple

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LoginUpdateObserverAdapter(private val delegate: LoginUpdateViewLambda) : Observer<Boolean>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = delegate

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && delegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    override fun onChanged(value: Boolean) {
        delegate.invoke(value)
    }
}
