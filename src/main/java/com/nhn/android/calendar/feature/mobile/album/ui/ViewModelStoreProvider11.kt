/*
 * Supplies the activity's ViewModelStore as a zero-argument function, for lazy ViewModel lookup.
 */
package com.nhn.android.calendar.feature.mobile.album.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider11(
    internal val activity: ComponentActivity
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    /**
     * Read on each call, so nothing is cached here.
     */
    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
