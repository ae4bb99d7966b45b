/*
 * A view contract fed with ColorLayoutState, reporting ColorLayoutEvent values to the single
 * Listener set on it, with release ending its use.
 */
package com.nhn.android.calendar.feature.detail.color.ui;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ColorLayout {
   void setState(@NotNull ColorLayoutState state);

   @NotNull
   View getView();

   void setListener(@NotNull Listener listener);

   void release();

   public interface Listener {
      void onEvent(@NotNull ColorLayoutEvent event);
   }
}
