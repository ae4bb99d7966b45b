/*
 * Holds the top bar's two icon lambdas in static fields built once at class load, both with
 * tracked set to false. lambda1 wraps CloseIconLambda.INSTANCE under key -1591335936, and lambda2
 * wraps SaveIconLambda.INSTANCE under key -106290029. Each key matches the traceEventStart key in
 * its own lambda class, and each getter returns its field's current value.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.ui.component.topbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/* compiled from: TodoWriteSubTopBar.kt */
public final class TodoWriteSubTopBarSingletons {

    @NotNull
    public static final TodoWriteSubTopBarSingletons INSTANCE = new TodoWriteSubTopBarSingletons();

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1591335936, false, CloseIconLambda.INSTANCE);

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-106290029, false, SaveIconLambda.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda2() {
        return lambda2;
    }
}
