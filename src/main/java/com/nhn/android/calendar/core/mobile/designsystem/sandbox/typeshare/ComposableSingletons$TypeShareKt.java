/*
 * Holds the two composable lambdas of the type-share chain as static fields. Each is made by
 * passing a key and a singleton body to ComposableLambdaKt.c, and the keys 550483867 and 461941824
 * match the ones each body passes to ComposerKt.p0.
 */
package com.nhn.android.calendar.core.mobile.designsystem.sandbox.typeshare;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$TypeShareKt {
    @NotNull
    public static final ComposableSingletons$TypeShareKt INSTANCE = new ComposableSingletons$TypeShareKt();
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.c(550483867, false, ComposableSingletons$TypeShareKt$1.INSTANCE);
    /**
     * lambda2's body reads lambda1 through getLambda1 only when it runs, so both fields are set by
     * then. The fields are not final, and the getters return whatever they currently hold.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.c(461941824, false, ComposableSingletons$TypeShareKt$2.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda2() {
        return lambda2;
    }
}
