/*
 * Completes a login through an external identity provider, using the result intent and the
 * provider's access token. It follows the same sequence as the other login flows: network check,
 * pre-login step with the SNS type, token request, failure handling, then post-login steps. Unlike
 * those flows, it never updates the passkey auth record.
 */
package com.navercorp.nid.login.ui.viewmodel

import android.content.Intent
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

internal suspend fun snsLogin(
    viewModel: NidLoginModalViewModel,
    broadcastSender: NidBroadcastSender,
    isCanceledByUser: Boolean,
    data: Intent?,
    autoLogin: Boolean,
    snsAccessToken: String?
) {
    if (!viewModel.isNetworkConnected()) return

    val loginType = LoginType.SNS_LOGIN
    viewModel.processBeforeLoginByLoginType("", loginType, broadcastSender)

    // The cancel flag and intent are passed through unchanged; this function never branches on
    // them itself.
    val result = viewModel.getLoginResultAndToken.byIdpAccessToken("", isCanceledByUser, data, autoLogin, snsAccessToken)
    
    NidLog.d("NidLoginModalViewModel", "userInfo : ${result.userInfo}")
    NidLog.d("NidLoginModalViewModel", "loginInfo : ${result.loginInfo}")
    NidLog.d("NidLoginModalViewModel", "oauth : ${result.oauth}")
    NidLog.d("NidLoginModalViewModel", "rsaKey : ${result.rsaKey}")

    if (result.isFailure) {
        viewModel.showUnknownErrorMessage()
        return
    }

    // Missing user or login info ends the flow without an error message.
    val user = result.userInfo ?: return
    val token = result.loginInfo ?: return

    viewModel.loginProcessAssociatedWithID(user)
    viewModel.loginProcessAssociatedWithRSAKey(result.rsaKey)
    viewModel.loginProcessAssociatedWithCredentials(false, loginType, user, token)
    viewModel.loginProcessAssociatedWithOAuth("", loginType, token, user, result.oauth)
    viewModel.processAfterLoginByLoginType("", loginType, token, user, broadcastSender)
    viewModel.afterLogin(loginType, token)
}
