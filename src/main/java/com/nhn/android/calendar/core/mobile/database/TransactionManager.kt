/*
 * Thin wrapper over SQLiteDatabase transactions: call begin, call setSuccessful only if the work
 * succeeded, then call end, usually in a finally block. Calling end without setSuccessful rolls
 * the transaction back.
 */
package com.nhn.android.calendar.core.mobile.database

import android.database.sqlite.SQLiteDatabase
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase

class TransactionManager(
    private val database: SQLiteDatabase,
) {

    constructor(repository: AppDatabase) : this(
        repository.database
            ?: throw NullPointerException("DB를 열 수 없습니다. AppDatabase.getDatabase()가 null입니다.")
    )

    fun begin() {
        database.beginTransaction()
    }

    fun setSuccessful() {
        database.setTransactionSuccessful()
    }

    fun end() {
        database.endTransaction()
    }
}
