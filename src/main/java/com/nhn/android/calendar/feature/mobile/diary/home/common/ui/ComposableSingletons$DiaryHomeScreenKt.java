/*
 * Holds the single shared composable lambda for the floating-button icon body. It is created once
 * when the class initialises and is read through getFabIconContent.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$DiaryHomeScreenKt {

    /**
     * The wrapper's key, -793462724, is the same key the wrapped body passes to traceEventStart.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> fabIconContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-793462724, false, ComposableSingletons$DiaryHomeScreenKt$1.INSTANCE);

    @NotNull
    public static final ComposableSingletons$DiaryHomeScreenKt INSTANCE = new ComposableSingletons$DiaryHomeScreenKt();

    @NotNull
    public final Function2<Composer, Integer, Unit> getFabIconContent() {
        return fabIconContent;
    }
}
