/*
 * Composable example tied to a design node by FigmaConnect, showing MonthlyDayOfWeek for Saturday
 * with true and a null third argument. It follows the same flow as DayOfTheWeekConnection: draw
 * when bit 0 of changed is set or composer2.m() is false, otherwise call composer2.B(). It then
 * registers a restart lambda.
 */
package com.nhn.android.calendar.core.mobile.ui.component;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.StabilityInferred;

import com.figma.code.connect.FigmaConnect;

import java.time.DayOfWeek;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
@FigmaConnect(url = "https://www.figma.com/design/FIGMA_FILE_KEY_DESIGN_SYSTEM/%EC%BA%98%EB%A6%B0%EB%8D%94---%EB%94%94%EC%9E%90%EC%9D%B8-%EC%8B%9C%EC%8A%A4%ED%85%9C?node-id=2053-153&m=dev")
public final class MonthlyDayOfWeekConnection {
    public static final int $stable = 0;

    /**
     * Receives the instance as a parameter because it is static; passing changed | 1 through
     * RecomposeScopeImplKt.b lets the restarted call reach the drawing branch when bit 0 survives.
     */
    private static final Unit recomposeMonthlyDayOfWeekExample(MonthlyDayOfWeekConnection connection, int changed, Composer composer, int force) {
        connection.MonthlyDayOfWeekExample(composer, RecomposeScopeImplKt.b(changed | 1));
        return Unit.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void MonthlyDayOfWeekExample(@Nullable Composer composer, int changed) {
        // The same integer key is passed here and to ComposerKt.p0 below, pairing this group with
        // its trace entry.
        Composer composer2 = composer.X(455006676);
        if ((changed & 1) != 0 || !composer2.m()) {
            if (ComposerKt.c0()) {
                ComposerKt.p0(455006676, changed, -1, "com.nhn.android.calendar.core.mobile.ui.component.MonthlyDayOfWeekConnection.MonthlyDayOfWeekExample (DayOfTheWeek.kt:115)");
            }

            // Flags match the Sunday example: 54 is 6 | 48 over the first two argument slots, and
            // defaultBits 4 marks the third argument, passed as null, for its default.
            DayOfTheWeekKt.MonthlyDayOfWeek(DayOfWeek.SATURDAY, true, null, composer2, 54, 4);

            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        } else {
            composer2.B();
        }

        // Registered after either branch, so a later recomposition can restart this example
        // whether it drew or skipped.
        ScopeUpdateScope scopeUpdateScope = composer2.Z();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((updatedComposer, force) -> recomposeMonthlyDayOfWeekExample(this, changed, updatedComposer, (int) force));
        }
    }
}
