/*
 * Four speech recognition phases in declaration order: READY, IDLE, SPEAKING, COMPLETED.
 * getEntries returns them as a list built once from values().
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.logic.speech;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SpeechStatus {
   READY,
   IDLE,
   SPEAKING,
   COMPLETED;

   private static final EnumEntries<SpeechStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<SpeechStatus> getEntries() {
      return $ENTRIES;
   }
}
