/*
 * Holds one shared composable lambda, built once when the class loads from the singleton in
 * ComposableSingletons$HabitCalendarDetailScreenKt$1. It uses -325216416, the same number that
 * lambda passes to its trace start, and getLambda1 exposes it.
 */
package com.nhn.android.calendar.feature.mobile.habit.calendar.detail.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$HabitCalendarDetailScreenKt {
    @NotNull
    public static final ComposableSingletons$HabitCalendarDetailScreenKt INSTANCE = new ComposableSingletons$HabitCalendarDetailScreenKt();

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-325216416, false, ComposableSingletons$HabitCalendarDetailScreenKt$1.INSTANCE);

    ComposableSingletons$HabitCalendarDetailScreenKt() {
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        // Returns the same static instance on every call; no new lambda is made here.
        return lambda1;
    }
}
