/*
 * Gives the design tool a code example for the text variant of the one-line row:
 * OneLinesKt.OptionLineText receives a title, a value text and a click callback. The callback is a
 * no-op created on the first pass and stored through the composer, so later passes hand the same
 * object back. The usual skip-or-draw branch and the restart registration on the scope from Z()
 * surround this.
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
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

/**
 * Text variant of the shared Option1Line* design target.
 */
@FigmaConnect(url = "https://www.figma.com/design/207Ax5hT01th6rAeZ77lYT/%EC%BA%98%EB%A6%B0%EB%8D%94-%EC%95%B1?node-id=601-8910&t=6LCx8MhIbQFnIbTQ-4")
@FigmaVariant(key = "Property 1", value = "Text")
@StabilityInferred(parameters = 1)
public final class Option1LineTextConnection {
    public static final int $stable = 0;

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void renderExample(@Nullable Composer composer, int i) {
        Composer restartComposer = composer.X(812091016);
        if ((i & 1) == 0 && restartComposer.m()) {
            restartComposer.B();
        } else {
            if (ComposerKt.c0()) {
                ComposerKt.p0(812091016, i, -1, "com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.Option1LineTextConnection.Option1LineTextExample (OneLines.kt:106)");
            }
            restartComposer.K(1402319765);
            // remembered no-op click callback
            Object remembered = restartComposer.n0();
            // On the first pass n0() gives back the Composer.a.a() object, so the lambda is made
            // and passed to e0; later passes take the stored one from n0().
            if (remembered == Composer.a.a()) {
                remembered = (Function0<Unit>) () -> onTextClick$lambda$0();
                restartComposer.e0(remembered);
            }
            restartComposer.G();
            // Two fixed strings come first, followed by the cached callback, which is cast to
            // Function0 because it was read as an Object.
            OneLinesKt.OptionLineText("시간 일정", "10분 전", (Function0) remembered, null, false, restartComposer, 438, 24);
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

    private static final Unit onTextClick$lambda$0() {
        return Unit.a;
    }

    private static final Unit renderExample$lambda$0(Option1LineTextConnection connection, int i, Composer composer, int ignored) {
        connection.renderExample(composer, RecomposeScopeImplKt.b(i | 1));
        return Unit.a;
    }

}
