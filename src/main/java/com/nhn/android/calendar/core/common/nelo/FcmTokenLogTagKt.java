/*
 * Holds one public log tag string constant and has no instances or methods.
 */
package com.nhn.android.calendar.core.common.nelo;

import org.jetbrains.annotations.NotNull;

public final class FcmTokenLogTagKt {
    @NotNull
    public static final String TAG = "FcmToken";
}
