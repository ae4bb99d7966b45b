/*
 * Package-private tags for the two children of a voice input area column, its content and its
 * button. getEntries returns both as a list built once.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum VoiceInputAreaColumnLayoutId {
   CONTENT,
   BUTTON;

   private static final EnumEntries<VoiceInputAreaColumnLayoutId> $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<VoiceInputAreaColumnLayoutId> getEntries() {
      return $ENTRIES;
   }
}
