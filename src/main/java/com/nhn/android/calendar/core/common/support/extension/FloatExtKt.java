/*
 * Maps a float to its NumberType by sign. NaN and -0.0f fail both comparisons and so become Zero.
 */
package com.nhn.android.calendar.core.common.support.extension;

import com.nhn.android.calendar.core.common.support.NumberType;

import org.jetbrains.annotations.NotNull;

public final class FloatExtKt {
    @NotNull
    public static final NumberType toNumberType(float $this$toNumberType) {
        return $this$toNumberType > (float) 0 ? NumberType.Positive.INSTANCE : ($this$toNumberType < (float) 0 ? NumberType.Negative.INSTANCE : NumberType.Zero.INSTANCE);
    }
}
