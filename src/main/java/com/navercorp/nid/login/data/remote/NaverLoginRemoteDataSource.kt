/*
 * Turns LoginApi calls into login domain objects for the LoginRemoteDataSource contract. Each
 * method makes its network call inside handleApi and passes the result through a .let to the
 * matching NaverLoginMapper function. The class keeps no state apart from the injected api, so
 * calls do not depend on one another or on call order.
 */
package com.navercorp.nid.login.data.remote

import com.navercorp.nid.base.network.response.handleApi
import com.navercorp.nid.login.base.network.LoginApi
import com.navercorp.nid.login.data.repository.mapper.NaverLoginMapper
import com.navercorp.nid.login.domain.datasource.LoginRemoteDataSource
import com.navercorp.nid.login.domain.vo.NidConfidentIdList
import com.navercorp.nid.login.domain.vo.NidDeleteToken
import com.navercorp.nid.login.domain.vo.NidIdStatusData
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.domain.vo.NidLogoutResult
import okhttp3.RequestBody

class NaverLoginRemoteDataSource(
    private val api: LoginApi,
) : LoginRemoteDataSource {
    override suspend fun getLoginResult(
        confidentId: String?,
        params: Map<String, String>,
    ): NidLoginResult = handleApi {
            api.getLoginResult(
                confidentId = confidentId,
                params = params,
            )
        }.let { NaverLoginMapper.toNidLoginResult(it) }

    /**
     * Sends the same request as the overload above, since id is not part of the call; id goes only
     * to the mapper, which pairs the result with that account.
     */
    override suspend fun getLoginResult(
        id: String,
        confidentId: String?,
        params: Map<String, String>,
    ): NidLoginResult = handleApi {
            api.getLoginResult(
                confidentId = confidentId,
                params = params,
            )
        }.let { NaverLoginMapper.toNidLoginResult(id, it) }

    override suspend fun checkConfidentId(confidentId: String): NidConfidentIdList = handleApi {
            api.checkConfidentId(id = confidentId)
        }.let { NaverLoginMapper.toNidConfidentIdList(it) }

    override suspend fun deleteToken(params: Map<String, String>): NidDeleteToken = handleApi {
            api.deleteToken(params = params)
        }.let { NaverLoginMapper.toNidDeleteToken(it) }

    /**
     * Unlike the other methods, this one takes a prebuilt RequestBody instead of a map and hands
     * it to the api's params argument.
     */
    override suspend fun getIdStatusList(body: RequestBody): NidIdStatusData = handleApi {
            api.getIdStatusList(params = body)
        }.let { NaverLoginMapper.toNidIdStatusList(it) }

    /**
     * Calls a different endpoint from getLoginResult but uses the same id-aware mapper, so both
     * return NidLoginResult.
     */
    override suspend fun getLoginResultAndToken(
        id: String,
        confidentId: String?,
        params: Map<String, String>,
    ): NidLoginResult = handleApi {
            api.getLoginResultAndToken(
                confidentId = confidentId,
                params = params,
            )
        }.let { NaverLoginMapper.toNidLoginResult(id, it) }

    override suspend fun getLogoutResult(params: Map<String, String>): NidLogoutResult = handleApi {
            api.getLogoutResult(params = params)
        }.let { NaverLoginMapper.toNidLogoutResult(it) }
}
