/*
 * Holds one external account's stored fields and turns them into ContentValues for its table.
 * Timestamps are written as UTC ISO strings. toContentValues refuses to produce values when the
 * account type, the authentication type or any of the three timestamps is missing. The name and
 * both tokens go through AppModuleConnectors.Default.normalizeString, and they are also written to
 * the encrypted columns when that connector reports it is enabled.
 */
package com.nhn.android.calendar.core.mobile.database.external

import android.content.ContentValues
import com.nhn.android.calendar.core.common.AppModuleConnectors
import com.nhn.android.calendar.core.datetime.extension.toUtc
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.model.external.ExternalAccountType
import com.nhn.android.calendar.core.mobile.model.external.ExternalAuthenticationType
import com.nhn.android.calendar.legacy.model.db.DataModel
import java.time.ZonedDateTime
import kotlin.jvm.JvmField

class ExternalAccount : DataModel, Cloneable {
    @JvmField
    var accountId: Long = 0
    @JvmField
    var accountType: ExternalAccountType? = null
    @JvmField
    var authenticationType: ExternalAuthenticationType? = null
    @JvmField
    var accessToken: String? = null
    @JvmField
    var refreshToken: String? = null
    @JvmField
    var expireDateTime: ZonedDateTime? = null
    @JvmField
    var accountHost: String? = null
    @JvmField
    var createDateTime: ZonedDateTime? = null
    @JvmField
    var lastSyncDateTime: ZonedDateTime? = null
    @JvmField
    var extraInfo1: String? = null
    @JvmField
    var extraInfo2: String? = null
    /**
     * Starts as an empty string rather than null, unlike the other text fields.
     */
    @JvmField
    var accountName: String? = ""

    /**
     * Object.clone gives a shallow copy, so the copy shares the same String and ZonedDateTime
     * instances; because the class implements Cloneable, the catch branch is not expected to run
     * and is rethrown as an AssertionError.
     */
    public override fun clone(): ExternalAccount {
        return try {
    super.clone() as ExternalAccount
} catch (e: CloneNotSupportedException) {
    throw AssertionError(e)
}
    }

    /**
     * accountId is not put into the values; it appears only in the exception messages, to identify
     * the account whose required field was null.
     */
    override fun toContentValues(): ContentValues {
        val contentValues = ContentValues()

        contentValues.put(
            ExternalAccountSchema.Column.ACCOUNT_NAME.columnName,
            AppModuleConnectors.Default.normalizeString(accountName)
        )

        // The throw runs only when the field is null, because also returns its non-null receiver;
        // values put earlier are lost with the ContentValues when this throws.
        accountType?.also { contentValues.put(ExternalAccountSchema.Column.ACCOUNT_TYPE.columnName, it.code) }
            ?: throw NullPointerException("외부 계정 종류가 없습니다. accountId=$accountId")

        authenticationType?.also {
            contentValues.put(ExternalAccountSchema.Column.AUTHENTICATIOIN_TYPE.columnName, it.code)
        } ?: throw NullPointerException("외부 계정 인증 상태가 없습니다. accountId=$accountId")

        contentValues.put(
            ExternalAccountSchema.Column.ACCESS_TOKEN.columnName,
            AppModuleConnectors.Default.normalizeString(accessToken)
        )
        contentValues.put(
            ExternalAccountSchema.Column.REFRESH_TOKEN.columnName,
            AppModuleConnectors.Default.normalizeString(refreshToken)
        )

        // Converting to UTC first stores every timestamp as the same instant in one offset, e.g.
        // 09:00 at +09:00 becomes 00:00 UTC.
        expireDateTime?.also {
            contentValues.put(
                ExternalAccountSchema.Column.EXPIRE_DATETIME.columnName,
                it.toUtc().format(DateTimeFormatters.isoDateTime)
            )
        } ?: throw NullPointerException("외부 계정 토큰 만료 시각이 없습니다. accountId=$accountId")

        // accountHost is optional and may be stored as null.
        contentValues.put(ExternalAccountSchema.Column.ACCOUNT_HOST.columnName, accountHost)

        createDateTime?.also {
            contentValues.put(
                ExternalAccountSchema.Column.CREATE_DATETIME.columnName,
                it.toUtc().format(DateTimeFormatters.isoDateTime)
            )
        } ?: throw NullPointerException("외부 계정 생성 시각이 없습니다. accountId=$accountId")

        lastSyncDateTime?.also {
            contentValues.put(
                ExternalAccountSchema.Column.LAST_SYNC_DATETIME.columnName,
                it.toUtc().format(DateTimeFormatters.isoDateTime)
            )
        } ?: throw NullPointerException("외부 계정 마지막 동기화 시각이 없습니다. accountId=$accountId")

        // The encrypted columns are filled only when the connector is enabled; otherwise they are
        // left out of the values entirely.
        if (AppModuleConnectors.Default.isEnabled()) {
            contentValues.put(
                ExternalAccountSchema.Column.ENCRYPTED_ACCOUNT_NAME.columnName,
                AppModuleConnectors.Default.normalizeString(accountName)
            )
            contentValues.put(
                ExternalAccountSchema.Column.ENCRYPTED_ACCESS_TOKEN.columnName,
                AppModuleConnectors.Default.normalizeString(accessToken)
            )
            contentValues.put(
                ExternalAccountSchema.Column.ENCRYPTED_REFRESH_TOKEN.columnName,
                AppModuleConnectors.Default.normalizeString(refreshToken)
            )
        }

        return contentValues
    }
}
