/*
 * Completes a passkey sign-in as a suspend extension on the login view model, using a WebAuthn
 * credential verification result. After a connectivity check, it runs the pre-login step and then
 * requests the login result by passkey. On success it passes user info, the RSA key and login info
 * through the same ordered callbacks as the other sign-in paths. A failed result shows a generic
 * error. A result without user or login info ends the call silently.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

@Suppress("FunctionName")
internal suspend fun NidLoginActivityViewModel.PasskeyLoginCoroutine(
    broadcastSender: NidBroadcastSender,
    webauthnLoginInfo: VerifyCredentialResult,
    entryPoint: NidLoginEntryPoint
) {
    // Offline, the function returns before any pre-login step runs.
    if (!isNetworkConnected()) {
        return
    }

    val loginType = LoginType.GET_TOKEN
    // The same loginKey value is given to processBeforeLogin, byPasskey and every post-login step.
    val loginKey = ""

    processBeforeLogin.invoke(loginKey, loginType, broadcastSender)

    val result = getLoginResultAndToken.byPasskey(loginKey, webauthnLoginInfo, entryPoint)

    NidLog.d("NidLoginActivityViewModel", "userInfo : ${result.userInfo}")
    NidLog.d("NidLoginActivityViewModel", "loginInfo : ${result.loginInfo}")
    NidLog.d("NidLoginActivityViewModel", "oauth : ${result.oauth}")
    NidLog.d("NidLoginActivityViewModel", "rsaKey : ${result.rsaKey}")

    // On failure, no post-login callback runs.
    if (result.isFailure) {
        showUnknownErrorMessage()
        return
    }

    val userInfo = result.userInfo ?: return
    val loginInfo = result.loginInfo ?: return

    // Here signInState is cleared only when login info reports failure. A successful login leaves
    // signInState unchanged.
    if (!loginInfo.isLoginSuccess) {
        signInState.update(false)
    }

    // The steps run in order: user info, RSA key, credential handling, result handling,
    // after-login processing, then afterLogin.
    onUserInfo.invoke(userInfo)
    onRsaKey.invoke(result.rsaKey)
    // first argument left at its default
    loginProcessAssociatedWithCredentials.invoke(
        loginType = loginType,
        userInfo = userInfo,
        loginInfo = loginInfo
    )
    loginResultHandler.invoke(loginKey, loginType, loginInfo, userInfo, result.oauth)
    processAfterLogin.invoke(loginKey, loginType, loginInfo, userInfo, broadcastSender)
    afterLogin(loginKey, loginType, userInfo, loginInfo)
}
