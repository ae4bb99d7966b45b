/*
 * Two Compose preview functions, each rendering one content lambda from
 * ComposableSingletons$CalendarIconsKt inside CalendarThemeContent and registering itself for
 * restart. calendarIconPreview uses lambda1 and newSideIconPreview uses lambda2. Each is paired
 * with a small helper that the restart scope calls to run it again.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview;
import com.nhn.android.calendar.core.mobile.designsystem.theme.ThemeKt;

import kotlin.Unit;

public final class CalendarIconsKt {

    @CalendarDefaultPreview
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final void calendarIconPreview(Composer $composer, int $changed) {
        // The group key 488286584 is the same number passed to traceEventStart below, which ties
        // the restart group and the trace event to this function.
        Composer $composer2 = $composer.startRestartGroup(488286584);
        // The body is skipped only when no change flags were passed and the composer reports it
        // may skip; any nonzero $changed forces a full run.
        if ($changed != 0 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The start and end trace events are emitted only while a trace is in progress,
                // and they must stay paired around the content call.
                ComposerKt.traceEventStart(488286584, $changed, -1, "com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIconPreview (CalendarIcons.kt:118)");
            }
            ThemeKt.CalendarThemeContent(false, null, ComposableSingletons$CalendarIconsKt.INSTANCE.getLambda1(), $composer2, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // A null result means no restart scope needs updating; otherwise the lambda stored here
        // re-invokes this preview with its original flags.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((nextComposer, nextChanged) -> recomposeCalendarIconPreview($changed, nextComposer, (int) nextChanged));
        }
    }

    /**
     * Called by the restart scope: it sets the low bit on the saved flags and passes them through
     * updateChangedFlags before re-entering calendarIconPreview; the argument i2 is ignored.
     */
    private static final Unit recomposeCalendarIconPreview(int i, Composer composer, int i2) {
        calendarIconPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    @CalendarDefaultPreview
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final void newSideIconPreview(Composer $composer, int $changed) {
        Composer $composer2 = $composer.startRestartGroup(302842613);
        if ($changed != 0 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(302842613, $changed, -1, "com.nhn.android.calendar.core.mobile.designsystem.icon.NewSideIconPreview (CalendarIcons.kt:141)");
            }
            // Same structure as calendarIconPreview, with its own key 302842613 and lambda2 as the
            // content.
            ThemeKt.CalendarThemeContent(false, null, ComposableSingletons$CalendarIconsKt.INSTANCE.getLambda2(), $composer2, 384, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((nextComposer, nextChanged) -> recomposeNewSideIconPreview($changed, nextComposer, (int) nextChanged));
        }
    }

    /**
     * Restart helper for newSideIconPreview, built the same way as recomposeCalendarIconPreview.
     */
    private static final Unit recomposeNewSideIconPreview(int i, Composer composer, int i2) {
        newSideIconPreview(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
