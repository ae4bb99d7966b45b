package com.nhn.android.calendar

import androidx.work.impl.WorkManagerImpl
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * Robolectric keeps one process for many app starts; on a device each start is a new process. AppInitialize
 * initializes WorkManager once a process, so after each test its instance is dropped, as a process end would.
 * Registered for every test in robolectric.properties.
 */
@Implements(className = "androidx.work.impl.WorkManagerImpl", isInAndroidSdk = false)
class HostWorkManager {

    companion object {
        @Resetter
        @JvmStatic
        fun reset() = WorkManagerImpl.setDelegate(null)
    }
}
