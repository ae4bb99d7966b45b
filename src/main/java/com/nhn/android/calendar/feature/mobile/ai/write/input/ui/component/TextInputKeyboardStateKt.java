/*
 * Remembers one TextInputKeyboardState across recompositions, creating it from isImeVisible only
 * on the first composition. Later calls return the stored instance unchanged.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextInputKeyboardStateKt {
   @Composable
   @NotNull
   public static final TextInputKeyboardState rememberTextInputKeyboardState(boolean isImeVisible, @Nullable Composer $composer, int $changed, int $default) {
      $composer.K(-1308247784);
      // Bit 0 of $default set means the caller omitted isImeVisible, so it falls back to true.
      if ((($default & 1) != 0 ? 1 : 0) != 0) {
         isImeVisible = true;
      }

      // Trace events are recorded only while a composition trace is running; otherwise this adds
      // no cost.
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1308247784, $changed, -1, "com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component.rememberTextInputKeyboardState (TextInputKeyboardState.kt:10)");
      }

      $composer.K(976799153);
      Object value = $composer.rememberedValue();
      // No remember keys are checked, so a different isImeVisible passed on a later recomposition
      // does not replace the existing state object.
      if (value == Composer.Companion.getEmpty()) {
         value = new TextInputKeyboardState(isImeVisible);
         $composer.updateRememberedValue(value);
      }

      TextInputKeyboardState state = (TextInputKeyboardState)value;
      $composer.G();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      $composer.G();
      return state;
   }
}
