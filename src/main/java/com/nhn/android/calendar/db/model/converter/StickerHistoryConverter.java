/*
 * Turns a sticker history row into a StickerHistory holding its sticker id and last update
 * datetime string.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.schema.StickerHistorySchema;
import com.nhn.android.calendar.support.sticker.model.StickerHistory;

public class StickerHistoryConverter implements Converter<StickerHistory> {

    /**
     * Both columns are read at their schema ordinals with no offset, so the projection must follow
     * schema order.
     */
    private StickerHistory buildHistory(Cursor cursor) {
        StickerHistory history = new StickerHistory();
        history.stickerId = cursor.getInt(StickerHistorySchema.Column.STICKER_ID.ordinal());
        history.lastUpdateDatetime = cursor.getString(StickerHistorySchema.Column.LASTUPDATE_DATETIME.ordinal());

        return history;
    }

    @Override
    public StickerHistory populate(Cursor cursor) {
        return buildHistory(cursor);
    }
}
