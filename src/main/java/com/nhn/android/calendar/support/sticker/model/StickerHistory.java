/*
 * Holds one sticker history record, a sticker id and its last update time, and maps it to the
 * StickerHistorySchema columns for storage.
 */
package com.nhn.android.calendar.support.sticker.model;

import android.content.ContentValues;

import com.nhn.android.calendar.db.model.DataModel;
import com.nhn.android.calendar.db.schema.StickerHistorySchema;

public class StickerHistory implements DataModel {
	public int stickerId;
	public String lastUpdateDatetime;

	@Override
	public StickerHistory clone() {
		try {
			return (StickerHistory) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError();
		}
	}

	@Override
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put(StickerHistorySchema.Column.STICKER_ID.getColumnName(), stickerId);
		values.put(StickerHistorySchema.Column.LASTUPDATE_DATETIME.getColumnName(), lastUpdateDatetime);
		return values;
	}
}
