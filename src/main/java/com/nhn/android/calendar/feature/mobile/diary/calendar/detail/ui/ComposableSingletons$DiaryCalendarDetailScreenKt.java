/*
 * Keeps the two composable bodies in static fields, so each is wrapped once by
 * ComposableLambdaKt.c with a fixed integer key and reused on every read. The getters on INSTANCE
 * return those same fields, so callers share one Function2 per body.
 */
package com.nhn.android.calendar.feature.mobile.diary.calendar.detail.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$DiaryCalendarDetailScreenKt {
    @NotNull
    public static final ComposableSingletons$DiaryCalendarDetailScreenKt INSTANCE = new ComposableSingletons$DiaryCalendarDetailScreenKt();

    /**
     * The key 111484261 matches the one the $1 body passes to ComposerKt.p0. Likewise, 1193292548
     * below matches the $2 body.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.c(111484261, false, ComposableSingletons$DiaryCalendarDetailScreenKt$1.INSTANCE);

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.c(1193292548, false, ComposableSingletons$DiaryCalendarDetailScreenKt$2.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda2() {
        return lambda2;
    }
}
