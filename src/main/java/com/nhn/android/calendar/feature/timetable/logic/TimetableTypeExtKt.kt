/*
 * Extension members on TimetableType: two turn the type's end or start hour into a Long through a
 * fresh Datetime, and typeLabel maps each type to its label string.
 */
package com.nhn.android.calendar.feature.timetable.logic

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

/**
 * Passes endHour to C2 and 0 to D2 on a new Datetime, then returns what t1 gives;
 * toStartTimeMillis does the same with startHour.
 */
internal fun TimetableType.toEndTimeMillis(): Long {
    return Datetime().C2(endHour).D2(0).t1()
}

internal fun TimetableType.toStartTimeMillis(): Long {
    return Datetime().C2(startHour).D2(0).t1()
}

val TimetableType.typeLabel: String
    get() {
        // The when has no else, so it must stay exhaustive: a new TimetableType value will not
        // compile until it gets a label here.
        return when (this) {
            TimetableType.UNIVERSITY -> ResourceUtils.getString(R.string.time_table_type_university_label)
            TimetableType.HIGH_SCHOOL -> ResourceUtils.getString(R.string.time_table_type_highSchool_label)
            TimetableType.MIDDLE_SCHOOL -> ResourceUtils.getString(R.string.time_table_type_middleSchool_label)
            TimetableType.ELEMENTARY_SCHOOL -> ResourceUtils.getString(R.string.time_table_type_elementarySchool_label)
        }
    }
