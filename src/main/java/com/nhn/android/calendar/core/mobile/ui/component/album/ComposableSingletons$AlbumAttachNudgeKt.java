/*
 * Holds the shared composable lambda that wraps
 * ComposableSingletons$AlbumAttachNudgeKt$1.INSTANCE. It is built once at class load by
 * ComposableLambdaKt.c with key -28876611, and getLambda1 returns it unchanged.
 */
package com.nhn.android.calendar.core.mobile.ui.component.album;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$AlbumAttachNudgeKt {
    @NotNull
    public static final ComposableSingletons$AlbumAttachNudgeKt INSTANCE = new ComposableSingletons$AlbumAttachNudgeKt();

    /**
     * The field is static but not final, so assigning to it changes what getLambda1 returns.
     */
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.c(-28876611, false, ComposableSingletons$AlbumAttachNudgeKt$1.INSTANCE);

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }
}
