package com.nhn.android.calendar.feature.mobile.setting.account.ui;

/**
 * Holds two private constants, defaultViewType and defaultLayoutType, both equal to 1.
 */
public final class SettingCalendarAccountAdapterKt {
    private static final int defaultViewType = 1;
    private static final int defaultLayoutType = 1;
}
