/*
 * Calls ReservationNumberRow for the number string "1300000101" in state BEFORE_USE, inside a
 * (Composer, Integer) -> Unit function object. ComposableSingletons$ReservationNumberRowKt wraps
 * it as lambda1 under key -1602847842. Unlike the card and button classes, it creates no callback,
 * so each invocation only skips or makes the single row call.
 */
package com.nhn.android.calendar.core.mobile.ui.component.reservation;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ReservationNumberRowKt$1 implements Function2 {
    public static final ComposableSingletons$ReservationNumberRowKt$1 INSTANCE = new ComposableSingletons$ReservationNumberRowKt$1();

    ComposableSingletons$ReservationNumberRowKt$1() {
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 3) == 2 && composer.m()) {
            // Reached only when changed & 3 equals 2 and m() is true. For example, changed = 0
            // gives 0, so the row call always runs.
            composer.B();
            return;
        }
        if (ComposerKt.c0()) {
            ComposerKt.p0(-1602847842, changed, -1, "com.nhn.android.calendar.core.mobile.ui.component.reservation.ComposableSingletons$ReservationNumberRowKt.lambda-1.<anonymous> (ReservationNumberRow.kt:138)");
        }
        ReservationNumberRowKt.ReservationNumberRow("1300000101", ReservationUseState.BEFORE_USE, null, composer, 54, 4);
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
