/*
 * Logs out the current effective id. It sends start and finish messages around the view model's
 * pre-processing, logout request and post-processing, then backs up login state and sets the
 * completion flag.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

internal class LogoutSimpleLoginAction(
    private val broadcastSender: NidBroadcastSender,
    private val viewModel: NidSimpleLoginModalViewModel,
    private val statisticsReason: LoginRequestReasonForStatistics,
) {
    suspend operator fun invoke() {
        broadcastSender.messageLogoutStart(NidLoginManager.getEffectiveId())
        viewModel.logoutPreProcessAssociatedWithCredentials()
        val logoutResult = viewModel.getLogoutResult(statisticsReason)
        NidLog.d("NidSimpleLoginModalViewModel", "logoutResult : $logoutResult")
        // A null userInfo or loginInfo returns after the start message. No finish message, backup
        // or completion flag follows.
        val userInfo = logoutResult.userInfo ?: return
        val loginInfo = logoutResult.loginInfo ?: return
        viewModel.logoutPostProcessAssociatedWithCredentials(userInfo, loginInfo)
        viewModel.logoutPostProcessAssociatedWithID()
        broadcastSender.messageLogoutFinish()
        NidLoginManager.backup()

        // The flag is set only after the backup, so observers see completion last.
        viewModel._isLogoutCompleted.value = true
    }
}
