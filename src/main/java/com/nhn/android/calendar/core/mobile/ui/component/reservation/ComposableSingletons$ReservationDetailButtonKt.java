/*
 * Holds the one wrapped ReservationDetailButton composable. It is built once, when this class
 * initializes, from ComposableSingletons$ReservationDetailButtonKt$1.INSTANCE under key
 * -1880112720.
 */
package com.nhn.android.calendar.core.mobile.ui.component.reservation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$ReservationDetailButtonKt {

    @NotNull
    public static final ComposableSingletons$ReservationDetailButtonKt INSTANCE = new ComposableSingletons$ReservationDetailButtonKt();

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.c(-1880112720, false, ComposableSingletons$ReservationDetailButtonKt$1.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }
}
