/*
 * Signs in with an external identity provider's access token as a suspend extension on the login
 * view model. It checks connectivity, runs the pre-login step with the SNS_LOGIN type and asks
 * byIdpAccessToken for a result. On success it forwards user info, the RSA key and login info
 * through the shared ordered callbacks. A failed result shows a generic error, and missing info
 * returns silently. This path never reads or updates signInState.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

@Suppress("FunctionName")
internal suspend fun NidLoginActivityViewModel.SnsLoginCoroutine(
    broadcastSender: NidBroadcastSender,
    idPType: NidIDPType,
    accessToken: String,
    idPId: String,
    idPService: String,
    idPServiceName: String,
    externalUse: Boolean,
    uriEncodedExtra: String
) {
    if (!isNetworkConnected()) {
        return
    }

    // The login type is always SNS_LOGIN here. The deviceId value goes only to the before-login
    // and after-login steps, not to the token request.
    val loginType = LoginType.SNS_LOGIN
    val deviceId = ""

    processBeforeLogin.invoke(deviceId, loginType, broadcastSender)

    // The request is built only from the provider type, its access token, the provider IDs,
    // externalUse and uriEncodedExtra.
    val result = getLoginResultAndToken.byIdpAccessToken(
        idPType,
        accessToken,
        idPId,
        idPService,
        idPServiceName,
        externalUse,
        uriEncodedExtra
    )

    NidLog.d("NidLoginActivityViewModel", "userInfo : ${result.userInfo}")
    NidLog.d("NidLoginActivityViewModel", "loginInfo : ${result.loginInfo}")
    NidLog.d("NidLoginActivityViewModel", "oauth : ${result.oauth}")
    NidLog.d("NidLoginActivityViewModel", "rsaKey : ${result.rsaKey}")

    if (result.isFailure) {
        showUnknownErrorMessage()
        return
    }

    // If either part is null, the function returns silently without showing an error.
    val userInfo = result.userInfo ?: return
    val loginInfo = result.loginInfo ?: return

    onUserInfo.invoke(userInfo)
    // The RSA key is passed on as the result holds it.
    onRsaKey.invoke(result.rsaKey)

    // first argument left at its default
    loginProcessAssociatedWithCredentials.invoke(
        loginType = loginType,
        userInfo = userInfo,
        loginInfo = loginInfo
    )
    loginResultHandler.invoke(deviceId, loginType, loginInfo, userInfo, result.oauth)
    processAfterLogin.invoke(deviceId, loginType, loginInfo, userInfo, broadcastSender)
    afterLogin(deviceId, loginType, userInfo, loginInfo)
}
