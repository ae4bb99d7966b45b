/*
 * Wraps each NidLoginApi call in handleApi so that callers get an NidApiResult instead of the raw
 * API response, with one suspend method per endpoint. The class keeps no state beyond the injected
 * loginApi. Every method forwards its arguments unchanged, except checkConfidentId, which drops
 * effectiveId.
 */
package com.navercorp.nid.login.data.remote

import com.navercorp.nid.base.network.response.NidApiResult
import com.navercorp.nid.base.network.response.handleApi
import com.navercorp.nid.login.base.network.NidLoginApi
import com.navercorp.nid.login.data.remote.dto.ConfidentIdList
import com.navercorp.nid.login.data.remote.dto.DeleteToken
import com.navercorp.nid.login.data.remote.dto.IdStatus
import com.navercorp.nid.login.data.remote.dto.LoginResult
import com.navercorp.nid.login.data.remote.dto.LogoutResult
import okhttp3.RequestBody

class NidLoginRemoteDataSource(
    private val loginApi: NidLoginApi,
) {
    /**
     * The token may be null and is passed as is, along with the request parameter map.
     */
    suspend fun getLoginResult(
        token: String?,
        params: Map<String, String>,
    ): NidApiResult<LoginResult> = handleApi { loginApi.getLoginResult(token, params) }

    /**
     * Takes the same inputs as getLoginResult but calls the getLoginResultAndToken endpoint.
     */
    suspend fun getLoginResultAndToken(
        token: String?,
        params: Map<String, String>,
    ): NidApiResult<LoginResult> = handleApi { loginApi.getLoginResultAndToken(token, params) }

    // Only the confident id is sent to the server.
    suspend fun checkConfidentId(
        effectiveId: String,
        confidentId: String,
    ): NidApiResult<ConfidentIdList> = handleApi { loginApi.checkConfidentId(confidentId) }

    /**
     * Unlike the two login calls, this one needs a non-null token.
     */
    suspend fun getLogoutResult(
        token: String,
        params: Map<String, String>,
    ): NidApiResult<LogoutResult> = handleApi { loginApi.getLogoutResult(token, params) }

    /**
     * Sends only the parameter map and takes no token argument.
     */
    suspend fun deleteToken(params: Map<String, String>): NidApiResult<DeleteToken> =
        handleApi { loginApi.deleteToken(params) }

    /**
     * The id and the RequestBody body both go to the API.
     */
    suspend fun getIdStatusList(
        id: String,
        body: RequestBody,
    ): NidApiResult<List<IdStatus>> = handleApi { loginApi.getIdStatusList(id, body) }
}
