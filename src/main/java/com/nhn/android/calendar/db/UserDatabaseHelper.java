/*
 * Opens the per-account user database and moves its schema forward. A new file gets its tables
 * from TableHelper in onCreate. An older file is brought up to date in onUpgrade, which runs one
 * asset SQL script per version step and then DbVersionUpgrade. Script statements that begin with
 * DATASET become one statement per stored setting. The login id is read when the helper is built,
 * and isAccountChanged compares it with the stored account id.
 */
package com.nhn.android.calendar.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.nhn.android.calendar.common.auth.AccountPreference;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.schema.TableHelper;
import com.nhn.android.calendar.db.upgrade.DbVersionUpgrade;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import timber.log.Timber;

public class UserDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on existing files. onUpgrade then
     * looks for an asset script for each new version number.
     */
    public static final int DB_VERSION = 15;

    private static final String UPGRADE_PATH_PREFIX = "upgrade_db/upgrade_db_";
    private static final String UPGRADE_PATH_SUFFIX = ".txt";

    private AccountPreference accountPreference;
    /**
     * Read once, when the instance is created, so a later login switch shows up only through
     * isAccountChanged.
     */
    String loginId = AuthHelper.getAccount().getLoginId();

    private Context context;

    public UserDatabaseHelper(Context context) {
        super(context, DatabaseUtils.getCurrentDbFileName(), null, DB_VERSION);
        this.context = context;
        accountPreference = new AccountPreference(context);
    }

    /**
     * The template is formatted once per setting, with the key as the first %s and the value as
     * the second. For example, key a and value b turn ('%s','%s') into ('a','b'). An empty
     * settings map runs nothing.
     */
    private void executeDataSetSql(SQLiteDatabase db, String sqlOrg) {
        Map<String, String> map = Settings.getAllSettings();
        for (String key : map.keySet()) {
            String sql = String.format(sqlOrg, key, map.get(key));
            db.execSQL(sql);
        }
    }

    private boolean runUpgradeScript(SQLiteDatabase db, String path) {
        BufferedInputStream in = null;
        try {
            InputStream is = context.getAssets().open(path);
            in = new BufferedInputStream(is);
            String data = readStreamToString(in);

            if (TextUtils.isEmpty(data)) {
                return true;
            }

            // A statement ends at a semicolon followed by optional whitespace and a line break, so
            // "A;\nB;\n" gives A and B. A semicolon inside a line does not split.
            String sqlList[] = data.split(";(\\s)*[\n\r]");
            for (String sql : sqlList) {
                try {
                    if (sql.startsWith("DATASET")) {
                        handleDataSetCommand(db, sql);
                    } else {
                        db.execSQL(sql);
                    }
                } catch (Throwable e) {
                    Timber.d("Error occured with " + sql);
                }
            }
        } catch (IOException e) {
            Timber.d(e, "Error occured with " + path);
            // false comes back only when opening or reading the script fails; onUpgrade ignores
            // the result and goes on to the next version.
            return false;
        } catch (Exception e) {
            Timber.d(e, "Error occured with ");
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return true;
    }

    private void handleDataSetCommand(SQLiteDatabase db, String sql) {
        // Expects DATASET:Settings:getUpdateDataSet:<sql>. The pieces after DATASET fill the
        // table, the field and the SQL in turn, and each further piece replaces the SQL, so the
        // template must not contain a colon.
        String arr[] = sql.split(":");
        String table = null;
        String fieldName = null;
        String executionSql = null;
        for (String str : arr) {
            try {
                if (str.equals("DATASET")) {
                    continue;
                }
                if (TextUtils.isEmpty(table)) {
                    table = str;
                } else if (TextUtils.isEmpty(fieldName)) {
                    fieldName = str;
                } else {
                    executionSql = str;
                }
            } catch (Throwable e) {
                Timber.d("Error occured with " + sql);
            }
        }
        if (!TextUtils.isEmpty(table) && !TextUtils.isEmpty(fieldName) && !TextUtils.isEmpty(executionSql) && table.equals("Settings") && fieldName.equals("getUpdateDataSet")) {
            executeDataSetSql(db, executionSql);
        }
    }

    private String readStreamToString(BufferedInputStream in) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int read;
        byte[] buff = new byte[256];
        while ((read = in.read(buff)) != -1) {
            baos.write(buff, 0, read);
        }
        // The bytes are decoded with the platform default charset.
        return baos.toString();
    }

    synchronized boolean isAccountChanged() {
        // A null captured login id always counts as changed. On a change, the helper closes its
        // open database.
        boolean changed = !(null != loginId && loginId.equals(accountPreference.getUserId()));
        if (changed) {
            close();
        }
        return changed;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        TableHelper.createTables(db, ContentRepository.DbType.USER);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Steps one version at a time. For example, going from 13 to 15 runs upgrade_db_14.txt and
        // then upgrade_db_15.txt, and only after that the code-based upgrade for the same range.
        for (int i = oldVersion + 1; i <= newVersion; i++) {
            String fileName = UPGRADE_PATH_PREFIX + i + UPGRADE_PATH_SUFFIX;
            runUpgradeScript(db, fileName);
        }

        DbVersionUpgrade.upgrade(db, oldVersion, newVersion);
    }

}
