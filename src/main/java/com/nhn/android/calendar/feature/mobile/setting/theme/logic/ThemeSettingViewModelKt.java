/*
 * Holds a single private constant: a timeout of 3000 milliseconds.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.logic;

public final class ThemeSettingViewModelKt {
    private static final long timeoutMillis = 3000L;
}
