/*
 * Shares two TimeZone objects, fetched once when the class loads, as plain static fields.
 */
package com.nhn.android.calendar.core.datetime;

import java.util.TimeZone;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class TimeZoneSupport {

    @NotNull
    public static final TimeZoneSupport INSTANCE = new TimeZoneSupport();

    /**
     * TimeZone.getTimeZone returns GMT for an ID it does not recognize rather than failing.
     */
    @JvmField
    public static final TimeZone TIME_ZONE_SEOUL = TimeZone.getTimeZone("Asia/Seoul");

    @JvmField
    public static final TimeZone TIME_ZONE_GMT = TimeZone.getTimeZone("GMT");

    private TimeZoneSupport() {
    }
}
