/*
 * A two-value direction enum (IN, OUT) that exposes a Kotlin EnumEntries list built once from
 * values().
 */
package com.nhn.android.calendar.feature.detail.animation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Type {
   IN,
   OUT;

   /**
    * values() returns a fresh array on each call, so it is wrapped once here and reused.
    */
   @NotNull
   private static final EnumEntries<Type> entries = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<Type> getEntries() {
      return entries;
   }
}
