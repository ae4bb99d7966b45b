/*
 * Holds three preview specs with the same 360 by 640 dp screen where only the density changes, so
 * one layout can be checked at 360, 480 and 600 dpi.
 */
package com.nhn.android.calendar.core.mobile.ui.previews;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class DpiDevices {
    /**
     * At 360 dpi the 360 dp width is 810 px (360 × 360 / 160); at 480 dpi it is 1080 px, and at
     * 600 dpi 1350 px.
     */
    @NotNull
    public static final String dpi360Spec = "spec:shape=Normal,width=360,height=640,unit=dp,dpi=360";

    @NotNull
    public static final String dpi480Spec = "spec:shape=Normal,width=360,height=640,unit=dp,dpi=480";

    @NotNull
    public static final String dpi600Spec = "spec:shape=Normal,width=360,height=640,unit=dp,dpi=600";

    @NotNull
    public static final DpiDevices INSTANCE = new DpiDevices();
    public static final int $stable = 0;

    private DpiDevices() {
    }
}
