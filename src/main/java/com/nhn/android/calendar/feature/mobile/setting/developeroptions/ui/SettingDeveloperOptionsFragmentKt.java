/*
 * Declares a class holding only two private static int constants.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui;

public final class SettingDeveloperOptionsFragmentKt {

    private static final int firstCode = 33;

    private static final int secondCode = 44;
}
