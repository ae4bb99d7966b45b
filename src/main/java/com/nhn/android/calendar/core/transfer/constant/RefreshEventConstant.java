/*
 * Singleton holder for the timestamp key string; the private constructor keeps INSTANCE as the
 * only instance.
 */
package com.nhn.android.calendar.core.transfer.constant;

import org.jetbrains.annotations.NotNull;

public final class RefreshEventConstant {

    @NotNull
    public static final RefreshEventConstant INSTANCE = new RefreshEventConstant();

    @NotNull
    public static final String TIMESTAMP_KEY = "timestamp";

    private RefreshEventConstant() {
    }

}
