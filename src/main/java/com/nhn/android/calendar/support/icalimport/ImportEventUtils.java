/*
 * Helpers that read provider cursor columns by name and turn a source id into a salted SHA hash
 * import id ending in one of two suffixes.
 */
package com.nhn.android.calendar.support.icalimport;

import android.database.Cursor;

import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.support.encrypt.ShaCodec;

public class ImportEventUtils {
    public static final String IMPORT_SUFFIX = "_import";
    public static final String ANDROID_IMPORT_SUFFIX = "_android_import";

    /**
     * getColumnIndex returns -1 when the cursor has no column with that name.
     */
    public static int getInt(Cursor eventCursor,
                                String columnName) {
        return eventCursor.getInt(eventCursor.getColumnIndex(columnName));
    }

    public static long getLong(Cursor eventCursor,
                                 String columnName) {
        return eventCursor.getLong(eventCursor.getColumnIndex(columnName));
    }

    public static String getString(Cursor eventCursor,
                                  String columnName) {
        return eventCursor.getString(eventCursor.getColumnIndex(columnName));
    }

    /**
     * The same source always gives the same id, which lets a later import find rows it already
     * copied. The suffix separates the two id forms built from one source.
     */
    public static String toImportId(String src) {
        return ShaCodec.encode(src + NaverCalendarInfo.getHashSalt()) + IMPORT_SUFFIX;
    }

    public static String toAndroidImportId(String src) {
        return ShaCodec.encode(src + NaverCalendarInfo.getHashSalt()) + ANDROID_IMPORT_SUFFIX;
    }
}
