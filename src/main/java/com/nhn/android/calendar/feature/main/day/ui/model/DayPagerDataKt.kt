/*
 * Turns the cached schedule for a key into screen state, using an empty schedule list when nothing
 * is cached.
 */
@file:JvmName("DayPagerDataKt")

package com.nhn.android.calendar.feature.main.day.ui.model

import android.content.Context
import com.nhn.android.calendar.data.day.DayScheduleModelList

fun DayPagerData.toDayScreenStateGroup(
    key: Long,
    context: Context,
    isHorizontal: Boolean,
): DayScreenStateGroup {
    val data = getData(key) ?: DayScheduleModelList.empty()

    return data.toDayScreenStateGroup(context, isHorizontal, key)
}
