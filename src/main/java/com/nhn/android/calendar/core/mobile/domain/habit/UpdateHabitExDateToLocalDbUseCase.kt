/*
 * Copies habit completion records from an iCalendar VEvent into the local habit store. For
 * completed updates only, each X-NAVER-EXDATE property that has both a value and an X-NAVER-UID
 * parameter becomes a HabitDetail marked complete. The collected list is handed to updateDetails
 * for the event.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.model.habit.HabitDetail
import net.fortuna.ical4j.model.Parameter
import net.fortuna.ical4j.model.Property
import net.fortuna.ical4j.model.PropertyList
import net.fortuna.ical4j.model.component.VEvent
import java.time.LocalDate
import javax.inject.Inject

class UpdateHabitExDateToLocalDbUseCase @Inject constructor(
    private val habitRepository: HabitRepository,
) {

    fun updateExDates(eventId: Long, isComplete: Boolean, vEvent: VEvent) {
        // When isComplete is false nothing is read or written, so updateDetails is not called.
        if (isComplete.not()) return

        val details = exDateProperties(vEvent).mapNotNull { exDate ->
            exDate.toDetail(eventId)
        }

        habitRepository.updateDetails(eventId, details)
    }

    private fun exDateProperties(vEvent: VEvent): PropertyList<Property> {
        return vEvent.getProperties("X-NAVER-EXDATE")
    }

    /**
     * Properties that lack a date value or a uid become null and are dropped by mapNotNull. A date
     * that does not match DateTimeFormatters.compactDate makes LocalDate.parse throw
     * DateTimeParseException.
     */
    private fun Property.toDetail(eventId: Long): HabitDetail? {
        val date = this.value
        val uuid = this.getParameter<Parameter>("X-NAVER-UID")?.value
        return if (date != null && uuid != null) {
            HabitDetail(
                eventId = eventId,
                exDate = LocalDate.parse(date, DateTimeFormatters.compactDate),
                isComplete = true,
                uId = uuid,
            )
        } else {
            null
        }
    }
}
