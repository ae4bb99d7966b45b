/*
 * Holds the shared SEPARATOR string, three hash characters, as a compile-time constant.
 */
package com.nhn.android.calendar.core.noti.intent;

import org.jetbrains.annotations.NotNull;

public final class IntentKeyGeneratorKt {
    
    @NotNull
    public static final String SEPARATOR = "###";
}
