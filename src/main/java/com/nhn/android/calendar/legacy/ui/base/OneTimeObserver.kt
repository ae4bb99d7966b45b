/*
 * Delivers only the first value to the observer, then unregisters itself.
 */
package com.nhn.android.calendar.legacy.ui.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // Removes the wrapper, which is what was registered, not the caller's observer.
            removeObserver(this)
        }
    })
}
