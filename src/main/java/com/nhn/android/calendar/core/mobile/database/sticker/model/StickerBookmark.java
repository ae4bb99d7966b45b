/*
 * Holds a sticker id and its last-update datetime text, and turns them into ContentValues keyed by
 * the column names of StickerHistorySchema. StickerHistory writes the same two columns in the same
 * way, so both models fit that one column layout.
 */
package com.nhn.android.calendar.core.mobile.database.sticker.model;

import android.content.ContentValues;

import com.nhn.android.calendar.core.mobile.database.sticker.schema.StickerHistorySchema;
import com.nhn.android.calendar.legacy.model.db.DataModel;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StickerBookmark implements DataModel {
    @JvmField
    public int stickerId;

    @JvmField
    @Nullable
    public String lastUpdateDatetime;

    public StickerBookmark() {
    }

    @Override
    @NotNull
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(StickerHistorySchema.Column.STICKER_ID.getColumnName(), stickerId);
        // A null datetime is put as a null value for this column, not left out.
        values.put(StickerHistorySchema.Column.LASTUPDATE_DATETIME.getColumnName(), lastUpdateDatetime);
        return values;
    }
}
