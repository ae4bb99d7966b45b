/*
 * Holds one composable lambda for the divider preview, built once at class load around
 * ComposableSingletons$AppDividerKt$1.INSTANCE, so every preview call reuses the same instance.
 */
package com.nhn.android.calendar.core.mobile.ui.component.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$AppDividerKt {
    @NotNull
    public static final ComposableSingletons$AppDividerKt INSTANCE = new ComposableSingletons$AppDividerKt();
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1524593222, false, ComposableSingletons$AppDividerKt$1.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }
}
