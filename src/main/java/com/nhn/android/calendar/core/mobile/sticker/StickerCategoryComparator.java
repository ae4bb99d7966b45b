/*
 * Orders sticker categories so downloaded ones come before ones not yet downloaded, and sorts each
 * group by ascending sort order. For example, a downloaded category with order 5 comes before an
 * undownloaded one with order 1.
 */
package com.nhn.android.calendar.core.mobile.sticker;

import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse;

import java.util.Comparator;

import org.jetbrains.annotations.Nullable;

public final class StickerCategoryComparator implements Comparator<NeoStickerCategoryResponse> {
    @Override
    public int compare(@Nullable NeoStickerCategoryResponse first, @Nullable NeoStickerCategoryResponse second) {
        // If either argument is null, the result is 1 and the other argument is never read.
        if (first == null || second == null) {
            return 1;
        }

        if (first.isDownloaded() && second.isDownloaded()) {
            return first.getSortOrder() < second.getSortOrder() ? -1 : (first.getSortOrder() > second.getSortOrder() ? 1 : 0);
        } else if (first.isDownloaded()) {
            return -1;
        } else if (second.isDownloaded()) {
            return 1;
        }

        return first.getSortOrder() < second.getSortOrder() ? -1 : (first.getSortOrder() > second.getSortOrder() ? 1 : 0);
    }
}
