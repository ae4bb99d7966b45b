/*
 * Builds a NeoSticker from a sticker row, with its id, version and position.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.schema.StickerSchema;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;

public class StickerConverter implements Converter<NeoSticker> {

    @Override
    public NeoSticker populate(Cursor cursor) {
        // The sticker id is stored as an int and turned into its decimal string for the
        // constructor, so 7 becomes "7".
        NeoSticker sticker = new NeoSticker(String.valueOf(cursor.getInt(StickerSchema.Column.STICKER_ID.ordinal())));
        sticker.setVersion(cursor.getInt(StickerSchema.Column.VERSION.ordinal()));
        sticker.setPosition(cursor.getInt(StickerSchema.Column.POSITION.ordinal()));
        return sticker;
    }
}
