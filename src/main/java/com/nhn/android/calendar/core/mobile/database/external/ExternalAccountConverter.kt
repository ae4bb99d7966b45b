/*
 * Rebuilds an ExternalAccount from a cursor row, taking the account name and both tokens from the
 * encrypted columns when it can and from the plain columns otherwise. The id, types, host and
 * timestamp columns are read directly. If the connector is enabled, decryptTokens is tried next,
 * and any exception it throws is swallowed. If the name or either token is still null after that,
 * applyPlainFallback either copies the plain columns or marks the account with DECRYPT_FAIL and a
 * placeholder name.
 */
package com.nhn.android.calendar.core.mobile.database.external

import android.database.Cursor
import com.nhn.android.calendar.core.common.AppModuleConnectors
import com.nhn.android.calendar.core.datetime.support.ZonedDateTimeSupport
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.getIntByColumn
import com.nhn.android.calendar.core.mobile.database.getLongByColumn
import com.nhn.android.calendar.core.mobile.database.getStringByColumn
import com.nhn.android.calendar.core.mobile.model.external.ExternalAccountType
import com.nhn.android.calendar.core.mobile.model.external.ExternalAuthenticationType
import java.time.ZonedDateTime

class ExternalAccountConverter : Converter<ExternalAccount> {
    override fun convert(cursor: Cursor): ExternalAccount {
        val externalAccount = ExternalAccount().apply {
            accountId = cursor.getLongByColumn(ExternalAccountSchema.Column.ACCOUNT_ID)
            accountType = ExternalAccountType.get(cursor.getIntByColumn(ExternalAccountSchema.Column.ACCOUNT_TYPE))
            authenticationType =
                ExternalAuthenticationType.get(cursor.getIntByColumn(ExternalAccountSchema.Column.AUTHENTICATIOIN_TYPE))
            expireDateTime = cursor.getStringByColumn(ExternalAccountSchema.Column.EXPIRE_DATETIME).parseDateTime()
            accountHost = cursor.getStringByColumn(ExternalAccountSchema.Column.ACCOUNT_HOST)
            createDateTime = cursor.getStringByColumn(ExternalAccountSchema.Column.CREATE_DATETIME).parseDateTime()
            lastSyncDateTime = cursor.getStringByColumn(ExternalAccountSchema.Column.LAST_SYNC_DATETIME).parseDateTime()
        }

        // A failure partway through leaves the fields already decrypted in place, e.g. a set
        // accountName with a null accessToken, which the null check below then sends to the
        // fallback.
        if (AppModuleConnectors.Default.isEnabled()) {
            runCatching {
                decryptTokens(externalAccount, cursor)
            }
        }

        // When the connector is disabled, accountName keeps its default empty string but both
        // tokens are still null, so this check still routes the account to the fallback.
        if (
            externalAccount.accountName == null ||
            externalAccount.accessToken == null ||
            externalAccount.refreshToken == null
        ) {
            applyPlainFallback(externalAccount, cursor)
        }
        return externalAccount
    }

    // Reads the non-encrypted columns if they can be decoded, otherwise marks the account as failed.
    private fun applyPlainFallback(
        account: ExternalAccount,
        cursor: Cursor,
    ) {
        // On success, the plain columns are copied as read, not the decryptText results; on
        // failure, only the name and authentication type change, so the tokens may stay null or
        // partly decrypted.
        runCatching {
            encryptTokens(cursor)
        }.onSuccess {
            account.apply {
                accountName = cursor.getStringByColumn(ExternalAccountSchema.Column.ACCOUNT_NAME)
                accessToken = cursor.getStringByColumn(ExternalAccountSchema.Column.ACCESS_TOKEN)
                refreshToken = cursor.getStringByColumn(ExternalAccountSchema.Column.REFRESH_TOKEN)
            }
        }.onFailure {
            account.apply {
                accountName = "계정 정보를 확인할 수 없음"
                authenticationType = ExternalAuthenticationType.DECRYPT_FAIL
            }
        }
    }

    private fun decryptTokens(
        externalAccount: ExternalAccount,
        cursor: Cursor,
    ) {
        // The three columns are decrypted in order, so an exception on one leaves the later ones
        // unset.
        externalAccount.apply {
            accountName =
                AppModuleConnectors.Default.decryptText(
                    cursor.getStringByColumn(
                        ExternalAccountSchema.Column.ENCRYPTED_ACCOUNT_NAME,
                    ),
                )
            accessToken =
                AppModuleConnectors.Default.decryptText(
                    cursor.getStringByColumn(
                        ExternalAccountSchema.Column.ENCRYPTED_ACCESS_TOKEN,
                    ),
                )
            refreshToken =
                AppModuleConnectors.Default.decryptText(
                    cursor.getStringByColumn(
                        ExternalAccountSchema.Column.ENCRYPTED_REFRESH_TOKEN,
                    ),
                )
        }
    }

    // Only checks that the non-encrypted columns can be passed through decryptText; results are discarded.
    private fun encryptTokens(cursor: Cursor) {
        AppModuleConnectors.Default.decryptText(
            cursor.getStringByColumn(ExternalAccountSchema.Column.ACCOUNT_NAME),
        )
        AppModuleConnectors.Default.decryptText(
            cursor.getStringByColumn(ExternalAccountSchema.Column.ACCESS_TOKEN),
        )
        AppModuleConnectors.Default.decryptText(
            cursor.getStringByColumn(ExternalAccountSchema.Column.REFRESH_TOKEN),
        )
    }

    /**
     * Parses a stored timestamp string with ZonedDateTimeSupport.parse; the receiver must be
     * non-null.
     */
    private fun String.parseDateTime(): ZonedDateTime {
        return ZonedDateTimeSupport.parse(this)
    }
}
