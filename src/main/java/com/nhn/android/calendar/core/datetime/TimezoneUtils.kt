/*
 * Supplies the java.util.TimeZone for the UTC id.
 */
package com.nhn.android.calendar.core.datetime

import java.util.TimeZone

object TimezoneUtils {

    private const val UTC_ZONE_ID = "UTC"

    @JvmStatic
    fun getUTC(): TimeZone = TimeZone.getTimeZone(UTC_ZONE_ID)
}
