package com.navercorp.nid.login.api

import android.content.Context
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.NidLoginFeatureModule
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.network.repository.putIsNotNullOrEmpty
import com.navercorp.nid.login.network.repository.withValues
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Plain requests to the login server that go with the login cookies, through the SDK's login API.
 */
object NaverNidConnection {
    /**
     * Asks the login server to check and renew the login cookies of this device; the API's cookie
     * interceptors send the stored cookies (NNB included, whatever isNnb says) and store the ones it
     * answers with, and its client's timeouts apply. id names the account when known, statistics
     * says why the check was made. The callback hears the request on the main thread.
     */
    @JvmStatic
    fun refreshCookie(
        context: Context,
        id: String?,
        isNnb: Boolean,
        statistics: String,
        callback: CommonConnectionCallBack,
        timeout: Int,
    ) {
        val params = mutableMapOf<String, String?>("mode" to "refreshcookie", "svc" to NaverLoginSdk.getServiceCode(), "statistics" to statistics)
        params.putIsNotNullOrEmpty("id", id)
        CoroutineScope(Dispatchers.Main).launch {
            callback.onRequestStart()
            try {
                callback.onResult(NidLoginFeatureModule.provideLoginRepository().login(id.orEmpty(), null, params.withValues()))
            } catch (e: Exception) {
                callback.onExceptionOccured(e)
            }
        }
    }
}
