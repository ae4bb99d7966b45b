/*
 * Shows a sample of SideMenuItemEachLayout inside composition, with a fixed label, two long color
 * values and a click handler that does nothing. The handler is stored in the composition once and
 * reused. A restart scope from the composer re-runs this method with bit 0 set in changed.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.components;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import com.figma.code.connect.FigmaConnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

@FigmaConnect(url = "https://www.figma.com/design/FIGMA_FILE_KEY/%EC%BA%98%EB%A6%B0%EB%8D%94---%EB%94%94%EC%9E%90%EC%9D%B8-%EC%8B%9C%EC%8A%A4%ED%85%9C?node-id=2067-327")
@StabilityInferred(
        parameters = 1
)
public final class SideMenuItemEachConnection {
    public static final int STABILITY = 0;

    /**
     * Sample click target with no effect; returns Unit.INSTANCE.
     */
    private static final Unit noOpClick() {
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    public final void SideMenuItemEachExample(@Nullable Composer composer, int changed) {
        Composer composer2 = composer.startRestartGroup(1622394891);
        // The body runs when bit 0 of changed is set or composer2.z() returns false; otherwise
        // composer2.n0() is called instead.
        if ((changed & 1) != 0 || !composer2.z()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1622394891, changed, -1, "com.nhn.android.calendar.feature.main.drawer.ui.components.SideMenuItemEachConnection.SideMenuItemEachExample (SideMenuItem.kt:413)");
            }

            // Both colors are held as long values and passed as the second and third arguments of
            // the layout call.
            long labelColor = ColorKt.d(4285375743L);
            long trailingColor = Color.Companion.w();
            composer2.B0(-1400867068);
            Object cached = composer2.Z();
            // The method reference is stored only when composer2.Z() returns the empty marker, so
            // each later pass hands the same Function0 to the layout.
            if (cached == Composer.Companion.getEmpty()) {
                cached = (Function0<Unit>) SideMenuItemEachConnection::noOpClick;
                composer2.N(cached);
            }

            Function0 onClick = (Function0) cached;
            composer2.t0();
            // The boolean flags and the three trailing ints are passed positionally, so reordering
            // any of them changes what the layout receives.
            SideMenuItemKt.SideMenuItemEachLayout("캘린더명", labelColor, trailingColor, null, true, false, false, false, true, true, true, false, onClick, null, null, composer2, 907567542, 390, 26792);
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
                SideMenuItemEachExample(restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }

    }
}
