/*
 * Declares the login server requests as suspend calls that return domain VOs instead of HTTP
 * responses, so callers never see status codes or headers.
 */
package com.navercorp.nid.login.domain.datasource

import com.navercorp.nid.login.domain.vo.NidConfidentIdList
import com.navercorp.nid.login.domain.vo.NidDeleteToken
import com.navercorp.nid.login.domain.vo.NidIdStatusData
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.domain.vo.NidLogoutResult
import okhttp3.RequestBody

/**
 * Calls to the login server.
 */
interface LoginRemoteDataSource {
    suspend fun getLoginResult(confidentId: String?, params: Map<String, String>): NidLoginResult

    /**
     * The two overloads differ only by the leading id; getLoginResultAndToken takes the same three
     * arguments as this one.
     */
    suspend fun getLoginResult(id: String, confidentId: String?, params: Map<String, String>): NidLoginResult

    suspend fun checkConfidentId(confidentId: String): NidConfidentIdList

    suspend fun deleteToken(params: Map<String, String>): NidDeleteToken

    suspend fun getIdStatusList(body: RequestBody): NidIdStatusData

    suspend fun getLoginResultAndToken(id: String, confidentId: String?, params: Map<String, String>): NidLoginResult

    suspend fun getLogoutResult(params: Map<String, String>): NidLogoutResult
}
