/*
 * An immutable key and value pair stored as one row of the configuration table, with both fields
 * written as given.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.db.schema.ConfigurationSchema;

public class Configuration implements DataModel {
    /**
     * The fields are final, so a changed setting needs a new instance.
     */
    public final String key;
    public final String value;

    public Configuration(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ConfigurationSchema.Column.KEY.getColumnName(), key);
        contentValues.put(ConfigurationSchema.Column.VALUE.getColumnName(), value);

        return contentValues;
    }
}
