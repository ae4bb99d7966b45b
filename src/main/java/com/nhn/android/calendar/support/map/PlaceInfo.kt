/*
 * Mutable record of a place's id, name, map type and coordinates, with zero or empty defaults.
 */
package com.nhn.android.calendar.support.map

data class PlaceInfo(
    var placeId: Int = 0,
    var placeName: String = "",
    var mapType: MapType = MapType.NONE,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
)
