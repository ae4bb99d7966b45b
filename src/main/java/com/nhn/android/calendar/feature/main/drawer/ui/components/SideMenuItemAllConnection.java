/*
 * Shows a sample of SideMenuItemAll inside composition, with a fixed label and a click handler
 * that does nothing. The handler is stored in the composition once and reused. When the composer
 * returns a restart scope, that scope re-runs this method with updated changed flags.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.components;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.StabilityInferred;

import com.figma.code.connect.FigmaConnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

@FigmaConnect(url = "https://www.figma.com/design/FIGMA_FILE_KEY/%EC%BA%98%EB%A6%B0%EB%8D%94---%EB%94%94%EC%9E%90%EC%9D%B8-%EC%8B%9C%EC%8A%A4%ED%85%9C?node-id=2474-2687")
@StabilityInferred(
        parameters = 1
)
public final class SideMenuItemAllConnection {
    public static final int STABILITY = 0;

    /**
     * Click target for the sample; it has no effect and returns Unit.INSTANCE.
     */
    private static final Unit noOpClick() {
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    public final void SideMenuItemAllExample(@Nullable Composer composer, int changed) {
        Composer composer2 = composer.startRestartGroup(463755565);
        // The body runs when bit 0 of changed is set or composer2.z() returns false; otherwise
        // composer2.n0() is called instead.
        if ((changed & 1) != 0 || !composer2.z()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(463755565, changed, -1, "com.nhn.android.calendar.feature.main.drawer.ui.components.SideMenuItemAllConnection.SideMenuItemAllExample (SideMenuItem.kt:401)");
            }

            composer2.B0(-818091468);
            Object cached = composer2.Z();
            // The method reference is stored only when composer2.Z() returns the empty marker, so
            // later passes reuse the same Function0 instance.
            if (cached == Composer.Companion.getEmpty()) {
                cached = (Function0<Unit>) SideMenuItemAllConnection::noOpClick;
                composer2.N(cached);
            }

            Function0 onClick = (Function0) cached;
            composer2.t0();
            SideMenuItemKt.SideMenuItemAll("전체 일정 보기", null, false, onClick, composer2, 3462, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.n0();
        }

        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, force) -> {
                // The re-run ORs 1 into changed, and by the test above that bit forces the body to
                // run.
                SideMenuItemAllExample(restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }

    }
}
