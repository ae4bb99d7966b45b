/*
 * Supplies the activity's default ViewModelProvider.Factory as a zero-argument function, for use
 * in lazy ViewModel lookup.
 */
package com.nhn.android.calendar.feature.mobile.album.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProvider7(
    internal val activity: ComponentActivity
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    /**
     * The property is read on each call, so nothing is cached here.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}
