/*
 * Holds a single private view-type constant equal to 1.
 */
package com.nhn.android.calendar.feature.mobile.sticker;

public final class StickerLastedUsedListAdapterKt {
    private final static int VIEW_TYPE_LAST_USED = 1;
}
