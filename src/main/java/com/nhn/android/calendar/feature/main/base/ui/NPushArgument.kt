/*
 * Carries the push-notification fields read from a Bundle, with empty strings standing in for
 * absent keys; callers check isInvalid before using it, and empty() returns one shared instance
 * with every field blank.
 */
package com.nhn.android.calendar.feature.main.base.ui

import android.os.Bundle
import com.nhn.android.calendar.core.noti.fcm.model.FcmType

class NPushArgument private constructor(
    val scheduleId: String,
    val serverCalendarId: String,
    val fcmType: FcmType?,
    val exceptionDate: String,
    val selectedDate: String,
) {

    /**
     * True when no schedule id was supplied or the type string did not resolve to an FcmType, so
     * the argument cannot say what to open.
     */
    val isInvalid: Boolean
        get() = scheduleId.isEmpty() || fcmType == null

    val hasServerCalendarId: Boolean
        get() = serverCalendarId.isNotEmpty()

    companion object {
        private val empty = NPushArgument(
            scheduleId = "",
            serverCalendarId = "",
            fcmType = null,
            exceptionDate = "",
            selectedDate = "",
        )

        fun empty(): NPushArgument = empty

        fun fromBundle(bundle: Bundle): NPushArgument = NPushArgument(
            scheduleId = bundle.getString("scheduleId", ""),
            serverCalendarId = bundle.getString("serverCalendarId", ""),
            fcmType = FcmType.get(bundle.getString("fcmType", "")),
            exceptionDate = bundle.getString("exceptionDate", ""),
            selectedDate = bundle.getString("selectedDate", ""),
        )
    }
}
