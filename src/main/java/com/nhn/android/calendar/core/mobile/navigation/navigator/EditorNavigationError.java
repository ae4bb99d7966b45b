/*
 * Lists the four reasons an editor navigation can fail, in declaration order; getEntries returns a
 * list that is built once from values() when the class loads.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EditorNavigationError {
   NETWORK_NOT_CONNECTED,
   NOT_LOGGED_IN,
   IS_LOGGING_IN,
   FIRST_SYNC_NOT_FINISHED;

   private static final EnumEntries<EditorNavigationError> $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<EditorNavigationError> getEntries() {
      return $ENTRIES;
   }
}
