/*
 * Declares anniversary lookups by event id, by event, or for all anniversaries; getAnniversary
 * takes its repetition and start from the event and targets today unless given other values.
 */
package com.nhn.android.calendar.core.mobile.domain.anniversary

import androidx.annotation.WorkerThread
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import com.nhn.android.calendar.legacy.model.ui.Anniversary

interface AnniversaryLoader {
    fun getAnniversaryOnDate(eventId: Long, today: Datetime): Anniversary?

    @WorkerThread
    fun getAnniversaryById(eventId: Long): Anniversary?

    @WorkerThread
    fun getAnniversary(event: Event, repetition: Repetition? = event.repetition, startDatetime: Datetime = event.getStart(), targetDatetime: Datetime = Datetime.today()): Anniversary?

    @WorkerThread
    fun getAnniversaries(): List<Anniversary>
}
