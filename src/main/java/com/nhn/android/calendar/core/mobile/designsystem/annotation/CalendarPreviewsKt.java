/*
 * Two private preview device specs: a 360×880 dp phone at 426 dpi and a 1280×800 dp landscape
 * tablet at 240 dpi.
 */
package com.nhn.android.calendar.core.mobile.designsystem.annotation;

import org.jetbrains.annotations.NotNull;

public final class CalendarPreviewsKt {
    @NotNull
    private static final String phoneSpec = "spec:width = 360dp, height = 880dp, dpi = 426";

    @NotNull
    private static final String landscapeTabletSpec = "spec:width=1280dp,height=800dp,dpi=240,orientation=landscape";
}
