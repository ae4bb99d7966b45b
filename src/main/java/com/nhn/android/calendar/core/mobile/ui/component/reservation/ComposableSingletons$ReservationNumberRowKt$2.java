/*
 * Calls ReservationNumberRow for the same number string as $1, but in state COMPLETED, inside a
 * (Composer, Integer) -> Unit function object. ComposableSingletons$ReservationNumberRowKt wraps
 * it as lambda2 under key -914253855. It creates no callback, so each invocation either skips or
 * makes one row call.
 */
package com.nhn.android.calendar.core.mobile.ui.component.reservation;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ReservationNumberRowKt$2 implements Function2 {
    public static final ComposableSingletons$ReservationNumberRowKt$2 INSTANCE = new ComposableSingletons$ReservationNumberRowKt$2();

    ComposableSingletons$ReservationNumberRowKt$2() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 3) == 2 && composer.m()) {
            // Reached only when changed & 3 is 2 and m() returns true. For example, changed = 6
            // gives 2, while changed = 1 gives 1 and runs the row call.
            composer.B();
            return;
        }
        if (ComposerKt.c0()) {
            ComposerKt.p0(-914253855, changed, -1, "com.nhn.android.calendar.core.mobile.ui.component.reservation.ComposableSingletons$ReservationNumberRowKt.lambda-2.<anonymous> (ReservationNumberRow.kt:146)");
        }
        ReservationNumberRowKt.ReservationNumberRow("1300000101", ReservationUseState.COMPLETED, null, composer, 54, 4);
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
