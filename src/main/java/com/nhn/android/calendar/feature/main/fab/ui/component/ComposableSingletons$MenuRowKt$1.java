/*
 * Supplies a fixed composable body that renders one MenuRow with a text label and the schedule
 * outline icon from CalendarVectorIcons. ComposableSingletons$MenuRowKt wraps the single INSTANCE
 * into a composable lambda. The Function2 bridge unboxes the change flags before running the body.
 */
package com.nhn.android.calendar.feature.main.fab.ui.component;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons;
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconSchedule24SemiboldOutlinedKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$MenuRowKt$1 implements Function2 {
    public static final ComposableSingletons$MenuRowKt$1 INSTANCE = new ComposableSingletons$MenuRowKt$1();

    ComposableSingletons$MenuRowKt$1() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and composer.m() returns true, the row is not
        // emitted and composer.B() is called instead. Any other flag value always draws it.
        if ((changed & 3) == 2 && composer.m()) {
            composer.B();
        } else {
            if (ComposerKt.c0()) {
                ComposerKt.traceEventStart(-136039447, changed, -1, "com.nhn.android.calendar.feature.main.fab.ui.component.ComposableSingletons$MenuRowKt.lambda-1.<anonymous> (MenuRow.kt:88)");
            }
            MenuRowKt.MenuRow("일정", PweIconSchedule24SemiboldOutlinedKt.getPweIconSchedule24SemiboldOutlined(CalendarVectorIcons.INSTANCE), null, null, null, true, composer, 196614, 28);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
