package com.nhn.android.calendar.feature.mobile.todo.home.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$TodoLottieCheckBoxKt {
    @NotNull
    public static final ComposableSingletons$TodoLottieCheckBoxKt INSTANCE = new ComposableSingletons$TodoLottieCheckBoxKt();

    /**
     * Wrapped once at class load with key 1206347806, matching the key in the body's trace call.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1206347806, false, ComposableSingletons$TodoLottieCheckBoxKt$1.INSTANCE);

    /**
     * Returns the current field value; no new lambda is created.
     */
    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }
}
