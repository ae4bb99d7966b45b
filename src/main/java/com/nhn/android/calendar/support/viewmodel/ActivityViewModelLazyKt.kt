package com.nhn.android.calendar.support.viewmodel

import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

/**
 * Returns a property delegate to access [ViewModel] by an [FragmentActivity],
 * if [factoryProducer] is specified then [ViewModelProvider.Factory] returned by it will be used
 * to create [ViewModel] first time.
 *
 *
 * If [factoryProducer] is null then [ViewModelProvider.AndroidViewModelFactory] will be used.
 */
@MainThread
inline fun <reified VM : ViewModel> FragmentActivity.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // The default factory is built only on first access, so it needs the Activity to be attached
    // by then.
    val factoryPromise: () -> ViewModelProvider.Factory = factoryProducer ?: {
        val app = this.application ?: throw IllegalArgumentException(
            "ViewModel can be accessed only when Activity is attached"
        )
        ViewModelProvider.AndroidViewModelFactory.getInstance(app)
    }

    // The store is passed as a lambda so it is read only on first access to the delegate, not when
    // the property is declared.
    return ViewModelLazy(VM::class, { viewModelStore }, factoryPromise)
}
