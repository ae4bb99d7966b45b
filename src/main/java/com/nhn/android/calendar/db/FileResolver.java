/*
 * Loads a comma-separated raw resource into a database by binding each line's fields to one
 * compiled insert statement and executing it once per line.
 */
package com.nhn.android.calendar.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import timber.log.Timber;

public class FileResolver {
    private static final String DELIMITER = ",";

    /**
     * Field i of a line binds to placeholder i+1 as a string, so "a,b,c" fills three placeholders;
     * fields cannot contain commas, and String.split drops trailing empty fields, leaving those
     * placeholders as they were.
     */
    static void loadRawResourceIntoDb(Context appContext, int resId, SQLiteDatabase db, String ptnsql) {
        BufferedReader br = null;
        InputStream is;
        try {
            is = appContext.getResources().openRawResource(resId);
            br = new BufferedReader(new InputStreamReader(is));
            String line;
            try (SQLiteStatement stat = db.compileStatement(ptnsql)) {
                while ((line = br.readLine()) != null) {
                    String[] data = line.split(DELIMITER);
                    for (int i = 0; i < data.length; i++) {
                        stat.bindString(i + 1, data[i]);
                    }
                    stat.execute();
                }
            }
        } catch (Exception e) {
            // Any failure, including one bad line, ends the load and is only logged; rows inserted
            // before it are not undone here.
            Timber.d(e, "fileToDB initialize failed!!");
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
