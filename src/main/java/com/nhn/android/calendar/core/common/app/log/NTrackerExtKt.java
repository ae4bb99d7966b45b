/*
 * Maps an integer phase code to an NTracker phase. 0 gives RELEASE, and every other value, for
 * example 1 or -1, gives DEBUG.
 */
package com.nhn.android.calendar.core.common.app.log;

import com.navercorp.ntracker.ntrackersdk.NTrackerPhase;

import org.jetbrains.annotations.NotNull;

public final class NTrackerExtKt {
    private static final int releasePhaseCode = 0;

    @NotNull
    public static final NTrackerPhase toNTrackerPhase(int $this$toNTrackerPhase$iv) {
        return $this$toNTrackerPhase$iv == 0 ? NTrackerPhase.RELEASE : NTrackerPhase.DEBUG;
    }
}
