/*
 * Holds two public string constants, one naming a Google type and one naming a CalDAV type.
 */
package com.nhn.android.calendar.core.mobile.caldav.di;

import org.jetbrains.annotations.NotNull;

public final class CaldavModuleKt {
    @NotNull
    public static final String GOOGLE_TYPE = "Google";

    @NotNull
    public static final String CALDAV_TYPE = "Caldav";
}
