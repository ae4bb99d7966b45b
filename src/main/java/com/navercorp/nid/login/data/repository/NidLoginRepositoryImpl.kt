/*
 * Implements NidLoginRepository by splitting the work between a remote source for network calls
 * and a local source for stored login state. Each suspend network method calls remote, then passes
 * the resulting NidApiResult to NidLoginMapper, which builds the domain value. The two login
 * methods also pass the account id to the mapper. The other methods forward straight to local,
 * except loadLastTryIDProvider, which turns the stored provider name into an NidIDPType. The class
 * keeps no state of its own beyond the two sources.
 */
package com.navercorp.nid.login.data.repository

import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.data.local.NidLoginLocalDataSource
import com.navercorp.nid.login.data.remote.NidLoginRemoteDataSource
import com.navercorp.nid.login.data.repository.mapper.NidLoginMapper
import com.navercorp.nid.login.domain.repository.NidLoginRepository
import com.navercorp.nid.login.domain.vo.NidConfidentIdList
import com.navercorp.nid.login.domain.vo.NidDeleteToken
import com.navercorp.nid.login.domain.vo.NidIdStatusData
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.domain.vo.NidLogoutResult
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.login.domain.vo.NidUserInfo
import okhttp3.RequestBody

internal class NidLoginRepositoryImpl(
    private val local: NidLoginLocalDataSource,
    private val remote: NidLoginRemoteDataSource,
) : NidLoginRepository {
    /**
     * The id is not sent to the server: only token and params go to remote, while the id goes to
     * the mapper together with the result.
     */
    override suspend fun login(
        id: String,
        token: String?,
        params: Map<String, String>,
    ): NidLoginResult = NidLoginMapper.toNidLoginResult(id, remote.getLoginResult(token, params))

    /**
     * Same as login, except that it calls the remote endpoint getLoginResultAndToken.
     */
    override suspend fun loginAndGetToken(
        id: String,
        token: String?,
        params: Map<String, String>,
    ): NidLoginResult = NidLoginMapper.toNidLoginResult(id, remote.getLoginResultAndToken(token, params))

    /**
     * effectiveId is forwarded to remote, but the remote call sends only confidentId.
     */
    override suspend fun checkConfidentId(
        effectiveId: String,
        confidentId: String,
    ): NidConfidentIdList = NidLoginMapper.toNidConfidentIdList(remote.checkConfidentId(effectiveId, confidentId))

    override suspend fun logout(
        token: String,
        params: Map<String, String>,
    ): NidLogoutResult = NidLoginMapper.toNidLogoutResult(remote.getLogoutResult(token, params))

    override suspend fun deleteToken(params: Map<String, String>): NidDeleteToken =
        NidLoginMapper.toNidDeleteToken(remote.deleteToken(params))

    /**
     * The mapper turns the List<IdStatus> result into one NidIdStatusData value.
     */
    override suspend fun getIdStatusData(
        id: String,
        body: RequestBody,
    ): NidIdStatusData = NidLoginMapper.toNidIdStatusList(remote.getIdStatusList(id, body))

    /**
     * Does not suspend and works only on local data; no server call is made to revoke the token.
     */
    override fun invalidateToken(id: String) {
        local.invalidateTokenOnAccount(id)
    }

    /**
     * Suspends, unlike the other local-only methods, so it must be called from a coroutine.
     */
    override suspend fun removeAccount(id: String) {
        local.removeAccount(id)
    }

    override fun addAccount(
        id: String,
        token: String,
        tokenSecret: String,
    ) {
        local.addAccount(id, token, tokenSecret)
    }

    /**
     * Returns the ArrayList that local produces, without converting it.
     */
    override fun getAccountList(): ArrayList<String> = local.getAccountList()

    override fun saveLastSuccessSimpleId(id: String) {
        local.saveLastSuccessSimpleId(id)
    }

    override fun saveLastRequestRefreshTime() {
        local.saveLastRequestRefreshTime()
    }

    /**
     * A null userId is passed to local as is.
     */
    override fun saveLastTryUserId(userId: String?) {
        local.saveLastTryUserId(userId)
    }

    override fun loadLastTryUserId(): String? = local.loadLastTryUserId()

    override fun saveConfidentId(
        effectiveId: String,
        confidentId: String,
    ) {
        local.saveConfidentId(effectiveId, confidentId)
    }

    /**
     * Hands the whole map to local in a single call.
     */
    override fun setConfidentIdToAccountManager(confidentIdMap: Map<String, String>) {
        local.setConfidentIdToAccountManager(confidentIdMap)
    }

    override fun saveLastTrySimpleId(id: String) {
        local.saveLastTrySimpleId(id)
    }

    override fun saveLastTryAccessToken(accessToken: String?) {
        local.saveLastTryAccessToken(accessToken)
    }

    override fun loadLastTryAccessToken(): String? = local.loadLastTryAccessToken()

    override fun saveLastTryIDProvider(providerName: String) {
        local.saveLastTryIDProvider(providerName)
    }

    /**
     * Reads back the provider name stored through saveLastTryIDProvider and converts it with
     * NidIDPType.from.
     */
    override fun loadLastTryIDProvider(): NidIDPType = NidIDPType.from(local.loadLastTryIDProvider())

    override fun saveLastLoginFailed(loginFailType: LoginFailType) {
        local.saveLastLoginFailed(loginFailType)
    }

    override fun saveLastLoginSuccessId(effectiveId: String) {
        local.saveLastLoginSuccessId(effectiveId)
    }

    override fun disableSingleSignOn() {
        local.disableSingleSignOn()
    }

    override fun initEffectiveId() {
        local.initEffectiveId()
    }

    override fun saveLastLoginData(
        naverFullId: String,
        loginType: LoginType,
    ) {
        local.saveLastLoginData(naverFullId, loginType)
    }

    override fun initNaverFullId() {
        local.initNaverFullId()
    }

    override fun saveNidLoginResult(
        userInfo: NidUserInfo,
        loginInfo: NidLoginInfo,
    ) {
        local.saveNidLoginResult(userInfo, loginInfo)
    }

    /**
     * All four values go to local in one call; loadNidRSAKey and getNidRSAKeyIssueTime read from
     * the same local source.
     */
    override fun saveNidRSAKey(
        key: String,
        e: String,
        n: String,
        issueTime: Long,
    ) {
        local.saveNidRSAKey(key, e, n, issueTime)
    }

    override fun deleteNidRSAKey() {
        local.deleteNidRSAKey()
    }

    override fun loadNidRSAKey(): NidRSAKey = local.loadNidRSAKey()

    override fun getNidRSAKeyIssueTime(): Long = local.getNidRSAKeyIssueTime()
}
