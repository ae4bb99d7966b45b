/*
 * Integer checks on sticker ids. isDefaultSticker normalizes the id before comparing it, while
 * isNotDefaultStickerId and isInvalidStickerId compare the raw id.
 */
package com.nhn.android.calendar.core.common.support.util;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * Sticker 관련 유틸
 */
public final class StickerUtils {

    @NotNull
    public static final StickerUtils INSTANCE = new StickerUtils();

    private StickerUtils() {
    }

    /**
     * Ids of 0 or below become 501. Ids from 1 to 499 gain 500, so 3 gives 503. Ids of 500 and
     * above stay unchanged.
     */
    private final int normalizeStickerId(int stickerId) {
        if (stickerId <= 0) {
            return 501;
        } else {
            return stickerId < 500 ? stickerId + 500 : stickerId;
        }
    }

    @JvmStatic
    public static final boolean isInvalidStickerId(int stickerId) {
        if (770 <= stickerId && stickerId < 871) {
            return true;
        }
        return false;
    }

    public final boolean isNotDefaultStickerId(int id) {
        return id != 1 && id != 501;
    }

    public final boolean isDefaultSticker(int id) {
        return 1 == this.normalizeStickerId(id) || 501 == this.normalizeStickerId(id);
    }
}
