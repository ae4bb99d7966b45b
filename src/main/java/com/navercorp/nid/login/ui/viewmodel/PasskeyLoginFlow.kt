/*
 * Logs in with a verified passkey credential, always as a regular token login with an empty ID.
 * After the network check and pre-login step, it requests the login result from the verification
 * result. A failure shows the generic error, and missing user or login info ends quietly.
 * Otherwise the same post-login sequence as the ID/password flow runs.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

/**
 * 패스키 로그인 플로우 처리
 */
internal suspend fun passkeyLogin(
    viewModel: NidLoginModalViewModel,
    broadcastSender: NidBroadcastSender,
    verifyResult: VerifyCredentialResult,
    entryPoint: NidLoginEntryPoint?
) {
    if (!viewModel.isNetworkConnected()) return

    val loginType = LoginType.GET_TOKEN
    // An empty ID is passed here and to every later step that takes one.
    viewModel.processBeforeLoginByLoginType("", loginType, broadcastSender)

    val result = viewModel.getLoginResultAndToken.byPasskey("", verifyResult, entryPoint)

    NidLog.d("NidLoginModalViewModel", "userInfo : ${result.userInfo}")
    NidLog.d("NidLoginModalViewModel", "loginInfo : ${result.loginInfo}")
    NidLog.d("NidLoginModalViewModel", "oauth : ${result.oauth}")
    NidLog.d("NidLoginModalViewModel", "rsaKey : ${result.rsaKey}")

    // Only an explicit failure shows an error; absent data below returns silently.
    if (result.isFailure) {
        viewModel.showUnknownErrorMessage()
        return
    }

    val user = result.userInfo ?: return
    val token = result.loginInfo ?: return

    if (!token.isLoginSuccess) {
        viewModel.managePasskeyAuthRecord.update(false)
    }

    viewModel.loginProcessAssociatedWithID(user)
    viewModel.loginProcessAssociatedWithRSAKey(result.rsaKey)
    // Passes false where the ID/password flow passes the inverse of noCookie.
    viewModel.loginProcessAssociatedWithCredentials(false, loginType, user, token)
    viewModel.loginProcessAssociatedWithOAuth("", loginType, token, user, result.oauth)
    viewModel.processAfterLoginByLoginType("", loginType, token, user, broadcastSender)
    viewModel.afterLogin(loginType, token)
}
