/*
 * Wraps a one-argument function as a LiveData Observer that forwards each changed value to it;
 * equality and hash follow the wrapped function, so two adapters over one function compare equal.
 */
package com.navercorp.nid.login.passkey.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // An observer matches only if it is also a FunctionAdapter whose delegate equals this
        // function.
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
