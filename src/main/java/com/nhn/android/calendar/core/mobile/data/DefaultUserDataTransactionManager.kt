/*
 * Runs a caller's block inside a transaction on the user database and reports the outcome as a
 * Result instead of throwing. The transaction is marked successful only when the block returns
 * normally; otherwise it is ended unmarked, so its changes roll back.
 */
package com.nhn.android.calendar.core.mobile.data

import android.content.Context
import com.nhn.android.calendar.core.domain.UserDataTransactionManager
import com.nhn.android.calendar.core.mobile.database.UserDbVersionUpgrade
import com.nhn.android.calendar.core.mobile.database.sqlite.UserDatabase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultUserDataTransactionManager @Inject constructor(
    @ApplicationContext private val context: Context,
) : UserDataTransactionManager {
    override fun <T> executeInTransaction(block: () -> T): Result<T> {
        // A missing database returns a failure before any transaction begins.
        val userDatabase = UserDatabase
            .getInstance(context, UserDbVersionUpgrade)
            .database
            ?: return Result.failure(IllegalStateException("User database is null"))

        userDatabase.beginTransaction()
        return try {
            val result = block()
            userDatabase.setTransactionSuccessful()
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        } finally {
            // Runs on success and on caught exceptions alike, so the transaction is always closed;
            // a thrown Error still propagates afterward.
            userDatabase.endTransaction()
        }
    }
}
