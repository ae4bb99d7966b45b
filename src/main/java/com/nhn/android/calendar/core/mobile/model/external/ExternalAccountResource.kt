/*
 * Immutable snapshot of one linked external account: its type and authentication method, its
 * tokens with their expiry, its host, and its creation and last-sync times.
 */
package com.nhn.android.calendar.core.mobile.model.external

import java.time.ZonedDateTime

data class ExternalAccountResource(
    val accountId: Long,
    val accountName: String,
    val accountType: ExternalAccountType,
    val authenticationType: ExternalAuthenticationType,
    val accessToken: String,
    val refreshToken: String,
    val expireDatetime: ZonedDateTime,
    val accountHost: String,
    val createDatetime: ZonedDateTime,
    val lastSyncDatetime: ZonedDateTime,
    val idToken: String,
    val uuid: String,
)
