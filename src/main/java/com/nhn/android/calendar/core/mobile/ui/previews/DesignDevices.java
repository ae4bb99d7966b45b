/*
 * Holds device spec strings for Compose previews, each giving screen shape, width and height in
 * pixels, and density. The private constructor leaves INSTANCE as the only instance.
 */
package com.nhn.android.calendar.core.mobile.ui.previews;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class DesignDevices {
    @NotNull
    public static final String galaxyS8Spec = "spec:shape=Normal,width=1440,height=2960,unit=px,dpi=570";

    @NotNull
    public static final String galaxyS21Spec = "spec:shape=Normal,width=1080,height=2340,unit=px,dpi=403";

    @NotNull
    public static final DesignDevices INSTANCE = new DesignDevices();
    public static final int $stable = 0;

    private DesignDevices() {
    }
}
