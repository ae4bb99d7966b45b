/*
 * Runs an ID/password sign-in as a suspend extension on the login view model. It checks
 * connectivity, marks sign-in as in progress and picks a login type and progress message. It then
 * asks getLoginResultAndToken for a result, passing a private key taken from rsaKeyProvider. If
 * the result succeeded and carries both user info and login info, it hands them to the view
 * model's callbacks in a fixed order, ending with afterLogin. A failed result shows a generic
 * error, and missing info ends the call with no message.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

@Suppress("FunctionName")
internal suspend fun NidLoginActivityViewModel.IdPasswordLoginCoroutine(
    userId: String,
    broadcastSender: NidBroadcastSender,
    password: String,
    passwordKey: String,
    deviceSerial: String,
    statisticsReason: LoginRequestReasonForStatistics,
    skipCredentialProcess: Boolean,
    externalUse: Boolean,
    entryPoint: NidLoginEntryPoint
) {
    // Offline, the function returns before anything starts, so signInState and loginMessage are
    // not touched.
    if (!isNetworkConnected()) {
        return
    }

    signInState.update(true)

    // isAuthOnly selects GET_TOKEN_NOCOOKIE. That value decides the progress message and is passed
    // to every later step.
    val loginType =
        if (isAuthOnly) LoginType.GET_TOKEN_NOCOOKIE else LoginType.GET_TOKEN
    if (LoginType.GET_TOKEN_NOCOOKIE == loginType) {
        loginMessage.setValue(R.string.nloginglobal_adding_token)
    } else {
        loginMessage.setValue(R.string.nloginglobal_signin_signing_in)
    }

    processBeforeLogin.invoke(userId, loginType, broadcastSender)

    // The private key is fetched fresh for each attempt and sent with passwordKey to byIdPassword.
    val priKey = rsaKeyProvider.invoke()
    val result = getLoginResultAndToken.byIdPassword(
        userId,
        password,
        priKey,
        passwordKey,
        deviceSerial,
        statisticsReason,
        skipCredentialProcess,
        externalUse,
        entryPoint
    )

    NidLog.d("NidLoginActivityViewModel", "result.loginInfo : ${result.loginInfo}")
    NidLog.d("NidLoginActivityViewModel", "result.userInfo : ${result.userInfo}")
    NidLog.d("NidLoginActivityViewModel", "result.oauth : ${result.oauth}")
    NidLog.d("NidLoginActivityViewModel", "result.rsaKey : ${result.rsaKey}")

    if (result.isFailure) {
        showUnknownErrorMessage()
        return
    }

    // If either part is null, the function returns silently and no callback runs.
    val userInfo = result.userInfo ?: return
    val loginInfo = result.loginInfo ?: return

    // signInState is cleared here only when login info reports success.
    if (loginInfo.isLoginSuccess) {
        signInState.update(false)
    }

    onUserInfo.invoke(userInfo)
    onRsaKey.invoke(result.rsaKey)
    // The credential flag is the inverse of skipCredentialProcess, so passing
    // skipCredentialProcess = true sends false.
    loginProcessAssociatedWithCredentials.invoke(!skipCredentialProcess, loginType, userInfo, loginInfo)
    loginResultHandler.invoke(userId, loginType, loginInfo, userInfo, result.oauth)
    processAfterLogin.invoke(userId, loginType, loginInfo, userInfo, broadcastSender)
    afterLogin(userId, loginType, userInfo, loginInfo)
}
