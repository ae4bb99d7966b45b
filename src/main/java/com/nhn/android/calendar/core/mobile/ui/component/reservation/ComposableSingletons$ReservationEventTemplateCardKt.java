/*
 * Holds four wrapped card composables, one for each class $1 to $4. Each is built once, when this
 * class initializes, from that class's INSTANCE and with the same key that class passes to
 * ComposerKt.p0. lambda1 and lambda2 differ only in state (BEFORE_USE versus COMPLETED). lambda3
 * passes null for the fourth and fifth card arguments, and lambda4 also makes the second one null.
 * Each getCardLambdaN returns the current value of lambdaN.
 */
package com.nhn.android.calendar.core.mobile.ui.component.reservation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$ReservationEventTemplateCardKt {

    @NotNull
    public static final ComposableSingletons$ReservationEventTemplateCardKt INSTANCE = new ComposableSingletons$ReservationEventTemplateCardKt();

    /**
     * All four fields are public static and not final, so an assignment elsewhere changes what the
     * matching getter returns.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.c(50543224, false, ComposableSingletons$ReservationEventTemplateCardKt$1.INSTANCE);

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.c(991650747, false, ComposableSingletons$ReservationEventTemplateCardKt$2.INSTANCE);

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda3 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.c(-1589975567, false, ComposableSingletons$ReservationEventTemplateCardKt$3.INSTANCE);

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda4 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.c(574044159, false, ComposableSingletons$ReservationEventTemplateCardKt$4.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getCardLambda1() {
        return lambda1;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getCardLambda2() {
        return lambda2;
    }

    /**
     * Returns lambda3, the sample with null fourth and fifth arguments.
     */
    @NotNull
    public final Function2<Composer, Integer, Unit> getCardLambda3() {
        return lambda3;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getCardLambda4() {
        return lambda4;
    }
}
