/*
 * Maps each TimetableType to the string resource that holds its display label.
 */
package com.nhn.android.calendar.core.mobile.model.timetable

import androidx.annotation.StringRes

import com.nhn.android.calendar.core.mobile.model.R

@StringRes
fun TimetableType.getTimetableTypeLabelRes(): Int {
    // The when has no else, so adding a TimetableType constant stops compilation here until it
    // gets its own label branch.
    return when (this) {
        TimetableType.UNIVERSITY -> R.string.time_table_type_university_label
        TimetableType.HIGH_SCHOOL -> R.string.time_table_type_highSchool_label
        TimetableType.MIDDLE_SCHOOL -> R.string.time_table_type_middleSchool_label
        TimetableType.ELEMENTARY_SCHOOL -> R.string.time_table_type_elementarySchool_label
    }
}
