/*
 * Holds fixed request values for static map images. Level, scale and the language codes are
 * strings to match the String query parameters of the map endpoint.
 */
package com.nhn.android.calendar.core.mobile.network.api.map;

import androidx.annotation.Px;

import org.jetbrains.annotations.NotNull;

public final class StaticMapApiClientKt {
    @NotNull private static final String CRS = "EPSG:4326";
    @NotNull private static final String LEVEL = "14";
    @NotNull private static final String SCALE = "2";
    @NotNull private static final String CALLER = "works_calendar_app";
    @NotNull private static final String LANG_KO = "ko";
    @NotNull private static final String LANG_EN = "en";
    @NotNull private static final String LANG_JA = "ja";
    @NotNull private static final String LANG_ZH = "zh";
    /**
     * Width and height are pixel sizes in a 2:1 ratio, 640 by 320.
     */
    @Px private static final int MAP_WIDTH = 640;
    @Px private static final int MAP_HEIGHT = 320;
    public static final double DISPLAY_SCALE_FACTOR = 2.3;
}
