/*
 * Maps a PlaceInfo to the Place record that the place history saves, passing its fields
 * positionally in constructor order.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.mobile.database.place.model.Place
import com.nhn.android.calendar.core.mobile.model.place.PlaceInfo

fun PlaceInfo.toPlace(): Place {
    return Place(placeId, placeName, mapAddress, latitude, longitude, mapTel)
}
