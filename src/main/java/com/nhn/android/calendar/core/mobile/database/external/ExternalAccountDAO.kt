/*
 * Reads and writes externalAccount table rows through the BaseDAO helpers, using
 * ExternalAccountConverter to turn rows into ExternalAccount objects. Lookups, updates and deletes
 * for a single account match on ACCOUNT_ID through conditionForAccountId. The change-log queries
 * and the write-id query take their SQL from string resources.
 */
package com.nhn.android.calendar.core.mobile.database.external

import com.nhn.android.calendar.core.datetime.support.ZonedDateTimeSupport
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.IntegerConverter
import com.nhn.android.calendar.core.mobile.database.R
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.model.external.ExternalAccountType
import com.nhn.android.calendar.core.security.CanNotDecryptValue
import timber.log.Timber

class ExternalAccountDAO(repository: AppDatabase) : BaseDAO(repository) {
    /**
     * createDateTime is always reset to now, while an existing lastSyncDateTime is kept, so both
     * timestamps are non-null before insert; the caller still has to set expireDateTime,
     * accountType and authenticationType.
     */
    fun insertAccount(externalAccount: ExternalAccount): Long {
        externalAccount.apply {
            createDateTime = ZonedDateTimeSupport.now()
            lastSyncDateTime = lastSyncDateTime ?: ZonedDateTimeSupport.now()
        }
        return insert(externalAccount)
    }

    @Throws(CanNotDecryptValue::class)
    fun findAccount(accountId: Long): ExternalAccount? {
        return queryForObject(ExternalAccountConverter(), null, conditionForAccountId(accountId))
    }

    @Throws(CanNotDecryptValue::class)
    fun findAllAccounts(): ArrayList<ExternalAccount> {
        return queryForList(ExternalAccountConverter(), null, ConditionVariables.emptyCondition())
    }

    @Throws(CanNotDecryptValue::class)
    fun findAccountsByCalendarChangeLog(): ArrayList<ExternalAccount> {
        return queryForListByStringResId(
            ExternalAccountConverter(),
            R.string.select_external_account_by_calendar_change_log,
            ConditionVariables.emptyCondition(),
        )
    }

    @Throws(CanNotDecryptValue::class)
    fun findAccountsByEventChangeLog(): ArrayList<ExternalAccount> {
        return queryForListByStringResId(
            ExternalAccountConverter(),
            R.string.select_external_account_by_event_change_log,
            ConditionVariables.emptyCondition(),
        )
    }

    /**
     * The IntegerConverter results are copied into a new ArrayList of Int.
     */
    fun findAccountIdsForWrite(): ArrayList<Int> {
        return ArrayList(
            queryForListByStringResId(
                IntegerConverter(),
                R.string.select_external_account_id_for_write,
                ConditionVariables.emptyCondition(),
            )
        )
    }

    /**
     * Matches on the account's own accountId and returns the result of updateRows.
     */
    fun updateAccount(account: ExternalAccount): Int {
        return updateRows(account, conditionForAccountId(account.accountId))
    }

    fun deleteAccount(accountId: Long): Int {
        return deleteRows(conditionForAccountId(accountId))
    }

    /**
     * Looks for a row with either the GOOGLE or the GOOGLE_SIGN_IN type code; moveToFirst is true
     * only when the query returned at least one row, and use closes the cursor either way.
     */
    fun hasGoogleAccount(): Boolean {
        val projection = arrayOf(ExternalAccountSchema.Column.ACCOUNT_ID.columnName)
        val selection = "${ExternalAccountSchema.Column.ACCOUNT_TYPE.columnName}= ? OR ${ExternalAccountSchema.Column.ACCOUNT_TYPE.columnName}= ?"
        val args = arrayOf(ExternalAccountType.GOOGLE.code.toString(), ExternalAccountType.GOOGLE_SIGN_IN.code.toString())

        return try {
            query(projection, selection, args, null).use {
                it.moveToFirst()
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to have a external account")
            false
        }
    }

    override fun getTableName(): String {
        return "externalAccount"
    }

    /**
     * Filters on equality with the id written as a string, e.g. 42 becomes "42".
     */
    private fun conditionForAccountId(accountId: Long): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(ExternalAccountSchema.Column.ACCOUNT_ID, accountId.toString()).build()
    }
}
