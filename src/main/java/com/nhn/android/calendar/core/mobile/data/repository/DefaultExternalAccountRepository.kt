/*
 * Finds an external account by id through the legacy BO and maps it to a resource. When no account
 * is found, the safe call skips the mapping and null is returned.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.mobile.domain.account.ExternalAccountRepository
import com.nhn.android.calendar.core.mobile.model.external.ExternalAccountResource
import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO
import com.nhn.android.calendar.legacy.database.mapper.toExternalAccountResource
import javax.inject.Inject

class DefaultExternalAccountRepository @Inject constructor(
    private val externalAccountBO: ExternalAccountBO
) : ExternalAccountRepository {
    override fun findExternalAccount(accountId: Long): ExternalAccountResource? {
        return externalAccountBO.findAccount(accountId)?.toExternalAccountResource()
    }
}
