/*
 * Holds a device photo's id, UTC-millis timestamp and display name; exif may stay null.
 */
package com.nhn.android.calendar.core.mobile.model.album

data class DevicePhoto(
    val id: Long,
    val takenAtUtcMillis: Long,
    val displayName: String,
    val isFavorite: Boolean = false,
    val exif: PhotoExif? = null,
)
