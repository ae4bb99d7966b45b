/*
 * Stores sticker rows, keyed by STICKER_ID, in the database selected by DbType.SHARE. NeoSticker
 * keeps its id as a string, which update and delete parse to int before filtering. Inserts replace
 * conflicting rows, findAll reads every row through an empty builder, and single lookups return
 * either a model or an open cursor.
 */
package com.nhn.android.calendar.db.dao;

import android.database.Cursor;

import com.nhn.android.calendar.db.ContentRepository;
import com.nhn.android.calendar.db.model.converter.StickerConverter;
import com.nhn.android.calendar.db.schema.StickerSchema;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;

import java.util.ArrayList;

public class StickerDAO extends BaseDAO {

    public StickerDAO() {
        super(ContentRepository.DbType.SHARE);
    }

    @Override
    protected String getTableName() {
        return "sticker";
    }

    private ConditionVariables conditionForStickerId(int stickerId) {
        return new ConditionVariables.Builder().equal(StickerSchema.Column.STICKER_ID,
                String.valueOf(stickerId)).build();
    }

    public long insertSticker(NeoSticker sticker) {
        return super.insertModelOrReplace(sticker);
    }

    public long updateSticker(NeoSticker sticker) {
        // Integer.parseInt on the model's id throws NumberFormatException for a non-numeric id, so
        // no update is attempted then.
        return updateModel(sticker, conditionForStickerId(Integer.parseInt(sticker.getStickerId())));
    }

    public long deleteSticker(NeoSticker sticker) {
        return delete(conditionForStickerId(Integer.parseInt(sticker.getStickerId())));
    }

    public ArrayList<NeoSticker> findAll() {
        // A builder with no calls adds no filter, so every sticker row is returned.
        ConditionVariables conditions = new ConditionVariables.Builder().build();

        return selectListWithColumns(new StickerConverter(), null, conditions);
    }

    public NeoSticker findByStickerId(int stickerId) {
        return queryObject(new StickerConverter(), null, conditionForStickerId(stickerId));
    }

    public Cursor queryByStickerId(int stickerId) {
        // The cursor is returned open over whole rows; the caller must close it.
        return queryCursor(null, conditionForStickerId(stickerId));
    }
}
