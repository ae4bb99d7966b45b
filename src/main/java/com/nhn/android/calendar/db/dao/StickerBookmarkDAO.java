/*
 * Keeps sticker bookmarks in the stickerBookmark table. It filters and sorts with STICKER_ID and
 * LASTUPDATE_DATETIME from StickerHistorySchema rather than a schema of its own. New bookmarks go
 * in through insert-or-replace, and the list read returns them newest-first.
 */
package com.nhn.android.calendar.db.dao;

import com.nhn.android.calendar.db.model.converter.StickerBookmarkConverter;
import com.nhn.android.calendar.db.schema.StickerHistorySchema;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.sticker.model.StickerBookmark;

import java.util.ArrayList;

public class StickerBookmarkDAO extends BaseDAO {

    @Override
    protected String getTableName() {
        return "stickerBookmark";
    }

    private ConditionVariables conditionForStickerId(long stickerId) {
        return new ConditionVariables.Builder().equal(
                StickerHistorySchema.Column.STICKER_ID, String.valueOf(stickerId)).build();

    }

    /**
     * insertModelOrReplace means an insert that conflicts with an existing row replaces it instead
     * of failing. The timestamp is built with new Datetime(1), not the no-argument constructor
     * that StickerHistoryDAO uses when it refreshes a row.
     */
    public long insertBookmark(int stickerId) {
        StickerBookmark history = new StickerBookmark();
        history.stickerId = stickerId;
        history.lastUpdateDatetime = new Datetime(1).toString();

        return insertModelOrReplace(history);
    }

    public long deleteByStickerId(int stickerId) {
        return delete(conditionForStickerId(stickerId));
    }

    /**
     * Builds the same STICKER_ID filter as conditionForStickerId inline.
     */
    public StickerBookmark findByStickerId(int stickerId) {
        ConditionVariables conditions = new ConditionVariables.Builder().equal(
                StickerHistorySchema.Column.STICKER_ID, String.valueOf(stickerId)).build();

        return queryObject(new StickerBookmarkConverter(), null, conditions);
    }

    /**
     * Adds no filter, only ORDER BY LASTUPDATE_DATETIME DESC, so every bookmark comes back with
     * the latest-updated one first.
     */
    public ArrayList<StickerBookmark> findAllByLastUpdateDesc() {
        ConditionVariables conditions = new ConditionVariables.Builder().orderBy(
                StickerHistorySchema.Column.LASTUPDATE_DATETIME, SortOrder.DESC).build();

        return selectListWithColumns(new StickerBookmarkConverter(), null, conditions);
    }

}
