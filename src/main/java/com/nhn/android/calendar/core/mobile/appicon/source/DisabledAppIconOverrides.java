/*
 * Override store that keeps nothing: getSlot always returns null and setSlot discards its
 * argument, so a slot written here is never read back.
 */
package com.nhn.android.calendar.core.mobile.appicon.source;

import com.nhn.android.calendar.core.mobile.appicon.AppIconSlot;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DisabledAppIconOverrides implements AppIconOverrides {
    @NotNull
    public static final DisabledAppIconOverrides instance = new DisabledAppIconOverrides();

    /**
     * Private, so the shared instance is the only object.
     */
    private DisabledAppIconOverrides() {
    }

    @Nullable
    @Override
    public AppIconSlot getSlot() {
        return null;
    }

    @Override
    public void setSlot(@Nullable AppIconSlot slot) {
    }
}
