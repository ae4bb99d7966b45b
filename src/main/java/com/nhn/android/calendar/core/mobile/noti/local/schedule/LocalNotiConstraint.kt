/*
 * Caps titles at 20 characters and places at 22; take returns shorter strings unchanged.
 */
package com.nhn.android.calendar.core.mobile.noti.local.schedule

internal object LocalNotiConstraint {
    private const val MAX_TITLE_LENGTH = 20
    private const val MAX_PLACE_LENGTH = 22

    fun truncateTitle(title: String): String =
        title.take(MAX_TITLE_LENGTH)

    fun truncatePlace(place: String): String =
        place.take(MAX_PLACE_LENGTH)
}
