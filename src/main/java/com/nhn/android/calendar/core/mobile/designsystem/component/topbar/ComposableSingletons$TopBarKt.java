/*
 * Holds one composable lambda for each top bar sample. Each lambda is built once when the class
 * loads and is handed out by its getter.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.topbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$TopBarKt {
    @NotNull
    public static final ComposableSingletons$TopBarKt INSTANCE = new ComposableSingletons$TopBarKt();
    /**
     * The key matches the one the wrapped basic body reports to traceEventStart, and false marks
     * the lambda as not tracked.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> basicTopBarLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1755991215, false, ComposableSingletons$TopBarKt$1.INSTANCE);
    /**
     * Wraps the modal sample under its own key, which likewise matches its body's trace key.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> modalTopBarLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-970082032, false, ComposableSingletons$TopBarKt$2.INSTANCE);

    /**
     * Each getter returns whatever its static field holds at the time of the call.
     */
    @NotNull
    public final Function2<Composer, Integer, Unit> getBasicTopBarLambda() {
        return basicTopBarLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getModalTopBarLambda() {
        return modalTopBarLambda;
    }
}
