/*
 * Static entry for code outside injection that raises the pending flag on the app-wide
 * ScheduleWriteSchemeEntryLatch. mark reaches the latch through the Hilt entry point using the
 * application context. So the flag it sets is the same one that consumers of the injected
 * singleton later read and clear.
 */
package com.nhn.android.calendar.common.urlscheme;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.common.ContextLocator;

import dagger.hilt.EntryPoints;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ScheduleWriteSchemeEntry {

    @NotNull
    public static final ScheduleWriteSchemeEntry INSTANCE = new ScheduleWriteSchemeEntry();

    private ScheduleWriteSchemeEntry() {
    }

    @JvmStatic
    public static final void mark() {
        // The lookup uses the application context, so the latch comes from the singleton component
        // rather than from any screen-level graph.
        Context context = ContextLocator.getApplicationContext();
        ScheduleWriteSchemeEntryLatchEntryPoint entryPoint = EntryPoints.get(
            context, ScheduleWriteSchemeEntryLatchEntryPoint.class
        );
        ScheduleWriteSchemeEntryLatch latch = entryPoint.getLatch();
        // mark only sets the flag; clearing it is left to whoever calls consume on the same latch.
        latch.markPending();
    }
}
