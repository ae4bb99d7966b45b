/*
 * Reads, updates and deletes attachment rows of the "file" table, keyed either by event id alone
 * or by event id plus file URL. Most calls build a ConditionVariables filter and pass it to the
 * inherited BaseDAO select, update and delete helpers, while the URL lookup and the per-event list
 * run raw SQL. The count-named methods delete the matching rows and return what delete reports.
 */
package com.nhn.android.calendar.db.dao;

import android.database.Cursor;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.SqlQueryUtils;
import com.nhn.android.calendar.db.model.File;
import com.nhn.android.calendar.db.model.converter.FileConverter;
import com.nhn.android.calendar.db.schema.FileSchema;
import com.nhn.android.calendar.model.type.FileType;
import com.nhn.android.calendar.support.util.CollectionUtils;

import java.util.ArrayList;

import javax.annotation.Nullable;

import kotlin.Pair;

public class FileDAO extends BaseDAO {

    @Override
    protected String getTableName() {
        return "file";
    }

    /**
     * Filter on the event id column only, shared by the per-event delete paths.
     */
    private ConditionVariables conditionByEventId(long eventId) {
        return new ConditionVariables.Builder()
                .whereEqual(FileSchema.Column.EVENT_ID, String.valueOf(eventId)).build();
    }

    /**
     * Event id plus URL picks out a single attachment, so the by-file delete and the update both
     * match on this pair.
     */
    private ConditionVariables conditionByEventIdAndUrl(long eventId, String fileUrl) {
        return new ConditionVariables.Builder()
                .whereEqual(FileSchema.Column.EVENT_ID, String.valueOf(eventId))
                .whereEqual(FileSchema.Column.FILE_URL, fileUrl).build();
    }

    public int countByEventId(long eventId) {
        return delete(conditionByEventId(eventId));
    }

    public long countByFile(File f) {
        return delete(conditionByEventIdAndUrl(f.eventId, f.url));
    }

    /**
     * delete current event's file list.
     *
     * @param eventId id of event
     * @return delete count
     */
    public long countEventFiles(Long eventId) {
        // Only image-type rows are looked up here, but the delete below removes every file row of
        // the event, whatever its type.
        ConditionVariables condition = new ConditionVariables.Builder()
                .whereEqual(FileSchema.Column.EVENT_ID, String.valueOf(eventId))
                .whereEqual(FileSchema.Column.FILE_TYPE, String.valueOf(FileType.IMAGE.getCode())).build();
        ArrayList<File> fileAttachList = selectListWithColumns(new FileConverter(), null, condition);

        if (CollectionUtils.isNotEmpty(fileAttachList) && fileAttachList.size() > 0) {
            return delete(conditionByEventId(eventId));
        }
        // -1 means the event had no image rows and nothing was deleted, which keeps it apart from
        // a delete count of 0.
        return -1L;
    }

    @Nullable
    public File findByUrl(String url) {
        // The first element of the pair is the clause text appended after the column name, and the
        // second holds the bound arguments.
        final Pair<String, String[]> query = SqlQueryUtils.buildLikeClause(url);

        // try-with-resources closes the cursor on both the empty path and the found path, and only
        // the first matching row is converted.
        try (Cursor c = rawQueryArgs("SELECT * FROM file WHERE fileUrl " + query.e(), query.f())) {
            if (!c.moveToFirst()) {
                return null;
            }

            return new FileConverter().populate(c);
        }
    }

    public ArrayList<File> findFilesByEventId(Long eventId) {
        // eventId is turned into text through toString, so a null id throws before any query runs.
        String[] selectionArgs = new String[]{eventId.toString()};
        Cursor c = rawQueryByResIdWithArgs(R.string.select_files_by_event_id, selectionArgs);

        return populateListAndClose(new FileConverter(), c);
    }

    public long updateFile(File f) {
        // The row is matched by the file's own event id and URL, so changing either field in f
        // makes the update target a different row.
        return updateModel(f, conditionByEventIdAndUrl(f.eventId, f.url));
    }
}
