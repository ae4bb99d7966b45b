/*
 * Holds the two shared composable lambdas of the timetable top bar, one for the back button and
 * one for the more button, each created once when the class loads and reused by every caller.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$TimetableTopBarKt {

    @NotNull
    public static final ComposableSingletons$TimetableTopBarKt INSTANCE = new ComposableSingletons$TimetableTopBarKt();

    /**
     * Wraps the back-button INSTANCE under the key its body traces with; the field is not final,
     * so each getter returns whatever it holds at call time.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> backButtonLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(2053397009, false, ComposableSingletons$TimetableTopBarKt$1.INSTANCE);

    @NotNull
    public static Function2<Composer, Integer, Unit> moreButtonLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1542395239, false, ComposableSingletons$TimetableTopBarKt$2.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getBackButtonLambda() {
        return backButtonLambda;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getMoreButtonLambda() {
        return moreButtonLambda;
    }
}
