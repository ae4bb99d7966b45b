/*
 * Shared constants: two distinct view-type ids, plus -1 as a no-position marker.
 */
package com.nhn.android.calendar.feature.mobile.sticker;

public final class StickerListAdapterKt {
    public final static int VIEW_TYPE_CATEGORY = 1;
    public final static int VIEW_TYPE_STICKER = 2;
    public final static int INVALID_POSITION = -1;
}
