/*
 * Holds eight shared composable lambdas, one for each body class
 * ComposableSingletons$DiaryItemKt$1 to $8. Each is created once while the class initialises, by
 * ComposableLambdaKt.composableLambdaInstance, and read through its getter. Each wrapper's key
 * equals the key its body passes to traceEventStart. Four fields hold identical label bodies, two
 * hold empty bodies, and two hold identical DiaryItemBody calls. Field numbers do not follow class
 * numbers; for example, diaryLabel2 wraps $5 and placeholderContent1 wraps $1.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$DiaryItemKt {

    /**
     * Wraps ComposableSingletons$DiaryItemKt$3 under key -716339902.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> diaryLabel1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-716339902, false, ComposableSingletons$DiaryItemKt$3.INSTANCE);

    /**
     * Wraps ComposableSingletons$DiaryItemKt$5 under key 222191713.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> diaryLabel2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(222191713, false, ComposableSingletons$DiaryItemKt$5.INSTANCE);

    /**
     * Wraps ComposableSingletons$DiaryItemKt$7 under key 1160723328.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> diaryLabel3 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1160723328, false, ComposableSingletons$DiaryItemKt$7.INSTANCE);

    /**
     * Wraps ComposableSingletons$DiaryItemKt$8 under key 2099254943.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> diaryLabel4 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(2099254943, false, ComposableSingletons$DiaryItemKt$8.INSTANCE);

    /**
     * Wraps the empty body ComposableSingletons$DiaryItemKt$1 under key 828100877.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> placeholderContent1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(828100877, false, ComposableSingletons$DiaryItemKt$1.INSTANCE);

    /**
     * Wraps the empty body ComposableSingletons$DiaryItemKt$2 under key -340804175.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> placeholderContent2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-340804175, false, ComposableSingletons$DiaryItemKt$2.INSTANCE);

    /**
     * Wraps ComposableSingletons$DiaryItemKt$4 under key -681515965.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> stickerContent1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-681515965, false, ComposableSingletons$DiaryItemKt$4.INSTANCE);

    /**
     * Wraps ComposableSingletons$DiaryItemKt$6 under key 257015650.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> stickerContent2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(257015650, false, ComposableSingletons$DiaryItemKt$6.INSTANCE);

    /**
     * Static fields initialise in the order they are written, so every lambda field is already set
     * before INSTANCE exists and its getters can be called.
     */
    @NotNull
    public static final ComposableSingletons$DiaryItemKt INSTANCE = new ComposableSingletons$DiaryItemKt();

    /**
     * The getters read the static fields directly. Since those fields are not final, a getter
     * returns whatever value the field holds at the moment of the call.
     */
    @NotNull
    public final Function2<Composer, Integer, Unit> getDiaryLabel1() {
        return diaryLabel1;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getDiaryLabel2() {
        return diaryLabel2;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getDiaryLabel3() {
        return diaryLabel3;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getDiaryLabel4() {
        return diaryLabel4;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getPlaceholderContent1() {
        return placeholderContent1;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getPlaceholderContent2() {
        return placeholderContent2;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getStickerContent1() {
        return stickerContent1;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getStickerContent2() {
        return stickerContent2;
    }
}
