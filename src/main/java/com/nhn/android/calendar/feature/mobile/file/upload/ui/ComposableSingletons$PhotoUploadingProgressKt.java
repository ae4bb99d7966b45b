/*
 * Holds one composable lambda wrapping the content of
 * ComposableSingletons$PhotoUploadingProgressKt$1, built when the class loads and read through
 * getLambda1.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$PhotoUploadingProgressKt {

    @NotNull
    public static final ComposableSingletons$PhotoUploadingProgressKt INSTANCE = new ComposableSingletons$PhotoUploadingProgressKt();

    /**
     * Wrapped under the same integer key that content traces with; the field is static and not
     * final, so reassigning it changes what every later getLambda1 returns.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1972518539, false, ComposableSingletons$PhotoUploadingProgressKt$1.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }
}
