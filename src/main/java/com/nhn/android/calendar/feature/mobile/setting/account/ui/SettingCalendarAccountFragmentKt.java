package com.nhn.android.calendar.feature.mobile.setting.account.ui;

/**
 * Holds two private int constants: accountRequestCode 55 and accountMenuCode 33.
 */
public final class SettingCalendarAccountFragmentKt {
    private static final int accountRequestCode = 55;
    private static final int accountMenuCode = 33;
}
