/*
 * A contract for models that turn their fields into the column values of a database row.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

public interface DataModel {
    ContentValues toContentValues();
}
