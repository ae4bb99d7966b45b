package com.navercorp.ntracker.ntrackersdk;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Phase of the tracker.
 * It can be set to either {@link #DEBUG} or {@link #RELEASE}.
 */
public enum NTrackerPhase {
  DEBUG, RELEASE;

  /**
   * Built once from values(), so getEntries always returns the same list.
   */
  private static final EnumEntries<NTrackerPhase> $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries<NTrackerPhase> getEntries() {
    return $ENTRIES;
  }

  /**
   * Returns the name of the phase in lowercase string format.
   *
   * E.g. "debug" or "release".
   */
  @NotNull
  public final String getName() {
    switch (this) {
      case DEBUG:
        return "debug";
      case RELEASE:
        return "release";
      default:
        // Unreachable while every constant has a case; a new constant without a case makes getName
        // throw NoWhenBranchMatchedException.
        throw new NoWhenBranchMatchedException();
    }
  }
}
