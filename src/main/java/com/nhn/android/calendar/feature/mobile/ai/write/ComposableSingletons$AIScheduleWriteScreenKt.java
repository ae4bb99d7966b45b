/*
 * Holds one composable lambda, built once from
 * ComposableSingletons$AIScheduleWriteScreenKt$1.INSTANCE, so every caller reuses the same
 * instance instead of allocating a new lambda; getLambda1 exposes it.
 */
package com.nhn.android.calendar.feature.mobile.ai.write;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$AIScheduleWriteScreenKt {
    @NotNull
    public static final ComposableSingletons$AIScheduleWriteScreenKt INSTANCE = new ComposableSingletons$AIScheduleWriteScreenKt();

    /**
     * The key passed here matches the key used in the body's trace call.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1764195119, false, ComposableSingletons$AIScheduleWriteScreenKt$1.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }
}
