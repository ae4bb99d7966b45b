package com.nhn.android.calendar.core.mobile.model.template

/**
 * 예약 일정 템플릿.
 */
data class ReservationEventTemplate(
    val completed: Boolean = false,
    val placeName: String? = null,
    val reservationId: String? = null,
    val productName: String? = null,
    val allDay: Boolean = false,
    val startAt: String? = null,
    val endAt: String? = null,
    val bookingUrl: String? = null,
)
