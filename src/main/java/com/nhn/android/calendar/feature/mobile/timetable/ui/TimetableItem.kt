/*
 * Holds one calendar with its timetable and the event resources, grouped into lists under Int keys
 * that the SortedMap keeps in ascending order.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui

import com.nhn.android.calendar.core.mobile.database.timetable.Timetable
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import java.util.SortedMap

data class TimetableItem(
    val calendar: Calendar,
    val timetable: Timetable,
    val resources: SortedMap<Int, ArrayList<UIEventResource>>,
)
