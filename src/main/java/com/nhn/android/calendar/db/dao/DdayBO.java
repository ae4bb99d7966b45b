/*
 * Creates a new DdayDAO for each call and returns its cursors unclosed, for the caller to close.
 */
package com.nhn.android.calendar.db.dao;

import android.database.Cursor;

public class DdayBO {
    public Cursor getDdayCursor(long eventId) {
        return new DdayDAO().getDdayCursorByEventId(eventId);
    }

    public Cursor getAllDdayCursor() {
        return new DdayDAO().getAllCursor();
    }
}
