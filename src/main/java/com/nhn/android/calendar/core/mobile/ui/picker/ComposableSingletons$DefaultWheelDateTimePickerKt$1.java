/*
 * Composable body with no UI content: when it cannot skip, it just starts and ends a trace event
 * under key 123208152, the key its holder class also uses. A single INSTANCE is shared, and the
 * boxed invoke converts the Integer argument to int and returns Unit so the class satisfies
 * Function2.
 */
package com.nhn.android.calendar.core.mobile.ui.picker;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$DefaultWheelDateTimePickerKt$1 implements Function2<Composer, Integer, Unit> {

    public static final ComposableSingletons$DefaultWheelDateTimePickerKt$1 INSTANCE = new ComposableSingletons$DefaultWheelDateTimePickerKt$1();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int $changed) {
        // The body is skipped only if $changed & 3 equals 2, e.g. 2 or 6, and the composer reports
        // skipping; results of 0, 1 or 3 always run it.
        if (($changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(123208152, $changed, -1, "com.nhn.android.calendar.core.mobile.ui.picker.ComposableSingletons$DefaultWheelDateTimePickerKt.lambda-1.<anonymous> (DefaultWheelDateTimePicker.kt:60)");
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
