/*
 * Builds a NeoStickerCategory from a sticker category row. The id is passed to the constructor and
 * the other columns are applied through setters, each read at its schema ordinal.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.schema.StickerCategorySchema;
import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;

public class StickerCategoryConverter implements Converter<NeoStickerCategory> {

    @Override
    public NeoStickerCategory populate(Cursor cursor) {
        // The category id is stored as an int but given to the constructor as a string, so 12
        // becomes "12".
        NeoStickerCategory category = new NeoStickerCategory(
                String.valueOf(cursor.getInt(StickerCategorySchema.Column.CATEGORY_ID.ordinal())));
        category.setVersion(cursor.getInt(StickerCategorySchema.Column.VERSION.ordinal()));
        // The download, required and updated flags are passed on as raw ints, not converted to
        // booleans.
        category.setIsDownload(cursor.getInt(StickerCategorySchema.Column.IS_DOWNLOAD.ordinal()));
        category.setSortOrder(cursor.getInt(StickerCategorySchema.Column.SORT_ORDER.ordinal()));
        category.setCount(cursor.getInt(StickerCategorySchema.Column.COUNT.ordinal()));
        category.setTotalSize(cursor.getString(StickerCategorySchema.Column.TOTAL_SIZE.ordinal()));
        category.setRequired(cursor.getInt(StickerCategorySchema.Column.REQUIRED.ordinal()));
        category.setIsUpdated(cursor.getInt(StickerCategorySchema.Column.IS_UPDATED.ordinal()));
        return category;
    }
}
