package com.nhn.android.calendar.core.domain

/**
 * Runs a block in one user-database transaction; a failure rolls it back and comes back as
 * [Result.failure].
 */
interface UserDataTransactionManager {
    fun <T> executeInTransaction(block: () -> T): Result<T>
}
