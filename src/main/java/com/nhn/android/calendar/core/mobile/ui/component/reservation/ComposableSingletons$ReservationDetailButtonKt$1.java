/*
 * Calls ReservationDetailButton with fixed arguments inside a function object of shape (Composer,
 * Integer) -> Unit. One shared INSTANCE is wrapped by
 * ComposableSingletons$ReservationDetailButtonKt under key -1880112720, the same key this class
 * passes to ComposerKt.p0. On each invocation the code either takes the skip branch, or gets a
 * callback from the composer and passes it to the button, creating the callback first only if
 * needed.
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

final class ComposableSingletons$ReservationDetailButtonKt$1 implements Function2 {
    /**
     * Holds no state, so one instance serves every caller.
     */
    public static final ComposableSingletons$ReservationDetailButtonKt$1 INSTANCE = new ComposableSingletons$ReservationDetailButtonKt$1();

    ComposableSingletons$ReservationDetailButtonKt$1() {
    }

    /**
     * Callback body that does nothing and returns Unit.a.
     */
    private static final Unit emptyAction() {
        return Unit.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 3) == 2 && composer.m()) {
            // Taken only when changed & 3 equals 2 and m() returns true. For example, changed = 6
            // gives 6 & 3 = 2, while changed = 1 gives 1 and goes on to the button call.
            composer.B();
            return;
        }
        if (ComposerKt.c0()) {
            ComposerKt.p0(-1880112720, changed, -1, "com.nhn.android.calendar.core.mobile.ui.component.reservation.ComposableSingletons$ReservationDetailButtonKt.lambda-1.<anonymous> (ReservationDetailButton.kt:77)");
        }
        // The n0 lookup and the e0 store sit between this K call and the G call below.
        composer.K(1167966507);
        // Remembered no-op callback
        Object action = composer.n0();
        // A new callback is built and stored with e0 only when n0 returned the Composer.a.a()
        // value. Otherwise the object n0 returned is used as is.
        if (action == Composer.a.a()) {
            action = new Function0() {
                @Override // kotlin.jvm.functions.Function0
                public final Object invoke() {
                    Unit result;
                    result = ComposableSingletons$ReservationDetailButtonKt$1.emptyAction();
                    return result;
                }
            };
            composer.e0(action);
        }
        composer.G();
        ReservationDetailButtonKt.ReservationDetailButton((Function0) action, PaddingKt.k(Modifier.M, Dp.h(16)), composer, 54, 0);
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
