/*
 * Builds one sample of the album attach nudge: invoke unpacks the composer and the change flags
 * and runs Content, which gets two no-op callbacks and passes them with an empty string to
 * AlbumAttachNudgeKt.AlbumAttachNudge. Each callback is obtained inside its own composer.K /
 * composer.G pair with a distinct key, and a new lambda is made only when the value from
 * composer.n0() equals companion.a(). INSTANCE is the single object that
 * ComposableSingletons$AlbumAttachNudgeKt wraps.
 */
package com.nhn.android.calendar.core.mobile.ui.component.album;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$AlbumAttachNudgeKt$1 implements Function2 {
    public static final ComposableSingletons$AlbumAttachNudgeKt$1 INSTANCE = new ComposableSingletons$AlbumAttachNudgeKt$1();

    /**
     * Both click handlers only return Unit.a, so the sample's attach and delete actions have no
     * effect.
     */
    private static final Unit onAttachClick() {
        return Unit.a;
    }

    private static final Unit onDeleteClick() {
        return Unit.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(Composer composer, int changed) {
        // Takes the composer.B() branch only when the low two bits of changed are exactly 2 and
        // composer.m() is true; for example changed 6 (6 & 3 = 2) qualifies, while changed 3 does
        // not.
        if ((changed & 3) == 2 && composer.m()) {
            composer.B();
        } else {
            // The p0 call here and the o0 call below each run under their own ComposerKt.c0()
            // check. p0 carries the same key, -28876611, that
            // ComposableSingletons$AlbumAttachNudgeKt uses when wrapping this object.
            if (ComposerKt.c0()) {
                ComposerKt.p0(-28876611, changed, -1, "com.nhn.android.calendar.core.mobile.ui.component.album.ComposableSingletons$AlbumAttachNudgeKt.lambda-1.<anonymous> (AlbumAttachNudge.kt:213)");
            }
            composer.K(1802579614);
            Object onAttachValue = composer.n0();
            Composer.Companion companion = Composer.a;
            // A fresh no-op lambda is built and handed to composer.e0 only when composer.n0()
            // returned companion.a(); otherwise the returned value is cast and used as is.
            if (onAttachValue == companion.a()) {
                onAttachValue = (Function0<Unit>) () -> ComposableSingletons$AlbumAttachNudgeKt$1.onAttachClick();
                composer.e0((Object)onAttachValue);
            }
            final Function0 onAttach = (Function0)onAttachValue;
            composer.G();
            composer.K(1802580350);
            Object onDeleteValue = composer.n0();
            if (onDeleteValue == companion.a()) {
                onDeleteValue = (Function0<Unit>) () -> ComposableSingletons$AlbumAttachNudgeKt$1.onDeleteClick();
                composer.e0((Object)onDeleteValue);
            }
            final Function0 onDelete = (Function0)onDeleteValue;
            composer.G();
            // Passes an empty string first, then the two callbacks, null for the next three
            // arguments, and the fixed values 438 and 56.
            AlbumAttachNudgeKt.AlbumAttachNudge("", (Function0)onAttach, onDelete, null, null, null, composer, 438, 56);
            if (ComposerKt.c0()) {
                ComposerKt.o0();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed must be a Number, or the cast throws ClassCastException.
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
