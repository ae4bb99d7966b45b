/*
 * Provides fixed datetimes in May 1960 and two checks that EventUiResourceCreator tests before the
 * plain week-start setting when it picks the next week start. Each check reads Settings on every
 * call. Each also needs the matching week-start day and a Seoul time zone on the key date.
 */
package com.nhn.android.calendar.common.schedule.loader

import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.util.TimezoneUtils

/**
 * Key dates in May 1960 used to adjust week boundaries for time zones matched by [TimezoneUtils.isSeoulTimezone].
 */
object EventKeyUtils {

    @JvmStatic
    fun getSaturdayKeyDate(): Datetime {
        return Datetime("1960-05-21").fill()
    }

    @JvmStatic
    fun getSundayKeyEndDate(): Datetime {
        return Datetime("1960-05-15").fill().addDay(1)
    }

    @JvmStatic
    fun getSundayKeyHourEnd(): Datetime {
        return Datetime("1960-05-15").addHour(1)
    }

    @JvmStatic
    fun getMondayKeyDate(): Datetime {
        return Datetime("1960-05-09").flatten()
    }

    /**
     * True only when keyDate lies between the Monday key date and the day after the Sunday key
     * date, both bounds included.
     */
    fun isMondayWeekKey(keyDate: Datetime): Boolean {
        val settings = Settings.get()
        return settings.weekStart.isMonday &&
            TimezoneUtils.isSeoulTimezone(keyDate.calendar.timeZone.id) &&
            keyDate.isNotBefore(this.getMondayKeyDate()) &&
            keyDate.isNotAfter(this.getSundayKeyEndDate())
    }

    /**
     * Checks two values: keyDate must not come before the Sunday key hour end, and splitStart must
     * not come after the Saturday key date.
     */
    fun isSundayWeekKey(splitStart: Datetime, keyDate: Datetime): Boolean {
        val settings = Settings.get()
        return settings.weekStart.isSunday &&
            TimezoneUtils.isSeoulTimezone(keyDate.calendar.timeZone.id) &&
            keyDate.isNotBefore(this.getSundayKeyHourEnd()) &&
            splitStart.isNotAfter(this.getSaturdayKeyDate())
    }
}
