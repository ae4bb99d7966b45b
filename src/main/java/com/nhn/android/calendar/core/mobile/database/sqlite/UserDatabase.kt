/*
 * Single process-wide holder of the logged-in user's writable database. Each getDatabase call,
 * under a lock, reads the current user id through a Hilt entry point to the login repository. It
 * builds a new UserDatabaseHelper when none exists or the current helper's closeIfUserChanged
 * check for that id comes back true. userId is a getter, so every access queries the repository
 * again.
 */
package com.nhn.android.calendar.core.mobile.database.sqlite

import android.annotation.SuppressLint
import android.content.Context
import android.database.sqlite.SQLiteDatabase

import androidx.annotation.VisibleForTesting

import com.nhn.android.calendar.core.common.support.extension.isTrue

import dagger.hilt.EntryPoints

class UserDatabase private constructor(
    context: Context,
    val versionUpgrade: SQLiteVersionUpgrade,
) : BaseDatabase(context) {

    private val userId: String
        get() {
            val userContentRepositoryEntryPoint: UserContentRepositoryEntryPoint = EntryPoints.get(
                context.applicationContext, UserContentRepositoryEntryPoint::class.java,
            )
            return userContentRepositoryEntryPoint.loginRepository.getUserId()
        }

    private var databaseHelper: UserDatabaseHelper? = null

    private val lock = Any()

    /**
     * Evaluates to false when there is no helper; getDatabase tests for null first anyway.
     */
    private fun shouldRecreateHelper(): Boolean {
        return databaseHelper?.closeIfUserChanged(userId).isTrue
    }

    override fun getDatabase(): SQLiteDatabase? {
        // Holding the lock keeps two threads from building separate helpers at once and stops one
        // thread from reading a helper while another replaces it.
        return synchronized(lock) {
            // 사용자가 변경되었다면, UserDatabaseHelper를 갱신한다.
            if (databaseHelper == null || shouldRecreateHelper()) {
                // The user id is read again here, so it may differ from the value just passed to
                // closeIfUserChanged if the login changes in between.
                databaseHelper = UserDatabaseHelper(context, userId, versionUpgrade)
            }

            databaseHelper?.writableDatabase
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: UserDatabase? = null

        @VisibleForTesting
        fun clearInstanceForTest() { instance = null }

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, sqLiteVersionUpgrade: SQLiteVersionUpgrade): UserDatabase {
            var result = instance
            if (result == null) {
                result = UserDatabase(context, sqLiteVersionUpgrade)
                instance = result
            }
            return result
        }
    }
}
