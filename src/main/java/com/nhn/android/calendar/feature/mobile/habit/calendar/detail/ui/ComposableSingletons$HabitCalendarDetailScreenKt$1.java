/*
 * A shared composable lambda that draws HabitCalendarDetailScaffold with fixed arguments. The
 * boxed Function2 invoke unboxes the Integer flags and hands them to the composable invoke. That
 * overload may skip its group, and otherwise wraps the scaffold call in trace events while tracing
 * is on.
 */
package com.nhn.android.calendar.feature.mobile.habit.calendar.detail.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$HabitCalendarDetailScreenKt$1 implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletons$HabitCalendarDetailScreenKt$1 INSTANCE = new ComposableSingletons$HabitCalendarDetailScreenKt$1();

    ComposableSingletons$HabitCalendarDetailScreenKt$1() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // The group is skipped only when the low two bits of changed equal 2 and the composer also
        // reports that it may skip, so the scaffold is not re-run.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and end are emitted only while tracing is in progress, and they always come
        // as a pair around the scaffold call.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-325216416, changed, -1, "com.nhn.android.calendar.feature.mobile.habit.calendar.detail.ui.ComposableSingletons$HabitCalendarDetailScreenKt.lambda-1.<anonymous> (HabitCalendarDetailScreen.kt:189)");
        }
        HabitCalendarDetailScreenKt.HabitCalendarDetailScaffold(true, 1, false, null, null, null, null, composer, 54, 124);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
