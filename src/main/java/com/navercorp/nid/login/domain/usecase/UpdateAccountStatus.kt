/*
 * Applies a status response. It removes each id the server marks unavailable, then sets the
 * confidential flag of every listed id to "y" or "n" in the account manager. An empty response
 * changes nothing.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidIdStatusData

internal class UpdateAccountStatus(
    private val repository: LoginRepository
) {
    suspend operator fun invoke(response: NidIdStatusData) {
        if (response.isEmpty) return

        response.idStatusList.forEach {
            if (!it.isAvailable) {
                repository.removeAccount(it.id)
            }
        }
        mutableMapOf<String, String?>().apply {
            response.idStatusList.forEach {
                put(it.id, if (it.isConfidentId) "y" else "n")
            }
        }.also {
            repository.setConfidentIdToAccountManager(accountList = it)
        }
    }
}
