/*
 * Static entry to the app's MainThreadBus for code that is not injected. Each call fetches the bus
 * from the Hilt singleton component, then forwards post, register or unregister to it.
 */
package com.nhn.android.calendar.legacy.event

import com.nhn.android.calendar.core.mobile.common.ContextLocator
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

object EventBusProvider {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EventBusProviderEntryPoint {
        fun mainThreadBus(): MainThreadBus
    }

    private fun getBus(): MainThreadBus {
        // Looked up on every call instead of being cached, which needs the application context to
        // be set before first use.
        return EntryPoints.get(
            ContextLocator.getApplicationContext(),
            EventBusProviderEntryPoint::class.java
        ).mainThreadBus()
    }

    @JvmStatic
    fun post(target: Any) {
        getBus().post(target)
    }

    @JvmStatic
    fun register(target: Any) {
        getBus().register(target)
    }

    @JvmStatic
    fun unregister(target: Any) {
        getBus().unregister(target)
    }
}
