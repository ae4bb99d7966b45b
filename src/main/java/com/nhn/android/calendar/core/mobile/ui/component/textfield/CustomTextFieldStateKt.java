/*
 * Creates a CustomTextFieldState from a ScrollState and a CoroutineScope during composition,
 * filling in either one when the caller leaves it at its default. The state is rebuilt only when
 * the scroll state counts as changed, the coroutine scope check reports true, or the value read
 * back equals the empty marker. Otherwise the earlier object is cast and returned. Every step goes
 * through the passed Composer, so this must be called from composable code.
 */
package com.nhn.android.calendar.core.mobile.ui.component.textfield;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomTextFieldStateKt {
    public static final long delayMillis = 300;

    @Composable
    @NotNull
    public static final CustomTextFieldState rememberCustomTextFieldState(
            @Nullable ScrollState scrollState,
            @Nullable CoroutineScope coroutineScope,
            @Nullable Composer composer,
            int changed,
            int defaults) {
        composer.K(-7660635);
        // Fill in arguments that were left at their defaults
        if ((defaults & 1) != 0) {
            scrollState = ScrollKt.c(0, composer, 0, 1);
        }
        // Bit 1 of defaults means coroutineScope was omitted. The scope then comes from a
        // CompositionScopedCoroutineScopeCanceller, which is built only when the value read back
        // equals Composer.a.a() and is cast and reused otherwise.
        if ((defaults & 2) != 0) {
            Object cachedCanceller = composer.n0();
            if (cachedCanceller == Composer.a.a()) {
                CoroutineScope compositionScope =
                        EffectsKt.m(EmptyCoroutineContext.a, composer);
                CompositionScopedCoroutineScopeCanceller canceller =
                        new CompositionScopedCoroutineScopeCanceller(compositionScope);
                composer.e0(canceller);
                cachedCanceller = canceller;
            }
            coroutineScope = ((CompositionScopedCoroutineScopeCanceller) cachedCanceller).a();
        }
        if (ComposerKt.c0()) {
            ComposerKt.p0(
                    -7660635,
                    changed,
                    -1,
                    "com.nhn.android.calendar.core.mobile.ui.component.textfield.rememberCustomTextFieldState (CustomTextFieldState.kt:24)");
        }
        composer.K(-1848592925);
        // Bits 1 to 3 of changed describe scrollState. If they are 0, 0 ^ 6 = 6 > 4, so
        // composer.J(scrollState) decides. If they are 4, 4 ^ 6 = 2 and 4 & 6 == 4, so the result
        // is true without that call. If they are 6, both tests fail and the result is false.
        boolean scrollStateChanged = (((changed & 14) ^ 6) > 4 && composer.J(scrollState)) || (changed & 6) == 4;
        // The plain | always evaluates composer.J(coroutineScope), even when scrollStateChanged is
        // already true.
        boolean invalid = scrollStateChanged | composer.J(coroutineScope);
        Object cachedState = composer.n0();
        if (invalid || cachedState == Composer.a.a()) {
            cachedState = new CustomTextFieldState(scrollState, coroutineScope);
            composer.e0(cachedState);
        }
        CustomTextFieldState customTextFieldState = (CustomTextFieldState) cachedState;
        composer.G();
        if (ComposerKt.c0()) {
            ComposerKt.o0();
        }
        composer.G();
        return customTextFieldState;
    }
}
