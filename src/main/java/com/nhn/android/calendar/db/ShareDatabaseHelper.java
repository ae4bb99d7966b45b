/*
 * Opens the shared CalendarCommon.db database at version 11. On first creation it builds the SHARE
 * tables and fills the timezone country, city and fix tables from three comma-separated raw
 * resources. On upgrade it runs one asset SQL script per version step, then hands the same version
 * range to ShareDbVersionUpgrade for code-level changes. Script errors are logged rather than
 * thrown, so an upgrade carries on past a failing statement or file.
 */
package com.nhn.android.calendar.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.migration.ShareDbVersionUpgrade;
import com.nhn.android.calendar.db.schema.TableHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class ShareDatabaseHelper extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 11;
    private static final String UPGRADE_SCRIPT_PREFIX = "upgrade_db/upgrade_db_share_";
    private static final String UPGRADE_SCRIPT_SUFFIX = ".txt";

    /**
     * Five placeholders: each line of the country resource must carry five comma-separated fields
     * in this column order.
     */
    private static final String INSERT_TIMEZONE_COUNTRY_SQL = "INSERT INTO timezoneCountry"
            + " (countryKo, countryJa, countryEn, countryZhhans, countryZhhant)"
            + " VALUES (?, ?, ?, ?, ?)";
    /**
     * Seven placeholders, so each city line needs seven fields, starting with the countryId.
     */
    private static final String INSERT_TIMEZONE_CITY_SQL = "INSERT INTO timezoneCity"
            + " (countryId, timezone, cityKo, cityJa, cityEn, cityZhhans, cityZhhant)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?)";
    /**
     * Two placeholders: each fix line holds a fixed timezone then an undefined one.
     */
    private static final String INSERT_TIMEZONE_FIX_SQL = "INSERT INTO timezoneFix"
            + " (fixedTimezone, undefineTimezone)"
            + " VALUES (?, ?)";

    private static final String DATABASE_NAME = "CalendarCommon.db";
    private Context context;

    public ShareDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        TableHelper.createTables(db, ContentRepository.DbType.SHARE);
        insertTimezoneData(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs each step's script in order, e.g. going from 8 to 11 loads upgrade_db_share_9.txt,
        // _10.txt and _11.txt; a script that fails to open is logged and the loop moves on.
        for (int version = oldVersion + 1; version <= newVersion; ++version) {
            executeSqlScript(db, UPGRADE_SCRIPT_PREFIX + version + UPGRADE_SCRIPT_SUFFIX);
        }

        ShareDbVersionUpgrade.upgrade(db, oldVersion, newVersion);
    }

    private void insertTimezoneData(SQLiteDatabase db) {
        // Countries load before cities, whose rows carry a countryId column.
        insertTimezoneCountries(db);
        insertTimezoneCities(db);
        insertTimezoneFixes(db);
    }

    private void insertTimezoneCities(SQLiteDatabase db) {
        FileResolver.loadRawResourceIntoDb(context, R.raw.timezone_city_insert_query, db, INSERT_TIMEZONE_CITY_SQL);
    }

    private void insertTimezoneCountries(SQLiteDatabase db) {
        FileResolver.loadRawResourceIntoDb(context, R.raw.timezone_country_insert_query, db, INSERT_TIMEZONE_COUNTRY_SQL);
    }

    private void insertTimezoneFixes(SQLiteDatabase db) {
        FileResolver.loadRawResourceIntoDb(context, R.raw.timezone_fix_insert_query, db, INSERT_TIMEZONE_FIX_SQL);
    }

    private boolean executeSqlScript(SQLiteDatabase db, String fileName) {
        BufferedInputStream bis = null;
        // Splits at a semicolon followed by optional whitespace and a line break, so a semicolon
        // mid-line does not split a statement, and the last statement keeps its semicolon when the
        // file lacks a final newline.
        String DELIMITER = ";(\\s)*[\n\r]";
        try {
            InputStream is = context.getAssets().open(fileName);
            bis = new BufferedInputStream(is);
            String s = readStream(bis);
            if (!TextUtils.isEmpty(s)) {
                String str[] = s.split(DELIMITER);
                for (String temp : str) {
                    // Each statement runs on its own; a failing one is logged and the rest still
                    // run.
                    try {
                        Timber.d(temp);
                        db.execSQL(temp);
                    } catch (Throwable e) {
                        Timber.d(e, "Error occured with " + temp);
                    }
                }
            }
            // True once the file was read, even if some statements failed; false only when opening
            // or reading threw.
            return true;
        } catch (IOException e) {
            Timber.d(e, "Error occured with " + fileName);
        } catch (Exception e) {
            Timber.d(e, "Error occured with " + e);
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException ignored) {
                }
            }
        }
        return false;
    }

    private String readStream(BufferedInputStream bis) throws IOException {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        byte[] buf = new byte[256];
        while (true) {
            int readLen = bis.read(buf);
            if (readLen == -1) {
                break;
            } else {
                bao.write(buf, 0, readLen);
            }
        }
        // Decodes the bytes with the platform default charset, which is UTF-8 on Android.
        return bao.toString();
    }
}
