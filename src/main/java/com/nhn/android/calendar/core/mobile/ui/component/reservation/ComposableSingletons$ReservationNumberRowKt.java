/*
 * Holds the two wrapped ReservationNumberRow composables: BEFORE_USE as lambda1 and COMPLETED as
 * lambda2. Each is built once, when this class initializes, from the matching INSTANCE and with
 * the key that class passes to ComposerKt.p0.
 */
package com.nhn.android.calendar.core.mobile.ui.component.reservation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$ReservationNumberRowKt {

    @NotNull
    public static final ComposableSingletons$ReservationNumberRowKt INSTANCE = new ComposableSingletons$ReservationNumberRowKt();

    /**
     * Public, static and not final. getNumberRowLambda1 and getNumberRowLambda2 return whatever
     * each field holds when they are called.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.c(-1602847842, false, ComposableSingletons$ReservationNumberRowKt$1.INSTANCE);

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.c(-914253855, false, ComposableSingletons$ReservationNumberRowKt$2.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getNumberRowLambda1() {
        return lambda1;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getNumberRowLambda2() {
        return lambda2;
    }
}
