/*
 * Bundles a calendar and a timetable with lists of UI event resources grouped under integer keys
 * that a sorted map keeps in ascending order.
 */
package com.nhn.android.calendar.ui.timetable

import com.nhn.android.calendar.db.model.Calendar
import com.nhn.android.calendar.db.model.Timetable
import com.nhn.android.calendar.ui.schedule.UIEventResource

import java.util.ArrayList
import java.util.SortedMap

data class TimetableItem(
    val calendar: Calendar,
    val timetable: Timetable,
    val resources: SortedMap<Int, ArrayList<UIEventResource>>
)
