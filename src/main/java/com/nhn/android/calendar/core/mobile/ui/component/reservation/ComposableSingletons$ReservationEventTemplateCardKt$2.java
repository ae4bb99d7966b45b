/*
 * Calls ReservationEventTemplateCard with the same sample strings and modifier as $1, but in state
 * COMPLETED, inside a (Composer, Integer) -> Unit function object.
 * ComposableSingletons$ReservationEventTemplateCardKt wraps the shared INSTANCE as lambda2 under
 * key 991650747, which this class also passes to p0. On each invocation the code either skips, or
 * gets or creates a callback that does nothing and makes the single card call. Comparing this with
 * $1 isolates the effect of the state argument alone.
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

final class ComposableSingletons$ReservationEventTemplateCardKt$2 implements Function2 {
    public static final ComposableSingletons$ReservationEventTemplateCardKt$2 INSTANCE = new ComposableSingletons$ReservationEventTemplateCardKt$2();

    ComposableSingletons$ReservationEventTemplateCardKt$2() {
    }

    /**
     * Callback body; it returns Unit.a and changes nothing.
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
            // 6 gives 2, while changed = 0 gives 0 and goes on to the card call.
            composer.B();
            return;
        }
        if (ComposerKt.c0()) {
            ComposerKt.p0(991650747, changed, -1, "com.nhn.android.calendar.core.mobile.ui.component.reservation.ComposableSingletons$ReservationEventTemplateCardKt.lambda-2.<anonymous> (ReservationEventTemplateCard.kt:178)");
        }
        // COMPLETED is the only argument that differs from $1.
        ReservationUseState reservationUseState = ReservationUseState.COMPLETED;
        Modifier modifier = PaddingKt.o(Modifier.M, Dp.h(52), 0.0f, Dp.h(20), 0.0f, 10, null);
        composer.K(-361465615);
        // Remembered no-op callback
        Object action = composer.n0();
        // A fresh callback is stored via e0 only when n0 returned the Composer.a.a() value.
        // Otherwise the previously returned object is passed on.
        if (action == Composer.a.a()) {
            action = new Function0() {
                @Override // kotlin.jvm.functions.Function0
                public final Object invoke() {
                    Unit result;
                    result = ComposableSingletons$ReservationEventTemplateCardKt$2.emptyAction();
                    return result;
                }
            };
            composer.e0(action);
        }
        // The G call closes the bracket opened by K with -361465615, so the lookup and store stay
        // between them.
        composer.G();
        ReservationEventTemplateCardKt.ReservationEventTemplateCard("예시헤어 중앙점", "1300000101", reservationUseState, "26. 10. 4.(일) 오전 10:00", "하람 디자이너", modifier, (Function0) action, composer, 1797558, 0);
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
