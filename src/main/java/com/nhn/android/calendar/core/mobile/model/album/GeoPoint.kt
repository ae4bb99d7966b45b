/*
 * Pairs a latitude and longitude, with a companion factory that builds a point only when both
 * nullable coordinates are present.
 */
package com.nhn.android.calendar.core.mobile.model.album

data class GeoPoint(
    val latitude: Double,
    val longitude: Double,
) {

    companion object {
        fun create(
            latitude: Double?,
            longitude: Double?,
        ): GeoPoint? {
            // If either value is missing, the result is null rather than a half-filled point.
            if (latitude == null || longitude == null) return null

            return GeoPoint(
                latitude = latitude,
                longitude = longitude,
            )
        }
    }
}
