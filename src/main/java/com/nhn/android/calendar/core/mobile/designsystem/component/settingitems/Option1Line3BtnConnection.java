/*
 * Gives the design tool a code example for the 3btn variant of the one-line row, drawn by
 * OneLinesKt.OptionLineTwoButtonReminder. Besides the label, it supplies
 * ReminderActionType.Push.INSTANCE and 0L for two long arguments. The skip, draw and restart
 * registration follow the same order as in the sibling examples.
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
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

/**
 * Shares its FigmaConnect target with the other Option1Line* classes; the 3btn variant value
 * selects it.
 */
@FigmaConnect(url = "https://www.figma.com/design/207Ax5hT01th6rAeZ77lYT/%EC%BA%98%EB%A6%B0%EB%8D%94-%EC%95%B1?node-id=601-8910&t=6LCx8MhIbQFnIbTQ-4")
@FigmaVariant(key = "Property 1", value = "3btn")
@StabilityInferred(parameters = 1)
public final class Option1Line3BtnConnection {
    public static final int $stable = 0;

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void renderExample(@Nullable Composer composer, int i) {
        Composer restartComposer = composer.X(-1919313656);
        if ((i & 1) == 0 && restartComposer.m()) {
            restartComposer.B();
        } else {
            // p0 and o0 run only when c0() is true, and they bracket the component call so that
            // the drawing happens between them.
            if (ComposerKt.c0()) {
                ComposerKt.p0(-1919313656, i, -1, "com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.Option1Line3BtnConnection.Option1Line3BtnExample (OneLines.kt:187)");
            }
            OneLinesKt.OptionLineTwoButtonReminder("알림", ReminderActionType.Push.INSTANCE, null, 0L, 0L, false, null, restartComposer, 6, 124);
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
     * Restart path: ORs bit 0 into the captured i (for example, 6 becomes 7) before
     * RecomposeScopeImplKt.b, then calls renderExample on the same instance.
     */
    private static final Unit renderExample$lambda$0(Option1Line3BtnConnection connection, int i, Composer composer, int ignored) {
        connection.renderExample(composer, RecomposeScopeImplKt.b(i | 1));
        return Unit.a;
    }

}
