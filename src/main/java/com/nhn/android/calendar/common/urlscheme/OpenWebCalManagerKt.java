/*
 * Holds one private string constant, reachable only inside this class.
 */
package com.nhn.android.calendar.common.urlscheme;

import org.jetbrains.annotations.NotNull;

public final class OpenWebCalManagerKt {

    @NotNull
    private static final String PUBLIC_CALENDAR = "publicCalendar";
}
