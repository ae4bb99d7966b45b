/*
 * Appends exclusion-date properties to the given PropertyList in place, in the order of
 * habitDetailList. The list is changed only when the event's schedule type is a habit, so other
 * schedule types leave it untouched.
 */
package com.nhn.android.calendar.core.mobile.domain.ical

import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.model.habit.HabitDetail
import com.nhn.android.calendar.legacy.model.db.event.Event
import net.fortuna.ical4j.model.Property
import net.fortuna.ical4j.model.PropertyList
import net.fortuna.ical4j.model.parameter.XNaverParameter
import net.fortuna.ical4j.model.property.XNaverProperty

/**
 * Adds an X-NAVER-EXDATE property with its X-NAVER-UID for every completed habit detail of a habit event.
 */
class SetHabitExDateForVEventUseCase {

    fun addHabitExDates(event: Event, habitDetailList: List<HabitDetail>, propertyList: PropertyList<Property>) {
        if (event.scheduleType.isHabit() && habitDetailList.isNotEmpty()) {
            habitDetailList
                .filter { it.isComplete }
                .forEach { habitDetail ->
                    propertyList.add(
                        XNaverProperty("X-NAVER-EXDATE", habitDetail.exDate.format(DateTimeFormatters.compactDate)).apply {
                            // Each exclusion date carries its habit detail's uId as a parameter,
                            // which ties the date to one specific habit detail.
                            parameters.add(XNaverParameter("X-NAVER-UID", habitDetail.uId))
                        }
                    )
                }
        }
    }
}
