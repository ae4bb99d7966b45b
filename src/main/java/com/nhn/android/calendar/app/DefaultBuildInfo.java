/*
 * Implements BuildInfo by returning the debuggable flag passed to the constructor. The flag is
 * final, so an instance always gives the same answer.
 */
package com.nhn.android.calendar.app;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.common.BuildInfo;

@StabilityInferred(parameters = 1)
public final class DefaultBuildInfo implements BuildInfo {
    public static final int $stable = 0;
    private final boolean debuggable;

    public DefaultBuildInfo(boolean debuggable) {
        this.debuggable = debuggable;
    }

    @Override
    public boolean isDebugBuild() {
        return this.debuggable;
    }
}
