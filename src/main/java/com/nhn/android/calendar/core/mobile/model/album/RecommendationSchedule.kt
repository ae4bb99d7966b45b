/*
 * Models a schedule that recommendations can draw on. It is either an all-day span of local dates
 * or a timed span with zones, and each case carries an event id and an optional place.
 */
package com.nhn.android.calendar.core.mobile.model.album

import java.time.LocalDate
import java.time.ZonedDateTime

sealed interface RecommendationSchedule {
    val eventId: Long
    val place: GeoPoint?

    data class AllDay(
        override val eventId: Long,
        val startDate: LocalDate,
        val endDate: LocalDate,
        override val place: GeoPoint? = null,
    ) : RecommendationSchedule

    data class Timed(
        override val eventId: Long,
        val start: ZonedDateTime,
        val end: ZonedDateTime,
        override val place: GeoPoint? = null,
    ) : RecommendationSchedule
}
