/*
 * Resolves a screen key to its Activity class through an injected map; an unregistered key gives
 * null.
 */
package com.nhn.android.calendar.core.mobile.navigation.core

import android.app.Activity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActivityRegistryImpl @Inject constructor(
    private val screenToActivityMap: Map<String, @JvmSuppressWildcards Class<out Activity>>,
) : ActivityRegistry {
    override fun findActivityClass(screen: String): Class<out Activity>? {
        return screenToActivityMap[screen]
    }
}
