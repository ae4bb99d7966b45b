/*
 * Holds the repetition sheet's add-icon lambda in a static field built once at class load. The
 * field wraps RepetitionAddIconLambda.INSTANCE under key -1637211124 with tracked set to false,
 * and getLambda1 returns the field's current value.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.ui.component.sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/* compiled from: RepetitionLayout.kt */
public final class RepetitionLayoutSingletons {

    @NotNull
    public static final RepetitionLayoutSingletons INSTANCE = new RepetitionLayoutSingletons();

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1637211124, false, RepetitionAddIconLambda.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }
}
