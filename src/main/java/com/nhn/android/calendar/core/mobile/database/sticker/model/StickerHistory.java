/*
 * Carries a sticker id and a last-update datetime string, and maps both onto the two
 * StickerHistorySchema columns through toContentValues. Each call builds a new map, so a later
 * change to a field does not reach a map already returned.
 */
package com.nhn.android.calendar.core.mobile.database.sticker.model;

import android.content.ContentValues;

import com.nhn.android.calendar.core.mobile.database.sticker.schema.StickerHistorySchema;
import com.nhn.android.calendar.legacy.model.db.DataModel;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StickerHistory implements DataModel {
    @JvmField
    public int stickerId;

    @JvmField
    @Nullable
    public String lastUpdateDatetime;

    public StickerHistory() {
    }

    @Override
    @NotNull
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(StickerHistorySchema.Column.STICKER_ID.getColumnName(), stickerId);
        cv.put(StickerHistorySchema.Column.LASTUPDATE_DATETIME.getColumnName(), lastUpdateDatetime);
        return cv;
    }
}
