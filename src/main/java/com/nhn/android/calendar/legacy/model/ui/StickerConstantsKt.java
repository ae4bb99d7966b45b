/*
 * Public sticker constants: a default type and a numeric limit.
 */
package com.nhn.android.calendar.legacy.model.ui;

public final class StickerConstantsKt {
    public static final int DEFAULT_STICKER_TYPE = 1;

    public static final int STICKER_LIMIT = 501;
}
