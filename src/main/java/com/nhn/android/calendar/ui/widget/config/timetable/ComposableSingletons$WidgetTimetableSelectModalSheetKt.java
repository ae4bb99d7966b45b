/*
 * Holds lambda1, a Function2 produced by ComposableLambdaKt.c from key 1037564543 and
 * ComposableSingletons$WidgetTimetableSelectModalSheetKt$1.INSTANCE, and returns it from
 * getLambda1.
 */
package com.nhn.android.calendar.ui.widget.config.timetable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$WidgetTimetableSelectModalSheetKt {

    @NotNull
    public static final ComposableSingletons$WidgetTimetableSelectModalSheetKt INSTANCE = new ComposableSingletons$WidgetTimetableSelectModalSheetKt();

    /**
     * lambda1 is public and not final, so any code that reassigns it changes what getLambda1
     * returns.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.c(1037564543, false, ComposableSingletons$WidgetTimetableSelectModalSheetKt$1.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }
}
