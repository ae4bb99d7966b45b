/*
 * Wraps an UpdateViewOnTrueLambda as a LiveData Observer. Equality and hashCode follow the wrapped
 * function, so two adapters around the same lambda match, for example when an observer is removed.
 */
package com.navercorp.nid.login.info

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: UpdateViewOnTrueLambda) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) {
        // Each value must be a non-null Boolean; null or another type makes the cast throw.
        function.invoke(p0 as Boolean)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter &&
            function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
