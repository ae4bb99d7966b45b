/*
 * Decides from the app clock's current time zone whether solar-term holiday options apply, reading
 * the zone on each call with nothing cached.
 */
package com.nhn.android.calendar.core.mobile.domain;

import com.nhn.android.calendar.core.datetime.AppClock;
import com.nhn.android.calendar.core.datetime.extension.ZoneIdExtKt;

import org.jetbrains.annotations.NotNull;

public final class SolarTermHolidayOptionHelper {
    @NotNull
    public static final SolarTermHolidayOptionHelper INSTANCE = new SolarTermHolidayOptionHelper();

    private SolarTermHolidayOptionHelper() {
    }

    public final boolean isSolarTermHolidayEnabled() {
        // The non-short-circuit | evaluates all three checks, reading the zone three times; a
        // match on any one enables the option.
        return ZoneIdExtKt.isSeoul(AppClock.getZone()) | ZoneIdExtKt.isTokyo(AppClock.getZone()) | ZoneIdExtKt.isSupportedZone(AppClock.getZone());
    }

    public final boolean isSolarTermHolidayZone() {
        // Narrower than the check above: Tokyo and the other supported zones return false here.
        return ZoneIdExtKt.isSeoul(AppClock.getZone());
    }
}
