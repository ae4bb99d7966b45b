/*
 * Every field has a default, so PhotoExif() gives null time and location and false isCameraShot.
 */
package com.nhn.android.calendar.core.mobile.model.album

import java.time.LocalDateTime

data class PhotoExif(
    val takenLocal: LocalDateTime? = null,
    val isCameraShot: Boolean = false,
    val latLong: GeoPoint? = null,
)
