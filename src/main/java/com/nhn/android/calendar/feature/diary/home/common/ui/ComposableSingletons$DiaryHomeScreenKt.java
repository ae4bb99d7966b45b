/*
 * Holds the composable lambda whose content ComposableSingletons$DiaryHomeScreenKt$1 supplies. It
 * is built once at class initialisation by wrapping that INSTANCE with key -659927732 and false.
 * getDiaryFabLambda returns this shared static, so callers get the same object unless the public
 * field is reassigned.
 */
package com.nhn.android.calendar.feature.diary.home.common.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$DiaryHomeScreenKt {

    @NotNull
    public static final ComposableSingletons$DiaryHomeScreenKt INSTANCE = new ComposableSingletons$DiaryHomeScreenKt();

    @NotNull
    public static Function2<Composer, Integer, Unit> diaryFabLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-659927732, false, ComposableSingletons$DiaryHomeScreenKt$1.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getDiaryFabLambda() {
        return diaryFabLambda;
    }
}
