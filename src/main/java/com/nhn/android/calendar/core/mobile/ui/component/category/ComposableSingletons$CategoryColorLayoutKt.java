/*
 * Holds one shared composable lambda, created once by ComposableLambdaKt.c around the $1
 * singleton. Every caller of getColorLayoutLambda therefore receives the same object.
 */
package com.nhn.android.calendar.core.mobile.ui.component.category;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$CategoryColorLayoutKt {

    @NotNull
    public static final ComposableSingletons$CategoryColorLayoutKt INSTANCE = new ComposableSingletons$CategoryColorLayoutKt();

    /**
     * The key 8335313 is the same one used in the trace call inside $1's Content, which ties the
     * two together.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> ColorLayoutLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.c(8335313, false, ComposableSingletons$CategoryColorLayoutKt$1.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getColorLayoutLambda() {
        return ColorLayoutLambda;
    }
}
