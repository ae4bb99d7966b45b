/*
 * Gives the design tool a code example for the color variant of the one-line row. renderExample
 * obtains a color from Color.b.q() and a click callback cached in the composer, then hands both to
 * OneLinesKt.OptionLineColor. The callback is a no-op built once, and later passes reuse the
 * stored object. As in the sibling examples, a restart lambda registered on the scope from Z()
 * calls renderExample again through the static helper.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Color;

import com.figma.code.connect.FigmaConnect;
import com.figma.code.connect.FigmaVariant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

/**
 * Color variant of the design target shared by the Option1Line* classes in this document.
 */
@FigmaConnect(url = "https://www.figma.com/design/207Ax5hT01th6rAeZ77lYT/%EC%BA%98%EB%A6%B0%EB%8D%94-%EC%95%B1?node-id=601-8910&t=6LCx8MhIbQFnIbTQ-4")
@FigmaVariant(key = "Property 1", value = "Color")
@StabilityInferred(parameters = 1)
public final class Option1LineColorConnection {
    public static final int $stable = 0;

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void renderExample(@Nullable Composer composer, int i) {
        Composer restartComposer = composer.X(-1591968040);
        if ((i & 1) == 0 && restartComposer.m()) {
            restartComposer.B();
        } else {
            if (ComposerKt.c0()) {
                ComposerKt.p0(-1591968040, i, -1, "com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.Option1LineColorConnection.Option1LineColorExample (OneLines.kt:70)");
            }
            long color = Color.b.q();
            restartComposer.K(-1697194993);
            // remembered no-op click callback
            Object remembered = restartComposer.n0();
            // A new no-op lambda is built and passed to e0 only when n0() returns the same object
            // as Composer.a.a(). Otherwise the object already returned by n0() is used as it is,
            // so the callback keeps the same identity across passes.
            if (remembered == Composer.a.a()) {
                remembered = (Function0<Unit>) () -> onColorClick$lambda$0();
                restartComposer.e0(remembered);
            }
            restartComposer.G();
            OneLinesKt.OptionLineColor(color, (Function0) remembered, null, null, false, restartComposer, 54, 28);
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
     * Click handler for the example; it returns without doing anything.
     */
    private static final Unit onColorClick$lambda$0() {
        return Unit.a;
    }

    private static final Unit renderExample$lambda$0(Option1LineColorConnection connection, int i, Composer composer, int ignored) {
        connection.renderExample(composer, RecomposeScopeImplKt.b(i | 1));
        return Unit.a;
    }

}
