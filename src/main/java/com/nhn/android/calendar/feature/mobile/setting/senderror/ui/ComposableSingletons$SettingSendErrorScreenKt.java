/*
 * Holds two shared composable lambdas, each built once when the class is initialised: lambda1
 * wraps the hint text body and lambda2 the checkbox row body. The keys 208949970 and -467974838
 * given to composableLambdaInstance match the keys each body passes to traceEventStart. The
 * getters return the current field values.
 */
package com.nhn.android.calendar.feature.mobile.setting.senderror.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$SettingSendErrorScreenKt {

    @NotNull
    public static final ComposableSingletons$SettingSendErrorScreenKt INSTANCE = new ComposableSingletons$SettingSendErrorScreenKt();

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(208949970, false, ComposableSingletons$SettingSendErrorScreenKt$1.INSTANCE);

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-467974838, false, ComposableSingletons$SettingSendErrorScreenKt$2.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda2() {
        return lambda2;
    }
}
