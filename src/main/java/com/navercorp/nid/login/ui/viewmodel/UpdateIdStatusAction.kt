/*
 * Fetches status data for one login id. Only when that data is non-empty does it update the
 * account status and refresh the simple-login id list.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.log.NidLog

internal class UpdateIdStatusAction(
    private val viewModel: NidSimpleLoginModalViewModel,
    private val loginId: String,
) {
    suspend operator fun invoke() {
        val idStatusData = viewModel.getIdStatusData(loginId)
        NidLog.d("NidSimpleLoginModalViewModel", "idStatusData : $idStatusData")
        // Empty data leaves the accounts and the list untouched.
        if (idStatusData.isEmpty()) return
        viewModel.updateAccountStatus(idStatusData)
        viewModel.fetchSimpleLoginIdList()
    }
}
