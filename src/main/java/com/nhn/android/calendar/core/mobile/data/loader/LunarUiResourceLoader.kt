/*
 * Builds lunar-date labels for each day of a range when the lunar setting is on. It produces
 * MonthSchedule items for LocalDateRange callers and LunarUIResource items for DatetimeRange
 * callers. Both loops step one day at a time from the range start for the range's inclusive day
 * count, skipping days whose lunar string is empty. When the setting is off, both return an empty
 * list without formatting any date.
 */
package com.nhn.android.calendar.core.mobile.data.loader

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.daysInclusiveUntil
import com.nhn.android.calendar.core.datetime.extension.toLunarDateString
import com.nhn.android.calendar.core.datetime.extension.toLunarDatetimeOrNull
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.data.R
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import com.nhn.android.calendar.legacy.model.ui.LunarUIResource
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import java.time.LocalDate

/**
 * This class generates a lunar calendar layout item.
 */
class LunarUiResourceLoader {
    private fun createLunarResource(datetime: Datetime, label: String): UIEventResource {
        return LunarUIResource(datetime, label)
    }

    private fun createLunarMonthSchedule(date: LocalDate, label: String): MonthSchedule {
        // Leap lunar months get the leaf_bracket string put before the label; a date with no lunar
        // conversion (null) counts as non-leap and keeps the plain label.
        val datetime = date.toLunarDatetimeOrNull()
        val name: String = if (datetime?.isLeap == true) {
            ContextLocator.getApplicationContext().getString(R.string.leaf_bracket) + label
        } else {
            label
        }

        // Each label becomes a one-day item: original and displayed start and end are all the same
        // date. It uses type LUNAR, fixed color and sticker ids, and the zone of the app clock.
        return MonthSchedule(
            originStart = date,
            originEnd = date,
            start = date,
            end = date,
            type = ScheduleType.LUNAR,
            isDays = false,
            content = name,
            isCompleted = false,
            colorId = CategoryColorType.CATEGORY_COLOR_35.colorId,
            stickerId = 501,
            createDate = null,
            zoneId = AppClock.getClock().zone,
        )
    }

    /**
     * isShowLunarCalendar defaults to the stored setting, read anew on each call; passing it
     * explicitly bypasses the setting.
     */
    fun getLunarSchedules(
        localDateRange: LocalDateRange,
        isShowLunarCalendar: Boolean = Settings.getInstance().isShowLunar,
    ): List<MonthSchedule> {
        if (!isShowLunarCalendar) return emptyList()

        val monthSchedules = mutableListOf<MonthSchedule>()

        // Both ends count, so a range from day 1 to day 3 gives 3.
        val days = localDateRange.start.daysInclusiveUntil(localDateRange.end)

        var dateCursor = localDateRange.start
        // 0 until days runs exactly days times, visiting start through the range end.
        for (i in 0 until days) {
            val lunar = dateCursor.toLunarDateString()

            if (lunar.isNotEmpty()) {
                monthSchedules.add(
                    createLunarMonthSchedule(dateCursor, lunar),
                )
            }
            dateCursor = dateCursor.plusDays(1)
        }

        return monthSchedules
    }

    fun getLunarUiResources(
        datetimeRange: DatetimeRange,
        isShowLunarCalendar: Boolean = Settings.getInstance().isShowLunar,
    ): List<UIEventResource> {
        if (!isShowLunarCalendar) return emptyList()
        val uiResources = mutableListOf<UIEventResource>()

        var dateCursor = datetimeRange.start.clone()

        // inclusiveDays is narrowed to Int to serve as the loop count.
        val days = datetimeRange.inclusiveDays.toInt()

        // 0 until days runs exactly inclusiveDays times, as the loop in
        // getLunarSchedules does.
        for (i in 0 until days) {
            val lunar = dateCursor.formatLunar()

            // formatLunar may give null or an empty string; such days add no resource.
            if (!lunar.isNullOrEmpty()) {
                uiResources.add(
                    createLunarResource(dateCursor, lunar),
                )
            }
            dateCursor = dateCursor.plusDays(1)
        }

        return uiResources
    }
}
