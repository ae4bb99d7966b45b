/*
 * Converts a zone offset to milliseconds by forwarding to offsetToMillis and returning its result
 * unchanged.
 */
package com.nhn.android.calendar.core.datetime.extension;

import java.time.ZoneOffset;

import org.jetbrains.annotations.NotNull;

public final class ZoneOffsetsKt {
    public static final long toMillis(@NotNull ZoneOffset offset) {
        return ZoneOffsetsKt__ZoneOffsetsExtensionsKt.offsetToMillis(offset);
    }
}
