/*
 * Builds the reservation card state from a ScheduleUiData that carries a reservation template.
 * createUiState returns null when there is no template or the booking link does not normalize.
 * Otherwise it fills each field from the template. The title falls back to the event's trimmed
 * content. The period is formatted in the event's start timezone. nullIfBlank turns blank text
 * into null, so the UI receives only null or non-blank strings.
 */
package com.nhn.android.calendar.feature.detail.reservation.ui

import android.content.Context
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.domain.date.GetReservationPeriodStringUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.ReservationBookingLink
import com.nhn.android.calendar.core.mobile.ui.component.reservation.ReservationUseState
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import java.time.ZoneId

/**
 * These are the short date and 12-hour time resources that formatPeriod uses to render the start
 * and end.
 */
private val periodPattern = GetReservationPeriodStringUseCase.PatternResource(
    dateResId = R.string.dateformat_short,
    dateTime12ResId = R.string.dateformat_short_time_12,
)

internal fun ScheduleUiData.createUiState(
    context: Context,
    getPeriod: GetReservationPeriodStringUseCase = GetReservationPeriodStringUseCase(),
): ReservationEventTemplateUiState? {

    val template = reservationEventTemplate ?: return null
    // A link that fails normalization drops the whole card, not just the URL field.
    val detailUrl = ReservationBookingLink.INSTANCE.normalizeReservationBookingLinkForSave(template.bookingUrl) ?: return null
    return ReservationEventTemplateUiState(
        title = template.placeName.nullIfBlank() ?: getEventTitle(this),
        reservationId = template.reservationId.nullIfBlank(),
        useState = ReservationUseState.fromCompleted(template.completed),
        period = getPeriod.formatPeriod(
            context = context,
            patternResource = periodPattern,
            allDay = template.allDay,
            startDateTime = template.startAt,
            endDateTime = template.endAt,
            zoneId = parseEventZoneId(this),
        ).nullIfBlank(),
        productName = template.productName.nullIfBlank(),
        detailUrl = detailUrl,
    )
}

private fun getEventTitle(data: ScheduleUiData): String? {
    return data.eventDataRef?.event?.content?.trim()?.nullIfBlank()
}

private fun parseEventZoneId(data: ScheduleUiData): ZoneId? {
    val timezoneId = data.eventDataRef?.event?.startTimezone ?: return null
    if (timezoneId.isBlank()) return null
    // ZoneId.of throws on an unknown or malformed id; runCatching turns that into null instead of
    // a crash.
    return runCatching { ZoneId.of(timezoneId) }.getOrNull()
}

private fun String?.nullIfBlank(): String? {
    return takeIf { !it.isNullOrBlank() }
}
