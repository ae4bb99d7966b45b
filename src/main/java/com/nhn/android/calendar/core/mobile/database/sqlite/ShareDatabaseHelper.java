/*
 * Opens, creates and upgrades the shared calendar database file. On first creation it builds the
 * SHARE tables through TableHelper and fills the timezone country, city and fix tables from raw
 * resources via FileResolver. On upgrade it runs one asset SQL script per version step, from
 * oldVersion+1 through newVersion, then hands the database to the SQLiteVersionUpgrade callback
 * for data migration. Scripts are read whole, split into statements at semicolons that end a line,
 * and executed one by one, with each failure logged and skipped.
 */
package com.nhn.android.calendar.core.mobile.database.sqlite;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.nhn.android.calendar.core.database.FileResolver;
import com.nhn.android.calendar.core.mobile.database.R;
import com.nhn.android.calendar.core.mobile.database.TableHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class ShareDatabaseHelper extends SQLiteOpenHelper {

    private final static String DB_NAME = "CalendarCommon.db";

    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade, which then looks for an asset
     * script upgrade_db_share_<n>.txt for each new version n.
     */
    public final static int DB_VERSION = 13;

    private final static String UPGRADE_PATH_PREFIX = "upgrade_db/upgrade_db_share_";
    private final static String UPGRADE_PATH_SUFFIX = ".txt";

    private final Context context;
    private SQLiteVersionUpgrade upgrade;

    public ShareDatabaseHelper(Context context, SQLiteVersionUpgrade upgrade) {
        super(context, DB_NAME, null, DB_VERSION);

        this.context = context;
        this.upgrade = upgrade;
    }

    /**
     * Loads the three timezone tables from raw resources, each paired with the INSERT statement
     * FileResolver uses for that resource.
     */
    private void insertInitialData(SQLiteDatabase db) {
        insertTimezoneCountry(db);
        insertTimezoneCity(db);
        insertTimezoneFix(db);
    }

    private void insertTimezoneCity(SQLiteDatabase db) {
        FileResolver.fileToDB(context, R.raw.timezone_city_insert_query, db, "INSERT INTO timezoneCity (countryId, timezone, cityKo, cityJa, cityEn, cityZhhans, cityZhhant) VALUES (?, ?, ?, ?, ?, ?, ?)");
    }

    private void insertTimezoneCountry(SQLiteDatabase db) {
        FileResolver.fileToDB(context, R.raw.timezone_country_insert_query, db, "INSERT INTO timezoneCountry (countryKo, countryJa, countryEn, countryZhhans, countryZhhant) VALUES (?, ?, ?, ?, ?)");
    }

    private void insertTimezoneFix(SQLiteDatabase db) {
        FileResolver.fileToDB(context, R.raw.timezone_fix_insert_query, db, "INSERT INTO timezoneFix (fixedTimezone, undefineTimezone) VALUES (?, ?)");
    }

    /**
     * Returns true once the file was read, even if some statements failed, and false only when
     * opening or reading the asset throws; an empty file counts as success.
     */
    private boolean executeSqlFile(SQLiteDatabase database, String fileName) {
        BufferedInputStream inputStream = null;

        try {
            AssetManager assetManager = context.getAssets();
            InputStream stream = assetManager.open(fileName);

            inputStream = new BufferedInputStream(stream);

            String sqlFileContent = readStream(inputStream);

            if(TextUtils.isEmpty(sqlFileContent)) {
                return true;
            }

            // Splits at a semicolon followed by optional whitespace and a line break, e.g. "CREATE
            // TABLE a(x);\nDROP TABLE b;\n" gives "CREATE TABLE a(x)" and "DROP TABLE b"; a
            // semicolon inside a line is kept, and the last statement keeps its semicolon if the
            // file has no final newline.
            String[] sqlQueries = sqlFileContent.split(";(\\s)*[\n\r]");

            for(String sqlQuery : sqlQueries) {
                try {
                    Timber.d(sqlQuery);
                    database.execSQL(sqlQuery);
                } catch (Throwable throwable) {
                    Timber.d(throwable, "Error occured with " + sqlQuery);
                }
            }

            return true;
        } catch (IOException e) {
            Timber.d(e, "Error occured with " + fileName);
        } catch (Exception e) {
            Timber.d(e, "Error occured with " + e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignore) {
            }
        }

        return false;
    }

    /**
     * Collects the whole stream in 256-byte chunks and decodes it with the platform default
     * charset.
     */
    private String readStream(BufferedInputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bytes = new byte[256];
        int readSize;

        while((readSize = inputStream.read(bytes)) != -1) {
            byteArrayOutputStream.write(bytes, 0, readSize);
        }

        return byteArrayOutputStream.toString();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        TableHelper.createTables(db, AppDatabase.DbType.SHARE);

        insertInitialData(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Example: upgrading from 11 to 13 runs upgrade_db_share_12.txt then
        // upgrade_db_share_13.txt; a missing or unreadable file is logged and the loop continues.
        for(int i = oldVersion + 1; i <= newVersion; i++) {
            String fileName = UPGRADE_PATH_PREFIX + i + UPGRADE_PATH_SUFFIX;

            executeSqlFile(database, fileName);
        }

        // Runs once after all scripts in the range, with oldVersion so the callback can choose
        // which data migrations apply.
        upgrade.onUpgradeData(this.context, database, oldVersion);
    }
}
