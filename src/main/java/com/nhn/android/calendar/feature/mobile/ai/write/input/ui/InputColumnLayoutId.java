/*
 * Package-private tags for the two children of an input column layout, the drag handle and the
 * input content. getEntries returns both as a list built once.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum InputColumnLayoutId {
   DRAG_HANDLE,
   INPUT_CONTENT;

   private static final EnumEntries<InputColumnLayoutId> $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<InputColumnLayoutId> getEntries() {
      return $ENTRIES;
   }
}
