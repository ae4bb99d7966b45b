/*
 * Composable that builds and remembers a DayLazyListUiState from a list state and a coroutine
 * scope. Any argument flagged in $default is first replaced by a remembered default. The state
 * object is then rebuilt only when an argument is invalidated or nothing is stored yet, so
 * otherwise recompositions reuse the same instance.
 */
package com.nhn.android.calendar.feature.main.day.logic;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DayLazyListUiStateKt {

@Composable
@NotNull
public static final DayLazyListUiState rememberDayLazyListUiState(@Nullable LazyListState lazyListState, @Nullable CoroutineScope lazyListScope, @Nullable Composer $composer, int $changed, int $default) {
   $composer.K(-18666644);
   // Bit 1 of $default means no list state was passed, so one starting at index 0 with offset 0 is
   // remembered instead.
   if (($default & 1) != 0) {
    lazyListState = LazyListStateKt.rememberLazyListState(0, 0, $composer, 0, 3);
   }

   // Bit 2 means no scope was passed. A composition-bound scope is created once, kept inside a
   // canceller stored in the composer's slot, and read back on later recompositions.
   if (($default & 2) != 0) {
    Object rememberedCanceller = $composer.rememberedValue();
    if (rememberedCanceller == Composer.Companion.getEmpty()) {
        CoroutineScope defaultCoroutineScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer);
        CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(defaultCoroutineScope);
        $composer.updateRememberedValue(canceller);
        rememberedCanceller = canceller;
    }

    lazyListScope = ((CompositionScopedCoroutineScopeCanceller)rememberedCanceller).getCoroutineScope();
   }

   if (ComposerKt.isTraceInProgress()) {
    ComposerKt.traceEventStart(-18666644, $changed, -1, "com.nhn.android.calendar.feature.main.day.logic.rememberDayLazyListUiState (DayLazyListUiState.kt:17)");
   }

   $composer.K(-101850833);
   // Worked cases: with $changed 0, (0 ^ 6) is 6, which exceeds 4, so the composer's call on
   // lazyListState decides. With 4, ($changed & 6) == 4 forces a rebuild. With 2, neither branch
   // holds and the list state is not checked.
   boolean invalid$iv = ($changed & 14 ^ 6) > 4 && $composer.J(lazyListState) || ($changed & 6) == 4;
   // The scope is always checked, so the state is rebuilt when either argument changes
   invalid$iv = $composer.J(lazyListScope) | invalid$iv;
   Object value$iv = $composer.rememberedValue();
   // The empty sentinel covers the first composition, when no state has been stored yet.
   if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
    value$iv = new DayLazyListUiState(lazyListState, lazyListScope);
    $composer.updateRememberedValue(value$iv);
   }

   DayLazyListUiState state = (DayLazyListUiState)value$iv;
   $composer.G();
   if (ComposerKt.isTraceInProgress()) {
    ComposerKt.traceEventEnd();
   }

   $composer.G();
   return state;
}
}
