package com.nhn.android.calendar

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric stand-in for the device's permission controller service, which the host doesn't have (its binding
 * connects with no binder). The revocation that CalendarApplication asks for at start is taken and dropped.
 * Registered for every test in robolectric.properties.
 */
@Implements(className = "android.permission.PermissionControllerManager", isInAndroidSdk = false)
class HostPermissionController {

    @Implementation
    fun revokeSelfPermissionsOnKill(packageName: String, permissions: List<String>) = Unit
}
