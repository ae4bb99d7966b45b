/*
 * Calls ReservationEventTemplateCard in state BEFORE_USE with only the first string set, and its
 * second, fourth and fifth arguments null, inside a (Composer, Integer) -> Unit function object.
 * ComposableSingletons$ReservationEventTemplateCardKt wraps the shared INSTANCE as lambda4 under
 * key 574044159, which matches the p0 key. On each invocation the code either skips, or builds the
 * shared modifier, gets or creates a callback that does nothing, and makes one card call. It goes
 * one step beyond $3 by also dropping the second argument.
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

final class ComposableSingletons$ReservationEventTemplateCardKt$4 implements Function2 {
    public static final ComposableSingletons$ReservationEventTemplateCardKt$4 INSTANCE = new ComposableSingletons$ReservationEventTemplateCardKt$4();

    ComposableSingletons$ReservationEventTemplateCardKt$4() {
    }

    /**
     * Callback body with no effect; it returns Unit.a.
     */
    private static final Unit emptyAction() {
        return Unit.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 3) == 2 && composer.m()) {
            // Reached only when changed & 3 equals 2 and m() returns true. For example, changed =
            // 2 qualifies, while changed = 3 gives 3 and runs the card call.
            composer.B();
            return;
        }
        if (ComposerKt.c0()) {
            ComposerKt.p0(574044159, changed, -1, "com.nhn.android.calendar.core.mobile.ui.component.reservation.ComposableSingletons$ReservationEventTemplateCardKt.lambda-4.<anonymous> (ReservationEventTemplateCard.kt:210)");
        }
        ReservationUseState reservationUseState = ReservationUseState.BEFORE_USE;
        Modifier modifier = PaddingKt.o(Modifier.M, Dp.h(52), 0.0f, Dp.h(20), 0.0f, 10, null);
        // The lookup and store that follow sit between this K call and the matching G call.
        composer.K(-1641301709);
        // Remembered no-op callback
        Object action = composer.n0();
        // e0 stores a new callback only when n0 returned the Composer.a.a() value. Otherwise the
        // returned object is kept.
        if (action == Composer.a.a()) {
            action = new Function0() {
                @Override // kotlin.jvm.functions.Function0
                public final Object invoke() {
                    Unit result;
                    result = ComposableSingletons$ReservationEventTemplateCardKt$4.emptyAction();
                    return result;
                }
            };
            composer.e0(action);
        }
        composer.G();
        // The second argument is null here as well as the fourth and fifth, which is the sparsest
        // of the four card calls.
        ReservationEventTemplateCardKt.ReservationEventTemplateCard("예시헤어 중앙점", null, reservationUseState, null, null, modifier, (Function0) action, composer, 1797558, 0);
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
