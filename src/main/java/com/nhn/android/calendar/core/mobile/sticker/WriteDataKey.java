/*
 * Holds the key string used to pass a sticker id in write data; the private constructor leaves
 * INSTANCE as the only instance.
 */
package com.nhn.android.calendar.core.mobile.sticker;

import org.jetbrains.annotations.NotNull;

public final class WriteDataKey {
    @NotNull
    public static final WriteDataKey INSTANCE = new WriteDataKey();

    @NotNull
    public static final String KEY_STICKER_ID = "key_sticker_id";

    private WriteDataKey() {
    }
}
