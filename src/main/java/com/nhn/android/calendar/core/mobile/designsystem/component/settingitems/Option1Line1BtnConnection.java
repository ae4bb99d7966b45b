/*
 * Gives the design tool a code example for a one-line setting row with a single button.
 * renderExample either skips or draws OneLinesKt.OptionLineWithButton with a fixed label and the
 * add-group icon from CalendarIcons. It then registers a restart lambda on the scope returned by
 * Z(), and that lambda re-enters renderExample through the static helper.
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
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

/**
 * Every Option1Line* class in this document shares this FigmaConnect target, and the FigmaVariant
 * value 1btn is what separates this example from the others.
 */
@FigmaConnect(url = "https://www.figma.com/design/207Ax5hT01th6rAeZ77lYT/%EC%BA%98%EB%A6%B0%EB%8D%94-%EC%95%B1?node-id=601-8910&t=6LCx8MhIbQFnIbTQ-4")
@FigmaVariant(key = "Property 1", value = "1btn")
@StabilityInferred(parameters = 1)
public final class Option1Line1BtnConnection {
    public static final int $stable = 0;

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void renderExample(@Nullable Composer composer, int i) {
        Composer restartComposer = composer.X(-372702776);
        // The body is skipped only when bit 0 of i is clear and m() returns true; with i = 1 the
        // first test fails at once and the row is drawn.
        if ((i & 1) == 0 && restartComposer.m()) {
            restartComposer.B();
        } else {
            if (ComposerKt.c0()) {
                ComposerKt.p0(-372702776, i, -1, "com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.Option1Line1BtnConnection.Option1Line1BtnExample (OneLines.kt:298)");
            }
            OneLinesKt.OptionLineWithButton("새 그룹 만들기", CalendarIcons.INSTANCE.getAddGroupIcon(), null, null, false, restartComposer, 6, 28);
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
     * Re-enters renderExample on the same instance with the captured i ORed with 1 and passed
     * through RecomposeScopeImplKt.b; the last argument is not read.
     */
    private static final Unit renderExample$lambda$0(Option1Line1BtnConnection connection, int i, Composer composer, int ignored) {
        connection.renderExample(composer, RecomposeScopeImplKt.b(i | 1));
        return Unit.a;
    }

}
