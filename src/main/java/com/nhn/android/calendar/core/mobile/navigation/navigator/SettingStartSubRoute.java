/*
 * Holds three string keys for a settings sub-route, in the same way as CalendarActivityRoute; MAIN
 * shares the value "main" with CalendarActivityRoute.MAIN.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator;

import org.jetbrains.annotations.NotNull;

public final class SettingStartSubRoute {
    @NotNull
    public static final String MAIN = "main";

    @NotNull
    public static final String STICKER = "sticker";

    @NotNull
    public static final String THEME = "theme";

    @NotNull
    public static final SettingStartSubRoute INSTANCE = new SettingStartSubRoute();

    private SettingStartSubRoute() {
    }
}
