/*
 * Holds a schedule card's display data immutably; each field has a default, so a bare instance has
 * blank text, null repeat info, no conflict entries and a default CalendarInfo.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component

import androidx.compose.ui.graphics.Color

data class ScheduleCardModel(
    val title: String = "",
    val scheduleInfo: String = "",
    val categoryColor: Color = Color(0xFF3D71E6),
    val timeColumnFirstLineHeader: String = "",
    val timeColumnFirstLineContent: String = "",
    val timeColumnSecondLineHeader: String = "",
    val timeColumnSecondLineContent: String = "",
    val repeatInfo: String? = null,
    val conflictInfo: List<String> = emptyList(),
    val calendarInfo: CalendarInfo = CalendarInfo(),
)
