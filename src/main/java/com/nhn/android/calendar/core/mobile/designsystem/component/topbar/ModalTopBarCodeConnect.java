/*
 * Renders a sample modal top bar with a fixed title string and the close and complete icons, and
 * links it to a design node through FigmaConnect. ModalTopBarExample opens a restart group, draws
 * the bar unless it may skip, and closes the group. It then hands restartModalTopBarExample to the
 * scope, so a later recomposition calls the example again on the same instance.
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

@FigmaConnect(url = "https://www.figma.com/design/FIGMA_FILE_KEY/%EC%BA%98%EB%A6%B0%EB%8D%94-%EC%95%B1?node-id=6481-28698&t=FIGMA_SHARE_TOKEN")
@StabilityInferred(parameters = 1)
public final class ModalTopBarCodeConnect {
    public static final int $stable = 0;

    // Re-runs the example when its recompose scope is invalidated.
    private static final Unit restartModalTopBarExample(ModalTopBarCodeConnect connect, int changed, Composer composer, int force) {
        // Setting the low bit makes the example's opening test pass, so a re-run always draws
        // instead of skipping.
        connect.ModalTopBarExample(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void ModalTopBarExample(@Nullable Composer $composer, int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-708147057);
        // Drawing happens when the low bit is set or the composer is not skipping; $changed of 0
        // during a skipping pass instead skips to the group end.
        if (($changed & 1) != 0 || !$composer2.getSkipping()) {
            // The trace start and trace end calls are each guarded by the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-708147057, $changed, -1, "com.nhn.android.calendar.core.mobile.designsystem.component.topbar.ModalTopBarCodeConnect.ModalTopBarExample (TopBarCodeConnect.kt:25)");
            }
            TopBarKt.TopBar(TopBarType.Modal, new UiText.DynamicString("반복"), null, false, 0L, CalendarIcons.INSTANCE.getTopbarCloseIcon(), null, false, CalendarIcons.INSTANCE.getTopbarCompleteIcon(), null, false, null, null, $composer2, 6, 0, 7900);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        // A null scope means nothing needs a restart callback; otherwise the callback captures
        // this instance and the first call's $changed.
        if (endRestartGroup != null) {
            ModalTopBarCodeConnect connect = this;
            endRestartGroup.updateScope((nextComposer, nextChanged) -> restartModalTopBarExample(connect, $changed, nextComposer, (int) nextChanged));
        }
    }
}
