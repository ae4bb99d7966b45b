/*
 * Renders a sample side menu item of the each kind with fixed arguments, tied to a design node by
 * the FigmaConnect annotation. It builds two colors and a click handler that does nothing, then
 * passes them with a fixed label to sideMenuItemEach. Control follows the same shape as the all
 * sample: the body runs when bit 0 of changed is set or the second test allows it, otherwise the
 * else branch runs. Afterwards a restart lambda is registered that re-enters with bit 0 set.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sidemenu;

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
@StabilityInferred(parameters = 1)
public final class SideMenuItemEachConnection {
    public static final int $stable = 0;

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void SideMenuItemEachExample(@Nullable Composer composer, int changed) {
        Composer restartComposer = composer.X(1025848023);
        // Bit 0 of changed forces the body; when that bit is clear, the second test picks between
        // drawing and the else branch.
        if ((changed & 1) != 0 || !restartComposer.m()) {
            if (ComposerKt.c0()) {
                ComposerKt.p0(1025848023, changed, -1, "com.nhn.android.calendar.core.mobile.ui.component.sidemenu.SideMenuItemEachConnection.SideMenuItemEachExample (SideMenuItem.kt:454)");
            }
            long color = ColorKt.d(4285375743L);
            long contentColor = Color.b.w();
            restartComposer.K(548675056);
            // Remembered no-op click handler
            Object onClick = restartComposer.n0();
            if (onClick == Composer.a.a()) {
                // Built only when the value read back equals Composer.a.a(); otherwise the value
                // read back serves as the handler.
                onClick = (Function0<Unit>) () -> noOpClick();
                restartComposer.e0(onClick);
            }
            restartComposer.G();
            // Fixed sample arguments: a label string, the two colors above, null, 0.0f, then a run
            // of booleans and the handler. The three trailing ints are passed on as they stand.
            SideMenuItemKt.sideMenuItemEach("\uce98\ub9b0\ub354\uba85", color, contentColor, null, 0.0f, true, false, false, false, true, true, true, false, (Function0) onClick, null, null, restartComposer, 818086326, 3126, 53592);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        } else {
            restartComposer.B();
        }
        ScopeUpdateScope scope = restartComposer.Z();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartSideMenuItemEachExample(this, changed, nextComposer, (int) force));
        }
    }

    /**
     * ORs 1 into changed before calling the composable again, so its top guard takes the drawing
     * branch.
     */
    private static final Unit restartSideMenuItemEachExample(SideMenuItemEachConnection connection, int changed, Composer composer, int force) {
        connection.SideMenuItemEachExample(composer, RecomposeScopeImplKt.b(changed | 1));
        return Unit.a;
    }

    private static final Unit noOpClick() {
        return Unit.a;
    }

}
