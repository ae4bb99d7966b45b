/*
 * Creates an AlbumAttachDatePickerState once per composition slot and returns that same instance
 * on later recompositions, so the state survives recomposition.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlbumAttachDatePickerStateKt {
   @Composable
   @NotNull
   public static final AlbumAttachDatePickerState rememberAlbumAttachDatePickerState(boolean initVisible, @Nullable Composer $composer, int $changed, int $default) {
      $composer.K(-2013192606);
      // Bit 1 of $default marks initVisible as omitted by the caller, and in that case it falls
      // back to false.
      if (($default & 1) != 0) {
         initVisible = false;
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-2013192606, $changed, -1, "com.nhn.android.calendar.feature.mobile.album.attach.ui.rememberAlbumAttachDatePickerState (AlbumAttachDatePickerState.kt:61)");
      }

      $composer.K(1012508479);
      Object remembered = $composer.rememberedValue();
      // A new state is built only when the slot is empty. After that initVisible is ignored, so
      // passing true on a later recomposition does not show the picker.
      if (remembered == Composer.Companion.getEmpty()) {
         remembered = new AlbumAttachDatePickerState(initVisible);
         $composer.updateRememberedValue(remembered);
      }

      AlbumAttachDatePickerState state = (AlbumAttachDatePickerState) remembered;
      $composer.G();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      $composer.G();
      return state;
   }
}
