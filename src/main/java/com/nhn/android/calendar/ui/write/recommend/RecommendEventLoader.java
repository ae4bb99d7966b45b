/*
 * Runs a RecommendEventQuery against the event table through EventDAO and turns every result row
 * into a RecommendEvent built with the query's keyword.
 */
package com.nhn.android.calendar.ui.write.recommend;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.db.dao.EventDAO;

import java.util.ArrayList;
import java.util.List;

class RecommendEventLoader {

    private final EventDAO eventDao = new EventDAO();

    @NonNull
    @WorkerThread
    private List<RecommendEvent> readEvents(Cursor cursor, String keyword) {
        final List<RecommendEvent> events = new ArrayList<>();
        // An empty cursor gives an empty list. Otherwise each row from the first onward is
        // converted in order.
        if (cursor.moveToFirst()) {
            do {
                events.add(RecommendEvent.fromCursor(cursor, keyword));
            } while (cursor.moveToNext());
        }
        return events;
    }

    @NonNull
    @WorkerThread
    List<RecommendEvent> load(RecommendEventQuery query) {
        // try-with-resources closes the cursor once rows are read, including when reading throws.
        try (Cursor cursor = eventDao.rawQueryArgs(query.getSql(), query.getArgs())) {
            return readEvents(cursor, query.getKeyword());
        }
    }
}
