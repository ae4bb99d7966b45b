/*
 * Renders a sample basic top bar and links that sample to a design node through the FigmaConnect
 * annotation. The bar has a fixed title string, the close icon and the complete icon.
 * BasicTopBarExample opens a restart group, then either draws the bar or skips it. It then
 * registers restartBasicTopBarExample as the scope's re-run callback, so a later recomposition
 * calls the example again on the same instance.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.topbar;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.StabilityInferred;

import com.figma.code.connect.FigmaConnect;
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText;
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

@FigmaConnect(url = "https://www.figma.com/design/FIGMA_FILE_KEY/%EC%BA%98%EB%A6%B0%EB%8D%94-%EC%95%B1?node-id=6481-20806&t=FIGMA_SHARE_TOKEN")
@StabilityInferred(parameters = 1)
public final class BasicTopBarCodeConnect {
    public static final int $stable = 0;

    // Re-runs the example when its recompose scope is invalidated.
    private static final Unit restartBasicTopBarExample(BasicTopBarCodeConnect connect, int changed, Composer composer, int force) {
        // Or-ing 1 into the captured flags sets the low bit, which the example's first test reads
        // as a demand to run, so a restart never takes the skip branch.
        connect.BasicTopBarExample(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void BasicTopBarExample(@Nullable Composer $composer, int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-351739793);
        // The body runs when the low bit forces it or the composer is not skipping; for example,
        // $changed of 0 during a skipping pass goes to skipToGroupEnd and keeps the earlier
        // output.
        if (($changed & 1) != 0 || !$composer2.getSkipping()) {
            // Start and end of the trace event are each guarded by the same check, so nothing is
            // recorded unless a trace is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-351739793, $changed, -1, "com.nhn.android.calendar.core.mobile.designsystem.component.topbar.BasicTopBarCodeConnect.BasicTopBarExample (TopBarCodeConnect.kt:11)");
            }
            TopBarKt.TopBar(TopBarType.Basic, new UiText.DynamicString("새 캘린더 만들기"), null, false, 0L, CalendarIcons.INSTANCE.getTopbarCloseIcon(), null, false, CalendarIcons.INSTANCE.getTopbarCompleteIcon(), null, false, null, null, $composer2, 6, 0, 7900);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        // A null result means the group has no scope to restart, so no callback is kept; otherwise
        // the callback captures this instance and the original $changed.
        if (endRestartGroup != null) {
            BasicTopBarCodeConnect connect = this;
            endRestartGroup.updateScope((nextComposer, nextChanged) -> restartBasicTopBarExample(connect, $changed, nextComposer, (int) nextChanged));
        }
    }
}
