package com.nhn.android.calendar.core.mobile.caldav.template

import com.google.gson.annotations.SerializedName
import com.nhn.android.calendar.core.mobile.model.template.ReservationEventTemplate

/**
 * `EventTemplateType.RESERVATION` 의 `payload` 스키마.
 */
internal data class ReservationEventTemplatePayload(
    @SerializedName("completed") val completed: Boolean? = null,
    @SerializedName("placeName") val placeName: String? = null,
    @SerializedName("reservationId") val reservationId: String? = null,
    @SerializedName("productName") val productName: String? = null,
    @SerializedName("allDay") val allDay: Boolean? = null,
    @SerializedName("startAt") val startAt: String? = null,
    @SerializedName("endAt") val endAt: String? = null,
    @SerializedName("bookingUrl") val bookingUrl: String? = null,
) {
    /**
     * payload(별도 스키마)를 그대로 노출 모델로 옮긴다 — 디코딩/정규화 없음.
     * - [startAt]/[endAt] 는 파싱 없이 raw 그대로.
     * - [completed]/[allDay] 는 payload 의 값을 그대로 쓴다 (null → false).
     */
    fun toTemplate(): ReservationEventTemplate = ReservationEventTemplate(
        completed = completed ?: false,
        placeName = placeName,
        reservationId = reservationId,
        productName = productName,
        allDay = allDay ?: false,
        startAt = startAt,
        endAt = endAt,
        bookingUrl = bookingUrl,
    )
}
