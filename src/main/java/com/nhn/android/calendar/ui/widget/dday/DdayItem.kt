/*
 * Holds one event's D-Day data and formats it for the widget as a title, a dotted date and a
 * signed day-count label.
 */
package com.nhn.android.calendar.ui.widget.dday

import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.event.Event
import kotlin.math.abs

@StabilityInferred(parameters = 0)
data class DdayItem(
    val diffDay: Int,
    val event: Event,
    val imagePath: String?,
    val dDayMode: Boolean,
    val date: Datetime,
) {

    // In D-Day mode a non-negative difference also counts the current day
    private val adjustedDiffDay: Int
        get() = if (dDayMode && diffDay >= 0) diffDay + 1 else diffDay

    /**
     * Zero would get "+", but getDisplayText handles zero before calling this.
     */
    private fun formatSign(value: Int): String {
        return if (value < 0) "-" else "+"
    }

    fun getTitle() = event.content

    fun getDateText() = date.formatDotDate()

    /**
     * Examples: diffDay 4 in D-Day mode becomes 5 and shows D+5; diffDay -3 shows D-3 in either
     * mode; zero in D-Day mode becomes 1 and shows D+1, so the "D-Day" text appears only outside
     * D-Day mode.
     */
    fun getDisplayText(): String {
        val diff = adjustedDiffDay
        return if (diff == 0) "D-Day" else "D${formatSign(diff)}${abs(diff)}"
    }

    fun getEventId(): Long = event.eventId

    /**
     * The event's sticker id is what the sticker binders receive as the event type.
     */
    fun getEventType(): Int = event.stickerId
}
