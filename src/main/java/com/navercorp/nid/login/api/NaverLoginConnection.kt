package com.navercorp.nid.login.api

import android.content.Context
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.NidLoginFeatureModule
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.api.callback.NaverLoginConnectionDefaultCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.domain.usecase.GetLoginResultAndTokenBySimpleToken
import com.navercorp.nid.login.domain.usecase.processLoginResult
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The login server's requests of the account screens: a login with an account's stored
 * simple-login token, and the logout.
 */
object NaverLoginConnection {

    /**
     * Logs in as id with its stored token and secret. The answer is stored as a password login's is (account,
     * cookies, new token), and callback hears start and result (tagged with id) on the main thread. The request
     * always asks for a long login, whatever isAutoLogin says.
     */
    @JvmStatic
    fun requestLoginByToken(
        context: Context,
        id: String,
        token: String?,
        tokenSecret: String?,
        isAutoLogin: Boolean,
        entryPoint: NidLoginEntryPoint,
        callback: NaverLoginConnectionDefaultCallBack?,
        statistics: LoginRequestReasonForStatistics?,
    ) {
        callback?.onRequestStart(LoginType.TOKEN, id)
        CoroutineScope(Dispatchers.Main).launch {
            val loginResult = LoginResult()
            try {
                val result = withContext(Dispatchers.IO) {
                    GetLoginResultAndTokenBySimpleToken(NidLoginFeatureModule.provideNidLoginRepository())(
                        id, context.packageName, DeviceUtil.getLocale(context), statistics, entryPoint,
                    )
                }
                val userInfo = result?.userInfo
                val loginInfo = result?.loginInfo
                if (userInfo != null && loginInfo != null) {
                    processLoginResult(NidLoginFeatureModule.provideLoginRepository(), id, LoginType.TOKEN, true, result, userInfo, loginInfo, NidBroadcastSender(context))
                }
                loginResult.setResponseData(result)
            } catch (e: Exception) {
                callback?.onExceptionOccured(e)
                return@launch
            }
            callback?.onResult(LoginType.TOKEN, id, loginResult)
        }
    }

    /**
     * Logs out on this device (NidLoginManager.logout, whose callback hears it on the main
     * thread) once the login server has ended the session the cookie names, when sendToServer asks for it. A server that can't be
     * reached doesn't keep the device logged in.
     */
    @JvmStatic
    fun requestLogout(
        context: Context,
        cookie: String?,
        id: String?,
        deleteToken: Boolean,
        sendToServer: Boolean,
        callback: LogoutEventCallback?,
        statistics: LoginRequestReasonForStatistics?,
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            if (sendToServer) withContext(Dispatchers.IO) {
                runCatching { NidLoginFeatureModule.provideNidLoginRepository().logout(cookie.orEmpty(), mapOf("svc" to NaverLoginSdk.getServiceCode())) }
            }
            NidLoginManager.logout(context, callback)
        }
    }
}
