/*
 * Gives the design tool a code example for the switch variant of the one-line row:
 * OneLinesKt.OptionLineSwitch is drawn with a fixed label, two true flags and a Boolean callback.
 * The callback is created once, stored through the composer, and reused on later passes. The skip,
 * draw and restart registration on the scope from Z() follow the same pattern as the other
 * examples in this document.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.StabilityInferred;

import com.figma.code.connect.FigmaConnect;
import com.figma.code.connect.FigmaVariant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * Switch variant of the design target shared by the Option1Line* classes.
 */
@FigmaConnect(url = "https://www.figma.com/design/207Ax5hT01th6rAeZ77lYT/%EC%BA%98%EB%A6%B0%EB%8D%94-%EC%95%B1?node-id=601-8910&t=6LCx8MhIbQFnIbTQ-4")
@FigmaVariant(key = "Property 1", value = "Switch")
@StabilityInferred(parameters = 1)
public final class Option1LineSwitchConnection {
    public static final int $stable = 0;

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void renderExample(@Nullable Composer composer, int i) {
        Composer restartComposer = composer.X(1366555752);
        if ((i & 1) == 0 && restartComposer.m()) {
            restartComposer.B();
        } else {
            if (ComposerKt.c0()) {
                ComposerKt.p0(1366555752, i, -1, "com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.Option1LineSwitchConnection.Option1LineSwitchExample (OneLines.kt:146)");
            }
            restartComposer.K(1635869767);
            // remembered no-op switch callback
            Object remembered = restartComposer.n0();
            // The lambda is built only when n0() returns the same object as Composer.a.a(), and it
            // is then stored through e0. Any other result from n0() is reused, so the row receives
            // one callback object across passes.
            if (remembered == Composer.a.a()) {
                remembered = (Function1<Boolean, Unit>) z -> onSwitchChange$lambda$0((boolean) z);
                restartComposer.e0(remembered);
            }
            restartComposer.G();
            OneLinesKt.OptionLineSwitch("알림", true, null, 0L, true, null, (Function1) remembered, false, restartComposer, 1597494, 172);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        }
        ScopeUpdateScope scope = restartComposer.Z();
        if (scope != null) {
            // re-runs this example when the scope is recomposed
            scope.a((nextComposer, force) -> renderExample$lambda$0(this, i, nextComposer, (int) force));
        }
    }

    /**
     * Takes the Boolean and ignores it.
     */
    private static final Unit onSwitchChange$lambda$0(boolean z) {
        return Unit.a;
    }

    /**
     * Calls renderExample again with i | 1 passed through RecomposeScopeImplKt.b; the trailing int
     * it receives is dropped.
     */
    private static final Unit renderExample$lambda$0(Option1LineSwitchConnection connection, int i, Composer composer, int ignored) {
        connection.renderExample(composer, RecomposeScopeImplKt.b(i | 1));
        return Unit.a;
    }

}
