/*
 * Persists one Boolean for device photo linking under a single key with false as the fallback, and
 * lets callers read it once, watch it as a Flow, or write it.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context

import kotlinx.coroutines.flow.Flow

class DevicePhotoPreference(context: Context) :
    BasePreferences(context) {

    fun getDevicePhotoLinkEnabled(): Boolean =
        getBoolean(DEVICE_PHOTO_LINK_KEY, DEFAULT_DEVICE_PHOTO_LINK_ENABLED)

    /**
     * Emits false until a value has been stored.
     */
    fun observeDevicePhotoLinkEnabled(): Flow<Boolean> =
        observe(DEVICE_PHOTO_LINK_KEY, DEFAULT_DEVICE_PHOTO_LINK_ENABLED)

    fun setDevicePhotoLinkEnabled(enabled: Boolean) {
        putBoolean(DEVICE_PHOTO_LINK_KEY, enabled)
    }

    private companion object {
        const val DEVICE_PHOTO_LINK_KEY = "devicePhotoLinkEnabled"
        const val DEFAULT_DEVICE_PHOTO_LINK_ENABLED = false
    }
}
