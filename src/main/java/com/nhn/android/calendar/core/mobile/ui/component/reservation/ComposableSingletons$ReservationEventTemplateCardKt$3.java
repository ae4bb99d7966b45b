/*
 * Calls ReservationEventTemplateCard in state BEFORE_USE with its fourth and fifth arguments null,
 * inside a (Composer, Integer) -> Unit function object.
 * ComposableSingletons$ReservationEventTemplateCardKt wraps the shared INSTANCE as lambda3 under
 * key -1589975567, the same key passed to p0 here. On each invocation the code either skips, or
 * builds a modifier, gets or creates a callback that does nothing, and calls the card once. It
 * differs from $1 only in those two nulls, so the card's handling of absent optional text can be
 * checked in isolation.
 */
package com.nhn.android.calendar.core.mobile.ui.component.reservation;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$ReservationEventTemplateCardKt$3 implements Function2 {
    public static final ComposableSingletons$ReservationEventTemplateCardKt$3 INSTANCE = new ComposableSingletons$ReservationEventTemplateCardKt$3();

    ComposableSingletons$ReservationEventTemplateCardKt$3() {
    }

    /**
     * Callback body; it only returns Unit.a.
     */
    private static final Unit emptyAction() {
        return Unit.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 3) == 2 && composer.m()) {
            // Reached only when changed & 3 is 2 and m() is true. For example, changed = 2
            // qualifies, while changed = 5 gives 1 and runs the body.
            composer.B();
            return;
        }
        if (ComposerKt.c0()) {
            ComposerKt.p0(-1589975567, changed, -1, "com.nhn.android.calendar.core.mobile.ui.component.reservation.ComposableSingletons$ReservationEventTemplateCardKt.lambda-3.<anonymous> (ReservationEventTemplateCard.kt:194)");
        }
        ReservationUseState reservationUseState = ReservationUseState.BEFORE_USE;
        Modifier modifier = PaddingKt.o(Modifier.M, Dp.h(52), 0.0f, Dp.h(20), 0.0f, 10, null);
        // The n0 lookup and e0 store sit between this K call and the G call below.
        composer.K(1146100114);
        // Remembered no-op callback
        Object action = composer.n0();
        // A callback is built and stored with e0 only when n0 gives back the Composer.a.a() value.
        // Otherwise the existing object is reused.
        if (action == Composer.a.a()) {
            action = new Function0() {
                @Override // kotlin.jvm.functions.Function0
                public final Object invoke() {
                    Unit result;
                    result = ComposableSingletons$ReservationEventTemplateCardKt$3.emptyAction();
                    return result;
                }
            };
            composer.e0(action);
        }
        composer.G();
        // Null in the fourth and fifth positions, with the first two strings still present. The
        // trailing 1797558 and 0 are unchanged from $1.
        ReservationEventTemplateCardKt.ReservationEventTemplateCard("예시헤어 중앙점", "1300000101", reservationUseState, null, null, modifier, (Function0) action, composer, 1797558, 0);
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
