/*
 * One-shot flag kept in the singleton graph. markPending raises it, and consume reports whether it
 * was raised and lowers it in the same atomic step. Repeated marks before a consume collapse into
 * a single true.
 */
package com.nhn.android.calendar.common.urlscheme;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Singleton
@StabilityInferred(parameters = 0)
public final class ScheduleWriteSchemeEntryLatch {

    public static final int STABLE_PARAMS = 8;
    @NotNull
    private final AtomicBoolean pendingFlag = new AtomicBoolean(false);

    @Inject
    public ScheduleWriteSchemeEntryLatch() {
    }

    public final void markPending() {
        pendingFlag.set(true);
    }

    public final boolean consume() {
        // getAndSet makes the read and the reset one step. Of two concurrent consume calls after
        // one mark, only one sees true.
        return pendingFlag.getAndSet(false);
    }
}
