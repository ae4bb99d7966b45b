/*
 * Holds one private request code constant, 55, and nothing else.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui;

public final class OpenFileTestActivityKt {
    private static final int REQUEST_CODE = 55;
}
