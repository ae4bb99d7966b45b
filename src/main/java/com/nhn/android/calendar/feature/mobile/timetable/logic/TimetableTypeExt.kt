/*
 * Gives TimetableType a display name by resolving the type's label string resource through
 * ResourceUtils.
 */
package com.nhn.android.calendar.feature.mobile.timetable.logic

import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType
import com.nhn.android.calendar.core.mobile.model.timetable.getTimetableTypeLabelRes
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

fun TimetableType.getDisplayName(): String {
    return ResourceUtils.getString(getTimetableTypeLabelRes())
}
