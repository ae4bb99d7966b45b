/*
 * Converts external accounts between the resource model and the database entity. toExternalAccount
 * copies every field and stores the id token and uuid in extraInfo1 and extraInfo2.
 * toExternalAccountResource reverses that mapping, reading the token and uuid back from those
 * slots. In the reverse direction, nullable text fields fall back to empty strings, while a
 * missing account type, authentication type, expire time, create time or last sync time throws
 * NullPointerException.
 */
package com.nhn.android.calendar.legacy.database.mapper

import com.nhn.android.calendar.core.mobile.database.external.ExternalAccount
import com.nhn.android.calendar.core.mobile.model.external.ExternalAccountResource

/**
 * Every field is copied as is. The id token and uuid have no fields of their
 * own and go into extraInfo1 and extraInfo2.
 */
fun ExternalAccountResource.toExternalAccount(): ExternalAccount {
    return ExternalAccount().also {
        it.accountId = this.accountId
        it.accountName = this.accountName
        it.accountType = this.accountType
        it.authenticationType = this.authenticationType
        it.accessToken = this.accessToken
        it.refreshToken = this.refreshToken
        it.expireDateTime = this.expireDatetime
        it.accountHost = this.accountHost
        it.createDateTime = this.createDatetime
        it.lastSyncDateTime = this.lastSyncDatetime
        it.extraInfo1 = this.idToken
        it.extraInfo2 = this.uuid
    }
}

/**
 * A half-filled entity fails here rather than producing a resource with missing required values;
 * the exception message includes the account id.
 */
fun ExternalAccount.toExternalAccountResource(): ExternalAccountResource {
    // Captured first so every error message below can report which account was incomplete.
    val localAccountId = this.accountId
    val localAccountName = this.accountName.orEmpty()
    val localAccountType = this.accountType
        ?: throw NullPointerException("외부 계정 종류가 없습니다. accountId=$localAccountId")
    val localAuthenticationType = this.authenticationType
        ?: throw NullPointerException("외부 계정 인증 상태가 없습니다. accountId=$localAccountId")
    val localAccessToken = this.accessToken.orEmpty()
    val localRefreshToken = this.refreshToken.orEmpty()
    val localExpireDatetime = this.expireDateTime
        ?: throw NullPointerException("외부 계정 토큰 만료 시각이 없습니다. accountId=$localAccountId")
    val localAccountHost = this.accountHost.orEmpty()
    val localCreateDatetime = this.createDateTime
        ?: throw NullPointerException("외부 계정 생성 시각이 없습니다. accountId=$localAccountId")
    val localLastSyncDatetime = this.lastSyncDateTime
        ?: throw NullPointerException("외부 계정 마지막 동기화 시각이 없습니다. accountId=$localAccountId")
    // These slots hold the id token and uuid written by toExternalAccount; an empty slot becomes
    // an empty string.
    val localIdToken = this.extraInfo1.orEmpty()
    val localUuid = this.extraInfo2.orEmpty()

    return ExternalAccountResource(
        accountId = localAccountId,
        accountName = localAccountName,
        accountType = localAccountType,
        authenticationType = localAuthenticationType,
        accessToken = localAccessToken,
        refreshToken = localRefreshToken,
        expireDatetime = localExpireDatetime,
        accountHost = localAccountHost,
        createDatetime = localCreateDatetime,
        lastSyncDatetime = localLastSyncDatetime,
        idToken = localIdToken,
        uuid = localUuid
    )
}
