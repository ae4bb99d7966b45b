package com.nhn.android.calendar.core.mobile.appicon.source;

import com.nhn.android.calendar.core.mobile.appicon.AppIconSlot;

import org.jetbrains.annotations.Nullable;

/*
 * Local override of the app icon slot.
 */
public interface AppIconOverrides {
    /**
     * May return null when no slot is overridden locally, so callers must handle that.
     */
    @Nullable
    AppIconSlot getSlot();

    void setSlot(@Nullable AppIconSlot slot);
}
