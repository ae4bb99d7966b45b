/*
 * Holds lambda1, a Function2 that ComposableLambdaKt.c builds from key 358173468 and
 * ComposableSingletons$WidgetCalendarRowKt$1.INSTANCE, and exposes it through getLambda1.
 */
package com.nhn.android.calendar.ui.widget.config.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$WidgetCalendarRowKt {

    @NotNull
    public static final ComposableSingletons$WidgetCalendarRowKt INSTANCE = new ComposableSingletons$WidgetCalendarRowKt();

    /**
     * lambda1 is public and not final, so getLambda1 returns whatever value was last assigned to
     * it.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.c(358173468, false, ComposableSingletons$WidgetCalendarRowKt$1.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }
}
