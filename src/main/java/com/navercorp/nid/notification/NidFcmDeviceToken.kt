/*
 * Holds one injected INidFcmDeviceToken and forwards get() to it under a lock; get() returns null
 * until inject() runs.
 */
package com.navercorp.nid.notification

import androidx.annotation.Keep

@Keep
public object NidFcmDeviceToken {

    private var instance: INidFcmDeviceToken? = null

    @JvmStatic
    public fun get(): String? = synchronized(NidFcmDeviceToken::class.java) {
        instance?.get()
    }

    @JvmStatic
    @Synchronized
    public fun inject(fcmDeviceToken: INidFcmDeviceToken) {
        this.instance = fcmDeviceToken
    }
}
