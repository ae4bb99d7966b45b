/*
 * Manages external calendar accounts through the external-account DAO and wraps them as
 * SyncAccount objects for sync. Every list property runs a fresh DAO query on each read and copies
 * the result into a new ArrayList, so callers can change the list without touching the DAO's data.
 * Deleting an account first removes its local calendars through CalendarBO and then deletes the
 * account row.
 */
package com.nhn.android.calendar.legacy.database.bo

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccount
import com.nhn.android.calendar.core.mobile.model.external.ExternalAuthenticationType
import com.nhn.android.calendar.legacy.database.mapper.toExternalAccount
import com.nhn.android.calendar.legacy.database.mapper.toExternalAccountResource
import com.nhn.android.calendar.legacy.model.sync.SyncAccount

class ExternalAccountBO {
    private val externalAccountDAO = DatabaseFactory.externalAccountDAO()
    private val calendarBO = CalendarBO()

    fun insertAccount(externalAccount: ExternalAccount): Long {
        return externalAccountDAO.insertAccount(externalAccount)
    }

    fun deleteAccount(accountId: Long): Int {
        // Each calendar of the account is deleted locally before the account row goes; the count
        // returned covers only the DAO's account delete.
        calendarBO.getCalendarsByAccount(accountId).forEach { calendar ->
            calendarBO.deleteLocalCalendar(calendar.calendarId)
        }

        return externalAccountDAO.deleteAccount(accountId)
    }

    fun findAccount(accountId: Long): ExternalAccount? {
        return externalAccountDAO.findAccount(accountId)
    }

    /**
     * Each read runs the query again and builds a new list, so hasAuthFailure and
     * hasDecryptFailure below each cost one full query.
     */
    val allAccounts: ArrayList<ExternalAccount>
        get() = ArrayList<ExternalAccount>().apply {
            addAll(externalAccountDAO.findAllAccounts())
        }

    val syncAccounts: ArrayList<SyncAccount>
        get() = toSyncAccounts(allAccounts)

    /**
     * Accounts found by the DAO's calendar change-log lookup, wrapped as SyncAccounts;
     * decryptableSyncAccounts does the same with the event change-log lookup.
     */
    val uploadableSyncAccounts: ArrayList<SyncAccount>
        get() = toSyncAccounts(ArrayList<ExternalAccount>().apply {
            addAll(externalAccountDAO.findAccountsByCalendarChangeLog())
        })

    val decryptableSyncAccounts: ArrayList<SyncAccount>
        get() = toSyncAccounts(ArrayList<ExternalAccount>().apply {
            addAll(externalAccountDAO.findAccountsByEventChangeLog())
        })

    /**
     * Keeps input order and size, one SyncAccount per account built from its external account
     * resource; an empty list gives an empty result.
     */
    fun toSyncAccounts(accounts: List<ExternalAccount>): ArrayList<SyncAccount> {
        return ArrayList<SyncAccount>().apply {
            accounts.forEach {
                add(SyncAccount(it.toExternalAccountResource()))
            }
        }
    }

    fun resolveAuthenticationType(syncAccount: SyncAccount, isPto: Boolean): ExternalAuthenticationType {
        val account = syncAccount.account.toExternalAccount()
        account.authenticationType = ExternalAuthenticationType.OAUTH

        // The OAUTH type is written to the database only when isPto is false; otherwise it stays
        // on the converted account and is only returned.
        if (!isPto) {
            updateAccount(account)
        }

        return account.authenticationType
            ?: throw NullPointerException("외부 계정 인증 상태가 없습니다. accountId=${account.accountId}")
    }

    val hasAuthFailure: Boolean
        get() = allAccounts.any { it.authenticationType == ExternalAuthenticationType.AUTH_FAIL }

    val hasDecryptFailure: Boolean
        get() = allAccounts.any { it.authenticationType == ExternalAuthenticationType.DECRYPT_FAIL }

    fun updateAccount(externalAccount: ExternalAccount): Int {
        return externalAccountDAO.updateAccount(externalAccount)
    }
}
