package com.nhn.android.calendar.feature.mobile.setting.account.logic;

import org.jetbrains.annotations.NotNull;

/**
 * Holds three private string constants for a holiday calendar: an address, a calendar ID and a
 * display name.
 */
public final class SettingImportEventRepositoryKt {
    @NotNull
    private static final String HOLIDAY_CALENDAR_EMAIL = "south_korea__ko@holiday.calendar.google.com";
    @NotNull
    private static final String HOLIDAY_CALENDAR_ID = "ko.south_korea#holiday@group.v.calendar.google.com";
    @NotNull
    private static final String HOLIDAY_NAME = "한국 공휴일";
}
