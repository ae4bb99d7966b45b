/*
 * Declares switching to a target AppIconSlot, which must not be null.
 */
package com.nhn.android.calendar.core.mobile.appicon.launcher;

import com.nhn.android.calendar.core.mobile.appicon.AppIconSlot;

import org.jetbrains.annotations.NotNull;

public interface LauncherAliasSwitcher {

    void switchSlot(@NotNull AppIconSlot target);
}
