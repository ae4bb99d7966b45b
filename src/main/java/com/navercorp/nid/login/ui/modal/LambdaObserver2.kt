/*
 * Wraps a plain lambda as a LiveData Observer and forwards each change to it.
 */
package com.navercorp.nid.login.ui.modal

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserver2(private val delegate: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = delegate

    override fun onChanged(arg: Any?) = delegate(arg)
    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same lambda count
     * as one observer, and any other Observer that is also a FunctionAdapter compares by its
     * delegate.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return delegate == other.functionDelegate
    }

    override fun hashCode() = delegate.hashCode()
}
