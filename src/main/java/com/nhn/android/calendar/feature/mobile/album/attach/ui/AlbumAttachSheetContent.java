/*
 * Packages the attach sheet's UI state and five callbacks into a Function1 that a lazy list can
 * run as its content block. Each call forwards everything to
 * AlbumAttachSheetKt.buildAlbumAttachItems.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.ui;

import androidx.compose.foundation.lazy.LazyListScope;

import com.nhn.android.calendar.feature.mobile.album.attach.logic.model.AlbumAttachUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AlbumAttachSheetContent implements Function1 {
   public final AlbumAttachUiState uiState;
   public final Function1 onItemSelected;
   public final Function1 onDateSelected;
   public final Function1 onTargetSelected;
   public final Function0 onDismiss;
   public final Function0 onRefresh;

   public AlbumAttachSheetContent(AlbumAttachUiState uiState, Function1 onItemSelected, Function1 onDateSelected, Function1 onTargetSelected, Function0 onDismiss, Function0 onRefresh) {
      this.uiState = uiState;
      this.onItemSelected = onItemSelected;
      this.onDateSelected = onDateSelected;
      this.onTargetSelected = onTargetSelected;
      this.onDismiss = onDismiss;
      this.onRefresh = onRefresh;
   }

   @Override
   public final Object invoke(Object argument) {
      // The argument must be a LazyListScope. Any other object fails here with a
      // ClassCastException before anything is built.
      LazyListScope scope = (LazyListScope) argument;
      // The captured values are passed in constructor order with the scope last, and the builder's
      // result becomes the invoke result.
      return AlbumAttachSheetKt.buildAlbumAttachItems(
              this.uiState,
              this.onItemSelected,
              this.onDateSelected,
              this.onTargetSelected,
              this.onDismiss,
              this.onRefresh,
              scope
      );
   }
}
