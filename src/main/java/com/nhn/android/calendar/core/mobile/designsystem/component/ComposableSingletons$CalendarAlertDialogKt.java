/*
 * Holds three composable lambdas, each made by composableLambdaInstance from the INSTANCE of the
 * matching numbered class, using the same key that class passes to traceEventStart. The getters
 * simply return the static fields.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$CalendarAlertDialogKt {

    @NotNull
    public static final ComposableSingletons$CalendarAlertDialogKt INSTANCE = new ComposableSingletons$CalendarAlertDialogKt();

    /**
     * Public, static and not final, so a reassignment replaces what getLambda1 returns; the false
     * argument is passed through as given.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(748460255, false, ComposableSingletons$CalendarAlertDialogKt$1.INSTANCE);

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1466114559, false, ComposableSingletons$CalendarAlertDialogKt$2.INSTANCE);

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda3 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1427584683, false, ComposableSingletons$CalendarAlertDialogKt$3.INSTANCE);

    /**
     * Each getter reads its field at call time rather than caching it.
     */
    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda2() {
        return lambda2;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda3() {
        return lambda3;
    }
}
