/*
 * Wraps an external account for one sync pass, holding a mutable skip flag and a sync status that
 * starts from the account's authentication type; matchesType compares the wrapped account's type.
 */
package com.nhn.android.calendar.legacy.model.sync

import com.nhn.android.calendar.core.mobile.model.external.ExternalAccountResource
import com.nhn.android.calendar.core.mobile.model.external.ExternalAccountType
import com.nhn.android.calendar.core.mobile.model.external.ExternalAuthenticationType

class SyncAccount(externalAccount: ExternalAccountResource) {

    val account = externalAccount
    var skipStatus: SkipStatus = SkipStatus.RUN
    /**
     * AUTH_FAIL starts as FAIL_AUTH, SYNC_FAIL as FAIL, and any other authentication type as DO;
     * it is a public var, so later code can move it on.
     */
    @JvmField
    var status: SyncAccountStatus = when {
        externalAccount.authenticationType == ExternalAuthenticationType.AUTH_FAIL -> {
            SyncAccountStatus.FAIL_AUTH
        }
        externalAccount.authenticationType == ExternalAuthenticationType.SYNC_FAIL -> {
            SyncAccountStatus.FAIL
        }
        else -> SyncAccountStatus.DO
    }

    fun matchesType(type: ExternalAccountType) = account.accountType == type

    enum class SkipStatus {
        RUN,
        SKIP
    }
}
