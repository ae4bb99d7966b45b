/*
 * Holds one preview spec for a narrow, tall screen of 904 by 2316 px at 373 dpi, which is about
 * 388 by 994 dp (pixels × 160 / dpi).
 */
package com.nhn.android.calendar.core.mobile.ui.previews;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ExceptionalDevices {
    @NotNull
    public static final String galaxyFold4CoverSpec = "spec:shape=Normal,width=904,height=2316,unit=px,dpi=373";

    @NotNull
    public static final ExceptionalDevices INSTANCE = new ExceptionalDevices();
    public static final int $stable = 0;

    private ExceptionalDevices() {
    }
}
