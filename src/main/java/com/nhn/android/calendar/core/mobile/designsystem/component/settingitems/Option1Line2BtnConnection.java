/*
 * Gives the design tool a code example for the two-button variant of the one-line row, drawing
 * OneLinesKt.OptionLineTwoButtonTodoGroup with only a fixed label supplied. The control flow
 * matches the other examples here: it either skips or draws, then registers a lambda on the scope
 * from Z() that calls renderExample again through the static helper.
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

import org.jetbrains.annotations.Nullable;

/**
 * Same FigmaConnect target as the other Option1Line* classes; the 2btn variant value picks this
 * example.
 */
@FigmaConnect(url = "https://www.figma.com/design/207Ax5hT01th6rAeZ77lYT/%EC%BA%98%EB%A6%B0%EB%8D%94-%EC%95%B1?node-id=601-8910&t=6LCx8MhIbQFnIbTQ-4")
@FigmaVariant(key = "Property 1", value = "2btn")
@StabilityInferred(parameters = 1)
public final class Option1Line2BtnConnection {
    public static final int $stable = 0;

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void renderExample(@Nullable Composer composer, int i) {
        // This key is the same constant as the first argument of the p0 call below, which also
        // carries a string naming the example function.
        Composer restartComposer = composer.X(1001475432);
        if ((i & 1) == 0 && restartComposer.m()) {
            restartComposer.B();
        } else {
            if (ComposerKt.c0()) {
                ComposerKt.p0(1001475432, i, -1, "com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.Option1Line2BtnConnection.Option1Line2BtnExample (OneLines.kt:252)");
            }
            OneLinesKt.OptionLineTwoButtonTodoGroup("내 할 일(2)", null, false, null, null, restartComposer, 6, 30);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        }
        // Z() is read after either branch, so a restart lambda is registered whether or not the
        // body was skipped, as long as the result is non-null.
        ScopeUpdateScope scope = restartComposer.Z();
        if (scope != null) {
            // re-runs this example when the scope is recomposed
            scope.a((nextComposer, force) -> renderExample$lambda$0(this, i, nextComposer, (int) force));
        }
    }

    private static final Unit renderExample$lambda$0(Option1Line2BtnConnection connection, int i, Composer composer, int ignored) {
        connection.renderExample(composer, RecomposeScopeImplKt.b(i | 1));
        return Unit.a;
    }

}
