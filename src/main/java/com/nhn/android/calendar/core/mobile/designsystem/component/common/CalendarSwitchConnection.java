/*
 * Composable example that shows CalendarSwitch in its off state, with a callback that ignores the
 * new value; the class annotation points at a design-file node. CalendarSwitchExample opens a
 * restart group and skips the body when bit 0 of its flags is clear and m() is true. Otherwise it
 * builds or reuses the remembered callback before calling CalendarSwitch. The restart lambda calls
 * recomposeCalendarSwitchExample, which calls the example again with bit 0 set.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.common;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.StabilityInferred;

import com.figma.code.connect.FigmaConnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

@FigmaConnect(url = "https://www.figma.com/design/FIGMA_FILE_KEY/design-system?m=auto&node-id=6480-1901")
@StabilityInferred(parameters = 1)
public final class CalendarSwitchConnection {
    public static final int $stable = 0;

    /**
     * Takes the switch's new state and discards it; returning Unit lets it serve as a
     * Function1<Boolean, Unit>.
     */
    private static final Unit onSwitchChanged(boolean z) {
        return Unit.INSTANCE;
    }

    /**
     * ORs 1 into the saved flags, so the skip branch in CalendarSwitchExample is not taken on the
     * call it makes.
     */
    private static final Unit recomposeCalendarSwitchExample(CalendarSwitchConnection calendarSwitchConnection, int i, Composer composer, int force) {
        calendarSwitchConnection.CalendarSwitchExample(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void CalendarSwitchExample(@Nullable Composer composer, int i) {
        Composer restartComposer = composer.startRestartGroup(-150699326);
        if ((i & 1) == 0 && restartComposer.m()) {
            restartComposer.B();
        } else {
            if (ComposerKt.c0()) {
                ComposerKt.traceEventStart(-150699326, i, -1,
                        "com.nhn.android.calendar.core.mobile.designsystem.component.common.CalendarSwitchConnection.CalendarSwitchExample (CalendarSwitch.kt:145)");
            }
            // Remembered no-op callback for the example switch
            restartComposer.K(-1341680908);
            // The lambda is built only when n0() yields Composer.Companion.getEmpty(), and it is
            // then handed to e0(). Any other value read from the slot is cast and used as is.
            Object remembered = restartComposer.n0();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function1<Boolean, Unit>) z -> onSwitchChanged((boolean) z);
                restartComposer.e0(remembered);
            }
            Function1 function1 = (Function1) remembered;
            restartComposer.G();
            // The first argument, false, keeps the switch off. The last argument, 12, sets the
            // default-mask bits for the third and fourth arguments, following the same bit layout
            // AppIcon reads.
            CalendarSwitchKt.CalendarSwitch(false, function1, null, false, restartComposer, 54, 12);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            CalendarSwitchConnection connection = this;
            scope.updateScope((innerComposer, force) -> recomposeCalendarSwitchExample(connection, i, innerComposer, (int) force));
        }
    }
}
