/*
 * Singleton repository for the per-user database. getDatabase, guarded by a lock, makes a new
 * helper on first use or whenever the helper reports an account change, then returns its writable
 * database, so later calls can reach a different database.
 */
package com.nhn.android.calendar.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class UserContentRepository extends BaseContentRepository {

    private static UserContentRepository instance;
    private UserDatabaseHelper userDatabaseHelper;
    private Object lock = new Object();

    private UserContentRepository(Context context) {
        super(context);
    }

    public static synchronized UserContentRepository getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context rather than the caller's, so the singleton never holds
            // an activity.
            Context appContext = context.getApplicationContext();
            instance = new UserContentRepository(appContext);
        }
        return instance;
    }

    public SQLiteDatabase getDatabase() {
        synchronized (lock) {
            if (userDatabaseHelper == null || userDatabaseHelper.isAccountChanged()) {
                userDatabaseHelper = new UserDatabaseHelper(context);
            }
            return userDatabaseHelper.getWritableDatabase();
        }
    }
}
