/*
 * Holds a single private compile-time constant, authFailLimit, set to 30.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.ui;

public final class ExternalAccountAuthFailActivityKt {
    private static final int authFailLimit = 30;
}
