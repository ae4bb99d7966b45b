/*
 * Holds one shared composable lambda, created at class load by composableLambdaInstance from the
 * body singleton with key -1773439450, the same key the body traces with; getLambda1 returns it.
 */
package com.nhn.android.calendar.core.mobile.ui.picker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$DefaultWheelTimePickerKt {

    @NotNull
    public static final ComposableSingletons$DefaultWheelTimePickerKt INSTANCE;

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1;

    static {
        INSTANCE = new ComposableSingletons$DefaultWheelTimePickerKt();
        // The double cast lets the returned lambda be stored in the typed Function2<Composer,
        // Integer, Unit> field.
        lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1773439450, false, ComposableSingletons$DefaultWheelTimePickerKt$1.INSTANCE);
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }
}
