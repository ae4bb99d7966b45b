/*
 * Deletes one id's simple-login token. It removes the account, sends the delete request, backs up
 * login state and then refreshes the id list.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginManager

internal class DeleteSimpleLoginTokenAction(
    private val loginId: String,
    private val viewModel: NidSimpleLoginModalViewModel,
    private val requestId: String,
) {
    suspend operator fun invoke() {
        // If the token or the secret is absent, it returns before any removal, backup or refresh.
        val token = NidAccountManager.getToken(loginId) ?: return
        val tokenSecret = NidAccountManager.getTokenSecret(loginId) ?: return

        viewModel.removeAccount(loginId)
        val deleteToken = viewModel.deleteToken(token, tokenSecret, requestId, true)
        NidLog.d("NidSimpleLoginModalViewModel", "deleteToken : $deleteToken")
        NidLoginManager.backup()

        viewModel.fetchSimpleLoginIdList()
    }
}
