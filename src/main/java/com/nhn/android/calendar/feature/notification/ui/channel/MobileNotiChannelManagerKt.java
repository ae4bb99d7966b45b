/*
 * The getter returns the shared array itself, so a caller that writes into it changes the pattern
 * for every caller.
 */
package com.nhn.android.calendar.feature.notification.ui.channel;

import org.jetbrains.annotations.NotNull;

public final class MobileNotiChannelManagerKt {
  @NotNull
  private static final long[] VIBRATION_PATTERN = new long[] { 0L, 250L, 250L, 250L };

  @NotNull
  public static final long[] getVibrationPattern() {
    return VIBRATION_PATTERN;
  }
}
