/*
 * Maps a schedule to its row color resource and its secondary text. Waiting schedules use the WAIT
 * bar color instead of their category color.
 */
package com.nhn.android.calendar.feature.mobile.album.logic

import android.content.Context
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleModel
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getPlaceText
import com.nhn.android.calendar.core.mobile.ui.component.schedule.getSummaryText
import com.nhn.android.calendar.core.mobile.ui.model.BarColorType
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.core.model.schedule.ScheduleType

private const val firstRowKind = 1
private const val secondRowKind = 2

fun ScheduleModel.getRowColorResId(): Int =
    if (isWait) BarColorType.WAIT.resId else CategoryColorType.getColorResId2(colorId)

/**
 * Anniversaries get an empty description, so only the place text remains.
 */
fun ScheduleModel.createRowSubline(context: Context): ScheduleRowSubline =
    ScheduleRowSubline(
        description = if (type == ScheduleType.ANNIVERSARY) "" else getSummaryText(context),
        place = getPlaceText(),
    )
