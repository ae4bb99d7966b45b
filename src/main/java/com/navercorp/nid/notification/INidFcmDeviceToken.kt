package com.navercorp.nid.notification

/**
 * Gives the FCM device token of the service; NidFcmDeviceToken forwards to the implementation the
 * service injects.
 */
interface INidFcmDeviceToken {
    /**
     * The FCM device token, or null when there is none yet.
     */
    fun get(): String?
}
