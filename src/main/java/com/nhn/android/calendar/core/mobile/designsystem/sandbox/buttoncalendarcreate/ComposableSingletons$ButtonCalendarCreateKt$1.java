/*
 * Body of the first composable lambda in this package's ComposableSingletons holder; it calls
 * ButtonCalendarCreate with null as its first argument. The untyped invoke unboxes the Composer
 * and the flag int and delegates to the typed invoke.
 */
package com.nhn.android.calendar.core.mobile.designsystem.sandbox.buttoncalendarcreate;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ButtonCalendarCreateKt$1 implements Function2 {
    public static final ComposableSingletons$ButtonCalendarCreateKt$1 INSTANCE = new ComposableSingletons$ButtonCalendarCreateKt$1();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // The body is skipped only when the low two flag bits equal 2 and the composer can skip;
        // every other combination runs it.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace key 330502146 matches the key lambda1 is created with in
                // ComposableSingletons$ButtonCalendarCreateKt.
                ComposerKt.traceEventStart(330502146, $changed, -1, "com.nhn.android.calendar.core.mobile.designsystem.sandbox.buttoncalendarcreate.ComposableSingletons$ButtonCalendarCreateKt.lambda-1.<anonymous> (ButtonCalendarCreate.kt:93)");
            }
            ButtonCalendarCreateKt.ButtonCalendarCreate(null, $composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }
}
