/*
 * Treats an event detail as located only when both coordinates are non-null and nonzero.
 */
package com.nhn.android.calendar.domain.day

import com.nhn.android.calendar.legacy.model.db.event.EventDetail

fun EventDetail.hasCoordinates(): Boolean {
    return mapLatitude != null && mapLatitude != 0.0 && mapLongitude != null && mapLongitude != 0.0
}
