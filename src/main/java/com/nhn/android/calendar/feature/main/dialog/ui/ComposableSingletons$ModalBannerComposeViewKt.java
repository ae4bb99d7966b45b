/*
 * Builds the shared composable lambda once, in the static initializer, by wrapping the empty
 * content body under the same key that the body passes to traceEventStart. getLambda1 and the
 * static field both return that one object.
 */
package com.nhn.android.calendar.feature.main.dialog.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$ModalBannerComposeViewKt {
    @NotNull
    public static final ComposableSingletons$ModalBannerComposeViewKt INSTANCE = new ComposableSingletons$ModalBannerComposeViewKt();
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda1;

    static {
        lambda1 = (Function2)ComposableLambdaKt.composableLambdaInstance(309412793, false, ComposableSingletons$ModalBannerComposeViewKt$1.INSTANCE);
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }
}
