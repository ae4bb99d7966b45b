/*
 * Holds one shared composable lambda, created once at class load from
 * ComposableSingletons$MenuRowKt$1.INSTANCE, so callers reuse the same Function2 instead of
 * building one per use.
 */
package com.nhn.android.calendar.feature.main.fab.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$MenuRowKt {

    @NotNull
    public static final ComposableSingletons$MenuRowKt INSTANCE = new ComposableSingletons$MenuRowKt();

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-136039447, false, ComposableSingletons$MenuRowKt$1.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda$1() {
        return lambda1;
    }
}
