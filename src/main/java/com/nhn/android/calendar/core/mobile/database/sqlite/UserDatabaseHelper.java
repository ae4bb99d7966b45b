/*
 * Opens, creates and upgrades the per-user calendar database, whose file name DatabaseUtils
 * derives from the user id. Creation builds the USER tables through TableHelper; upgrades run one
 * asset script per version step and then pass the database to the SQLiteVersionUpgrade callback.
 * Script statements that start with DATASET go to that callback's runUpgradeScript instead of
 * execSQL. closeIfUserChanged lets the owner close the connection when a given id no longer
 * matches the one the file was opened for.
 */
package com.nhn.android.calendar.core.mobile.database.sqlite;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.core.mobile.database.DatabaseUtils;
import com.nhn.android.calendar.core.mobile.database.TableHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class UserDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Each increase needs an upgrade_db/upgrade_db_<n>.txt asset for the new version n, or that
     * step runs no SQL.
     */
    public final static int DB_VERSION = 33;

    private final static String UPGRADE_PATH_PREFIX = "upgrade_db/upgrade_db_";
    private final static String UPGRADE_PATH_SUFFIX = ".txt";

    @Nullable
    String userId;
    private final Context context;
    private SQLiteVersionUpgrade upgrade;

    public UserDatabaseHelper(Context context, @Nullable String userId, SQLiteVersionUpgrade upgrade) {
        super(context, DatabaseUtils.makeDbName(userId), null, DB_VERSION);

        this.userId = userId;
        this.context = context;
        this.upgrade = upgrade;
    }

    /**
     * Same read, split and execute flow and return rules as the share helper, except DATASET
     * statements go to the upgrade callback.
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

            String[] sqlQueries = sqlFileContent.split(";(\\s)*[\n\r]");

            for(String sqlQuery : sqlQueries) {
                try {
                    // The statement is passed whole as scriptKey, so code-driven steps run in file
                    // order among the plain SQL statements.
                    if(sqlQuery.startsWith("DATASET")) {
                        upgrade.runUpgradeScript(database, sqlQuery);
                    } else {
                        database.execSQL(sqlQuery);
                    }
                } catch (Throwable throwable) {
                    // Only the statement text is logged, not the throwable, and the loop carries
                    // on with the next statement.
                    Timber.d("Error occured with " + sqlQuery);
                }
            }

            return true;
        } catch (IOException e) {
            Timber.d(e, "Error occured with " + fileName);
        } catch (Exception e) {
            Timber.d(e, "Error occured with ");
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

    private String readStream(BufferedInputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bytes = new byte[256];
        int readSize;

        while((readSize = inputStream.read(bytes)) != -1) {
            byteArrayOutputStream.write(bytes, 0, readSize);
        }

        return byteArrayOutputStream.toString();
    }

    /**
     * Synchronized so the comparison and close cannot interleave with another call of this method;
     * e.g. stored "a" against "b" closes and returns true, "a" against "a" returns false, and a
     * stored null always returns true.
     */
    public synchronized boolean closeIfUserChanged(@Nullable String userId) {
        boolean userChanged = false;

        if (this.userId == null || !this.userId.equals(userId)) {
            userChanged = true;
        }

        if (userChanged) {
            close();
        }

        return userChanged;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        TableHelper.createTables(db, AppDatabase.DbType.USER);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Example: from 31 to 33 this reads upgrade_db_32.txt then upgrade_db_33.txt before the
        // data callback runs once.
        for(int i = oldVersion + 1; i <= newVersion; i++) {
            String fileName = UPGRADE_PATH_PREFIX + i + UPGRADE_PATH_SUFFIX;

            executeSqlFile(database, fileName);
        }

        upgrade.onUpgradeData(this.context, database, oldVersion);
    }
}
