/*
 * Performs an ID/password login. It checks the network, prepares for the chosen login type, and
 * requests a login result using an RSA key. If the request fails, it shows a generic error. If
 * user or login info is missing, it stops without a message. Otherwise it runs the view model's
 * post-login steps in order.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

internal suspend fun loginByIdPassword(
    viewModel: NidLoginModalViewModel,
    noCookie: Boolean,
    id: String?,
    broadcastSender: NidBroadcastSender,
    pw: String?,
    encryptId: String,
    encryptPw: String,
    reason: LoginRequestReasonForStatistics,
    saveId: Boolean,
    entryPoint: NidLoginEntryPoint?
) {
    // With no connection the flow ends before any state is touched.
    if (!viewModel.isNetworkConnected()) return

    viewModel.managePasskeyAuthRecord.update(false)

    // noCookie picks the login type used by every later step; the credentials step separately
    // receives its inverse.
    val loginType = if (noCookie) LoginType.GET_TOKEN_NOCOOKIE else LoginType.GET_TOKEN
    viewModel.processBeforeLoginByLoginType(id, loginType, broadcastSender)

    // The key is loaded before the request and sent along with the plain and encrypted ID and
    // password.
    val rsaKey = viewModel.loadNidRSAKey()
    val result = viewModel.getLoginResultAndToken.byIdPassword(id, pw, rsaKey, encryptId, encryptPw, reason, noCookie, saveId, entryPoint)
    
    NidLog.d("NidLoginModalViewModel", "result.loginInfo : ${result.loginInfo}")
    NidLog.d("NidLoginModalViewModel", "result.userInfo : ${result.userInfo}")
    NidLog.d("NidLoginModalViewModel", "result.oauth : ${result.oauth}")
    NidLog.d("NidLoginModalViewModel", "result.rsaKey : ${result.rsaKey}")
    
    // A failed result shows the generic error and skips every post-login step.
    if (result.isFailure) {
        viewModel.showUnknownErrorMessage()
        return
    }

    // Missing user or login info ends the flow without any message.
    val user = result.userInfo ?: return
    val token = result.loginInfo ?: return

    if (token.isLoginSuccess) {
        viewModel.managePasskeyAuthRecord.update(false)
    }

    viewModel.loginProcessAssociatedWithID(user)
    viewModel.loginProcessAssociatedWithRSAKey(result.rsaKey)
    viewModel.loginProcessAssociatedWithCredentials(!noCookie, loginType, user, token)
    viewModel.loginProcessAssociatedWithOAuth(id, loginType, token, user, result.oauth)
    viewModel.processAfterLoginByLoginType(id, loginType, token, user, broadcastSender)
    viewModel.afterLogin(loginType, token)
}
