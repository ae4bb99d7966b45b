/*
 * Composable example linked to a design node through the FigmaConnect annotation, rendering
 * DayOfTheWeek for Sunday with true and a null third argument. It draws when bit 0 of changed is
 * set or composer2.m() returns false, and otherwise calls composer2.B(). It then registers a
 * restart lambda that re-enters through recomposeDayOfTheWeekExample.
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
@FigmaConnect(url = "https://www.figma.com/design/FIGMA_FILE_KEY_APP_GUIDE/-Released--%EC%BA%98%EB%A6%B0%EB%8D%94---%EB%94%94%EC%9E%90%EC%9D%B8-%EA%B0%80%EC%9D%B4%EB%93%9C--APP-?node-id=24146-27809&m=dev")
public final class DayOfTheWeekConnection {
    public static final int $stable = 0;

    /**
     * Static, so the instance is passed in explicitly; changed gets bit 0 before going through
     * RecomposeScopeImplKt.b, so the re-entered call takes the drawing branch when that bit
     * survives.
     */
    private static final Unit recomposeDayOfTheWeekExample(DayOfTheWeekConnection connection, int changed, Composer composer, int force) {
        connection.DayOfTheWeekExample(composer, RecomposeScopeImplKt.b(changed | 1));
        return Unit.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void DayOfTheWeekExample(@Nullable Composer composer, int changed) {
        Composer composer2 = composer.X(-1582283356);
        if ((changed & 1) != 0 || !composer2.m()) {
            if (ComposerKt.c0()) {
                ComposerKt.p0(-1582283356, changed, -1, "com.nhn.android.calendar.core.mobile.ui.component.DayOfTheWeekConnection.DayOfTheWeekExample (DayOfTheWeek.kt:104)");
            }

            // 54 is 6 | 48, the values CalendarDivider writes into its first two argument slots
            // for arguments it does not compare. 4 sets bit 2 of defaultBits, which in
            // CalendarDivider's scheme selects the default for the third parameter, and null is
            // passed there.
            DayOfTheWeekKt.DayOfTheWeek(DayOfWeek.SUNDAY, true, null, composer2, 54, 4);

            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        } else {
            composer2.B();
        }

        // The lambda captures this and the original changed, so a restart repeats the same example
        // on the same instance.
        ScopeUpdateScope scopeUpdateScope = composer2.Z();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((updatedComposer, force) -> recomposeDayOfTheWeekExample(this, changed, updatedComposer, (int) force));
        }
    }
}
