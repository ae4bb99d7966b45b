/*
 * Event values a UI can receive, each a stateless singleton: Wait and Refresh. Both types compare
 * equal to any instance of their own class, return a fixed hash code and print their own name, so
 * they work as keys and in when-style checks. The $stable field of 0 marks them as stable for
 * Compose.
 */
package com.nhn.android.calendar.core.mobile.ui.util;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UiEvent {

  @StabilityInferred(parameters = 1)
  final class Wait implements UiEvent {
    public static final int $stable = 0;
    @NotNull
    public static final Wait INSTANCE = new Wait();

    private Wait() {
    }

    @Override
    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Wait)) {
        return false;
      }
      // Any other instance of this class counts as equal, since there is no state to compare.
      return true;
    }

    @Override
    public int hashCode() {
      return -1310846570;
    }

    @Override
    @NotNull
    public String toString() {
      return "Wait";
    }
  }

  @StabilityInferred(parameters = 1)
  final class Refresh implements UiEvent {
    public static final int $stable = 0;
    @NotNull
    public static final Refresh INSTANCE = new Refresh();

    private Refresh() {
    }

    @Override
    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Refresh)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Fixed value, so every Refresh shares one hash code, consistent with equals.
      return -1618275558;
    }

    @Override
    @NotNull
    public String toString() {
      return "Refresh";
    }
  }

}
