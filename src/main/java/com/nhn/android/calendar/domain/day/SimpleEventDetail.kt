/*
 * Holds an event's place, map coordinates and the user's reply status, and decides whether the
 * location counts as usable.
 */
package com.nhn.android.calendar.domain.day

import com.nhn.android.calendar.core.model.invitee.ReplyStatus

data class SimpleEventDetail(
    val eventId: Long,
    val place: String = "",
    val mapName: String? = null,
    val mapLatitude: Double? = null,
    val mapLongitude: Double? = null,
    val locationSID: String = "-1",
    val replyStatus: ReplyStatus? = null,
) {
    // 좌표가 있고 응답 상태가 대기, 미정, 거절이 아닌 경우
    fun hasValidLocation(): Boolean {
        // Both coordinates must be non-null and non-zero; for example, latitude 37.5 with
        // longitude 0.0 gives false. A null replyStatus passes.
        return mapLatitude != null && mapLatitude != 0.0 && mapLongitude != null && mapLongitude != 0.0 &&
            replyStatus != ReplyStatus.WAIT &&
            replyStatus != ReplyStatus.TENTATIVE &&
            replyStatus != ReplyStatus.REJECT
    }
}
