package com.nhn.android.calendar.core.mobile.designsystem.sandbox.buttoncalendarcreate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Holds this package's two composable lambdas as static fields. Each is created by
 * composableLambdaInstance from the matching singleton body, with tracking off and the same key
 * that body uses in its trace event. lambda2's body reads lambda1 through getLambda1, so the two
 * are nested rather than independent.
 */
public final class ComposableSingletons$ButtonCalendarCreateKt {

    @NotNull
    public static final ComposableSingletons$ButtonCalendarCreateKt INSTANCE = new ComposableSingletons$ButtonCalendarCreateKt();

    /**
     * The fields are public, static and not final, so any reassignment is seen by every later
     * getter call.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(330502146,
            false, ComposableSingletons$ButtonCalendarCreateKt$1.INSTANCE);

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-60685315,
            false, ComposableSingletons$ButtonCalendarCreateKt$2.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda2() {
        return lambda2;
    }
}
