/*
 * Supplies a half-difference helper and a composable that builds and remembers a
 * SnapLazyListState. rememberSnapLazyListState fills each argument whose $default bit is set (2
 * list state, 4 fling behavior, 8 scope), then reuses the stored SnapLazyListState until its
 * invalid check is true.
 */
package com.nhn.android.calendar.core.mobile.ui.picker;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.snapping.LazyListSnapLayoutInfoProviderKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SnapLazyListStateKt {

    /**
     * Halves each value before subtracting, e.g. 200 and 36 give 100 - 18 = 82.
     */
    private static final float halfDifference(float from, float to) {
        return (from / 2) - (to / 2);
    }

    /**
     * The same calculation as a Function2, with Float arguments and result boxed.
     */
    @NotNull
    private static final Function2<Float, Float, Float> halfDifferenceFunction = (f1, f2) -> halfDifference(f1, f2);

    public static final Function2 getHalfDifferenceFunction() {
        return halfDifferenceFunction;
    }

    @Composable
    @NotNull
    public static final SnapLazyListState rememberSnapLazyListState(int initialFirstVisibleItemIndex,
                                                                    @Nullable LazyListState lazyListState,
                                                                    @Nullable FlingBehavior flingBehavior,
                                                                    @Nullable CoroutineScope scope,
                                                                    @Nullable Composer composer,
                                                                    int $changed,
                                                                    int $default) {
        composer.K(1655468023);
        // Resolved first because the fling default below is built from lazyListState; $changed &
        // 14 forwards the bits of initialFirstVisibleItemIndex.
        if (($default & 2) != 0) {
            lazyListState = LazyListStateKt.rememberLazyListState(initialFirstVisibleItemIndex, 0, composer, $changed & 14, 2);
        }

        // ($changed >> 3) & 14 moves the lazyListState bits from mask 112 into the first-argument
        // mask, e.g. 48 becomes 6.
        if (($default & 4) != 0) {
            flingBehavior = LazyListSnapLayoutInfoProviderKt.rememberSnapFlingBehavior(lazyListState, null, composer, ($changed >> 3) & 14, 2);
        }

        if (($default & 8) != 0) {
            // Created only while the slot is empty and then stored, so later recompositions reuse
            // one scope.
            Object v = composer.rememberedValue();
            if (v == Composer.Companion.getEmpty()) {
                v = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
                composer.updateRememberedValue(v);
            }

            scope = ((CompositionScopedCoroutineScopeCanceller) v).getCoroutineScope();
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1655468023, $changed, -1, "com.nhn.android.calendar.core.mobile.ui.picker.rememberSnapLazyListState (SnapLazyListState.kt:32)");
        }

        // For lazyListState, $changed & 112 equal to 48 contributes false without calling J, 32
        // forces invalid, and 0 calls J since 0 ^ 48 = 48 > 32; flingBehavior repeats this on mask
        // 896 with 384 and 256, and scope is always passed to J.
        composer.K(-96460644);
        // every key is checked (non-short-circuit) so the composer's slots stay aligned
        boolean invalid = (((($changed & 112) ^ 48) > 32 && composer.J(lazyListState)) || ($changed & 48) == 32)
                | (((($changed & 896) ^ 384) > 256 && composer.J(flingBehavior)) || ($changed & 384) == 256)
                | composer.J(scope);

        Object remembered = composer.rememberedValue();
        // Built on first composition or when invalid is true; otherwise the stored instance is
        // returned unchanged.
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new SnapLazyListState(lazyListState, flingBehavior, scope);
            composer.updateRememberedValue(remembered);
        }

        SnapLazyListState snapState = (SnapLazyListState) remembered;
        composer.G();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.G();
        return snapState;
    }
}
