/*
 * Turns the NidApiResult wrappers returned by login-related network calls into domain value
 * objects. Each function switches on the same three cases: Success maps the DTO fields through
 * toVO extensions, Failure yields an object whose fields are null or empty, and Exception rethrows
 * the wrapped exception. The only exception to that is toNidIdStatusList, which returns an empty
 * list.
 */
package com.navercorp.nid.login.data.repository.mapper

import com.navercorp.nid.base.network.response.NidApiResult
import com.navercorp.nid.login.data.remote.dto.ConfidentIdList
import com.navercorp.nid.login.data.remote.dto.DeleteToken
import com.navercorp.nid.login.data.remote.dto.IdStatus
import com.navercorp.nid.login.data.remote.dto.LoginResult
import com.navercorp.nid.login.data.remote.dto.LogoutResult
import com.navercorp.nid.login.domain.vo.NidConfidentIdList
import com.navercorp.nid.login.domain.vo.NidDeleteToken
import com.navercorp.nid.login.domain.vo.NidIdStatus
import com.navercorp.nid.login.domain.vo.NidIdStatusData
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.domain.vo.NidLogoutResult

internal object NidLoginMapper {

    /**
     * userInputId is used only here, where it is passed into userInfo.toVO. The optional oAuth and
     * rsaKey blocks stay null when the response lacks them. A Failure gives a result whose four
     * fields are all null, and callers must treat that as "no data" rather than throw.
     */
    fun toNidLoginResult(
        userInputId: String,
        apiResult: NidApiResult<LoginResult>
    ): NidLoginResult = when (apiResult) {
        is NidApiResult.Success -> NidLoginResult(
            loginInfo = apiResult.data.loginInfo.toVO(),
            userInfo = apiResult.data.userInfo.toVO(userInputId),
            oauth = apiResult.data.oAuth?.toVO(),
            rsaKey = apiResult.data.rsaKey?.toVO(),
        )

        is NidApiResult.Failure -> NidLoginResult(null, null, null, null)
        is NidApiResult.Exception -> throw apiResult.e
    }

    fun toNidLogoutResult(
        apiResult: NidApiResult<LogoutResult>
    ): NidLogoutResult = when (apiResult) {
        is NidApiResult.Success -> NidLogoutResult(
            loginInfo = apiResult.data.loginInfo.toVO(),
            userInfo = apiResult.data.userInfo.toVO(),
        )

        is NidApiResult.Failure -> NidLogoutResult(null, null)
        is NidApiResult.Exception -> throw apiResult.e
    }

    fun toNidDeleteToken(apiResult: NidApiResult<DeleteToken>) = when (apiResult) {
        is NidApiResult.Success -> NidDeleteToken(
            loginInfo = apiResult.data.loginInfo.toVO(),
            userInfo = apiResult.data.userInfo.toVO(),
        )

        is NidApiResult.Failure -> NidDeleteToken(null, null)
        is NidApiResult.Exception -> throw apiResult.e
    }

    /**
     * Unlike the other mappers, an Exception is swallowed here. A network error and a Failure both
     * reach the caller as an empty idList, so the two cannot be told apart from the result.
     */
    fun toNidIdStatusList(apiResult: NidApiResult<List<IdStatus>>) = when (apiResult) {
        is NidApiResult.Success -> NidIdStatusData(
            idList = apiResult.data.map { idStatus ->
                NidIdStatus(
                    id = idStatus.id,
                    isConfidentId = idStatus.isConfidentId ?: false,
                    isAvailable = idStatus.isAvailable
                )
            },
        )

        is NidApiResult.Failure -> NidIdStatusData(emptyList())
        is NidApiResult.Exception -> NidIdStatusData(emptyList())
    }

    fun toNidConfidentIdList(apiResult: NidApiResult<ConfidentIdList>) = when (apiResult) {
        is NidApiResult.Success -> NidConfidentIdList(
            returnMessage = apiResult.data.returnMessage,
            idList = apiResult.data.idList,
        )

        is NidApiResult.Failure -> NidConfidentIdList(
            returnMessage = null,
            idList = emptyList(),
        )
        is NidApiResult.Exception -> throw apiResult.e
    }
}
