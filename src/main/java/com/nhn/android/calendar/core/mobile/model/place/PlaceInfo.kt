/*
 * Describes a place and builds one from raw fields, choosing the MapType by whether the code
 * passes isValidPinId; unset fields default to id "-1", empty strings, MapType.NONE and 0.0.
 */
package com.nhn.android.calendar.core.mobile.model.place

import com.nhn.android.calendar.core.model.map.MapType

data class PlaceInfo @JvmOverloads constructor(
    var placeId: String = "-1",
    var placeName: String = "",
    var mapType: MapType = MapType.NONE,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var mapName: String = "",
    var mapAddress: String = "",
    val mapTel: String = "",
) {

    companion object {

        fun create(
            code: String,
            name: String,
            address: String,
            tel: String,
            latitude: Double,
            longitude: Double,
            customAddress: String
        ): PlaceInfo {
            // Only codes accepted by isValidPinId keep the given coordinates, tel and address.
            return if (code.isValidPinId()) {
                // name fills both placeName and mapName; customAddress is unused here.
                PlaceInfo(
                    placeId = code,
                    placeName = name,
                    mapType = MapType.NAVER,
                    latitude = latitude,
                    longitude = longitude,
                    mapName = name,
                    mapAddress = address,
                    mapTel = tel,
                )
            } else {
                // address, tel and coordinates are dropped, so latitude and longitude stay 0.0.
                PlaceInfo(
                    placeId = code,
                    placeName = name,
                    mapType = MapType.NONE,
                    mapAddress = customAddress,
                )
            }
        }
    }
}
