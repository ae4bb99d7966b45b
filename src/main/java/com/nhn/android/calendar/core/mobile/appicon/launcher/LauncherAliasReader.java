/*
 * Declares a lookup of the current AppIconSlot, and callers must handle a null result.
 */
package com.nhn.android.calendar.core.mobile.appicon.launcher;

import com.nhn.android.calendar.core.mobile.appicon.AppIconSlot;

import org.jetbrains.annotations.Nullable;

public interface LauncherAliasReader {

    @Nullable AppIconSlot getCurrentSlot();
}
