/*
 * Maps rows of the repetition table, keyed by EVENT_ID, to Repetition models. One private event-id
 * filter feeds the insert-free paths: update, single lookup, cursor, list and delete. findAll
 * instead passes an empty filter and reads the whole table.
 */
package com.nhn.android.calendar.db.dao;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.Repetition;
import com.nhn.android.calendar.db.model.converter.RepetitionConverter;
import com.nhn.android.calendar.db.schema.RepetitionSchema;

import java.util.ArrayList;

public class RepetitionDAO extends BaseDAO {

    @Override
    protected String getTableName() {
        return "repetition";
    }

    private ConditionVariables conditionForEventId(long eventId) {
        return new ConditionVariables.Builder().equal(RepetitionSchema.Column.EVENT_ID, String.valueOf(eventId))
                .build();
    }

    public long insertRepetition(Repetition repetition) {
        return insertModel(repetition);
    }

    public long updateRepetition(Repetition repetition) {
        // The key comes from the model's getEventId(), so every row holding that event id is
        // rewritten; updateModel's count is returned widened to long.
        return updateModel(repetition, conditionForEventId(repetition.getEventId()));
    }
    public ArrayList<Repetition> findAll() {
        // No conditions are added, so every repetition row is converted.
        ConditionVariables conditions = ConditionVariables.create();

        return selectListWithColumns(new RepetitionConverter(), null, conditions);
    }

    public Cursor queryByEventId(long eventId) {
        ConditionVariables conditions = conditionForEventId(eventId);
        // A null projection asks for whole rows; the cursor is returned open for the caller to
        // read and close.
        return queryCursor(null, conditions);
    }

    public Repetition findByEventId(long eventId) {
        return queryObject(new RepetitionConverter(), null, conditionForEventId(eventId));
    }

    public int deleteByEventId(long eventId) {
       return delete(conditionForEventId(eventId));
    }

    /**
     * List form of findByEventId, for the case where more than one row shares the event id.
     */
    public ArrayList<Repetition> findAllByEventId(long eventId) {
        return selectListWithColumns(new RepetitionConverter(), null, conditionForEventId(eventId));
    }
}
