/*
 * Holds the category metadata file name, the same path getStickerCategories requests.
 */
package com.nhn.android.calendar.core.mobile.network.api.sticker;

import org.jetbrains.annotations.NotNull;

public final class StickerApiKt {
    @NotNull
    public static final String categoryMetaFileName = "new_sticker_category_meta.json";
}
