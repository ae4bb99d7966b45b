/*
 * Orders sticker categories with downloaded ones first and each group by ascending sort order;
 * e.g. a downloaded category at order 5 sorts before an undownloaded one at order 1, and two
 * downloaded ones at 2 and 7 keep that order.
 */
package com.nhn.android.calendar.support.sticker;

import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;

import java.util.Comparator;

public class StickerCategoryComparator implements Comparator<NeoStickerCategory> {
    @Override
    public int compare(final NeoStickerCategory category1, final NeoStickerCategory category2) {
        // A null on either side returns 1, whichever side it is on.
        if (category1 == null || category2 == null) {
            return 1;
        }

        if (category1.isDownloaded() && category2.isDownloaded()) {
            if (category1.getSortOrder() < category2.getSortOrder()) {
                return -1;
            }

            return category1.getSortOrder() > category2.getSortOrder() ? 1 : 0;
        }

        if (category1.isDownloaded()) {
            return -1;
        }

        if (category2.isDownloaded()) {
            return 1;
        }

        if (category1.getSortOrder() < category2.getSortOrder()) {
            return -1;
        } else {
            return category1.getSortOrder() > category2.getSortOrder() ? 1 : 0;
        }
    }
}
