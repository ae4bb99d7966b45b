/*
 * Holds a start/end window for a badge, read by Gson and carried as a Parcelable; isInPeriod
 * parses both strings on each call and tests a time against them.
 */
package com.nhn.android.calendar.core.mobile.config.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.nhn.android.calendar.core.datetime.extension.isOnOrAfter
import com.nhn.android.calendar.core.datetime.extension.isOnOrBefore
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class HabitTemplateNewBadge(
    @SerializedName("start")
    val start: String = "",
    @SerializedName("end")
    val end: String = "",
) : Parcelable {
    /**
     * Parsed anew on each access; null when parseOrNull cannot read start.
     */
    val startDateTime: LocalDateTime?
        get() = LocalDateTimeSupport.parseOrNull(start, DateTimeFormatters.compactDateTimeSpaced)

    val endDateTime: LocalDateTime?
        get() = LocalDateTimeSupport.parseOrNull(end, DateTimeFormatters.compactDateTimeSpaced)

    fun isInPeriod(now: LocalDateTime): Boolean {
        // Both bounds are inclusive; an unreadable start or end makes the result false.
        val startTime = startDateTime ?: return false
        val endTime = endDateTime ?: return false
        return now.isOnOrAfter(startTime) && now.isOnOrBefore(endTime)
    }
}
