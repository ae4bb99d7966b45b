/*
 * Keeps one process-wide composable lambda that wraps
 * ComposableSingletons$AppsflyerEventMonitorInstallerKt$1.INSTANCE under a fixed key, so every
 * caller reuses the same lambda object instead of building a new one in each composition.
 */
package com.nhn.android.calendar.feature.devtool.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$AppsflyerEventMonitorInstallerKt {

    @NotNull
    public static final ComposableSingletons$AppsflyerEventMonitorInstallerKt INSTANCE = new ComposableSingletons$AppsflyerEventMonitorInstallerKt();

    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(936074237, false, ComposableSingletons$AppsflyerEventMonitorInstallerKt$1.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }
}
