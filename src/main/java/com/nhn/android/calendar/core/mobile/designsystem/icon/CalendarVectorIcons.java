/*
 * Singleton with a private constructor and a public version constant set to 0; it declares no
 * icons and no other members.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class CalendarVectorIcons {

    @NotNull
    public static final CalendarVectorIcons instance = new CalendarVectorIcons();
    public static final int version = 0;

    private CalendarVectorIcons() {
        // no-op
    }
}
