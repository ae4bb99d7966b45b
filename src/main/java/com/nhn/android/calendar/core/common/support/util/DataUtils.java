/*
 * Converts int argument values to and from booleans. Only 1 reads as true, so 0, 2 or -1 read as
 * false. True writes back as 1 and false as 0.
 */
package com.nhn.android.calendar.core.common.support.util;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class DataUtils {

    @NotNull
    public static final DataUtils INSTANCE = new DataUtils();

    private DataUtils() {
    }


    @JvmStatic
    public static final boolean getArgumentBoolean(int argument) {
        return argument == 1;
    }

    @JvmStatic
    public static final int getArgumentInt(boolean value) {
        return value ? 1 : 0;
    }
}
