/*
 * Converts NidApiResult wrappers from the remote login endpoints into domain value objects. Each
 * function branches on the three result kinds. On Success, the DTO fields are mapped through toVO
 * extensions or copied directly. On Failure, the function returns an object whose fields are null
 * or empty. How an Exception result is handled differs by function.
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

/**
 * A stateless object whose functions share no data, so they can be called in any order.
 */
object NaverLoginMapper {
    /**
     * This overload hands the typed ID to userInfo.toVO, while the overload below calls it without
     * one; oAuth and rsaKey are nullable in the response and stay null in the result when absent.
     */
    fun toNidLoginResult(userInputId: String, apiResult: NidApiResult<LoginResult>): NidLoginResult =
        when (apiResult) {
            is NidApiResult.Success -> NidLoginResult(
                apiResult.data.loginInfo.toVO(),
                apiResult.data.userInfo.toVO(userInputId),
                apiResult.data.oAuth?.toVO(),
                apiResult.data.rsaKey?.toVO(),
            )
            is NidApiResult.Failure -> NidLoginResult(null, null, null, null)
            is NidApiResult.Exception -> throw apiResult.e
        }

    /**
     * Applies the same mapping when no typed ID is available; a Failure still returns a
     * NidLoginResult with all four fields null, so callers must check for null rather than catch.
     */
    fun toNidLoginResult(apiResult: NidApiResult<LoginResult>): NidLoginResult =
        when (apiResult) {
            is NidApiResult.Success -> NidLoginResult(
                apiResult.data.loginInfo.toVO(),
                apiResult.data.userInfo.toVO(),
                apiResult.data.oAuth?.toVO(),
                apiResult.data.rsaKey?.toVO(),
            )
            is NidApiResult.Failure -> NidLoginResult(null, null, null, null)
            is NidApiResult.Exception -> throw apiResult.e
        }

    /**
     * Logout responses carry only loginInfo and userInfo; an Exception result is rethrown to the
     * caller as the original throwable.
     */
    fun toNidLogoutResult(apiResult: NidApiResult<LogoutResult>): NidLogoutResult =
        when (apiResult) {
            is NidApiResult.Success -> NidLogoutResult(
                apiResult.data.loginInfo.toVO(),
                apiResult.data.userInfo.toVO(),
            )
            is NidApiResult.Failure -> NidLogoutResult(null, null)
            is NidApiResult.Exception -> throw apiResult.e
        }

    /**
     * On Failure the message is null but the ID list is empty rather than null, so callers can
     * iterate it without a null check.
     */
    fun toNidConfidentIdList(apiResult: NidApiResult<ConfidentIdList>): NidConfidentIdList =
        when (apiResult) {
            is NidApiResult.Success -> NidConfidentIdList(
                apiResult.data.returnMessage,
                apiResult.data.idList,
            )
            is NidApiResult.Failure -> NidConfidentIdList(null, emptyList())
            is NidApiResult.Exception -> throw apiResult.e
        }

    /**
     * Follows the same shape as toNidLogoutResult: both fields are converted on Success and both
     * are null on Failure.
     */
    fun toNidDeleteToken(apiResult: NidApiResult<DeleteToken>): NidDeleteToken =
        when (apiResult) {
            is NidApiResult.Success -> NidDeleteToken(
                apiResult.data.loginInfo.toVO(),
                apiResult.data.userInfo.toVO(),
            )
            is NidApiResult.Failure -> NidDeleteToken(null, null)
            is NidApiResult.Exception -> throw apiResult.e
        }

    // Unlike the other mappers, an exception result yields an empty list instead of being rethrown
    fun toNidIdStatusList(apiResult: NidApiResult<List<IdStatus>>): NidIdStatusData =
        when (apiResult) {
            is NidApiResult.Success -> NidIdStatusData(
                apiResult.data.map {
                    // Missing fields get defaults, so a null id becomes an empty string and null
                    // flags become false; an entry with no data therefore reads as neither
                    // confident nor available.
                    NidIdStatus(
                        it.id ?: "",
                        it.isConfidentId ?: false,
                        it.isAvailable ?: false,
                    )
                }
            )
            is NidApiResult.Failure -> NidIdStatusData(emptyList())
            is NidApiResult.Exception -> NidIdStatusData(emptyList())
        }
}
