/*
 * Holds only private string constants that name log fields. They cover issue details (version,
 * user id and number, time, tag) and device-state flags (app background, network connection,
 * screen on, battery saving, device idle, background restriction, battery optimization, and a
 * vendor UI version). No other class can read them.
 */
package com.nhn.android.calendar.core.common.nelo;

import org.jetbrains.annotations.NotNull;

public final class NeloLoggerKt {

    @NotNull
    private static final String ISSUE_VERSION_KEY = "IssueVersion";

    @NotNull
    private static final String ISSUE_USER_ID_NO_KEY = "IssueUserIdNo";

    @NotNull
    private static final String ISSUE_TIME_KEY = "IssueTime";

    @NotNull
    private static final String APP_BACKGROUND_KEY = "AppBackground";

    @NotNull
    private static final String NETWORK_CONNECTED_KEY = "NetworkConnected";

    @NotNull
    private static final String SCREEN_ON_KEY = "ScreenOn";

    @NotNull
    private static final String BATTERY_SAVE_MODE_KEY =
        "BatterySaveMode";

    @NotNull
    private static final String DEVICE_IDLE_MODE_KEY = "DeviceIdleMode";

    @NotNull
    private static final String BACKGROUND_RESTRICT_KEY =
        "BackgroundRestrict";

    @NotNull
    private static final String BATTERY_OPTIMIZATION_MODE_KEY =
        "BatteryOptimizationMode";

    @NotNull
    private static final String SAMSUNG_ONE_UI_VERSION_KEY = "SamsungOneUiVersion";

    @NotNull
    private static final String ISSUE_USER_ID_KEY = "IssueUserId";

    @NotNull
    private static final String TAG_KEY = "Tag";
}
