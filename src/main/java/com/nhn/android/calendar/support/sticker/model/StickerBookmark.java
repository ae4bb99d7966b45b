/*
 * Holds a bookmarked sticker id and its last update time as public fields, and writes them to the
 * StickerHistorySchema columns, the same schema StickerHistory uses.
 */
package com.nhn.android.calendar.support.sticker.model;

import android.content.ContentValues;

import com.nhn.android.calendar.db.model.DataModel;
import com.nhn.android.calendar.db.schema.StickerHistorySchema;

public class StickerBookmark implements DataModel {
	public int stickerId;
	public String lastUpdateDatetime;

	@Override
	public StickerBookmark clone() {
		try {
			return (StickerBookmark) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError();
		}
	}

    public int getStickerId() {
        return stickerId;
    }

    @Override
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put(StickerHistorySchema.Column.STICKER_ID.getColumnName(), stickerId);
		values.put(StickerHistorySchema.Column.LASTUPDATE_DATETIME.getColumnName(), lastUpdateDatetime);
		return values;
	}
}
