/*
 * Static entry points over SupportDateTimeType. The support-range checks, the message and the
 * toast all use the solar read-write limits, while the lunar and infinite limits are reached only
 * through their getters and isInfinite.
 */
package com.nhn.android.calendar.support.date

import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.util.ResourceUtils
import com.nhn.android.calendar.ui.common.AppToast

object SupportDateTime {

    @JvmStatic
    fun getInfiniteMaximum(): Datetime {
        return SupportDateTimeType.INFINITE.maximum()
    }

    @JvmStatic
    fun getSolarMaximum(): Datetime {
        return SupportDateTimeType.SOLAR_READ_WRITE.maximum()
    }

    @JvmStatic
    fun getLunarMaximum(): Datetime {
        return SupportDateTimeType.LUNAR_READ_WRITE.maximum()
    }

    @JvmStatic
    fun getSolarMinimum(): Datetime {
        return SupportDateTimeType.SOLAR_READ_WRITE.minimum()
    }

    @JvmStatic
    fun getLunarMinimum(): Datetime {
        return SupportDateTimeType.LUNAR_READ_WRITE.minimum()
    }

    /**
     * Matches the solar minimum year in SupportDateTimeType, but it is a separate literal and is
     * not derived from it.
     */
    @JvmStatic
    fun getBaseYear(): Int {
        return 1900
    }

    @JvmStatic
    fun getOutOfRangeMessage(): String? {
        return ResourceUtils.getFormattedString(R.string.not_in_support_range, getSolarMinimum(), getSolarMaximum())
    }

    @JvmStatic
    fun getSolarRange(): DatetimeRange {
        return SupportDateTimeType.SOLAR_READ_WRITE.range()
    }

    /**
     * Null is never infinite; otherwise the result is true once the year reaches the year of
     * INFINITE's maximum, which is built from 9999.
     */
    @JvmStatic
    fun isInfinite(datetime: Datetime?): Boolean {
        return if (datetime == null) {
            false
        } else getInfiniteMaximum().year <= datetime.yearNumber
    }

    @JvmStatic
    fun isOutOfRange(datetime: Datetime): Boolean {
        return !isInSupportRange(datetime)
    }

    @JvmStatic
    fun isInSupportRange(datetime: Datetime): Boolean {
        return getSolarRange().contains(datetime)
    }

    /**
     * Only the two endpoints are tested, each one against the solar range.
     */
    @JvmStatic
    fun isRangeInSupport(start: Datetime, end: Datetime): Boolean {
        return isInSupportRange(start) && isInSupportRange(end)
    }

    @JvmStatic
    fun showOutOfRangeToast() {
        AppToast.showFormattedToast(R.string.not_in_support_range, getSolarMinimum(), getSolarMaximum())
    }
}
