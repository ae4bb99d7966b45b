/*
 * Signs in with a stored simple-login id. It checks the network, runs type-specific pre-processing
 * and requests a login result by simple-login token using the full id. It then applies the result
 * in a fixed order: id, RSA key, credentials, type-specific post-processing, list refresh and
 * finally afterLogin.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.domain.vo.NidSimpleLoginId
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

internal class SimpleLoginAction(
    private val viewModel: NidSimpleLoginModalViewModel,
    private val loginKey: String,
    private val loginType: LoginType,
    private val broadcastSender: NidBroadcastSender,
    private val simpleLoginId: NidSimpleLoginId,
    private val sessionId: String,
    private val statisticsReason: LoginRequestReasonForStatistics,
    private val entryPoint: NidLoginEntryPoint?,
) {
    suspend operator fun invoke() {
        // Without a network it returns silently. No pre-processing runs and no error message is
        // set.
        if (!viewModel.isNetworkConnected()) {
            return
        }

        viewModel.processBeforeLoginByLoginType(loginKey, loginType, broadcastSender)

        val result = viewModel.getLoginResultAndToken.bySimpleLoginToken(
            simpleLoginId.fullId,
            sessionId,
            statisticsReason,
            entryPoint,
        )
        NidLog.d("NidSimpleLoginModalViewModel", "result.loginInfo : ${result.loginInfo}")
        NidLog.d("NidSimpleLoginModalViewModel", "result.userInfo : ${result.userInfo}")
        NidLog.d("NidSimpleLoginModalViewModel", "result.rsaKey : ${result.rsaKey}")
        NidLog.d("NidSimpleLoginModalViewModel", "result.oauth : ${result.oauth}")
        // The error message is set but execution continues. If a failed result still carries both
        // userInfo and loginInfo, the success steps below run as well.
        if (result.isFailure) {
            viewModel._errorMessage.value = LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR.getValue(NidAppContext.getCtx())
        }

        // A missing userInfo or loginInfo stops here after pre-processing has run, so
        // processAfterLoginByLoginType and afterLogin are never called.
        val userInfo = result.userInfo ?: return
        val loginInfo = result.loginInfo ?: return

        viewModel.loginProcessAssociatedWithID(userInfo)
        viewModel.loginProcessAssociatedWithRSAKey(result.rsaKey)
        viewModel.loginProcessAssociatedWithCredentials(loginType = loginType, userInfo = userInfo, loginInfo = loginInfo)
        viewModel.processAfterLoginByLoginType(loginKey, loginType, loginInfo, userInfo, broadcastSender)
        // The id list is refreshed before afterLogin, so it already reflects the new login.
        viewModel.fetchSimpleLoginIdList()
        viewModel.afterLogin(loginKey, loginType, loginInfo)
    }
}
