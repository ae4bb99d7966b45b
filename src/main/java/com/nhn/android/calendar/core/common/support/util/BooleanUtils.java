/*
 * True only when every bit of flag is set in mask. For example, mask 6 with flag 4 gives true and
 * flag 12 gives false. Flag 0 always gives true.
 */
package com.nhn.android.calendar.core.common.support.util;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class BooleanUtils {

    @NotNull
    public static final BooleanUtils INSTANCE = new BooleanUtils();

    private BooleanUtils() {
    }

    @JvmStatic
    public static final boolean isFlagContain(int mask, int flag) {
        int maskFlag = mask & flag;
        return (maskFlag != flag) ? false : true;
    }

}
