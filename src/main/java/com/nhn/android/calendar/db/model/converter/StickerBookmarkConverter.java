/*
 * Turns a sticker bookmark row into a StickerBookmark holding its sticker id and last update
 * datetime string.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.schema.StickerBookmarkSchema;
import com.nhn.android.calendar.support.sticker.model.StickerBookmark;

public class StickerBookmarkConverter implements Converter<StickerBookmark> {

    /**
     * Both columns are read at their schema ordinals with no offset, so the projection must follow
     * schema order.
     */
    private StickerBookmark buildBookmark(Cursor cursor) {
        StickerBookmark bookmark = new StickerBookmark();
        bookmark.stickerId = cursor.getInt(StickerBookmarkSchema.Column.STICKER_ID.ordinal());
        bookmark.lastUpdateDatetime = cursor.getString(StickerBookmarkSchema.Column.LASTUPDATE_DATETIME.ordinal());

        return bookmark;
    }

    @Override
    public StickerBookmark populate(Cursor cursor) {
        return buildBookmark(cursor);
    }
}
