/*
 * Holds one shared composable lambda, created at class load by composableLambdaInstance from the
 * body singleton under key 1995464197, matching the body's trace key; getLambda1 returns it.
 */
package com.nhn.android.calendar.core.mobile.ui.picker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$DefaultWheelDatePickerKt {

    @NotNull
    public static final ComposableSingletons$DefaultWheelDatePickerKt INSTANCE = new ComposableSingletons$DefaultWheelDatePickerKt();

    /**
     * The double cast drops the generic type of the returned lambda so it fits the
     * Function2<Composer, Integer, Unit> field.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1995464197, false, ComposableSingletons$DefaultWheelDatePickerKt$1.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }
}
