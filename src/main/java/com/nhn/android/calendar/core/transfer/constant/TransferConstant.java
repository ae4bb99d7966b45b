/*
 * Holder for the compile-time ints VERSION and SIZE_LIMIT; callers inline these values, so
 * changing one requires rebuilding them.
 */
package com.nhn.android.calendar.core.transfer.constant;

import org.jetbrains.annotations.NotNull;

public final class TransferConstant {
    @NotNull
    public static final TransferConstant INSTANCE = new TransferConstant();
    public static final int VERSION = 1;

    public static final int SIZE_LIMIT = 500;

    private TransferConstant() {
    }
}
