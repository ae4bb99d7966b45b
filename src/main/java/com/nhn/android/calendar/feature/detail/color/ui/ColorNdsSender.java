/*
 * Reporting interface for color screen actions: screen views, switching ColorSwitchTapType tabs,
 * opening the palette, picking a CategoryColor under a tab, and the WriteType in effect.
 */
package com.nhn.android.calendar.feature.detail.color.ui;

import com.nhn.android.calendar.core.mobile.model.color.CategoryColor;
import com.nhn.android.calendar.core.mobile.model.write.WriteType;

import org.jetbrains.annotations.NotNull;

public interface ColorNdsSender {
   void sendScreen();

   void sendTabChange(@NotNull ColorSwitchTapType tapType);

   void sendPaletteOpen();

   void sendColorSelected(@NotNull ColorSwitchTapType type, @NotNull CategoryColor color);

   void sendWriteType(@NotNull WriteType writeType);
}
