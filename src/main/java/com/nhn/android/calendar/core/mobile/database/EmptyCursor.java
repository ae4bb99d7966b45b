package com.nhn.android.calendar.core.mobile.database;

import android.database.MatrixCursor;

/**
 * A cursor with no columns and no rows, handed out when a query can't run.
 */
public class EmptyCursor extends MatrixCursor {

    public EmptyCursor() {
        super(new String[0], 0);
    }
}
