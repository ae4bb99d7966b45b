/*
 * Holds a single private log tag string constant and declares no methods.
 */
package com.nhn.android.calendar.core.mobile.data.util;

import org.jetbrains.annotations.NotNull;

public final class EventErrorLoggerKt {
   @NotNull
   private static final String logTag = "EventErrorLogger";
}
