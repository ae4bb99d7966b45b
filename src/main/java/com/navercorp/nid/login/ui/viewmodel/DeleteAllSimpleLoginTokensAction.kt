/*
 * Removes each given id's stored simple-login account and asks the view model to delete its token.
 * If no login remains afterwards, it only refreshes the id list and backs up login state.
 * Otherwise it runs the logout sequence for the remaining effective id. Every early return skips
 * all later steps, including the final backup.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.ext.sendLogoutFinishBroadcast
import com.navercorp.nid.login.ext.sendLogoutStartBroadcast

internal class DeleteAllSimpleLoginTokensAction(
    private val loginIds: List<String>,
    private val viewModel: NidSimpleLoginModalViewModel,
    private val statisticsReason: LoginRequestReasonForStatistics,
    private val loginKey: String,
) {
    suspend operator fun invoke() {
        loginIds.forEach {
            // A missing token or secret stops the whole operation
            val token = NidAccountManager.getToken(it) ?: return
            val tokenSecret = NidAccountManager.getTokenSecret(it) ?: return

            // The account is removed before the delete request. The logged result is never
            // checked, so the next id proceeds whatever it is.
            viewModel.removeAccount(it)

            val deleteToken = viewModel.deleteToken(token, tokenSecret, loginKey, true)
            NidLog.d("NidSimpleLoginModalViewModel", "deleteToken : $deleteToken")
        }

        // With no session left, the logout steps are skipped and only the list refresh and backup
        // run.
        if (!NidLoginManager.isLoggedIn()) {
            viewModel.fetchSimpleLoginIdList()
            NidLoginManager.backup()
            return
        }

        // The id is read before logout pre-processing so that the start broadcast names the
        // session being ended.
        val loginId = NidLoginManager.getEffectiveId()
        NidAppContext.getCtx().sendLogoutStartBroadcast(loginId)
        viewModel.logoutPreProcessAssociatedWithCredentials()

        val result = viewModel.getLogoutResult(statisticsReason)
        NidLog.d("NidSimpleLoginModalViewModel", "logoutResult : $result")

        // A null userInfo or loginInfo ends here, after the start broadcast. No finish broadcast
        // is sent, the completion flag stays unset and no backup is taken.
        val userInfo = result.userInfo ?: return
        val loginInfo = result.loginInfo ?: return

        viewModel.logoutPostProcessAssociatedWithCredentials(userInfo, loginInfo)
        viewModel.logoutPostProcessAssociatedWithID()
        NidAppContext.getCtx().sendLogoutFinishBroadcast()

        viewModel._isLogoutCompleted.value = true

        NidLoginManager.backup()
    }
}
