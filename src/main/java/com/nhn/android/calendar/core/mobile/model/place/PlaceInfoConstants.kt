package com.nhn.android.calendar.core.mobile.model.place

/**
 * A place id issued by the map service (pin id, location sid) is usable only when it is present
 * and not the unset marker.
 */
fun String?.isValidPinId(): Boolean = !isNullOrEmpty() && this != PlaceInfoConstants.UNSET_PLACE_ID

fun String?.isValidSid(): Boolean = isValidPinId()
