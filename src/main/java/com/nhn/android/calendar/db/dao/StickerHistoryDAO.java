/*
 * Tracks when each sticker was last used in the stickerHistory table. recordHistory reads the
 * existing row first and then either inserts a new one or refreshes its timestamp.
 * findRecentHistory lists rows by that timestamp, newest first, up to a limit. findByStickerId is
 * the lookup recordHistory relies on to choose its branch.
 */
package com.nhn.android.calendar.db.dao;

import com.nhn.android.calendar.db.model.converter.StickerHistoryConverter;
import com.nhn.android.calendar.db.schema.StickerHistorySchema;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.sticker.model.StickerHistory;

import java.util.ArrayList;

public class StickerHistoryDAO extends BaseDAO {

    @Override
    protected String getTableName() {
        return "stickerHistory";
    }

    private ConditionVariables conditionForStickerId(long stickerId) {
        return new ConditionVariables.Builder().equal(
                StickerHistorySchema.Column.STICKER_ID, String.valueOf(stickerId)).build();

    }

    /**
     * With no row for the sticker, it inserts a history stamped with new Datetime(1). With a row,
     * only lastUpdateDatetime is set to new Datetime() and written back, which moves the sticker
     * toward the front of findRecentHistory. The return value is the insert result or the update
     * count, depending on the branch.
     */
    public long recordHistory(int stickerId) {
        StickerHistory history = findByStickerId(stickerId);
        if (history == null) {
            history = new StickerHistory();
            history.stickerId = stickerId;
            history.lastUpdateDatetime = new Datetime(1).toString();

            return insertModelOrReplace(history);
        }

        history.lastUpdateDatetime = new Datetime().toString();
        return updateModel(history, conditionForStickerId(stickerId));

    }

    public long deleteByStickerId(int stickerId) {
        return delete(conditionForStickerId(stickerId));
    }

    /**
     * Example: count 5 returns at most five rows, the most recent LASTUPDATE_DATETIME first; fewer
     * come back if the table holds fewer.
     */
    public ArrayList<StickerHistory> findRecentHistory(int count) {
        ConditionVariables conditions = new ConditionVariables.Builder().orderBy(
                StickerHistorySchema.Column.LASTUPDATE_DATETIME, SortOrder.DESC).limit(count).build();

        return selectListWithColumns(new StickerHistoryConverter(), null, conditions);
    }

    public StickerHistory findByStickerId(int stickerId) {
        ConditionVariables conditions = new ConditionVariables.Builder().equal(
                StickerHistorySchema.Column.STICKER_ID, String.valueOf(stickerId)).build();

        return queryObject(new StickerHistoryConverter(), null, conditions);
    }
}
